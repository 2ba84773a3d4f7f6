/*
 * Does the SQL work behind a content provider. Each operation takes the table from the uri and
 * builds a where clause from the caller's selection plus clauses that the provider's own methods
 * supply. It runs the SQL on one database that every holder shares through a static helper, then
 * notifies the uri's observers. init must run before query, update or delete, since it sets the
 * context, provider, matcher and config list those calls read.
 */
package cn.cytanix.nemo.core.provider;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs a provider's queries on the shared database: the table is the uri's first path segment,
 * and a uri config entry that names a function (for example appendWhere) narrows the rows.
 */
public class DatabaseHolder {

	private static final String KEY_CODE = "code";
	private static final String KEY_TABLE = "table";
	private static final String KEY_URI = "uri";
	private static final String KEY_FUNCTION = "function";

	/**
	 * Static, so all holders share one helper; getDatabase throws if neither setDatabaseHelper nor
	 * init has set it.
	 */
	private static CommonDatabaseHelper gDbHelper;

	private Context mContext;
	private AbstractProvider mProvider;
	private UriMatcher mUriMatcher;
	private List<Map<String, String>> mUriConfig;

	public static synchronized void setDatabaseHelper(Context context, CommonDatabaseHelper dbHelper) {
		gDbHelper = dbHelper;
	}

	public static synchronized SQLiteDatabase getDatabase() {
		return gDbHelper.getWritableDatabase();
	}

	void init(Context context, CommonDatabaseHelper dbHelper, AbstractProvider provider) {
		mContext = context;
		mProvider = provider;
		setDatabaseHelper(context, dbHelper);
		mUriMatcher = provider.getUriMatcher();
		mUriConfig = provider.getProviderUriConfig();
		if (mUriConfig == null) {
			mUriConfig = new ArrayList<Map<String, String>>();
		}
	}

	void addUriConfig(List<Map<String, String>> addMap, int matchCode, String table, String uri, String function) {
		Map<String, String> config = new HashMap<String, String>();
		// The match code is stored as its decimal string, the form buildWhere compares against.
		config.put(KEY_CODE, String.valueOf(matchCode));
		config.put(KEY_TABLE, table);
		config.put(KEY_URI, uri);
		config.put(KEY_FUNCTION, function);
		addMap.add(config);
	}

	String getTableName(Uri uri) {
		return uri.getPathSegments().get(0);
	}

	String getType(Uri uri) {
		// More than one segment means a single row: path fish gives the dir type for fish, path
		// fish/7 the item type; an empty path throws in getTableName.
		String kind = uri.getPathSegments().size() > 1 ? "vnd.android.cursor.item/" : "vnd.android.cursor.dir/";
		return kind + getTableName(uri);
	}

	/**
	 * Adds the where clauses of the uri's function config to the selection; the row id goes in as
	 * an argument.
	 */
	private String[] buildWhere(Uri uri, String selection, String[] selectionArgs) {
		// A null matcher yields NO_MATCH, so only config entries stored with that code can apply.
		String code = String.valueOf(mUriMatcher == null ? UriMatcher.NO_MATCH : mUriMatcher.match(uri));
		ArrayList<String> args = new ArrayList<String>();
		if (selectionArgs != null) {
			for (String arg : selectionArgs) {
				args.add(arg);
			}
		}
		StringBuilder where = new StringBuilder();
		if (selection != null && selection.length() > 0) {
			where.append('(').append(selection).append(')');
		}
		for (Map<String, String> config : mUriConfig) {
			String function = config.get(KEY_FUNCTION);
			if (function == null || !code.equals(config.get(KEY_CODE))) {
				continue;
			}
			QueryParams params = new QueryParams();
			try {
				// The provider needs a public method of that name taking one QueryParams; any
				// lookup or invocation failure skips the entry without error.
				mProvider.getClass().getMethod(function, QueryParams.class).invoke(mProvider, params);
			} catch (Exception e) {
				continue;
			}
			if (params.whereFormats != null) {
				for (String format : params.whereFormats) {
					if (where.length() > 0) {
						where.append(" AND ");
					}
					where.append('(').append(String.format(format, "?")).append(')');
					// Worked example: selection a=? with args [x], a matching format _id=%s and a
					// uri ending in 7 give [(a=?) AND (_id=?), x, 7]; each format adds another
					// copy of the last segment.
					args.add(uri.getLastPathSegment());
				}
			}
		}
		String[] result = new String[args.size() + 1];
		// Slot 0 holds the clause, or null when there is none so the whole table is used; argsOf
		// strips it off to build the argument array.
		result[0] = where.length() > 0 ? where.toString() : null;
		for (int i = 0; i < args.size(); i++) {
			result[i + 1] = args.get(i);
		}
		return result;
	}

	private static String[] argsOf(String[] where) {
		String[] args = new String[where.length - 1];
		System.arraycopy(where, 1, args, 0, args.length);
		return args;
	}

	Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		String[] where = buildWhere(uri, selection, selectionArgs);
		Cursor cursor = getDatabase().query(getTableName(uri), projection, where[0], argsOf(where), null, null, sortOrder);
		if (cursor != null) {
			// Registering the uri lets this cursor hear the notifyChange calls that insert, update
			// and delete make for that uri.
			cursor.setNotificationUri(mContext.getContentResolver(), uri);
		}
		return cursor;
	}

	Uri insert(Uri uri, ContentValues values) {
		long id = getDatabase().insert(getTableName(uri), null, values);
		// SQLiteDatabase.insert returns -1 on failure, which becomes a null uri with no
		// notification; insert never applies the uri's config functions.
		if (id < 0) {
			return null;
		}
		notifyChange(uri, "insert", null, values);
		return ContentUris.withAppendedId(uri, id);
	}

	int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		String[] where = buildWhere(uri, selection, selectionArgs);
		int count = getDatabase().update(getTableName(uri), values, where[0], argsOf(where));
		// Observers are told only when at least one row changed.
		if (count > 0) {
			notifyChange(uri, "update", where[0], values);
		}
		return count;
	}

	int delete(Uri uri, String selection, String[] selectionArgs) {
		String[] where = buildWhere(uri, selection, selectionArgs);
		int count = getDatabase().delete(getTableName(uri), where[0], argsOf(where));
		if (count > 0) {
			notifyChange(uri, "delete", where[0], null);
		}
		return count;
	}

	/**
	 * Tells the uri's observers that rows changed; the action, where clause and values say what
	 * changed.
	 */
	void notifyChange(Uri uri, String action, String where, ContentValues values) {
		mContext.getContentResolver().notifyChange(uri, null);
	}
}
