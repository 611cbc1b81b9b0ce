/*
 * Passes the message and both buttons straight to an AlertDialog.Builder. show builds and shows a
 * dialog from the builder, and dismiss closes the one last shown.
 */
package com.bravolor.student.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message with a positive and a negative button, over android.app.AlertDialog.
 */
public class ConfirmDialog {
    private final AlertDialog.Builder builder;
    private final DialogType type;
    private AlertDialog dialog;

    public ConfirmDialog(Context context, DialogType type) {
        this.builder = new AlertDialog.Builder(context);
        this.type = type;
    }

    public void setMessage(String message) {
        builder.setMessage(message);
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
    }

    /**
     * Each call builds a new dialog from the builder's current settings, so the setters must be
     * called first. The field keeps only the newest dialog.
     */
    public void show() {
        dialog = builder.create();
        dialog.show();
    }

    public void dismiss() {
        // The field is null until show is called, so an earlier dismiss does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
