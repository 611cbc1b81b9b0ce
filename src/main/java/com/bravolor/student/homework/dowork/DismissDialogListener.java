/*
 * Dialog button handler that only dismisses the dialog; onClick does not use the stored
 * ViewpagerAdapter.
 */
package com.bravolor.student.homework.dowork;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ViewpagerAdapter adapter;

    DismissDialogListener(ViewpagerAdapter viewpagerAdapter) {
        adapter = viewpagerAdapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
