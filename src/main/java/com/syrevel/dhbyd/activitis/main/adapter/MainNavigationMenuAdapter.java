/*
 * RecyclerView adapter that shows one text row per string in its list. A tap on a row dispatches
 * by the row's position rather than its text: position 0 posts WSYH, positions 1 to 3 each open an
 * activity and post CLOSE_NAVIGATION, and position 4 posts LOGOUT_APP, all through EventBus's
 * default instance. The list order must therefore match this fixed action order.
 */
package com.syrevel.dhbyd.activitis.main.adapter;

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
import com.syrevel.dhbyd.activitis.mine.ui.BillingActivity;
import com.syrevel.dhbyd.activitis.mine.ui.HelpCenterActivity;
import com.syrevel.dhbyd.activitis.mine.ui.ModifyPwdActivity;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.data.EventCode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainNavigationMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity mAc;
    List<String> list = new ArrayList<>();

    int selection = 0;

    public MainNavigationMenuAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    /**
     * Stores the list by reference and redraws all rows; null gives zero rows.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_main_navigation_menu, parent, false);
        return new HomeMenuHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_navigation_menu_name_tv)
        TextView menuName_TV;


        public HomeMenuHolder(@NonNull View itemView, Activity mAc) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mAc.getWindowManager();
        }


        public void setData(int position) {

            // The position comes from binding, so it is always below getItemCount and list.get
            // finds an entry.
            menuName_TV.setText(list.get(position));
            // A new listener replaces the old one on each bind, and the lambda keeps the position
            // from that bind.
            itemView.setOnClickListener(view -> {

                // Example: a tap on the third row (position 2) opens ModifyPwdActivity and then
                // posts CLOSE_NAVIGATION; positions above 4 match no case and do nothing.
                switch (position) {

                    case 0:
                        // Only WSYH is posted here; this case opens no page and sends no
                        // CLOSE_NAVIGATION.
                        EventBus.getDefault().post(EventCode.WSYH);
                        break;

                    case 1:
                        // The page is opened before CLOSE_NAVIGATION is posted, and cases 2 and 3
                        // follow the same order.
                        PageUtils.openActivity(mAc, BillingActivity.class);
                        EventBus.getDefault().post(EventCode.CLOSE_NAVIGATION);
                        break;

                    case 2:
                        PageUtils.openActivity(mAc, ModifyPwdActivity.class);
                        EventBus.getDefault().post(EventCode.CLOSE_NAVIGATION);
                        break;

                    case 3:
                        PageUtils.openActivity(mAc, HelpCenterActivity.class);
                        EventBus.getDefault().post(EventCode.CLOSE_NAVIGATION);
                        break;

                    case 4:
                        // Posts LOGOUT_APP without opening a page or sending CLOSE_NAVIGATION.
                        EventBus.getDefault().post(EventCode.LOGOUT_APP);
                        break;
                }
            });
        }
    }


}
