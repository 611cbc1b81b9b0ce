/*
 * An empty package-private class declaring no fields, constructors or methods.
 */
package com.bravolor.student.homework.answer_sheet;

class UnusedPlaceholderV {
}
