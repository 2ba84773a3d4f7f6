/*
 * Lets the user pick a group and then invite the contact named by the intent's "code" extra into
 * it. onCreate checks the extra and installs SelectInviteGroupFragment. The fragment asks the
 * server for the group list and routes results through GroupListCallback, GroupManager and
 * GroupChooseForwarder. A tap on a group row reaches chooseGroupClicked, and that leads to
 * submitInvite. showInviteConfirm builds the yes/no dialog whose OK listener carries the chosen
 * map. Of the ChooseListener methods, only chooseGroupClicked does anything.
 */
package com.cytanix.app.group.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.common.ContactFragmentBySearch;
import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.friendselect.ChooseListener;
import com.cytanix.app.group.GroupManager;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 选择一个群, 确认后邀请联系人加入该群
 */
public class GroupInviteAddActivity extends CytanixActivity implements ChooseListener {

	long groupCode;
	ConfigurableDialog confirmDialog;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		if (intent == null) {
			toast("数据错误");
			finish();
			return;
		}

		// A missing extra defaults to 0, so the zero check below covers both an absent and an
		// explicit zero value.
		groupCode = intent.getLongExtra("code", 0L);

		if (groupCode == 0) {
			toast("数据错误");
			finish();
			return;
		}

		// The layout is set only after both guards pass, so an invalid intent finishes without
		// inflating any views.
		setContentView(R.layout.activity_friend_select);

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(new CloseActivityClickListener(this));
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("选择一个群");

		// The activity is passed twice: once as the owner the fragment reads from, and once as the
		// ChooseListener that receives the group click.
		SelectInviteGroupFragment fragment = new SelectInviteGroupFragment(this, this);

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment_rlyt, fragment);
		transaction.commit();
	}

	private void submitInvite(CytanixMap groupMap) {
		// Two values are read from the chosen group: the one under key 48 goes into the request,
		// and the same long is also handed to InviteAddCallback.
		final long code = groupMap.getLong(48);
		long groupCodeTag = groupMap.getLong(713);

		CytanixMap request = new CytanixMap();
		request.put(2048, code);
		request.put(739, 3L);
		request.put(713, groupCodeTag);
		request.put(-30432, 4L);
		request.put(-30457, 0L);

		// The request goes out with InviteAddCallback, which receives both this activity and the
		// full group map so it can continue once the server answers.
		submit(2, InsGroup.GROUP_INFO, request, new InviteAddCallback(this, groupMap, code));
	}

	final void showInviteConfirm(CytanixMap contactMap) {
		// The dialog is created on first use and reused afterwards; each call only rewrites the
		// hint text and replaces the OK listener.
		if (confirmDialog == null) {
			confirmDialog = new ConfigurableDialog(this, 1);
		}
		TextView hintTv = confirmDialog.getHintView();
		if (hintTv != null) {
			// The name shown is looked up from the activity's groupCode, the value taken from the
			// intent, not from the contact map passed in.
			hintTv.setText("是否邀请\b" + CytanixApp.getInfoLoader().getName(groupCode) + "\b加入该群");
		}
		// A fresh listener is attached on every call, so the OK button always acts on the latest
		// contactMap rather than an earlier one.
		confirmDialog.setOkClickListener(new InviteConfirmClickListener(this, contactMap));
		confirmDialog.show();
	}

	@Override public void enterChooseRecently() {

	}

	@Override public void chooseRecentlyClicked(CytanixMap map) {

	}

	@Override public void enterChooseGroup() {

	}

	/**
	 * Forwarded from GroupItemClickListener via selectEvent; this is the only ChooseListener
	 * callback here that does anything.
	 */
	@Override public void chooseGroupClicked(CytanixMap map) {
		submitInvite(map);
	}

	@Override public void enterChooseSingle() {

	}

	@Override public void chooseSingleClicked(CytanixMap map) {
	}

	@Override public void enterChooseMulti() {

	}

	@Override public void chooseMultiClicked(ArrayList<CytanixMap> items) {
	}

	@Override public void enterChooseResult(View trigger, int requestCode, ArrayList<CytanixMap> items) {

	}

	/**
	 * Shows the user's groups with search. The group list is fetched in setResultCallback, stored
	 * in a lazily created GroupManager, and searched through that manager.
	 */
	public static class SelectInviteGroupFragment extends ContactFragmentBySearch {

		final GroupInviteAddActivity activity;
		ChooseListener selectEvent;
		private GroupManager groupList;

		public SelectInviteGroupFragment(GroupInviteAddActivity activity, ChooseListener selectEvent) {
			this.activity = activity;
			this.selectEvent = selectEvent;
		}

		@Override protected int getItemLayout() {
			return 48;
		}

		@Override protected View createItemView(int position, View convertView, ViewGroup parent, CytanixMap itemMap) {
			// Standard view-holder reuse: a new row inflates listitem_group_select and stores its
			// holder in the tag, and a recycled row gets the holder back from its tag.
			GroupViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.listitem_group_select, parent, false);
				holder = new GroupViewHolder(this);
				holder.icon = (ImageView) convertView.findViewById(R.id.icon_iv);
				holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
				holder.countView = (TextView) convertView.findViewById(R.id.count_tv);
				convertView.setTag(holder);
			} else {
				holder = (GroupViewHolder) convertView.getTag();
			}

			String name = itemMap.getString(2307);
			long code = itemMap.getLong(48);
			CytanixApp.getInfoLoader().setIcon(holder.icon, code, R.drawable.ic_letter_listitem_group);
			// A non-empty name under key 2307 is shown directly; otherwise the info loader fills
			// the name in from the code under key 48.
			if (DataUtil.isNotEmpty(name)) {
				holder.nameView.setText(name);
			} else {
				CytanixApp.getInfoLoader().setName(holder.nameView, code, 0.0F);
			}
			long number = itemMap.getLong(706);
			// A count below 1 clears the field so a recycled row never keeps a stale number; for
			// example, 12 is shown as "12人".
			if (number < 1L) {
				holder.countView.setText("");
			} else {
				holder.countView.setText(number + "人");
			}
			return convertView;
		}

		@Override protected void initViews(View view) {
		}

		@Override protected void setResultCallback(ResultCallback callback) {
			CytanixMap request = new CytanixMap();
			// GroupListCallback receives the server reply and later hands the list to
			// onGroupsLoaded together with the callback passed in here.
			request.put(-30432, 3L);
			submit(2, InsGroup.GROUP_TAKE_LIST, request, new GroupListCallback(this, callback));
		}

		final void onGroupsLoaded(ResultCallback callback, ArrayList<CytanixMap> groups) {
			// The manager is created on the first load only, so the callback from that first call
			// stays bound to it; later loads reuse the same manager and forwarder.
			if (groupList == null) {
				groupList = new GroupManager(new GroupChooseForwarder(this, callback));
			}
			groupList.loadGroups(groups);
		}

		/**
		 * Before groups are loaded groupList is null and there is nothing to search.
		 */
		@Override protected void onSearchText(String text) {
			if (groupList == null) {
				return;
			}
			groupList.search(new GroupSearchResultListener(this), text);
		}

		@Override protected AdapterView.OnItemClickListener getItemClickListener() {
			return new GroupItemClickListener(this);
		}

	}

}
