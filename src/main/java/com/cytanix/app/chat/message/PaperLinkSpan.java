/*
 * Like LinkClickSpan, but the normalized URL goes to ChatMessageHelper.openMall. A null list, an
 * index out of range or an empty URL is ignored.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.DataUtil;

import java.util.ArrayList;

final class PaperLinkSpan extends IndexedClickSpan {
	final ArrayList urls;

	PaperLinkSpan(int adapterPosition, ArrayList array) {
		super(adapterPosition);
		this.urls = array;
	}

	@Override
	public void onItemClick(int position) {
		if (urls != null && urls.size() > position) {
			String url = (String) urls.get(position);
			if (DataUtil.isNotEmpty(url)) {
				url = ChatMessageHelper.normalizeUrl(url);
				ChatMessageHelper.openMall(url);
			}
		}
	}
}
