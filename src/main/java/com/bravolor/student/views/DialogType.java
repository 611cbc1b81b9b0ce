package com.bravolor.student.views;

/**
 * Kinds of ConfirmDialog.
 */
public enum DialogType {
    /**
     * The only value, so every ConfirmDialog is of this kind.
     */
    Confirm
}
