/*
 * Sorts CytanixMap entries in descending order of the long value under key 669. Equal values
 * compare as 0.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

/**
 * 降序排序
 * 
 *
 */
final class LongKeyDescComparator implements Comparator {
    
    public int compareByKey(CytanixMap o1, CytanixMap o2) {
        return (o1.getLong(669) > o2.getLong(669)) ? -1 : ((o1.getLong(669) < o2.getLong(669)) ? 1 : 0);
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return compareByKey((CytanixMap) obj1, (CytanixMap) obj2);
    }
}
