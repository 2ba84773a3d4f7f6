/*
 * A link span in a message. On a click it takes the URL at its index, normalizes it with
 * ChatMessageHelper and opens it in CytanixWebActivity with ChatUrlWebModel, using the application
 * context.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.chat.ChatUrlWebModel;
import com.cytanix.app.widgets.webview.CytanixWebActivity;

import java.util.ArrayList;

final class LinkClickSpan extends IndexedClickSpan {
    final ArrayList urls;

    LinkClickSpan(int i, ArrayList arraylist) {
        super(i);
        urls = arraylist;
    }

    @Override
    public void onItemClick(int intdex) {
        // A null list, an index past the end or an empty URL leaves the click with no effect.
        if (urls != null && urls.size() > intdex) {
            String url = (String) urls.get(intdex);
            if (DataUtil.isNotEmpty(url)){
            	url = ChatMessageHelper.normalizeUrl(url);
            	//普通链接
            	CytanixWebActivity.launchWithModel(BaseApp.getApplication().getApplicationContext(), ChatUrlWebModel.class, url, null);
            }
        }
    }
}
