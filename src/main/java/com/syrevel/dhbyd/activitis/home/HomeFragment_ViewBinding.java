/*
 * Connects a HomeFragment to its inflated view. The constructor looks up each required view by id
 * and stores it in the matching fragment field, then wires both "more" views to the fragment's
 * onClick through a debouncing listener. unbind reverses this by clearing the fields and
 * listeners, and it can be called only once.
 */
package com.syrevel.dhbyd.activitis.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.widget.MyAdGallery;

import www.linwg.org.lib.LCardView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held only so unbind can remove the click listener from these two views.
   */
  private View view7f08017f;

  private View view7f080176;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.adgallery = Utils.findRequiredViewAsType(source, R.id.adgallery, "field 'adgallery'", MyAdGallery.class);
    target.ovalLayout = Utils.findRequiredViewAsType(source, R.id.ovalLayout, "field 'ovalLayout'", LinearLayout.class);
    target.homeMenu_RCV = Utils.findRequiredViewAsType(source, R.id.fm_home_menu_rcv, "field 'homeMenu_RCV'", RecyclerView.class);
    target.homeMessage_RCV = Utils.findRequiredViewAsType(source, R.id.fm_home_message_rcv, "field 'homeMessage_RCV'", RecyclerView.class);
    target.orderStatusRCV = Utils.findRequiredViewAsType(source, R.id.fm_home_order_status_rcv, "field 'orderStatusRCV'", RecyclerView.class);
    target.homeOrderLL = Utils.findRequiredViewAsType(source, R.id.fm_home_order_ll, "field 'homeOrderLL'", RelativeLayout.class);
    target.deliveryOrderStatusRCV = Utils.findRequiredViewAsType(source, R.id.fm_home_delivery_order_status_rcv, "field 'deliveryOrderStatusRCV'", RecyclerView.class);
    target.homeDeliveryOrderLL = Utils.findRequiredViewAsType(source, R.id.fm_home_delivery_order_ll, "field 'homeDeliveryOrderLL'", RelativeLayout.class);
    target.homeAllMenu_rl = Utils.findRequiredViewAsType(source, R.id.fm_home_all_menu_rl, "field 'homeAllMenu_rl'", RelativeLayout.class);
    target.homeMessageCard = Utils.findRequiredViewAsType(source, R.id.fm_home_message_card, "field 'homeMessageCard'", LCardView.class);
    view = Utils.findRequiredView(source, R.id.fm_home_order_more_tv, "method 'onClick'");
    view7f08017f = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_home_delivery_order_more_tv, "method 'onClick'");
    view7f080176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adgallery = null;
    target.ovalLayout = null;
    target.homeMenu_RCV = null;
    target.homeMessage_RCV = null;
    target.orderStatusRCV = null;
    target.homeOrderLL = null;
    target.deliveryOrderStatusRCV = null;
    target.homeDeliveryOrderLL = null;
    target.homeAllMenu_rl = null;
    target.homeMessageCard = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes, which capture target.
    view7f08017f.setOnClickListener(null);
    view7f08017f = null;
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
  }
}
