package com.bravolor.student.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A horizontal strip that shows every view of its adapter in a row, scrolling sideways when they
 * do not fit. A tap on a cell goes to the ItemClickListener.
 */
public class ItemAdapterView<T extends Adapter> extends HorizontalScrollView {
    private final LinearLayout container;
    private T adapter;
    private ItemClickListener listener;

    public ItemAdapterView(Context context) {
        this(context, null);
    }

    public ItemAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // The width wraps the cells, so the strip can scroll past the screen's edge.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public T getAdapter() {
        return adapter;
    }

    /**
     * Replaces the cells with one view per adapter item.
     */
    public void setAdapter(T adapter) {
        this.adapter = adapter;
        container.removeAllViews();
        // Cells are never recycled and every item gets a view at once, so this suits short lists.
        // A null adapter throws here.
        for (int i = 0; i < adapter.getCount(); i++) {
            final View cell = adapter.getView(i, null, container);
            // A final copy is needed so the click listener can capture it.
            final int position = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after setAdapter still works.
                    // Clicks with none set are ignored.
                    if (listener != null) {
                        listener.onItemClick(ItemAdapterView.this, cell, position, ItemAdapterView.this.adapter.getItemId(position));
                    }
                }
            });
            container.addView(cell);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
