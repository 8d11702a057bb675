/*
 * Abstract binding for the add_button_layout resource. It exposes a CustomButton container, a
 * nested QtyButtonLayoutBinding, an update-button view and a ViewSwitcher as final fields, each
 * set once by the constructor. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.add_button_layout. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). AddButtonLayoutBindingImpl supplies the
 * concrete view lookup and binding steps.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.widget.CustomButton;

public abstract class AddButtonLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CustomButton addButtonLayoutContainer;
    @NonNull
    public final QtyButtonLayoutBinding pdpQtyAddButtonLayout;
    @NonNull
    public final View pdpQtyUpdateButtonLayout;
    @NonNull
    public final ViewSwitcher viewSwitcher;

    /**
     * _localFieldCount is the number of observable slots the base class allocates for this
     * binding.
     */
    protected AddButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomButton addButtonLayoutContainer, QtyButtonLayoutBinding pdpQtyAddButtonLayout,
            View pdpQtyUpdateButtonLayout, ViewSwitcher viewSwitcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButtonLayoutContainer = addButtonLayoutContainer;
        this.pdpQtyAddButtonLayout = pdpQtyAddButtonLayout;
        this.pdpQtyUpdateButtonLayout = pdpQtyUpdateButtonLayout;
        this.viewSwitcher = viewSwitcher;
    }

    @NonNull
    public static AddButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is not given the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.add_button_layout, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static AddButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the result is a detached view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.add_button_layout, null, false, _bindingComponent);
    }

    @NonNull
    public static AddButtonLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddButtonLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast holds only when view is the root of an inflated add_button_layout.
        return (AddButtonLayoutBinding)bind(_bindingComponent, view, R.layout.add_button_layout);
    }
}
