/*
 * Shows one tab of bills: a summary line with the total symbol count and total grams, and a grid
 * of the bills. showBills may arrive before onCreateView, so it parks the list and replays it once
 * the views exist. The mark passed in picks key 1677 or key 1678 for both the summary and the
 * grid.
 */
package com.cytanix.app.friend.symbol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class SymbolBillSingleFragment extends CytanixFragment {

	private View rootView;
	private BillGridAdapter gridAdapter;
	private int billType;
	private GridView gridView;
	// bills received before the view exists, shown once onCreateView runs
	private ArrayList<CytanixMap> pendingBills;
	/**
	 * Set when showBills runs without a view and cleared before the replay in onCreateView.
	 */
	private boolean hasPendingBills;
	
	// grams per symbol for each species range
	private int getUnitMultiplier(int species) {
		if (848 <= species && species <= 857)
			return 1000;
		else if (864 <= species && species <= 873)
			return 10000;
		else if (880 <= species && species <= 889)
			return 100000;
		else if (896 <= species && species <= 905)
			return 1000000;
		// Species outside the four ranges add no grams.
		return 0;
	}
	
	/**
	 * Swaps the grid container and the no-data text; the text depends on billType, so billType
	 * must be set first.
	 */
	private void showNoData(boolean show) {
		if (show) {
			rootView.findViewById(R.id.show_llyt).setVisibility(View.GONE);
			rootView.findViewById(R.id.nodata_tv).setVisibility(View.VISIBLE);
			if (billType == 0) {
				((TextView) rootView.findViewById(R.id.nodata_tv)).setText(R.string.friend_symbol_give_nodata);
			} else {
				((TextView) rootView.findViewById(R.id.nodata_tv)).setText(R.string.friend_symbol_get_nodata);
			}
		} else {
			rootView.findViewById(R.id.show_llyt).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.nodata_tv).setVisibility(View.GONE);
		}
	}
	
	public void showBills(ArrayList<CytanixMap> bills, int mark) {
		// Stored before the view check so the replay in onCreateView reuses the same mark.
		billType = mark;
		if (rootView == null) {
			pendingBills = bills;
			hasPendingBills = true;
			return;
		}
		if (bills == null || bills.size() < 1) {
			showNoData(true);
		} else {
			showNoData(false);
			int count = 0;
			long glodCount = 0;
			int species;
			CytanixMap bill;
			// E.g. with mark 0, bills of species 850 giving 2 and 870 giving 3 yield count 5 and
			// 2*1000 + 3*10000 = 32000 g; count += narrows each long to int.
			for (int i = 0; i < bills.size(); i++) {
				bill = bills.get(i);
				species = (int) bill.getLong(786);
				if (billType == 0) {
					count += bill.getLong(1677);
					glodCount += bill.getLong(1677) * getUnitMultiplier(species);
				} else {
					count += bill.getLong(1678);
					glodCount += bill.getLong(1678) * getUnitMultiplier(species);
				}
			}
			TextView countView = (TextView) rootView.findViewById(R.id.count_tv);
			if (billType == 0) {
				countView.setText("送给对方" + count + "个/共" + glodCount + "g");
			} else {
				countView.setText("对方送我" + count + "个/共" + glodCount + "g");
			}
		}
		// A null list shows the no-data text but leaves the grid's previous rows in place.
		if (gridAdapter != null && bills != null) {
			gridAdapter.setBills(bills, billType);
		}
	}
	
	public boolean isListAtTop() {
		boolean scrollTop = true;
		if (gridView == null) {
			scrollTop = false;
        } else {
        	// No first child means an empty grid, which counts as at the top; otherwise the first
        	// visible row must be item 0 with its top at 0.
        	View child = gridView.getChildAt(0);
            if (child != null) {
            	if (gridView.getFirstVisiblePosition() != 0 || child.getTop() != 0) {
                    scrollTop = false;
            	}
            }
        }
		return scrollTop;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_symbol_bill_single, null, false);
		gridView = (GridView) rootView.findViewById(R.id.bill_gv);
		gridView.setScrollingCacheEnabled(false);
		gridAdapter = new BillGridAdapter(activity);
		gridView.setAdapter(gridAdapter);
		if (hasPendingBills) {
			hasPendingBills = false;
			showBills(pendingBills, billType);
			pendingBills = null;
		}
		return rootView;
	}

}
