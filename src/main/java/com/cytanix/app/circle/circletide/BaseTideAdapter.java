/*
 * List adapter whose data lives in a TideMessageHandler. Counts, items and the last time all come
 * from that handler, and broadcast work is forwarded to it. Each row's view type is the index of
 * its item's class in a list that grows the first time a class is seen. Each class gets one layout
 * factory, cached on first use, which creates holders and binds rows.
 */
package com.cytanix.app.circle.circletide;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cytanix.app.circle.circletide.layout.BaseViewHolder;
import com.cytanix.app.circle.circletide.layout.ShareViewFactory;
import com.cytanix.app.circle.circletide.model2.TideItem;
import com.cytanix.app.circle.circletide.popup.TideMessageHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The tide list: its items are kept by a TideMessageHandler, and each row is built by the layout
 * its item creates (one layout per item class). refreshing and loadingMore tell the handler which
 * request the next loaded batch answers.
 */
public class BaseTideAdapter extends BaseAdapter {

	/** More than the kinds of tide item there are. */
	private static final int TYPE_COUNT = 20;

	/**
	 * Set to true by the host just before it asks for a fresh page or the next page.
	 */
	public boolean refreshing;
	public boolean loadingMore;

	private final Context context;
	private final TideReplyCallback callback;
	private final TideMessageHandler messageHandler;
	/**
	 * Filled lazily in getView with one entry per item class, so all items of a class share one
	 * factory.
	 */
	private final HashMap<Class<?>, ShareViewFactory> layouts = new HashMap<Class<?>, ShareViewFactory>();
	/**
	 * Grows in the order classes are first met, and nothing is ever removed, so an index stays the
	 * same once it is given.
	 */
	private final ArrayList<Class<?>> types = new ArrayList<Class<?>>();

	public BaseTideAdapter(Context context, TideReplyCallback callback, Handler handler) {
		this.context = context;
		this.callback = callback;
		this.messageHandler = new TideMessageHandler(this, handler);
	}

	/** Works a tide broadcast off the main thread; the result goes to handleMessage. */
	public Object dispatchBroadcast(Object bundle) {
		return messageHandler.dispatchBroadcast(bundle);
	}

	public void handleMessage(Object result) {
		messageHandler.handleMessage(result);
	}

	public long getLastTime() {
		return messageHandler.getLastTime();
	}

	public void release() {
		messageHandler.release();
	}

	@Override
	public int getCount() {
		return messageHandler.getItems().size();
	}

	@Override
	public Object getItem(int position) {
		return messageHandler.getItems().get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position itself is the id, so an item's id changes when items before it are
		// inserted.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Android requires every getItemViewType value to stay below this count, so the types list
		// must never reach 20 classes.
		return TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		Class<?> type = getItem(position).getClass();
		// contains and indexOf are linear scans, but the list is only as long as the number of
		// item classes.
		if (!types.contains(type)) {
			types.add(type);
		}
		return types.indexOf(type);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TideItem item = (TideItem) getItem(position);
		ShareViewFactory layout = layouts.get(item.getClass());
		// Only the first item of each class creates the layout; later items of that class reuse
		// it, and their createLayout is not called.
		if (layout == null) {
			layout = item.createLayout(context, callback);
			layouts.put(item.getClass(), layout);
		}
		BaseViewHolder holder;
		// ListView recycles a view only into rows of the same view type, so the tag holds a holder
		// made by this same class's layout.
		if (convertView == null) {
			holder = layout.createViewHolder();
			convertView = layout.getItemView(holder);
			convertView.setTag(holder);
		} else {
			holder = (BaseViewHolder) convertView.getTag();
		}
		// Binding runs on every call, whether the view is new or recycled.
		layout.handleContentView(holder, position, item);
		return convertView;
	}
}
