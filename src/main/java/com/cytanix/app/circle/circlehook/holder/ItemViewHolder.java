/*
 * Holder of public view references for one list row, with no logic of its own. Binding code reads
 * and writes the fields directly, and any field that is never assigned stays null.
 */
package com.cytanix.app.circle.circlehook.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytanix.app.circle.widget.FlowLayout;

public class ItemViewHolder {

    public RelativeLayout contentLayout;
    public TextView lineText;
    public ImageView badgeIcon;
    public TextView titleText;
    public TextView nameText;
    public TextView tagText;
    public ImageView arrowIcon;
    public ImageView checkIcon;
    public FlowLayout tagFlow;
    public ImageView headIcon;
    public TextView countText;
    public View separator;
    public TextView levelText;
    public View divider;
    public View itemRoot;
    public View leftPanel;
    public View rightPanel;
    public View headerView;
    public LinearLayout bottomBar;
    public ImageView icon;
    
    public TextView subtitleText;
}
