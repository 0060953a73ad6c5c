/*
 * Shows billing records in a RecyclerView, one item_billing row per record with its date and three
 * amounts prefixed by the currency sign ￥. setDataList replaces the backing list and asks for a
 * full redraw. onCreateViewHolder inflates a row whose holder binds its TextViews through
 * ButterKnife. onBindViewHolder then fills those views from the record at that position.
 */
package com.syrevel.dhbyd.activitis.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.mine.model.BillingData;

import java.util.List;

public class BillingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<BillingData> billingDatas;

    public BillingAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is held by reference, not copied, so later changes to the caller's list show up
     * only after another notify call.
     */
    public void setDataList(List<BillingData> billingDatas ) {
        this.billingDatas = billingDatas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_billing, parent, false);
        return new BillingAdapter.ItemViewHolder(view,context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BillingData billingData = billingDatas.get(position);
        // Every holder comes from onCreateViewHolder, so this cast to ItemViewHolder holds.
        BillingAdapter.ItemViewHolder viewHolder = (BillingAdapter.ItemViewHolder)holder;
        viewHolder.tv_time.setText(billingData.getTRAN_DATE());
        // Amounts are concatenated as they are, e.g. if getAMOUNT yields 12.5 the row shows ￥12.5.
        viewHolder.tv_copeamoun.setText("￥"+billingData.getAMOUNT());
        viewHolder.tv_paidamount.setText("￥"+billingData.getAMTN_RCV());
        viewHolder.tv_unpaidamount.setText("￥"+billingData.getAMTN_CUT());
    }

    @Override
    public int getItemCount() {
        // Before setDataList, or after it is given null, the list reports no rows instead of
        // failing.
        if(billingDatas==null){
            return 0;
        }
        return billingDatas.size();
    }

    static public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_copeamoun)
        public TextView tv_copeamoun;
        @BindView(R.id.tv_time)
        public TextView tv_time;
        @BindView(R.id.tv_paidamount)
        TextView tv_paidamount;
        @BindView(R.id.tv_unpaidamount)
        TextView tv_unpaidamount;

        public ItemViewHolder(View itemView,Context context) {
            super(itemView);
            // ButterKnife fills the four @BindView fields from itemView through the generated
            // ViewBinding.
            ButterKnife.bind(this, itemView);
        }

    }
}
