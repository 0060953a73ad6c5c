/*
 * Connects AddNewStockActivity's annotated fields and handlers to the views of its layout, and
 * disconnects them again. The constructor looks up each id under a root view, casts it into the
 * matching activity field, and installs listeners forwarding clicks to onClick, editor actions to
 * onEditorAction and text changes to afterTextChanged. Views that carry listeners are also kept in
 * fields so unbind can detach them. unbind may run once, after which the activity's view fields
 * are null.
 */
package com.syrevel.dhbyd.activitis.stock;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class AddNewStockActivity_ViewBinding implements Unbinder {
  private AddNewStockActivity target;

  /**
   * Held only so unbind can remove the listeners from these views; the text watcher is kept
   * because removeTextChangedListener needs the same instance.
   */
  private View view2131230810;

  private View view2131230809;

  private View view2131230800;

  private View view2131230808;

  private TextWatcher view2131230808TextWatcher;

  /**
   * Uses the window's decor view as root, so the layout must already be set; the activity binds
   * right after contentView.
   */
  public AddNewStockActivity_ViewBinding(AddNewStockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNewStockActivity_ViewBinding(final AddNewStockActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing or the view has another type,
    // so a layout change breaks binding at once.
    target.materialsSortRcv = Utils.findRequiredViewAsType(source, R.id.add_stock_materials_sort_rcv, "field 'materialsSortRcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.add_stock_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.materialsRcv = Utils.findRequiredViewAsType(source, R.id.add_stock_materials_rcv, "field 'materialsRcv'", RecyclerView.class);
    target.stockStoreTV = Utils.findRequiredViewAsType(source, R.id.add_stock_store_tv, "field 'stockStoreTV'", TextView.class);
    target.stockHouseTV = Utils.findRequiredViewAsType(source, R.id.add_stock_house_tv, "field 'stockHouseTV'", TextView.class);
    target.stockDateTV = Utils.findRequiredViewAsType(source, R.id.add_stock_date_tv, "field 'stockDateTV'", TextView.class);
    target.stockTempleteTV = Utils.findRequiredViewAsType(source, R.id.add_stock_templete_tv, "field 'stockTempleteTV'", TextView.class);
    target.stockLeftSortLL = Utils.findRequiredViewAsType(source, R.id.add_stock_left_sort_ll, "field 'stockLeftSortLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_stock_sort_open_tv, "field 'stockSortOpenTV' and method 'onClick'");
    target.stockSortOpenTV = Utils.castView(view, R.id.add_stock_sort_open_tv, "field 'stockSortOpenTV'", TextView.class);
    view2131230810 = view;
    // The debouncing listener filters repeated clicks that arrive in quick succession before
    // calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_stock_sort_close_tv, "field 'stockSortCloseTV' and method 'onClick'");
    target.stockSortCloseTV = Utils.castView(view, R.id.add_stock_sort_close_tv, "field 'stockSortCloseTV'", TextView.class);
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyDataTV = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_stock_confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.add_stock_confirm_btn, "field 'confirmBtn'", Button.class);
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_stock_search_et, "field 'searchET', method 'onEditorAction', and method 'afterTextChanged'");
    target.searchET = Utils.castView(view, R.id.add_stock_search_et, "field 'searchET'", EditText.class);
    view2131230808 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's return value is passed back, so the keyboard action counts as handled
        // only when onEditorAction returns true.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // Only afterTextChanged forwards; the other two callbacks stay empty because the activity
    // handles just that one.
    view2131230808TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131230808TextWatcher);
  }

  @Override
  public void unbind() {
    AddNewStockActivity target = this.target;
    // A second unbind throws, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the views; any later use of them by the
    // activity meets null.
    target.materialsSortRcv = null;
    target.refreshLayout = null;
    target.materialsRcv = null;
    target.stockStoreTV = null;
    target.stockHouseTV = null;
    target.stockDateTV = null;
    target.stockTempleteTV = null;
    target.stockLeftSortLL = null;
    target.stockSortOpenTV = null;
    target.stockSortCloseTV = null;
    target.emptyDataTV = null;
    target.confirmBtn = null;
    target.searchET = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    ((TextView) view2131230808).setOnEditorActionListener(null);
    ((TextView) view2131230808).removeTextChangedListener(view2131230808TextWatcher);
    view2131230808TextWatcher = null;
    view2131230808 = null;
  }
}
