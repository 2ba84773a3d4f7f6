/*
 * Receives the position of a tapped grid item; FriendVerifyActivity and MyHeadVerifyActivity
 * implement it.
 */
package com.cytanix.app.login.verify;

public interface OnItemSelectListener {

    public void onItemSelect(int position);
}
