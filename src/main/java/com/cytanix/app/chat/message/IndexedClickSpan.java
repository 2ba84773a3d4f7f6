/*
 * A clickable text span that stores an index given at construction and passes it to onItemClick
 * when tapped.
 */
package com.cytanix.app.chat.message;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 带索引的点击
 * 
 *
 */
public abstract class IndexedClickSpan extends ClickableSpan {
    private int position;

    public abstract void onItemClick(int ii);

    public IndexedClickSpan(int ii) {
        position = ii;
    }

    @Override
    public void onClick(View widget) {
    	onItemClick(position);
    }
}
