package com.cytanix.app.swipe.result;

public interface FilterCallback {

    /**
     * Receives the popup's edited copy of the flags: index 0 is man, 1 is woman, 2 is shop, with
     * 0 meaning shown.
     */
    void onFilterChanged(byte[] filterFlags);
}
