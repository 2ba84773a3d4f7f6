/*
 * Builds rows for a friend-message list. getView inflates the friend-message row layout for a new
 * row and keeps its head, title and content views in a FriendMessageHolder stored as the view's
 * tag. That holder is reused when a row is recycled.
 */
package com.cytanix.app.letter.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.letter.BaseLetterAdapter;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.text.FriendMessageHolder;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class SimpleMessageAdapter extends BaseLetterAdapter {

	public SimpleMessageAdapter(CytanixActivity activity, ViewGroup listView){
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FriendMessageHolder holder;
		// A recycled row gets its holder back from the view's tag, so every view passed in for
		// reuse must carry a FriendMessageHolder.
		if (convertView == null) {
			holder = new FriendMessageHolder();
			convertView = inflater.inflate(R.layout.listitem_letter_friendmessage, null);
			holder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.title_tv);
			holder.messageView = (TextView) convertView.findViewById(R.id.content_tv);
			convertView.setTag(holder);
		} else {
			holder = (FriendMessageHolder) convertView.getTag();
		}
		LetterMessage message = items.get(position);
		return convertView;
	}

}
