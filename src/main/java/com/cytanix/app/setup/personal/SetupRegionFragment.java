/*
 * Base for the region list screens. It inflates a list, attaches a fresh RegionAdapter, lets the
 * subclass fill it through loadData, and sends row clicks to the subclass's onItemClick. On attach
 * it keeps the picker's handler so subclasses have it.
 */
package com.cytanix.app.setup.personal;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

public abstract class SetupRegionFragment extends CytanixFragment implements AdapterView.OnItemClickListener {

	protected CytanixActivity activity;
	protected RegionAdapter adapter;
	protected Handler handler;

	private ListView listView;

	protected abstract void loadData();

	public void measureListHeight() {
		int height = 0;
		// Builds a fresh view for each row and measures it with unspecified size limits, then adds
		// the dividers between rows. For example, three 40-pixel rows with 1-pixel dividers give
		// 40 × 3 + 1 × 2 = 122.
		for (int i = 0; i < adapter.getCount(); i++) {
			View listItem = adapter.getView(i, null, listView);
			listItem.measure(0, 0);
			height += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
		layoutParams.height = height + (listView.getDividerHeight() * (adapter.getCount() - 1));
		listView.setLayoutParams(layoutParams);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (CytanixActivity) activity;
		// The cast means this fragment works only inside SetupRegionActivity; any other host
		// throws ClassCastException.
		this.handler = ((SetupRegionActivity)this.activity).getHandler();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_setup_region, null);

		listView = (ListView) contentView.findViewById(R.id.setup_region_lv);
		listView.setScrollingCacheEnabled(false);
		adapter = new RegionAdapter(activity);
		listView.setAdapter(adapter);

		// loadData runs after the adapter is set, so a subclass can fill it right away.
		loadData();
		listView.setOnItemClickListener(this);
		return contentView;
	}

}
