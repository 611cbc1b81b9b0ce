package com.bravolor.student.util;

public class SubjectIconMapper {
    // 科目名称对应的图标资源id
    public static int getSubjectIconRes(String subject) {
        int res = 0;
        // A null subject throws NullPointerException in a string switch. Unknown subjects return
        // 0, which is not a valid resource id.
        switch (subject) {
            case "地理":
                // These are literal resource ids, so they only match the R values as currently
                // generated and break if resources are added or renamed.
                res = 2130903106;
                break;
            case "化学":
                res = 2130903108;
                break;
            case "历史":
                res = 2130903110;
                break;
            case "生物":
                res = 2130903118;
                break;
            case "数学":
                res = 2130903119;
                break;
            case "物理":
                res = 2130903130;
                break;
            case "语文":
                res = 2130903135;
                break;
            case "英语":
                res = 2130903136;
                break;
            case "政治":
                res = 2130903141;
                break;
        }
        return res;
    }
}
