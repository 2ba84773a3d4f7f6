/*
 * Click handler for every cell of the URL menu. It matches the label tag of the tapped container
 * against fixed menu labels and runs that action with the popup's url, bundle and context. Each
 * matched action dismisses the popup window afterwards. A tag that is not a String, or a label
 * that matches nothing, does nothing and leaves the popup open.
 */
package com.cytanix.app.chat;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.UrlShareActivity;
import com.cytanix.app.circle.circlework.entityselect.WorkUrlShareActivity;
import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.app.widgets.CytanixActivity;

/**
 * Runs the action named by the label tag of the tapped cell.
 */
class UrlMenuItemClickListener implements View.OnClickListener {
	
	final UrlMenuGridAdapter adapter;
	
	UrlMenuItemClickListener(UrlMenuGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The adapter sets this tag to the item's label on every bind.
		Object tag = v.getTag();
		if (tag instanceof String) {
			String label = (String) tag;
			// Nothing happens without a non-empty label and a non-empty URL.
			if(DataUtil.isNotEmpty(label) && !DataUtil.isEmpty(adapter.popup.url)) {
				// This branch also writes the URL under "content" into the shared bundle, where
				// ChatUrlSelectModel.parseBundle reads it.
				if(label.equals("发送给好友")) {
					//发送给好友
					adapter.popup.bundle.putString("content", adapter.popup.url);
					// The popup's context must be a CytanixActivity here, or the cast throws.
					SelectFriendActivity.startSelectFriendActivity((CytanixActivity)adapter.popup.context, ChatUrlSelectModel.class, adapter.popup.bundle);
					adapter.popup.popupWindow.dismiss();
				} else if(label.equals("分享至" + CytanixApp.getInstance().getEntityIssuer().friendCycleName)) {
					//分享至自己所属圈
					Intent intent = new Intent(adapter.popup.context, UrlShareActivity.class);
					intent.putExtra("content", adapter.popup.url);
					// Type is 0 here and 1 and 2 in the next two branches; the receiving screen
					// tells the three entries apart by this value.
					intent.putExtra("type", 0);
					intent.putExtra("info", adapter.popup.bundle);
					adapter.popup.context.startActivity(intent);
					adapter.popup.popupWindow.dismiss();
				}else if(label.equals("分享至娱乐圈")) {
					//分享至娱乐圈
					Intent intent = new Intent(adapter.popup.context, UrlShareActivity.class);
					intent.putExtra("content", adapter.popup.url);
					intent.putExtra("type", 1);
					intent.putExtra("info", adapter.popup.bundle);
					adapter.popup.context.startActivity(intent);
					adapter.popup.popupWindow.dismiss();
				} else if(label.equals("分享至" + CytanixApp.getInstance().getEntityIssuer().workCycleName)) {
					//分享至工作圈
					Intent intent = new Intent(adapter.popup.context, WorkUrlShareActivity.class);
					intent.putExtra("content", adapter.popup.url);
					intent.putExtra("type", 2);
					intent.putExtra("info", adapter.popup.bundle);
					adapter.popup.context.startActivity(intent);
					adapter.popup.popupWindow.dismiss();
				} else if(label.equals("复制链接")) {
					// Uses the android.content ClipboardManager and its plain text setter.
					ClipboardManager cm = (ClipboardManager) adapter.popup.context.getSystemService(Context.CLIPBOARD_SERVICE);
					// The URL is trimmed before it is copied.
					cm.setText(adapter.popup.url.trim());
					ToastUtil.toast("已复制到剪切板");
					adapter.popup.popupWindow.dismiss();
				} else if(label.equals("刷新")) {
					//刷新
					adapter.popup.refreshListener.webRefresh();
					adapter.popup.popupWindow.dismiss();
				} else if(label.equals("在浏览器打开")) {
					//在浏览器打开
					Uri uri = Uri.parse(adapter.popup.url);
					// If no installed app handles the URI, startActivity throws
					// ActivityNotFoundException and the popup is not dismissed.
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					// NEW_TASK lets the browser start even when the context is not an Activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					adapter.popup.context.startActivity(intent);
					adapter.popup.popupWindow.dismiss();
				}
			}
		}
		
	}
	
}
