/*
 * Receives the sorted record list from FishRecordManager, or null.
 */
package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

public interface RecordListener {
    void onLoaded(ArrayList<CytanixMap> cytanixMaps);
}
