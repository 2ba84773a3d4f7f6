/*
 * Contract for the chat screen's views: the list with its header, footer and empty views, the
 * DropLayout, DropHelper and CoinAnim objects, and refresh and restore through
 * ChatRefreshCallback.
 */
package com.cytanix.app.chat.layout;

import android.view.View;
import android.widget.ListView;

import cn.cytanix.nemo.util.widget.drop.CoinAnim;
import cn.cytanix.nemo.util.widget.drop.DropHelper;
import cn.cytanix.nemo.util.widget.drop.DropLayout;

public interface ChatPage extends ChatRefreshCallback {
    
    ListView getListView();

    View getHeaderView();
    
    View getFooterView();
    
    View getEmptyView();
    
    DropLayout getDropLayout();

    DropHelper getDropHelper();

    CoinAnim getCoinAnim();
    
    View getTelView();
    
    View getTaskView();
    
}
