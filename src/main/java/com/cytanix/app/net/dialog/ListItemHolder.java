/*
 * Holds the six views of one net-list row, so that NetListAdapter.getView can rebind a recycled
 * row stored in the view's tag without looking the views up again.
 */
package com.cytanix.app.net.dialog;

import android.widget.ImageView;
import android.widget.TextView;

class ListItemHolder {

    ImageView headImage;
    TextView netText;
    TextView timeText;
    TextView scopeText;
    TextView weightText;
    TextView selectText;

    final NetListAdapter adapter;

    ListItemHolder(NetListAdapter adapter) {
        this.adapter = adapter;
    }

}
