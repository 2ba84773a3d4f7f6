/*
 * Full-screen popup that lists album buckets through an AlbumDirAdapter and closes when its
 * backdrop view is tapped. Dismissing it also drops its adapter reference.
 */
package com.cytanix.app.widgets.photoalbum.directory;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cytanix.app.widgets.photoalbum.data.AlbumBucket;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class AlbumDirPopup extends PopupWindow {
    private AlbumDirAdapter adapter;
    private ListView dirListView;

    public AlbumDirPopup(Context context, ArrayList<AlbumBucket> beans, AlbumDirListener listener) {
        View root = View.inflate(context, R.layout.popwin_photo_album_dir, null);
        dirListView = (ListView) root.findViewById(R.id.photo_album_dir_lv);
        dirListView.setScrollingCacheEnabled(false);
        adapter = new AlbumDirAdapter(context, beans, listener);
        dirListView.setAdapter(adapter);

        // - 点击弹出框外部关闭
        root.findViewById(R.id.photo_album_dir_view).setOnClickListener(new PopupDismissClickListener(this));
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setContentView(root);//设置view
        // Focusable so that the popup receives key events, including back.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopAnimation_MediaDir);
        // PopupWindow needs a non-null background before outside touches and the back key can
        // dismiss it on older platform versions; an empty drawable meets that need without drawing
        // anything.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
    }

    public void clearAdapter() {
        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    public void dismiss() {
        // The window closes before the adapter reference is dropped.
        super.dismiss();
        clearAdapter();
    }
}
