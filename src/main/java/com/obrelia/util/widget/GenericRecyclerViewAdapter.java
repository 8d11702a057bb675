/*
 * An abstract RecyclerView adapter that maps positions onto an optional header at 0, the data
 * items, and an optional footer at the end. getItemViewType stores the ItemType ordinal, and
 * onCreateViewHolder turns it back into an ItemType to pick a factory. onBindViewHolder recomputes
 * the type from the position, and getItem removes the header offset. The header and footer hooks
 * do nothing or return null by default, so a subclass that enables them must override the create
 * methods. Holders built with a click handler report the clicked item and its type to the
 * adapter's listener.
 */
package com.obrelia.util.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A generic implementation of {@link RecyclerView.Adapter} which can show items in either header, footer or normal view.
 *
 */
public abstract class GenericRecyclerViewAdapter<T>
        extends RecyclerView.Adapter<GenericRecyclerViewAdapter<T>.ViewHolder> {

    /**
     * data may be null, because two constructors never set it. The list is used by reference, and
     * sort reorders it in place.
     */
    protected LayoutInflater layoutInflater;
    protected Context context;
    protected List<T> data;
    protected OnRecyclerViewItemClickedListener<T> listener;

    public GenericRecyclerViewAdapter(Context context, OnRecyclerViewItemClickedListener<T> listener) {
        this.listener = listener;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public GenericRecyclerViewAdapter(Context context, List<T> data, OnRecyclerViewItemClickedListener<T> listener) {
        this.data = data;
        this.listener = listener;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * These flags default to false for the constructors that don't take them, even though they are
     * declared after those constructors.
     */
    protected boolean hasHeader = false;
    protected boolean hasFooter = false;

    public GenericRecyclerViewAdapter(Context context, OnRecyclerViewItemClickedListener<T> listener, boolean hasHeader, boolean hasFooter) {
        this.listener = listener;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.hasHeader = hasHeader;
        this.hasFooter = hasFooter;
    }

    public GenericRecyclerViewAdapter(Context context, List<T> data, OnRecyclerViewItemClickedListener<T> listener, boolean hasHeader, boolean hasFooter) {
        this.data = data;
        this.listener = listener;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.hasHeader = hasHeader;
        this.hasFooter = hasFooter;
    }

    @Override
    public int getItemCount() {
        // Header, footer and three items give 5. A null data list with only a footer gives 1.
        int count = 0;
        if (hasHeader) ++count;
        if (hasFooter) ++count;
        if (data != null) count += data.size();
        return count;
    }

    /*
     * Sorts the underlying data with the given comparator, if there is any data.
     */
    protected void sort(Comparator<T> sortComparator) {
        if (data != null) {
            // The adapter is not notified here, so the caller must refresh the RecyclerView to
            // show the new order.
            Collections.sort(data, sortComparator);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the ordinal that getItemViewType returns, so values()[viewType] recovers the
        // same ItemType.
        switch (ItemType.values()[viewType]) {
            case HEADER:
                return onCreateHeaderViewHolder(parent);
            case FOOTER:
                return onCreateFooterViewHolder(parent);
            default:
                return onCreateNormalViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (getItemType(position)) {
            case HEADER:
                onBindHeaderViewHolder(holder);
                break;
            case FOOTER:
                onBindFooterViewHolder(holder);
                break;
            default:
                // getItem can return null when the position falls outside the data.
                onBindNormalViewHolder(holder, getItem(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position).ordinal();
    }

    protected ItemType getItemType(int position) {
        ItemType type = ItemType.NORMAL;

        // The post-decrement compares the original position to 0 and then removes the header
        // offset, so the footer test works in data-index terms. With a header, a footer and 3
        // items, position 0 is HEADER and position 4 becomes 3, which equals size, so it is
        // FOOTER. Position 2 becomes 1 and is NORMAL.
        if (hasHeader && position-- == 0) type = ItemType.HEADER;
        else if (hasFooter && (data != null && position == data.size() || data == null && position == 0))
            type = ItemType.FOOTER;

        return type;
    }

    protected T getItem(int position) {
        // The header and footer positions fall outside the data range and yield null, so a click
        // on them reports a null item.
        if (data == null) return null;
        if (hasHeader) position--;
        return (position >= 0 && position < data.size()) ? data.get(position) : null;
    }

    /**
     * Both bind hooks do nothing unless overridden.
     */
    protected void onBindFooterViewHolder(ViewHolder holder) {
    }

    protected void onBindHeaderViewHolder(ViewHolder holder) {
    }

    protected abstract void onBindNormalViewHolder(ViewHolder holder, T item);

    /**
     * A subclass that sets hasFooter or hasHeader must override the matching create method to
     * supply a real holder.
     */
    protected ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        return null;
    }

    protected ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    /**
     * Called for every NORMAL position; the holder it returns is later bound through
     * onBindNormalViewHolder.
     */
    protected abstract ViewHolder onCreateNormalViewHolder(ViewGroup parent);

    /**
     * When assigned as a listener of {@link GenericRecyclerViewAdapter}, its {@link #onItemClicked(Object, ItemType)}
     * will be called upon clicking on an item of {@link RecyclerView} whose view holder handles clicks.
     *
     */
    public interface OnRecyclerViewItemClickedListener<T> {
        void onItemClicked(T object, GenericRecyclerViewAdapter.ItemType type);
    }

    /**
     * A generic implementation of {@link RecyclerView.ViewHolder} class for use with {@link GenericRecyclerViewAdapter}.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the same view as the base class's itemView field.
         */
        public View itemView;

        /**
         * Creates a wrapper for a view
         *
         * @param view            The view that this {@link ViewHolder} class will wrap
         * @param addClickHandler If true, clicks on the view are reported to the adapter's listener
         */
        public ViewHolder(View view, boolean addClickHandler) {
            super(view);

            this.itemView = view;

            if (addClickHandler) {
                InstrumentationCallbacks.setOnClickListenerCalled(this.itemView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
                        // The layout position is mapped with the same header offset as binding. A
                        // header click therefore reports a null item with type HEADER. The
                        // listener field is read at click time, so replacing it later takes
                        // effect.
                        int position = getLayoutPosition();
                        if (listener != null) {
                            listener.onItemClicked(getItem(position), getItemType(position));
                        }
                    }
                });
            }

        }
    }

    /**
     * The declaration order sets the ordinals that serve as view-type integers.
     */
    public enum ItemType {
        HEADER,
        FOOTER,
        NORMAL
    }

}
