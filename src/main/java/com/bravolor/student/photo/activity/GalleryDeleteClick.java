/*
 * Removes the photo currently shown in the gallery pager from the shared selection. It then
 * refreshes the finish button label and broadcasts "data.broadcast.action" so other screens can
 * update.
 */
package com.bravolor.student.photo.activity;

import android.content.Intent;
import android.view.View;

import com.bravolor.student.photo.util.LocaleStrings;
import com.bravolor.student.photo.util.PhotoCounter;
import com.bravolor.student.photo.util.SelectedPhotos;

class GalleryDeleteClick implements View.OnClickListener {

    final GalleryActivity activity;

    GalleryDeleteClick(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Deleting the last remaining page clears the whole selection and closes the gallery
        // instead of leaving an empty pager.
        if (activity.pageViews.size() == 1) {
            SelectedPhotos.photos.clear();
            SelectedPhotos.selectedCount = 0;
            // The label shows the selected count over PhotoCounter.remaining. Since the list was
            // just cleared, it reads 0 over the remaining quota.
            activity.btnFinish.setText(LocaleStrings.getString("finish") + "(" + SelectedPhotos.photos.size() + "/" + PhotoCounter.remaining + ")");
            Intent intent = new Intent("data.broadcast.action");
            activity.sendBroadcast(intent);
            activity.finish();
        } else {
            // The same index is used for SelectedPhotos.photos and pageViews, so the two lists
            // must stay in the same order.
            SelectedPhotos.photos.remove(activity.currentPosition);
            SelectedPhotos.selectedCount--;
            // The container's views are cleared before the adapter gets the shortened list, so the
            // pages can be added again from scratch.
            activity.pagerContainer.removeAllViews();
            activity.pageViews.remove(activity.currentPosition);
            activity.pagerAdapter.setItems(activity.pageViews);
            activity.btnFinish.setText(LocaleStrings.getString("finish") + "(" + SelectedPhotos.photos.size() + "/" + PhotoCounter.remaining + ")");
            // The adapter returns POSITION_NONE, so this rebuilds every page from the updated
            // list.
            activity.pagerAdapter.notifyDataSetChanged();
            Intent intent = new Intent("data.broadcast.action");
            activity.sendBroadcast(intent);
        }

    }

}
