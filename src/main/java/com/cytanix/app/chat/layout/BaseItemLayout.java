/*
 * Base for chat list item layouts: each instance registers itself in a shared SparseArray under
 * its type key while being constructed, and then builds rows through createView. bindClick
 * attaches a listener that tells single taps from double taps.
 */
package com.cytanix.app.chat.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.message.ChatCommonData;

/**
 * 布局项基类
 */
public abstract class BaseItemLayout {
    
    /**
     * 上下文对象
     */
    public ChatContext chatController;
    
    /**
     * Activity
     */
    public Context context;
    
    /**
     * 构造方法，并将自身以 type 注册到 layouts 中
     * 
     * @param chatController 上下文对象
     * @param layouts 布局项集合
     * @param type 布局项类型
     */
    public BaseItemLayout(ChatContext chatController, SparseArray<BaseItemLayout> layouts, int type) {
        this.chatController = chatController;
        this.context = chatController.getActivity();
        // SparseArray.put replaces any layout already registered under this type, so the last one
        // constructed for a key wins.
        layouts.put(type, this);
    }
    
    /**
     * 创建视图
     */
    public abstract View createView(int posotion, View convertView, ViewGroup parent, int layoutType);

    /**
     * click事件监听，设置监听
     * 
     * @param view
     * @param listener
     * @param data
     */
    @SuppressLint("HandlerLeak")
    public static void bindClick(final View view, final ItemActionListener listener, final ChatCommonData data) {
        // With a null listener nothing is set, so any click listener already on a recycled view
        // stays in place.
        if (listener != null) {
            // Each call makes a new ClickDelayListener bound to this data, so the tap timing state
            // is per bind.
            view.setOnClickListener(new ClickDelayListener(listener, data));
        }
    }
    
}
