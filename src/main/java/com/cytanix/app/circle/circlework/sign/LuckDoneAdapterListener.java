/*
 * When onDone is called, switches the badge of the holder captured by the parent LuckClickListener
 * to the inactive image.
 */
package com.cytanix.app.circle.circlework.sign;

import com.cytanix.heshan.jingwu.app.R;

class LuckDoneAdapterListener implements LuckDoneListener {

    final LuckClickListener parent;

    LuckDoneAdapterListener(LuckClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDone() {
        parent.holder.badgeIv.setImageResource(R.drawable.btn_circlework_luck_inavlid);
    }
}
