/*
 * Holds one row's views for BaseRecyclerAdapter and caches child lookups by id. Repeated binds of
 * a recycled row therefore reuse views instead of searching the tree again, and setText returns
 * the holder so calls can be chained.
 */
package com.fenravio.indoor.ui.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for {@link BaseRecyclerAdapter}: looks child views up by id once and keeps them.
 */
public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseRecyclerHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: the caller's target type decides V, so asking for the wrong view type
        // fails with ClassCastException at the call site.
        return (V) view;
    }

    public BaseRecyclerHolder setText(int id, CharSequence text) {
        TextView textView = getView(id);
        textView.setText(text);
        return this;
    }
}
