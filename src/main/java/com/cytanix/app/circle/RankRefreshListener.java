/*
 * Single-method callback interface that a listener implements to be asked to refresh.
 */
package com.cytanix.app.circle;

public interface RankRefreshListener {
	
	/**
	 * 刷新
	 */
	void onRefresh(); 
}
