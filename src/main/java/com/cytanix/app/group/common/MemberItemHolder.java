/*
 * Holds the adapter that created a member row and the name, avatar and check views it reuses.
 */
package com.cytanix.app.group.common;

import android.widget.ImageView;
import android.widget.TextView;

class MemberItemHolder {

    final MemberMultiAdapter adapter;
    TextView name;
    ImageView head;
    ImageView check;

    MemberItemHolder(MemberMultiAdapter adapter) {
        this.adapter = adapter;
    }

}
