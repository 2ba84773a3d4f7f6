/*
 * Orders CytanixMap items by the long stored under key 779, for sorting the consume list.
 */
package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

/**
 * Sorts nearer items first. Items whose distance is still 0, meaning not yet computed, go after
 * items that have one.
 */
class ConsumeDistanceComparator implements Comparator<CytanixMap> {

    private long thisDistance;
    private long otherDistance;
    
    private final ConsumeAdapter adapter;

    ConsumeDistanceComparator(ConsumeAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * For example, 300 against 120 gives 180, so the 120 item sorts first. 0 against 120 gives 1,
     * so the item without a distance sorts last.
     */
    public int compareDistance(CytanixMap map1, CytanixMap map2) {
        thisDistance = map1.getLong(779);
        if (thisDistance == 0) {
            return map2.getLong(779) == 0 ? 0 : 1;
        }

        otherDistance = map2.getLong(779);
        if (otherDistance == 0) {
            return -1;
        }
        return (int) (map1.getLong(779) - map2.getLong(779));
    }

    @Override
    public int compare(CytanixMap map1, CytanixMap map2) {
        return compareDistance(map1, map2);
    }

}
