/*
 * Multi-select list of a group's members for removal. setResultCallback requests the member list,
 * and MemberListCallback passes the raw members to loadMembers. loadMembers feeds a
 * MemberListManager, which reports back through RemoveMemberListCallback and also serves search
 * filtering. When the user confirms a selection, onSelectResult builds a confirmation dialog, and
 * submitRemove sends the kick-out request with DeleteCodesCallback.
 */
package com.cytanix.app.group.select;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.common.ContactMultiFragmentBySearch;
import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.group.member.MemberListManager;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 删除成员页面
 */
public class RemoveMemberFragment extends ContactMultiFragmentBySearch {

	final GroupRemoveMemberActivity activity;
	private MemberListManager memberManager;

	public RemoveMemberFragment(GroupRemoveMemberActivity activity, TextView confirmButton) {
		this.activity = activity;
		setConfirmButton(confirmButton);
	}

	@Override
	protected int getItemLayout() {
		return 48;
	}

	@Override
	protected View createItemView(int position, View convertView, ViewGroup parent, CytanixMap itemMap, Boolean isSelected, long code) {
		SelectItemHolder holder = null;
		// A recycled row is reused only if its tag is a SelectItemHolder; any other row is
		// inflated fresh from listitem_friend_category_member.
		if (convertView == null || !(convertView.getTag() instanceof SelectItemHolder)) {
			convertView = inflater.inflate(R.layout.listitem_friend_category_member, parent, false);
			holder = new SelectItemHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.friend_name_tv);
			holder.iconView = (ImageView) convertView.findViewById(R.id.friend_head_iv);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.friend_check_iv);
			convertView.setTag(holder);
		} else {
			holder = (SelectItemHolder) convertView.getTag();
		}

		CytanixApp.getInfoLoader().setIcon(holder.iconView, code, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.nameView, code, 0.0F);
		// isSelected has three states: true shows the pressed checkbox, false the unpressed one,
		// and null a third, neutral image.
		if (isSelected != null) {
			if (isSelected) {
				holder.badgeView.setImageResource(R.drawable.btn_chat_checkbox_pre);
			} else {
				holder.badgeView.setImageResource(R.drawable.btn_chat_checkbox_unpress);
			}
		} else {
			holder.badgeView.setImageResource(R.drawable.btn_chat_checkbox_nor);
		}
		return convertView;
	}

	@Override
	protected void initViews(View view) {

	}

	@Override
	protected void setResultCallback(ResultCallback callback) {
		CytanixMap request = new CytanixMap();
		// The request carries the activity's groupCode and, under key 713, the token from the
		// intent; if that extra was absent, the token is 0.
		request.put(2048, activity.groupCode);
		request.put(739, 2L);
		request.put(713, activity.token);
		request.put(-30432, 3L);
		request.put(-30457, 0L);
		submit(2, InsGroup.GROUP_INFO, request, new MemberListCallback(this, callback));
	}

	void loadMembers(ResultCallback callback, ArrayList<byte[]> codes) {
		if (memberManager == null) {
			// The manager is created on the first load and bound to the first callback; later
			// loads append to it through addRawMembers.
			memberManager = new MemberListManager(context, activity.groupCode, new RemoveMemberListCallback(this, callback));
		}
		memberManager.addRawMembers(codes);
	}

	@Override
	protected void onSearchText(String text) {
		// Search before the first member load has no effect because no manager exists yet.
		if (memberManager != null) {
			memberManager.filter(text);
		}
	}

	@Override
	protected void onBigConfirmResult(ArrayList<CytanixMap> list) {
	}

	@Override
	protected void onSelectResult(ArrayList<CytanixMap> selectedItems) {
		// At least one member must be selected; an empty or null list only shows a toast.
		if (selectedItems != null && selectedItems.size() >= 1) {
			ConfigurableDialog dialog = new ConfigurableDialog(context, 1);
			dialog.setHint("确定要删除选中的成员？");
			// The OK listener gets the selected items and the dialog itself.
			dialog.setOkClickListener(new ConfirmClickListener(this, selectedItems, dialog));
		} else {
			ToastUtil.toast("请先选择要删除的成员");
		}
	}

	final void submitRemove(ArrayList<CytanixMap> selectedItems) {
		ArrayList<Long> codes = new ArrayList<Long>();
		for (CytanixMap map : selectedItems) {
			long code = map.getLong(48);
			// Zero codes are dropped: for example, selected codes [a, 0, b] produce the request
			// list [a, b].
			if (code != 0) {
				codes.add(code);
			}
		}
		CytanixMap request = new CytanixMap();
		request.put(2048, activity.groupCode);
		request.putList_Long(51, codes);
		// DeleteCodesCallback gets the same filtered list that was sent, so it handles exactly the
		// codes in the request.
		submit(2, InsGroup.GROUP_KICKOUT_MEMBER, request, new DeleteCodesCallback(this, codes));
	}

}
