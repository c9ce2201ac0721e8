/*
 * Binds a list of items to RecyclerView rows that all share one layout, while subclasses fill each
 * row in convert. convert also receives whether the list is scrolling and which row is marked
 * selected. A scroll listener, attached only while the adapter sits on a RecyclerView, keeps the
 * scrolling flag current. Row clicks are resolved through the holder's current adapter position
 * before they reach the registered listener. The data list is never null: both the constructor and
 * setNewData swap a null argument for an empty list.
 */
package com.fenravio.indoor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-layout adapter: inflates {@code layoutId} for every row, hands each row to
 * {@link #convert} and reports row clicks to the {@link OnItemClickListener}.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {

    protected Context context;
    protected List<T> data;
    protected final int layoutId;
    /** Row the screen marks as selected; -1 for none. */
    private int selectedPosition = -1;
    /**
     * True from the first non-idle scroll state until the list settles. It is read only when a row
     * binds, so a row keeps the value it was bound with until it binds again.
     */
    private boolean isScrolling;
    private OnItemClickListener<T> onItemClickListener;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
        }
    };

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        // Turning null into an empty list lets getItemCount and data.get run without null checks.
        this.data = data == null ? new ArrayList<T>() : data;
        this.layoutId = layoutId;
    }

    public abstract void convert(BaseRecyclerHolder holder, T item, int position,
                                 boolean isScrolling, int selectedPosition);

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when null was passed to the constructor.
        View view = LayoutInflater.from(context != null ? context : parent.getContext())
                .inflate(layoutId, parent, false);
        return new BaseRecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseRecyclerHolder holder, int position) {
        // A new click listener is set on every bind because holders are recycled across items.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, because
                // rows can move after binding. NO_POSITION, for example on a row being removed, is
                // ignored.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(holder, data.get(pos), pos);
                }
            }
        });
        // Both flags are passed as they are at bind time. setSelectedPosition alone rebinds
        // nothing, so a new selection shows only after a notify call.
        convert(holder, data.get(position), position, isScrolling, selectedPosition);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Paired with the removal in onDetachedFromRecyclerView, so the flag is updated only while
        // this adapter is attached.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
    }

    /** Shows {@code list} in place of the current rows. */
    public void setNewData(List<T> list) {
        this.data = list == null ? new ArrayList<T>() : list;
        // Refreshes the whole list, so every visible row binds again.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(BaseRecyclerHolder holder, T data, int position);
    }
}
