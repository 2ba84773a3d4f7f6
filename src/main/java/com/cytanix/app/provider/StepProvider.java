/*
 * Serves the step table and the red-point table from one provider backed by the shared database.
 * Each table's base URI and its "/#" id form get their own code. The same codes appear in both the
 * URI config list and the UriMatcher, and the id codes carry "appendWhere" so queries narrow to
 * one _id. Both tables are created together and dropped together, and upgradeSqlExec does nothing.
 */
package com.cytanix.app.provider;

import android.content.Context;
import android.content.UriMatcher;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StepProvider extends BaseProvider {

	/**
	 * Each code must stay the same in getProviderUriConfig and getUriMatcher, or a matched URI
	 * maps to the wrong table config.
	 */
	private final static int URI_SPANTEMPTABLE = 1;
	private final static int URI_SPANTEMPTABLE_ID = 2;
	private static final int URI_REDPOINT = 3;
	private static final int URI_REDPOINT_ID = 4;

	@Override
	protected List<Map<String, String>> getProviderUriConfig() {
		List<Map<String, String>> providerList = new ArrayList<Map<String, String>>();

		addSubProviderUriFunConfig(providerList, URI_SPANTEMPTABLE, StepTables.StepTable.TABLE_NAME, StepTables.StepTable.CONTENT_URI_STRING, null);
		// Only the id URIs name appendWhere, so a URI such as .../StepTable/5 can be limited
		// through the "_id=%s" format.
		addSubProviderUriFunConfig(providerList, URI_SPANTEMPTABLE_ID, StepTables.StepTable.TABLE_NAME, StepTables.StepTable.CONTENT_URI_STRING, "appendWhere");
		addSubProviderUriFunConfig(providerList, URI_REDPOINT, RedPointsTables.RedPointsTable.TABLE_NAME, RedPointsTables.RedPointsTable.CONTENT_URI_STRING, null);
		addSubProviderUriFunConfig(providerList, URI_REDPOINT_ID, RedPointsTables.RedPointsTable.TABLE_NAME, RedPointsTables.RedPointsTable.CONTENT_URI_STRING, "appendWhere");
		return providerList;
	}

	@Override
	protected UriMatcher getUriMatcher() {
		// URIs that are not registered return UriMatcher.NO_MATCH (-1). The "#" wildcard matches a
		// path segment made only of digits.
		UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

		uriMatcher.addURI(StepTables.AUTHORITY, StepTables.StepTable.TABLE_NAME, URI_SPANTEMPTABLE);
		uriMatcher.addURI(StepTables.AUTHORITY, StepTables.StepTable.TABLE_NAME + "/#", URI_SPANTEMPTABLE_ID);
		// One matcher serves two authorities, because the red-point table uses a different
		// authority string from StepTables.
		uriMatcher.addURI(RedPointsTables.AUTHORITY, RedPointsTables.RedPointsTable.TABLE_NAME, URI_REDPOINT);
		uriMatcher.addURI(RedPointsTables.AUTHORITY, RedPointsTables.RedPointsTable.TABLE_NAME + "/#", URI_REDPOINT_ID);
		return uriMatcher;
	}

	@Override
	protected void createSqlExec(Context context, SQLiteDatabase db) {
		// Both statements use IF NOT EXISTS, so running them against an existing database does not
		// fail.
		db.execSQL(StepTables.StepTable.CREATE_TABLE);
		db.execSQL(RedPointsTables.RedPointsTable.CREATE_TABLE);
	}

	@Override
	protected void upgradeSqlExec(Context context, SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	@Override
	protected void dropSqlExecOnUpgrade(Context context, SQLiteDatabase db) {
		// Drops both tables, so all stored steps and red points are lost here.
		db.execSQL(StepTables.StepTable.DROP_TABLE);
		db.execSQL(RedPointsTables.RedPointsTable.DROP_TABLE);
	}

}
