/*
 * Background thread that encodes the chosen headline bitmap twice, passing 256 and then 512 as the
 * second argument of bmp2ByteArray. It submits both byte arrays, with the fragment's entity code
 * and type, through the fragment; the reply goes to WorkBackIconCallback.
 */
package com.cytanix.app.circle.circlework;

import android.graphics.Bitmap;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

/**	上传头条图片的线程 */
class HeadLineUploadThread extends Thread {

	final CircleWorkHeadLineFragment fragment;
	final Bitmap bitmap;


	HeadLineUploadThread(CircleWorkHeadLineFragment fragment, Bitmap bitmap) {
		super();
		this.fragment = fragment;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		CytanixMap data = new CytanixMap();
		data.put(264, DataUtil.bmp2ByteArray(bitmap, 256));
		data.put(-32761, DataUtil.bmp2ByteArray(bitmap, 512));
		data.put(5, fragment.entityCode);

		data.put(640, fragment.type); // 团队类型
		fragment.submit(1, InsInfo.INFO_WORKPAPER_SET, data, new WorkBackIconCallback(this));

	}

}
