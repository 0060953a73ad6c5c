/*
 * Shows sort material items as RecyclerView rows inflated from item_pick_box, like PickAdapter but
 * with a photo delete button and a second confirm label. setList stores the list and redraws, and
 * each bind goes to HomeMenuHolder.setData. setData fills the texts and, by receive status, either
 * locks the row (showing tv_sure and a photo preview dialog) or unlocks it (showing sure and
 * routing photo taps to the listener from setOnClickMyImageView). Delete and confirm post
 * crossBoxDelImg or crossBoxConfirm events on the default EventBus. A row tap opens
 * CrossGoodsSortActivity but, unlike PickAdapter, leaves this activity running.
 */
package com.syrevel.dhbyd.activitis.sortgoods.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.sortgoods.CrossGoodsSortActivity;
import com.syrevel.dhbyd.activitis.sortgoods.event.GoodsSortEvent;
import com.syrevel.dhbyd.activitis.sortgoods.model.SortMaterialsBean;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.utils.FxImageLoader;
import com.syrevel.dhbyd.utils.StringUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PickBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty. A null passed to setList counts as zero rows.
     */
    List<SortMaterialsBean> list = new ArrayList<>();
    Activity mAc;
    /**
     * Typed with PickAdapter's listener interface, so one listener type serves both adapters. It
     * stays null until set.
     */
    private PickAdapter.onClickMyImageView onClickMyImageView;

    public PickBoxAdapter(Activity activity) {
        mAc = activity;
    }

    /**
     * The given list is kept as is, and delBtn edits its items in place.
     */
    public void setList(List<SortMaterialsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_pick_box, parent, false);
        return new HomeMenuHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder) holder).setData(position);
    }

    public void setOnClickMyImageView(PickAdapter.onClickMyImageView listener) {
        this.onClickMyImageView = listener;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.give_num)
        TextView giveNum;
        @BindView(R.id.get_num)
        EditText getNum;
        @BindView(R.id.item_num)
        TextView itemNum;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.item_image)
        ImageView imageView;
        @BindView(R.id.item_grida_bt)
        Button delBtn;
        @BindView(R.id.remark_et)
        EditText remark;
        @BindView(R.id.sure)
        TextView sure;
        @BindView(R.id.tv_sure)
        TextView tv_sure;
        @BindView(R.id.itemView)
        LinearLayout item_view;

        public HomeMenuHolder(View view, Activity activity) {
            super(view);

            ButterKnife.bind(this, view);
        }

        /**
         * Runs on every bind of a reused holder, so each branch sets focus, the visibility of both
         * confirm views, and the photo listener.
         */
        public void setData(final int position) {
            final SortMaterialsBean item = list.get(position);

            itemName.setText(item.getMaterialName());
            // The quantity and unit are joined directly: a formatted 3 with unit kg shows 3kg.
            itemNum.setText(StringUtil.formatNumber(item.getOrderQuantity()) + item.getOrderUnit());
            // The text is empty without a counting-unit count. Without a counting unit, only the
            // number shows.
            number.setText(StringUtil.isEmpty(item.getCountingUnitOrderCount()) ? "" : StringUtil.formatNumber(item.getCountingUnitOrderCount())
                    + (StringUtil.isEmpty(item.getCountingUnit()) ? "" : item.getCountingUnit()));
            giveNum.setText(StringUtil.formatNumber(item.getSupplyCount()) + item.getOrderUnit());
            getNum.setText(StringUtil.formatNumber(item.getDistributionReceiveCount()));

            // Rows without a received photo fall back to a fixed placeholder image.
            if (!TextUtils.isEmpty(item.getDistributionReceiveImg1()))
                FxImageLoader.displayCircleSquareImage(mAc, item.getDistributionReceiveImg1(), 5, imageView);
            else
                FxImageLoader.displayCircleSquareImage(mAc, "http://203.0.113.10/dev4/profile/avatar/2022/09/19/98a939bdeecd49f3b9fa877dee293c2e.png", 5, imageView);

            // The remark is set to an empty string when there is none, so text from a recycled row
            // does not linger.
            if (!TextUtils.isEmpty(item.getDistributionReceiveRemark()))
                remark.setText(item.getDistributionReceiveRemark());
            else
                remark.setText("");

            // Only status "1" locks the row. Any other value, including an empty one, leaves it
            // editable.
            if (item.getDistributionReceiveStatus().equals("1")) {
                getNum.setFocusable(false);
                getNum.setFocusableInTouchMode(false);
                remark.setFocusable(false);
                remark.setFocusableInTouchMode(false);
                sure.setVisibility(View.GONE);
                tv_sure.setVisibility(View.VISIBLE);
                // The preview dialog is offered only when a photo exists. Otherwise the old
                // listener is removed.
                if (!TextUtils.isEmpty(item.getDistributionReceiveImg1())) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            View dialogview = mAc.getLayoutInflater().inflate(R.layout.dialog_show_img, null);
                            final CenterAlterDialog imgDilag = new CenterAlterDialog(mAc, "", dialogview);
                            // 点击外围关闭
                            imgDilag.setOutSideTouch(true);
                            ImageView showImageView = dialogview.findViewById(R.id.showmgIV);
                            if (!TextUtils.isEmpty(item.getDistributionReceiveImg1())) // 需要显示图片的拍照情况
                            {
                                FxImageLoader.displayImage(mAc, item.getDistributionReceiveImg1(), showImageView);
                            }
                            imgDilag.show();
                            // Tapping the enlarged image closes the dialog, as does touching
                            // outside it.
                            showImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    imgDilag.dismiss();
                                }
                            });
                        }
                    });
                } else {
                    imageView.setOnClickListener(null);
                }
            } else {
                // A recycled holder may still be locked from a status "1" item, so focus is turned
                // back on here.
                getNum.setFocusable(true);
                getNum.setFocusableInTouchMode(true);
                remark.setFocusable(true);
                remark.setFocusableInTouchMode(true);
                tv_sure.setVisibility(View.GONE);
                sure.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The callback must already be set through setOnClickMyImageView when this
                        // tap happens.
                        onClickMyImageView.myImageViewClick(item);
                    }
                });
            }
            // delBtn gets its listener in every status, so a locked row's photo can be deleted
            // too.
            delBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FxImageLoader.displayImage(mAc, null, imageView);
                    // The row's own photo goes, and the screen forgets its upload, so a rebind shows it
                    // gone and a confirm no longer sends it.
                    item.setDistributionReceiveImg1("");
                    // The event carries the item after its photo field was emptied, so listeners
                    // see it without the photo.
                    EventBus.getDefault().post(new GoodsSortEvent("crossBoxDelImg", item));
                    // The full redraw rebinds this row, which now takes the placeholder branch
                    // because the photo field is empty. For a status "1" row, it also clears the
                    // preview listener.
                    notifyDataSetChanged();
                }
            });
            // Sends crossBoxConfirm with the count and remark as typed, unparsed. The listener is
            // bound on every row but is reachable only where sure is visible.
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new GoodsSortEvent("crossBoxConfirm", item, getNum.getText().toString(), remark.getText().toString()));
                }
            });

            // Opens CrossGoodsSortActivity with only goods_item and no source extra, and keeps
            // this activity open.
            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("goods_item", item);
                    PageUtils.openActivity(mAc, CrossGoodsSortActivity.class, intent);

                }
            });

        }
    }

    public interface onClickMyImageView {
        void myImageViewClick(SortMaterialsBean item);
    }

}
