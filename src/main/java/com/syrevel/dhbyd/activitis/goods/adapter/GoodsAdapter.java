/*
 * Renders GoodsBean items as cards showing an image, code, name, specification, category and
 * ordering and stock units, and opens GoodsDetailActivity for the tapped item. setList replaces
 * the backing list and redraws everything. Each holder reads its bean by position at bind time,
 * and the click listener built there carries that bean's id as the "orderId" extra. Labels are
 * built by string concatenation; only the specification has a "--" fallback for null.
 */
package com.syrevel.dhbyd.activitis.goods.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.goods.GoodsDetailActivity;
import com.syrevel.dhbyd.activitis.goods.model.GoodsBean;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.utils.FxImageLoader;

import java.util.ArrayList;
import java.util.List;

import www.linwg.org.lib.LCardView;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity mAc;
    List<GoodsBean> list = new ArrayList<>();

    public GoodsAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    /**
     * Stores the list as-is; a null list yields 0 rows through getItemCount.
     */
    public void setList(List<GoodsBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(mAc).inflate(R.layout.item_goods_list, parent, false);
        return new OrderListViewHolder(itemview, mAc);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OrderListViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Returning the position gives every row its own view type, so a holder is never reused for a
     * different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class OrderListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_goods_img_iv)
        ImageView itemGoodsImgIv;
        @BindView(R.id.item_goods_number_tv)
        TextView itemGoodsNumberTv;
        @BindView(R.id.item_goods_name_tv)
        TextView itemGoodsNameTv;
        @BindView(R.id.item_goods_unit_tv)
        TextView itemGoodsUnitTv;
        @BindView(R.id.item_goods_type_tv)
        TextView itemGoodsTypeTv;
        @BindView(R.id.item_goods_rl)
        RelativeLayout itemGoodsRl;
        @BindView(R.id.item_unit_order)
        TextView itemUnitOrder;
        @BindView(R.id.item_unit_order_stock)
        TextView itemUnitOrderStock;
        @BindView(R.id.item_unit_stock)
        TextView itemUnitStock;
        @BindView(R.id.ll_count1)
        LinearLayout llCount1;
        @BindView(R.id.item_inventory_menu_view_ll)
        LCardView itemInventoryMenuViewLl;

        public OrderListViewHolder(View itemView, Activity mAc) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void setData(int position) {
            final GoodsBean bean = list.get(position);
            // Both branches set visibility, so a row without an image URL hides the image view,
            // and a rebound row with a URL shows it again.
            if (TextUtils.isEmpty(bean.getImageUrl())) {
                itemGoodsImgIv.setVisibility(View.GONE);
            } else {
                FxImageLoader.displayCircleSquareImage(mAc, bean.getImageUrl(), 5, itemGoodsImgIv);
                itemGoodsImgIv.setVisibility(View.VISIBLE);
            }
            itemGoodsNumberTv.setText("编号：" + bean.getCode());
            itemGoodsNameTv.setText(bean.getName());
            //规格
            if (bean.getSpecifications() == null) {
                itemGoodsUnitTv.setText("规格：--");
            } else {
                itemGoodsUnitTv.setText("规格：" + bean.getSpecifications());
            }
            //类型
            itemGoodsTypeTv.setText("分类：" + bean.getTypeName());
            itemUnitOrder.setText("订货单位：" + bean.getUnitOrder());
            // The ordering-to-stock value is appended as-is, with no null fallback.
            itemUnitOrderStock.setText("订货⇄库存 " + bean.getUnitOrderStock());
            itemUnitStock.setText("库存单位：" + bean.getUnitStock());


            itemView.setOnClickListener(view -> {
                Intent intent = new Intent();
                // The id is turned into a String extra by concatenation, which gives "null" if the
                // id is null.
                intent.putExtra("orderId", bean.getId() + "");
                PageUtils.openActivity(mAc, GoodsDetailActivity.class, intent);
            });
        }
    }
}
