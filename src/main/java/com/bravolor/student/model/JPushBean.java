package com.bravolor.student.model;

/**
 * Body of /jpush/regist and /jpush/logoff: the push alias, the student's id as text.
 */
public class JPushBean {
    /**
     * Gson writes this field under its own name, so it must stay alias.
     */
    private String alias;

    public void setAlias(String alias) { this.alias = alias; }
}
