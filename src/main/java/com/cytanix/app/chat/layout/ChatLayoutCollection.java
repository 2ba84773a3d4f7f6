/*
 * Holds the item layouts of a chat list in a SparseArray keyed by layout type and picks one per
 * row. The constructor creates the array and passes it to initLayouts, where subclasses register
 * their layouts. getLayoutView falls back to the layout at getMaxLayoutIndex when a type is out of
 * range or its layout throws.
 */
package com.cytanix.app.chat.layout;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.chat.ChatContext;

public abstract class ChatLayoutCollection implements LayoutProvider {
    
    protected ChatContext chatController;
    
    private SparseArray<BaseItemLayout> layouts;
    
    public ChatLayoutCollection(ChatContext chatController) {
        this.layouts = new SparseArray<BaseItemLayout>();
        this.chatController = chatController;
        // initLayouts runs inside this constructor, before any subclass field initialisers, so it
        // must not depend on subclass fields.
        initLayouts(layouts, chatController);
    }

    public abstract void initLayouts(SparseArray<BaseItemLayout> layouts, ChatContext chatController);
    
    public int getLayoutCount() {
        return layouts.size();
    }
    
    public abstract int getMaxLayoutIndex();
    
    public View getLayoutView(int type, int position, View contentView, ViewGroup parent) {
        // The type is compared with the number of entries, not with the keys; with 3 layouts, type
        // 3 goes straight to the fallback.
        if (type < layouts.size()) {
            try {
                // A missing key gives null, and the resulting NullPointerException is caught below
                // like any other exception from createView.
                contentView = layouts.get(type).createView(position, contentView, parent, type);
            } catch (Exception e) {
                DebugUtil.print("AbstractLayoutCollection", "LayoutCollection 类 addLayout方法 需添加新增加的鱼板:" + e);
                // The fallback call is not inside the try block, so an exception here propagates
                // to the caller.
                contentView = layouts.get(getMaxLayoutIndex()).createView(position, contentView, parent, type);
            }
        } else {
            contentView = layouts.get(getMaxLayoutIndex()).createView(position, contentView, parent, type);
        }
        return contentView;
    }
    
}
