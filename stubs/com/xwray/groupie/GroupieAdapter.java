// Stand-in for the groupie library's GroupieAdapter (com.github.lisawray.groupie:groupie), which
// only JitPack serves: a RecyclerView adapter over a list of items, each inflating its own layout
// and binding its own view holder. update() diffs the new list against the rows shown.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Item> items = new ArrayList<>();

    /** Shows the given items in place of the current ones. */
    public void update(@NonNull Collection<? extends Item> newItems) {
        final List<Item> oldItems = new ArrayList<>(items);
        final List<Item> updated = new ArrayList<>(newItems);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return updated.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                // In this stub a row counts as the same only when it is the same object, so a
                // rebuilt item is removed and inserted again; groupie compares rows with isSameAs
                // (view type and id), so a new item with the same id keeps its row there.
                return oldItems.get(oldPosition) == updated.get(newPosition);
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return oldItems.get(oldPosition).equals(updated.get(newPosition));
            }
        });
        for (Item item : oldItems) {
            item.adapter = null;
        }
        items.clear();
        items.addAll(updated);
        for (Item item : updated) {
            item.adapter = this;
        }
        diff.dispatchUpdatesTo(this);
    }

    int indexOf(Item item) {
        return items.indexOf(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayout();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return itemForLayout(viewType).createViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        items.get(position).bindViewHolder(holder, position);
    }

    private Item itemForLayout(int layout) {
        for (Item item : items) {
            if (item.getLayout() == layout) {
                return item;
            }
        }
        throw new IllegalStateException("No item for layout " + layout);
    }
}
