/*
 * Abstract ChatPage base that stores a ChatContext and the host Activity. setLayout and findView
 * forward to that Activity, so they work only between attach and detach. The lifecycle, refresh,
 * restore and result hooks are empty defaults for subclasses to override.
 */
package com.cytanix.app.chat.layout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytanix.app.chat.ChatContext;

public abstract class ChatActivityBase implements ChatPage {

    private ChatContext chatController;
    
    private Activity activity;

    public ChatContext getChatController() {
        return chatController;
    }

    public void setChatController(ChatContext chatController) {
        this.chatController = chatController;
    }
    
    public void attach(Activity activity) {
        this.activity = activity;
    }
    
    public void detach() {
        // After this, setLayout or findView throws NullPointerException until attach is called
        // again.
        this.activity = null;
    }
    
    public void setLayout(int resId) {
        activity.setContentView(resId);
    }
    
    public View findView(int resId) {
        return activity.findViewById(resId);
    }
    
    public void onDestroy() {
        
    }

    public void onPause() {
        
    }

    public void onResume() {
        
    }
    
    public void onStart() {
        
    }

    public void onStop() {
        
    }

    public void onRefresh() {
        
    }
    
    public void restoreState2(Bundle savedInstanceState) {
        
    }
    
    public void handleResult(int requestCode, int resultCode, Intent intent) {
        
    }
    
}
