/*
 * Does the work of an AbstractProvider: the provider forwards each content call here, and row
 * operations go on to a DatabaseHolder owned by this instance. attachProvider must run first. It
 * reads the database name, version and provider classes from the provider, fetches the shared
 * CommonDatabaseHelper, records its path and initialises the holder. The static methods work on
 * the database returned by DatabaseHolder.getDatabase(). They share databasePath, which
 * attachProvider and openDatabase both overwrite.
 */
package cn.cytanix.nemo.core.provider;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import cn.cytanix.nemo.util.debug.DebugUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProviderImpl {
	private CommonDatabaseHelper dbHelper;
	private AbstractProvider provider;
	private String[] providerClassNames;
	private String databaseName;
	private int databaseVersion;
	private DatabaseHolder dbManager = new DatabaseHolder();
	/**
	 * Path of the last database opened by attachProvider or openDatabase; null until one of them
	 * runs.
	 */
	private static String databasePath;
	protected static String getDatabasePath() {
		return databasePath;
	}
	
	protected static Map<String, String> getColumnTypesByTable(String table) {
		Cursor c = null;
		Map<String, String> _arrayList = new HashMap<String, String>();
		SQLiteDatabase db = DatabaseHolder.getDatabase();
		try {
			c = db.rawQuery("PRAGMA table_info("+table+")", null);
			if(c!=null && c.moveToFirst()) {
				do{
					_arrayList.put(c.getString(c.getColumnIndex("name")), c.getString(c.getColumnIndex("type")));
				}while(c.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if(c!=null && !c.isClosed()) {
				c.close();
			}
		}
		return _arrayList;
	}
	
	public static Map<String, String> getColumnTypes(Uri uri) {
		// The table name is the encoded path with every slash removed: /notes gives notes, and
		// /a/b gives ab.
		return getColumnTypesByTable(uri.getEncodedPath().replace("/", ""));
	}
	
	protected static synchronized void openDatabase(Context context, String mDatabaseName, int version, String[] providerArray) {
		CommonDatabaseHelper mDbHelper = CommonDatabaseHelper.switchDatabase(context, mDatabaseName, version, providerArray);
		// getReadableDatabase opens the new file, running onCreate or onUpgrade when needed,
		// before the helper is handed to DatabaseHolder.
		databasePath = mDbHelper.getReadableDatabase().getPath();
		DatabaseHolder.setDatabaseHelper(context, mDbHelper);
	}
	
	protected static void execTransactionSql(List<String> transactionSqlList) {
		if(transactionSqlList==null || transactionSqlList.size()==0) {
			DebugUtil.printe("AbstractProviderImplt", "execTransaction, transactionSqlList is empty");
			return;
		}
		SQLiteDatabase db = DatabaseHolder.getDatabase();
		db.beginTransaction();
		try {
			for(int i=0;i<transactionSqlList.size();i++) {
				db.execSQL(transactionSqlList.get(i));
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			DebugUtil.printe("AbstractProviderImplt", "execTransaction, Exception:"+e);
			throw new RuntimeException(e);
		}finally {
			// endTransaction commits only if setTransactionSuccessful was reached; otherwise every
			// statement in the list is rolled back.
			db.endTransaction();
		}
	}


	protected int updateRows(Uri uri, ContentValues values, String whereClause, String[] whereArgs) {
		return dbManager.update(uri, values, whereClause, whereArgs);
	}

	protected int deleteRows(Uri uri, String whereClause, String[] whereArgs) {
		return dbManager.delete(uri, whereClause, whereArgs);
	}
	
	protected ContentProviderResult[] applyBatchOperations(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
		ContentProviderResult[] result = null;
		try {
			if(operations==null || operations.size()==0) {
				DebugUtil.printe("AbstractProviderImplt", "applyBatch, transactionSqlList is empty");
				// Returns null for an empty batch; a failed batch throws to the caller.
				return result;
			}
			result = provider.applyBatchImplt(operations);
		} catch (Exception e) {
			DebugUtil.printe("AbstractProviderImplt", "applyBatch, Exception:"+e);
			// Rethrowing e compiles because the only checked exception the try block can throw is
			// OperationApplicationException.
			throw e;
		}
		return result;
	}

	/**
	 * Inserts every row inside one transaction. A row whose insert returns a negative id is logged
	 * and skipped, and an exception is logged and rolls back all rows. After the early return for
	 * null or empty input, the result is values.length, so five values with one failed insert
	 * still return 5.
	 */
	protected int bulkInsertRows(Uri uri, ContentValues[] values) {
		int initNum = 0;
		if(values==null || values.length==0) {
			return initNum;
		}
		String table = dbManager.getTableName(uri);
		long tm = System.currentTimeMillis();
		int size = values.length;
		SQLiteDatabase db = DatabaseHolder.getDatabase();
		db.beginTransaction();
		try {
			long id;
			for(initNum=0;initNum<size;initNum++) {
				id = db.insert(table, null, values[initNum]);
				if(id<0) {
					DebugUtil.printe("AbstractProviderImplt", "bulkInsert, insert error row id -1:"+table+", size:"+size);
				}else {
					// Writes the new row id into the caller's ContentValues before the change
					// notification is sent.
					values[initNum].put("_id", id);
					dbManager.notifyChange(uri, "insert", null, values[initNum]);
				}
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			DebugUtil.printe("AbstractProviderImplt", "bulkInsert, Exception:"+e);
		}finally {
			db.endTransaction();
		}
		DebugUtil.print("AbstractProviderImplt", "bulkInsert, size:"+values.length+", cost:"+(System.currentTimeMillis()-tm)+", table:"+table);
		return values.length;
	}

	protected Cursor queryRows(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return dbManager.query(uri, projection, selection, selectionArgs, sortOrder);
	}

	protected Uri insertRow(Uri uri, ContentValues values) {
		return dbManager.insert(uri, values);
	}

	protected String getMimeType(Uri uri) {
		return dbManager.getType(uri);
	}
	
	protected void addSubProviderConfig(List<Map<String, String>> addMap,
			int match_code, String annotation, String uri, String type) {
		dbManager.addUriConfig(addMap, match_code, annotation, uri, type);
	}
	
	protected boolean attachProvider(AbstractProvider provider, Context context) {
		this.provider = provider;
		databaseName = this.provider.getDatabaseName();
		databaseVersion = this.provider.getDatabaseVersion();
		providerClassNames = this.provider.getProviderClassArray();
		// If a helper already exists it is returned as is, so this provider's name and version are
		// ignored.
		dbHelper = CommonDatabaseHelper.getInstance(context, databaseName, databaseVersion, providerClassNames);
		// Opening the database here runs table creation or upgrade during the provider's onCreate.
		databasePath = dbHelper.getReadableDatabase().getPath();
		dbManager.init(context, dbHelper, this.provider);
		return true;
	}

}
