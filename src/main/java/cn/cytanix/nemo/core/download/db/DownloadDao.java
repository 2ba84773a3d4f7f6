/*
 * Static data-access helpers that reach the download ContentProvider through the application's
 * resolver. They work on two tables: Resource, with one row per resource matched by strUrl, and
 * ResourceDownloadInfo, with one row per download block matched by downpath plus threadid.
 * BaseApp.getApplication() must return a live context before any call. Block progress is stored
 * with insertThreadInfos, kept current with updateThreadInfos and summed back by sumCompleteSize.
 * saveLoadInfo first clears any row that holds the same resource index under another URL, then
 * updates or inserts. The read methods catch every exception and return 0, null or the rows read
 * so far; updates and deletes let exceptions propagate.
 */
package cn.cytanix.nemo.core.download.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import cn.cytanix.nemo.core.download.DownloadBlock;
import cn.cytanix.nemo.core.download.LoadInfo;
import cn.cytanix.nemo.util.base.BaseApp;

import java.util.ArrayList;

public class DownloadDao {

	/**
	 * Counts Resource rows that have a positive iResType and the given state. The int is
	 * concatenated into the text, so state 2 yields "iResType>0 and iState = 2".
	 */
	public static int countByState(int state) {
		Context context = BaseApp.getApplication();
		String selection = "iResType" + ">0 and " + "iState" + " = "+state;
		return queryCount(context.getContentResolver(),ResourceColumns.contentUri,selection);
	}
	
