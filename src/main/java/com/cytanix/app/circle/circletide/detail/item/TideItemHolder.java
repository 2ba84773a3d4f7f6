/*
 * Caches the views of one tide card for TideItem: avatar, name, time, eight boat slots, the grab
 * icon, and the paper entry with its empty placeholder. TideItem.createView fills these fields and
 * bindView reads them.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class TideItemHolder extends DetailHolder{

    public ImageView avatar;
    public TextView nameView;
    public TextView timeView;
    public ImageView boat0;
    public ImageView boat1;
    public ImageView boat2;
    public ImageView boat3;
    public ImageView boat4;
    public ImageView boat5;
    public ImageView boat6;
    public ImageView boat7;
    public ImageView grapIcon;
    public ImageView paperIcon;
    public TextView paperTitle;
    public View paperView;
    public View emptyView;
    final TideItem owner;

    TideItemHolder(TideItem owner) {
        super(owner);
        this.owner = owner;
    }

}
