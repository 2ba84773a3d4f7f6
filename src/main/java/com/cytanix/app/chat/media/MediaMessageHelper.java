/*
 * Chat-side handler for media actions. It opens the photo album, the video picker and the location
 * map for results, turns the returned selections into outgoing messages, and builds the image list
 * for the picture previewer. Photo and video batches are each sent on a new thread through
 * AlbumPhotoSendTask or AlbumVideoSendTask, while a location result is sent directly. Request
 * codes are ChatRequestCode ordinals, so each launch and the matching branch in onAlbumResult must
 * use the same constant.
 */
package com.cytanix.app.chat.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps.model.LatLng;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.ChatRequestCode;
import com.cytanix.app.chat.item.ChatLayoutType;
import com.cytanix.app.chat.layout.ChatHolder;
import com.cytanix.app.chat.layout.ChatMapCallback;
import com.cytanix.app.chat.layout.ChatMessageList;
import com.cytanix.app.chat.media.map.FixedMapActivity;
import com.cytanix.app.chat.media.map.LocatingMapActivity;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.image.preview.PicturePreviewActivity;
import com.cytanix.app.widgets.image.preview.model.ChatPreviewModel;
import com.cytanix.app.widgets.media.MediaNavigator;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;

import java.util.ArrayList;

public class MediaMessageHelper extends ChatHolder implements ChatMapCallback {
	
	public MediaMessageHelper(ChatContext chatContext) {
		super(chatContext);
	}
	
	@Override
	public void clear() {
		CytanixActivity activity = getChatController().getActivity();
		// Uses the photo request code, so the selection arrives in the photo branch of
		// onAlbumResult.
		MediaNavigator.openPhotoAlbumWithOptions(activity, ChatRequestCode.SELECT_PHONE_FROM_ALBUM.ordinal(), 9, true, true);
	}
	
	public void onAlbumResult(int requestCode, int resultCode, Intent data) {
		// Every branch needs RESULT_OK, and the album branches need the result list in the extras.
		// Other codes or a cancelled result are ignored.
		if (resultCode == Activity.RESULT_OK && requestCode == ChatRequestCode.SELECT_VIDEO_FROM_PHONE.ordinal()) {
			@SuppressWarnings("unchecked")
			ArrayList<AlbumLabels> labels = (ArrayList<AlbumLabels>) data.getExtras().get("photo_album_choose_result");
			new Thread(new AlbumVideoSendTask(this, labels)).start();
		} else if (resultCode == Activity.RESULT_OK && requestCode == ChatRequestCode.SELECT_PHONE_FROM_ALBUM.ordinal()) {
			@SuppressWarnings("unchecked")
			ArrayList<AlbumLabels> labels = (ArrayList<AlbumLabels>) data.getExtras().get("photo_album_choose_result");
			new Thread(new AlbumPhotoSendTask(this, labels)).start();
		} else if (requestCode == ChatRequestCode.MAP.ordinal() && resultCode == Activity.RESULT_OK) {
			String addressName = data.getStringExtra("addressName");
			// Coordinates arrive as long extras. If one is missing it defaults to 0, and the
			// message is still sent.
			long lng = data.getLongExtra("long_lng", 0);
			long lat = data.getLongExtra("long_lat", 0);
			new MessageSender().sendRecordRequest(getChatController().getChatParam().msgId, getChatController().getChatParam().time, addressName, lng, lat);
		}
	}
	
	@Override
	public void sendLocation(Context context, ChatCommonData msg) {
		// Hands the message to MediaNavigator.playVideo.
		MediaNavigator.playVideo(context, msg);
	}
	
	@Override
	public void onLocationPicked(LatLng point, String address) {
		Context context = getChatController().getActivity();
		// Passes the coordinates as double extras with the address and starts the map without
		// waiting for a result.
		Intent intent = new Intent(context, FixedMapActivity.class);
		intent.putExtra("double_lng", point.longitude);
		intent.putExtra("double_lat", point.latitude);
		intent.putExtra("addressName", address);
		context.startActivity(intent);
	}

	@Override
	public void onMessageSelected(ChatCommonData msg) {
		ChatContext chatContext = getChatController();
		if (chatContext != null) {
			ChatMessageList topBar = chatContext.getTopBar();
			if (topBar != null) {
				ArrayList<ChatCommonData> dataList = topBar.getMessages();
				if (dataList != null) {
					ArrayList<ChatCommonData> pictureList = new ArrayList<ChatCommonData>();
					int selctIndex = 0;
					int size = dataList.size();
					for (int i = 0; i < size; i++) {
						ChatCommonData chatMsgData = dataList.get(i);
						// This writes the chat param time into roomCode on every message in the shared list,
						// not only on images.
						chatMsgData.roomCode = chatContext.getChatParam().time;
						if (chatMsgData.typeFlag == ChatLayoutType.imageLeft.ordinal() || chatMsgData.typeFlag == ChatLayoutType.imageRight.ordinal()) {
							// Locked wins over hidden when roomKey is set: locked gives 1, hidden
							// only gives 2 and neither gives 0. For example, both times equal to 1
							// gives roomKey 1.
							chatMsgData.isHidden = chatMsgData.awardEndTime == 1;
							chatMsgData.isLocked = chatMsgData.awardStartTime == 1;
							chatMsgData.roomKey = chatMsgData.isLocked ? 1 : chatMsgData.isHidden ? 2 : 0;
							pictureList.add(chatMsgData);
							// The match uses itemKey, so if two images share a key the later one's
							// index is kept.
							if (chatMsgData.itemKey == msg.itemKey) {
								selctIndex = pictureList.size() - 1;
							}
						}
					}
					Bundle bundle = new Bundle();
					bundle.putSerializable("chat_msg_data", pictureList);
					PicturePreviewActivity.startForResult(chatContext.getActivity(), ChatRequestCode.SELECT_PHONE_PREVEWI.ordinal(), selctIndex, ChatPreviewModel.class, bundle);
				}
			}
		}
	}

	@Override
	public void hideMap() {
		// Uses the video request code, so the pick is sent through AlbumVideoSendTask.
		MediaNavigator.openPhotoAlbum(getChatController().getActivity(), ChatRequestCode.SELECT_VIDEO_FROM_PHONE.ordinal(), 1);
	}

	@Override
	public void showMap() {
		Activity activity = getChatController().getActivity();
		Intent intent = new Intent(activity, LocatingMapActivity.class);
		// The MAP request code sends the picked place to the location branch of onAlbumResult.
		activity.startActivityForResult(intent, ChatRequestCode.MAP.ordinal());
	}

}
