// Stand-in for the groupie library's viewbinding BindableItem
// (com.github.lisawray.groupie:groupie-viewbinding), which only JitPack serves: a row that makes a
// view binding from its inflated layout and binds that binding at its position.
package com.xwray.groupie.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.Item;

public abstract class BindableItem<T extends ViewBinding> extends Item {

    public abstract void bind(@NonNull T viewBinding, int position);

    @NonNull
    protected abstract T initializeViewBinding(@NonNull View view);

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull View itemView) {
        return new Holder<>(initializeViewBinding(itemView));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bind(((Holder<T>) holder).binding, position);
    }

    static final class Holder<T extends ViewBinding> extends RecyclerView.ViewHolder {
        final T binding;

        Holder(T binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
