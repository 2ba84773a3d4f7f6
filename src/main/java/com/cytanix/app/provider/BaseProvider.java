/*
 * Supplies the shared database name, version and provider class list from BaseProviderConfig to
 * AbstractProvider, and turns on transactional bulk inserts. Subclasses add their own URIs and
 * tables on top.
 */
package com.cytanix.app.provider;

import cn.cytanix.nemo.core.provider.AbstractProvider;
import cn.cytanix.nemo.core.provider.QueryParams;

public abstract class BaseProvider extends AbstractProvider {

	private final static String TAG = "BaseProvider";
	
	@Override
	protected String getDatabaseName() {
		return BaseProviderConfig.DATABASE_NAME;
	}

	@Override
	protected int getDatabaseVersion() {
		return BaseProviderConfig.DATABASE_VERSION;
	}
	
	@Override
	protected String[] getProviderClassArray() {
		return BaseProviderConfig.PROVIDER_CLASS;
	}
	
	@Override
	protected boolean setBulkInsertOnTransaction() {
		return true;
	}
	
	/**
	 * 将URI变成ID来处理
	 */
	public void appendWhere(QueryParams queryParams) {
		queryParams.whereFormats = new String[1];
		queryParams.whereFormats[0] = "_id=%s";
	}
	
}
