/*
 * Holds a dish post: parse reads the dish code from the nested map under key 650 and converts it
 * with CodeUtil.getRealFishCode. It then builds the display text from the name the app's info
 * loader returns for the converted code.
 */
package com.cytanix.app.circle.circletide.model2;

import android.content.Context;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.detail.item.ShareCupboardItem;
import com.cytanix.app.circle.circletide.detail.item.ShareItem;
import com.cytanix.app.circle.circletide.layout.CupboardShareLayout;
import com.cytanix.app.circle.circletide.layout.ShareViewFactory;

import java.io.Serializable;

/**
 * 送菜动态模型
 */
public class CupboardTide extends TideContent implements Serializable {

	private static final long serialVersionUID = 4861086111482393212L;

	/** 菜品码 **/
	public int dishCode;

	@Override
	public void parse(CytanixMap content) {
		CytanixMap data = content.getCytanixMap(650);
		dishCode = (int) data.getLong(820);
		// The name lookup uses the converted code, not dishCode itself; calling toString on the
		// result means getName must not return null here.
		long fishCode = CodeUtil.getRealFishCode(dishCode);
		text2 = "嘿嘿，今天运气倍好，又获得一道菜品：“" + CytanixApp.getInfoLoader().getName(fishCode).toString() + "”。";
	}

	@Override
	protected ShareItem createBlock(Context context, TideReplyCallback callback) {
		return new ShareCupboardItem(context, this, callback);
	}
	
	@Override
	public ShareViewFactory createLayout(Context context, TideReplyCallback callback) {
		return new CupboardShareLayout(context, callback);
	}

}
