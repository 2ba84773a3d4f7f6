/*
 * Receives the row count each time TableAdapter.setTables replaces the rows.
 */
package com.cytanix.app.ticket.table;

public interface CountListener {

    public void onCountChanged(int count);
}
