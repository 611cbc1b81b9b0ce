/*
 * Maps HomeworkBean entities to and from the HOMEWORK_BEAN SQLite table for greenDAO. The
 * Properties ordinals, the CREATE TABLE column order, the bind indexes in bindValues and the
 * cursor offsets in both readEntity methods all describe the same 24 columns in the same order. A
 * change to any one of them must be made to all four, along with the HomeworkBean constructor. The
 * _id column is the row key: it is bound when the entity has one, filled in from the row id after
 * insert, and read back as the entity's key.
 */
package com.bravolor.student.homework.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bravolor.student.homework.bean.HomeworkBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "HOMEWORK_BEAN", in the form greenDAO's generator writes for HomeworkBean.
 */
public class HomeworkBeanDao extends AbstractDao<HomeworkBean, Long> {

    /**
     * The same name is quoted by hand in createTable and dropTable, so a rename has to change all
     * three.
     */
    public static final String TABLENAME = "HOMEWORK_BEAN";

    /**
     * Properties of entity HomeworkBean, in the order of its constructor.
     */
    public static class Properties {
        /**
         * The only primary-key property; the value true marks it, and its column is named _id
         * rather than the upper-case form the other columns use.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, Integer.class, "user_id", false, "USER_ID");
        public final static Property Class_id = new Property(2, String.class, "class_id", false, "CLASS_ID");
        public final static Property Assignment_id = new Property(3, String.class, "assignment_id", false, "ASSIGNMENT_ID");
        public final static Property Class_order = new Property(4, String.class, "class_order", false, "CLASS_ORDER");
        public final static Property Question_id = new Property(5, String.class, "question_id", false, "QUESTION_ID");
        /**
         * Kept as text; the answer sheet parses it as a JSON list of integers, one per
         * sub-question.
         */
        public final static Property Option_count = new Property(6, String.class, "option_count", false, "OPTION_COUNT");
        public final static Property Question_type = new Property(7, String.class, "question_type", false, "QUESTION_TYPE");
        /**
         * Also JSON text; the answer sheet compares its parsed length against option_count to
         * decide whether a choice question is answered.
         */
        public final static Property Answer = new Property(8, String.class, "answer", false, "ANSWER");
        public final static Property Status = new Property(9, String.class, "status", false, "STATUS");
        public final static Property Question_url = new Property(10, String.class, "question_url", false, "QUESTION_URL");
        public final static Property Question_share_url = new Property(11, String.class, "question_share_url", false, "QUESTION_SHARE_URL");
        public final static Property Correct_answer = new Property(12, String.class, "correct_answer", false, "CORRECT_ANSWER");
        /**
         * Stored as text although the answer sheet turns it into a number to find a page.
         */
        public final static Property Question_index = new Property(13, String.class, "question_index", false, "QUESTION_INDEX");
        /**
         * A Boolean property in an INTEGER column: bindValues writes 1 or 0, and the readers treat
         * any non-zero value as true.
         */
        public final static Property Is_collect = new Property(14, Boolean.class, "is_collect", false, "IS_COLLECT");
        /**
         * The answer sheet reads these two fields to choose each submitted question's mark, so
         * their integer codes must stay as that screen expects.
         */
        public final static Property Assessment_flag = new Property(15, Integer.class, "assessment_flag", false, "ASSESSMENT_FLAG");
        public final static Property Assessment_status = new Property(16, Integer.class, "assessment_status", false, "ASSESSMENT_STATUS");
        public final static Property Qtype = new Property(17, String.class, "qtype", false, "QTYPE");
        public final static Property Question_raw_type = new Property(18, String.class, "question_raw_type", false, "QUESTION_RAW_TYPE");
        public final static Property Left_image_count = new Property(19, Integer.class, "left_image_count", false, "LEFT_IMAGE_COUNT");
        public final static Property Question_modify_time = new Property(20, String.class, "question_modify_time", false, "QUESTION_MODIFY_TIME");
        public final static Property Reserve1 = new Property(21, String.class, "reserve1", false, "RESERVE1");
        public final static Property Reserve2 = new Property(22, String.class, "reserve2", false, "RESERVE2");
        public final static Property Reserve3 = new Property(23, String.class, "reserve3", false, "RESERVE3");
    }

