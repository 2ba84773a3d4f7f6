/*
 * Holds a link text view, two icon views and a plain view for a ShareDetailItem, and passes that
 * item up to DetailHolder.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;
import android.widget.ImageView;

import cn.cytanix.nemo.util.widget.textview.LinkTextView;

class TideFooterHolder extends DetailHolder {

    public LinkTextView textView;
    public ImageView iconA;
    public ImageView iconB;
    public View view;

    final ShareDetailItem owner;

    TideFooterHolder(ShareDetailItem owner) {
        super(owner);
        this.owner = owner;
    }
}
