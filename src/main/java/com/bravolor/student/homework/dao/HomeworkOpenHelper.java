/*
 * Opens the homework database at HomeworkDaoMaster's schema version and, when the database is
 * first created, builds the tables without an IF NOT EXISTS guard, since none exist yet;
 * subclasses supply onUpgrade.
 */
package com.bravolor.student.homework.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class HomeworkOpenHelper extends SQLiteOpenHelper {

    public HomeworkOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, HomeworkDaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version " + HomeworkDaoMaster.SCHEMA_VERSION);
        HomeworkDaoMaster.createAllTables(db, false);
    }
}
