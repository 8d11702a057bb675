/*
 * Declares the view fields of the shopping-mode row layout and two bindable variables, a
 * shopping-mode model and a click listener, together with static inflate and bind factories. The
 * setters are abstract, so storing a variable and scheduling the view update are left to a
 * subclass. The getters return whatever was last stored in the protected fields. Every factory
 * ends in ViewDataBinding with the viewholder_shopping_mode layout, and ViewDataBinding creates
 * the concrete binding object for that layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

abstract public class ViewholderShoppingModeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout barCodeScannerConstraintLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView barCodeScannerImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView barcodeScannerTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnReserveTime;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPickUpDetails;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivArrow;
    @NonNull
    public final RelativeLayout rootTvShoppingMode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFlashDugMessage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvShoppingAddress;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvShoppingMode;
    /**
     * Holds the model last passed to setModel; null until one is set.
     */
    @Bindable
    protected com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData mModel;
    /**
     * Holds the listener last passed to setItemClickListener; null until one is set.
     */
    @Bindable
    protected com.gg.uma.base.listener.OnClick mItemClickListener;

    /**
     * Subclasses pass in every view already looked up from the layout; _localFieldCount is the
     * number of observable fields the subclass tracks, which the base binding needs at
     * construction.
     */
    protected ViewholderShoppingModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout barCodeScannerConstraintLayout
        , androidx.appcompat.widget.AppCompatImageView barCodeScannerImageView
        , androidx.appcompat.widget.AppCompatTextView barcodeScannerTextView
        , androidx.appcompat.widget.AppCompatButton btnReserveTime
        , androidx.constraintlayout.widget.ConstraintLayout clPickUpDetails
        , androidx.appcompat.widget.AppCompatImageView ivArrow
        , RelativeLayout rootTvShoppingMode
        , androidx.appcompat.widget.AppCompatTextView tvFlashDugMessage
        , androidx.appcompat.widget.AppCompatTextView tvShoppingAddress
        , androidx.appcompat.widget.AppCompatTextView tvShoppingMode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barCodeScannerConstraintLayout = barCodeScannerConstraintLayout;
        this.barCodeScannerImageView = barCodeScannerImageView;
        this.barcodeScannerTextView = barcodeScannerTextView;
        this.btnReserveTime = btnReserveTime;
        this.clPickUpDetails = clPickUpDetails;
        this.ivArrow = ivArrow;
        this.rootTvShoppingMode = rootTvShoppingMode;
        this.tvFlashDugMessage = tvFlashDugMessage;
        this.tvShoppingAddress = tvShoppingAddress;
        this.tvShoppingMode = tvShoppingMode;
    }
    public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData Model);
    @Nullable
    public com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData getModel() {
        return mModel;
    }
    public abstract void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener);
    @Nullable
    public com.gg.uma.base.listener.OnClick getItemClickListener() {
        return mItemClickListener;
    }
    @NonNull
    public static ViewholderShoppingModeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderShoppingModeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Lets callers pass their own component; the layout id fixes which binding class is
        // produced.
        return androidx.databinding.ViewDataBinding.<ViewholderShoppingModeBinding>inflateInternal(inflater, R.layout.viewholder_shopping_mode, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderShoppingModeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderShoppingModeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewholderShoppingModeBinding>inflateInternal(inflater, R.layout.viewholder_shopping_mode, null, false, component);
    }
    @NonNull
    public static ViewholderShoppingModeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewholderShoppingModeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewholderShoppingModeBinding)bind(component, view, R.layout.viewholder_shopping_mode);
    }
}
