/*
 * Backs the invite list. getView fills each row with a section letter, divider and highlighted
 * name, and the row's button sends an SMS invite through sendSms. sendSms opens the system
 * composer and registers one SmsSentObserver on the SMS provider. When the observer sees the
 * message in the outbox it calls showSentToast, which shows a confirmation dialog and calls
 * release to unregister it. release also has to be called when the screen closes, so the observer
 * does not stay registered.
 */
package com.cytanix.app.invitefriend.Contacts;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 邀请界面适配器
 */
public class InviteAdapter extends BaseAdapter {
	
	/**
	 * Owned by the adapter. setData copies into it instead of keeping the caller's list.
	 */
	private ArrayList<CytanixMap> items;

	
	/**
	 * Package-visible because SmsSentObserver reaches the content resolver through it.
	 */
	CytanixActivity activity;
	
	
	public InviteAdapter(final CytanixActivity activity) {
		this.activity = activity;
		items = new ArrayList<CytanixMap>();
	}
	
	/**
	 * 关键字高亮显示
	 */
	private Spanned highlightName(CytanixMap map) {
		String name = map.getString(256);
		Spanned hlValue = null;
		// Uses the same colouring as ContactAddAdapter. Keys 11 and 12 are the match start and
		// length as decimal strings, so start 0 and length 2 on "Bob" gives blue "Bo" then grey
		// "b".
		if (map.getString(11) != null) {
			int position = Integer.valueOf(map.getString(11));
			int len = Integer.valueOf(map.getString(12));
			if (position > 0) {
				hlValue = Html.fromHtml("<font color=\"#999999\">" + name.substring(0, position)
						+ "</font><font color=\"#16a8ef\">" + name.substring(position, position + len)
						+ "</font><font color=\"#999999\">" + name.substring(position + len, name.length())
						+ "</font>");
			} else if (position == 0) {
				hlValue = Html.fromHtml("<font color=\"#16a8ef\">" + name.substring(position, position + len)
						+ "</font><font color=\"#999999\">" + name.substring(position + len, name.length())
						+ "</font>");
			}
		} else {
			hlValue = Html.fromHtml("<font color=\"#999999\">" + name + "</font>");
		}
		return hlValue;
	}
	
	/**
	 * Called by SmsSentObserver for each new outbox message. Because this releases the observer, a
	 * later send needs sendSms to register it again.
	 */
	final void showSentToast() {
		ConfigurableDialog dialog = new ConfigurableDialog(activity, 0);
		dialog.setHint("发送成功");
		dialog.show();
		release();
	}
	
	/** Unregisters the sms observer, if one is waiting; also called when the screen closes. */
	public void release() {
		if(smsObserver != null) {
			activity.getContentResolver().unregisterContentObserver(smsObserver);
			smsObserver = null;
		}
	}
	
	final void sendSms(String phone, String name) {
		// A null phone does nothing at all.
		if (phone != null) {
			final Uri smsTo = Uri.fromParts("smsto", phone, null);
			final Intent intent = new Intent(Intent.ACTION_SENDTO, smsTo);
			intent.putExtra("sms_body", CytanixApp.getInstance().getEntityIssuer().smsBody);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("exit_on_sent", true);
			activity.startActivity(intent);
			// Only one observer is kept. The first send creates it, and a later send unregisters
			// it first so it is not registered twice. Both paths then point it at the new number.
			if(smsObserver == null) {
				smsObserver = new SmsSentObserver(this, new Handler(), phone);
			} else {
				activity.getContentResolver().unregisterContentObserver(smsObserver);
			}
			smsObserver.address = phone;
			// Registered once at a time; showSentToast removes it.
			activity.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
		}
	}
	/**<p>短信发送监听</p>*/
	private SmsSentObserver smsObserver;
	

	
	public void setData(ArrayList<CytanixMap> items) {
		this.items.clear();
		// A null list just empties the adapter before the redraw.
		if (items != null)
			this.items.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		InviteViewHolder holder = null;
		// Inflates once per row and reuses the holder kept in the view's tag afterwards.
		if (convertView == null) {
			holder = new InviteViewHolder (this);
			convertView = View.inflate(activity, R.layout.listitem_invite_invite, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.invite_item_name_tv);
			holder.noticeText = (TextView) convertView.findViewById(R.id.invite_item_tv_notice);
			holder.inviteButton  = (TextView) convertView.findViewById(R.id.invite_item_invite_tv);
			holder.divider = convertView.findViewById(R.id.invite_item_diver);
			convertView.setTag(holder);
		} else {
			holder = (InviteViewHolder) convertView.getTag();
		}
		// 加载角标
		CytanixMap item = items.get(position);
		// Unlike ContactAddAdapter, only key 3 decides whether the section letter shows. There is
		// no comparison with the previous row.
		if(item.getBoolean(3)) {
			holder.noticeText.setVisibility(View.VISIBLE);
			holder.noticeText.setText(ContactFormatter.formatLetter(item.getLong(647)));
		} else {
			holder.noticeText.setVisibility(View.GONE);
		}
		// 按标记隐藏分隔线
		if (item.getBoolean(2)) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		holder.nameText.setText(highlightName(item));
		// A new listener on each bind keeps a recycled row's button tied to its current item.
		holder.inviteButton.setOnClickListener(new InviteClickListener(this, item));
		
		return convertView;
	}
}
