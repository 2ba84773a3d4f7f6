/*
 * Orders consume records by the long under key 669, larger first: compare returns the second value
 * minus the first as an int, so 5 against 9 gives 4 and the record with 9 comes first.
 */
package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

class CountComparator implements Comparator<CytanixMap> {

    private final ConsumeAdapter adapter;

    CountComparator(ConsumeAdapter adapter) {
        this.adapter = adapter;
    }

    public int compareCount(CytanixMap map1, CytanixMap map2) {
        long value1 = map1.getLong(669);
        long value2 = map2.getLong(669);
        return (int) (value2 - value1);
    }

    @Override
    public int compare(CytanixMap map1, CytanixMap map2) {
        return compareCount(map1, map2);
    }

}
