package com.bravolor.student.photo.util;

/**
 * Photo slots left on the current question: an upload takes one, deleting a photo gives one back.
 */
public class PhotoCounter {
    /**
     * Static and shared across the whole app; nothing here keeps it from going below zero.
     */
    public static int remaining = 0;
}
