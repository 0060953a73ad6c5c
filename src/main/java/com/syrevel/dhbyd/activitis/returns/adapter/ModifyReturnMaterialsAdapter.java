/*
 * Shows return-material rows in a RecyclerView and lets the user set each row's return count with
 * minus and plus buttons or by typing it in a dialog. Every edit writes the count straight into
 * the ReturnMaterialsBean passed through setList and then rebinds all rows with
 * notifyDataSetChanged, so the list passed in is itself the edited state. The upper bound of a
 * count is the received count of the unit set currently chosen by isUsually, found by
 * receiveLimit. Tapping the unit label flips that choice when a second unit exists. The dialog
 * keeps its working value in the adapter-wide num field.
 */
package com.syrevel.dhbyd.activitis.returns.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.returns.model.ReturnMaterialsBean;
import com.syrevel.dhbyd.utils.NumberUtils;
import com.syrevel.dhbyd.widget.CenterAlterDialog;

import java.util.ArrayList;
import java.util.List;

public class ModifyReturnMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Row data. setList replaces it with the caller's list without copying, and getItemCount
	 * treats null as zero rows.
	 */
	List<ReturnMaterialsBean> list = new ArrayList<>();
	Activity mAc;
	String type= "1";

	/**
	 * Working count of the open edit dialog, shared by all of its buttons; it is overwritten each
	 * time a dialog opens.
	 */
	float num=0;

	public ModifyReturnMaterialsAdapter(Activity mAc) {
		this.mAc = mAc;

	}

	public void setList(List<ReturnMaterialsBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

    public void setType(String type) {
        this.type = type;
    }

    @Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mAc).inflate(R.layout.item_modify_return_material, parent, false);
		return new HomeMenuHolder(view, mAc);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		HomeMenuHolder homeMenuHolder = (HomeMenuHolder) holder;
		homeMenuHolder.setData(position);
	}

	@Override
	public int getItemCount() {
		return list != null ? list.size() : 0;
	}

	class HomeMenuHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.item_modify_returns_material_order_no_tv)
		TextView materialOrderNo_TV;
		@BindView(R.id.item_modify_returns_material_name_tv)
		TextView materialName_TV;
		@BindView(R.id.item_modify_returns_material_unit_price_tv)
		TextView materialUnitPrice_TV;
		@BindView(R.id.item_modify_returns_material_receipt_num_tv)
		TextView materialReceiptNum_TV;
		@BindView(R.id.item_modify_returns_material_receipt_date_tv)
		TextView materialReceiptDate_TV;
		@BindView(R.id.item_modify_returns_material_minus_tv)
		TextView minusTV;
		@BindView(R.id.item_modify_returns_material_plus_tv)
		TextView plusTV;
		@BindView(R.id.item_modify_returns_material_num_tv)
		TextView materialNum_tv;
		@BindView(R.id.item_count_unit)
		TextView itemCountUnit;

		/**
		 * Scratch value for the minus and plus handlers; each click reloads it from the bean
		 * before changing it.
		 */
		float count;

		public HomeMenuHolder(View view, Activity activity) {
			super(view);
			ButterKnife.bind(this, view);
			activity.getWindowManager();
		}

		/**
		 * Fills the row from list[position] and attaches fresh click listeners that capture this
		 * item, replacing those of whatever item the recycled holder showed before.
		 */
		public void setData(int position) {
			ReturnMaterialsBean item = list.get(position);
			// isUsually picks the second unit set (unit2, price2, receiveCount2). When the chosen
			// unit is empty, the price and received texts are shown without a unit.
			if(item.isUsually) {
				if (!TextUtils.isEmpty(item.getUnit2())) {
					itemCountUnit.setText(item.getUnit2());
					materialUnitPrice_TV.setText(item.getPrice2() + "/" + item.getUnit2());
					materialReceiptNum_TV.setText(item.getReceiveCount2() + item.getUnit2());
				} else {
					itemCountUnit.setText("");
					materialUnitPrice_TV.setText("" + item.getPrice2());
					materialReceiptNum_TV.setText("" + item.getReceiveCount2());
				}
			}else{
				if (!TextUtils.isEmpty(item.getUnit())) {
					itemCountUnit.setText(item.getUnit());
					materialUnitPrice_TV.setText(item.getPrice() + "/" + item.getUnit());
					materialReceiptNum_TV.setText(item.getReceiveCount() + item.getUnit());
				} else {
					itemCountUnit.setText("");
					materialUnitPrice_TV.setText("" + item.getPrice());
					materialReceiptNum_TV.setText("" + item.getReceiveCount());
				}
			}
			materialName_TV.setText(item.getMaterialName());
			materialReceiptDate_TV.setText(item.getReceiveTime());
			materialOrderNo_TV.setText(item.getOrderDeliveryCode());
			materialNum_tv.setText(""+item.getCount());
			// Grey when there is no second unit, blue otherwise. The colour matches whether
			// tapping the label does anything, as its handler below acts only when unit2 is
			// non-empty.
			if(TextUtils.isEmpty(item.getUnit2())){
				itemCountUnit.setTextColor(Color.parseColor("#999999"));
			}else {
				itemCountUnit.setTextColor(Color.parseColor("#0FC0FC"));
			}

			itemCountUnit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(!TextUtils.isEmpty(item.getUnit2())) {
						// The flip is stored on the bean, so later binds, receiveLimit and both
						// plus limits follow the new unit set. The texts are updated here
						// directly, without a rebind.
						item.isUsually = !item.isUsually;
						if (item.isUsually) {
							itemCountUnit.setText(item.getUnit2());
							materialUnitPrice_TV.setText(item.getPrice2() + "/" + item.getUnit2());
							materialReceiptNum_TV.setText(item.getReceiveCount2() + item.getUnit2());
							item.setUnit2(item.getUnit2());
						} else {
							itemCountUnit.setText(item.getUnit());
							materialUnitPrice_TV.setText(item.getPrice() + "/" + item.getUnit());
							materialReceiptNum_TV.setText(item.getReceiveCount() + item.getUnit());
							item.setUnit(item.getUnit());
						}
					}
				}
			});
			minusTV.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					count = item.getCount();
					// Steps down by one but never below zero: 3 becomes 2, while 0.5 becomes 0
					// rather than -0.5.
					if (count < 1) {
						count = 0;
					} else {
						count -= 1;
					}
					item.setCount(count);
					// The rebind redraws the count text from the bean.
					ModifyReturnMaterialsAdapter.this.notifyDataSetChanged();
				}
			});
			plusTV.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					count = item.getCount();
					float max = receiveLimit(item);
					// Already at or above the received limit, so nothing changes.
					if (count >= max) {
						return;
					}
					// The step is capped at the limit, so with a limit of 3 a count of 2.5 becomes
					// 3, not 3.5.
					count = Math.min(count + 1, max);
					item.setCount(count);
					ModifyReturnMaterialsAdapter.this.notifyDataSetChanged();
				}
			});
			materialNum_tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showEditCountDialog(item, item.getCount());
				}
			});
		}
	}

	/**
	 * Opens a dialog for typing the count of one material, seeded with its current count. Only
	 * confirm writes the value back to the bean; the dialog's own minus and plus change just the
	 * edit field and num.
	 */
	private void showEditCountDialog(ReturnMaterialsBean materialsBean, float num) {
		this.num = num;
		View view_dialog = LayoutInflater.from(mAc).inflate(R.layout.dialog_edit_count, null);
		CenterAlterDialog alertDialog = new CenterAlterDialog(mAc, "", view_dialog);
		alertDialog.show();
		TextView dialog_title_tv = (TextView) view_dialog.findViewById(R.id.dialog_title_tv);
		TextView dialog_cancel_tv = (TextView) view_dialog.findViewById(R.id.dialog_cancel_tv);
		TextView dialog_confirm_tv = (TextView) view_dialog.findViewById(R.id.dialog_confirm_tv);
		TextView dialog_minus_tv = (TextView) view_dialog.findViewById(R.id.dialog_minus_tv);
		TextView dialog_plus_tv = (TextView) view_dialog.findViewById(R.id.dialog_plus_tv);
		EditText dialog_num_tv = (EditText) view_dialog.findViewById(R.id.dialog_num_tv);
		dialog_title_tv.setText(materialsBean.getMaterialName());
		dialog_num_tv.setText(this.num + "");
		dialog_num_tv.setSelectAllOnFocus(true);
		dialog_cancel_tv.setOnClickListener(view -> {
			alertDialog.dismiss();
		});
		dialog_confirm_tv.setOnClickListener(view -> {
			// Empty text means zero. Text that is not a number leaves the dialog open and the bean
			// unchanged.
			if (!TextUtils.isEmpty(dialog_num_tv.getText().toString())) {
				try {
					this.num = Float.valueOf(dialog_num_tv.getText().toString());
				} catch (NumberFormatException e) {
					return;
				}
			} else {
				this.num = 0;
			}
			// A typed count above the received count is cut to it, as the plus buttons stop there.
			this.num = Math.min(this.num, receiveLimit(materialsBean));
			materialsBean.setCount(this.num);
			notifyDataSetChanged();
			alertDialog.dismiss();
		});
		dialog_minus_tv.setOnClickListener(view -> {
			// num is first refreshed through NumberUtils.readNum from the edit field, with the
			// last num passed along. It is then stepped down with the same floor at zero as the
			// row's minus button.
			this.num = NumberUtils.readNum(dialog_num_tv, this.num);
			if (this.num < 1) {
				this.num = 0;
			} else {
				this.num -= 1;
			}
			dialog_num_tv.setText(this.num + "");
		});
		dialog_plus_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same limit rule as the row's plus button, applied to the dialog value; the bean
				// itself changes only on confirm.
				ModifyReturnMaterialsAdapter.this.num = NumberUtils.readNum(dialog_num_tv, ModifyReturnMaterialsAdapter.this.num);
				float max = receiveLimit(materialsBean);
				if (ModifyReturnMaterialsAdapter.this.num >= max) {
					return;
				}
				ModifyReturnMaterialsAdapter.this.num = Math.min(ModifyReturnMaterialsAdapter.this.num + 1, max);
				dialog_num_tv.setText(ModifyReturnMaterialsAdapter.this.num + "");
			}
		});
		// On any dismiss, whether by confirm, cancel or otherwise, the soft keyboard is hidden.
		alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				InputMethodManager imm = (InputMethodManager) mAc.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mAc.getWindow().getDecorView().getWindowToken(), 0);
			}
		});
	}

	/**
	 * Upper bound for a count: receiveCount2 when isUsually is true, receiveCount otherwise,
	 * matching the unit set the row shows.
	 */
	private float receiveLimit(ReturnMaterialsBean bean) {
		return bean.isUsually ? bean.getReceiveCount2() : bean.getReceiveCount();
	}
}
