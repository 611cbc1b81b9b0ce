/*
 * Concrete open helper used by HomeworkDaoProvider; table creation comes from HomeworkOpenHelper,
 * and the upgrade hook runs no statements.
 */
package com.bravolor.student.homework.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class HomeworkDbHelper extends HomeworkOpenHelper {
    public HomeworkDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {//数据库升级

    }
}
