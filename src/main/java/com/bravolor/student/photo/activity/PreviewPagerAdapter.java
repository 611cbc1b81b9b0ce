/*
 * Supplies preview pages to a ViewPagerFixed from a list of views given once at construction. It
 * takes each item position modulo the cached count and reports every item as changed.
 */
package com.bravolor.student.photo.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.bravolor.student.photo.zoom.ViewPagerFixed;

import java.util.ArrayList;

class PreviewPagerAdapter extends PagerAdapter {

    final PreviewActivity activity;
    private ArrayList<View>      items;
    /**
     * This is the size of items as of construction, and 0 for a null list. No method here changes
     * it later.
     */
    private int                  count;

    public PreviewPagerAdapter(PreviewActivity activity, ArrayList items) {
        this.activity = activity;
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
        // POSITION_NONE makes any notifyDataSetChanged call rebuild every page.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // The position wraps with modulo. With count 2, position 5 maps to item 1.
        try {
            ((ViewPagerFixed) container).addView(items.get(position % count),
                    0);
        } catch (Exception ex) {
        }
        // Exceptions from addView are swallowed, and the view is returned anyway so identity
        // matching in isViewFromObject still works.
        return items.get(position % count);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
