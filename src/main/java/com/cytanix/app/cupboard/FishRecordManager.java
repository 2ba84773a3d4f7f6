/*
 * Turns incoming record maps into one list with a single entry per fish code, sorted by
 * TimeComparator, and reports it to a RecordListener. loadRecords queues the data on
 * RecordWorkThread, whose case 0 runs fillFishNames and then refreshSorted before records goes to
 * the listener. The cache, keyed by fish code, is shared with NameUpdateReceiver, which patches
 * names into cached maps when a name broadcast arrives. The cache is only emptied by release, so
 * records from earlier loads stay in the list.
 */
package com.cytanix.app.cupboard;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.util.LongSparseArray;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.thread.EasyQueueThread;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FishRecordManager {

    RecordListener listener;
    private BaseApp app;
    private EasyQueueThread worker;
    private BroadcastReceiver receiver;
    private Comparator<CytanixMap> comparator;

    ArrayList<CytanixMap> records;
    LongSparseArray<CytanixMap> cache;
    Handler refreshHandler;

    public FishRecordManager(RecordListener listener) {
        this.listener = listener;
        app = BaseApp.getApplication();
        cache = new LongSparseArray<CytanixMap>();
        createWorker();
        receiver = new NameUpdateReceiver(this);
        app.registerReceiver(receiver, new IntentFilter("com.cytanix.app.CytanixString"));
    }

    private void createWorker() {
        worker = new RecordWorkThread(this);
    }

    /**
     * Skips null maps, maps with zero at key 48 and maps whose derived fish code is zero; each
     * remaining map gets its fish code at key 55 and replaces any cached map with the same code.
     */
    final void fillFishNames(ArrayList<CytanixMap> data) {
        for(int i=0; i<data.size(); i++) {
            CytanixMap cytanixMap = data.get(i);
            if(cytanixMap == null) continue;
            long entityCode = cytanixMap.getLong(48);
            if(entityCode == 0) continue;
            long fishCode = CodeUtil.getRealFishCode(entityCode);
            if(fishCode == 0) continue;
            cytanixMap.put(55, fishCode);
            cache.put(fishCode, cytanixMap);
            CytanixString fishName = CytanixApp.getInfoLoader().getName(fishCode);
            String name = fishName.toString();
            // With no name known yet, key 256 stays unset; a later name broadcast can fill it in.
            if(!fishName.isEmpty()) {
                cytanixMap.put(256, name);
            }
        }
    }

    /**
     * Rebuilds records from every cached value, so the cache decides which records the listener
     * sees; sorting is skipped when there is only one entry.
     */
    final void refreshSorted() {
        int size = cache.size();
        // With an empty cache, records stays null if it was never created, and that null is what
        // the worker then passes to the listener.
        if(size < 1) {
            if(records != null) records.clear();
            return;
        }
        if(records == null) {
            records = new ArrayList<CytanixMap>();
        } else {
            records.clear();
        }
        for(int i=0; i<size; i++) {
            records.add(cache.valueAt(i));
        }
        if(size > 1) {
            if(comparator == null) {
                comparator = new TimeComparator(this);
            }
            Collections.sort(records, comparator);
        }
    }

    public void release() {
        worker.destroy();
        if(receiver != null) {
            app.unregisterReceiver(receiver);
            receiver = null;
        }
        if(refreshHandler != null) {
            // Dropping all messages stops a pending name-update notification from reaching the
            // listener after release.
            refreshHandler.removeCallbacksAndMessages(null);
        }
        if(records != null) {
            records.clear();
            records = null;
        }
        cache.clear();
    }

    public void loadRecords(ArrayList<CytanixMap> data) {
        // Null or empty input is reported at once with null and never reaches the worker.
        if(data == null || data.size() < 1) {
            listener.onLoaded(null);
            return;
        }
        worker.sendWorkMsg(0, 0, 0, data, null);
    }

}
