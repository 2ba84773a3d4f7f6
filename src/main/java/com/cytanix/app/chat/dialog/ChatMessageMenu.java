/*
 * Builds and handles the long-press menu for chat messages. Each MessageFilter hook picks a label
 * set for the message, often by whether its accountCode is the current account's, and showMenu
 * prunes that set by time, sender and chat type before showing a ChatStringListDialog. A tap
 * returns through ChatMenuItemClickListener to handleMenuAction, which dispatches on the label
 * text. Delete and recall go through submitMessageAction to the engine loader, whose
 * SendMessageCallback broadcasts the change; forward, copy, send fish and the audio mode switch
 * act directly.
 */
package com.cytanix.app.chat.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.a.MediaPlayUtil;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.ChatSelectModel;
import com.cytanix.app.chat.gift.dialog.ChatStringListDialog;
import com.cytanix.app.chat.layout.ChatHolder;
import com.cytanix.app.chat.layout.ChatMessageList;
import com.cytanix.app.chat.layout.MessageFilter;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.app.widgets.CytanixActivity;

import java.util.ArrayList;
import java.util.Collections;

public class ChatMessageMenu extends ChatHolder implements MessageFilter {

    private final String tag = "ChatActivity";

    public ChatMessageMenu(ChatContext context) {
        super(context);
    }

    private void showNoSaveImageTip() {
        ToastUtil.toast("暂无保存图片");
    }

    /**
     * Packs the message's identifying fields into a CytanixMap under fixed numeric keys and
     * submits it with the given request type. The same map object and the message are handed to
     * SendMessageCallback, which adds to that map on success before broadcasting it.
     */
    private void submitMessageAction(final ChatCommonData commonData, final int requestType) {
        CytanixMap param = new CytanixMap();
        param.put(-30461, commonData.itemKey);
        param.put(290, commonData.extraLongD5);

        param.put(-30453, commonData.ownerAccountE);
        // Only a sendTime of exactly 10 gives 1 here; any other value gives 0.
        param.put(660, commonData.sendTime == 10L ? 1L : 0L);

        // Messages with ownerAccountB of 1 also carry a two-entry list: extraLongD3 first, then
        // the current account.
        if (commonData.ownerAccountB == 1L) {
            ArrayList<Long> masterList = new ArrayList<Long>();
            masterList.add(commonData.extraLongD3);
            masterList.add(BaseApp.getApplication().getAccountCode());
            param.putList_Long(-31729, masterList);
        }

        CytanixApp.getEngineLoader().submit(0, requestType, param, new SendMessageCallback(this, requestType, param, commonData));
    }

