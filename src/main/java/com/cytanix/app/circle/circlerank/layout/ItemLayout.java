package com.cytanix.app.circle.circlerank.layout;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;

/**
 * One row style for the rank list; the factory keeps one instance per class index.
 */
public interface ItemLayout {

    /**
     * 获取item的布局
     * @return view
     * */
    View getItemView();

    /**
     * 获取该Item对应布局中的组件
     * @return 对应布局的组件viewHolder
     * */
    ViewHolder getViewHolder();

    /**
     * 处理不同Item的内容体的显示，比如普通原创动态写着一段话，那么就把这段话装进这个view里面就可以了
     * @param holder 对应布局的viewHolder
     * @param position 位置
     * @param entry model
     */
    void handleContentView(ViewHolder holder, int position, RankEntry entry);
    
    /**
     * Chooses a layout variant; only UrlLinkLayout uses it, where 0 means list and 1 means detail.
     */
    void setType(int type);
    
}
