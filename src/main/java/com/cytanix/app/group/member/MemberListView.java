/*
 * Contract through which the queue thread and refresh handler read the row count and replace,
 * append or remove member rows.
 */
package com.cytanix.app.group.member;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

public interface MemberListView {
	
	int getMemberCount();
	
	void setMembers(ArrayList<CytanixMap> members);
	void appendMembers(ArrayList<CytanixMap> members);
	void removeMembers(ArrayList<CytanixMap> members);
	
}
