/*
 * Holds one billing record as six string fields so it can travel between Android components in a
 * Parcel. The Parcel constructor reads the fields in the same order writeToParcel writes them, and
 * CREATOR connects the two. Amounts stay as strings here; BillingActivity parses them into
 * BigDecimal when it totals the list.
 */
package com.syrevel.dhbyd.activitis.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BillingData implements Parcelable{

	private String CUS_NO;
	private String TRAN_DATE;
	private String AMOUNT;
	private String TRAN_TYPE;
	private String AMTN_RCV;
	private String AMTN_CUT;


	public String getCUS_NO() {
		return CUS_NO;
	}

	public void setCUS_NO(String CUS_NO) {
		this.CUS_NO = CUS_NO;
	}

	public String getTRAN_DATE() {
		return TRAN_DATE;
	}

	public void setTRAN_DATE(String TRAN_DATE) {
		this.TRAN_DATE = TRAN_DATE;
	}

	public String getAMOUNT() {
		return AMOUNT;
	}

	public void setAMOUNT(String AMOUNT) {
		this.AMOUNT = AMOUNT;
	}

	public String getTRAN_TYPE() {
		return TRAN_TYPE;
	}

	public void setTRAN_TYPE(String TRAN_TYPE) {
		this.TRAN_TYPE = TRAN_TYPE;
	}

	public String getAMTN_RCV() {
		return AMTN_RCV;
	}

	public void setAMTN_RCV(String AMTN_RCV) {
		this.AMTN_RCV = AMTN_RCV;
	}

	public String getAMTN_CUT() {
		return AMTN_CUT;
	}

	public void setAMTN_CUT(String AMTN_CUT) {
		this.AMTN_CUT = AMTN_CUT;
	}

	/**
	 * Reads the six strings in the order writeToParcel writes them. Reordering either side without
	 * the other would put each value into the wrong field.
	 */
	public BillingData(Parcel in){
       CUS_NO=in.readString();
       TRAN_DATE=in.readString();
			 AMOUNT=in.readString();
			 TRAN_TYPE=in.readString();
			 AMTN_RCV=in.readString();
			 AMTN_CUT=in.readString();
  }

	@Override
	public int describeContents() {
		// Returns 0 because the record holds only strings and carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(CUS_NO);
		dest.writeString(TRAN_DATE);
		dest.writeString(AMOUNT);
		dest.writeString(TRAN_TYPE);
		dest.writeString(AMTN_RCV);
		dest.writeString(AMTN_CUT);

	}


//	完成 Parcelable的 CREATOR
	public static final Creator<BillingData> CREATOR=new Creator<BillingData>() {
		@Override
		public BillingData createFromParcel(Parcel source) {
			// Delegates to the Parcel constructor, which fixes the read order.
			return new BillingData(source);
		}

		@Override
		public BillingData[] newArray(int size) {
			// Supplies the typed array Android fills when unparcelling several records; every slot
			// starts as null.
			return new BillingData[size];
		}
	};
}
