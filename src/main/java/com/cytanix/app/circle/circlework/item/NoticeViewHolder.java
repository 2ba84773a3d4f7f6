/*
 * Holder for a notice item: avatar, title and content text, seven icon views, six head images,
 * entity, type and search-time text, and a comment button.
 */
package com.cytanix.app.circle.circlework.item;

import android.widget.ImageView;
import android.widget.TextView;

class NoticeViewHolder extends BaseViewHolder {

    ImageView avatarView;

    TextView titleView;
    TextView contentView;

    ImageView iconView1;
    ImageView iconView2;
    ImageView iconView3;
    ImageView iconView4;
    ImageView iconView5;
    ImageView iconView6;
    ImageView iconView7;
    ImageView head1Iv, head2Iv, head3Iv, head4Iv, head5Iv, head6Iv;
    TextView entityView;
    TextView typeTv;
    TextView searchTimeTv;
    ImageView commentBtn;

    NoticeViewHolder(WorkNoticeLayout layout) {
        super(layout);
    }

}
