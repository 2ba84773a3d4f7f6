package com.cytanix.app.widgets.dragview;

import android.view.View;

/**
 * Called before the clicked item's selection changes.
 */
public interface OnTextClickListener {
    /**
     * view 点击的文字
     * position 点击文字在文字集合中的位置
     */
    void onTextClick(View v, int position);
}
