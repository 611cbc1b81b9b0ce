package com.bravolor.student.photo.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the gallery's current position on the shown page, for deleting it.
 */
class GalleryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final GalleryActivity activity;

    GalleryPageChangeListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // ViewPager does not call this for the page shown first, so currentPosition keeps whatever
        // it held before a swipe.
        activity.currentPosition = position;
    }
}
