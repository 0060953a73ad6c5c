/*
 * Connects ToGoodsDetailListActivity's annotated fields and handlers to the views in a layout. The
 * constructor looks up each required view, assigns it to the activity's field, adds a text watcher
 * on the keyword field that calls onSearch, and adds a click listener on the add button that calls
 * onClick. unbind undoes all of this. It may run only once.
 */
package com.syrevel.dhbyd.activitis.goods;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class ToGoodsDetailListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks bindings that are already
   * cleared.
   */
  private ToGoodsDetailListActivity target;

  /**
   * Both the view and the watcher are kept so that unbind can remove the exact watcher instance
   * that was added.
   */
  private View goodsKeywordEtView;
  private TextWatcher goodsKeywordEtTextWatcher;

  private View btnView;

  @UiThread
  public ToGoodsDetailListActivity_ViewBinding(ToGoodsDetailListActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToGoodsDetailListActivity_ViewBinding(final ToGoodsDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    target.emptyDataTv = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTv'", TextView.class);
    target.goodsListRcv = Utils.findRequiredViewAsType(source, R.id.goods_list_rcv, "field 'goodsListRcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The description string names both the field and the handler that depend on this view, for
    // the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.goods_keyword_et, "field 'goodsKeywordEt' and method 'onSearch'");
    target.goodsKeywordEt = Utils.castView(view, R.id.goods_keyword_et, "field 'goodsKeywordEt'", EditText.class);
    goodsKeywordEtView = view;
    goodsKeywordEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // onTextChanged fires on every edit to the field, including text set from code, and each
        // one triggers a search.
        target.onSearch();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(goodsKeywordEtTextWatcher);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn_add, "field 'btn'", Button.class);
    btnView = view;
    // ButterKnife's DebouncingOnClickListener ignores a tap that follows another too quickly, so
    // rapid taps open the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToGoodsDetailListActivity target = this.target;
    // A second call to unbind fails here instead of clearing fields that are already null.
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
