/*
 * Keeps the adapter dialog's selectedIds in step with one row's check box: checking adds the row's
 * contact code, and unchecking removes it.
 */
package com.cytanix.app.circle;

import android.widget.CompoundButton;

class RankCheckListener implements CompoundButton.OnCheckedChangeListener{

	private long contactCode;
	final PersonListAdapter host;

	public RankCheckListener(PersonListAdapter host, long code) {
		super();
		this.host = host;
		this.contactCode = code;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The contains checks keep a code from being added twice or removed when it was never
		// there.
		if (isChecked && !host.dialog.selectedIds.contains(contactCode)) {
			// 添加
			host.dialog.selectedIds.add(Long.valueOf(contactCode));
		} else if (!isChecked && host.dialog.selectedIds.contains(contactCode)) {
			host.dialog.selectedIds.remove(Long.valueOf(contactCode));
		}
	}

}
