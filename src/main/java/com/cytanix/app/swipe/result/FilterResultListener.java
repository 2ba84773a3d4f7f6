package com.cytanix.app.swipe.result;

class FilterResultListener implements FilterCallback {

    final SwipeResultActivity activity;

    FilterResultListener(SwipeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterChanged(byte[] filterFlags) {
        // The flags array is the popup's confirmed copy. The activity keeps it for later updates.
        activity.filterFlags = filterFlags;
        activity.filterPopup.dismiss();
        activity.adapter.applyFilter(activity.filterFlags);
    }
}
