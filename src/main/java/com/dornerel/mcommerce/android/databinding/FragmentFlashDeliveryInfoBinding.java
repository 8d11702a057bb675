/*
 * Declares the typed holder for a flash-delivery info layout: six public view fields set once in
 * the constructor, a bindable marketing message, and static factories that inflate or bind
 * R.layout.fragment_flash_delivery_info. Each inflate or bind overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its counterpart that takes one. The setter is abstract,
 * so the concrete subclass decides how a new message reaches the views; the getter only returns
 * the stored field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentFlashDeliveryInfoBinding extends ViewDataBinding {

    /**
     * Written by the subclass setter and read by the getter; it stays null until a message is set.
     */
    @Bindable
    protected String mMarketingMessage;

    public final View bottomSheetHead;
    public final AppCompatButton btnGotIt;
    public final AppCompatImageView ivFlash;
    public final AppCompatTextView tvHeadline;
    public final AppCompatTextView tvLegal;
    public final AppCompatTextView tvMessage;
    /**
     * Receives views that the subclass has already located; the observed-field count goes straight
     * to the base class.
     */
    protected FragmentFlashDeliveryInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View bottomSheetHead, AppCompatButton btnGotIt,
            AppCompatImageView ivFlash, AppCompatTextView tvHeadline, AppCompatTextView tvLegal,
            AppCompatTextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetHead = bottomSheetHead;
        this.btnGotIt = btnGotIt;
        this.ivFlash = ivFlash;
        this.tvHeadline = tvHeadline;
        this.tvLegal = tvLegal;
        this.tvMessage = tvMessage;
    }

    public abstract void setMarketingMessage(@Nullable String marketingMessage);

    @Nullable
    public String getMarketingMessage() {
        return mMarketingMessage;
    }

    @NonNull
    public static FragmentFlashDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFlashDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentFlashDeliveryInfoBinding>inflateInternal(inflater, R.layout.fragment_flash_delivery_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFlashDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFlashDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root view has no parent.
        return ViewDataBinding.<FragmentFlashDeliveryInfoBinding>inflateInternal(inflater, R.layout.fragment_flash_delivery_info, null, false, component);
    }

    public static FragmentFlashDeliveryInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFlashDeliveryInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Returns the binding for a view that was already inflated from this layout, cast to this
        // type.
        return (FragmentFlashDeliveryInfoBinding)bind(component, view, R.layout.fragment_flash_delivery_info);
    }
}
