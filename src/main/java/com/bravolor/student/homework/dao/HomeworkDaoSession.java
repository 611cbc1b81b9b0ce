/*
 * Builds the homework DAO for one session from the master's registered config, applying the chosen
 * identity scope, and registers it under HomeworkBean so the session's generic entity calls reach
 * it.
 */
package com.bravolor.student.homework.dao;

import android.database.sqlite.SQLiteDatabase;

import com.bravolor.student.homework.bean.HomeworkBean;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

public class HomeworkDaoSession extends AbstractDaoSession {

    private final HomeworkBeanDao homeworkBeanDao;

    private final DaoConfig homeworkBeanDaoConfig;

    public HomeworkDaoSession(SQLiteDatabase db, IdentityScopeType type,
                              Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The registered config is copied with clone() before being scoped, so each session gets its
        // own copy.
        homeworkBeanDaoConfig = daoConfigMap.get(HomeworkBeanDao.class).clone();
        // The scope goes onto the clone, so sessions made with different scope types do not affect
        // each other or the master's config.
        homeworkBeanDaoConfig.initIdentityScope(type);

        homeworkBeanDao = new HomeworkBeanDao(homeworkBeanDaoConfig,this);

        registerDao(HomeworkBean.class,homeworkBeanDao);
    }

    public HomeworkBeanDao getHomeworkBeanDao() {
        return homeworkBeanDao;
    }

}
