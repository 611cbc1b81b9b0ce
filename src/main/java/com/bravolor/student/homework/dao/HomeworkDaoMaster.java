/*
 * Registers HomeworkBeanDao for an open SQLite database at schema version 1 and creates sessions
 * sharing that registration; createAllTables builds the one table.
 */
package com.bravolor.student.homework.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class HomeworkDaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        HomeworkBeanDao.createTable(db, ifNotExists);
    }

    public HomeworkDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(HomeworkBeanDao.class);
    }

    @Override
    public HomeworkDaoSession newSession() {
        // Defaults to session-scoped identity, so within one session each row key maps to one
        // cached object.
        return new HomeworkDaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override
    public HomeworkDaoSession newSession(IdentityScopeType type) {
        return new HomeworkDaoSession(this.db, type, this.daoConfigMap);
    }
}
