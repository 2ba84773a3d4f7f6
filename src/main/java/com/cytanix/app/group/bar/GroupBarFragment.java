/*
 * Inflates the fixed layout for the tab and adds no behaviour of its own.
 */
package com.cytanix.app.group.bar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 鱼群主页的"鱼吧"页签.
 */
public class GroupBarFragment extends CytanixFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the view itself.
		return inflater.inflate(R.layout.fragment_group_bar, container, false);
	}

}
