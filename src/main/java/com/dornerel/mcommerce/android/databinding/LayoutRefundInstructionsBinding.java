/*
 * Exposes the refund instructions layout as a binding with a separator view, a text view and one
 * bindable RefundInstructionsUiModel. The static inflate and bind overloads all reach
 * ViewDataBinding with layout_refund_instructions. The variants without a component pass
 * DataBindingUtil's default component. setModel is left to the subclass, which stores mModel and
 * schedules the text update, while getModel reads the field back.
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

import com.gg.uma.feature.refundorderdetails.uimodel.RefundInstructionsUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutRefundInstructionsBinding extends ViewDataBinding {

    /**
     * Null until setModel is first called; getModel returns it as is.
     */
    @Bindable
    protected RefundInstructionsUiModel mModel;
    @NonNull
    public final AppCompatTextView refundItemDescTextView;
    @NonNull
    public final View seperatorView;

    protected LayoutRefundInstructionsBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, AppCompatTextView refundItemDescTextView, View seperatorView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refundItemDescTextView = refundItemDescTextView;
        this.seperatorView = seperatorView;
    }

    /**
     * attachToRoot decides whether the inflated root is added to root or root only supplies layout
     * parameters.
     */
    @NonNull
    public static LayoutRefundInstructionsBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutRefundInstructionsBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_refund_instructions, root, attachToRoot, component);
    }

    /**
     * Passes no parent and never attaches, so the caller must add the returned view to a
     * hierarchy.
     */
    @NonNull
    public static LayoutRefundInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutRefundInstructionsBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_refund_instructions, null, false, component);
    }

    public static LayoutRefundInstructionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from layout_refund_instructions, since the lookup
     * uses that layout id.
     */
    @NonNull
    @Deprecated
    public static LayoutRefundInstructionsBinding bind(@NonNull View view, Object component) {
        return (LayoutRefundInstructionsBinding) bind(component, view, R.layout.layout_refund_instructions);
    }

    public abstract void setModel(@Nullable RefundInstructionsUiModel model);

    public RefundInstructionsUiModel getModel() {
        return mModel;
    }
}
