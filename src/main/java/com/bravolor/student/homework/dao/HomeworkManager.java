/*
 * Gives the app one shared access point to the homework table. The first getInstance call fetches
 * the DAO from HomeworkDaoProvider's session, and the queries then filter rows by user, class,
 * assignment and lesson order, optionally narrowed by status, question id and index. save inserts
 * a row, and update finds the row by the same six keys through findFirst, then overwrites it under
 * the found id. HomeworkDaoProvider.initDatabase has to run before the first getInstance, because
 * the cached instance keeps whatever DAO it got then.
 */
package com.bravolor.student.homework.dao;

import com.bravolor.student.homework.bean.HomeworkBean;

import java.util.List;

public class HomeworkManager {

    private static HomeworkManager instance;

    private HomeworkBeanDao homeworkBeanDao;

    /**
     * If no session exists yet, getSession returns null and the call on it throws; the exception
     * is caught and printed, leaving homeworkBeanDao null for the life of the cached instance.
     */
    private HomeworkManager() {
        try {
            HomeworkDaoSession session = HomeworkDaoProvider.getSession();
            homeworkBeanDao = session.getHomeworkBeanDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the instance lazily on the first call and returns the same one afterwards.
     */
    public static HomeworkManager getInstance() {
        if (instance == null) {
            instance = new HomeworkManager();
        }
        return instance;
    }

    /**
     * The four conditions are combined with AND; the result is every stored question of that
     * lesson's assignment for the user, possibly an empty list.
     */
    public List<HomeworkBean> queryByUserClassAssignmentOrder(String user_id,
                                                String class_id,
                                                String assignment_id,
                                                String class_order) {
        return homeworkBeanDao.queryBuilder().where(
                HomeworkBeanDao.Properties.User_id.eq(user_id),
                HomeworkBeanDao.Properties.Class_id.eq(class_id),
                HomeworkBeanDao.Properties.Assignment_id.eq(assignment_id),
                HomeworkBeanDao.Properties.Class_order.eq(class_order)
        ).list();
    }

    public List<HomeworkBean> queryByUserClassAssignmentOrderStatus(String user_id,
                                                                     String class_id,
                                                                     String assignment_id,
                                                                     String class_order,
                                                                     String firstStatus,
                                                                     String secondStatus) {
        // The IN condition keeps rows whose status equals either value; passing the same value
        // twice gives the single-status result.
        return homeworkBeanDao.queryBuilder().where(
                HomeworkBeanDao.Properties.User_id.eq(user_id),
                HomeworkBeanDao.Properties.Class_id.eq(class_id),
                HomeworkBeanDao.Properties.Assignment_id.eq(assignment_id),
                HomeworkBeanDao.Properties.Class_order.eq(class_order),
                HomeworkBeanDao.Properties.Status.in(firstStatus,secondStatus)
        ).list();
    }

    /**
     * Rows of one status only, with the same four conditions as queryByUserClassAssignmentOrder.
     */
    public List<HomeworkBean> queryByUserClassAssignment(String user_id,
                                                         String class_id,
                                                         String assignment_id,
                                                         String class_order,
                                                         String status) {
        return homeworkBeanDao.queryBuilder().where(
                HomeworkBeanDao.Properties.User_id.eq(user_id),
                HomeworkBeanDao.Properties.Class_id.eq(class_id),
                HomeworkBeanDao.Properties.Assignment_id.eq(assignment_id),
                HomeworkBeanDao.Properties.Class_order.eq(class_order),
                HomeworkBeanDao.Properties.Status.eq(status)
        ).list();
    }

    /**
     * Number of stored questions of an assignment that are finished on the server (status "3").
     */
    public int queryHomeworkCountFinished(String class_id,
                                          String assignment_id,
                                          String class_order) {
        // There is no user condition, so rows from every user stored for this assignment are
        // counted; the long count is narrowed to int.
        return (int) homeworkBeanDao.queryBuilder().where(
                HomeworkBeanDao.Properties.Class_id.eq(class_id),
                HomeworkBeanDao.Properties.Assignment_id.eq(assignment_id),
                HomeworkBeanDao.Properties.Class_order.eq(class_order),
                HomeworkBeanDao.Properties.Status.eq("3")
        ).count();
    }

    /**
     * Does nothing when the DAO or the argument is null; an argument that is not a HomeworkBean
     * fails the cast with ClassCastException despite the generic type.
     */
    public <T> void save(T homework) {
        if (homeworkBeanDao != null && homework != null) {
            HomeworkBean homeworkBean = (HomeworkBean)homework;
            homeworkBeanDao.insert(homeworkBean);
        }
    }

    /**
     * single_id is matched against question_id. When no stored row matches, nothing is written;
     * when one does, homeworkBean takes the stored id and its values are written over that row.
     */
    public void update(String user_id,
                       String class_id,
                       String assignment_id,
                       String class_order,
                       String single_id,
                       HomeworkBean homeworkBean,
                       String question_index) {
        HomeworkBean homework = findFirst(user_id,
                class_id,
                assignment_id,
                class_order,
                single_id,
                question_index);
        if(homework != null){
            homeworkBean.setId(homework.getId());
            homeworkBeanDao.update(homeworkBean);
        }
    }

    public HomeworkBean findFirst(String user_id,
                                  String class_id,
                                  String assignment_id,
                                  String class_order,
                                  String question_id,
                                  String question_index){
        // All six fields must match; if several rows do, only the first one returned is used.
        List<HomeworkBean> list = homeworkBeanDao.queryBuilder().where(
                HomeworkBeanDao.Properties.User_id.eq(user_id),
                HomeworkBeanDao.Properties.Class_id.eq(class_id),
                HomeworkBeanDao.Properties.Assignment_id.eq(assignment_id),
                HomeworkBeanDao.Properties.Class_order.eq(class_order),
                HomeworkBeanDao.Properties.Question_id.eq(question_id),
                HomeworkBeanDao.Properties.Question_index.eq(question_index)
        ).list();
        if(list != null && list.size() > 0){
            return list.get(0);
        }
        return null;
    }
}
