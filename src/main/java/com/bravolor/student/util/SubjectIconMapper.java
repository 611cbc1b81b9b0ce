/*
 * Maps a Chinese subject name to the id of its icon in the app's mipmap resources.
 */
package com.bravolor.student.util;

import com.bravolor.student.R;

public class SubjectIconMapper {
    // 科目名称对应的图标资源id
    public static int getSubjectIconRes(String subject) {
        int res = 0;
        // A String switch calls hashCode on subject, so a null subject throws
        // NullPointerException.
        switch (subject) {
            case "地理":
                res = R.mipmap.ic_subject_geography;
                break;
            case "化学":
                res = R.mipmap.ic_subject_chemistry;
                break;
            case "历史":
                res = R.mipmap.ic_subject_history;
                break;
            case "生物":
                res = R.mipmap.ic_subject_biology;
                break;
            case "数学":
                res = R.mipmap.ic_subject_math;
                break;
            case "物理":
                res = R.mipmap.ic_subject_physics;
                break;
            case "语文":
                res = R.mipmap.ic_subject_chinese;
                break;
            case "英语":
                res = R.mipmap.ic_subject_english;
                break;
            case "政治":
                res = R.mipmap.ic_subject_politics;
                break;
        }
        // Unknown subject names leave res at 0, which is not a valid resource id. Callers must
        // check for 0 before loading the icon.
        return res;
    }
}
