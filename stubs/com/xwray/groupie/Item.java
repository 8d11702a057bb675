// Stand-in for the groupie library's Item (com.github.lisawray.groupie:groupie), which only JitPack
// serves: one row of a GroupieAdapter, shown with the layout it names.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class Item {

    GroupieAdapter adapter;

    @LayoutRes
    public abstract int getLayout();

    @NonNull
    protected abstract RecyclerView.ViewHolder createViewHolder(@NonNull View itemView);

    protected abstract void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    /** Binds this row again, for example after its model changed. */
    public void notifyChanged() {
        if (adapter != null) {
            int position = adapter.indexOf(this);
            if (position >= 0) {
                adapter.notifyItemChanged(position);
            }
        }
    }
}
