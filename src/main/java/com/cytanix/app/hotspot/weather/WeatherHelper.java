/*
 * Wraps the local weather database: the city table is created on first use, and lookups run on the
 * database that open caches.
 */
package com.cytanix.app.hotspot.weather;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Looks up the weather service's area id of a city in the local city table ("weather" database).
 */
public class WeatherHelper extends SQLiteOpenHelper {

	private SQLiteDatabase db;

	public WeatherHelper(Context context) {
		super(context, "weather", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS city (name TEXT, area_id TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void open() {
		// open must be called before getLocationKey, because that method reads db without checking
		// it.
		db = getReadableDatabase();
	}

	/**
	 * The area id of the first city whose name starts with the given name, or null.
	 */
	public String getLocationKey(String cityName) {
		// The trailing % makes this a prefix match, so 广州 also matches 广州市, and any % or _ inside
		// cityName acts as a wildcard.
		Cursor c = db.rawQuery("SELECT area_id FROM city WHERE name LIKE ? LIMIT 1", new String[] { cityName + "%" });
		try {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}
}
