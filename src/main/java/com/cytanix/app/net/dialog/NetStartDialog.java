/*
 * Dialog that lists the nets the user can pick. The constructor binds views, then copies the
 * loader's records, sorts them with NetRecordFallbackComparator (level low to high), drops empty
 * nets and attaches a NetListAdapter. Row clicks go to listener through SelectClickListener or
 * SunningClickListener. Both dismiss, which stops the countdown and clears the cache, the records
 * and the loader passed in.
 */
package com.cytanix.app.net.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ListView;

import cn.cytanix.nemo.util.base.BaseActivity;

import com.cytanix.app.net.boat.NetOrderInfo;
import com.cytanix.app.net.cache.SortedItemList;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 开网弹框
 */
public class NetStartDialog extends Dialog implements View.OnClickListener {

    ListView listView;
    BaseActivity activity;
    NetListAdapter adapter;
    /**
     * Null until the adapter binds a level-2 row.
     */
    NetCountDown countDown;

    SparseArray<Drawable> thumbnailCache;

    /**
     * Shared with the adapter and the countdown, and indexed by list position.
     */
    ArrayList<NetOrderInfo> records;
    NetSelectListener listener;

    private SortedItemList<NetOrderInfo> loader;
    private Comparator<NetOrderInfo> comparator;

    // =============================================实例化=========================================//

    public NetStartDialog(BaseActivity activity, SortedItemList<NetOrderInfo> loader, NetSelectListener listener) {
        super(activity, R.style.NetDialogStyle);
        setContentView(R.layout.dialog_fishnet_net_start);
        this.listener = listener;
        this.activity = activity;
        this.loader = loader;
        bindViews();
        // Must follow bindViews, because loadData attaches the adapter to listView.
        loadData();
    }

    /**
     * 初始化数据
     */
    private void loadData() {
        thumbnailCache = new SparseArray<Drawable>();
        records = new ArrayList<NetOrderInfo>();
        comparator = new NetRecordFallbackComparator();
        loader.copyTo(records);
        // Sorting before filtering works because removing items keeps the sorted order.
        Collections.sort(records, comparator);
        if (records.size() > 0) {
            // Walks backwards so that removing index i does not shift entries that have not been
            // checked yet.
            for (int i = records.size() - 1; i >= 0; i--) {
                if (records.get(i).quantity == 0) {
                    records.remove(i);
                }
            }
        }
        adapter = new NetListAdapter(this);
        listView.setAdapter(adapter);
    }

    private void bindViews() {
        listView = (ListView) findViewById(R.id.fishnet_lv);
        listView.setScrollingCacheEnabled(false);
        findViewById(R.id.cancel_iv).setOnClickListener(this);
    }

    // =============================================消毁 ===========================================//

    @Override
    public void dismiss() {
        if (countDown != null) {
            countDown.stop();
        }
        if (thumbnailCache != null) {
            thumbnailCache.clear();
        }
        if (records != null) {
            records.clear();
        }
        // The caller's loader is emptied too, so it holds no records after the dialog closes.
        if (loader != null) {
            loader.clear();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cancel_iv) {
            dismiss();
        }
    }
}
