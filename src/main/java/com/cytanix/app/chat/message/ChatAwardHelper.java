/*
 * Builds award and broadcast action dialogs for a chat message and submits its award engine
 * requests. Each method that needs a screen takes the current activity from CytanixApp and returns
 * if there is none. Dialog state comes from whether the app's account sent the message and whether
 * the message or its parent has status 1, and the click listeners receive this helper. Request
 * methods put ChatCommonData fields under integer keys into a CytanixMap and submit it to the
 * engine loader with a callback built from this helper and the message. The helper itself has no
 * fields.
 */
package com.cytanix.app.chat.message;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.base.BaseActivity;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.face.ExpressionUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsBoat;
import cn.cytanix.nemo.util.transmit.ins.InsCupboard;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatAwardSelectActivity;
import com.cytanix.app.chat.dialog.ChatActionDialog;
import com.cytanix.app.chat.face.fish.FishFacePanel;
import com.cytanix.app.gift.util.GiftDialog;
import com.cytanix.heshan.jingwu.app.R;

public class ChatAwardHelper {

    /**
     * The headline is extraMap key 658 rendered with static-size faces, and hint two shows joined
     * count over capacity (key 669). When currentData.joinedCount is not positive the parent's
     * count is used, so current 0, parent 4 and capacity 10 show "4/10". With a null extraMap
     * neither text is set.
     */
    void bindAwardView(final ChatCommonData currentData, final ChatCommonData parentData, final long payCode) {
        BaseActivity currentActivity = CytanixApp.getInstance().getCurrentActivity();
        if (currentActivity == null) return;


        final ChatActionDialog awardDlg = new ChatActionDialog(currentActivity, 3);

        if (currentData.extraMap != null) {
            // The face size is parsed from a string resource, so a non-numeric resource throws
            // NumberFormatException here.
            float statuFaceSize = Float.parseFloat(BaseApp.getApplication().getResources().getString(R.string.chat_face_static_size));
            awardDlg.setHeadline(ExpressionUtil.getExpressionText(currentData.extraMap.getString(658), statuFaceSize));

            long capacity = currentData.extraMap.getLong(669);
            if (currentData.joinedCount > 0)
                awardDlg.setHintTwoText(currentData.joinedCount + "/" + capacity);
            else
                awardDlg.setHintTwoText(parentData.joinedCount + "/" + capacity);
        }

        TextView tvCompete = awardDlg.getHintThreeTv();
        Button btnHandle = awardDlg.getStopBtn();
        LinearLayout layoutPeople = awardDlg.getPeopleLayout();
        // If the dialog lacks any of the three views the method ends here, before any default is
        // applied or listener attached.
        if (tvCompete == null || btnHandle == null || layoutPeople == null) {
            return;
        }

        // The defaults go first, so the branches below only change what differs for the sender and
        // for ended awards.
        tvCompete.setBackgroundResource(R.drawable.btn_chat_namecard_red_selector); // 初始背景具体看状态
        btnHandle.setBackgroundResource(R.drawable.btn_chat_red); // 初始背景具体看状态
        btnHandle.setText(BaseApp.getApplication().getResources().getString(R.string.chat_award_stop));

        tvCompete.setVisibility(View.VISIBLE); // 初始
        layoutPeople.setVisibility(View.GONE);
        btnHandle.setVisibility(View.GONE);

        // For the sender, the compete view becomes INVISIBLE, keeping its space, and the handle
        // button is shown. If either message has status 1, the button is disabled, grayed and
        // given the end text, and the people layout is revealed.
        if (currentData.accountCode == BaseApp.getApplication().getAccountCode()) {
            tvCompete.setVisibility(View.INVISIBLE);
            btnHandle.setVisibility(View.VISIBLE);

            if (parentData.status == 1 || currentData.status == 1) { // 1 : 活动结束了
                btnHandle.setEnabled(false);
                btnHandle.setBackgroundResource(R.drawable.btn_chat_gray); // 结束颜色要变灰
                btnHandle.setText(BaseApp.getApplication().getResources().getString(R.string.chat_award_activity_end));
                layoutPeople.setVisibility(View.VISIBLE);
            }
        } else {
            // For anyone else, the compete view stays enabled and red only while neither message
            // has status 1 and the parent message was not sent by this account; otherwise it is
            // disabled and grayed.
            if (currentData.status == 1 || parentData.status == 1 || parentData.accountCode == BaseApp.getApplication().getAccountCode()) {
                tvCompete.setEnabled(false);
                tvCompete.setBackgroundResource(R.drawable.btn_chat_broadcast_gray_selector);
            }
        }

        // Listeners are set on all three views whichever branch ran, including views that are
        // hidden or disabled.
        layoutPeople.setOnClickListener(new ItemClickListener(this, currentData, payCode));
        btnHandle.setOnClickListener(new ButtonToggleClickListener(this, currentData, btnHandle, layoutPeople));
        tvCompete.setOnClickListener(new GrabConfirmClickListener(this, awardDlg, currentData, parentData, payCode));
    }

