/*
 * Serializable type record with a static lookup from a type code to a drawable resource id.
 */
package com.cytanix.app.circle.circlework.icon;

import com.cytanix.heshan.jingwu.app.R;

import java.io.Serializable;

public class TypeInfo extends BaseInfo implements Serializable {

	private static final long serialVersionUID = -2075497021277997215L;

	public long code;
	
	/**
	 * The default of 1 makes a new TypeInfo map to the first icon in getTypeIcon.
	 */
	public int typeCode = 1;
	
	public int level;
	
	public int sort;
	
	public static int getTypeIcon(int typeCode) { 
		switch (typeCode) {
		case 1:// 个人
			return R.drawable.ic_circlework_person_type;
		case 2:// 企业
			return R.drawable.ic_circlework_company_type;
		case 3:// 公益
			return R.drawable.ic_circlework_commonweal_type;
		case 4:// 共青团
			return R.drawable.ic_circlework_communist_youth_type;
		case 5:// 工会
			return R.drawable.ic_circlework_union_type;
		case 6:// 公安
			return R.drawable.ic_circlework_police;
		case 7:// 党委
			return R.drawable.ic_circlework_party_committee_type;
		// Codes outside 1 to 7 give 0, which is not a drawable resource id, so callers need to
		// check for it.
		default:
			return 0;
		}
	}
}
