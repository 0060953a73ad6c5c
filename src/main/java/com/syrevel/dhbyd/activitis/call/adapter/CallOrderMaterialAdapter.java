/*
 * Shows up to four material cells for one order row, and turns the last cell into a more marker
 * when the list is full. setList swaps the backing list and redraws, and getItemCount caps the
 * count at four. Each bind compares the cell's position with that cap to choose between the marker
 * and a fixed name and quantity.
 */
package com.syrevel.dhbyd.activitis.call.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;

import java.util.ArrayList;
import java.util.List;

public class CallOrderMaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<String> list = new ArrayList<>();

    Activity mAc;

    public CallOrderMaterialAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    public void setList(List<String> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_call_order_material, parent, false);
        return new CallOrderMaterialAdapter.HomeMenuHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CallOrderMaterialAdapter.HomeMenuHolder) holder).setData(position);
    }


    // Shows at most four items
    @Override
    public int getItemCount() {
        // With 6 entries this returns 4, with 2 entries it returns 2, and with a null list it
        // returns 0.
        return list != null ? list.size() > 4 ? 4 : list.size() : 0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_call_order_material_img_iv)
        ImageView materialImgIV;

        @BindView(R.id.item_call_order_material_name_tv)
        TextView materialNameTV;

        @BindView(R.id.item_call_order_material_num_tv)
        TextView materialNumTV;


        public HomeMenuHolder(View inflate, Activity ac) {
            super(inflate);
            // Binding fills the three view fields that setData writes to.
            ButterKnife.bind(this, inflate);
            ac.getWindowManager();
        }

        /**
         * setData runs only when getItemCount is above 0, so the list is non-null here. With 6
         * entries the count is 4, so position 3 shows the marker and positions 0 to 2 show text.
         * With 3 entries no cell is a marker.
         */
        public void setData(int position) {

            // The last shown slot becomes a "more" marker once the list is full
            if (list.size() >= 4 && position == getItemCount() - 1) {
                // The else branch must make these views visible again, because a recycled cell may
                // still have them hidden from an earlier marker bind.
                materialNameTV.setVisibility(View.GONE);
                materialNumTV.setVisibility(View.GONE);
                materialImgIV.setImageResource(R.drawable.order_head_more);
            } else {
                materialNameTV.setVisibility(View.VISIBLE);
                materialNumTV.setVisibility(View.VISIBLE);
                materialImgIV.setImageResource(R.drawable.order_head);
                materialNameTV.setText("进口西红柿");
                materialNumTV.setText("数量：2箱");
            }

        }
    }
}
