/*
 * Opens the database named "student-db" with the app context, wraps it in a DAO master and keeps
 * one session in a static field; initDatabase has to run before getSession, which otherwise
 * returns null.
 */
package com.bravolor.student.homework.dao;

import android.database.sqlite.SQLiteDatabase;

import com.bravolor.student.MainApplication;

public class HomeworkDaoProvider {
    private static HomeworkDaoSession daoSession;

    public static void initDatabase(){
        HomeworkDbHelper homeworkDbHelper =
                new HomeworkDbHelper(MainApplication.getContext(),"student-db",null);
        SQLiteDatabase db = homeworkDbHelper.getWritableDatabase();
        HomeworkDaoMaster daoMaster = new HomeworkDaoMaster(db);

        daoSession = daoMaster.newSession();
    }

    public static HomeworkDaoSession getSession(){
        return daoSession;
    }
}
