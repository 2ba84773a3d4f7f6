/*
 * Backs the add-friend list. setData copies a list of maps into the adapter's own list, and
 * getView fills a recycled row from one map: section letter, divider, avatar, highlighted name, a
 * fish number fetched asynchronously, and an add button whose state comes from setButtonState. The
 * button's tag (0, 1 or 2) is read at click time by VerifyClickListener, and only tag 0 opens the
 * verify screen. Row taps go to AddFriendClickListener, which reaches the host screen through the
 * package-visible activity field, as VerifyClickListener does.
 */
package com.cytanix.app.invitefriend.Contacts;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 加好友界面适配器
 */
@SuppressLint("ResourceAsColor")
public class ContactAddAdapter extends BaseAdapter {
	
	/**
	 * Owned by the adapter. setData clears and refills it instead of keeping the caller's list, so
	 * later changes to that list are not shown until setData is called again.
	 */
	private ArrayList<CytanixMap> items;

	/**
	 * Package-visible because both click listeners start screens from it.
	 */
	CytanixActivity activity;
	/**为1时隐藏添加按钮*/
	private int mode;
	
	public ContactAddAdapter(final CytanixActivity activity, int mode) {
		this.activity = activity;
		items = new ArrayList<CytanixMap>();
		this.mode = mode;
	}
	
	/**
	 * 更改昵称颜色
	 */
	private Spanned highlightName(CytanixMap map) {
		String name = map.getString(256);
		Spanned hlValue = null;
		// Keys 11 and 12 hold the match start and length as decimal strings. With name "Alice",
		// start 1 and length 2, the result is grey "A", blue "li", grey "ce". With start 0 the
		// leading grey part is left out, and without key 11 the whole name is grey.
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
	 * 获取好友的百鱼号
	 */
	private void loadFishNumber(final TextView userView, long code) {
		// The request carries the code under key 48 and 3L under key -30432. FishCountCallback
		// tags the TextView with itself, so a reply that arrives after the row was reused for
		// another item is ignored.
		CytanixMap params = new CytanixMap();
		params.put(48, code);
		params.put(-30432, 3L);
		CytanixApp.getEngineLoader().submit(0,
				InsInfo.INFO_ANYFISHCODE, params, new FishCountCallback(this,userView));
	}

	/**
	 * 设置按钮状态
	 */
	private void setButtonState(TextView button, String value) {
		// Compares value with the string resources. The tag set here is what VerifyClickListener
		// reads later. A value that matches none of the three leaves the button as the recycled
		// row had it.
		if (activity.getString(R.string.invite_contacts_addfriend).equals(value)) {
			button.setText(activity.getString(R.string.invite_contacts_addfriend));
			button.setTextColor(-1);
			button.setBackgroundResource(R.drawable.btn_invite_item_bg);
			button.setTag(0);
		} else if (activity.getString(R.string.invite_contacts_wait).equals(value)) {
			// The wait and added states switch the width to wrap content and replace the drawable
			// background with a plain colour.
			ViewGroup.LayoutParams params = button.getLayoutParams();
			params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			button.setLayoutParams(params);
			button.setText(activity.getString(R.string.invite_contacts_wait));
			button.setTextColor(activity.getResources().getColor(R.color.invite_tv_black));
			button.setBackgroundColor(-1);
			button.setTag(1);
		} else if (activity.getString(R.string.invite_contacts_pass).equals(value)) {
			ViewGroup.LayoutParams params = button.getLayoutParams();
			params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			button.setLayoutParams(params);
			button.setText(activity.getString(R.string.invite_contacts_pass));
			button.setTextColor(activity.getResources().getColor(R.color.invite_tv_black));
			button.setBackgroundColor(-1);
			button.setTag(2);
		}
	}

	/**
	 * 刷新数据
	 */
	public void setData(ArrayList<CytanixMap> items) {
		// A null list just empties the adapter. notifyDataSetChanged makes the list redraw in both
		// cases.
		this.items.clear();
		if(items != null)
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
		
		ContactAddViewHolder holder = null;
		// Rows are inflated once and then recycled. The holder stored as the view's tag saves the
		// findViewById lookups on reuse.
		if (convertView == null) {
			holder = new ContactAddViewHolder(this);
			convertView = View.inflate(activity, R.layout.listitem_invite_add, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.invite_item_name_tv);
			holder.idText = (TextView) convertView.findViewById(R.id.invite_item_id_tv);
			holder.avatar = (ImageView) convertView.findViewById(R.id.invite_item_iv);
			holder.noticeText = (TextView) convertView.findViewById(R.id.invite_item_tv_notice);
			holder.addText = (TextView) convertView.findViewById(R.id.invite_item_add_tv);
			holder.divider = convertView.findViewById(R.id.invite_item_diver);
			convertView.setTag(holder);
		} else {
			holder = (ContactAddViewHolder) convertView.getTag();
		}
		// 加载角标
		CytanixMap item = items.get(position);
		// A new listener is attached on every bind, so a recycled row always opens the item it
		// currently shows.
		convertView.setOnClickListener(new AddFriendClickListener(this, item));
		if (mode == 1) {
			holder.addText.setVisibility(View.GONE);
		}
		// Key 3 first decides the section letter's visibility. The comparison below can only show
		// the letter, never hide it, so a row whose letter equals the previous row's keeps what
		// key 3 set.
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
		// The first row always shows its letter. Otherwise, with previous "A" and current "B" the
		// letters differ and "B" is shown. The comparison ignores case.
		if (position == 0) {
			holder.noticeText.setVisibility(View.VISIBLE);
			holder.noticeText.setText(ContactFormatter.formatLetter(item.getLong(647)));
		} else {
			String lastLetter = ContactFormatter.formatLetter(items.get(position - 1).getLong(647));
			String letter = ContactFormatter.formatLetter(item.getLong(647));
			if (!letter.equalsIgnoreCase(lastLetter)) {
				holder.noticeText.setVisibility(View.VISIBLE);
				holder.noticeText.setText(letter);
			}
		}
		// 设置头像
		CytanixApp.getInfoLoader().setIcon(holder.avatar, item.getLong(55), R.drawable.ic_default);
		holder.nameText.setText(highlightName(item));
		// Sends a server request on every bind. The tag check in FishCountCallback drops replies
		// meant for an earlier item.
		loadFishNumber(holder.idText, item.getLong(55));
		// 添加/等待添加/已添加
		if(item.getLong(1536) == 0) {//不是朋友
			if(item.getLong(649) == 0) {//未发起添加
				setButtonState(holder.addText, "添加");
			} else if(item.getLong(649) == 1) {//发起添加
				setButtonState(holder.addText, "等待添加");
			}
		} else if(item.getLong(1536) == 1) {//是朋友
			setButtonState(holder.addText, "已添加");
		}
		// The listener reads the tag that setButtonState set, not the item's values.
		holder.addText.setOnClickListener(new VerifyClickListener(this, item));
		
		return convertView;
	}

}
