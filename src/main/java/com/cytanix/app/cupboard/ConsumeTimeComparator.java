/*
 * Orders CytanixMap items by the long stored under key 761, for sorting the consume list.
 */
package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

/**
 * Sorts newest first. A larger seconds value sorts earlier.
 */
class ConsumeTimeComparator implements Comparator<CytanixMap> {

    private final ConsumeAdapter adapter;

    ConsumeTimeComparator(ConsumeAdapter adapter) {
        this.adapter = adapter;
    }

    public int compareTime(CytanixMap map1, CytanixMap map2) {
        long time1 = map1.getLong(761);
        long time2 = map2.getLong(761);
        // Subtracting time1 from time2 reverses the order: 1000 against 1500 gives 500, so the
        // 1500 item comes first.
        return (int) (time2 - time1);
    }

    @Override
    public int compare(CytanixMap map1, CytanixMap map2) {
        return compareTime(map1, map2);
    }

}