    /**
     * Key 706 of extraMap picks the icon and title: TYPE_RICH gets the rich ones, and any other
     * value, TYPE_BROADCAST included, gets the broadcast ones. Hint two shows key 658 as plain
     * text, unlike the award dialog. With a null extraMap none of these are set.
     */
    final void bindBroadcastView(ChatCommonData currentData, ChatCommonData parentData, long payCode) {
        BaseActivity currentActivity = CytanixApp.getInstance().getCurrentActivity();
        if (currentActivity == null) return;

        ChatActionDialog broadcastDlg = new ChatActionDialog(currentActivity, 9);
        TextView tvGrab = broadcastDlg.getHintThreeTv();

        if (currentData.extraMap != null) {
            long faceType = currentData.extraMap.getLong(706);
            if (faceType == FishFacePanel.TYPE_BROADCAST) {
                broadcastDlg.setIconResource(R.drawable.ic_chat_broadcast_fish);
                broadcastDlg.setTitleText(currentActivity.getResources().getString(R.string.chat_broadcast));
            } else if (faceType == FishFacePanel.TYPE_RICH) {
                broadcastDlg.setIconResource(R.drawable.ic_chat_rich_fish);
                broadcastDlg.setTitleText(currentActivity.getResources().getString(R.string.chat_rich));
            } else {
                broadcastDlg.setIconResource(R.drawable.ic_chat_broadcast_fish);
                broadcastDlg.setTitleText(currentActivity.getResources().getString(R.string.chat_broadcast));
            }
            broadcastDlg.setHintTwoText(currentData.extraMap.getString(658));
        }

        // Non-senders always get a visible grab view with a listener. It is red and enabled only
        // when neither message has status 1 and the parent's participantCode is not this account;
        // otherwise it is gray and disabled. The sender's grab view is INVISIBLE and gets no
        // listener.
        if (currentData.accountCode != BaseApp.getApplication().getAccountCode()) {
            tvGrab.setVisibility(View.VISIBLE);
            if (currentData.status != 1 && parentData.status != 1 && parentData.participantCode != BaseApp.getApplication().getAccountCode()) {
                tvGrab.setBackgroundResource(R.drawable.btn_chat_namecard_red_selector);
            } else {
                tvGrab.setBackgroundResource(R.drawable.btn_chat_broadcast_gray_selector);
                tvGrab.setEnabled(false);
            }
            tvGrab.setOnClickListener(new GrabClickListener(this, broadcastDlg, currentData, parentData, payCode));
        } else {
            tvGrab.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing at status 1. Otherwise it sends accountCode under 48 and the message key under
     * 691 as MSG_STOP_ENTER_AWARD. requestAwardClaim sends the same request and differs only in
     * its callback, which also gets the button and the layout.
     */
    public void requestAwardInfo(final ChatCommonData currentData) {
        if (currentData.status != 1) {
            CytanixMap param = new CytanixMap();
            param.put(48, currentData.accountCode);

            // The key is keyCode when positive, else itemKey: keyCode 0 with itemKey 55 sends 55.
            // The same choice recurs in requestAwardClaim, openAwardSelect, submitAwardJoin and
            // submitAwardReceive, while submitAwardSettle always sends itemKey.
            if (currentData.keyCode > 0) {
                param.put(691, currentData.keyCode);
            } else {
                param.put(691, currentData.itemKey);
            }
            CytanixApp.getEngineLoader().submit(2, InsMsg.MSG_STOP_ENTER_AWARD, param, new StopSignupCallback(this, currentData));
        }
    }

    /**
     * 打开送礼dialog
     */
    public void openGiftDialog(final ChatCommonData data, final long payCode) {
        BaseActivity currentActivity = CytanixApp.getInstance().getCurrentActivity();
        if (currentActivity == null) return;

        GiftDialog dlg = new GiftDialog(currentActivity, 0, 23);
        dlg.setResultListener(new AwardGiftCallback(this));

        // goodsCode goes in twice, raw under 48 and through CodeUtil.resetSubNumber under 10, next
        // to accountCode, payCode, seatCount and itemKey.
        CytanixMap param = new CytanixMap();

        param.put(5, data.accountCode);
        param.put(48, data.goodsCode);
        param.put(10, CodeUtil.resetSubNumber(data.goodsCode));

        param.put(675, payCode);

        param.put(25, data.seatCount);

        param.put(-32750, data.itemKey);

        dlg.bindData(param);
    }

    public void requestAwardClaim(final ChatCommonData currentData, final Button ui, final LinearLayout ui2) {
        if (currentData.status != 1) {
            CytanixMap param = new CytanixMap();
            param.put(48, currentData.accountCode);

            if (currentData.keyCode > 0) {
                param.put(691, currentData.keyCode);
            } else {
                param.put(691, currentData.itemKey);
            }
            CytanixApp.getEngineLoader().submit(2, InsMsg.MSG_STOP_ENTER_AWARD, param, new StopSignupUiCallback(this, ui, ui2, currentData));
        }
    }

    /**
     * Runs whatever the status. It sends payCode under 48 and extraLongD4, which buildChatData
     * fills from key 691, under -32750 as MSG_READ. queryAwardResult sends the same request with
     * DataCallback in place of DataLoadCallback.
     */
    public void queryAwardDetail(ChatCommonData data, long payCode) {
        CytanixMap param = new CytanixMap();
        param.put(48, payCode);
        param.put(-32750, data.extraLongD4);

        CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_READ, param, new DataLoadCallback(this, data, payCode));
    }

    /**
     * 打开抽奖目标选择
     */
    public void openAwardSelect(final ChatCommonData data, final long payCode) {

        // Passes the sender as "code", the message key chosen as in requestAwardInfo as "key", and
        // payCode as "groupCode" to ChatAwardSelectActivity.
        BaseActivity currentActivity = CytanixApp.getInstance().getCurrentActivity();
        if (currentActivity == null) return;

        Intent intent = new Intent(currentActivity, ChatAwardSelectActivity.class);
        intent.putExtra("code", data.accountCode);

        if (data.keyCode > 0) {
            intent.putExtra("key", data.keyCode);
        } else {
            intent.putExtra("key", data.itemKey);
        }
        intent.putExtra("groupCode", payCode);
        currentActivity.startActivity(intent);
    }

    /**
     * Does nothing at status 1. It adds shareCount, payCode and itemKey to the stop request's
     * fields and submits MSG_SIGNUP_AWARD. When keyCode is not positive, itemKey is sent under
     * both 691 and -32750.
     */
    public void submitAwardJoin(final ChatCommonData currentData, final long payCode) {
        if (currentData.status != 1) {
            CytanixMap param = new CytanixMap();
            param.put(48, currentData.accountCode);
            if (currentData.keyCode > 0) {
                param.put(691, currentData.keyCode);
            } else {
                param.put(691, currentData.itemKey);
            }
            param.put(778, currentData.shareCount);
            param.put(290, payCode);
            param.put(-32750, currentData.itemKey);
            CytanixApp.getEngineLoader().submit(2, InsMsg.MSG_SIGNUP_AWARD, param, new SignupCallback(this, currentData));
        }
    }

    public void queryAwardResult(ChatCommonData data, long payCode) {
        CytanixMap param = new CytanixMap();
        param.put(48, payCode);
        param.put(-32750, data.extraLongD4);

        CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_READ, param, new DataCallback(this, data, payCode));
    }

