/*
 * Base binding for the refund reason row, whose single view, a radio button, is also the layout's
 * root. It declares no bindable variables, only static factories that inflate refund_reason_item
 * or bind an existing root. Each overload without a component passes DataBindingUtil's default
 * component to the overload that takes one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unused")
public abstract class RefundReasonItemBinding extends ViewDataBinding {
    /**
     * The same view as the binding's root, because the layout has no container around it.
     */
    @NonNull
    public final AppCompatRadioButton radioItemReason;

    /**
     * The subclass passes zero local fields, since nothing is observed.
     */
    protected RefundReasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatRadioButton radioItemReason
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioItemReason = radioItemReason;
    }

    public static RefundReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // Attaches to root only when attachToRoot is true; otherwise root only supplies layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.refund_reason_item, root, attachToRoot, component);
    }

    public static RefundReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundReasonItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // Inflates without a parent, leaving the radio button detached and without parent layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.refund_reason_item, null, false, component);
    }

    public static RefundReasonItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundReasonItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the radio button root of an inflated refund_reason_item layout.
        return (RefundReasonItemBinding)bind(component, view, R.layout.refund_reason_item);
    }
}
