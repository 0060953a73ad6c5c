/*
 * Shows the material lines of an order in a RecyclerView, one inflated row per OrderMaterialsBean.
 * setList replaces the data and empties the summary list, and then onBindViewHolder calls the
 * holder's setData. setData fills the name, unit, price, quantity, remark and counting-unit views,
 * colors mismatched quantities red and attaches a nested adapter for sub-items. It then builds
 * that row's summary from the texts it has just set. The adapter and its inner holder share list
 * and contentList, so setList is the only shown path that keeps summaries aligned with positions
 * when the data changes.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.order.event.OrderDetailEvent;
import com.syrevel.dhbyd.activitis.order.model.OrderMaterialsBean;
import com.syrevel.dhbyd.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter for the material rows of an order. Binding a row also puts that row's text summary in
 * contentList and posts the joined summary of every row bound so far through EventBus.
 */
public class DeliveryOrderMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, to build the nested list's layout manager and to create each nested
     * adapter.
     */
    Activity mAc;
    /**
     * setList may set this to null; getItemCount then reports zero rows, so setData never runs
     * against a null list.
     */
    List<OrderMaterialsBean> list = new ArrayList<>();
/**
 * Raw list of per-row summary strings, one at each row's position. Entries are set only in setData,
 * and the list is replaced by an empty one whenever a new list is set.
 */
