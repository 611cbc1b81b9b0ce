/*
 * Opens a share dialog for the question currently shown. The share URL comes from the list that
 * matches the activity's type: homework for "2", collected questions for "1" and wrong-book
 * questions for "3". Any other type leaves the URL empty. The dialog is titled 提问 and given that
 * URL.
 */
package com.bravolor.student.homework.dowork;

import android.util.Log;
import android.view.View;

import com.bravolor.student.views.ShareDialog;

class ShareClickListener implements View.OnClickListener {
    final DoHomeWorkActivity activity;

    ShareClickListener(DoHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String shareUrl = "";
        if(activity.type.equals("2")) {
            Log.e("list", activity.homeworkList+"");
            shareUrl = activity.homeworkList.get(activity.currentPosition).getQuestion_share_url();
        }else if(activity.type.equals("1")) {
            shareUrl = activity.collectRoot.getData().getQuestions().get(activity.currentPosition).getQuestion_share_url();
            Log.e("data", shareUrl+"");
        }else if(activity.type.equals("3")) {
            shareUrl = activity.wrongBookRoot.getData().getQuestions().get(activity.currentPosition).getQuestion_share_url();
        }
        ShareDialog shareDialog = new ShareDialog(activity, "提问", shareUrl);
        shareDialog.show();
    }
}
