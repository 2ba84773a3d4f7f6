/*
 * Keeps one process-wide SQLiteOpenHelper in static fields, together with the database name and
 * the provider class names it was built for. On create or upgrade, it loads each listed class by
 * name and builds it with its no-argument constructor. It then calls the matching static hook on
 * AbstractProvider through reflection, so each provider sets up its own tables. getInstance builds
 * a helper only when none exists, and switchDatabase is the way to replace it with one for another
 * name.
 */
package cn.cytanix.nemo.core.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.cytanix.nemo.util.debug.DebugUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CommonDatabaseHelper extends SQLiteOpenHelper {
	
	private static CommonDatabaseHelper instance = null;
	private Context context = null;
	private static String databaseName = null;
	private static List<String> providerClassList = null;
	
	CommonDatabaseHelper(Context activity, String name, int version) {
		super(activity, name, null, version);
		context = new WeakReference<Context>(activity).get();
	}
	
	/**
	 * The arguments are used only on the first call, or after switchDatabase has cleared the
	 * instance; later calls return the existing helper unchanged. providerArray must be non-null.
	 */
	protected synchronized static CommonDatabaseHelper getInstance(Context activity, String name, int version, String[] providerArray) {
		DebugUtil.print("CommonDatabaseHelper", "start getInstance");
		if (instance == null) {
			instance = new CommonDatabaseHelper(activity, name, version);
			databaseName = name;
			providerClassList = new ArrayList<String>();
			if(providerArray.length>0) {
				for(int i=0; i<providerArray.length; i++) {
					String className = providerArray[i];
					providerClassList.add(className);
				}
			}
		}
		return instance;
	}
	
	/**
	 * Only the first listed provider class receives the shutdown hook. An empty list does nothing,
	 * and any failure is logged.
	 */
	private static void shutDownOldDatabase(Context activity, String oldDBPath, String newDBPath) {
		try {
			if(providerClassList.size()>0){
				Class<?> provider = Class.forName(providerClassList.get(0));
				AbstractProvider _provider = (AbstractProvider) provider.newInstance();
				Method meth = provider.getMethod("shutDownAllDBOpts", Context.class, String.class, String.class, AbstractProvider.class);
				meth.invoke(null, activity, oldDBPath, newDBPath, _provider);
			}
		} catch (Exception e) {
			DebugUtil.printe("CommonDatabaseHelper", "call shutDownAllDBOpts fail!"+e);
		}
	}
	
	/**
	 * Each class runs in its own try, so a failing provider is logged and the rest still create
	 * their tables.
	 */
	private static void createTables(SQLiteDatabase db, Context activity) {
	    for(int i=0; i<providerClassList.size(); i++) {
			try {
				Class<?> clazz = Class.forName(providerClassList.get(i));
				AbstractProvider provider = (AbstractProvider) clazz.newInstance();
				Method meth = clazz.getMethod("callCreateSqlExec", Context.class, SQLiteDatabase.class, AbstractProvider.class);
				meth.invoke(null, activity, db, provider);
			} catch (Exception e) {
				DebugUtil.printe("CommonDatabaseHelper", providerClassList.get(i)+":callCreateSqlExec fail!");
			}
		}
	}
	
	public synchronized static CommonDatabaseHelper switchDatabase(Context activity, String name, int version, String[] providerArray) {
		try {
			if(instance!=null) {
				// The match is exact, so only a new name equal to the current name counts as
				// the same database and nothing is switched.
				if(databaseName!=null && databaseName.equals(name)) {
					DebugUtil.printe("CommonDatabaseHelper", "notifyChanged return, same, databaseName = "+name+", mDatabaseName = "+databaseName);
					return instance;
				}
				// The shutdown hook runs while the old helper is still open, and close comes after
				// it.
				shutDownOldDatabase(instance.context, databaseName, name);
				instance.close();
				instance = null;
				databaseName = null;
			}
			if(providerClassList!=null) {
				providerClassList.clear();
			}
			providerClassList = null;
			// instance is null here, so getInstance builds a new helper and a new class list from
			// providerArray. An exception is printed, and whatever instance then holds is
			// returned.
			getInstance(activity, name, version, providerArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db, context);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A failing step inside callUpgradeSqlExec arrives here wrapped by reflection and is only
		// logged, so later providers still upgrade.
		for(int i=0; i<providerClassList.size(); i++) {
			try {
				Class<?> clazz = Class.forName(providerClassList.get(i));
				AbstractProvider provider = (AbstractProvider) clazz.newInstance();
				Method meth = clazz.getMethod("callUpgradeSqlExec", Context.class, SQLiteDatabase.class, int.class, int.class, AbstractProvider.class);
				meth.invoke(null, context, db, oldVersion, newVersion, provider);
			} catch (Exception e) {
				DebugUtil.printe("CommonDatabaseHelper", providerClassList.get(i)+":callUpgradeSqlExec fail!");
			}
		}
		
		
	}

	
}
