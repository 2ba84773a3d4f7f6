/*
 * Receives search keywords for the employee fragment; the shown body only checks whether the
 * keyword is empty and acts on neither case.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.text.TextUtils;

import com.cytanix.app.friend.SearchListener;

class NameResultListener implements SearchListener {
	
	final CircleWorkEmployeeFragment fragment;

	NameResultListener(CircleWorkEmployeeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFilter(String keyword) {
		if (TextUtils.isEmpty(keyword)) {
		}
	}
}
