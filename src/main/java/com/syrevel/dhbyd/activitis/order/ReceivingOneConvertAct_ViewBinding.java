/*
 * Connects the activity's view fields to layout views by id and sends taps on the confirm button
 * to onSubmitClick. unbind reverses this by nulling those fields and removing the click listener.
 */
package com.syrevel.dhbyd.activitis.order;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

import www.linwg.org.lib.LCardView;

public class ReceivingOneConvertAct_ViewBinding implements Unbinder {
  private ReceivingOneConvertAct target;

  /**
   * Kept so that unbind can remove the click listener from the confirm button.
   */
  private View view7f08051a;

  public ReceivingOneConvertAct_ViewBinding(ReceivingOneConvertAct target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingOneConvertAct_ViewBinding(final ReceivingOneConvertAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.split_confirm_btn, "field 'splitConfirmBtn' and method 'onSubmitClick'");
    target.splitConfirmBtn = Utils.castView(view, R.id.split_confirm_btn, "field 'splitConfirmBtn'", Button.class);
    view7f08051a = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClick();
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.tvReceivingCount = Utils.findRequiredViewAsType(source, R.id.tv_receiving_count, "field 'tvReceivingCount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReceivingPrice = Utils.findRequiredViewAsType(source, R.id.tv_receiving_price, "field 'tvReceivingPrice'", TextView.class);
    target.materialSplitSubmitSupplierView = Utils.findRequiredViewAsType(source, R.id.material_split_submit_supplier_view, "field 'materialSplitSubmitSupplierView'", LCardView.class);
    target.materialsRcv = Utils.findRequiredViewAsType(source, R.id.materials_rcv, "field 'materialsRcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReceivingOneConvertAct target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splitConfirmBtn = null;
    target.bottomLayout = null;
    target.tvReceivingCount = null;
    target.tvName = null;
    target.tvReceivingPrice = null;
    target.materialSplitSubmitSupplierView = null;
    target.materialsRcv = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    view7f08051a.setOnClickListener(null);
    view7f08051a = null;
  }
}
