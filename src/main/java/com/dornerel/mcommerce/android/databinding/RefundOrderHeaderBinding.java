/*
 * Base binding for the refund order header row. It exposes one header text view, two bindable
 * variables (a refund order and the refund orders view model), and static factories that inflate
 * the refund_order_header layout or bind an existing root view. Overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. The setters are abstract so
 * that the subclass decides which variables mark the binding dirty; the getters return the stored
 * fields.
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

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.RefundOrder;
import com.dornerel.mcommerce.android.viewmodel.RefundOrdersViewModel;

@SuppressWarnings("unused")
public abstract class RefundOrderHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView refundOrderHeaderTv;
    /**
     * Holds the order that drives the header's style, margin and accessibility; it may be null.
     */
    @Bindable
    protected RefundOrder mOrder;
    /**
     * Holds the view model; it may be null.
     */
    @Bindable
    protected RefundOrdersViewModel mViewModel;

    /**
     * The subclass passes one local field, so the base class can track one observable object for
     * change callbacks.
     */
    protected RefundOrderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView refundOrderHeaderTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refundOrderHeaderTv = refundOrderHeaderTv;
    }

    public static RefundOrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundOrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // Attaches to root only when attachToRoot is true; otherwise root only supplies layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.refund_order_header, root, attachToRoot, component);
    }

    public static RefundOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundOrderHeaderBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // Inflates with no parent, so the returned root has no layout params and is not attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.refund_order_header, null, false, component);
    }

    public static RefundOrderHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundOrderHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated refund_order_header layout for the binding to
        // be built.
        return (RefundOrderHeaderBinding)bind(component, view, R.layout.refund_order_header);
    }

    /**
     * Implementations store the order and decide whether it triggers a rebind.
     */
    public abstract void setOrder(@Nullable RefundOrder Order);

    public RefundOrder getOrder() {
        return mOrder;
    }

    /**
     * Implementations store the view model.
     */
    public abstract void setViewModel(@Nullable RefundOrdersViewModel viewModel);

    public RefundOrdersViewModel getViewModel() {
        return mViewModel;
    }
}
