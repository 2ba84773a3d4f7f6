/*
 * Lets the user choose a group to receive a shared URL. onCreate reads the URL from the intent
 * extra, or shows an error toast and finishes if the URL is missing. Otherwise it places a
 * SelectInviteGroupFragment in the container. The fragment requests the group list;
 * GroupListCallback passes the reply to loadGroups, GroupManager loads it, and GroupListListener
 * sends it back through the ResultCallback. Searches go through GroupManager and come back to
 * GroupFilterListener. Of the ChooseListener callbacks, only chooseGroupClicked acts: it opens a
 * UrlSendDialog whose confirm handler, ShareConfirmListener, reads this activity's url.
 */
package com.cytanix.app.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.dialog.UrlSendDialog;
import com.cytanix.app.friend.common.ContactFragmentBySearch;
import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.friendselect.ChooseListener;
import com.cytanix.app.group.GroupManager;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class ChatUrlSelectGroupActivity extends CytanixActivity implements ChooseListener {
	
	/**
	 * 群列表，带筛选栏
	 */
	public class SelectInviteGroupFragment extends ContactFragmentBySearch {
		/**
		 * Stays null until the first group list arrives, so searches typed before then are
		 * ignored.
		 */
		private GroupManager groupHelper;
		ChooseListener selectListener;
		
		public SelectInviteGroupFragment(ChooseListener listener) {
			this.selectListener = listener;
		}
		
		@Override
		protected int getItemLayout() {
			return 48;
		}

		@Override
		protected View createItemView(int position, View convertView, ViewGroup parent, CytanixMap data) {
			InviteGroupViewHolder holder;
			// Recycles rows: the layout is inflated and the holder built only when there is no
			// view to reuse; otherwise the holder comes back from the view tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.listitem_group_select, parent, false);
				holder = new InviteGroupViewHolder(this);
				holder.iconView = (ImageView) convertView.findViewById(R.id.icon_iv);
				holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
				holder.infoView = (TextView) convertView.findViewById(R.id.count_tv);
				convertView.setTag(holder);
			} else {
				holder = (InviteGroupViewHolder) convertView.getTag();
			}
			String groupName = data.getString(2307);
			long code = data.getLong(48);
			CytanixApp.getInfoLoader().setIcon(holder.iconView, code, R.drawable.ic_letter_listitem_group);
			// When the stored group name is empty, the name loader fills the text from the group
			// code instead.
			if (DataUtil.isNotEmpty(groupName)) {
				holder.nameView.setText(groupName);
			} else {
				CytanixApp.getInfoLoader().setName(holder.nameView, code, 0.0f);
			}
			long count = data.getLong(706);
			// A count below 1 leaves the member text blank; a count of 5, for example, shows 5
			// followed by the people suffix.
			if(count < 1) {
				holder.infoView.setText("");
			} else {
				holder.infoView.setText(count + "人");
			}
			return convertView;
		}

		@Override
		protected void initViews(View contentView) {
		}
		
		@Override
		protected void setResultCallback(ResultCallback callback) {
			CytanixMap extra = new CytanixMap();
			extra.put(-30432, 3L);
			// The reply reaches GroupListCallback, which hands non-empty lists to loadGroups
			// together with this callback.
			sendRequest(2, 262146, 
					extra, new GroupListCallback(this, callback));
		}

		@Override
		protected void onSearchText(String searchText) {
			if(groupHelper != null) {
				groupHelper.search(new GroupFilterListener(this), searchText);
			}
		}
		
		final void loadGroups(ResultCallback callback, ArrayList<CytanixMap> datas) {
			// Built only once, with the first callback it receives. Later calls reuse it, so the
			// callback argument passed on a later call is not used.
			if (groupHelper == null) {
				groupHelper = new GroupManager(new GroupListListener(this, callback));
			}
			groupHelper.loadGroups(datas);
		}

		@Override
		protected AdapterView.OnItemClickListener getItemClickListener() {
			return new GroupItemClickListener(this);
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// A null intent or an empty content extra both end in the error toast and finish, and no
		// content view is set.
		if (intent != null) {
			url = intent.getStringExtra("content");
			if(DataUtil.isEmpty(url)) {
				toast("数据错误");
				finish();
			} else {
				setContentView(R.layout.activity_friend_select);
				this.findViewById(R.id.app_common_bar_left_iv).setOnClickListener(new ActivityFinishListener(this));
				((TextView) this.findViewById(R.id.app_common_bar_title_tv)).setText("选择一个群");
				SelectInviteGroupFragment listFragment = new SelectInviteGroupFragment(this);
				FragmentManager fragmentManager = getSupportFragmentManager();
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				// Puts the group list into the fragment_rlyt container of activity_friend_select.
				transaction.replace(R.id.fragment_rlyt, listFragment);
				transaction.commit();
			}
		} else {
			toast("数据错误");
			finish();
		}
	}
	
	/**
	 * The URL being shared; ShareConfirmListener reads it when the send is confirmed.
	 */
	String url;

	@Override
	public void chooseSingleClicked(CytanixMap data) {

	}

	@Override
	public void chooseMultiClicked(ArrayList<CytanixMap> datas) {
		
	}

	@Override
	public void enterChooseSingle() {
		
	}

	@Override
	public void enterChooseMulti() {

	}

	@Override
	public void enterChooseRecently() {

	}

	@Override
	public void enterChooseGroup() {

	}

	@Override
	public void enterChooseResult(View view, int index, ArrayList<CytanixMap> datas) {

	}

	@Override
	public void chooseGroupClicked(CytanixMap data) {
		// The value under key 48 is the group id that ShareConfirmListener sends to.
		long code = data.getLong(48);
		
		UrlSendDialog dialog = new UrlSendDialog(this, url);
		dialog.setCancelListener(new DialogDismissListener(this, dialog));
		dialog.setOkListener(new ShareConfirmListener(this, dialog, code));
	}

	@Override
	public void chooseRecentlyClicked(CytanixMap data) {
		
	}
}
