/*
 * Declares the binding for the dynamic faux filter chip layout, which exposes no public views and
 * no variables. Its static inflate and bind overloads all reach ViewDataBinding with
 * R.layout.layout_dynamic_faux_filter_chip, differing only in parent, attach flag and binding
 * component. A subclass completes the binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * This class holds the binding for the dynamic faux filter chip.
 * @see '@layout/layout_dynamic_faux_filter_chip.xml'
 */
abstract public class LayoutDynamicFauxFilterChipBinding extends ViewDataBinding {

    /**
     * Passes the local field count straight to ViewDataBinding. No view of the layout is kept as a
     * field at this level.
     */
    protected LayoutDynamicFauxFilterChipBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutDynamicFauxFilterChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDynamicFauxFilterChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When a parent is given and attachToRoot is false, the parent only supplies layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dynamic_faux_filter_chip, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDynamicFauxFilterChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDynamicFauxFilterChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is inflated without a container's layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dynamic_faux_filter_chip, null, false, component);
    }

    public static LayoutDynamicFauxFilterChipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDynamicFauxFilterChipBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for an existing view. The cast assumes the view was inflated from
        // this layout.
        return (LayoutDynamicFauxFilterChipBinding)bind(component, view, R.layout.layout_dynamic_faux_filter_chip);
    }
}
