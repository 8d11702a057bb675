/*
 * Base binding for a refunded item row. It holds references to the row container, the divider and
 * the label and value text views for product name, quantity, unit price and total price, plus a
 * bindable missing item. Static factories either inflate refunded_item_layout or bind an existing
 * root; each overload without a component passes DataBindingUtil's default component to the
 * overload that takes one. setItem is abstract so that the concrete binding controls how a new
 * item schedules a rebind; getItem returns the stored field.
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
import com.dornerel.mcommerce.android.model.MissingItem;

@SuppressWarnings("unused")
public abstract class RefundedItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View dividerLine;
    @NonNull
    public final TextView itemPrice;
    @NonNull
    public final TextView itemQuantity;
    @NonNull
    public final ConstraintLayout orderItemLayout;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView productName;
    @NonNull
    public final TextView quantity;
    @NonNull
    public final TextView totalItemPrice;
    /**
     * Holds the item shown in the row; it may be null and is written only through the subclass's
     * setItem.
     */
    @Bindable
    protected MissingItem mItem;

    /**
     * The views arrive already resolved from the layout, in the order of the parameters.
     * _localFieldCount is the number of observable fields the concrete binding watches.
     */
    protected RefundedItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View dividerLine, TextView itemPrice, TextView itemQuantity, ConstraintLayout orderItemLayout
            , TextView price, TextView productName, TextView quantity
            , TextView totalItemPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine = dividerLine;
        this.itemPrice = itemPrice;
        this.itemQuantity = itemQuantity;
        this.orderItemLayout = orderItemLayout;
        this.price = price;
        this.productName = productName;
        this.quantity = quantity;
        this.totalItemPrice = totalItemPrice;
    }

    /**
     * With attachToRoot true the row is added to root; otherwise root only supplies layout params.
     * A null root leaves the row without parent params.
     */
    public static RefundedItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundedItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.refunded_item_layout, root, attachToRoot, component);
    }

    public static RefundedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundedItemLayoutBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // Inflates without a parent, so a caller placing the row in a list must supply layout
        // params itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.refunded_item_layout, null, false, component);
    }

    public static RefundedItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundedItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated refunded_item_layout for the binding to be
        // built from the layout id.
        return (RefundedItemLayoutBinding)bind(component, view, R.layout.refunded_item_layout);
    }

    /**
     * Implementations must store the item and request a rebind so that the row's texts follow it.
     */
    public abstract void setItem(@Nullable MissingItem Item);

    /**
     * Returns whatever was last set, which is null until setItem is called.
     */
    public MissingItem getItem() {
        return mItem;
    }
}
