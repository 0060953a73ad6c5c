/*
 * Connects GoodsListActivity's view fields and handlers to its layout. Each field is looked up by
 * id in the source view, the keyword EditText gets a TextWatcher that calls onSearch on every text
 * change, and the category label gets a debouncing click listener that calls onClick. unbind
 * reverses this: it nulls the activity's fields, detaches both listeners, and can run only once.
 */
package com.syrevel.dhbyd.activitis.goods;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  private View goodsKeywordEtView;
  private TextWatcher goodsKeywordEtTextWatcher;
  private View typeSortView;

  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // With no source view given, the window's decor view is searched, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type.
    target.emptyDataTv = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTv'", TextView.class);
    target.goodsListRcv = Utils.findRequiredViewAsType(source, R.id.goods_list_rcv, "field 'goodsListRcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.goods_keyword_et, "field 'goodsKeywordEt' and method 'onSearch'");
    target.goodsKeywordEt = Utils.castView(view, R.id.goods_keyword_et, "field 'goodsKeywordEt'", EditText.class);
    // The view and its watcher are kept so unbind can remove exactly this watcher later.
    goodsKeywordEtView = view;
    goodsKeywordEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged passes the change on. The other two callbacks do nothing.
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
    view = Utils.findRequiredView(source, R.id.type_sort, "field 'typeSort' and method 'onClick'");
    target.typeSort = Utils.castView(view, R.id.type_sort, "field 'typeSort'", TextView.class);
    typeSortView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sortRcv = Utils.findRequiredViewAsType(source, R.id.sort_rcv, "field 'sortRcv'", RecyclerView.class);
    target.sortLl = Utils.findRequiredViewAsType(source, R.id.sort_ll, "field 'sortLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyDataTv = null;
    target.goodsListRcv = null;
    target.refreshLayout = null;
    target.goodsKeywordEt = null;
    target.typeSort = null;
    target.sortRcv = null;
    target.sortLl = null;

    ((TextView) goodsKeywordEtView).removeTextChangedListener(goodsKeywordEtTextWatcher);
    // The watcher was already removed from the EditText. Nulling these drops the last references
    // held here.
    goodsKeywordEtTextWatcher = null;
    goodsKeywordEtView = null;
    // Removing the click listener stops later taps from reaching the activity.
    typeSortView.setOnClickListener(null);
    typeSortView = null;
  }
}
