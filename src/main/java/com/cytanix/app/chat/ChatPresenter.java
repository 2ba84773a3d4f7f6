/*
 * Owns the chat screen's helpers and acts as the ChatContext they all share. setActivity must come
 * first. init then creates the controller through ChatFactory, attaches it and hands it this
 * presenter, and restoreState builds the helpers, each given this presenter. Lifecycle calls and
 * activity results are forwarded to the controller and selected helpers. release detaches the
 * controller, frees the media singletons and drops every reference.
 */
package com.cytanix.app.chat;

import android.content.Intent;
import android.os.Bundle;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.actionbar.ChatActionBarHelper;
import com.cytanix.app.chat.dialog.ChatMessageMenu;
import com.cytanix.app.chat.face.faceevent.FaceEventHandler;
import com.cytanix.app.chat.input.HiddenPanel;
import com.cytanix.app.chat.item.ChatItemFactory;
import com.cytanix.app.chat.layout.ActivityLifecycle;
import com.cytanix.app.chat.layout.BundleRestorer;
import com.cytanix.app.chat.layout.ChatActivityBase;
import com.cytanix.app.chat.layout.ChatAdapter;
import com.cytanix.app.chat.layout.ChatInputBar;
import com.cytanix.app.chat.layout.ChatMapCallback;
import com.cytanix.app.chat.layout.ChatMessageList;
import com.cytanix.app.chat.layout.ChatPage;
import com.cytanix.app.chat.layout.ItemSelectListener;
import com.cytanix.app.chat.layout.LayoutProvider;
import com.cytanix.app.chat.layout.MessageFilter;
import com.cytanix.app.chat.layout.Refreshable;
import com.cytanix.app.chat.layout.Switchable;
import com.cytanix.app.chat.layout.TextCallback;
import com.cytanix.app.chat.layout.TextFilter;
import com.cytanix.app.chat.link.WordParser;
import com.cytanix.app.chat.media.MediaManager;
import com.cytanix.app.chat.media.MediaMessageHelper;
import com.cytanix.app.chat.media.VoicePlayer;
import com.cytanix.app.chat.media.map.MapImageLoader;
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.app.chat.message.ChatFactory;
import com.cytanix.app.chat.message.ChatHistoryManager;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.face.listener.FaceListener;

public class ChatPresenter implements BundleRestorer, ChatContext {

    private ChatActivityBase controller; // 控制器

    private SoftKeyboardHelper keyboardHelper; // 键盘

    private ChatInputBar inputPanel; // 输入框

    private ChatHistoryManager messageList; // 消息列表

    private HiddenPanel menu;

    private MessageDataSource footer; // 列表适配器

    private FaceEventHandler faceHelper; // 表情管理器

    private WordParser emojiHelper;

    private VoicePlayer mediaHelper; // 媒体管理

    private MediaMessageHelper mediaPicker;

    private ChatMessageMenu messageSender;

    private ItemSelectListener detailNavigator;

    private ActivityLifecycle extensionHandler; // 传递生命周期

    private ChatItemFactory selectionHelper;

    private CytanixActivity activity;

    private CytanixApp app;

    private ChatData chatParam; // 聊天所需参数

    @Override
    public ChatData getChatParam() {
        // Read from the intent extra "ChatParam" and cached once non-null, so configureMenu runs
        // once per load. release clears it.
        if (chatParam == null) {
            chatParam = (ChatData) activity.getIntent().getSerializableExtra("ChatParam");
            ChatFactory.configureMenu(chatParam);
        }
        return chatParam;
    }

