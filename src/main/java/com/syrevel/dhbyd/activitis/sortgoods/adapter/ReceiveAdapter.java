/*
 * Shows SortMaterialsBean rows for receiving goods and turns row actions into EventBus events.
 * setList swaps the backing list and redraws. Each bind reads the bean at its position, fills in
 * the name, quantities, photo and remark, and then sets whether the row can be edited from its
 * customer receive status. Photo-delete and confirm taps post GoodsSortEvent objects, and photo
 * taps on editable rows go to the listener set with setOnClickMyImageView. A row tap opens
 * CustomerGoodsSortActivity and finishes the current activity.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.sortgoods.CustomerGoodsSortActivity;
import com.syrevel.dhbyd.activitis.sortgoods.event.GoodsSortEvent;
import com.syrevel.dhbyd.activitis.sortgoods.model.SortMaterialsBean;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.utils.FxImageLoader;
import com.syrevel.dhbyd.utils.StringUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReceiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing rows: starts empty and is replaced wholesale by setList, so getItemCount and setData
     * always read whichever list was set last.
     */
    List<SortMaterialsBean> list = new ArrayList<>();
    Activity mAc;

    public ReceiveAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    /**
     * Keeps the caller's list itself, not a copy. A null list is allowed and gives zero rows.
     */
    public void setList(List<SortMaterialsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_pick, parent, false);
        return new HomeMenuHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder) holder).setData(position);
    }

    /**
     * Receives photo taps on rows that are not yet confirmed.
     */
    private PickAdapter.onClickMyImageView onClickMyImageView;
    public void setOnClickMyImageView(PickAdapter.onClickMyImageView onClickMyImageView) {
        this.onClickMyImageView = onClickMyImageView;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Non-static, so setData can read the adapter's list, activity and listener directly.
     */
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


        public HomeMenuHolder(@NonNull View itemView, Activity activity) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void setData(int i) {
            // Every listener set below captures this bean, so each tap acts on the row as it was
            // bound. The delete handler edits this same object inside the list.
            SortMaterialsBean item = list.get(i);
            itemName.setText(item.getMaterialName());
            // Quantity and unit are joined with no separator, so a quantity that formats as 5 with
            // unit kg shows as 5kg.
            itemNum.setText(StringUtil.formatNumber(item.getOrderQuantity())+item.getOrderUnit());
            // Blank when the counting-unit count is empty. Otherwise it shows the count followed
            // by the counting unit, or the count alone when that unit is empty.
            number.setText(StringUtil.isEmpty(item.getCountingUnitOrderCount())? "" :
                    StringUtil.formatNumber(item.getCountingUnitOrderCount())+ (StringUtil.isEmpty(item.getCountingUnit())? "" : item.getCountingUnit()));
            giveNum.setText(StringUtil.formatNumber(item.getSupplyCount())+item.getOrderUnit());
            if (!TextUtils.isEmpty(item.getCustomerReceiveCount())) {
                getNum.setText(StringUtil.formatNumber(item.getCustomerReceiveCount()));
            } else {
                // Cleared explicitly because holders are reused, and an earlier row's count would
                // otherwise stay visible.
                getNum.setText(null);
            }
            // Tries the distribution photo first, then the customer photo, then a fixed
            // placeholder, so every bind replaces whatever image a recycled holder showed.
            if (!TextUtils.isEmpty(item.getDistributionReceiveImg1())) {
                FxImageLoader.displayCircleSquareImage(mAc, item.getDistributionReceiveImg1(), 5, imageView);
            }else {

                if(!TextUtils.isEmpty(item.getCustomerReceiveImg1())){
                    FxImageLoader.displayCircleSquareImage(mAc, item.getCustomerReceiveImg1(), 5, imageView);
                }else {
                    FxImageLoader.displayCircleSquareImage(mAc, "http://203.0.113.10/dev4/profile/avatar/2022/09/19/98a939bdeecd49f3b9fa877dee293c2e.png", 5, imageView);
                }
            }
            if (!TextUtils.isEmpty(item.getCustomerReceiveRemark())) {
                remark.setText(item.getCustomerReceiveRemark());
            }else {
               remark.setText(null);
            }
            // Status "1" rows are read-only: both inputs lose focusability and the confirm control
            // is hidden. Any other status makes them editable again.
            if (item.getCustomerReceiveStatus().equals("1")) {
                getNum.setFocusable(false);
                getNum.setFocusableInTouchMode(false);
                remark.setFocusable(false);
                remark.setFocusableInTouchMode(false);
                sure.setVisibility(View.GONE);
                // A preview opens only when one of the two photos exists; otherwise the
                // placeholder can't be tapped.
                if(!TextUtils.isEmpty(item.getDistributionReceiveImg1()) || !TextUtils.isEmpty(item.getCustomerReceiveImg1())){
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Inflated with no parent because the view becomes the dialog's
                            // content.
                            View view = mAc.getLayoutInflater().inflate(R.layout.dialog_show_img, null);
                            CenterAlterDialog imgDilag = new CenterAlterDialog(mAc, "", view);
                            imgDilag.setOutSideTouch(true);
                            ImageView showImageView = (ImageView) view.findViewById(R.id.showmgIV);
                            // The preview follows the same image priority as the thumbnail.
                            if (!TextUtils.isEmpty(item.getDistributionReceiveImg1())) {
                                FxImageLoader.displayImage(mAc, item.getDistributionReceiveImg1(), showImageView);
                            } else if(!TextUtils.isEmpty(item.getCustomerReceiveImg1()) ){
                                FxImageLoader.displayImage(mAc, item.getCustomerReceiveImg1(), showImageView);
                            }

                            imgDilag.show();
                            // Tapping the enlarged image closes the dialog.
                            showImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    imgDilag.dismiss();
                                }
                            });
                        }
                    });
                } else {
                    // Clears any listener left from an earlier binding of this reused holder.
                    imageView.setOnClickListener(null);
                }
            } else {
                // Focusability is turned back on because a reused holder may last have shown a
                // confirmed row.
                getNum.setFocusable(true);
                getNum.setFocusableInTouchMode(true);
                remark.setFocusable(true);
                remark.setFocusableInTouchMode(true);

                sure.setVisibility(View.VISIBLE);
                // Unconfirmed rows pass the photo tap to the listener, so setOnClickMyImageView
                // must be called before rows are tapped.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickMyImageView.myImageViewClick(item);
                    }
                });
            }
            delBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blanks the thumbnail at once. The rebind after notifyDataSetChanged then
                    // shows the distribution photo if there is one, else the placeholder.
                    FxImageLoader.displayImage(mAc, null, imageView);
                    // The row's own photo goes, and the screen forgets its upload, so a rebind shows it
                    // gone and a confirm no longer sends it.
                    item.setCustomerReceiveImg1("");
                    // Posted after the bean is changed, so subscribers already see its customer
                    // photo as empty.
                    EventBus.getDefault().post(new GoodsSortEvent("ReceiveDelImg", item));
                    notifyDataSetChanged();
                }
            });

            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the count and remark as the typed strings, unparsed, together with the
                    // bound bean.
                    EventBus.getDefault().post(new GoodsSortEvent("ReceiveConfirm", item,getNum.getText().toString(),remark.getText().toString()));
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("goods_item", item);
                    intent.putExtra("source", "box");
                    // Opens the sort screen with this bean and source "box", then finishes the
                    // current activity so it leaves the back stack.
                    PageUtils.openActivity(mAc, CustomerGoodsSortActivity.class, intent);
                    mAc.finish();
                }
            });
        }
    }

    /**
     * Callback for photo taps; it is handed the row's bean.
     */
    public interface onClickMyImageView {
        void myImageViewClick(SortMaterialsBean receiveBean);
    }
}