    /**
     * Sends the same fields as submitAwardJoin, plus extraMap key 706 when extraMap exists; with a
     * null extraMap key 706 is left out. It is submitted as MSG_KNOCKFISH.
     */
    public void submitAwardReceive(ChatCommonData currentData, long payCode) {
        if (currentData.status != 1) {
            CytanixMap param = new CytanixMap();
            param.put(48, currentData.accountCode);

            if (currentData.keyCode > 0) {
                param.put(691, currentData.keyCode);
            } else {
                param.put(691, currentData.itemKey);
            }
            param.put(778, currentData.shareCount);
            param.put(290, payCode);
            if (currentData.extraMap != null) {
                param.put(706, currentData.extraMap.getLong(706));
            }
            param.put(-32750, currentData.itemKey);

            CytanixApp.getEngineLoader().submit(2, InsMsg.MSG_KNOCKFISH, param, new GrabFishCallback(this, currentData));
        }
    }

    /**
     * Does nothing at status 1. groupKey starts at -1 in ChatCommonData, so -1 goes under 662
     * unless something sets it, and payCode goes under 2048 here rather than 290.
     */
    public void submitAwardSettle(ChatCommonData currentData, long payCode) {
        if (currentData.status != 1) {
            CytanixMap params = new CytanixMap();
            params.put(50, currentData.groupCode);
            params.put(662, currentData.groupKey);
            params.put(713, currentData.extraLongC16);
            params.put(2048, payCode);
            params.put(48, currentData.accountCode);
            params.put(691, currentData.itemKey);

            CytanixApp.getEngineLoader().submit(2, InsCupboard.CUPBOARD_COOKIE_ROB, params, new ShareFoodCallback(this, currentData));
        }
    }

