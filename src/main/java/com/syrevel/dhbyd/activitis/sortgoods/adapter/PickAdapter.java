/*
 * Shows sort material items as RecyclerView rows, one per SortMaterialsBean, and turns taps on a
 * row into actions. setList replaces the data and redraws. onCreateViewHolder inflates item_pick
 * into a HomeMenuHolder, and onBindViewHolder passes the position to that holder's setData, which
 * fills the texts and chooses the row's behaviour from its receive status. A status "1" row is
 * read-only and opens its photo in a dialog; any other row stays editable, sends photo taps to the
 * listener from setOnClickMyImageView, and shows the confirm button. Confirm posts a
 * GoodsSortEvent on the default EventBus, and a row tap opens CrossGoodsSortActivity and finishes
 * the current activity.
 */
package com.syrevel.dhbyd.activitis.sortgoods.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class PickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount works before setList is called. setList may replace it with
     * null, which getItemCount counts as zero rows.
     */
    List<SortMaterialsBean> list = new ArrayList<>();
    Activity mAc;
    /**
     * Null until setOnClickMyImageView is called. Only the photo tap on editable rows reads it.
     */
    private onClickMyImageView onClickMyImageView;

    public PickAdapter(Activity activity) {
        mAc = activity;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show only after another
     * notify.
     */
    public void setList(List<SortMaterialsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's params are resolved against it.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_pick, parent, false);
        return new HomeMenuHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder) holder).setData(position);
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
        @BindView(R.id.remark_et)
        EditText remark;
        @BindView(R.id.sure)
        TextView sure;
        @BindView(R.id.item_view)
        LinearLayout itemView;

        public HomeMenuHolder(View view, Activity activity) {
            super(view);

            // Fills the @BindView fields through the matching _ViewBinding class. The fields stay
            // null until this call runs.
            ButterKnife.bind(this, view);
        }

        /**
         * Runs again each time the holder is reused, so every branch sets focus, visibility and
         * listeners both ways. Without that, a recycled row would keep the state of the item it
         * showed before.
         */
        public void setData(final int position) {
            final SortMaterialsBean item = list.get(position);
            itemName.setText(item.getMaterialName());
            // The quantity and unit are joined with no space: if formatting yields 3 and the unit
            // is kg, the text is 3kg.
            itemNum.setText(StringUtil.formatNumber(item.getOrderQuantity()) + item.getOrderUnit());
            // The text is empty when there is no counting-unit count. A missing counting unit
            // leaves just the number.
            number.setText(StringUtil.isEmpty(item.getCountingUnitOrderCount()) ? "" : StringUtil.formatNumber(item.getCountingUnitOrderCount())
                    + (StringUtil.isEmpty(item.getCountingUnit()) ? "" : item.getCountingUnit()));
            giveNum.setText(StringUtil.formatNumber(item.getSupplyCount()) + item.getOrderUnit());
            getNum.setText(StringUtil.formatNumber(item.getDistributionReceiveCount()));
            // Rows without a received photo show a fixed placeholder image, drawn with the same
            // call.
            if (!TextUtils.isEmpty(item.getDistributionReceiveImg1()))
                FxImageLoader.displayCircleSquareImage(mAc, item.getDistributionReceiveImg1(), 5, imageView);
            else
                FxImageLoader.displayCircleSquareImage(mAc, "http://203.0.113.10/dev4/profile/avatar/2022/09/19/98a939bdeecd49f3b9fa877dee293c2e.png", 5, imageView);
            // Both branches set the remark so that text from a recycled row is cleared.
            if (!TextUtils.isEmpty(item.getDistributionReceiveRemark())) {
                remark.setText(item.getDistributionReceiveRemark());
            } else {
                remark.setText(null);
            }
            // Only status "1" locks the row. Any other value, including an empty one, takes the
            // editable branch.
            if (item.getDistributionReceiveStatus().equals("1")) {
                getNum.setFocusable(false);
                getNum.setFocusableInTouchMode(false);
                sure.setVisibility(View.GONE);
                remark.setFocusable(false);
                remark.setFocusableInTouchMode(false);
                // The photo opens in a dialog only when one exists. Otherwise the listener is
                // cleared so that a recycled row's old listener does not fire.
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
                            // Tapping the image inside the dialog closes it, and so does touching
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
                // Focus is restored here because a recycled holder may have been locked by an
                // earlier status "1" item.
                getNum.setFocusable(true);
                getNum.setFocusableInTouchMode(true);
                remark.setFocusable(true);
                remark.setFocusableInTouchMode(true);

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
            // The event carries the tag crossConfirm, the item, and the typed count and remark as
            // raw strings. The listener is set on every row, but sure is gone on locked rows.
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new GoodsSortEvent("crossConfirm", item, getNum.getText().toString(), remark.getText().toString()));
                }
            });
            // Passes the item under goods_item with source "box", then finishes this activity so
            // it leaves the back stack.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("goods_item", item);
                    intent.putExtra("source", "box");
                    PageUtils.openActivity(mAc, CrossGoodsSortActivity.class, intent);
                    mAc.finish();
                }
            });
        }
    }

    /**
     * Lets the hosting screen handle photo taps on editable rows, receiving that row's item.
     */
    public interface onClickMyImageView {
        void myImageViewClick(SortMaterialsBean item);
    }

    public void setOnClickMyImageView(onClickMyImageView listener) {
        this.onClickMyImageView = listener;
    }
}
