/*
 * Wires the eleven item views of GoodsAdapter.OrderListViewHolder from one inflated row: an image,
 * seven text views, the row container, a linear count area and the LCardView wrapper. Each lookup
 * goes by id and throws, naming the field, when the view is missing or of another type. unbind
 * sets all eleven fields back to null behind a single-use guard, so a second call throws
 * IllegalStateException.
 */
package com.syrevel.dhbyd.activitis.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

import www.linwg.org.lib.LCardView;

public class GoodsAdapter$OrderListViewHolder_ViewBinding implements Unbinder {
  private GoodsAdapter.OrderListViewHolder target;

  /**
   * source is the holder's item view, so every lookup is confined to that one row.
   */
  public GoodsAdapter$OrderListViewHolder_ViewBinding(GoodsAdapter.OrderListViewHolder target,
      View source) {
    this.target = target;

    target.itemGoodsImgIv = Utils.findRequiredViewAsType(source, R.id.item_goods_img_iv, "field 'itemGoodsImgIv'", ImageView.class);
    target.itemGoodsNumberTv = Utils.findRequiredViewAsType(source, R.id.item_goods_number_tv, "field 'itemGoodsNumberTv'", TextView.class);
    target.itemGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.item_goods_name_tv, "field 'itemGoodsNameTv'", TextView.class);
    target.itemGoodsUnitTv = Utils.findRequiredViewAsType(source, R.id.item_goods_unit_tv, "field 'itemGoodsUnitTv'", TextView.class);
    target.itemGoodsTypeTv = Utils.findRequiredViewAsType(source, R.id.item_goods_type_tv, "field 'itemGoodsTypeTv'", TextView.class);
    target.itemGoodsRl = Utils.findRequiredViewAsType(source, R.id.item_goods_rl, "field 'itemGoodsRl'", RelativeLayout.class);
    target.itemUnitOrder = Utils.findRequiredViewAsType(source, R.id.item_unit_order, "field 'itemUnitOrder'", TextView.class);
    target.itemUnitOrderStock = Utils.findRequiredViewAsType(source, R.id.item_unit_order_stock, "field 'itemUnitOrderStock'", TextView.class);
    target.itemUnitStock = Utils.findRequiredViewAsType(source, R.id.item_unit_stock, "field 'itemUnitStock'", TextView.class);
    target.llCount1 = Utils.findRequiredViewAsType(source, R.id.ll_count1, "field 'llCount1'", LinearLayout.class);
    target.itemInventoryMenuViewLl = Utils.findRequiredViewAsType(source, R.id.item_inventory_menu_view_ll, "field 'itemInventoryMenuViewLl'", LCardView.class);
  }

  @Override
  public void unbind() {
    GoodsAdapter.OrderListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGoodsImgIv = null;
    target.itemGoodsNumberTv = null;
    target.itemGoodsNameTv = null;
    target.itemGoodsUnitTv = null;
    target.itemGoodsTypeTv = null;
    target.itemGoodsRl = null;
    target.itemUnitOrder = null;
    target.itemUnitOrderStock = null;
    target.itemUnitStock = null;
    target.llCount1 = null;
    target.itemInventoryMenuViewLl = null;
  }
}
