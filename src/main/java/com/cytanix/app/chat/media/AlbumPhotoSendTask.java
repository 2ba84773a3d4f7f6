/*
 * Background task that sends every album item in the result list as a photo message, each stamped
 * with the current chat's msgId and time from the owning helper.
 */
package com.cytanix.app.chat.media;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;

import java.util.ArrayList;

class AlbumPhotoSendTask implements Runnable {
	final MediaMessageHelper owner;
	final ArrayList result;
	
	
	AlbumPhotoSendTask(MediaMessageHelper owner, ArrayList result) {
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public void run() {
		// A null list sends nothing. Each element must be an AlbumLabels, or the cast throws and
		// later items are not sent.
		if (result != null) {
			int size = result.size();
			for (int index = 0; index < size; index++) {
				ChatContext chatBody = owner.getChatController();
				new MessageSender().sendPhoto((AlbumLabels)result.get(index), chatBody.getChatParam().msgId, chatBody.getChatParam().time);
			}
		}
	}
}
