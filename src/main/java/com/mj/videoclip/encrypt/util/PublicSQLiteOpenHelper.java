/*
 * Keeps the gesture password in a one-table SQLite database, videoclip.db. The gesture screens
 * open it lazily through getWritableDatabase and pass that database back into each query method.
 */
package com.mj.videoclip.encrypt.util;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PublicSQLiteOpenHelper extends SQLiteOpenHelper {
    public PublicSQLiteOpenHelper(Context context) {
        super(context, "videoclip.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE gesture (pwd TEXT, type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean queryGestureTableCount(SQLiteDatabase db) {
        // True when at least one gesture row exists.
        return DatabaseUtils.queryNumEntries(db, "gesture") > 0;
    }

    public void insertGestureInfo(SQLiteDatabase db, String pwd, String type) {
        db.execSQL("DELETE FROM gesture");
        db.execSQL("INSERT INTO gesture VALUES (?, ?)", new Object[]{pwd, type});
    }

    /**
     * Reads the first row's pwd. With an empty table, stringForQuery throws SQLiteDoneException
     * instead of returning null.
     */
    public String queryGesturePwd(SQLiteDatabase db) {
        return DatabaseUtils.stringForQuery(db, "SELECT pwd FROM gesture", null);
    }
}