    // 处理中转结果
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each receiver gets every result, whatever its request code, in this fixed order.
        controller.handleResult(requestCode, resultCode, data);
        mediaPicker.onAlbumResult(requestCode, resultCode, data);
        faceHelper.handleActivityResult(requestCode, resultCode, data);
        extensionHandler.onActivityResult(requestCode, resultCode, data);
    }

    // 恢复旧引用及初始化
    public void init(Bundle bundle) {
        // Needs setActivity first, because activity is null until then.
        app = (CytanixApp) activity.getApplication();

        controller = ChatFactory.createChatActivity(bundle);
        // Attaching the controller and giving it this presenter before restoreState2 lets it reach
        // the context while restoring.
        controller.attach(activity);
        controller.setChatController(this);
        controller.restoreState2(bundle);
    }

    public void setActivity(CytanixActivity activity) {
        this.activity = activity;
    }

    @Override
    public CytanixActivity getActivity() {
        return activity;
    }

    // 加载组件
    @Override
    public void restoreState(Bundle bundle) {
        // The getters return these fields directly, so a constructor that asks the context for a
        // sibling sees only helpers created above it. Later ones are still null.
        messageSender = new ChatMessageMenu(this);
        emojiHelper = new WordParser(this);
        // SoftKeyboardHelper reads the activity from this context in its field initializers, so
        // setActivity must already have run.
        keyboardHelper = new SoftKeyboardHelper(this);
        messageList = new ChatHistoryManager(this);
        selectionHelper = new ChatItemFactory(this);
        footer = new MessageDataSource(this);
        // The controller restores after footer and before inputPanel. It can see the first six
        // helpers, but not the input bar or anything after it.
        controller.restoreState(bundle);
        inputPanel = ChatFactory.createInputBar(this);
        menu = new HiddenPanel(this);
        faceHelper = new FaceEventHandler(this);
        mediaHelper = new VoicePlayer(this);
        mediaPicker = new MediaMessageHelper(this);
        detailNavigator = new ChatSettingsNavigator(this);

        extensionHandler = new ChatActionBarHelper(this);
        extensionHandler.onStart();        
        extensionHandler.onStop();
    }

    @Override
    public CytanixApp getApp() {
        return app;
    }

    // 隐藏或关闭状态切换
    public void onStart() {
        controller.onStart();
    }

    public void onResume() {
        controller.onResume();
    }

    public void onPause() {
        controller.onPause();
    }

    public void onStop() {
        controller.onStop();
    }

    public void onHide() {
        // Hiding stops the controller and unregisters the voice player's sensor, and onShow
        // reverses both.
        controller.onStop();
        mediaHelper.unregisterSensor();
    }

    public void onShow() {
        controller.onStart();

        mediaHelper.registerSensor();
    }

    // 释放持有引用
    public void release() {

        CytanixApp.getInstance().setRoomCode(0);
        // The null checks let release run even when init or restoreState never ran, or when
        // release has already run.
        if (null != inputPanel) {
            inputPanel.hideInput();
        }
        if (null != messageList) {
            messageList.unregisterReceiver();
        }
        if (null != controller) {
            controller.detach();
            controller = null;
        }

        // Both are app-wide singletons, released whatever helpers exist.
        MediaManager.getInstance().release();
        MapImageLoader.getInstance(BaseApp.getApplication()).destroy();

        messageSender = null;
        detailNavigator = null;
        extensionHandler = null;
        mediaPicker = null;
        menu = null;
        inputPanel = null;
        keyboardHelper = null;
        faceHelper = null;
        // mediaHelper is cleared before being dropped. The other helpers are only dereferenced.
        if (mediaHelper != null) {
            mediaHelper.clear();
            mediaHelper = null;
        }
        messageList = null;
        emojiHelper = null;
        footer = null;
        selectionHelper = null;
        chatParam = null;
        activity = null;
        app = null;

    }

    // 刷新消息列表界面显示
    public void refresh() {
        // Must not be called after release, which nulls controller.
        controller.refresh();
    }

    @Override
    public ChatPage getMessageModel() {
        // The controller also serves as the ChatPage message model.
        return controller;
    }

    @Override
    public Switchable getKeyboardHelper() {
        return keyboardHelper;
    }

    @Override
    public Refreshable getMenu() {
        return menu;
    }

    @Override
    public ChatInputBar getInputPanel() {
        return inputPanel;
    }

    @Override
    public ChatMessageList getTopBar() {
        return messageList;
    }

    @Override
    public LayoutProvider getSelectionHelper() {
        return selectionHelper;
    }

    @Override
    public ChatAdapter getFooter() {
        return footer;
    }

    @Override
    public FaceListener getFaceHelper() {
        return faceHelper;
    }

    @Override
    public TextFilter getEmojiHelper() {
        return emojiHelper;
    }

    @Override
    public TextCallback getMediaHelper() {
        return mediaHelper;
    }

    @Override
    public ChatMapCallback getMediaPicker() {
        return mediaPicker;
    }

    @Override
    public MessageFilter getMessageSender() {
        return messageSender;
    }

    @Override
    public ItemSelectListener getDetailNavigator() {
        return detailNavigator;
    }

}
