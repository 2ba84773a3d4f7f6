/*
 * A single-method hook through which a table list reports a change back to its screen.
 */
package com.cytanix.app.ticket.table;

/**
 * Told by TableAdapter when the server has confirmed a table's deletion.
 */
public interface TicketTableListener {
    public void onRefresh();
}