    /**
     * The config carries the table and column details, and the session ties this DAO to the others
     * opened with it.
     */
    public HomeworkBeanDao(DaoConfig config, HomeworkDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id SQLite's row id, so an insert with no id gets a new one
        // assigned; every other column allows null.
        db.execSQL("CREATE TABLE " + constraint + "\"HOMEWORK_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"USER_ID\" INTEGER ," +
                "\"CLASS_ID\" TEXT ," +
                "\"ASSIGNMENT_ID\" TEXT ," +
                "\"CLASS_ORDER\" TEXT ," +
                "\"QUESTION_ID\" TEXT ," +
                "\"OPTION_COUNT\" TEXT ," +
                "\"QUESTION_TYPE\" TEXT ," +
                "\"ANSWER\" TEXT ," +
                "\"STATUS\" TEXT ," +
                "\"QUESTION_URL\" TEXT ," +
                "\"QUESTION_SHARE_URL\" TEXT ," +
                "\"CORRECT_ANSWER\" TEXT ," +
                "\"QUESTION_INDEX\" TEXT ," +
                "\"IS_COLLECT\" INTEGER ," +
                "\"ASSESSMENT_FLAG\" INTEGER ," +
                "\"ASSESSMENT_STATUS\" INTEGER ," +
                "\"QTYPE\" TEXT ," +
                "\"QUESTION_RAW_TYPE\" TEXT ," +
                "\"LEFT_IMAGE_COUNT\" INTEGER ," +
                "\"QUESTION_MODIFY_TIME\" TEXT ," +
                "\"RESERVE1\" TEXT ," +
                "\"RESERVE2\" TEXT ," +
                "\"RESERVE3\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws an SQLiteException from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOMEWORK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HomeworkBean entity) {
        // The statement is reused across entities, so without clearing, a null field would keep
        // the previous entity's value instead of being written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQLite bind indexes start at 1, so each field binds at its Properties ordinal plus
            // one: Id with ordinal 0 binds at 1, and Reserve3 with ordinal 23 binds at 24.
            stmt.bindLong(1, id);
        }

        Integer user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }

        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(3, class_id);
        }

        String assignment_id = entity.getAssignment_id();
        if (assignment_id != null) {
            stmt.bindString(4, assignment_id);
        }

        String class_order = entity.getClass_order();
        if (class_order != null) {
            stmt.bindString(5, class_order);
        }

        String question_id = entity.getQuestion_id();
        if (question_id != null) {
            stmt.bindString(6, question_id);
        }

        String option_count = entity.getOption_count();
        if (option_count != null) {
            stmt.bindString(7, option_count);
        }

        String question_type = entity.getQuestion_type();
        if (question_type != null) {
            stmt.bindString(8, question_type);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(9, answer);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(10, status);
        }

        String question_url = entity.getQuestion_url();
        if (question_url != null) {
            stmt.bindString(11, question_url);
        }

        String question_share_url = entity.getQuestion_share_url();
        if (question_share_url != null) {
            stmt.bindString(12, question_share_url);
        }

        String correct_answer = entity.getCorrect_answer();
        if (correct_answer != null) {
            stmt.bindString(13, correct_answer);
        }

        String question_index = entity.getQuestion_index();
        if (question_index != null) {
            stmt.bindString(14, question_index);
        }

        Boolean is_collect = entity.getIs_collect();
        if (is_collect != null) {
            // true binds as 1 and false as 0; a null Boolean stays unbound and is stored as NULL.
            stmt.bindLong(15, is_collect ? 1L : 0L);
        }

        Integer assessment_flag = entity.getAssessment_flag();
        if (assessment_flag != null) {
            stmt.bindLong(16, assessment_flag);
        }

        Integer assessment_status = entity.getAssessment_status();
        if (assessment_status != null) {
            stmt.bindLong(17, assessment_status);
        }

        String qtype = entity.getQtype();
        if (qtype != null) {
            stmt.bindString(18, qtype);
        }

        String question_raw_type = entity.getQuestion_raw_type();
        if (question_raw_type != null) {
            stmt.bindString(19, question_raw_type);
        }

        Integer left_image_count = entity.getLeft_image_count();
        if (left_image_count != null) {
            stmt.bindLong(20, left_image_count);
        }

        String question_modify_time = entity.getQuestion_modify_time();
        if (question_modify_time != null) {
            stmt.bindString(21, question_modify_time);
        }

        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(22, reserve1);
        }

        String reserve2 = entity.getReserve2();
        if (reserve2 != null) {
            stmt.bindString(23, reserve2);
        }

        String reserve3 = entity.getReserve3();
        if (reserve3 != null) {
            stmt.bindString(24, reserve3);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor, so the key sits at offset
        // + 0 and a NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HomeworkBean readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, which matches the Properties
        // ordinals, each being null when its column is NULL.
        HomeworkBean entity = new HomeworkBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // class_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // assignment_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // class_order
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // question_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // option_count
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // question_type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // answer
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // status
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // question_url
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // question_share_url
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // correct_answer
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // question_index
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // is_collect
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // assessment_flag
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // assessment_status
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // qtype
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // question_raw_type
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // left_image_count
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // question_modify_time
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // reserve1
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // reserve2
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // reserve3
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeworkBean entity, int offset) {
        // Refills an existing entity in place with the same offsets and null handling as the
        // constructor-based reader above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setClass_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAssignment_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClass_order(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuestion_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOption_count(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setQuestion_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAnswer(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQuestion_url(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setQuestion_share_url(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCorrect_answer(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setQuestion_index(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIs_collect(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setAssessment_flag(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setAssessment_status(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setQtype(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setQuestion_raw_type(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLeft_image_count(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setQuestion_modify_time(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setReserve1(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setReserve2(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setReserve3(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
    }

    @Override
    protected Long updateKeyAfterInsert(HomeworkBean entity, long rowId) {
        // Because _id is the row id, the new row id is the entity's key; setting it here lets
        // later updates and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomeworkBean entity) {
        // A null entity, or one never inserted, has no key and returns null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update entities and refresh them with the in-place
        // readEntity.
        return true;
    }

}
