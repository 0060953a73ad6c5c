/*
 * Connects ToGoodsPlanListActivity's annotated fields and handlers to the views of its layout, and
 * detaches them again. The constructor looks up each view by id and fails with an error naming the
 * field if a required view is missing or of the wrong type. It also adds a TextWatcher that calls
 * onSearch on every text change, and a debouncing click listener that forwards to onClick. unbind
 * clears the activity's view fields and removes both listeners; it works only once, because a
 * second call finds target null and throws.
 */
package com.syrevel.dhbyd.activitis.goods;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class ToGoodsPlanListActivity_ViewBinding implements Unbinder {
  private ToGoodsPlanListActivity target;

  private View goodsKeywordEtView;
  private TextWatcher goodsKeywordEtTextWatcher;
  private View btnView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public ToGoodsPlanListActivity_ViewBinding(ToGoodsPlanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToGoodsPlanListActivity_ViewBinding(final ToGoodsPlanListActivity target, View source) {
    this.target = target;

    View view;
    target.emptyDataTv = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTv'", TextView.class);
    target.goodsListRcv = Utils.findRequiredViewAsType(source, R.id.goods_list_rcv, "field 'goodsListRcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.goods_keyword_et, "field 'goodsKeywordEt' and method 'onSearch'");
    target.goodsKeywordEt = Utils.castView(view, R.id.goods_keyword_et, "field 'goodsKeywordEt'", EditText.class);
    // Kept so that unbind can remove the exact watcher added here.
    goodsKeywordEtView = view;
    goodsKeywordEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onSearch();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(goodsKeywordEtTextWatcher);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ToGoodsPlanListActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference listeners that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyDataTv = null;
    target.goodsListRcv = null;
    target.refreshLayout = null;
    target.goodsKeywordEt = null;
    target.nameTv = null;
    target.btn = null;

    ((TextView) goodsKeywordEtView).removeTextChangedListener(goodsKeywordEtTextWatcher);
    goodsKeywordEtTextWatcher = null;
    goodsKeywordEtView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