List contentList = new ArrayList<>();
    /**
     * Stores the caller's list itself, and drops the summaries of the old list before
     * notifyDataSetChanged triggers new binds.
     */
    public void setList(List<OrderMaterialsBean> list) {
        this.list = list;
        contentList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public DeliveryOrderMaterialsAdapter(Activity ac) {
        mAc = ac;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the layout's root parameters apply.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_order_materials, parent, false);
        return new HomeMenuHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // String.join, used in setData, exists on Android only from API 26. On older versions the
        // row keeps whatever its views held before, and no summary is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((HomeMenuHolder) holder).setData(position);
        }

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Inner, not static, so setData reads the adapter's list, mAc and contentList directly.
     */
    class HomeMenuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_order_materials_book_unit_tv)
        TextView materialsUnit_TV;

        @BindView(R.id.item_order_materials_unit_price_tv)
        TextView materialsUnitPrice_TV;

        @BindView(R.id.item_order_materials_book_num_tv)
        TextView materialsBookNum_TV;

        @BindView(R.id.item_order_materials_book_price_tv)
        TextView materialsBookPrice_TV;

        @BindView(R.id.item_order_materials_delivery_ll)
        LinearLayout materialsDelivery_LL;

        @BindView(R.id.item_order_materials_delivery_num_tv)
        TextView deliveryNum_TV;

        @BindView(R.id.item_order_materials_delivery_price_tv)
        TextView deliveryPrice_TV;

        @BindView(R.id.item_order_materials_receive_ll)
        LinearLayout materialsReceive_LL;

        @BindView(R.id.item_order_materials_receive_num_tv)
        TextView receiveNum_TV;

        @BindView(R.id.item_order_materials_receive_price_tv)
        TextView receivePrice_TV;

        @BindView(R.id.item_order_materials_name_tv)
        TextView materialsName_TV;

        @BindView(R.id.item_order_materials_remark_ll)
        LinearLayout materialsRemark_LL;

        @BindView(R.id.item_order_materials_remark_tv)
        TextView materialsRemark_TV;

        @BindView(R.id.item_order_materials_delivery_count_ll)
        LinearLayout deliveryCount_LL;

        @BindView(R.id.item_order_materials_receive_count_ll)
        LinearLayout receiveCount_LL;



        @BindView(R.id.item_material_split_list_child)
        RecyclerView splitListRCV;

        @BindView(R.id.item_order_countingUnit_tv)
        TextView countingUnit_TV;

        @BindView(R.id.item_order_countingUnit_ll)
        LinearLayout countingUnit_LL;

        @BindView(R.id.item_order_countingSupplyUnit_ll)
        LinearLayout countingSupplyUnit_LL;

        @BindView(R.id.item_order_countingSupplyUnit_tv)
        TextView countingSupplyUnit_TV;

        @BindView(R.id.item_order_countingReceiveUnit_ll)
        LinearLayout countingReceiveUnit_LL;

        @BindView(R.id.item_order_countingReceiveUnit_tv)
        TextView countingReceiveUnit_TV;


        public HomeMenuHolder(@NonNull View itemView, Activity ac) {
            super(itemView);
            // Fills every @BindView field through the generated binding class; setData relies on
            // all of them being non-null.
            ButterKnife.bind(this, itemView);
            ac.getWindowManager();

        }

        /**
         * Each view whose visibility or color depends on the bean is set in both branches, because
         * a recycled holder still shows the previous row's state.
         */
        public void setData(int position) {
            OrderMaterialsBean orderMaterialsBean = list.get(position);
            materialsName_TV.setText(orderMaterialsBean.getMaterialName());
            materialsUnit_TV.setText(orderMaterialsBean.getMaterialUnit());
            // The line total is price times ordered count; for example 2.5 × 4 = 10.0 is passed as
            // a number to formatMoney and prefixed with the yuan sign.
            materialsUnitPrice_TV.setText("¥ " + StringUtil.formatMoney(orderMaterialsBean.getPrice()));
            // The ordered count is turned into a String before formatting, while the supplied and
            // received counts already arrive as Strings.
            materialsBookNum_TV.setText(StringUtil.formatMoney(orderMaterialsBean.getOrderCount()+""));
            materialsBookPrice_TV.setText("¥ " + StringUtil.formatMoney(orderMaterialsBean.getPrice() * orderMaterialsBean.getOrderCount()));

            if (!TextUtils.isEmpty(orderMaterialsBean.getRemark())) {
                materialsRemark_LL.setVisibility(View.VISIBLE);

                materialsRemark_TV.setText(orderMaterialsBean.getRemark());
            } else {
                materialsRemark_LL.setVisibility(View.GONE);
            }

            // The visibility and text set here are set again further down. There the counting-unit
            // block shows or hides all three counting rows together and rewrites this text through
            // formatFloat.
            if (!TextUtils.isEmpty(orderMaterialsBean.getCountingUnit())){//计数
                countingSupplyUnit_LL.setVisibility(View.VISIBLE);
                countingSupplyUnit_TV.setText(orderMaterialsBean.getCountingUnitSupplyCount() +orderMaterialsBean.getCountingUnit()  );
            }else {
                countingSupplyUnit_LL.setVisibility(View.GONE);
            }

            // A non-empty supplied count goes through Double.parseDouble, so text that is not a
            // number throws NumberFormatException out of the bind.
            if (!TextUtils.isEmpty(orderMaterialsBean.getSupplyCount())) {
                materialsDelivery_LL.setVisibility(View.VISIBLE);

                deliveryNum_TV.setText(StringUtil.formatMoney(orderMaterialsBean.getSupplyCount()));
                // For example, price 3.0 and supplied count "2" give 6.0.
                deliveryPrice_TV.setText("¥ " + StringUtil.formatMoney(orderMaterialsBean.getPrice() * Double.parseDouble(orderMaterialsBean.getSupplyCount())));
            } else {
                materialsDelivery_LL.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(orderMaterialsBean.getReceiveCount())) {
                materialsReceive_LL.setVisibility(View.VISIBLE);
                receiveNum_TV.setText(StringUtil.formatMoney(orderMaterialsBean.getReceiveCount()));
                receivePrice_TV.setText("¥ " + StringUtil.formatMoney(orderMaterialsBean.getPrice() * Double.parseDouble(orderMaterialsBean.getReceiveCount())));
            } else {
                materialsReceive_LL.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(orderMaterialsBean.getCountingUnit())){//计数
                countingReceiveUnit_LL.setVisibility(View.VISIBLE);
                countingReceiveUnit_TV.setText(orderMaterialsBean.getCountingUnitReceiveCount() +orderMaterialsBean.getCountingUnit() );
            }else {
                countingReceiveUnit_LL.setVisibility(View.GONE);
            }
            // An empty or null counting unit hides all three counting rows. Otherwise each row
            // shows formatFloat of its count followed by the unit text.
            if (TextUtils.isEmpty(orderMaterialsBean.getCountingUnit())){//没计数
                countingUnit_LL.setVisibility(View.GONE);
                countingSupplyUnit_LL.setVisibility(View.GONE);
                countingReceiveUnit_LL.setVisibility(View.GONE);
            }else {//有计数
                countingUnit_LL.setVisibility(View.VISIBLE);
                countingSupplyUnit_LL.setVisibility(View.VISIBLE);
                countingReceiveUnit_LL.setVisibility(View.VISIBLE);
                countingUnit_TV.setText(StringUtil.formatFloat((orderMaterialsBean.getCountingUnitOrderCount() + "")) + ""+(orderMaterialsBean.getCountingUnit()!=null?orderMaterialsBean.getCountingUnit():""));


                countingSupplyUnit_TV.setText(StringUtil.formatFloat((orderMaterialsBean.getCountingUnitSupplyCount() + "")) + ""+(orderMaterialsBean.getCountingUnit()!=null?orderMaterialsBean.getCountingUnit():""));
                countingReceiveUnit_TV.setText(StringUtil.formatFloat((orderMaterialsBean.getCountingUnitReceiveCount() + "")) + ""+(orderMaterialsBean.getCountingUnit()!=null?orderMaterialsBean.getCountingUnit():""));

            }
            // Every quantity and price text is first reset to the normal grey, so red from a
            // previously bound row never carries over.
            materialsName_TV.setTextColor(Color.parseColor("#333333"));
            materialsBookNum_TV.setTextColor(Color.parseColor("#333333"));
            deliveryNum_TV.setTextColor(Color.parseColor("#333333"));
            receiveNum_TV.setTextColor(Color.parseColor("#333333"));
            materialsBookPrice_TV.setTextColor(Color.parseColor("#333333"));
            deliveryPrice_TV.setTextColor(Color.parseColor("#333333"));
            receivePrice_TV.setTextColor(Color.parseColor("#333333"));
            countingUnit_TV.setTextColor(Color.parseColor("#333333"));
            countingSupplyUnit_TV.setTextColor(Color.parseColor("#333333"));
            countingReceiveUnit_TV.setTextColor(Color.parseColor("#333333"));
            // The supply side turns red only when a supplied count is present, it differs from the
            // ordered count as a double, and the bean's supply flag equals "1".
            if (!TextUtils.isEmpty(orderMaterialsBean.getSupplyCount())) {
                if (Double.parseDouble("" + orderMaterialsBean.getOrderCount()) != Double.parseDouble(orderMaterialsBean.getSupplyCount())) {
                    if (orderMaterialsBean.getSupplyCountRed().equals("1")){
                        materialsName_TV.setTextColor(Color.parseColor("#DD4D4E"));
                        deliveryNum_TV.setTextColor(Color.parseColor("#DD4D4E"));
                        deliveryPrice_TV.setTextColor(Color.parseColor("#DD4D4E"));
                        countingSupplyUnit_TV.setTextColor(Color.parseColor("#DD4D4E"));
                    }
                }
            }

            // Counting quantities are compared after scaling by 100000 and truncating to int, so
            // differences beyond the fifth decimal place are ignored. For example, 1.000001 and
            // 1.0 both give 100000 and match, while 1.5 and 1.2 give 150000 and 120000 and turn
            // the text red. Unlike the check above, this one needs no flag. A double beyond the
            // int range converts to Integer.MAX_VALUE, so counts above about 21474.8 all compare
            // equal.
            if ((int)(orderMaterialsBean.getCountingUnitSupplyCount()*100000) !=(int) (orderMaterialsBean.getCountingUnitOrderCount()*100000) ) {
                countingSupplyUnit_TV.setTextColor(Color.parseColor("#DD4D4E"));
            }

            // Received is compared with supplied, not with ordered, and only when both are present
            // and the receive flag equals "1".
            if (!TextUtils.isEmpty(orderMaterialsBean.getReceiveCount())) {
                if (!TextUtils.isEmpty(orderMaterialsBean.getSupplyCount()) && (Double.parseDouble(orderMaterialsBean.getReceiveCount()))!=(Double.parseDouble(orderMaterialsBean.getSupplyCount()))) {
                    if (orderMaterialsBean.getReceiveCountRed().equals("1")){
                        materialsName_TV.setTextColor(Color.parseColor("#DD4D4E"));
                        receiveNum_TV.setTextColor(Color.parseColor("#DD4D4E"));
                        receivePrice_TV.setTextColor(Color.parseColor("#DD4D4E"));
                        countingReceiveUnit_TV.setTextColor(Color.parseColor("#DD4D4E"));
                    }
                }
            }

            // Uses the same scaled comparison as for supply, here between the received and the
            // supplied counting quantities.
            if ((int)(orderMaterialsBean.getCountingUnitReceiveCount()*100000)!=(int)(orderMaterialsBean.getCountingUnitSupplyCount()*100000))
            {
                countingReceiveUnit_TV.setTextColor(Color.parseColor("#DD4D4E"));
            }
            // A fresh nested adapter is built on every bind. With no sub-items the adapter is
            // removed, so a recycled row does not show the previous row's sub-items.
            if (orderMaterialsBean.getDetailSubs() != null && orderMaterialsBean.getDetailSubs().size() > 0) {

                splitListRCV.setLayoutManager(new LinearLayoutManager(mAc));
                ReceiveMaterialsChildAdapter adapter = new ReceiveMaterialsChildAdapter(mAc);
                adapter.setList( orderMaterialsBean.getDetailSubs());
                splitListRCV.setAdapter(adapter);

            } else {
                splitListRCV.setAdapter(null);
            }


           // The summary reads the texts just written to the views, so it carries the same
           // formatting. It starts with the 1-based number and the name, then gives the ordered
           // quantity with its unit. Supplied and received lines follow only when those counts are
           // present, each with its counting value when a counting unit exists, and a remark line
           // ends it when there is a remark.
           String content = (position + 1)+ "." +(materialsName_TV.getText().toString()) + '\n' +
                    "订货数量："+materialsBookNum_TV.getText().toString() +materialsUnit_TV.getText().toString() + "  " +
                   (!TextUtils.isEmpty(orderMaterialsBean.getCountingUnit())?("计数："+countingUnit_TV.getText().toString()):"") +  "  " + '\n' +
                   (!TextUtils.isEmpty(orderMaterialsBean.getSupplyCount()) ?"发货数量："+deliveryNum_TV.getText().toString() +materialsUnit_TV.getText().toString() + "  " +
                   (!TextUtils.isEmpty(orderMaterialsBean.getCountingUnit())?("计数："+countingSupplyUnit_TV.getText().toString()):"") +  "  " + '\n': "")+
                   (!TextUtils.isEmpty(orderMaterialsBean.getReceiveCount()) ?"收货数量："+receiveNum_TV.getText().toString() +materialsUnit_TV.getText().toString() + "  " +
                            (!TextUtils.isEmpty(orderMaterialsBean.getCountingUnit())?("计数："+countingReceiveUnit_TV.getText().toString()):"") +  "  " + '\n': "")+
                   (!TextUtils.isEmpty(orderMaterialsBean.getRemark())? ("备注："+materialsRemark_TV.getText().toString()+ "\n"):"");

            // A row bound again, for example after scrolling back, replaces its own summary.
            while (contentList.size() <= position)
                contentList.add("");
            // For example, binding position 2 first into an empty list pads it to three entries,
            // giving "", "" and this content.
            contentList.set(position, content);

            // Entries are joined with single spaces, empty placeholders included, so the joined
            // text is rebuilt in full on every bind and grows as more rows are bound.
            String strs = String.join(" ",contentList);
            // Posted on every bind, so subscribers get a new OrderDetailEvent each time any row is
            // bound or rebound.
            EventBus.getDefault().post(new OrderDetailEvent(strs));
        }
    }

}
