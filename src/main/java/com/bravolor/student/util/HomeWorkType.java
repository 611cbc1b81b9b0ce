/*
 * Declares the four homework categories as constants without fields or methods.
 */
package com.bravolor.student.util;

/**
 * 作业的4种类型
 */
public enum HomeWorkType {
    DOWORK,
    ALLWORK,
    LESSON,
    WRONG,
}
