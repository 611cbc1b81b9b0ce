/*
 * Turns upload progress callbacks into updates of the album activity's progress bar and label, one
 * image at a time.
 */
package com.bravolor.student.photo.activity;

import com.qiniu.android.storage.UpProgressHandler;

class AlbumProgressHandler implements UpProgressHandler {

    final AlbumActivity activity;

    AlbumProgressHandler(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void progress(String key, double percent) {
        // percent runs from 0 to 1 and is scaled to a whole percentage. For example, 0.456 becomes
        // 45, which updates the bar only if lastProgress is below 45. A value of 100 always
        // updates.
        if ((int) (percent * 100) > activity.lastProgress || (int) (percent * 100) == 100) {
            activity.updateProgress((int) (percent * 100));
            // The label counts images already finished plus one. With 1 failed and 2 succeeded it
            // shows image 4.
            activity.setProgressText("第" + (activity.uploadFailCount + activity.uploadSuccessCount + 1) + "张图片");

            activity.lastProgress = (int) (percent * 100);
        }
        // Resetting to 0 at 100 lets the next image's progress start over from the bottom.
        if (activity.lastProgress == 100) {
            activity.lastProgress = 0;
        }
    }
}
