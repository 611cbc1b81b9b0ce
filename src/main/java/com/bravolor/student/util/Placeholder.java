/*
 * Declares an empty class with no fields or methods.
 */
package com.bravolor.student.util;

public class Placeholder {
}
