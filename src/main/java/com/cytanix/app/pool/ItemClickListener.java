/*
 * Forwards a tap on a row's content area to the adapter's item click listener, passing the row
 * position as both position and id. This matches getItemId, which returns the position.
 */
package com.cytanix.app.pool;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final PoolCollectAdapter adapter;
    final int position;
    ItemClickListener(PoolCollectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // The adapter may be built without a listener, so a tap does nothing in that case.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(null, v, position, position);
        }
    }
}
