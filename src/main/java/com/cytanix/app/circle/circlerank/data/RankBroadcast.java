/*
 * Loads a broadcast rank entry: the shared fields come from the parent, and for tag 0 the content
 * is read and a readable record is appended to the current account's rankmsg text file.
 */
package com.cytanix.app.circle.circlerank.data;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class RankBroadcast extends RankEntry {

	public String content;

	@Override
	public void load(int tag, CytanixMap map) {
		super.load(tag, map);
		type = tag;

		// Other tags leave content null and log nothing.
		if (tag == 0) {
			content = map.getString(-32764);
			FileUtil.writeTxtFile(BaseApp.getApplication().getAccountCode(), "rankmsg",
					"接收到广播过来的主项消息=》\nlogtime:" + DateUtil.getStrDate(System.currentTimeMillis())
							+ "\ntype:主项 " + type + "\nstatus:" + status + "\nclazz:100" + "\nmaincode:"
							+ rawTime + "\ncycle:" + cycle + "\ncreateCode:" + createCode + "\ncontent:"
							+ content + "\nsendId:" + sendId + "\ntime:" + timeMillis
							+ "\n===============================");
		}
	}

}
