package com.cytanix.app.chat.layout;

import android.util.SparseArray;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.chat.ChatContext;

/**
 * 持有应用对象的布局项基类
 */
public abstract class AppItemLayout extends BaseItemLayout {
    
    /**
     * Application object, cached once at construction for subclasses.
     */
    protected BaseApp app;

    /**
     * 构造方法
     * 
     * @param chatController 上下文对象
     * @param layouts 布局项集合
     * @param type 布局项类型
     */
    public AppItemLayout(ChatContext chatController, SparseArray<BaseItemLayout> layouts, int type) {
        super(chatController, layouts, type);
        this.app = BaseApp.getApplication();
    }

}
