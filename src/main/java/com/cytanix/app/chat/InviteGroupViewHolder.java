/*
 * Row holder for the invite group list, caching one row's icon, name and info views alongside its
 * fragment.
 */
package com.cytanix.app.chat;

import android.widget.ImageView;
import android.widget.TextView;

class InviteGroupViewHolder {
    final ChatUrlSelectGroupActivity.SelectInviteGroupFragment fragment;
    ImageView iconView;
    TextView nameView;
    TextView infoView;

    InviteGroupViewHolder(ChatUrlSelectGroupActivity.SelectInviteGroupFragment fragment) {
        this.fragment = fragment;
    }
}
