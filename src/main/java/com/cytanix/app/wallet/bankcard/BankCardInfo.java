/*
 * Holds one bound bank card as a Serializable value, filled by fromMap from an engine response map
 * with fixed numeric keys. The detail fields come from a nested map and are filled only when that
 * map is present.
 */
package com.cytanix.app.wallet.bankcard;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.io.Serializable;

public class BankCardInfo implements Serializable {
	
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = 8276275657110461883L;
	
	public long accountId;
	public long cardId;
	
	public String ownerName;	// 银行卡拥有者名字
	public String cardNumber;	// 银行卡号	
	public long bindTime;		// 绑定时间
	
	/**
	 * Stays 0 on a new object until fromMap finds the nested detail map, then becomes 1.
	 */
	public long hasDetail;
	public long detailStatus; 	// 进度
	public String detailBankName; // 银行名
	public String detailBranch;   // 支行
	public String detailPhone;	// 预留手机号
	public String detailCity;	// 银行卡所属城市
	public String detailProvince; 	// 银行卡所属省份
	public String detailType; 	// 银行卡类型
	public String detailRemark;

	/**
	 * A null map changes nothing, and a missing detail map leaves the detail fields with their
	 * previous values.
	 */
	public void fromMap(CytanixMap info) {
		if (info != null) {
			this.accountId = info.getLong(5122);
			this.cardId = info.getLong(5123);
			this.ownerName = info.getString(5136);
			this.cardNumber = info.getString(5143);
			this.bindTime = info.getLong(5145);
			CytanixMap bindDetail = info.getCytanixMap(5168);
			if (bindDetail != null) {
				this.hasDetail = 1L;
				this.detailStatus = bindDetail.getLong(5176);
				this.detailBankName = bindDetail.getString(5175);
				this.detailBranch = bindDetail.getString(5169);
				this.detailPhone = bindDetail.getString(5170);
				this.detailCity = bindDetail.getString(5171);
				this.detailProvince = bindDetail.getString(5172);
				this.detailType = bindDetail.getString(5173);
				this.detailRemark = bindDetail.getString(5174);
			}
		}
	}

}
