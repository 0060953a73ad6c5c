/*
 * RecyclerView adapter that inflates one material row for each entry in a string list. The row
 * count follows the list, but setData never reads the entries or the position, so every row shows
 * the same fixed name, unit and loss text.
 */
package com.syrevel.dhbyd.activitis.loss.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;

import java.util.ArrayList;
import java.util.List;

public class ReportLossMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity mAc;
    List<String> list = new ArrayList<>();

    String type = "1";

    public ReportLossMaterialsAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    /**
     * Keeps the given list by reference and redraws every row; a null list is allowed and yields
     * zero rows.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setType(String type) {
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_report_loss_material, parent, false);
        return new HomeMenuHolder(view, mAc);
    }

    /**
     * The cast holds because onCreateViewHolder is the only place this adapter makes holders, and
     * it returns HomeMenuHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return list != null ? list.size() : 0;
    }


    /**
     * Inner, not static, so each holder reaches the enclosing adapter's state.
     */
    class HomeMenuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_report_loss_material_img_iv)
        ImageView materialImg_IV;
        @BindView(R.id.item_report_loss_material_name_tv)
        TextView materialName_TV;
        @BindView(R.id.item_report_loss_material_norm_tv)
        TextView materialNorm_TV;
        @BindView(R.id.item_report_loss_material_desc_tv)
        TextView materialDesc_TV;
        @BindView(R.id.item_report_loss_material_minus_tv)
        TextView materialMinus_TV;
        @BindView(R.id.item_report_loss_material_num_tv)
        TextView materialNum_TV;
        @BindView(R.id.item_report_loss_material_plus_tv)
        TextView materialPlus_TV;

        public HomeMenuHolder(@NonNull View itemView, Activity mAc) {
            super(itemView);
            // Fills the @BindView fields from itemView; it runs after super so itemView is already
            // set, and setData needs these fields.
            ButterKnife.bind(this, itemView);

            mAc.getWindowManager();
        }


        /**
         * Only the name, unit and loss views are written; the image, minus, number and plus views
         * keep whatever the layout defines.
         */
        public void setData(int position) {

            materialName_TV.setText("进口西红柿");
            materialNorm_TV.setText("单位：箱");
            materialDesc_TV.setText("报损：0");

        }
    }


}
