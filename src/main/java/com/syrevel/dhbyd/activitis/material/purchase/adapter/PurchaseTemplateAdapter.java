/*
 * Shows template names in a RecyclerView list. A tap on a row posts a PurchaseTemplateEvent on the
 * default EventBus carrying that template's id. setList swaps in a new list and redraws, and a
 * null list shows no rows.
 */
package com.syrevel.dhbyd.activitis.material.purchase.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.material.purchase.event.PurchaseTemplateEvent;
import com.syrevel.dhbyd.activitis.material.purchase.model.TemplateData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PurchaseTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    List<TemplateData> list = new ArrayList<>();
    Activity mAc;
    int selection = 0;

    public PurchaseTemplateAdapter(Activity mAc){
        this.mAc = mAc;
    }

    /**
     * Keeps the caller's list as given and redraws every row.
     */
    public void setList(List<TemplateData> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_purchase_template,parent,false);
        return new HomeMenuHolder(view,mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setList(null) shows nothing instead of failing.
        return list!=null? list.size():0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_template_name_tv)
        TextView templateName_TV;

        public HomeMenuHolder(@NonNull View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            ac.getWindowManager();
        }

        /**
         * Fills one row from list at position. Because setList always calls notifyDataSetChanged,
         * every row is rebound, and its listener picks up the current position and item.
         */
        public void setData(int position) {
            TemplateData data = list.get(position);
            templateName_TV.setText(data.getName());

            // The click handler captures data from this bind, so the posted id belongs to the
            // template shown in this row.
            itemView.setOnClickListener(v -> {
                selection = position;
                notifyDataSetChanged();
                EventBus.getDefault().post(new PurchaseTemplateEvent(data.getId()));
            });
        }

    }
}
