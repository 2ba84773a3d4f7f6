/*
 * On a tap in the fish list, closes the list dialog, copies the entry's minimum and maximum gram
 * counts onto the dialog, and opens the gram input for the entry's code, entity code and name.
 */
package com.cytanix.app.chat.dialog;

import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class FishCanonItemClickListener implements AdapterView.OnItemClickListener {
	
	final FishCanonDialog owner;
	
	FishCanonItemClickListener(FishCanonDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (owner.adapter != null) {
			CytanixMap item = owner.adapter.getMap(position);
			if (null != item) {
				owner.dismiss();
				long code = item.getLong(48);
				long entityCode = item.getLong(55);
				String name = item.getString(256);
				// 最小赠送鱼克数
				owner.defaultGrams = (int) item.getLong(698);
				// 鱼克最大量：659
				owner.grams = (int) item.getLong(659);

				// With no minimum in the entry, extra info is requested for the code; the gram
				// input opens at once without waiting for it.
				if (owner.defaultGrams == 0) {
					owner.requestCannonInfo(code);
				}

				owner.showGramInput(code, entityCode, name);
			}
		}
	}
}
