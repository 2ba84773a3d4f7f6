/*
 * Receives the reply to the request built in CricleWorkAdapter.submitCompanyInvite and writes an
 * agreement sentence into the given TextView. The sentence names the group and, when the reply
 * holds a nested map under key 718, the task title from its key 256.
 */
package com.cytanix.app.letter.message;

import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GroupJoinCallback extends EngineCallback {

	final CricleWorkAdapter adapter;
	final TextView textView;
	final CytanixString groupName;
	
	GroupJoinCallback(CricleWorkAdapter adapter, TextView view, CytanixString name) {
		super();
		this.adapter = adapter;
		this.textView = view;
		this.groupName = name;
	}
	
	@Override
	public void callbackProcess(int returnCode, CytanixMap argument) {
		// A failure code or a null argument leaves the view unchanged, so it keeps its earlier
		// text.
		if (returnCode == 0 && argument != null) {
			CytanixMap maps = argument.getCytanixMap(718);
			if (maps != null) {
				String task_name = maps.getString(256);
				textView.setText("同意您领取任务 “" + task_name + "” 并且加入 “" + groupName + "”群");
			} else {
				textView.setText("同意您领取任务并且加入 “" + groupName + "”群");
			}
		}
	}

}
