/*
 * Parses a rank entry that carries a QR image or QR details. Tag 1 reads a title plus the QR text,
 * name and image bytes from nested map 650, then writes the image to a file. Tag 21 reads a code,
 * a time and a title from that nested map instead. For every tag, a readable record is then
 * appended to the account's rankmsg log.
 */
package com.cytanix.app.circle.circlerank.data;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.MD5Util;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class RankQrEntry extends RankEntry {

	public String title;
	public byte[] qrBytes;
	public String qrText;
	public String qrName;
	public long qrCode;
	public long qrTime;
	public String qrPath;

	@Override
	public void load(int tag, CytanixMap map) {
		super.load(tag, map);
		// This reads the outer map again, because the reassignment inside super.load does not
		// reach this method.
		CytanixMap extra = map.getCytanixMap(650);
		type = tag;

		if (tag == 1) {
			title = map.getString(-32764);
			qrText = extra.getString(266);
			qrName = extra.getString(696);
			qrBytes = extra.getByteArray(264);
			// the QR image is stored under a name derived from its text
			qrPath = FilePath.getQRPath() + "-" + MD5Util.md5(qrText);
			// The same QR text gives the same path, so a repeated load overwrites one file.
			FileUtil.writeBytes(qrPath, qrBytes);
		} else if (tag == 21) {
			qrCode = extra.getLong(59);
			qrTime = extra.getLong(49);
			title = extra.getString(658);
		}

		// This runs for every tag and logs the title as content, which stays null for tags other
		// than 1 and 21.
		FileUtil.writeTxtFile(BaseApp.getApplication().getAccountCode(), "rankmsg",
				"接收到广播过来的主项消息=》\nlogtime:" + DateUtil.getStrDate(System.currentTimeMillis()) + "\n"
						+ "type:主项 " + type + "\nstatus:" + status + "\nclazz:100" + "\nmaincode:" + rawTime
						+ "\ncycle:" + cycle + "\ncreateCode:" + createCode + "\ncontent:" + title
						+ "\nsendId:" + sendId + "\ntime:" + timeMillis + "\n===============================");
	}

}
