/*
 * Fragment whose only job is to inflate the fragment_friend_vs layout, without attaching it to the
 * container, because the pager or transaction adds it.
 */
package com.cytanix.app.friend.vs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

public class FriendVSFragment extends CytanixFragment {
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	return inflater.inflate(R.layout.fragment_friend_vs, container, false);
    }
}
