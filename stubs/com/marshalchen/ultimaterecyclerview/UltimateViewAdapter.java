/*
 * Sends RecyclerView's item count and holder creation to getAdapterItemCount and
 * onCreateViewHolder(ViewGroup) and ignores the view type, so no header or load-more rows are
 * added as the library adds them; selection lives in a sparse array of positions, and each change
 * notifies its row.
 */
package com.marshalchen.ultimaterecyclerview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in for UltimateRecyclerView's adapter, which no registry serves: a RecyclerView adapter
 * whose rows come from getAdapterItemCount() and onCreateViewHolder(ViewGroup), with the list and
 * selection helpers the app's adapters call.
 */
public abstract class UltimateViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public enum AdapterAnimationType {
        ScaleIn
    }

    /**
     * A header row above the items; this stand-in never sets one.
     */
    protected View customHeaderView = null;

    private final SparseBooleanArray selectedItems = new SparseBooleanArray();

    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract VH onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(VH holder, int position);

    public abstract long generateHeaderId(int position);

    public abstract int getAdapterItemCount();

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount();
    }

    public <T> void clearInternal(List<T> list) {
        int size = list.size();
        list.clear();
        notifyItemRangeRemoved(0, size);
    }

    public <T> void insertInternal(List<T> list, T item, int position) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    public void setSelected(int position) {
        selectedItems.put(position, true);
        notifyItemChanged(position);
    }

    public void toggleSelection(int position) {
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyItemChanged(position);
    }

    public void clearSelection(int position) {
        selectedItems.delete(position);
        notifyItemChanged(position);
    }

    protected Animator[] getAdapterAnimations(View view, AdapterAnimationType type) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)
        };
    }
}
