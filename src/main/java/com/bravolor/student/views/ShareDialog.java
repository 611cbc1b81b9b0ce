/*
 * Builds and shows a new AlertDialog on every show call, with the title above and the link as the
 * message. The positive button sends the link as plain text through an ACTION_SEND chooser. The
 * negative button has no listener, so it only closes the dialog.
 */
package com.bravolor.student.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Shows a link under a title; its button hands the link to Android's share sheet.
 */
public class ShareDialog {
    /**
     * The activity serves both as the dialog's context and as the starter of the chooser.
     */
    private final Activity activity;
    private final String title;
    private final String url;

    public ShareDialog(Activity activity, String title, String url) {
        this.activity = activity;
        this.title = title;
        this.url = url;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(url)
                .setPositiveButton("分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, url);
                        // The title also becomes the chooser's heading. The chooser asks for an
                        // app on every share and does not reuse a default.
                        activity.startActivity(Intent.createChooser(intent, title));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
