/*
 * Builds the chat screen from activity_chat in restoreState. It looks up the views and sets the
 * title by chat type: a fixed assistant account, a file-transfer chat or a normal chat with an
 * optional mute icon. It wires the message list to the touch, scroll and pull-refresh listeners.
 * It sets up the coin drop animation and then submits an opening instruction to the engine. The
 * getters expose the found views to the chat model, and they return null until restoreState has
 * run. refresh() broadcasts an update for this chat and finishes the activity, and the back button
 * reaches it after hiding the keyboard.
 */
package com.cytanix.app.chat.input;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;
import cn.cytanix.nemo.util.widget.drop.CoinAnim;
import cn.cytanix.nemo.util.widget.drop.DropHelper;
import cn.cytanix.nemo.util.widget.drop.DropLayout;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.ChatHeaderLoadingLayout;
import com.cytanix.app.chat.layout.ChatActivityBase;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChatFragment extends ChatActivityBase implements View.OnClickListener {
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

    PullToRefreshBase pullRefresh;
    private ListView listView;
    private TextView titleText;
    private ImageView cycleIcon;
    private ImageView telIcon;
    private ImageView taskIcon;

    private View editLayout;
    private View typeLayout;

    DropHelper dropHelper;
    private DropLayout dropLayout;
    private CoinAnim coinAnim;

    private String formatTime(long time) {
        // A time of 0 yields an empty label instead of the epoch date.
        return 0 == time ? "" : dateFormat.format(new Date(time));
    }

    private void sendInitRequest() {
        CytanixMap accessMap = new CytanixMap();
        accessMap.put(-30458, 1L);
        // Submits an InsMsg.MSG_ON_WHICHDLG instruction carrying a one-entry map through the
        // engine loader.
        CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_ON_WHICHDLG, accessMap, null);
    }

    /**
     * Called at the end of restoreState and again by ChatRefreshListener after each pull-down.
     */
    final void updateRefreshTime() {
        String timeStr = formatTime(System.currentTimeMillis());
        pullRefresh.setLastUpdatedLabel(timeStr);
    }

    private void initDrop() {
        coinAnim = new CoinAnim(this.getChatController().getActivity());
        coinAnim.setResourceIds(null);

        // DropAnimListener clears this helper when the coin animation ends, so dropHelper must be
        // set before any drop plays.
        dropHelper = new DropHelper(coinAnim, new DropAnimListener(this));
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // The layout must be set first; every findView call below depends on it.
        setLayout(R.layout.activity_chat);

        ChatContext context = getChatController();
        pullRefresh = (PullToRefreshBase) findView(R.id.pull_base);
        pullRefresh.setHeaderLayout(new ChatHeaderLoadingLayout(context.getActivity()));
        titleText = (TextView) findView(R.id.chat_actionbar_title_tv);

        if (context.getChatParam().type == 4) {
            // The assistant account code differs between test and production servers
            boolean isTestServer = CytanixApp.getInstance().isTestServer();
            // The assistant's account code is chosen by server, and that account's name fills the
            // title.
            long code = isTestServer ? 140737488376608L : 140737488373938L;
            CytanixApp.getInfoLoader().setName(titleText, code, 0.0f);
            findView(R.id.chat_actionbar_right_iv).setVisibility(View.GONE);
        } else if (context.getChatParam().type == 5 || context.getChatParam().msgId == BaseApp.getApplication().getAccountCode()) {
            titleText.setText("文件传输助手");
            findView(R.id.chat_actionbar_right_iv).setVisibility(View.GONE);
        } else {
            CytanixApp.getInfoLoader().setName(titleText, context.getChatParam().msgId, 1.0f);

            ImageView remindIcon = (ImageView) findView(R.id.chat_actionbar_remind_iv);
            remindIcon.setVisibility(View.GONE);
            // The remind icon appears only for ids whose CodeUtil type is 5 or 0 and that have a
            // remind config. The null check guards the unboxing on the next line.
            if ((CodeUtil.getType(context.getChatParam().msgId) == 5 || CodeUtil.getType(context.getChatParam().msgId) == 0)
                    && BaseApp.getInfoLoader().getRemindConfig(context.getChatParam().msgId) != null) {
                int config = BaseApp.getInfoLoader().getRemindConfig(context.getChatParam().msgId);
                // Config 1 shows the no-voice icon and 2 shows the no-remind icon; any other value
                // leaves the icon hidden.
                if (config == 1) {
                    remindIcon.setVisibility(View.VISIBLE);
                    remindIcon.setImageDrawable(BaseApp.getApplication().getResources().getDrawable(R.drawable.ic_letter_novoice));
                } else if (config == 2) {
                    remindIcon.setVisibility(View.VISIBLE);
                    remindIcon.setImageDrawable(BaseApp.getApplication().getResources().getDrawable(R.drawable.ic_letter_noremind));
                }
            }
        }

        // Records this chat's id as the app-wide current room.
        BaseApp.getApplication().setRoomCode(context.getChatParam().msgId);

        listView = (ListView) findView(R.id.chat_content_lv);
        listView.setScrollingCacheEnabled(false);

        editLayout = (LinearLayout) findView(R.id.chat_edit_llyt);
        typeLayout = (LinearLayout) findView(R.id.chat_type_llyt);

        findView(R.id.chat_actionbar_back_iv).setOnClickListener(this);
        findView(R.id.chat_actionbar_right_iv).setOnClickListener(this);
        cycleIcon = (ImageView) findView(R.id.chat_group_cycle_iv);
        telIcon = (ImageView) findView(R.id.chat_group_tel_iv);
        taskIcon = (ImageView) findView(R.id.chat_actionbar_task_iv);

        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        dropLayout = (DropLayout) findView(R.id.chat_dplt);

        initDrop();

        // The list shows the footer's data adapter; the listeners take this fragment so they can
        // reach pullRefresh, dropHelper and the controller.
        listView.setAdapter(getChatController().getFooter().getDataAdapter());
        listView.setOnTouchListener(new ChatTouchListener(this));
        listView.setOnScrollListener(new ChatScrollListener(this));
        pullRefresh.setOnRefreshListener(new ChatRefreshListener(this));

        pullRefresh.setPullRefreshEnabled(true);

        getChatController().getTopBar().removeAt(10);
        updateRefreshTime();

        // The opening request is sent last, after all views and listeners are in place.
        sendInitRequest();
    }

    @Override
    public void detach() {
        // Clearing the adapter detaches the list from the footer's data before the list reference
        // is dropped; getListView returns null after this.
        listView.setAdapter(null);
        listView = null;
        super.detach();
    }

    @Override
    public ListView getListView() {
        return listView;
    }

    @Override
    public View getHeaderView() {
        return editLayout;
    }

    @Override
    public View getFooterView() {
        return typeLayout;
    }

    @Override
    public View getEmptyView() {
        return cycleIcon;
    }

    @Override
    public DropLayout getDropLayout() {
        return dropLayout;
    }

    @Override
    public DropHelper getDropHelper() {
        return dropHelper;
    }

    @Override
    public CoinAnim getCoinAnim() {
        return coinAnim;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chat_actionbar_back_iv:
                // Back does nothing unless the controller and its keyboard helper exist; otherwise
                // it hides the keyboard and then calls refresh(), which closes the screen.
                if (getChatController() != null && getChatController().getKeyboardHelper() != null) {
                    getChatController().getKeyboardHelper().hide();
                    refresh();
                }
                break;
            case R.id.chat_actionbar_right_iv:
                getChatController().getDetailNavigator().onViewSelected(view, 0);
                break;
        }
    }

    @Override
    public View getTelView() {
        return telIcon;
    }

    @Override
    public View getTaskView() {
        return taskIcon;
    }

    @Override
    public void refresh() {
        // Resets the top bar's current code to 0 and clears media before announcing the update
        // under "letter_target" with this chat's id.
        getChatController().getTopBar().setCurrentCode(0L);
        getChatController().getMediaHelper().clear();
        Bundle bundle = new Bundle();
        bundle.putLong("letter_target", getChatController().getChatParam().msgId);
        BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionLetterUpdateMsg, bundle);
        // The activity is finished only if the controller still has one.
        if (getChatController() != null && getChatController().getActivity() != null) {
            getChatController().getActivity().finish();
        }
    }
}
