package com.cytanix.app.swipe.result;

public interface FilterCallback {

    /**
     * Receives the same flags array the popup edited: index 0 is man, 1 is woman, 2 is shop, with
     * 0 meaning shown.
     */
    void onFilterChanged(byte[] filterFlags);
}
