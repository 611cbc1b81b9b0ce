package com.bravolor.student.homework.dao;

import android.database.sqlite.SQLiteDatabase;

import com.bravolor.student.homework.bean.HomeworkBean;

import java.util.Map;

import a.a.a.a.d;

public class HomeworkDaoSession extends a.a.a.c_2 {

    private final HomeworkBeanDao homeworkBeanDao;

    private final a.a.a.b.a_2 homeworkBeanDaoConfig;

    public HomeworkDaoSession(SQLiteDatabase db, d type,
                              Map<Class<? extends a.a.a.a_2<?, ?>>, a.a.a.b.a_2> daoConfigMap) {
        super(db);
        // The registered config is copied with a() before being scoped, so each session gets its
        // own copy.
        homeworkBeanDaoConfig = daoConfigMap.get(HomeworkBeanDao.class).a();
        homeworkBeanDaoConfig.a(type);

        homeworkBeanDao = new HomeworkBeanDao(homeworkBeanDaoConfig,this);

        // Registers the DAO against the entity class so the session can route generic calls to it.
        a(HomeworkBean.class,homeworkBeanDao);
    }

    public HomeworkBeanDao getHomeworkBeanDao() {
        return homeworkBeanDao;
    }

}
