/*
 * Draws a row of text tabs from a list of strings and tracks one selected position. The selected
 * tab gets a visible indicator, a larger text size and its own colour, while the others get an
 * invisible indicator, smaller text and another colour. A tap on a tab stores its position,
 * reports it to the registered listener and redraws every tab, so the old selection loses its
 * style.
 */
package com.syrevel.dhbyd.activitis.material.split.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.utils.DensityUtils;

import java.util.List;

public class OrderStatusTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> list;
    private Activity activity;
    /**
     * Starts at 1, so the second tab is drawn as selected before any tap; with fewer than two
     * strings, no tab looks selected.
     */
    private int selection = 1;
    private OnTypeTabSelectListener listener;

    public OrderStatusTabAdapter(Activity activity, List<String> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mainView = LayoutInflater.from(activity).inflate(R.layout.item_comm_tab, parent, false);
        return new TabViewHolder(mainView, activity);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TabViewHolder typeViewHolder = (TabViewHolder) holder;
        typeViewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void setListener(OnTypeTabSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTypeTabSelectListener {
        void onTypeItemClick(int type);
    }

    class TabViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tab_name_tv)
        TextView tabName_TV;
        @BindView(R.id.tab_indicator_view)
        View tabIndicator_View;

        public TabViewHolder(View mainView, Activity mActivity) {
            super(mainView);
            ButterKnife.bind(this, mainView);
        }

        public void setData(int position) {
            tabName_TV.setText(list.get(position));
            if (selection == position) {
                tabIndicator_View.setVisibility(View.VISIBLE);
                // Text size is taken from a dimension resource, passed through DensityUtils.px2sp,
                // and given to setTextSize, which reads a plain float as scaled pixels.
                tabName_TV.setTextSize(DensityUtils.px2sp(activity.getResources().getDimension(R.dimen.txt28)));
                tabName_TV.setTextColor(Color.parseColor("#2D2D2D"));
            } else {
                // INVISIBLE rather than GONE keeps the indicator's space in the layout whether or
                // not the tab is selected.
                tabIndicator_View.setVisibility(View.INVISIBLE);
                tabName_TV.setTextSize(DensityUtils.px2sp(activity.getResources().getDimension(R.dimen.txt24)));
                tabName_TV.setTextColor(Color.parseColor("#8F8F8F"));
            }
            // The lambda captures the bound position. The full notifyDataSetChanged rebinds every
            // holder, which also re-captures each position.
            itemView.setOnClickListener(v -> {
                selection = position;
                listener.onTypeItemClick(position);
                notifyDataSetChanged();
            });
        }
    }
}
