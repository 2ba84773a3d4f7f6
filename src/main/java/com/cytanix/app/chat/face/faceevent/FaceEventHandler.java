/*
 * Routes taps on the chat's face panel to a handler chosen by the prefix of the icon's level. Each
 * handler is created on first use and kept for later taps. A long press on a gif icon shows a
 * preview popup at the press point, and onTouch hides it when the touch ends, is cancelled or
 * lands outside. Activity results from the face shop, face settings and used-faces screens refresh
 * the input panel's faces.
 */
package com.cytanix.app.chat.face.faceevent;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.face.LableBean;
import cn.cytanix.nemo.util.face.PageIcon;
import cn.cytanix.nemo.util.face.PageIcon.Location;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.ChatRequestCode;
import com.cytanix.app.chat.layout.ChatHolder;
import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.widgets.face.listener.FaceListener;
import com.cytanix.heshan.jingwu.app.R;

import java.io.Serializable;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class FaceEventHandler extends ChatHolder implements FaceListener, Serializable {
	private ChatContext chat;
	
	private FaceIconHandler faceHandler;
	private FishCountHandler fishHandler;
	private MenuFaceHandler menuHandler;
	private PokerFaceHandler gameHandler;
	
	/**
	 * At most one preview popup is referenced at a time; a new press dismisses the old one first.
	 */
	private PopupWindow gifPopup;
	
	public FaceEventHandler(ChatContext chat) {
		super(chat);
		
		this.chat = chat;
	}

	@Override
	public void onBeanSelected(LableBean bean, List<PageIcon> infos, PageIcon faceIcon) {
		// Prefixes are tested in the order face, menu, fish, gif, game; a level that matches none
		// of them is ignored.
		if (faceIcon.level.startsWith("face")) {
			if (faceHandler == null) {
				faceHandler = new FaceIconHandler(getChatController());
			}
			faceHandler.handleIcon(faceIcon);
		} else if (faceIcon.level.startsWith("menu")) {
			if (menuHandler == null) {
				menuHandler = new MenuFaceHandler(getChatController());
			}
			menuHandler.handleIcon(faceIcon);
		} else if (faceIcon.level.startsWith("fish")) {
			if (fishHandler == null) {
				fishHandler = new FishCountHandler(getChatController());
			}
			fishHandler.handleIcon(faceIcon);
		} else if (faceIcon.level.startsWith("gif")) {
			// Gif icons need no handler: their faceName goes out as a notice for the current
			// chat's msgId and time.
			new MessageSender().sendNotice(getChatController().getChatParam().msgId, getChatController().getChatParam().time, faceIcon.faceName);
		} else if (faceIcon.level.startsWith("game")) {
			if (gameHandler == null) {
				gameHandler = new PokerFaceHandler(getChatController());
			}
			gameHandler.handleIcon(faceIcon);
		}
	}

	@Override
	public void onLabelClick(View view, String labelName) {
	}
	
	@Override
	public void onLabelLongClick(View view, String labelName) {}

	@Override
	public boolean onIconPressed(PageIcon faceIcon, int[] po) {
		// Only gif icons get a preview; returning false reports the press as not handled.
		if (!faceIcon.level.startsWith("gif")) {
			return false;
		}
		
		// 自定义动图
		LinearLayout view = (LinearLayout) View.inflate(chat.getActivity(), R.layout.dialog_chat_face, null);
		GifImageView faceiv = (GifImageView) (view.findViewById(R.id.chat_face_iv));
		faceiv.setImageBytes(FileUtil.File2byteByAssert(faceIcon.gifPath));
		// The icon's location picks the bubble background: FRONT uses the left drawable, BEHIND
		// uses the right one, and any other value uses the middle one.
		if (Location.FRONT.ordinal() == faceIcon.location) {
			view.setBackgroundResource(R.drawable.ic_chat_face_dialog_left);
		} else if (Location.BEHIND.ordinal() == faceIcon.location) {
			view.setBackgroundResource(R.drawable.ic_chat_face_dialog_right);
		} else {
			view.setBackgroundResource(R.drawable.ic_chat_face_dialog_mid);
		}
		
		// Dismissing before replacing keeps an earlier popup from staying on screen with no
		// reference left to close it.
		if (gifPopup != null) {
			gifPopup.dismiss();
			gifPopup = null;
		}
		gifPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		view.setGravity(Gravity.CENTER);
		// Gravity 0 with po as the x and y offsets places the popup at the coordinates the caller
		// passed, relative to the window's decor view.
		gifPopup.showAtLocation(((Activity) chat.getActivity()).getWindow().getDecorView(), 0, po[0], po[1]);
		return true;
	}

	@Override
	public boolean onTouch(View v, MotionEvent p) {
		// The method returns false in every case, so the touch is never consumed here; it only
		// closes the popup and never recreates it.
		if (p.getAction() == MotionEvent.ACTION_UP || p.getAction() == MotionEvent.ACTION_CANCEL || p.getAction() == MotionEvent.ACTION_OUTSIDE) {
			if (gifPopup != null && gifPopup.isShowing()) {
				gifPopup.dismiss();
			}
		}
		return false;
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// All three request codes lead to the same refresh, and only when the result is RESULT_OK;
		// any other code or result is ignored.
		if (requestCode == ChatRequestCode.FACE_SHOP.ordinal() && resultCode == Activity.RESULT_OK) { // 表情商店
			chat.getInputPanel().refreshFaces();
		} else if (requestCode == ChatRequestCode.FACE_SETTING.ordinal() && resultCode == Activity.RESULT_OK) { // 表情设置
			chat.getInputPanel().refreshFaces();
		} else if (requestCode == ChatRequestCode.FACE_USED.ordinal() && resultCode == Activity.RESULT_OK) { // 使用表情
			chat.getInputPanel().refreshFaces();
		} 
	}
}
