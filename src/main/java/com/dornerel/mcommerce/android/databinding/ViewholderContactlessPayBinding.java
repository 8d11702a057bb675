/*
 * Base binding for the contactless-pay tile, holding one image view plus a model and a listener.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * viewholder_contactless_pay layout. The shorter overloads fill in DataBindingUtil's default
 * component. Storing the model or listener is left to a subclass, which also records the change
 * for rebinding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderContactlessPayBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView ivContactlessPayImg;

    @Bindable
    protected ContactlessPayUiData mModel;
    @Bindable
    protected OnClick mListener;

    protected ViewholderContactlessPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              androidx.appcompat.widget.AppCompatImageView ivContactlessPayImg) {
        // The concrete subclass passes 0 for _localFieldCount, so no observable fields are
        // tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivContactlessPayImg = ivContactlessPayImg;
    }

    public static ViewholderContactlessPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderContactlessPayBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object component) {
        // Returns the binding for a freshly inflated layout. With attachToRoot true, the inflated
        // tree is also added to root.
        return ViewDataBinding.<ViewholderContactlessPayBinding>inflateInternal(inflater, R.layout.viewholder_contactless_pay, root, attachToRoot, component);
    }

    public static ViewholderContactlessPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderContactlessPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and attachToRoot is false, so the caller must add the returned
        // binding's root view to a layout itself.
        return ViewDataBinding.<ViewholderContactlessPayBinding>inflateInternal(inflater, R.layout.viewholder_contactless_pay, null, false, component);
    }

    public static ViewholderContactlessPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderContactlessPayBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree that is already inflated instead of inflating a new one.
        return ((ViewholderContactlessPayBinding)bind(component, view, R.layout.viewholder_contactless_pay));
    }

    public abstract void setModel(@Nullable ContactlessPayUiData Model);
    @Nullable
    public ContactlessPayUiData getModel() {
    return mModel;
    }

    /**
     * Declared abstract so the subclass can set its dirty bit and request a rebind alongside
     * storing the value.
     */
    public abstract void setListener(@Nullable OnClick Listener);
    @Nullable
    public OnClick getListener() {
    return mListener;
    }

}
