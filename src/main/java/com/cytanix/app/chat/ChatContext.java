/*
 * Gives chat components access to the chat parameters, the host activity and app, and each sibling
 * helper. ChatPresenter implements it and passes itself to every helper it builds. Several getter
 * names do not match their return types, so rely on the types.
 */
package com.cytanix.app.chat;

import com.cytanix.app.CytanixApp;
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
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.face.listener.FaceListener;

public interface ChatContext {

    /**
     * ChatPresenter reads this lazily from the activity intent and caches it.
     */
    ChatData getChatParam();
    
    CytanixActivity getActivity();

    CytanixApp getApp();

    ChatPage getMessageModel();

    Switchable getKeyboardHelper();

    Refreshable getMenu();

    ChatInputBar getInputPanel();

    ChatMessageList getTopBar();

    LayoutProvider getSelectionHelper();

    ChatAdapter getFooter();

    FaceListener getFaceHelper();

    TextFilter getEmojiHelper();

    TextCallback getMediaHelper();

    ChatMapCallback getMediaPicker();

    MessageFilter getMessageSender();

    ItemSelectListener getDetailNavigator();
}
