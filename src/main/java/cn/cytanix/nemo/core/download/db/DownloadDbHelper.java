/*
 * Opens the SQLite database behind the download provider and creates its two tables: Resource, one
 * row per resource, and ResourceDownloadInfo, one row per download block. getInstance shares one
 * helper and replaces it when asked for a different database name. On a version increase onUpgrade
 * rebuilds both tables empty.
 */
package cn.cytanix.nemo.core.download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.ref.WeakReference;

public class DownloadDbHelper extends SQLiteOpenHelper{
	private static DownloadDbHelper instance = null;
	private Context context = null;
	
	public DownloadDbHelper(Context context, String name, int version) {
		super(context, name, null,  version);
		this.context = new WeakReference<Context>(context).get();
	}

	/**
	 * Builds the helper under a class lock on first use. Later calls open the current database and
	 * compare its file path with the name. Example: a helper on DOWNLOAD asked for OTHER is closed
	 * and cleared, and the method calls itself to build a new one. When the name matches, the
	 * existing instance is returned whatever the version argument is.
	 */
	public static DownloadDbHelper getInstance(Context context, String name, int version){
		if(instance == null) {
			synchronized (DownloadDbHelper.class) {
				if (instance == null) {
					instance = new DownloadDbHelper(context,name, version);
				}
			}
		}else if (instance != null){
			SQLiteDatabase sqlDb = instance.getReadableDatabase();
			String dbPath = sqlDb.getPath();
			if (!dbPath.endsWith(name)) {
				instance.close();
				instance = null;
				return getInstance(context,name, version) ;
			}
		}
		return instance;
	}
	 /**
	  * Column names here must match the strings used in DownloadDao and DownloadProvider. The
	  * iState default of 0 is what a row inserted by saveLoadInfo receives.
	  */
	 @Override
		public void onCreate(SQLiteDatabase db) {
		 	//Resource表
		 	db.execSQL("CREATE TABLE IF NOT EXISTS " 
					+ "Resource" 
					+ " (" 
					+ "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT" 
					
					+ "," + "iResIndex" + " INTEGER " 
					+ "," + "iResType" + " INTEGER" 
					+ "," + "fileSize" + " INTEGER" 
					+ "," + "complete" + " INTEGER" 
					+ "," + "filePath" + " VARCHAR" 
					+ "," + "strUrl" + " VARCHAR" 
					+ "," + "strDesc" + " VARCHAR" 
					+ "," + "iState" + " INTEGER DEFAULT 0" 
					+ "," + "packageName" + " VARCHAR" 
					+ "," + "iOldVersion" + " INTEGER"
					+ "," + "iVersion" + " INTEGER"
					+ "," + "iStartData" + " INTEGER"
					+ "," + "MD5" + " VARCHAR" 
					+ "," + "iStartVersion" + " INTEGER"
					+ ");");
		 	
		 	//ResourceDownloadInfo表
		 	db.execSQL("CREATE TABLE IF NOT EXISTS " 
					+ "ResourceDownloadInfo" 
					+ " (" 
					+ "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT" 
					+ "," + "downpath" + " VARCHAR " 
					+ "," + "threadid" + " INTEGER" 
					+ "," + "startpos" + " INTEGER" 
					+ "," + "endpos" + " INTEGER" 
					+ "," + "istate" + " INTEGER" 
					+ "," + "completesize" + " INTEGER" 
					+ ");");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				// There is no migration: both tables are dropped with their rows and recreated
				// empty.
				if (newVersion > oldVersion) {
					db.execSQL("drop table if exists "+"Resource");
					db.execSQL("drop table if exists "+"ResourceDownloadInfo");
					onCreate(db);
				}
		}
}
