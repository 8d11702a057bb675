/*
 * Declares the views and bindable inputs for a past order row, plus static factories that inflate
 * its layout or wrap a view already inflated from it. After getting an instance, the caller sets
 * an order and a click listener through the abstract setters. The subclass implementation uses
 * these to refresh the date, number and total texts and to forward clicks on the row. The getters
 * just return the stored inputs.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter;
import com.dornerel.mcommerce.android.model.order.OrderDetails;

public abstract class OrderHistoryPastOrderBinding extends ViewDataBinding {

    /**
     * Receives row clicks via onPastOrderClicked in the subclass; while null, clicks are ignored.
     */
    @Bindable
    protected OrderHistoryAdapter.OnEditClickListener mClickListener;

    /**
     * The order shown in the row; a null order leaves the date, number and total texts empty after
     * the next refresh.
     */
    @Bindable
    protected OrderDetails mOrder;

    /**
     * Stored in public final fields; the subclass passes its root layout as pastOrderItemLayout,
     * which is also the view that takes clicks.
     */
    protected OrderHistoryPastOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView estimatedTotal, Guideline guideline, TextView orderDate, TextView orderNumber, ConstraintLayout pastOrderItemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.estimatedTotal = estimatedTotal;
        this.guideline = guideline;
        this.orderDate = orderDate;
        this.orderNumber = orderNumber;
        this.pastOrderItemLayout = pastOrderItemLayout;
    }

    public final View divider;

    public final TextView estimatedTotal;

    public final Guideline guideline;

    public final TextView orderDate;

    public final TextView orderNumber;

    public final ConstraintLayout pastOrderItemLayout;

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated row is added
     * to the parent.
     */
    @NonNull
    public static OrderHistoryPastOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderHistoryPastOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.order_history_past_order, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the row is returned detached.
     */
    @NonNull
    public static OrderHistoryPastOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderHistoryPastOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OrderHistoryPastOrderBinding>inflateInternal(inflater, R.layout.order_history_past_order, null, false, component);
    }

    /**
     * Wraps a view already inflated from the past order layout; the cast in the overload below
     * relies on that.
     */
    public static OrderHistoryPastOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderHistoryPastOrderBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderHistoryPastOrderBinding)bind(component, view, R.layout.order_history_past_order);
    }

    /**
     * Implemented by the subclass; a new listener changes no view and takes effect at the next
     * click.
     */
    public abstract void setClickListener(@Nullable OrderHistoryAdapter.OnEditClickListener clickListener);

    @Nullable
    public OrderHistoryAdapter.OnEditClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Implemented by the subclass to store the order and schedule a refresh of the three texts.
     */
    public abstract void setOrder(@Nullable OrderDetails order);

    @Nullable
    public OrderDetails getOrder() {
        return mOrder;
    }
}
