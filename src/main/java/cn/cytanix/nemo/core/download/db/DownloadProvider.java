/*
 * Serves the two download tables as a ContentProvider so DownloadDao can reach them by URI. A
 * UriMatcher turns a table path, or a table path followed by a numeric row id, into a code. Each
 * operation switches on that code to pick the table and, for id URIs, puts an _id condition ahead
 * of the caller's selection. Each call takes the shared helper from DownloadDbHelper for the
 * DOWNLOAD database at version 1. Writes notify observers, and query cursors watch the same URIs.
 */
package cn.cytanix.nemo.core.download.db;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

public class DownloadProvider extends ContentProvider{
	private static final String TAG = "DownloadProvider";
	
	//下载线程信息的表
	private static final int URI_RESOURCEDOWNLOADINFO = 1;
	/**
	 * The _ID codes match a table path ending in a numeric row id; the others match the bare table
	 * path.
	 */
	private static final int URI_RESOURCEDOWNLOADINFO_ID = 2;
	
	//从服务器下载的资源文件
	private static final int URI_RESOURCE = 3;
	private static final int URI_RESOURCE_ID = 4;
	
	private static final UriMatcher uriMatcher;

	static {
		// NO_MATCH makes unregistered URIs return -1, which falls to each switch's default branch
		// and throws IllegalArgumentException.
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("com.cytanix.heshan.jingwu.app.core.download.db.Download", "Resource", URI_RESOURCE);
		uriMatcher.addURI("com.cytanix.heshan.jingwu.app.core.download.db.Download", "Resource/#", URI_RESOURCE_ID);
		
		uriMatcher.addURI("com.cytanix.heshan.jingwu.app.core.download.db.Download", "ResourceDownloadInfo", URI_RESOURCEDOWNLOADINFO);
		uriMatcher.addURI("com.cytanix.heshan.jingwu.app.core.download.db.Download", "ResourceDownloadInfo/#", URI_RESOURCEDOWNLOADINFO_ID);
	}

	/**
	 * Each method reassigns this from the helper before using it.
	 */
	private SQLiteDatabase db;
	
	public DownloadProvider() {
	}

	/**
	 * Fixes the database name to DOWNLOAD and the schema version to 1. onUpgrade runs only after
	 * this number is raised above the stored version.
	 */
	public static SQLiteOpenHelper getSQLiteOpenHelper(Context context) {
		return DownloadDbHelper.getInstance(context, "DOWNLOAD", 1);
	}
	
	/**
	 * For id URIs the second path segment is the row id. Resource/7 with selection iState=1
	 * becomes "_id=7 and (iState=1)", and the parentheses keep an OR in the caller's selection
	 * inside the condition. Observers are notified even when no row is deleted.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		db = getSQLiteOpenHelper(getContext()).getWritableDatabase();
		int type = 0;
		switch (uriMatcher.match(uri)) {
			case URI_RESOURCEDOWNLOADINFO:
				type = db.delete("ResourceDownloadInfo", selection, selectionArgs);
				break;
				
			case URI_RESOURCEDOWNLOADINFO_ID:
				String ids = uri.getPathSegments().get(1);
				String sel = "_id" + "=" + ids +(!TextUtils.isEmpty(selection)?(" and (" + selection + ")"):"");
				type = db.delete("ResourceDownloadInfo", sel, selectionArgs);
				break;
			case URI_RESOURCE:
				type = db.delete("Resource", selection, selectionArgs);
				break;
				
			case URI_RESOURCE_ID:
				String Resourceids = uri.getPathSegments().get(1);
				String Resourcesel = "_id" + "=" + Resourceids +(!TextUtils.isEmpty(selection)?(" and (" + selection + ")"):"");
				type = db.delete("Resource", Resourcesel, selectionArgs);
				break;
			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return type;
	}

	/**
	 * Table URIs get the platform's list cursor type and id URIs its single-item type, each
	 * followed by /Downloadprovider. and the table name.
	 */
	@Override
	public String getType(Uri uri) {
		String type = "";
		switch (uriMatcher.match(uri)) {
			case URI_RESOURCEDOWNLOADINFO:
				type = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" +"Downloadprovider.ResourceDownloadInfo";
				break;
			case URI_RESOURCEDOWNLOADINFO_ID:
				type = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" +"Downloadprovider.ResourceDownloadInfo";
				break;
			case URI_RESOURCE:
				type = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" +"Downloadprovider.Resource";
				break;
			case URI_RESOURCE_ID:
				type = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" +"Downloadprovider.Resource";
				break;
			default:
				throw new IllegalArgumentException("Unknow Uri:" + uri);
		}
		return type;
	}

