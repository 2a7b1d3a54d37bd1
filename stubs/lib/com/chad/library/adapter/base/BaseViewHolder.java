/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder: only the members this app
 * calls, written from its callers (the adapters in com.example.controler.adapter).
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder with small chainable setters that look views up by id. Looked-up views are cached,
 * so repeated binds of the same row search the row's view tree only once per id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Views already found in this row, keyed by view id.
     */
    private final SparseArray<View> views = new SparseArray<View>();

    /**
     * The row view as it was handed in; lookups search it even when a wrapping adapter later
     * replaces {@link #itemView} with a container around it.
     */
    private final View rowView;

    public BaseViewHolder(View view) {
        super(view);
        this.rowView = view;
    }

    /**
     * The row view this holder was made with (the adapter hangs its row click listener here).
     */
    View getRowView() {
        return rowView;
    }

    /**
     * Returns the view with the given id inside this row, or null when the row has none.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = rowView.findViewById(viewId);
            if (view == null && itemView != rowView) {
                view = itemView.findViewById(viewId);
            }
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (V) view;
    }

    /**
     * Sets the text of the TextView with the given id.
     */
    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * Sets the text colour (a colour value, not a resource id) of the TextView with the given id.
     */
    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /**
     * Shows the view when visible is true, otherwise makes it INVISIBLE (it keeps its space).
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * Sets a drawable resource on the ImageView with the given id.
     */
    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }
}
