/*
 * Decodes the sign-in query reply into the result screen's employeeIds. Each byte block under key
 * 688 is cut into 16-byte AttendanceRecords, and the rewardId of each record is appended. The
 * count text and the adapter are then refreshed, while error replies do nothing.
 */
package com.cytanix.app.circle.circlework.query;

import cn.cytanix.nemo.logic.request.AttendanceRecord;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class SignQueryCallback extends EngineCallback {
	
	final CircleWorkSearchSignResultActivity activity;
	
	SignQueryCallback(CircleWorkSearchSignResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap param) {
		switch (errorCode) {
		case 0:
			activity.toast("查询成功");
			
			ArrayList<byte[]> attendanceList = param.getList_ByteArray(688);
			if (attendanceList != null) {
				for (byte[] attendanceInfo : attendanceList) {
					// each block holds 16-byte records
					int size = attendanceInfo.length / 16;
					
					// Bytes past the last full 16 are skipped, so a 40-byte block yields two
					// records.
					for (int i = 0; i < size; ++i) {
						byte[] record = new byte[16];
						System.arraycopy(attendanceInfo, i * 16, record, 0, record.length);
						
						AttendanceRecord request = new AttendanceRecord();
						request.setData(record);
						// The ids are appended rather than replaced, so earlier entries stay in
						// the list and in the count.
						activity.employeeIds.add(request.rewardId);
					}
				}
				
				activity.numView.setText("共" + activity.employeeIds.size() + "人");
				activity.adapter.refresh();
			}
			
			break;

		default:
			break;
		}
	}
}
