/*
 * Scales pages down and fades them out as they move away from the centre of the pager.
 */
package com.bravolor.student.views;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks and fades the pages beside the current one.
 */
public class GalleryPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Example: a position of 0 gives scale 1 and alpha 1; 0.5 gives 0.925 and 0.75; 1 or
        // beyond gives 0.85 and 0.5.
        float offset = Math.min(1, Math.abs(position));
        float scale = 1 - 0.15f * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1 - 0.5f * offset);
    }
}
