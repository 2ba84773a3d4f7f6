/*
 * Handles the surname engine response. For codes 0 and 65637 it appends the string from each
 * returned entry to a list it keeps. It then redraws the surname bitmap into the fragment's image
 * view and shows the fragment's base view. Any other code shows a failure toast that carries the
 * code.
 */
package com.cytanix.app.friend.picture.fragment;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class SurnameCallback extends EngineCallback {

	private ArrayList<String> surnames;
	
	final SurnameFragment surnameFragment;
	
	SurnameCallback(SurnameFragment fragment) {
		surnameFragment = fragment;
	}
	
	@Override
	public void callbackProcess(int what, CytanixMap data) {
		if (what == 0 || what == 65637) {
			if (data != null) {
				final ArrayList<CytanixMap> list = data.getList_CytanixMap(651);
				if (list != null && list.size() > 0) {
					
					// The list lives across callbacks, so a later response adds to the names
					// already drawn instead of replacing them.
					if (surnames == null) {
						surnames = new ArrayList<String>();
					}
					
					for (int i = 0; i < list.size(); i++) {
						String value = list.get(i).getString(18);
						surnames.add(value);
					}
					
					surnameFragment.bitmap = surnameFragment.surnameBitmapMaker.drawSurnames(surnames);
					// The image is set and the base view revealed only when drawing produced a
					// bitmap.
					if (surnameFragment.bitmap != null) {
						surnameFragment.contentView.setImageBitmap(surnameFragment.bitmap);
						if (!surnameFragment.baseView.isShown()) {
							surnameFragment.baseView.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		} else {
			ToastUtil.toast("获取姓氏失败", what);
		}
	}

}
