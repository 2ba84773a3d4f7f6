/*
 * Receives sorted friend lists after loads and filtered lists after searches.
 */
package com.cytanix.app.friend.main;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

public interface FriendListCallback {

	void onFriendsLoaded(ArrayList<CytanixMap> friends);
	void onFriendsFiltered(ArrayList<CytanixMap> friends);
}
