/*
 * Supplies gallery pages to a ViewPagerFixed from a list of views, taking each item position
 * modulo the cached count. setItems replaces the list and recomputes the count, and it must be
 * called before notifyDataSetChanged.
 */
package com.bravolor.student.photo.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.bravolor.student.photo.zoom.ViewPagerFixed;

import java.util.ArrayList;

class GalleryPagerAdapter extends PagerAdapter {

    final GalleryActivity activity;
    private ArrayList<View>     items;
    /**
     * This is a cached size of items and is 0 for a null list. It is only refreshed by the
     * constructor and setItems.
     */
    private int                 count;

    public GalleryPagerAdapter(GalleryActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
        count = items == null ? 0 : items.size();
    }

    public void setItems(ArrayList<View> items) {
        this.items = items;
        count = items == null ? 0 : items.size();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPagerFixed) container).removeView(items.get(position % count));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every item as changed makes notifyDataSetChanged discard and re-instantiate
        // all pages.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // The position wraps with modulo. With count 3, position 4 maps to item 1.
        try {
            ((ViewPagerFixed) container).addView(items.get(position % count),
                    0);
        } catch (Exception ex) {
        }
        // Any exception from addView is ignored, and the same view is still returned so
        // isViewFromObject matches it by identity.
        return items.get(position % count);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
