/*
 * Declares the view fields of the marketplace basket layout and the static entry points that
 * inflate or bind it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_marketplace_basket, and bind ends in the base class bind with the same resource,
 * which returns the concrete binding that fills the fields. No variables are declared, so the view
 * fields are the whole public surface.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * All view fields are final and assigned once in the constructor, so they cannot be replaced after
 * inflation.
 */
public abstract class LayoutMarketplaceBasketBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnMarketplaceCheckout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivStoreLogo;
    @NonNull
    public final View marketplaceStoreDivider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCartPreviewIcons;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCartDrop;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDeliveryWindow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDifference;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRemoveBasketLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStoreCartTotal;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStoreTitle;

    /**
     * localFieldCount is how many observable slots the base class reserves; the subclass passes 0
     * for this layout.
     */
    protected LayoutMarketplaceBasketBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, androidx.appcompat.widget.AppCompatButton btnMarketplaceCheckout, androidx.appcompat.widget.AppCompatImageView ivStoreLogo, View marketplaceStoreDivider, androidx.recyclerview.widget.RecyclerView rvCartPreviewIcons, androidx.appcompat.widget.AppCompatTextView tvCartDrop, androidx.appcompat.widget.AppCompatTextView tvDeliveryWindow, androidx.appcompat.widget.AppCompatTextView tvDifference, androidx.appcompat.widget.AppCompatTextView tvRemoveBasketLabel, androidx.appcompat.widget.AppCompatTextView tvStoreCartTotal, androidx.appcompat.widget.AppCompatTextView tvStoreTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnMarketplaceCheckout = btnMarketplaceCheckout;
        this.ivStoreLogo = ivStoreLogo;
        this.marketplaceStoreDivider = marketplaceStoreDivider;
        this.rvCartPreviewIcons = rvCartPreviewIcons;
        this.tvCartDrop = tvCartDrop;
        this.tvDeliveryWindow = tvDeliveryWindow;
        this.tvDifference = tvDifference;
        this.tvRemoveBasketLabel = tvRemoveBasketLabel;
        this.tvStoreCartTotal = tvStoreCartTotal;
        this.tvStoreTitle = tvStoreTitle;
    }

    @NonNull
    public static LayoutMarketplaceBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered as default in DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMarketplaceBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; when false root only
        // supplies layout parameters.
        return ViewDataBinding.<LayoutMarketplaceBasketBinding>inflateInternal(inflater, R.layout.layout_marketplace_basket, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutMarketplaceBasketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMarketplaceBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view is not attached and its layout parameters have no parent
        // to be resolved against.
        return ViewDataBinding.<LayoutMarketplaceBasketBinding>inflateInternal(inflater, R.layout.layout_marketplace_basket, null, false, component);
    }
    public static LayoutMarketplaceBasketBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, such as one found in a list item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMarketplaceBasketBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind returning a binding made for
        // R.layout.layout_marketplace_basket.
        return (LayoutMarketplaceBasketBinding)bind(component, view, R.layout.layout_marketplace_basket);
    }
}
