/*
 * Declares the seven views and the single bindable deal model of the elevated clip-offer layout,
 * plus the static ways to obtain its binding. The constructor stores the root layout, image, name,
 * price, description, expiry and details-link views it receives. The concrete subclass implements
 * setDealmodel, and getDealmodel reads the stored field. Each inflate overload reaches
 * inflateInternal with R.layout.elevated_clip_offers_layout, and each bind overload reaches the
 * base bind with the same id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dornerel.mcommerce.android.R;

/**
 * The view fields are final and set once; mDealmodel stays null until setDealmodel runs.
 */
public abstract class ElevatedClipOffersLayoutBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout elevatedAllCouponItemLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView elevatedDealDesc;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView elevatedDealExpiry;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView elevatedDealImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView elevatedDealName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView elevatedDealPrice;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView elevatedOfferDetailsLink;
    // variables
    @Bindable
    protected com.gg.uma.feature.deals.uimodel.DealUiModel mDealmodel;

    /**
     * The views arrive already looked up and are only stored, so their order here must match the
     * subclass's casts.
     */
    protected ElevatedClipOffersLayoutBinding(@NonNull java.lang.Object _bindingComponent, @NonNull android.view.View _root, int _localFieldCount
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout elevatedAllCouponItemLayout
        , @NonNull androidx.appcompat.widget.AppCompatTextView elevatedDealDesc
        , @NonNull androidx.appcompat.widget.AppCompatTextView elevatedDealExpiry
        , @NonNull androidx.appcompat.widget.AppCompatImageView elevatedDealImage
        , @NonNull androidx.appcompat.widget.AppCompatTextView elevatedDealName
        , @NonNull androidx.appcompat.widget.AppCompatTextView elevatedDealPrice
        , @NonNull androidx.appcompat.widget.AppCompatTextView elevatedOfferDetailsLink
    ) {
        // The local field count is forwarded as given, for the base to size its observable-field
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.elevatedAllCouponItemLayout = elevatedAllCouponItemLayout;
        this.elevatedDealDesc = elevatedDealDesc;
        this.elevatedDealExpiry = elevatedDealExpiry;
        this.elevatedDealImage = elevatedDealImage;
        this.elevatedDealName = elevatedDealName;
        this.elevatedDealPrice = elevatedDealPrice;
        this.elevatedOfferDetailsLink = elevatedOfferDetailsLink;
    }

    /**
     * An implementation stores the deal, marks it dirty and queues a rebind, so the views change
     * on the next pass rather than immediately.
     */
    public abstract void setDealmodel(@Nullable com.gg.uma.feature.deals.uimodel.DealUiModel Dealmodel);
    @Nullable
    public com.gg.uma.feature.deals.uimodel.DealUiModel getDealmodel() {
        // Reflects the last value set, which may not yet be shown on screen.
        return mDealmodel;
    }

    /**
     * Inflates the view and returns ElevatedClipOffersLayoutBinding.
     */
    @NonNull
    public static ElevatedClipOffersLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the full form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view and returns ElevatedClipOffersLayoutBinding.
     */
    @NonNull
    public static ElevatedClipOffersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view and returns ElevatedClipOffersLayoutBinding.
     * @param inflater
     * @param bindingComponent
     */
    @Deprecated
    @NonNull
    public static ElevatedClipOffersLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // A null parent with attachToRoot false leaves the root without container layout params.
        return (ElevatedClipOffersLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.elevated_clip_offers_layout, null, false, bindingComponent);
    }
    /**
     * Inflates the view and returns ElevatedClipOffersLayoutBinding.
     * @param inflater
     * @param root
     * @param attachToRoot
     * @param bindingComponent
     */
    @Deprecated
    @NonNull
    public static ElevatedClipOffersLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // When attachToRoot is true, the new tree is added to root before it is returned.
        return (ElevatedClipOffersLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.elevated_clip_offers_layout, root, attachToRoot, bindingComponent);
    }

    public static ElevatedClipOffersLayoutBinding bind(@NonNull android.view.View view) {
        // For a view inflated elsewhere, this wraps it using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Bind the view and returns ElevatedClipOffersLayoutBinding.
     */
    @Deprecated
    public static ElevatedClipOffersLayoutBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The layout id lets the base check the view against this layout before the cast.
        return (ElevatedClipOffersLayoutBinding)bind(bindingComponent, view, R.layout.elevated_clip_offers_layout);
    }
}
