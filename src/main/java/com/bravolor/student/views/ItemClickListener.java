package com.bravolor.student.views;

import android.view.View;

/**
 * Called when a cell of an ItemAdapterView is tapped, as AdapterView.OnItemClickListener is.
 */
public interface ItemClickListener {
    /**
     * position is the item's index in the adapter, and id is what its getItemId returns.
     */
    void onItemClick(ItemAdapterView<?> parent, View view, int position, long id);
}
