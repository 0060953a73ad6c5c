/*
 * Shows a single-choice list of names from list, one item_purchase_sort row each. selection holds
 * the chosen position and starts at 0. setData gives the row at that position a visible tag and a
 * white background, and gives every other row a hidden tag and color_f3. Tapping a row stores its
 * position and redraws all rows, so the old and new choices both update.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;

import java.util.ArrayList;
import java.util.List;

public class MaterialsSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<String> list= new ArrayList<>();
    Activity mAc;
    /**
     * setList does not reset this, so after a shorter list arrives it can point past the end and
     * leave no row highlighted.
     */
    int selection=0;
    public MaterialsSortAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_purchase_sort, parent, false);
        return new HomeMenuHolder(view,mAc);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeMenuHolder itemHolder = (HomeMenuHolder) holder;
        itemHolder.setData(position);
    }
    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_purchase_sort_view_ll)
        LinearLayout sortView_LL;
        @BindView(R.id.item_purchase_sort_tag_view)
        View sortTag_VIEW;
        @BindView(R.id.item_purchase_sort_name_tv)
        TextView sortName_TV;

        public HomeMenuHolder(View itemView, Activity mAc) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            mAc.getWindowManager();
        }
        public void setData(int position){
            // Each entry is shown as the row's text exactly as given.
            sortName_TV.setText(list.get(position));

            if (selection==position){
                sortTag_VIEW.setVisibility(View.VISIBLE);
                sortView_LL.setBackgroundColor(mAc.getResources().getColor(R.color.white));
            }else {
                // INVISIBLE rather than GONE keeps the tag's space, so the name does not shift
                // when the selection moves.
                sortTag_VIEW.setVisibility(View.INVISIBLE);
                sortView_LL.setBackgroundColor(mAc.getResources().getColor(R.color.color_f3));
            }
            itemView.setOnClickListener(v->{
                // Example: with selection 0, tapping row 2 sets selection to 2, and the full
                // refresh repaints row 0 in color_f3 and row 2 in white with its tag shown.
                selection=position;
                notifyDataSetChanged();

            });
        }
    }

}
