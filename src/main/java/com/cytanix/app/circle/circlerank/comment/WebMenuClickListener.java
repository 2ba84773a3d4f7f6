/*
 * Handles the link menu's items using the URL that ExpandableTextView currently reports, re-read
 * on every click and stored in the owner's url field. The background item closes the inner popup.
 * Copy link puts the trimmed URL on the clipboard and shows a toast. The browser item starts an
 * ACTION_VIEW intent for the URL.
 */
package com.cytanix.app.circle.circlerank.comment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.widgets.ExpandableTextView;
import com.cytanix.heshan.jingwu.app.R;

class WebMenuClickListener implements View.OnClickListener {
	
	final WebMenuPopup owner;
	
	WebMenuClickListener (WebMenuPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.url = ExpandableTextView.getCurrentUrl();
		
		switch (view.getId()) {
		case R.id.cycle_webmenu:
			owner.popup.dismiss();
			break;
			
		case R.id.cycle_copylink_llyt:
			ClipboardManager cm = (ClipboardManager) owner.context.getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setText(owner.url.trim());
			ToastUtil.toast("已复制到剪切板");
			owner.popup.dismiss();
			break;
			
		case R.id.cycle_explorer_llyt:
			Uri uri = Uri.parse(owner.url);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);   
			// FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
			owner.context.startActivity(it);
			owner.popup.dismiss();
			break;
		}
	}
}
