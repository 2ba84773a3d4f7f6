/*
 * Delete-icon handler that reads the row position getView stored in the icon's tag and passes it
 * to TableAdapter.deleteTable.
 */
package com.cytanix.app.ticket.table;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final TableAdapter adapter;

    DeleteClickListener(TableAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        adapter.deleteTable(position);
    }
}
