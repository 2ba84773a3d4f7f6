/*
 * Receives the profile lookup made before the nearby query and decodes the ExtendedProfileReply
 * bytes at key 50. When they belong to the requested entity, it refreshes the cached CytanixString
 * with the company mode, thumb name and nickname. On every path it then calls loadNearby with the
 * resolved company type.
 */
package com.cytanix.app.circle.circlework.commonweal;

import cn.cytanix.nemo.logic.request.ExtendedProfileReply;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class CircleWorkCommonwealLocationCallback extends EngineCallback {
	
	final CircleWorkCommonwealListActivity activity;
	final long entityCode;
	final CytanixString entityString;
	final double latitude;
	final double longitude;
	
	CircleWorkCommonwealLocationCallback(CircleWorkCommonwealListActivity activity, long entityCode, CytanixString entityString, double latitude, double longitude) {
		this.activity = activity;
		this.entityCode = entityCode;
		this.entityString = entityString;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap outMap) {
		// Stays 2 when the reply is missing, has no bytes, names another uid or has a blank
		// nickname; statusWord is not consulted.
		int companyType = 2;
		if (outMap != null) {
			byte[] extended = outMap.getByteArray(50);
			if (extended != null) {
				ExtendedProfileReply extendedProfileReply = new ExtendedProfileReply();
				extendedProfileReply.setData(extended);
				// The uid check keeps another entity's profile out of this cache entry.
				if (entityCode == extendedProfileReply.uid 
						&& extendedProfileReply.nickname != null && extendedProfileReply.nickname.trim().length() > 0) {
					// Company mode is the high nibble of typeH's low byte, so typeH 0x35 gives 3.
					int companyMode = (extendedProfileReply.typeH >> 4) & 0xF;
					String nameThumb = extendedProfileReply.signature;
					// 更新缓存
					entityString.companyType = companyMode;
					entityString.nameThumb = nameThumb;
					entityString.setContent(extendedProfileReply.nickname);
					companyType = entityString.companyType;
				}
			}
		}
		// Runs on every path so the list always loads, even when the profile could not be read.
		activity.loadNearby(latitude, longitude, companyType);
	}
}