    /**
     * 方法描述：根据选择的菜单项作出相应的处理
     */
    void handleMenuAction(final ChatCommonData commonData, String menuAction) {
        // Matching is by exact label text, so each label in the can* arrays needs an identical
        // string here. Labels with no branch, such as 取消 (cancel), fall to the last else and do
        // nothing beyond the dismiss already done by the click listener.
        if (menuAction.equals("复制")) {
            // For extraLongD2 16 with msgType 35 or 36 the text comes from extraMap key 658, not
            // content; without an extra map an empty string is copied, replacing what the
            // clipboard held.
            if (commonData.extraLongD2 == 16L
                    && (commonData.msgType == 35 || commonData.msgType == 36)) {
                CytanixMap extra = commonData.extraMap;
                if (null != extra) {
                    copyToClipboard(extra.getString(658));
                } else {
                    copyToClipboard("");
                }
            } else
                copyToClipboard(commonData.content);
        } else if (menuAction.equals("转发")) {
            forwardMessage(commonData);
        } else if (menuAction.equals("删除")) {
            // 直接删除
            deleteMessage(commonData);
        } else if (menuAction.equals("重发")) {
            resendMessage(commonData);
        } else if (menuAction.equals("撤回")) {
            recallMessage(commonData);
        } else if (menuAction.equals("送鱼")) {
            FishCanonDialog dialog = new FishCanonDialog(getChatController().getActivity());
            // The order of the first two ids depends on the chat type: for type 5 the message's
            // sender goes first, otherwise the chat's msgId does.
            if (CodeUtil.getType(getChatController().getChatParam().msgId) == 5) {
                dialog.setIds(commonData.accountCode, getChatController().getChatParam().msgId, 0L);
            } else {
                dialog.setIds(getChatController().getChatParam().msgId, commonData.accountCode, 0L);
            }
            dialog.show();
        } else if (menuAction.equals("保存图片")) {
            showNoSaveImageTip();
        } else if (menuAction.equals("保存视频") || menuAction.equals("收藏")) {
            // 保存视频、收藏暂不处理
        } else {
            // Both audio switches need the message list; when it is null they return before
            // touching any mode flag.
            ChatMessageList messageList = getChatController().getTopBar();
            if (messageList == null) {
                return;
            }

            if (menuAction.equals("听筒播放")) {
                boolean handleSpeaker = BaseApp.getApplication().isHandleSpeakerMode();
                // The handle-speaker flag is inverted, not set, in both branches, while the
                // speaker flag is set outright; mode 2 is passed here and 0 in the speaker branch,
                // and the list's messages are cleared after the switch.
                BaseApp.getApplication().setIsHandleSpeakerMode(!handleSpeaker);

                MediaPlayUtil.getInstance(getChatController().getActivity()).setAudioMode(2);
                BaseApp.getApplication().setIsSpeakerMode(false);
                messageList.clearMessages();

                ToastUtil.toast("已切换为听筒模式");
            } else if (menuAction.equals("扬声器播放")) {
                boolean handleSpeaker = BaseApp.getApplication().isHandleSpeakerMode();
                BaseApp.getApplication().setIsHandleSpeakerMode(!handleSpeaker);

                MediaPlayUtil.getInstance(getChatController().getActivity()).setAudioMode(0);
                BaseApp.getApplication().setIsSpeakerMode(true);
                messageList.clearMessages();

                ToastUtil.toast("已切换为扬声器模式");
            }
        }
    }

    /**
     * Copies the labels into a mutable list and removes those not allowed for this message.
     * ArrayList.remove(Object) drops the first match and ignores absent labels, so every rule can
     * run against whatever set the caller passed. 收藏 is removed unconditionally, so menus built
     * here never offer its branch in handleMenuAction.
     */
    private void showMenu(ChatCommonData commonData, String[] strings) {
        ArrayList<String> stringList = new ArrayList<String>();
        Collections.addAll(stringList, strings);
        stringList.remove("收藏");
        long now = System.currentTimeMillis() / 1000;
        // Recall is kept only within 180 seconds either side of chatTime, compared in seconds:
        // with now 1000 and chatTime 800 the distance is 200 and recall is dropped; at 850 it is
        // 150 and recall stays.
        long distance = Math.abs(now - commonData.chatTime);
        if (distance > 180) stringList.remove("撤回");

        // Recall can stay only on the current account's own messages; those lose send fish
        // instead.
        if (commonData.accountCode != BaseApp.getApplication().getAccountCode()) {
            stringList.remove("撤回");
        } else {
            //自己给自己不送鱼
            stringList.remove("送鱼");
        }
        // Chats whose msgId has type 0 never offer send fish.
        if (CodeUtil.getType(getChatController().getChatParam().msgId) == 0) {
            stringList.remove("送鱼");
        }
        if (commonData.accountCode == CytanixApp.getInstance().getAccountCode()) {
            if (commonData.extraLongC15 != 0L) {
                stringList.remove("送鱼");
            }
        }
        // Chat param type 5, or a chat whose msgId is the current account, also loses recall.
        if (getChatController().getChatParam().type == 5 || getChatController().getChatParam().msgId == BaseApp.getApplication().getAccountCode()) {
            stringList.remove("撤回");
        }

		/*
         *  不支持送鱼时去掉送鱼
		 */
        if (CytanixApp.getInstance().getEntityIssuer().sendFishFlag == 0) {
            // A sendFishFlag of 0 from the entity issuer turns send fish off for every message.
            stringList.remove("送鱼");
        }
        // The same filtered list goes to the dialog and to the listener, so a tapped position maps
        // back to the label shown there.
        ChatStringListDialog dialog = new ChatStringListDialog(getChatController().getActivity(), 1, stringList, null, false, true);
        dialog.setItemClickListener(new ChatMenuItemClickListener(this, dialog, commonData, stringList));
        dialog.show();
    }

