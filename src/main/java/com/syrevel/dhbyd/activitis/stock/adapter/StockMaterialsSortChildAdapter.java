/*
 * Lists the subcategories of one material type inside an expanded parent row. The parent adapter
 * creates a new instance on each bind and passes the children in through setList. The adapter
 * keeps its own selection index, starting at 0, and marks the selected row with the tag view. A
 * tap updates the index, rebinds the rows and posts a MaterialsSortEvent carrying that child's id.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.stock.event.MaterialsSortEvent;
import com.syrevel.dhbyd.activitis.stock.model.StockBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 备注：采购类目菜单选择 （child）
 */
public class StockMaterialsSortChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity mAc;
    /**
     * This may become null through setList; getItemCount then returns 0.
     */
    List<StockBean.MaterialTypesBean.ChildrenBean> list = new ArrayList<StockBean.MaterialTypesBean.ChildrenBean>();

    // 当前选中的position
    int selection = 0;

    public StockMaterialsSortChildAdapter(Activity ac) {
        this.mAc = ac;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's row layout is reused; setData hides the arrow and restyles the row so it
        // reads as a child entry.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_purchase_sort, parent, false);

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

    public void setList(List<StockBean.MaterialTypesBean.ChildrenBean> list) {
        this.list = list;

        notifyDataSetChanged();
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_purchase_sort_view_ll)
        LinearLayout sortView_LL;
        @BindView(R.id.item_purchase_sort_tag_view)
        View sortTag_VIEW;
        @BindView(R.id.item_purchase_sort_select_arrow_iv)
        ImageView selectArrow_IV;
        @BindView(R.id.item_purchase_sort_name_tv)
        TextView sortName_TV;

        public HomeMenuHolder(View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            ac.getWindowManager();
        }

        public void setData(int position) {
            StockBean.MaterialTypesBean.ChildrenBean bean = list.get(position);
            // Child rows never expand, so the expand arrow is always hidden.
            selectArrow_IV.setVisibility(View.GONE);
            sortName_TV.setText(bean.getName());
            // A fixed grey text colour and white background are set on every bind, so recycled
            // rows always look the same and differ from the parent's color_f3 rows.
            sortName_TV.setTextColor(Color.parseColor("#666666"));
            sortView_LL.setBackgroundColor(mAc.getResources().getColor(R.color.white));

            // INVISIBLE rather than GONE keeps the tag's space, so the text does not shift as the
            // selection moves. With selection 1, row 1 shows the tag and the other rows keep an
            // empty gap.
            if (selection == position) {
                sortTag_VIEW.setVisibility(View.VISIBLE);
            } else {
                sortTag_VIEW.setVisibility(View.INVISIBLE);
            }

            // This only changes the child selection; the parent's selection and expansion stay as
            // they were.
            itemView.setOnClickListener(v -> {
                selection = position;
                notifyDataSetChanged();
                // This is the same event type the parent posts, so a subscriber receives only an
                // id and cannot tell which level it came from.
                EventBus.getDefault().post(new MaterialsSortEvent(bean.getId()));
            });
        }
    }
}
