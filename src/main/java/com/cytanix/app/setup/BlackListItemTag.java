package com.cytanix.app.setup;

import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Holds the friend id, the row position and the row's entry captured at bind time.
 */
class BlackListItemTag {

    long friendId;
    int position;
    CytanixMap entry;

    final BlackListAdapter outer;

    BlackListItemTag(BlackListAdapter outer) {
        this.outer = outer;
    }
}
