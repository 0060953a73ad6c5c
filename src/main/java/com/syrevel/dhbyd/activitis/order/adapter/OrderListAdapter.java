/*
 * Shows a list of orders in a RecyclerView, one row per OrderBean, each with up to three action
 * buttons whose labels and behaviour come from the order's operation objects. setList replaces the
 * whole list and redraws everything; onBindViewHolder hands the position to the holder's setData,
 * which reads the shared list, fills the row and reattaches every click listener for that order.
 * Actions either post OrderEvent or OrderPayEvent on the default EventBus for a subscriber
 * elsewhere, or open the detail, review or modify screens through PageUtils. Each holder inflates
 * its own payment popup once, in its constructor, and reuses it for every order it later shows.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.order.OrderDetailActivity;
import com.syrevel.dhbyd.activitis.order.OrderModifyActivity;
import com.syrevel.dhbyd.activitis.order.OrderReviewActivity;
import com.syrevel.dhbyd.activitis.order.event.OrderEvent;
import com.syrevel.dhbyd.activitis.order.event.OrderPayEvent;
import com.syrevel.dhbyd.activitis.order.model.OrderBean;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.utils.SharedPrefsUtil;
import com.syrevel.dhbyd.utils.StringUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Activity used to inflate rows, build each holder's popup, open screens, create the WeChat
     * API object and read shared preferences.
     */
    Activity mAc;
    /**
     * Starts as an empty list so getItemCount works before setList is called. setList may put null
     * here, and getItemCount counts that as zero rows.
     */
    List<OrderBean> list = new ArrayList<>();

    public OrderListAdapter(Activity mAc) {
        this.mAc = mAc;

    }

    /**
     * Keeps the caller's list by reference. Changes the caller makes to it later show up only
     * after another notify call.
     */
    public void setList(List<OrderBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the activity. attachToRoot is false because RecyclerView adds the row to
        // the parent itself.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_order_list, parent, false);
        context = parent.getContext();
        return new OrderListViewHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever returns an OrderListViewHolder.
        OrderListViewHolder orderListViewHolder = (OrderListViewHolder) holder;
        orderListViewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so setData is never called against null.
        return list != null ? list.size() : 0;
    }


    class OrderListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order_no_tv)
        TextView orderNo_TV;
        @BindView(R.id.item_order_status_tv)
        TextView orderStatus_TV;
        @BindView(R.id.item_order_supplier_tv)
        TextView orderSupplier_TV;
        @BindView(R.id.item_order_store_tv)
        TextView orderStore_TV;
        @BindView(R.id.item_order_supplier_ll)
        LinearLayout orderSupplier_LL;
        @BindView(R.id.item_order_store_ll)
        LinearLayout orderStore_LL;
        @BindView(R.id.item_order_boxes_ll)
        LinearLayout orderBoxes_LL;
        @BindView(R.id.item_order_boxes_tv)
        TextView orderBoxex_TV;
        @BindView(R.id.item_order_arrival_ll)
        LinearLayout orderArrival_LL;
        @BindView(R.id.item_order_create_date_tv)
        TextView orderCreateDate_TV;
        @BindView(R.id.item_order_arrival_tv)
        TextView orderArrival_TV;
        @BindView(R.id.item_order_pricel_tv)
        TextView orderPrice_TV;
        @BindView(R.id.item_order_remark_ll)
        LinearLayout orderRemark_LL;
        @BindView(R.id.item_order_remark_tv)
        TextView orderRemark_TV;
        @BindView(R.id.item_order_cancel_tv)
        TextView orderCancel_TV;
        @BindView(R.id.item_order_review_tv)
        TextView orderReview_TV;
        @BindView(R.id.item_btn3)
        TextView itemBtn3;
        /**
         * These views live inside the payment popup. They are found once in the constructor and
         * refilled for each order when its pay action runs.
         */
        TextView orderNo;
        TextView orderAmount;
        CheckedTextView alipay;
        CheckedTextView wechat;
        TextView tv_cancel;
        TextView tv_sure;
        View emptyView;

        /**
         * One popup per holder. Because holders are recycled, it serves whichever order the holder
         * is currently bound to.
         */
        private PopupWindow popupWindow;

        public OrderListViewHolder(View view, Activity activity) {
            super(view);
            // Must run before setData, which reads every bound field.
            ButterKnife.bind(this, view);
            activity.getWindowManager();
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null root because the PopupWindow, not a parent view group, hosts
            // this view.
            View popupView = inflater.inflate(R.layout.lay_popup_pay_buttom, null);
            orderNo = (TextView) popupView.findViewById(R.id.order_no);
            orderAmount = (TextView) popupView.findViewById(R.id.order_amount);
            alipay = (CheckedTextView) popupView.findViewById(R.id.alipay);
            wechat = (CheckedTextView) popupView.findViewById(R.id.wechat);
            tv_cancel = (TextView) popupView.findViewById(R.id.tv_cancel);
            tv_sure = (TextView) popupView.findViewById(R.id.tv_sure);
            emptyView = (View) popupView.findViewById(R.id.emtpy);
            // Full-screen and focusable, so the popup covers the list and takes input while open.
            // Tapping emptyView dismisses it.
            popupWindow = new PopupWindow(popupView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
            popupWindow.setAnimationStyle(R.style.pop_anim_style);
            // The listener is set once here; it only dismisses the popup, so it does not depend on
            // which order is bound.
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }

        /**
         * Fills the row from list.get(position), so position must be inside the list. It sets
         * every visibility on each call, because a recycled row would otherwise keep the previous
         * order's shown or hidden parts.
         */
        public void setData(int position) {
            OrderBean orderBean = list.get(position);
            orderNo_TV.setText(orderBean.getCode());
            // The supplier and stall rows collapse with GONE when the name is null or empty, so no
            // blank labelled row shows.
            if (!TextUtils.isEmpty(orderBean.getSupplierName())) {
                orderSupplier_LL.setVisibility(View.VISIBLE);
                orderSupplier_TV.setText(orderBean.getSupplierName());
            } else {
                orderSupplier_LL.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(orderBean.getStallName())) {
                orderStore_LL.setVisibility(View.VISIBLE);
                orderStore_TV.setText(orderBean.getStallName());
            } else {
                orderStore_LL.setVisibility(View.GONE);
            }
            // Prefixes the yuan sign to the amount as formatted by StringUtil.formatMoney.
            orderPrice_TV.setText("¥ " + StringUtil.formatMoney(orderBean.getAmount()));
            orderStatus_TV.setText(orderBean.getStatusDesc());
            orderCreateDate_TV.setText(orderBean.getOrderTime());
            // The remark text is set only when there is one; otherwise its whole row is hidden.
            if (!TextUtils.isEmpty(orderBean.getOrderRemark())) {
                orderRemark_TV.setText(orderBean.getOrderRemark());
                orderRemark_LL.setVisibility(View.VISIBLE);
            } else {
                orderRemark_LL.setVisibility(View.GONE);
            }
            // The boxes and arrival rows stay hidden in every case. The three buttons start hidden
            // and then show only for non-null operations below.
            orderBoxes_LL.setVisibility(View.GONE);
            orderArrival_LL.setVisibility(View.GONE);
            orderCancel_TV.setVisibility(View.GONE);
            orderReview_TV.setVisibility(View.GONE);
            itemBtn3.setVisibility(View.GONE);

            // operation drives orderReview_TV, operation1 drives orderCancel_TV and operation2
            // drives itemBtn3. Each button's label is its operation's name.
            if (orderBean.getOperation() != null) {
                orderReview_TV.setVisibility(View.VISIBLE);
                orderReview_TV.setText(orderBean.getOperation().getName());
            }
            if (orderBean.getOperation1() != null) {
                orderCancel_TV.setVisibility(View.VISIBLE);
                orderCancel_TV.setText(orderBean.getOperation1().getName());
            }
            if (orderBean.getOperation2() != null) {
                itemBtn3.setVisibility(View.VISIBLE);
                itemBtn3.setText(orderBean.getOperation2().getName());
            }

            // Maps the status code to an index that only picks the text color. For example, "3"
            // gives 1 and red, while "4" gives 4 and green; an unlisted code such as "7" keeps -1
            // and falls to the red default. getStatus() must not be null, since switching on a
            // null String throws NullPointerException.
            int index = -1;
            switch (orderBean.getStatus()) {
                case "1":
                    index = 0;
                    break;
                case "2":
                    index = 3;
                    break;
                case "3":
                    index = 1;
                    break;
                case "4":
                    index = 4;
                    break;
                case "5":
                    index = 5;
                    break;
                case "6":
                    index = 2;
                    break;
                case "8":
                    index = 6;
                    break;
            }
            switch (index) {
                case 0:
                case 1:
                case 2:
                    //红色
                    orderStatus_TV.setTextColor(Color.parseColor("#DD4D4E"));
                    break;
                case 6:
                case 4:
                case 5:
                case 3:
                    //绿色
                    orderStatus_TV.setTextColor(Color.parseColor("#39D8CD"));
                    break;
                default:
                    //红色
                    orderStatus_TV.setTextColor(Color.parseColor("#DD4D4E"));
                    break;
            }
            // Tapping the row opens the detail screen. An empty order type is passed as null
            // rather than as an empty string.
            itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", orderBean.getId());
                bundle.putString("orderType", TextUtils.isEmpty(orderBean.getOrderType()) ? null : orderBean.getOrderType());
                PageUtils.openActivity(mAc, OrderDetailActivity.class, bundle);
            });


            // Listeners are set anew on every bind so that they capture this row's orderBean
            // instead of one from an earlier bind. The null check means a click does nothing for
            // an order without operation1.
            orderCancel_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderBean.getOperation1() != null) {
                        // The same four extras go to whichever screen opens. The branches that
                        // post events ignore the intent.
                        Intent intent = new Intent();
                        intent.putExtra("customerId", orderBean.customerId);
                        intent.putExtra("stallId", orderBean.stallId);
                        intent.putExtra("orderId", orderBean.getId());
                        intent.putExtra("orderRemark", orderBean.getOrderRemark());
                        int i = -1;
                        // The operation's url picks the action. An unknown url leaves i at -1, so
                        // no case matches and the click does nothing. A null url throws
                        // NullPointerException in this switch.
                        switch (orderBean.getOperation1().getUrl()) {
                            case "cancel":
                                i = 0;
                                break;
                            case "cancelApply":
                                i = 1;
                                break;
                            case "apply":
                                i = 2;
                                break;
                            case "edit":
                                i = 3;
                                break;
                            case "cancelPayment":
                                i = 5;
                                break;
                        }
                        switch (i) {
                            case 0:
                                EventBus.getDefault().post(new OrderEvent(orderBean.getId(),"cancel"));
                                break;
                            case 1:
                                EventBus.getDefault().post(new OrderEvent(orderBean.getId(),"cancelApply"));
                                break;
                            case 2:
                                // apply opens the review screen and edit opens the modify screen,
                                // both carrying customerId, stallId, orderId and orderRemark.
                                PageUtils.openActivity(mAc, OrderReviewActivity.class, intent);
                                break;
                            case 3:
                                PageUtils.openActivity(mAc, OrderModifyActivity.class, intent);
                                break;
                            case 5:
                                // cancelPayment also carries the order type, unlike the plain
                                // cancel and cancelApply events.
                                EventBus.getDefault().post(new OrderPayEvent(orderBean.getId(), "cancelPayment", orderBean.getOrderType()));
                                break;
                        }
                    }
                }
            });

            orderReview_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderBean.getOperation() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("customerId", orderBean.customerId);
                        intent.putExtra("stallId", orderBean.stallId);
                        intent.putExtra("orderId", orderBean.getId());
                        intent.putExtra("orderRemark", orderBean.getOrderRemark());
                        int i = -1;
                        // Same dispatch as the cancel button, plus "pay" (i = 6), which opens the
                        // payment popup for this order.
                        switch (orderBean.getOperation().getUrl()) {
                            case "cancel":
                                i = 0;
                                break;
                            case "cancelApply":
                                i = 1;
                                break;
                            case "apply":
                                i = 2;
                                break;
                            case "edit":
                                i = 3;
                                break;
                            case "cancelPayment":
                                i = 5;
                                break;
                            case "pay":
                                i = 6;
                                break;
                        }
                        switch (i) {
                            case 0:
                                EventBus.getDefault().post(new OrderEvent(orderBean.getId(),"cancel"));
                                break;
                            case 1:
                                EventBus.getDefault().post(new OrderEvent(orderBean.getId(),"cancelApply"));
                                break;
                            case 2:
                                PageUtils.openActivity(mAc, OrderReviewActivity.class, intent);
                                break;
                            case 3:
                                PageUtils.openActivity(mAc, OrderModifyActivity.class, intent);
                                break;
                            case 5:
                                EventBus.getDefault().post(new OrderPayEvent(orderBean.getId(), "cancelPayment", orderBean.getOrderType()));
                                break;
                            case 6:
                                popupWindow.showAtLocation(orderReview_TV, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                // Refills the popup's labels with this order's code and formatted
                                // total before the user picks a payment method.
                                orderNo.setText("订单编号：" + orderBean.getCode());
                                orderAmount.setText("下单总价：" + StringUtil.formatMoney(orderBean.getAmount()));
                                popupWindow.showAsDropDown(orderReview_TV);

                                // The payment handlers are reset each time the popup opens. After
                                // any tap, at most one of alipay and wechat is checked.
                                alipay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alipay.setChecked(true);
                                        wechat.setChecked(false);
                                    }
                                });
                                wechat.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        wechat.setChecked(true);
                                        alipay.setChecked(false);
                                    }
                                });
                                tv_cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popupWindow.dismiss();
                                    }
                                });
                                // The confirm handler is reassigned on every pay click, so it
                                // always uses the order whose pay button opened the popup.
                                tv_sure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Dismisses first, then acts on the choice. If wechat is
                                        // checked it launches the mini program; in any other case,
                                        // including when neither option is checked, it takes the
                                        // else branch.
                                        popupWindow.dismiss();
                                        if (wechat.isChecked()) {
                                            // The merchant code read under key "code" goes into
                                            // the mini program path with the order id and type.
                                            // For id 12 the path ends in "&id=12&orderType="
                                            // followed by the type, and a null type is appended as
                                            // the text null.
                                            String code = SharedPrefsUtil.getValue(mAc, "code", "");
                                            IWXAPI api = WXAPIFactory.createWXAPI(mAc, "YOUR_WECHAT_APP_ID");
                                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                            req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                                            req.path = "pages/index/orderDetail?merchantCode=" + code + "&id=" + orderBean.getId() + "&orderType=" + orderBean.getOrderType();                  ////拉起小程序页面的可带参路径
                                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                            api.sendReq(req);
                                        } else {
                                            // Posts two events for one payment request: an
                                            // OrderEvent with id, type and "payApply", and an
                                            // OrderPayEvent with id, "payApply" and type, in that
                                            // different argument order.
                                            EventBus.getDefault().post(new OrderEvent(orderBean.getId(),orderBean.getOrderType(),"payApply"));
                                            EventBus.getDefault().post(new OrderPayEvent(orderBean.getId(), "payApply", orderBean.getOrderType()));

                                        }
                                    }
                                });
                                break;
                        }
                    }
                }
            });

            // The third button dispatches like the cancel button and has no pay case, so a "pay"
            // url here leaves i at -1 and does nothing.
            itemBtn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderBean.getOperation2() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("customerId", orderBean.customerId);
                        intent.putExtra("stallId", orderBean.stallId);
                        intent.putExtra("orderId", orderBean.getId());
                        intent.putExtra("orderRemark", orderBean.getOrderRemark());
                        int i = -1;
                        switch (orderBean.getOperation2().getUrl()) {
                            case "cancel":
                                i = 0;
                                break;
                            case "cancelApply":
                                i = 1;
                                break;
                            case "apply":
                                i = 2;
                                break;
                            case "edit":
                                i = 3;
                                break;
                            case "cancelPayment":
                                i = 5;
                                break;
                        }
                        switch (i) {
                            case 0:
                                EventBus.getDefault().post(new OrderEvent(orderBean.getId(),"cancel"));
                                break;
                            case 1:
                                EventBus.getDefault().post(new OrderEvent(orderBean.getId(),"cancelApply"));
                                break;
                            case 2:
                                PageUtils.openActivity(mAc, OrderReviewActivity.class, intent);
                                break;
                            case 3:
                                PageUtils.openActivity(mAc, OrderModifyActivity.class, intent);
                                break;
                            case 5:
                                EventBus.getDefault().post(new OrderPayEvent(orderBean.getId(), "cancelPayment", orderBean.getOrderType()));
                                break;
                        }
                    }
                }
            });


        }
    }
}
