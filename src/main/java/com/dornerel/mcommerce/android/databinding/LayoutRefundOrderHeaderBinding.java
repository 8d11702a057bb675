/*
 * Exposes the refund order header layout: three text views for instructions, order number and
 * service date, plus one bindable RefundOrderDetailsHeaderUiModel. Every inflate and bind factory
 * ends in ViewDataBinding with layout_refund_order_header. The overloads without a component pass
 * DataBindingUtil's default component. The subclass implements setModel and writes the model's
 * values to the views, while getModel returns the stored field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.refundorderdetails.uimodel.RefundOrderDetailsHeaderUiModel;
import com.dornerel.mcommerce.android.R;

@SuppressWarnings("ConstantConditions")
public abstract class LayoutRefundOrderHeaderBinding extends ViewDataBinding {

    /**
     * Null until setModel is first called.
     */
    @Bindable
    protected RefundOrderDetailsHeaderUiModel mModel;
    /**
     * The subclass constructor assigns these views once from the inflated layout.
     */
    @NonNull
    public final AppCompatTextView instructionsTextView;
    @NonNull
    public final AppCompatTextView orderNumberTextView;
    @NonNull
    public final AppCompatTextView serviceTypeDateTextView;

    protected LayoutRefundOrderHeaderBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, AppCompatTextView instructionsTextView, AppCompatTextView orderNumberTextView, AppCompatTextView serviceTypeDateTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.instructionsTextView = instructionsTextView;
        this.orderNumberTextView = orderNumberTextView;
        this.serviceTypeDateTextView = serviceTypeDateTextView;
    }

    /**
     * attachToRoot decides whether the inflated root joins root or root only supplies layout
     * parameters.
     */
    @NonNull
    public static LayoutRefundOrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutRefundOrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_refund_order_header, root, attachToRoot, component);
    }

    /**
     * Passes no parent and never attaches, so the caller adds the returned view itself.
     */
    @NonNull
    public static LayoutRefundOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutRefundOrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_refund_order_header, null, false, component);
    }

    /**
     * Uses the default component; the lookup uses layout_refund_order_header, so the view should
     * come from that layout.
     */
    public static LayoutRefundOrderHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutRefundOrderHeaderBinding bind(@NonNull View view, Object component) {
        return (LayoutRefundOrderHeaderBinding) bind(component, view, R.layout.layout_refund_order_header);
    }

    public abstract void setModel(@Nullable RefundOrderDetailsHeaderUiModel model);

    public RefundOrderDetailsHeaderUiModel getModel() {
        return mModel;
    }
}
