/*
 * Holds the views of the pending_order_item layout and the current OrderDetails, and offers static
 * factories that inflate that layout or wrap an existing view. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.pending_order_item. Both bind overloads reach the
 * protected bind with that id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). getOrder returns the stored order. setOrder is left to a
 * subclass; PendingOrderItemBindingImpl stores the order, marks itself dirty and schedules a
 * rebind.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.order.OrderDetails;

public abstract class PendingOrderItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressLabel;
    @NonNull
    public final TextView addressValue;
    @NonNull
    public final TextView dateTimeTv;
    @NonNull
    public final TextView editButton;
    @NonNull
    public final TextView estimatedTotalLabel;
    @NonNull
    public final TextView estimatedTotalValue;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView orderNumber;
    @NonNull
    public final TextView statusLabel;
    @NonNull
    public final TextView statusValue;
    @Bindable
    protected OrderDetails mOrder;
    /**
     * The subclass passes the views in this parameter order. The labels, guideline and edit button
     * are stored here but receive no data in PendingOrderItemBindingImpl.
     */
    protected PendingOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView addressLabel, TextView addressValue, TextView dateTimeTv,
        TextView editButton, TextView estimatedTotalLabel, TextView estimatedTotalValue,
        Guideline guideline, TextView orderNumber, TextView statusLabel,
        TextView statusValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLabel = addressLabel;
        this.addressValue = addressValue;
        this.dateTimeTv = dateTimeTv;
        this.editButton = editButton;
        this.estimatedTotalLabel = estimatedTotalLabel;
        this.estimatedTotalValue = estimatedTotalValue;
        this.guideline = guideline;
        this.orderNumber = orderNumber;
        this.statusLabel = statusLabel;
        this.statusValue = statusValue;
    }
    @NonNull
    public static PendingOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules. True adds the inflated view to root; false
        // uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PendingOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PendingOrderItemBinding>inflateInternal(inflater, R.layout.pending_order_item, root, attachToRoot, component);
    }
    @NonNull
    public static PendingOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PendingOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The inflated view has no parent, so the caller places binding.getRoot() itself.
        return ViewDataBinding.<PendingOrderItemBinding>inflateInternal(inflater, R.layout.pending_order_item, null, false, component);
    }
    public static PendingOrderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PendingOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a pending_order_item layout; the result is cast to this
        // type.
        return (PendingOrderItemBinding)bind(component, view, R.layout.pending_order_item);
    }
    @Nullable
    public OrderDetails getOrder() {
        // Null until setOrder is called, and null again after setOrder(null).
        return mOrder;
    }
    /**
     * An implementation has to store the order and also schedule a rebind. Storing alone would
     * leave the views showing old values until something else triggers executeBindings.
     */
    public abstract void setOrder(@Nullable OrderDetails order);
}
