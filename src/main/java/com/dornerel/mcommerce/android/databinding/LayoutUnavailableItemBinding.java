/*
 * Holds the four views of an unavailable item row and the UnavailableItem model it shows, with
 * static inflate and bind entry points for R.layout.layout_unavailable_item. mModel is marked
 * @Bindable and read through getModel. setModel is left to a concrete subclass, which stores the
 * model and schedules the view update. The inflate overloads differ only in parent, attachment and
 * component, and those without a component use DataBindingUtil's default.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem;

public abstract class LayoutUnavailableItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutUnavailableItem;

    @NonNull
    public final View stroeItemDivider;

    @NonNull
    public final TextView textViewBulletPoint;

    @NonNull
    public final TextView textViewUnavailableItem;

    /**
     * Protected so the subclass can write it; it is null until setModel is called, so getModel may
     * return null.
     */
    @Bindable
    protected UnavailableItem mModel;

    /**
     * The views are stored once here; the subclass passes them in this parameter order from its
     * mapped slots.
     */
    protected LayoutUnavailableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout layoutUnavailableItem, View stroeItemDivider, TextView textViewBulletPoint,
            TextView textViewUnavailableItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutUnavailableItem = layoutUnavailableItem;
        this.stroeItemDivider = stroeItemDivider;
        this.textViewBulletPoint = textViewBulletPoint;
        this.textViewUnavailableItem = textViewUnavailableItem;
    }

    /**
     * root lends layout params to the inflated view and becomes its parent only when attachToRoot
     * is true.
     */
    @NonNull
    public static LayoutUnavailableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutUnavailableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutUnavailableItemBinding>inflateInternal(inflater, R.layout.layout_unavailable_item, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the row is neither attached nor given container layout params.
     */
    @NonNull
    public static LayoutUnavailableItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutUnavailableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutUnavailableItemBinding>inflateInternal(inflater, R.layout.layout_unavailable_item, null, false, component);
    }

    /**
     * The view is expected to be the root of layout_unavailable_item, since the binding is looked
     * up for that layout id.
     */
    public static LayoutUnavailableItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutUnavailableItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutUnavailableItemBinding)bind(component, view, R.layout.layout_unavailable_item);
    }

    /**
     * In the shown subclass this stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setModel(@Nullable UnavailableItem model);

    @Nullable
    public UnavailableItem getModel() {
        return mModel;
    }
}
