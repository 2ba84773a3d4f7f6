/*
 * On a catchFish reply, sets the row's key 682 to 1 so it leaves the invite == 2 case, then
 * redraws, and getView hides both the button and the timer.
 */
package com.cytanix.app.pool.fishfriend;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

class InviteCallback implements ResultCallback<CytanixMap> {

    final InviteClickListener click;

    InviteCallback(InviteClickListener click) {
        this.click = click;
    }

    @Override
    public void onResult(int total, int start, int count, CytanixMap content) {
        click.item.put(682, 1L);
        click.owner.notifyDataSetChanged();
    }
}