    /**
     * 方法描述：复制内容
     */
    private void copyToClipboard(String data) {
        ClipboardManager clip = (ClipboardManager) getChatController().getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText(data);
    }

    /**
     * 方法描述：重发消息
     */
    private void resendMessage(ChatCommonData commonData) {
        MessageSender messageSender = new MessageSender();
        messageSender.sendRecall(commonData);
    }

    /**
     * 方法描述：转发消息
     */
    private void forwardMessage(ChatCommonData commonData) {
        // Passes the message's itemKey and extraLongD5 to the friend picker; senderCode is added
        // only when the chat param exists.
        CytanixActivity activity = getChatController().getActivity();
        Bundle bundle = new Bundle();
        bundle.putLong("msgCode", commonData.itemKey);
        bundle.putLong("from", commonData.extraLongD5);
        if (getChatController().getChatParam() != null) {
            bundle.putLong("senderCode", getChatController().getChatParam().msgId);
        }
        SelectFriendActivity.startSelectFriendActivity(activity, ChatSelectModel.class, bundle);
    }

    private void deleteMessage(ChatCommonData commonData) {
        // Request type 458765 gets the normal success broadcast in SendMessageCallback.
        submitMessageAction(commonData, 458765);
    }

    private void recallMessage(ChatCommonData commonData) {
        // Request type 458766 is the one SendMessageCallback skips when broadcasting after
        // success.
        submitMessageAction(commonData, 458766);
    }

    /**
     * 各个消息类型可进行功能的设置
     */
    @Override
    public boolean canCopy(ChatCommonData commonData) {
        // Each MessageFilter hook shows a menu and returns true; its label array sets which
        // actions may appear, and showMenu can still take some away.
        String[] copyStrings = {"重发", "删除", "取消"};

        showMenu(commonData, copyStrings);
        return true;
    }

    @Override
    public boolean canForward(ChatCommonData commonData) {
        // Messages with ownerAccountB of 1 get no copy or forward entries.
        if (commonData.ownerAccountB == 1L) {
            String[] forwardStrings = {"送鱼", "收藏", "撤回", "删除", "取消"};
            showMenu(commonData, forwardStrings);
        } else {
            String[] forwardStrings = {"送鱼", "复制", "收藏", "转发", "撤回", "删除", "取消"};
            showMenu(commonData, forwardStrings);
        }
        return true;
    }

    @Override
    public boolean canRecall(ChatCommonData commonData) {

        String[] recallStrings = {"送鱼", "收藏", "转发", "撤回", "删除", "取消"};

        showMenu(commonData, recallStrings);
        return true;

    }

    @Override
    public boolean canDelete(ChatCommonData commonData) {
        String[] recallStrings = {"送鱼", "收藏",  "转发", "撤回", "删除", "取消"};
        showMenu(commonData, recallStrings);

        return true;
    }

    @Override
    public boolean canReply(ChatCommonData commonData) {

        String[] replyStrings = {"送鱼", "收藏",  "转发", "撤回", "删除", "取消"};
        showMenu(commonData, replyStrings);

        return true;
    }

    @Override
    public boolean canRetry(ChatCommonData commonData) {

        String[] retryStrings = {"送鱼", "转发", "撤回", "删除", "取消"};
        showMenu(commonData, retryStrings);

        return true;
    }

    @Override
    public boolean canTop(ChatCommonData commonData) {

        // The first label names the mode that is not active, so picking it switches modes; own
        // messages get recall, others get send fish.
        if (BaseApp.getApplication().isSpeakerMode()) {
            if (commonData.accountCode == BaseApp.getApplication().getAccountCode()) {
                String[] topOneString = {"听筒播放", "转发", "撤回", "删除", "取消"};
                showMenu(commonData, topOneString);
            } else {
                String[] topTwoString = {"听筒播放", "送鱼", "转发", "删除", "取消"};
                showMenu(commonData, topTwoString);
            }
        } else {
            if (commonData.accountCode == BaseApp.getApplication().getAccountCode()) {
                String[] topOneString = {"扬声器播放", "转发", "撤回", "删除", "取消"};
                showMenu(commonData, topOneString);
            } else {
                String[] topTwoString = {"扬声器播放", "送鱼", "转发", "删除", "取消"};
                showMenu(commonData, topTwoString);
            }
        }

        return true;
    }

