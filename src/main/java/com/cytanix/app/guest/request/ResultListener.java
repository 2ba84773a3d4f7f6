/*
 * Receives list results: parseItem turns each entry into an item, and setCount and setStatus run
 * before the closing onFinish.
 */
package com.cytanix.app.guest.request;

import cn.cytanix.nemo.util.transmit.CytanixMap;

public interface ResultListener<E> {
	
	E parseItem(CytanixMap aMap);
	
	void onFinish(int result);
	
	void setCount(int count);
	
	void setStatus(int status);

}
