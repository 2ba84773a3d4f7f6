/*
 * Builds the welcome row and manages its own view reuse instead of using the holder hooks of the
 * message layouts. createView reuses a convertView that already carries a WelcomeHolder under the
 * layout id tag; otherwise it inflates and tags a new one. It then binds the message that the top
 * bar holds at that position.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.AppItemLayout;
import com.cytanix.app.chat.layout.BaseItemLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.heshan.jingwu.app.R;

public class WelcomeAdapter extends AppItemLayout implements View.OnClickListener {

	public WelcomeAdapter(ChatContext chatController, SparseArray<BaseItemLayout> itemLayouts, int ident) {
		super(chatController, itemLayouts, ident);
	}

	private void bindTime(ChatCommonData message, WelcomeHolder holder) {
		// The enabled flag decides whether the date line is shown at all.
		if (message.enabled) {
			holder.timeTv.setVisibility(View.VISIBLE);
			holder.timeTv.setText(message.chatDateText);
		} else {
			holder.timeTv.setVisibility(View.GONE);
		}
	}

	private void bindSender(ChatCommonData message, WelcomeHolder holder) {
		holder.welcomeTv.setText("");
		// The name comes from extraStringC when present; otherwise the info loader fills it from
		// extraCodeA.
		if (DataUtil.isNotEmpty(message.extraStringC)) {
			holder.nameTv.setText(message.extraStringC);
		} else {
			CytanixApp.getInfoLoader().setName(holder.nameTv, message.extraCodeA, 1.0F);
		}
		// A default image is set first, and setIcon for extraCodeA may then replace it.
		CytanixApp.getInfoLoader().setImageView(holder.fishIv, R.drawable.ic_entity_default);
		CytanixApp.getInfoLoader().setIcon(holder.fishIv, message.extraCodeA);
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent, int ident) {

		WelcomeHolder holder = null;
		// The holder is stored with the layout id as its key, so a convertView lacking that tag is
		// not reused.
		if (null != convertView && convertView.getTag(R.layout.listitem_chat_table_welcome) != null) {
			holder = (WelcomeHolder) convertView.getTag(R.layout.listitem_chat_table_welcome);
		} else {
			holder = new WelcomeHolder(this);

			convertView = View.inflate(context, R.layout.listitem_chat_table_welcome, null);

			holder.timeTv = (TextView) convertView.findViewById(R.id.chat_time_tv);

			holder.fishIv = (ImageView) convertView.findViewById(R.id.chat_fish_iv);

			holder.nameTv = (TextView) convertView.findViewById(R.id.chat_name_tv);

			holder.welcomeTv = (TextView) convertView.findViewById(R.id.chat_welcome_tv);

			convertView.setTag(R.layout.listitem_chat_table_welcome, holder);
		}

		ChatCommonData message = chatController.getTopBar().getMessage(position);

		bindTime(message, holder);

		bindSender(message, holder);

		return convertView;
	}

	@Override
	public void onClick(View v) {
	}
}
