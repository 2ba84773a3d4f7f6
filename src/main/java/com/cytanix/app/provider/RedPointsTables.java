/*
 * Contract for the red-point table: its authority, content URI, column names, and the SQL to
 * create and drop it. StepProvider uses these constants to match URIs and to build the schema.
 */
package com.cytanix.app.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class RedPointsTables {
    /**
     * StepProvider registers this authority in its UriMatcher, so URIs must use exactly this
     * string to match.
     */
    public static final String AUTHORITY = "com.cytanix.app.provider.RedPointsTables";
    
    public static final String URI_FORMAT = "content://" + AUTHORITY + "/";
    
    public static final class RedPointsTable implements BaseColumns {
        public static final String TABLE_NAME = "RedPointsTable";
        public static final String AC = "account_code";
        public static final String MODEL = "model";
        public static final String TYPE = "type";
        public static final String STATE = "state";
        public static final String DATA = "data";

        /**
         * Both forms are built from the same parts; the string form is the one StepProvider puts
         * in its URI config.
         */
        public static final Uri CONTENT_URI = Uri.parse(URI_FORMAT + TABLE_NAME);
        public static final String CONTENT_URI_STRING = URI_FORMAT + TABLE_NAME;

        /**
         * IF NOT EXISTS makes the statement safe to repeat. AUTOINCREMENT keeps SQLite from
         * reusing deleted ids. Every integer column defaults to 0, while DATA has no default and
         * stays null unless set.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                AC + " INTEGER DEFAULT 0," +
                MODEL + " INTEGER DEFAULT 0," +
                TYPE + " INTEGER DEFAULT 0," +
                STATE + " INTEGER DEFAULT 0," +
                DATA + " BLOB);";

        public static final String DROP_TABLE = "drop table if exists " + TABLE_NAME;
    }
}