    /**
     * Shows the loading window before submitting and sends only groupCode; this method does not
     * hide the window.
     */
    public void queryAwardRecord(ChatCommonData data, long code) {
        CytanixMap param = new CytanixMap();
        param.put(50, data.groupCode);
        LoadingWindow.getInstance().showLoading(1);
        CytanixApp.getEngineLoader().submit(0, InsBoat.BOAT_GAME_BOAT_JOIN_CHECK, param, new CompetitionJoinCallback(this, data, code));
    }

    /**
     * Neither this method nor submitAwardRedeem checks status. This one sends groupCode,
     * extraLongC1, a fixed 2 under 660, payCode and itemKey.
     */
    public void submitAwardCancel(final ChatCommonData data, final long payCode) {
        CytanixMap params = new CytanixMap();
        params.put(50, data.groupCode);
        params.put(821, data.extraLongC1);
        params.put(660, 2L);
        params.put(290, payCode);
        params.put(691, data.itemKey);
        CytanixApp.getEngineLoader().submit(0, InsBoat.BOAT_ENTITY_BOAT_MEMBER, params, new BoatJoinCallback(this, data));
    }

    /**
     * Adds a fixed 0 under 739, accountCode under 51 and quality under 700 to the cancel fields,
     * and submits with 1 as the first argument where the cancel uses 0.
     */
    public void submitAwardRedeem(final ChatCommonData data, final long payCode) {
        CytanixMap params = new CytanixMap();
        params.put(739, 0L);
        params.put(50, data.groupCode);
        params.put(821, data.extraLongC1);
        params.put(51, data.accountCode);
        params.put(660, 2L);
        params.put(290, payCode);
        params.put(691, data.itemKey);
        params.put(700, data.quality);
        CytanixApp.getEngineLoader().submit(1, InsBoat.BOAT_GAME_BOAT_UP, params, new FriendEncourageCallback(this, data));
    }
}
