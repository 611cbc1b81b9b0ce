package com.bravolor.student.homework.dao;

import android.database.sqlite.SQLiteDatabase;

import a.a.a.a.d;

/**
 * Schema version 1 is passed to the superclass, and the DAO class is registered before any session
 * is made.
 */
public class HomeworkDaoMaster extends a.a.a.b_2 {
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists false, creating a table that already exists throws.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        HomeworkBeanDao.createTable(db, ifNotExists);
    }

    public HomeworkDaoMaster(SQLiteDatabase db) {
        super(db, 1);
        a(HomeworkBeanDao.class);
    }

    public HomeworkDaoSession newSession() {
        // Every session uses the Session scope type and shares the config map registered in the
        // constructor.
        return new HomeworkDaoSession(this.a_3, d.Session, this.c);
    }
}
