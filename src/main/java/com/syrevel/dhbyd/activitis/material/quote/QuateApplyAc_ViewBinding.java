/*
 * Binds QuateApplyAc's views and listeners with ButterKnife and can undo the binding. The
 * constructor looks up each view by id in the source tree and assigns it to the activity's fields.
 * It also routes editor actions, text changes and confirm clicks to the activity's methods. unbind
 * clears those fields and detaches the listeners, and it may run only once.
 */
package com.syrevel.dhbyd.activitis.material.quote;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class QuateApplyAc_ViewBinding implements Unbinder {
  private QuateApplyAc target;

  private View keyWordEtView;
  private TextWatcher keyWordEtTextWatcher;
  private View confirmBtnView;

  public QuateApplyAc_ViewBinding(QuateApplyAc target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public QuateApplyAc_ViewBinding(final QuateApplyAc target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.quateApplyRcv = Utils.findRequiredViewAsType(source, R.id.quate_apply_rcv, "field 'quateApplyRcv'", RecyclerView.class);
    target.emptyDataTV = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTV'", TextView.class);
    View view;
    // A required lookup fails with an exception naming the listed field and methods when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.quate_keyword_et, "field 'keyWordEt', method 'onEditorAction', and method 'onSearch'");
    target.keyWordEt = Utils.castView(view, R.id.quate_keyword_et, "field 'keyWordEt'", EditText.class);
    keyWordEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onEditorAction(textView, actionId, event);
      }
    });
    // Every change of the keyword text, including each typed character, reruns the activity's
    // filter; the before and after hooks do nothing.
    keyWordEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onSearch();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(keyWordEtTextWatcher);
    view = Utils.findRequiredView(source, R.id.quate_confirm_btn, "method 'onConfirmClick'");
    confirmBtnView = view;
    // The debouncing listener drops clicks that follow another too quickly, which limits repeated
    // submits from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    QuateApplyAc target = this.target;
    // A second unbind call throws instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.quateApplyRcv = null;
    target.emptyDataTV = null;
    target.keyWordEt = null;

    ((TextView) keyWordEtView).setOnEditorActionListener(null);
    ((TextView) keyWordEtView).removeTextChangedListener(keyWordEtTextWatcher);
    // The removal above needed the same watcher instance that was added, which is why it was kept
    // in a field; now both references are released.
    keyWordEtTextWatcher = null;
    keyWordEtView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