    @Override
    public boolean canCollect(ChatCommonData commonData) {

        if (commonData.accountCode == BaseApp.getApplication().getAccountCode()) {
            String[] forwardStrings = {"送鱼", "复制", "转发", "撤回", "删除", "取消"};
            showMenu(commonData, forwardStrings);
        } else {
            String[] forwardStrings = {"送鱼", "复制", "转发", "删除", "取消"};
            showMenu(commonData, forwardStrings);
        }

        return true;
    }

    @Override
    public boolean canSelect(ChatCommonData commonData) {

        // Own messages swap send fish for recall in this set.
        if (commonData.accountCode != BaseApp.getApplication().getAccountCode()) {
            String[] selectStrings = {"送鱼", "转发", "删除", "取消"};
            showMenu(commonData, selectStrings);
        } else {
            String[] selectStrings = {"转发", "撤回", "删除", "取消"};
            showMenu(commonData, selectStrings);
        }

        return true;
    }

    @Override
    public boolean canRepeat(ChatCommonData commonData) {

        if (commonData.accountCode != BaseApp.getApplication().getAccountCode()) {
            String[] selectStrings = {"送鱼", "删除", "取消"};
            showMenu(commonData, selectStrings);
        } else {
            String[] selectStrings = {"删除", "取消"};
            showMenu(commonData, selectStrings);
        }

        return true;
    }

    @Override
    public boolean canQuote(ChatCommonData commonData) {
        if (commonData.accountCode != BaseApp.getApplication().getAccountCode()) {
            String[] selectStrings = {"送鱼", "删除", "取消"};
            showMenu(commonData, selectStrings);
        } else {
            String[] selectStrings = {"删除", "取消"};
            showMenu(commonData, selectStrings);
        }

        return true;
    }

    @Override
    public boolean canEdit(ChatCommonData commonData) {
        // Copy is offered to both sides here; only messages from others add send fish, which
        // showMenu may still drop.
        if (commonData.accountCode != BaseApp.getApplication().getAccountCode()) {
            String[] selectStrings = {"送鱼", "复制", "删除", "取消"};
            showMenu(commonData, selectStrings);
        } else {
            String[] selectStrings = {"复制", "删除", "取消"};
            showMenu(commonData, selectStrings);
        }

        return true;
    }

    @Override
    public boolean canShare(ChatCommonData commonData) {
        if (commonData.accountCode != BaseApp.getApplication().getAccountCode()) {
            String[] selectStrings = {"送鱼", "删除", "取消"};
            showMenu(commonData, selectStrings);
        } else {
            String[] selectStrings = {"删除", "取消"};
            showMenu(commonData, selectStrings);
        }

        return true;
    }

    @Override
    public boolean canMark(ChatCommonData commonData) {

        // showMenu removes none of these labels, so this menu always shows exactly delete and
        // cancel.
        String[] selectStrings = {"删除", "取消"};
        showMenu(commonData, selectStrings);

        return true;
    }

    @Override
    public boolean canPin(ChatCommonData commonData) {

        String[] selectStrings = {"删除", "取消"};
        showMenu(commonData, selectStrings);

        return true;
    }

    @Override
    public boolean canHide(ChatCommonData commonData) {

        String[] selectStrings = {"删除", "取消"};
        showMenu(commonData, selectStrings);

        return true;
    }

    @Override
    public boolean canSave(ChatCommonData commonData) {

        // Forward, delete and cancel all pass showMenu unchanged.
        String[] retryStrings = {"转发", "删除", "取消"};
        showMenu(commonData, retryStrings);

        return true;
    }

    @Override
    public boolean canOpen(ChatCommonData commonData) {

        if (commonData.accountCode != BaseApp.getApplication().getAccountCode()) {
            String[] selectStrings = {"送鱼", "删除", "取消"};
            showMenu(commonData, selectStrings);
        } else {
            String[] selectStrings = {"删除", "取消"};
            showMenu(commonData, selectStrings);
        }

        return true;
    }

    @Override
    public boolean canReport(ChatCommonData commonData) {

        // Same fixed two-entry menu as canMark.
        String[] selectStrings = {"删除", "取消"};
        showMenu(commonData, selectStrings);

        return true;
    }

}