	/**
	 * Projects count(1), so the provider returns one row whose first column is the number of
	 * matches. A null cursor, an empty result or any exception leaves the result at 0, and callers
	 * cannot tell a failure from no matches.
	 */
	public static int queryCount(ContentResolver resolver,Uri uri,String selection) {
		int count = 0;
		Cursor cursor = null;
		try {
			String[] projection = { "count(1)"};
			cursor = resolver.query(uri, projection, selection, null, null);

			if (cursor != null && cursor.moveToFirst()) {
				count = cursor.getInt(0);
			}
		} catch (Exception ex) {

		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return count;
	}
	
	/**
	 * Reads the named column from the first matching row only. Returns null when nothing matches,
	 * the stored value is null or the query throws.
	 */
	public static String queryString(ContentResolver resolver,Uri uri,String selection,String column) {
		String value = null;
		Cursor cursor = null;
		try {
			String[] projection = { column };
			cursor = resolver.query(uri, projection, selection, null, null);

			if (cursor != null && cursor.moveToFirst()) {
				value = cursor.getString(0);
			}
		} catch (Exception ex) {

		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return value;
	}
	
    /**
     * Rebuilds the saved blocks for a URL, one DownloadBlock per row, in whatever order the
     * provider returns since no sort order is given. The columns threadid, startpos, endpos,
     * completesize and downpath go to the constructor in that order, and istate is set afterwards.
     * An exception ends the loop and returns the blocks built so far.
     */
    public static ArrayList<DownloadBlock> queryThreadInfos(String url) {
    	Context context = BaseApp.getApplication();
		ArrayList<DownloadBlock> list = new ArrayList<DownloadBlock>();

		Cursor cursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			cursor = resolver.query(ResourceDownloadInfoColumns.contentUri, null, "downpath" + "=?", new String[] { url }, null);
			while (cursor.moveToNext()) {
				DownloadBlock info = new DownloadBlock(cursor.getInt(cursor.getColumnIndex("threadid")),
						cursor.getInt(cursor.getColumnIndex("startpos")),
						cursor.getInt(cursor.getColumnIndex("endpos")),
						cursor.getInt(cursor.getColumnIndex("completesize")),
						cursor.getString(cursor.getColumnIndex("downpath")));
				info.setState(cursor.getInt(cursor.getColumnIndex("istate")));
				list.add(info);
			}
		} catch (Exception ex) {
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return list;
	}
  
  	/**
  	 * A null selection removes the block rows of every URL.
  	 */
  	public static void clearThreadInfos() {
      	Context context = BaseApp.getApplication();
        ContentResolver content = context.getContentResolver();
        content.delete(ResourceDownloadInfoColumns.contentUri, null, null);
	}
  
    /**
     * Reads the first Resource row with this resource index. If its strUrl differs from the
     * record's URL, it deletes every Resource row and block row under the old URL. Example: index
     * 5 stored under URL A, record now carries URL B, so A's rows go and saveLoadInfo then inserts
     * B. Nothing happens when no row has the index.
     */
    public static void removeStaleUrl(LoadInfo loadInfo) {
    	ContentResolver content = BaseApp.getApplication().getContentResolver();
		Cursor cursor = null;
		String url = "";
		try {
			cursor = content.query(ResourceColumns.contentUri, null, "iResIndex" + " = ?", new String[] { loadInfo.getResIndex() + "" }, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				url = cursor.getString(cursor.getColumnIndex("strUrl"));
				if (!url.equals(loadInfo.getUrl())) {
					content.delete(ResourceColumns.contentUri, "strUrl" + " = ?", new String[] { url });
					deleteThreadInfos(url);
				}
			}
		} catch (Exception ex) {
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
	}
    
    /**
     * Sets iState on every Resource row whose strUrl equals the URL.
     */
    public static void updateState(String url, int state) {
    	Context context = BaseApp.getApplication();
        ContentValues values = new ContentValues();
		values.put("iState", state);
        context.getContentResolver().update(ResourceColumns.contentUri, values, "strUrl" + "=?", new String[] { url });
    }
    
    /**
     * Replaces the stored completed count outright; the old value is not added to it.
     */
    public static void updateComplete(String url, long complete) {
		Context context = BaseApp.getApplication();
		ContentValues values = new ContentValues();
		values.put("complete", complete);
		context.getContentResolver().update(ResourceColumns.contentUri, values, "strUrl" + "=?", new String[] { url });
	}
    
    /**
     * Within this class only this method writes MD5; saveLoadInfo leaves that column as it was,
     * and queryMd5 reads it back.
     */
    public static void updateMd5(String url, String MD5) {
    	ContentResolver content = BaseApp.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("MD5", MD5);
        content.update(ResourceColumns.contentUri, values, "strUrl" + "=?", new String[] { url });
    }

    /**
     * Inserts one row per block without looking for existing rows for the same URL and block
     * index. Blocks already stored go through updateThreadInfos. An exception stops the loop,
     * leaving earlier blocks inserted.
     */
    public static void insertThreadInfos(ArrayList<DownloadBlock> list) {
    	ContentResolver content = BaseApp.getApplication().getContentResolver();
		try {
			for (DownloadBlock info : list) {
				// ThreadInfo:
				ContentValues values = new ContentValues();
				values.put("startpos", info.getStartOffset());
				values.put("endpos", info.getEndOffset());
				values.put("completesize", info.getDownloadedBytes());
				values.put("threadid", info.getBlockIndex());
				values.put("downpath", info.getUrl());
				values.put("istate", info.getState());
				content.insert(ResourceDownloadInfoColumns.contentUri, values);
			}
		} catch (Exception e) {
		}
	}
  
    
    /**
     * Adds completesize across all block rows of the URL to give total downloaded bytes. For
     * example, blocks at 100, 250 and 0 give 350. No rows or a failure gives 0.
     */
    public static int sumCompleteSize(String path) {
		int totalComplete = 0;
		Cursor cursor = null;
		ContentResolver content = BaseApp.getApplication().getContentResolver();
		try {
			cursor = content.query(ResourceDownloadInfoColumns.contentUri, new String[] { "completesize" }, "downpath" + "=?", new String[] { path }, null);
			while (cursor.moveToNext()) {
				totalComplete = totalComplete + cursor.getInt(0);
			}
		} catch (Exception ex) {

		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return totalComplete;
	}
	
	/**
	 * Removes Resource rows only; deleteThreadInfos handles the block rows for their URLs.
	 */
	public static void deleteByResIndex(int resIndex) {
		BaseApp.getApplication().getContentResolver().delete(ResourceColumns.contentUri, "iResIndex" + "=" + resIndex, null);
	}
	
	/**
	 * Updates or inserts the record in Resource, matched by URL. An existing row gets every listed
	 * value. Otherwise a new row is inserted with strUrl added. iState and MD5 are not among the
	 * values, so an update keeps their stored contents.
	 */
	public static void saveLoadInfo(LoadInfo loadInfo) {
		ContentResolver content = BaseApp.getApplication().getContentResolver();
		// TableResource:
		ContentValues values = new ContentValues();
		values.put("complete", loadInfo.getComplete());
		values.put("fileSize", loadInfo.getFileSize());
		values.put("filePath", loadInfo.getFilePath());
		values.put("iVersion", loadInfo.getVersion());
		values.put("iResIndex", loadInfo.getResIndex());
		values.put("iResType", loadInfo.getResType());
		values.put("strDesc", loadInfo.getDesc());
		values.put("packageName", loadInfo.getPackageName());
		values.put("iOldVersion", loadInfo.getOldVersion());
		values.put("iStartVersion", loadInfo.getStartVersion());
		values.put("iStartData", loadInfo.getStartData());
		// Runs before the URL lookup, so a row for the same resource index under another URL is
		// gone before the update-or-insert choice is made.
		removeStaleUrl(loadInfo);
		Cursor cursor = null;
		try {
			cursor = content.query(ResourceColumns.contentUri, null, "strUrl" + " = ?", new String[] { loadInfo.getUrl() }, null);
			if (cursor.getCount() > 0) {
				content.update(ResourceColumns.contentUri, values, "strUrl" + " = ?", new String[] { loadInfo.getUrl() });
			} else {
				// strUrl is added only for inserts; in the update branch the selection already
				// matches on it.
				values.put("strUrl", loadInfo.getUrl());
				content.insert(ResourceColumns.contentUri, values);
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		// This runs even after the finally block; a null cursor, left when the query threw, is skipped.
		if (cursor != null) cursor.close();
	}
  
  
    /**
     * Updates each block's row matched by downpath and threadid, with the block index passed as
     * text, e.g. "3". It creates no row when none matches.
     */
    public static void updateThreadInfos(ArrayList<DownloadBlock> list) {
        ContentResolver content = BaseApp.getApplication().getContentResolver();
		try {
			for (DownloadBlock info : list) {
				ContentValues values = new ContentValues();
				values.put("startpos", info.getStartOffset());
				values.put("endpos", info.getEndOffset());
				values.put("completesize", info.getDownloadedBytes());
				values.put("istate", info.getState());
				content.update(ResourceDownloadInfoColumns.contentUri, values, "downpath" + "=? and " + "threadid" + "=?", new String[] { info.getUrl(), info.getBlockIndex() + "" });
			}
		} catch (Exception e) {
		}
	}
  
    /**
     * The selection compares two columns of the same row. A row with iOldVersion 2 and
     * iStartVersion 3 counts; 3 and 3 does not. There is no iResType filter here.
     */
    public static boolean hasOutdatedResource() {
		int replaceCount = queryCount(BaseApp.getApplication().getContentResolver(), ResourceColumns.contentUri,"iOldVersion " + "<" + "iStartVersion");
		return (replaceCount > 0);
	}
  
	/**
	 * Deletes every Resource row whatever its type. Block rows in ResourceDownloadInfo are not
	 * touched.
	 */
	public static void clearResources() {
		ContentResolver content = BaseApp.getApplication().getContentResolver();
		content.delete(ResourceColumns.contentUri, null, null);
	}

	/**
	 * Zeroes completesize for every block of the path while keeping their start and end offsets,
	 * so the next download of those blocks starts over. Exceptions are swallowed.
	 */
	public static void resetCompleteSize(String path) {
		ContentResolver content = BaseApp.getApplication().getContentResolver();
		try {
			{
				ContentValues values = new ContentValues();
				values.put("completesize", 0);
				content.update(ResourceDownloadInfoColumns.contentUri, values, "downpath" + "=?  ", new String[] { path });
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Returns null rather than an empty list when no row has a positive type or the query fails
	 * before the first row. A failure mid-loop returns the rows already read. resType and
	 * packageName are not read back, so returned records keep resType -1.
	 */
	public static ArrayList<LoadInfo> loadAllResources() {
		Context context = BaseApp.getApplication();
		ArrayList<LoadInfo> list = null;
		// TableResource
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(ResourceColumns.contentUri, null, "iResType" + ">0", null, null);
			if (cursor != null && cursor.getCount() > 0) {
				list = new ArrayList<LoadInfo>();
				// The do body reads the current row before moveToNext advances. The count check
				// guarantees a first row to move to.
				cursor.moveToFirst();
				do {
					LoadInfo loadInfo = new LoadInfo();
					loadInfo.setUrl(cursor.getString(cursor.getColumnIndex("strUrl")));
					loadInfo.setComplete(cursor.getInt(cursor.getColumnIndex("complete")));
					loadInfo.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
					loadInfo.setFileSize(cursor.getInt(cursor.getColumnIndex("fileSize")));
					loadInfo.setResIndex(cursor.getInt(cursor.getColumnIndex("iResIndex")));
					loadInfo.setOldVersion(cursor.getInt(cursor.getColumnIndex("iOldVersion")));
					loadInfo.setVersion(cursor.getInt(cursor.getColumnIndex("iVersion")));
					loadInfo.setDesc(cursor.getString(cursor.getColumnIndex("strDesc")));
					loadInfo.setState(cursor.getInt(cursor.getColumnIndex("iState")));
					loadInfo.setStartVersion(cursor.getInt(cursor.getColumnIndex("iStartVersion")));
					loadInfo.setStartData(cursor.getInt(cursor.getColumnIndex("iStartData")));
					list.add(loadInfo);
				} while (cursor.moveToNext());
			}
		} catch (Exception ex) {
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return list;
	}
	
	public static int countResources() {
		return queryCount(BaseApp.getApplication().getContentResolver(), ResourceColumns.contentUri, "iResType" + " > 0");
	}
	
	/**
	 * Deletes every block row whose downpath equals the URL; removeStaleUrl also calls it for
	 * replaced URLs.
	 */
	public static void deleteThreadInfos(String url) {
    	Context context = BaseApp.getApplication();
        ContentResolver content = context.getContentResolver();
        content.delete(ResourceDownloadInfoColumns.contentUri, "downpath" + "=?", new String[] { url });
    }
	
	public static void deleteResourceByUrl(String url) {
		ContentResolver content = BaseApp.getApplication().getContentResolver();
       	content.delete(ResourceColumns.contentUri, "strUrl" + "=?", new String[] { url });
	}
	
	/**
	 * Copies only the URL, versions, size and completed count from the first row with this strUrl,
	 * with no iResType filter. Returns null when no row matches or the query fails.
	 */
	public static LoadInfo loadResource(String url) {
		Context context = BaseApp.getApplication();
		LoadInfo loadInfo = null;
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(ResourceColumns.contentUri,null, "strUrl" + "=?", new String[] { url }, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				loadInfo = new LoadInfo();
				loadInfo.setUrl(url);
				loadInfo.setVersion(cursor.getInt(cursor.getColumnIndex("iVersion")));
				loadInfo.setOldVersion(cursor.getInt(cursor.getColumnIndex("iOldVersion")));
				loadInfo.setFileSize(cursor.getInt(cursor.getColumnIndex("fileSize")));
				loadInfo.setComplete(cursor.getInt(cursor.getColumnIndex("complete")));
			}
		} catch (Exception ex) {

		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return loadInfo;
	}
	
	public static String queryMd5(String url) {
		Context context = BaseApp.getApplication();
		// sqlEscapeString wraps the URL in single quotes and doubles any quote inside it, so a'b
		// becomes 'a''b' before it is concatenated into the selection.
		String selection = "iResType" + ">0 and " + "strUrl" + " = " + DatabaseUtils.sqlEscapeString(url);
		return queryString(context.getContentResolver(),ResourceColumns.contentUri,selection,"MD5");
	}

}
