/*
 * Negative-button handler for the delete-question confirmation dialog; it only dismisses the
 * dialog, so the prepared delete request is never queued.
 */
package com.bravolor.student.homework.dowork;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final DeleteQuestionClickListener outer;

    CancelDialogListener(DeleteQuestionClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
