/*
 * Click listener bound to one row position; each click toggles that position's item in the
 * department fragment's adapter.
 */
package com.cytanix.app.circle.circlehook.entity;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final CircleWorkDepartmentFragment fragment;

    /**
     * Set once in the constructor and used on every click.
     */
    private int position;

    public PositionClickListener(CircleWorkDepartmentFragment f, int position) {
        fragment = f;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        fragment.toggleItem(fragment.adapter, position);
    }
}
