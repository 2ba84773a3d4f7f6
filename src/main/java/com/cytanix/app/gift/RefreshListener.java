/*
 * Callback that GiftListAdapter invokes so its owner reloads that list's data.
 */
package com.cytanix.app.gift;

/**
 * 刷新监听
 */
public interface RefreshListener {
    public void refresh();
}
