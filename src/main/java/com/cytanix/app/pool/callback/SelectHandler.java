/*
 * Joins the pool using the parent's pool code, its action id narrowed to int, its dispatcher, and
 * the picked value under key 651.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class SelectHandler implements ResultHandler {
	
	final MemberOptionsHandler parent;
	
	SelectHandler(MemberOptionsHandler parent) {
		this.parent = parent;
	}

	@Override
	public void handle(CytanixMap responses) {
		parent.pool.joinPoolSimple(parent.poolCode, (int) responses.getLong(651), (int) parent.actionId, parent.dispatcher);
	}
	
}
