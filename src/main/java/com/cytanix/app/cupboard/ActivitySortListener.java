/*
 * Switches the detail screen's sort mode when a different center item is selected and asks the
 * adapter to re-sort; reselecting the current mode does nothing.
 */
package com.cytanix.app.cupboard;

class ActivitySortListener implements CenterItemListener {

    private final CupboardConsumeDetailActivity activity;

    ActivitySortListener(CupboardConsumeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {

        if (position != activity.sortMode) {
            activity.sortMode = position;
            activity.adapter.applySortType();
        }
    }

}
