/*
 * Contract for the step table: its authority, content URI, seven column names, and the SQL to
 * create and drop it. StepProvider uses these constants for URI matching and schema setup.
 */
package com.cytanix.app.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 数据库
 */
public class StepTables {
    /**
     * This authority differs from RedPointsTables.AUTHORITY, and StepProvider registers both.
     */
    public static final String AUTHORITY = "com.cytanix.heshan.jingwu.app.provider.StepTables";

    public static final String URI_FORMAT = "content://" + AUTHORITY + "/";

    public static final class StepTable implements BaseColumns {
        public static final String TABLE_NAME = "StepTable";

        public static final String AC = "account_code";
        public static final String TODAY_STEP = "today_step";
        public static final String STEP_ON = "step_on";
        public static final String CAR = "car";
        public static final String NEW_STEP = "new_step";
        public static final String PHONE_LASTTIME = "phone_lasttime";
        public static final String PHONE_TOTAL_STEP = "phone_total_step";


        /**
         * Both URI forms end in TABLE_NAME, the same path StepProvider registers in its matcher.
         */
        public static final Uri CONTENT_URI = Uri.parse(URI_FORMAT + TABLE_NAME);
        public static final String CONTENT_URI_STRING = URI_FORMAT + TABLE_NAME;

        /**
         * Every data column is an INTEGER defaulting to 0, so a row inserted with only
         * account_code has 0 in the other six.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                AC + " INTEGER DEFAULT 0," +
                TODAY_STEP + " INTEGER DEFAULT 0," +
                STEP_ON + " INTEGER DEFAULT 0," +
                CAR + " INTEGER DEFAULT 0," +
                NEW_STEP + " INTEGER DEFAULT 0," +
                PHONE_LASTTIME + " INTEGER DEFAULT 0," +
                PHONE_TOTAL_STEP + " INTEGER DEFAULT 0);";

        /**
         * Called by StepProvider when it drops tables; IF EXISTS keeps it from failing when the
         * table is already gone.
         */
        public static final String DROP_TABLE = "drop table if exists " + TABLE_NAME;

    }

}
