/*
 * Lists the registrants for the activity and lets the user pick the ones who receive a fish award.
 * setResultCallback asks the engine for the registrant list using the activity's code and key. It
 * keeps each non-zero key 657 value as a map holding that code under key 48 and hands the maps to
 * a lazily created MemberListManager, which also serves search filtering. Confirming a selection
 * opens a ChatActionDialog wired to a FishCountWatcher and a RewardClickListener. submitAward
 * builds and submits the broadcast request for the chosen codes.
 */
package com.cytanix.app.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.dialog.ChatActionDialog;
import com.cytanix.app.chat.face.fish.FishFacePanel;
import com.cytanix.app.friend.common.ContactMultiFragmentBySearch;
import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.friendselect.OnSelectCountListener;
import com.cytanix.app.group.member.MemberListManager;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class ChatAwardMemberFragment extends ContactMultiFragmentBySearch {
    /**
     * Shared state with the listeners: initViews writes leftButton into it, and the requests read
     * code, key and groupCode from it.
     */
    final ChatAwardSelectActivity activity;

    public ChatAwardMemberFragment(ChatAwardSelectActivity activity, OnSelectCountListener listener) {
        this.activity = activity;
        setSelectListener(listener);
    }

    /**
     * Null until the first successful response. Until then, searches are ignored.
     */
    private MemberListManager memberAdapter;

    @Override
    protected int getItemLayout() {
        return 48;
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent, CytanixMap bundle, Boolean choosed, long code) {
        ChatViewHolder holder = null;
        // A recycled row is reused only when its tag is a ChatViewHolder. Any other view is
        // replaced by a freshly inflated row.
        if (convertView != null && convertView.getTag() instanceof ChatViewHolder) {
            holder = (ChatViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.listitem_friend_category_member, parent, false);
            holder = new ChatViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.friend_name_tv);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.friend_head_iv);
            holder.badgeView = (ImageView) convertView.findViewById(R.id.friend_check_iv);

            convertView.setTag(holder);
        }
        // Icon and name are looked up by code on every bind, because a recycled holder may have
        // shown another member.
        CytanixApp.getInfoLoader().setIcon(holder.avatarView, code, R.drawable.ic_default);
        CytanixApp.getInfoLoader().setName(holder.nameView, code, 0);
        // choosed has three states: null shows the neutral checkbox, true the pressed one and
        // false the unpressed one.
        if (choosed != null) {
            if (choosed) {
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
    protected void initViews(View v) {
        // Swaps the default confirm bar for the big confirm button and hands that button to the
        // activity so the selection listener can restyle it.
        hideConfirmBar();
        v.findViewById(R.id.friend_common_big_confirm_llyt).setVisibility(View.VISIBLE);
        v.findViewById(R.id.friend_common_big_confirm_btn).setBackgroundResource(R.drawable.btn_chat_award_confirm_normal);
        activity.leftButton = (Button) v.findViewById(R.id.friend_common_big_confirm_btn);
    }

    @Override
    protected void setResultCallback(final ResultCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(48, activity.code);
        map.put(656, 0l);
        map.put(691, activity.key);

        // The request is asynchronous. Only resultCode 0 with a non-null map reaches showMembers;
        // every other outcome just shows a toast.
        submitRequest(2, 458776, map, new EngineCallback() {
            @Override
            public void callbackProcess(int resultCode, CytanixMap map) {
                if (resultCode == 0) {
                    if (map != null) {
                        ArrayList<CytanixMap> list = map.getList_CytanixMap(697);
                        ArrayList<CytanixMap> entity = new ArrayList<CytanixMap>();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                CytanixMap bundle = list.get(i);
                                // Null entries and zero codes are dropped, so for example [A,
                                // null, 0, B] yields two items.
                                if (bundle == null || bundle.getLong(657) == 0)
                                    continue;
                                CytanixMap item = new CytanixMap();
                                item.put(48, bundle.getLong(657));
                                entity.add(item);
                            }

                        }
                        // An empty list still reaches showMembers after the toast, so the adapter
                        // is created even when there are no registrants.
                        if (entity.size() < 1) {
                            ToastUtil.toast("没有报名者", resultCode);
                        }
                        showMembers(callback,entity);
                    } else {
                        ToastUtil.toast("没有报名者", resultCode);
                        
                    }
                } else {
                    ToastUtil.toast("报名者获取失败", resultCode);
                }
            }

        });
    }

    @Override
    protected void onSearchText(String keyWord) {
        if (memberAdapter != null) {
            memberAdapter.filter(keyWord);
        }
    }

    @Override
    protected void onSelectResult(ArrayList<CytanixMap> selected) {

    }

    private void showMembers(final ResultCallback callback, ArrayList<CytanixMap> entities) {
        // Created once and reused, so later responses only pass their members to addMembers on the
        // same adapter.
        if (memberAdapter == null)
            memberAdapter = new MemberListManager(activity, 0, new AwardMemberListView(this, callback));
        memberAdapter.addMembers(entities);
    }

    @Override
    protected void onBigConfirmResult(final ArrayList<CytanixMap> selectsCopy) {
        // A null or empty selection stops here with a toast, and no dialog opens.
        if (selectsCopy == null || selectsCopy.size() < 1) {
            ToastUtil.toast("请先选择报名者");
            return;
        }
        ChatActionDialog dialog = new ChatActionDialog(activity, 2);
        dialog.addInputWatcher(new FishCountWatcher(this));
        dialog.setOkListener(new RewardClickListener(this, dialog, selectsCopy));
    }

    void submitAward(ArrayList<CytanixMap> bundles, long fish) {
        CytanixMap bundle = new CytanixMap();
        long[] array = new long[bundles.size()];
        long[] desc = new long[bundles.size()];
        // Base time at microsecond scale, offset by index: for example, three recipients at 1000
        // ms get 1000000, 1000001 and 1000002.
        long now = System.currentTimeMillis() * 1000;
        for (int i = 0; i < array.length; i++) {
            array[i] = bundles.get(i).getLong(48);
            desc[i] = now + i;
        }
        // Recipient codes, award type, fish amount, group code and count go at the top level. Type
        // and amount are repeated in a nested content map under key 772.
        bundle.put(291, array);
        bundle.put(706, FishFacePanel.TYPE_AWARD);
        bundle.put(710, fish);
        bundle.put(290, activity.groupCode);
        bundle.put(669, bundles.size());
        CytanixMap content = new CytanixMap();
        content.put(706, FishFacePanel.TYPE_AWARD);
        content.put(710, fish);
        bundle.put(772, content);
        // The outcome is delivered to a ChatResultCallback bound to this fragment.
        CytanixApp.getEngineLoader().submit(2, InsMsg.MSG_SEND_BROADCASTFISH, bundle, new ChatResultCallback(this));

    }

    @Override
    public void onDestroy() {
        // The adapter is destroyed after the fragment's own teardown, and only if members were
        // ever loaded.
        super.onDestroy();
        if (memberAdapter != null) {
            memberAdapter.destroy();
        }
    }
}
