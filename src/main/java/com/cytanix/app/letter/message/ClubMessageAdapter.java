/*
 * Inflates friend-message rows for a list of letters and stores a FriendMessageHolder in each new
 * row.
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

/**
 * Holder-only adapter: it inflates rows and caches views but binds no data, so rows keep their
 * layout defaults.
 */
public class ClubMessageAdapter extends BaseLetterAdapter {

	public ClubMessageAdapter(CytanixActivity activity) {
		// Only the activity and the inflater are set, so items must be assigned before the list
		// uses the adapter, because getCount and getView read it.
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			FriendMessageHolder holder = new FriendMessageHolder();
			// A null parent means the layout params from the row XML are not applied.
			convertView = inflater.inflate(R.layout.listitem_letter_friendmessage, null);
			holder.headImage = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameText = (TextView) convertView.findViewById(R.id.title_tv);
			holder.detailText = (TextView) convertView.findViewById(R.id.content_tv);
			// The holder is kept in the tag, so a recycled row comes back as a non-null
			// convertView and is not inflated again.
			convertView.setTag(holder);
		} else {
			FriendMessageHolder holder = (FriendMessageHolder) convertView.getTag();
		}
		// The item is fetched but not used; a position out of range still throws.
		LetterMessage item = items.get(position);
		return convertView;
	}
	
}
