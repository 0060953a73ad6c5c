/*
 * Shows the home screen's menu buttons as icon tiles with an optional count badge, and routes each
 * tap by the button's url key. setList swaps in the list and redraws. getItemCount,
 * onBindViewHolder and the holder's setData all read that list by position. Most keys open a
 * screen through PageUtils.openActivity with the row position as the "index" extra, and some also
 * pass the button's status. The three purchasing keys instead post a HomeMenuEvent on the default
 * EventBus for its subscribers.
 */
package com.syrevel.dhbyd.activitis.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.goods.GoodsListActivity;
import com.syrevel.dhbyd.activitis.home.event.HomeMenuEvent;
import com.syrevel.dhbyd.activitis.home.model.HomeBean;
import com.syrevel.dhbyd.activitis.material.quote.QuateApplyAc;
import com.syrevel.dhbyd.activitis.material.quote.QuateOrderListAc;
import com.syrevel.dhbyd.activitis.material.split.MaterialSplitOrderListAc;
import com.syrevel.dhbyd.activitis.order.PayListActivity;
import com.syrevel.dhbyd.activitis.returns.ReturnOrderListActivity;
import com.syrevel.dhbyd.activitis.returns.ReturnsActivity;
import com.syrevel.dhbyd.activitis.sortgoods.CrossPickingActivity;
import com.syrevel.dhbyd.activitis.sortgoods.CustomerReceiveActivity;
import com.syrevel.dhbyd.activitis.sortgoods.SortListActivity;
import com.syrevel.dhbyd.activitis.stock.StockOrderListActivity;
import com.syrevel.dhbyd.activitis.stock.StockPlanActivity;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.utils.FxImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty; a null list from setList is counted as zero rows.
     */
    List<HomeBean.MenuButtonsBean> list = new ArrayList<HomeBean.MenuButtonsBean>();
    Activity mAc;

    public HomeMenuAdapter(Activity ac) {
        mAc = ac;
    }

    /**
     * Keeps the caller's list as is, not a copy, and notifyDataSetChanged rebinds every visible
     * tile.
     */
    public void setList(List<HomeBean.MenuButtonsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves adding the row to the parent to the
        // RecyclerView.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_home_menu, parent, false);
        return new HomeMenuHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder) holder).setData(position);
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_menu_img_iv)
        ImageView menuImg_IV;
        @BindView(R.id.item_menu_name_tv)
        TextView menuName_TV;
        @BindView(R.id.item_menu_num_tv)
        TextView menuNum_TV;

        public HomeMenuHolder(@NonNull View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            WindowManager wm = ac.getWindowManager();

        }

        public void setData(int position) {
            HomeBean.MenuButtonsBean bean = list.get(position);
            // Unlike the order-status tiles, the icon here is loaded through
            // displayImageNoDefault.
            FxImageLoader.displayImageNoDefault(mAc, bean.getIco(), menuImg_IV);
            menuName_TV.setText(bean.getName());
            menuNum_TV.setVisibility(View.VISIBLE);
            // A zero or negative count hides the badge: count 0 hides it, while count 12 shows
            // "12".
            if (bean.getCount() <= 0) {
                menuNum_TV.setVisibility(View.GONE);
            } else {
                menuNum_TV.setText(bean.getCount() + "");
                menuNum_TV.setVisibility(View.VISIBLE);
            }
            // The listener is set anew on each bind and captures both this bean and this position,
            // so a tap acts on the row as it was last bound.
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent();
                // Every branch that opens a screen receives the row position as "index"; the
                // EventBus branches do not use the intent.
                intent.putExtra("index", position);
                // A switch on a String calls its hashCode, so a button whose url is null throws
                // NullPointerException when tapped. A key that is not listed falls to default, and
                // the tap does nothing.
                switch (bean.getUrl()) {
                    case "stocktaking_apply"://盘点申请
                        PageUtils.openActivity(mAc, StockOrderListActivity.class, intent);
                        break;
                    case "stocktaking_add"://盘点任务
                        PageUtils.openActivity(mAc, StockPlanActivity.class, intent);
                        break;
                    // These three keys are handled alike: the url itself is sent in a
                    // HomeMenuEvent to EventBus subscribers instead of opening a screen here.
                    case "orderPurchasing_add_1":
                        EventBus.getDefault().post(new HomeMenuEvent(bean.getUrl()));
                        break;
                    case "orderPurchasing_add_2":
                        EventBus.getDefault().post(new HomeMenuEvent(bean.getUrl()));
                        break;
                    case "orderPurchasing_add_3":
                        EventBus.getDefault().post(new HomeMenuEvent(bean.getUrl()));
                        break;
                    case "orderReturn_add": //退货申请
                        PageUtils.openActivity(mAc, ReturnsActivity.class, intent);
                        break;
                    case "orderReturn_view"://退货查询
                        PageUtils.openActivity(mAc, ReturnOrderListActivity.class, intent);
                        break;
                    // The customer and org apply buttons open the same return list as
                    // orderReturn_view and differ from it only by the added "status" extra.
                    case "orderReturn_customerApply"://客户申请
                        intent.putExtra("status", bean.getStatus());
                        PageUtils.openActivity(mAc, ReturnOrderListActivity.class, intent);
                        break;
                    case "orderReturn_orgApply":
                        intent.putExtra("status", bean.getStatus());
                        PageUtils.openActivity(mAc, ReturnOrderListActivity.class, intent);
                        break;
                    case "material_list":
                        PageUtils.openActivity(mAc, GoodsListActivity.class, intent);
                        break;

                    // Both supplier price keys forward the button's status along with the index.
                    case "supplierPrice_add":
                        intent.putExtra("status", bean.getStatus());
                        PageUtils.openActivity(mAc, QuateApplyAc.class, intent);
                        break;//供应商询比价
                    case "supplierPrice_list":
                        intent.putExtra("status", bean.getStatus());
                        PageUtils.openActivity(mAc, QuateOrderListAc.class, intent);
                        break;//供应商询比价查询
                    case "orderPay_list"://付款查询
                        PageUtils.openActivity(mAc, PayListActivity.class, intent);
                        break;
                    // The purchase delivery key opens the material split order list with the
                    // button's status.
                    case "orderDelivery_purchase":
                        intent.putExtra("status", bean.getStatus());
                        PageUtils.openActivity(mAc, MaterialSplitOrderListAc.class, intent);
                        break;


                    // The sorting, cross-warehouse inspection and inbound receipt keys open their
                    // screens with only the index extra.
                    case "sortingSupply": //分拣
                        PageUtils.openActivity(mAc, SortListActivity.class, intent);
                        break;
                    case "crossWarehouseInspection": //跨库验货
                        PageUtils.openActivity(mAc, CrossPickingActivity.class, intent);
                        break;
                    case "inboundReceipt": //客户入库验收
                        PageUtils.openActivity(mAc, CustomerReceiveActivity.class, intent);
                        break;


                    default:
                        break;
                }
            });
        }
    }
}