	/**
	 * Table and id URIs both insert into the table, and any id in the URI is ignored. The new row
	 * id is appended to the URI passed in. db.insert returns -1 on failure, which the rowId>0
	 * check turns into an SQLException.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		db = getSQLiteOpenHelper(getContext()).getWritableDatabase();
		Uri insertUri = null;
		switch (uriMatcher.match(uri)) {
			case URI_RESOURCEDOWNLOADINFO:
			case URI_RESOURCEDOWNLOADINFO_ID:
				long rowId = db.insert("ResourceDownloadInfo", null, values);
				if(rowId>0){
					insertUri = ContentUris.withAppendedId(uri, rowId);
					getContext().getContentResolver().notifyChange(insertUri, null);
				}else{
					throw new SQLException("Failed to insert row into " +uri);
				}
				break;
			case URI_RESOURCE:
			case URI_RESOURCE_ID:
				long rowId2 = db.insert("Resource", null, values);
				if(rowId2>0){
					insertUri = ContentUris.withAppendedId(uri,rowId2);
					getContext().getContentResolver().notifyChange(insertUri, null);
				}else{
					throw new SQLException("Failed to insert row into " +uri);
				}
				break;
			default:
				throw new IllegalArgumentException("Unknow Uri:"+uri);
		}
		return insertUri;
	}

	/**
	 * Nothing is opened here; each operation opens the database through the helper when it runs.
	 */
	@Override
	public boolean onCreate() {
		return false;
	}

	/**
	 * The URI is checked before the database is opened, so an unknown URI throws without touching
	 * the helper. For id URIs the builder combines the appended _id condition with the caller's
	 * selection using AND.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		switch (uriMatcher.match(uri)) {
			case URI_RESOURCEDOWNLOADINFO:
				qb.setTables("ResourceDownloadInfo");
				break;
			case URI_RESOURCEDOWNLOADINFO_ID:
				qb.setTables("ResourceDownloadInfo");
				qb.appendWhere("_id" +"='"+uri.getPathSegments().get(1)+"'");
				break;
			case URI_RESOURCE:
				qb.setTables("Resource");
				break;
			case URI_RESOURCE_ID:
				qb.setTables("Resource");
				qb.appendWhere("_id" +"='"+uri.getPathSegments().get(1)+"'");
				break;
			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
		}
		db = getSQLiteOpenHelper(getContext()).getReadableDatabase();
		Cursor myCursor = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
		// Watches the same URI that delete, insert and update notify, so observers learn of later
		// writes.
		myCursor.setNotificationUri(getContext().getContentResolver(), uri);
		return myCursor;
	}

	/**
	 * Combines id URIs with the caller's selection the same way delete does. Observers are
	 * notified even when no row changes.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		db = getSQLiteOpenHelper(getContext()).getWritableDatabase();
		int num = 0;
		switch (uriMatcher.match(uri)) {
			case URI_RESOURCEDOWNLOADINFO:
				num = db.update("ResourceDownloadInfo", values, selection, selectionArgs);
				break;
			case URI_RESOURCEDOWNLOADINFO_ID:
				String ids = uri.getPathSegments().get(1);
				num = db.update(
						"ResourceDownloadInfo" ,
						values, 
						"_id" + "=" + ids + (!TextUtils.isEmpty(selection) ? (" and ("+ selection + ")") : ""), 
						selectionArgs);			
				break;
			case URI_RESOURCE:
				num = db.update("Resource", values, selection, selectionArgs);
				break;
			case URI_RESOURCE_ID:
				String Resourceids = uri.getPathSegments().get(1);
				num = db.update(
						"Resource" ,
						values, 
						"_id" + "=" + Resourceids + (!TextUtils.isEmpty(selection) ? (" and ("+ selection + ")") : ""), 
						selectionArgs);			
				break;
			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return num;
	}

}
