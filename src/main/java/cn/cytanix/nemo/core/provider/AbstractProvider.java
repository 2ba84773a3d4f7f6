package cn.cytanix.nemo.core.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import cn.cytanix.nemo.util.debug.DebugUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Forwards every ContentProvider call to a ProviderImpl. The database itself is a single helper
 * shared by all sub providers listed in getProviderClassArray.
 */
public abstract class AbstractProvider extends ContentProvider {

	private final String TAG = "AbstractProvider";
	
	public AbstractProvider() {
		super();
		// Created in the constructor because onCreate and every query go through it.
		mImplt = new ProviderImpl();
	}
	
	private ProviderImpl mImplt;

	/** data base config **/
	/**
	 *  getProviderClassArray, must be implement
	 *  it return String[], string member is the class name of sub provider
	 */
	protected abstract String[] getProviderClassArray();
	/**
	 *  getDatabaseName, must be implement
	 */
	protected abstract String getDatabaseName();
	/**
	 *  getDatabaseVersion, must be implement
	 */
	protected abstract int getDatabaseVersion();



	/** database table config **/
	/**
	 *  getProviderUriConfig, must be implement
	 */
	protected abstract List<Map<String, String>> getProviderUriConfig();
	/**
	 *  createSqlExec, must be implement, same as sub provider.
	 */
	protected abstract void createSqlExec(final Context activity, SQLiteDatabase db);
	/**
	 *  upgradeSqlExec, must be implement,
	 *  if want drop table, implement dropTableOnUpgrade in true, and implement dropSqlExecOnUpgrade.
	 */
	protected abstract void upgradeSqlExec(final Context activity, SQLiteDatabase db, int oldVersion, int newVersion);
	/**
	 *  dropTableOnUpgrade, when implement true, dropSqlExecOnUpgrade need implement to drop table, else can't drop.
	 */
	protected boolean dropTableOnUpgrade(final Context activity, SQLiteDatabase db, int oldVersion, int newVersion) {
		return false;
	}
	/**
	 *  dropSqlExecOnUpgrade, can implement for drop table or databaase
	 */
	protected void dropSqlExecOnUpgrade(final Context activity, SQLiteDatabase db) {}
	/**
	 *  call for create tables, invoked by reflection on the sub provider's class
	 */
	public static final void callCreateSqlExec(final Context activity, SQLiteDatabase db, AbstractProvider provider) {
		provider.createSqlExec(activity, db);
	}
	/**
	 *  call for upgrade tables, invoked by reflection on the sub provider's class
	 */
	public static final void callUpgradeSqlExec(final Context activity, SQLiteDatabase db, int oldVersion, int newVersion, AbstractProvider provider) {
		// A downgrade or an equal version does nothing.
		if(newVersion>oldVersion) {
			// When the drop path is chosen, the tables are recreated in one step and the
			// per-version upgrades are skipped.
			if(provider.dropTableOnUpgrade(activity, db, oldVersion, newVersion)) {
				try {
					provider.dropSqlExecOnUpgrade(activity, db);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					provider.createSqlExec(activity, db);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else {
				// Steps one version at a time. For example, going from 2 to 5 calls upgradeSqlExec
				// for 2 to 3, 3 to 4 and 4 to 5, and a failed step stops the upgrade with an exception.
				for(;oldVersion<newVersion;oldVersion++) {
					int newV = oldVersion+1;
					try {
						provider.upgradeSqlExec(activity, db, oldVersion, newV);
					} catch (Exception e) {
						e.printStackTrace();
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
	
	
	/**
	 * exec transaction
	 */
	public static final void execTransaction(List<String> transactionSql){
		// A null or empty list only logs. Any failing statement rolls back the whole list and throws.
		ProviderImpl.execTransactionSql(transactionSql);
	}
	

	/** sub provider config **/
	
	protected void addSubProviderUriFunConfig(List<Map<String, String>> mPathMap,
			int match_code, String annotation,String uri,String table) {
		mImplt.addSubProviderConfig(mPathMap, match_code, annotation, uri, table);
	}
	
	protected abstract UriMatcher getUriMatcher();

	/** process function start **/

	@Override
	public boolean onCreate() {
		return mImplt.attachProvider(this, getContext());
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return mImplt.queryRows(uri, projection, selection, selectionArgs, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return mImplt.insertRow(uri, values);
	}
	
	@Override
	public String getType(Uri uri) {
		return mImplt.getMimeType(uri);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return mImplt.updateRows(uri, values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String whereClause, String[] whereArgs) {
		return mImplt.deleteRows(uri, whereClause, whereArgs);
	}

	@Override
	public ContentProviderResult[] applyBatch(
			ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
		return mImplt.applyBatchOperations(operations);
	}

	protected ContentProviderResult[] applyBatchImplt(
			ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
		return super.applyBatch(operations);
		
	}
	
	/**
	 * Subclasses return true to have bulkInsert run inside one transaction through ProviderImpl.
	 */
	protected boolean setBulkInsertOnTransaction() {
		return false;
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		if(setBulkInsertOnTransaction()) {
			return mImplt.bulkInsertRows(uri, values);
		}else {
			int result = 0;
			try {
				// The base bulkInsert inserts row by row; a failure is only logged, and 0 is
				// returned.
				result = super.bulkInsert(uri, values);
			} catch (Exception e) {
				DebugUtil.printe(TAG, "bulkInsert, uri:"+uri);
			}
			return result;
		}
	}

	//change db startup
	public static final String getPath() {
		return ProviderImpl.getDatabasePath();
	}
	
	protected void shutDownAllDBOptsOnChangeDBPath(Context context, String oldDBPath, String newDBPath) {
	}
	
	public static final void shutDownAllDBOpts(Context activity, String oldName, String newName, AbstractProvider provider) {
		provider.shutDownAllDBOptsOnChangeDBPath(activity, oldName, newName);
	}
	
	protected static final void notifyChanged(Context context, String name, int version, String[] providerArray) {
		// Switches the shared database to the given name and version and reopens it.
		ProviderImpl.openDatabase(context, name, version, providerArray);
	}
	
	//get column types
	public static Map<String, String> getColumnTypes(Uri uri) {
		return ProviderImpl.getColumnTypes(uri);
	}
	
	public static Map<String, String> getColumnTypes(String tableName) {
		return ProviderImpl.getColumnTypesByTable(tableName);
	}

}
