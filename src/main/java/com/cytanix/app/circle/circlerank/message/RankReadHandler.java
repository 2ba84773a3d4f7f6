/*
 * Handles read updates for rank items. An update addressed to no room marks the flag item at the
 * given index of the cached entry as selected, and a refresh follows. Updates with a non-zero
 * roomKey return null, so onWorkDone skips the refresh.
 */
package com.cytanix.app.circle.circlerank.message;

import android.os.Bundle;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.chat.message.ChatDataBuilder;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.impl.BaseRankHandler;

public class RankReadHandler extends BaseRankHandler {
	
	@Override
	protected Object doWork(int messageFlag, Object values, Bundle data) {
		return markRead((CytanixMap) values);
	}
	
	@Override
	protected void onWorkDone(int messageFlag, Object values, Bundle data, Object result) {
		if (result instanceof Boolean) {
			refresh();
		}
	}
	
	private Boolean markRead(CytanixMap client) {
		ChatBaseData chat = ChatDataBuilder.buildUpdateData(client);
		
        if (chat.roomKey != 0) {
        	return null;
        } else {
            RankEntry rank = (RankEntry) items.get(chat.itemKey);
            if (rank != null) {
                CytanixMap readInfo = client.getCytanixMap(-30456);
                // An index at or beyond flagItems.size() is ignored. true is still returned, as it
                // is when no entry is cached for itemKey, so the view refreshes.
                int lable = (int) readInfo.getLong(706);
                if (rank.flagItems.size() > lable) {
                    rank.flagItems.get(lable).selected = true;
                }
            }
            return true;
        }
	}
}
