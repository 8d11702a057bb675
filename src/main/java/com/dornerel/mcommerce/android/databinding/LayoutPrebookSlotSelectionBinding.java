/*
 * Base binding for layout_prebook_slot_selection, exposing its single text view and no bindable
 * variables. The static inflate and bind overloads mirror each other. Those without a component
 * fall back to DataBindingUtil's default component. The others pass the layout id to
 * inflateInternal or the base bind, which return the binding for that layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class LayoutPrebookSlotSelectionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView prebookSlotSelectionTv;

    protected LayoutPrebookSlotSelectionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView prebookSlotSelectionTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prebookSlotSelectionTv = prebookSlotSelectionTv;
    }

    @NonNull
    public static LayoutPrebookSlotSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The root, when given, supplies layout params and becomes the parent only if attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPrebookSlotSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutPrebookSlotSelectionBinding>inflateInternal(inflater, R.layout.layout_prebook_slot_selection, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutPrebookSlotSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPrebookSlotSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false, so the inflated view is returned detached.
        return ViewDataBinding.<LayoutPrebookSlotSelectionBinding>inflateInternal(inflater, R.layout.layout_prebook_slot_selection, null, false, component);
    }

    public static LayoutPrebookSlotSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPrebookSlotSelectionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only for a view inflated from layout_prebook_slot_selection.
        return (LayoutPrebookSlotSelectionBinding)bind(component, view, R.layout.layout_prebook_slot_selection);
    }
}
