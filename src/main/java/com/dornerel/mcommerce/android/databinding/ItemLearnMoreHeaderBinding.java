/*
 * Gives typed access to the views of the R.layout.item_learn_more_header layout: a LinearLayout
 * and a TextView, held as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind with it. Overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ItemLearnMoreHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView tvHeader;

    /**
     * Receives views the subclass has already located and stores them as they are; the binding
     * component, root and local field count go unchanged to ViewDataBinding.
     */
    protected ItemLearnMoreHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout headerLayout, TextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.tvHeader = tvHeader;
    }

    @NonNull
    public static ItemLearnMoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload so that the default component is chosen in one
        // place.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLearnMoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLearnMoreHeaderBinding>inflateInternal(inflater, R.layout.item_learn_more_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLearnMoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLearnMoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root is null and attachToRoot is false, so the inflated view is
        // returned unattached.
        return ViewDataBinding.<ItemLearnMoreHeaderBinding>inflateInternal(inflater, R.layout.item_learn_more_header, null, false, component);
    }

    public static ItemLearnMoreHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLearnMoreHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLearnMoreHeaderBinding)bind(component, view, R.layout.item_learn_more_header);
    }
}
