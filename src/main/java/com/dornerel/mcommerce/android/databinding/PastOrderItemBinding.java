/*
 * Holds the views of the past_order_item layout, one nullable OrderDetails variable, and static
 * factories that inflate that layout or bind a view already inflated from it. setOrder is
 * abstract, so the concrete binding produced by inflateInternal or bind decides how the order
 * reaches the views. getOrder returns whatever was last stored in mOrder.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.order.OrderDetails;

public abstract class PastOrderItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView addressLabel;

    @NonNull
    public final TextView addressValue;

    @NonNull
    public final TextView dateTimeTv;

    @NonNull
    public final TextView estimatedTotalLabel;

    @NonNull
    public final TextView estimatedTotalValue;

    /**
     * A layout guide rather than a content view, exposed like the text views.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView orderNumber;

    /**
     * Stays null until setOrder runs; the getter has no fallback value.
     */
    @Bindable
    protected OrderDetails mOrder;

    /**
     * All seven views are passed in already found and kept in final fields; _localFieldCount goes
     * to the base class to size its table of watched observables.
     */
    protected PastOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView addressLabel, TextView addressValue, TextView dateTimeTv,
        TextView estimatedTotalLabel, TextView estimatedTotalValue, Guideline guideline,
        TextView orderNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLabel = addressLabel;
        this.addressValue = addressValue;
        this.dateTimeTv = dateTimeTv;
        this.estimatedTotalLabel = estimatedTotalLabel;
        this.estimatedTotalValue = estimatedTotalValue;
        this.guideline = guideline;
        this.orderNumber = orderNumber;
    }

    public abstract void setOrder(@Nullable OrderDetails Order);

    @Nullable
    public OrderDetails getOrder() {
        return mOrder;
    }

    @NonNull
    public static PastOrderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, as the other non-deprecated factories
        // do.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PastOrderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (PastOrderItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.past_order_item, root, attachToRoot, component);
    }
    @NonNull
    public static PastOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PastOrderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the root is left unattached for the caller to add.
        return (PastOrderItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.past_order_item, null, false, component);
    }
    public static PastOrderItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PastOrderItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id selects which binding to build for the given view.
        return (PastOrderItemBinding)bind(component, view, R.layout.past_order_item);
    }
}
