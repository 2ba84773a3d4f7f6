/*
 * Background task that sends every selected album item as a video message, tagged with the chat's
 * current msgId and time.
 */
package com.cytanix.app.chat.media;

import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;

import java.util.ArrayList;

class AlbumVideoSendTask implements Runnable {
	final MediaMessageHelper owner;
	final ArrayList result;
	

	AlbumVideoSendTask(MediaMessageHelper owner, ArrayList result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void run() {
		if (result != null) {
			for (Object object : result) {
				AlbumLabels labels = (AlbumLabels) object;
				// The chat param is read again for each item, so a change during the loop affects
				// later sends.
				new MessageSender().sendVideo(labels, owner.getChatController().getChatParam().msgId, owner.getChatController().getChatParam().time);
			}
		}
	}
}
