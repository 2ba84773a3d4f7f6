package com.cytanix.app.setup;

/**
 * Holds the friend id and the row position captured at bind time.
 */
class BlackListItemTag {

    long friendId;
    int position;

    final BlackListAdapter outer;

    BlackListItemTag(BlackListAdapter outer) {
        this.outer = outer;
    }
}
