package com.cytanix.app.widgets.easygridview;

/**
 * Callbacks a grid widget raises for selection, removal and moving of one item; positions are
 * indexes into the adapter's data.
 */
public interface OnGridItemListener {

    /**
     * 列表数据项的点击事件回调
     *
     * @param position 当前点击项的索引
     */
    void onItemSelected(int position);

    /**
     * 列表中数据项的删除事件回调
     *
     * @param position 当前删除项的索引
     */
    void onItemRemoved(int position);

    /**
     * 列表中数据项的移动事件回调
     *
     * @param position 当前移动项的索引
     */
    void onItemMoved(int position);
}
