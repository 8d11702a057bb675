/*
 * Abstract binding for the aisle_item layout, holding an expand ImageView, a separator view and a
 * title TextView, with one bindable AisleObject variable. getModelData returns the stored object.
 * setModelData is abstract, so storing the value and rebinding are left to a subclass. The static
 * inflate and bind methods load or attach R.layout.aisle_item through ViewDataBinding. They use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.AisleObject;

public abstract class AisleItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAisleSubItemExpand;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView tvAisleSubItemTitle;

    /**
     * Starts as null, since the constructor does not set it.
     */
    @Bindable
    protected AisleObject mModelData;

    /**
     * The three views are stored once here and never reassigned, since the fields are final.
     */
    protected AisleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAisleSubItemExpand, View separator, TextView tvAisleSubItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAisleSubItemExpand = ivAisleSubItemExpand;
        this.separator = separator;
        this.tvAisleSubItemTitle = tvAisleSubItemTitle;
    }

    @NonNull
    public static AisleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AisleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates R.layout.aisle_item and casts the result to this binding type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.aisle_item, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static AisleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AisleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the returned view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.aisle_item, null, false, _bindingComponent);
    }

    @NonNull
    public static AisleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AisleItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast holds only when view is the root of an inflated aisle_item layout.
        return (AisleItemBinding)bind(_bindingComponent, view, R.layout.aisle_item);
    }

    public abstract void setModelData(@Nullable AisleObject modelData);

    @Nullable
    public AisleObject getModelData() {
        return mModelData;
    }
}
