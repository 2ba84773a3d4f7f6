/*
 * Implements TicketTableListener for TicketTableManageActivity by setting its dataChanged flag,
 * which this listener only ever sets to true.
 */
package com.cytanix.app.ticket.table;

/**
 * A confirmed delete marks the manage screen's list as changed, so the caller reloads on exit.
 */
class TicketTableRefreshListener implements TicketTableListener {
    final TicketTableManageActivity activity;

    TicketTableRefreshListener(TicketTableManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.dataChanged = true;
    }
}
