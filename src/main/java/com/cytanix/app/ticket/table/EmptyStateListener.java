/*
 * Shows the activity's empty view when the count is zero or less, and the list otherwise.
 */
package com.cytanix.app.ticket.table;

class EmptyStateListener implements CountListener {

    final TicketTableActivity activity;

    EmptyStateListener(TicketTableActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCountChanged(int count) {
        if (count > 0) {
            activity.setEmptyState(false);
        } else {
            activity.setEmptyState(true);
        }
    }
}
