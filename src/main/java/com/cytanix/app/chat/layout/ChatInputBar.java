/*
 * Contract for the chat input bar: its view and text field, the panels it can show, and a list of
 * mention maps. The long-click listeners edit this list together with the input text. addMention
 * reports whether the map was accepted.
 */
package com.cytanix.app.chat.layout;

import android.view.View;
import android.widget.EditText;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.message.ChatCommonData;

import java.util.ArrayList;

public interface ChatInputBar {
    
    View getInputBar();

    /**
     * 获取输入栏
     */
    EditText getInputEditText();
    
    void showGames();
    
    boolean isEditing();
    
    void refreshFaces();

    void showScenes();
    
    void showFishDictionary();

    boolean addMention(CytanixMap mention);

    void removeMention(CytanixMap mention);

    ArrayList<CytanixMap> getMentions();

    CytanixMap getCurrentMention();
    
    void showInput();
    
    void hideInput();
    
    void onMessageAction(ChatCommonData message, int action);
}
