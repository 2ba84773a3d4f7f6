/*
 * Shows the current search hits in the list. setItems copies a result list in and refreshes.
 * getView binds each row's icon and name, plus a number whose matched part buildHighlight colors
 * using the start and length stored in the row under keys 11 and 12. Each bound row also gets an
 * InviteClickListener for its own record, which is why the activity field is needed.
 */
package com.cytanix.app.invitefriend.search;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter {
	
	CytanixActivity activity;
	private LayoutInflater inflater;
	private List<CytanixMap> items;

	public SearchAdapter(Context context) {
		// The context must be an CytanixActivity, because click handling passes this field on to
		// open friend details.
		this.activity = (CytanixActivity) context;
		this.inflater = LayoutInflater.from(activity);
		this.items = new ArrayList<CytanixMap>();
	}

	/** 按记录的起点和长度高亮显示匹配部分 */
	private Spanned buildHighlight(CytanixMap data, String phone) {
		Spanned spanned = null;
		// Keys 11 and 12 hold the match start and length as strings, written by filterResults; when
		// either is missing the whole number is shown unhighlighted, and a non-numeric value makes parsing throw.
		if (TextUtils.isEmpty(data.getString(11)) || TextUtils.isEmpty(data.getString(12))) {
			return Html.fromHtml("<font color=\"#999999\">" + phone + "</font>");
		}
		// Example: text "138 1234" with start 2 and length 3 gives gray "13", blue "8 1" and gray
		// "234". Start plus length must not exceed the text length, or substring throws.
		int begin = Integer.valueOf(data.getString(11));
		int length = Integer.valueOf(data.getString(12));
		if (begin > 0) {
			spanned = Html.fromHtml("<font color=\"#999999\">" + phone.substring(0, begin)
					+ "</font><font color=\"#16a8ef\">" + phone.substring(begin, begin + length)
					+ "</font><font color=\"#999999\">" + phone.substring(begin + length, phone.length()) + "</font>");
		} else if (begin == 0) {
			spanned = Html
					.fromHtml("<font color=\"#16a8ef\">" + phone.substring(begin, begin + length)
							+ "</font><font color=\"#999999\">" + phone.substring(begin + length, phone.length()) + "</font>");
		}
		return spanned;
	}
	
	public void setItems(List<CytanixMap> items) {
		if (items != null) {
			// A null list is ignored and the previous rows stay. Otherwise the rows are copied
			// into the adapter's own list, so later adds or removals on the caller's list don't
			// show until setItems runs again.
			this.items.clear();
			this.items.addAll(items);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated once and its views are cached in a ViewHolder tag, which recycled rows
		// then reuse.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = inflater.inflate(R.layout.listitem_invite_search, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.listitem_invitesearch_head);
			holder.nameView = (TextView) convertView.findViewById(R.id.listitem_invitesearch_name_tv);
			holder.numberView = (TextView) convertView.findViewById(R.id.listitem_invitesearch_number_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		CytanixMap item = items.get(position);
		// A fresh listener is set on every bind, because a recycled row now shows a different
		// record.
		convertView.setOnClickListener(new InviteClickListener(this, item));
		CytanixApp.getInfoLoader().setIcon(holder.icon
				, item.getLong(55), R.drawable.ic_default);
		holder.nameView.setText(item.getString(256));
		holder.numberView.setText(buildHighlight(item, item.getString(4)));

		return convertView;
	}
	
	
}
