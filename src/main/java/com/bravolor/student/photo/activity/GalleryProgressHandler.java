/*
 * Turns upload progress callbacks into updates of the gallery activity's progress bar and label,
 * one image at a time.
 */
package com.bravolor.student.photo.activity;

import com.qiniu.android.storage.UpProgressHandler;

class GalleryProgressHandler implements UpProgressHandler {

    final GalleryActivity activity;

    GalleryProgressHandler(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void progress(String key, double percent) {
        // percent runs from 0 to 1 and becomes a whole percentage. For example, 0.73 gives 73,
        // shown only if above lastProgress, or if it equals 100.
        if ((int) (percent * 100) > activity.lastProgress || (int) (percent * 100) == 100) {
            activity.updateProgress((int) (percent * 100));

            // The label is the index of the image now uploading: finished count plus one. After 2
            // successes and 0 failures it shows image 3.
            activity.setProgressText("第" + (activity.failureCount + activity.successCount + 1) + "张图片");

            activity.lastProgress = (int) (percent * 100);
        }
        // Resetting to 0 after 100 lets the next image's progress start from the bottom.
        if (activity.lastProgress == 100) {
            activity.lastProgress = 0;
        }
    }
}
