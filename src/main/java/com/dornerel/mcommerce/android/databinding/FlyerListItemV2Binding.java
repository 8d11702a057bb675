/*
 * Declares the views and the two bindable variables of the flyer_list_item_v2 layout, and provides
 * static factories that inflate it or bind to an existing view. Besides the preview image, title,
 * expiry text and item card, it exposes btnBrowseCoupons, btnBrowseWeeklyAd and btnWeeklyadDeals.
 * Subclasses implement the setters, while the getters return the stored fields. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with the flyer_list_item_v2 resource id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FlyerListItemV2Binding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout Details;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ExpiresInTxt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView FlyerPreview;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView FlyerTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnBrowseCoupons;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnBrowseWeeklyAd;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnWeeklyadDeals;

    /**
     * Stored by the subclass setters; both are null until set.
     */
    @Bindable
    protected com.gg.uma.base.listener.OnClick mFlipItemClickListener;
    @Bindable
    protected com.gg.uma.feature.fenrolor.uimodel.FlyerListItemUIModel mModel;

    @NonNull
    public final CardView item;

    /**
     * The views arrive already cast in this fixed order, and each is stored in its matching final
     * field.
     */
    protected FlyerListItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout Details
        , androidx.appcompat.widget.AppCompatTextView ExpiresInTxt
        , androidx.appcompat.widget.AppCompatImageView FlyerPreview
        , androidx.appcompat.widget.AppCompatTextView FlyerTitle
        , androidx.appcompat.widget.AppCompatTextView btnBrowseCoupons
        , androidx.appcompat.widget.AppCompatTextView btnBrowseWeeklyAd
        , androidx.appcompat.widget.AppCompatTextView btnWeeklyadDeals
        , CardView item
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.Details = Details;
        this.ExpiresInTxt = ExpiresInTxt;
        this.FlyerPreview = FlyerPreview;
        this.FlyerTitle = FlyerTitle;
        this.btnBrowseCoupons = btnBrowseCoupons;
        this.btnBrowseWeeklyAd = btnBrowseWeeklyAd;
        this.btnWeeklyadDeals = btnWeeklyadDeals;
        this.item = item;
    }

    //getters
    public com.gg.uma.base.listener.OnClick getFlipItemClickListener() {
        return mFlipItemClickListener;
    }
    public com.gg.uma.feature.fenrolor.uimodel.FlyerListItemUIModel getModel() {
        return mModel;
    }

    //setters
    public abstract void setFlipItemClickListener(@Nullable com.gg.uma.base.listener.OnClick FlipItemClickListener);
    public abstract void setModel(@Nullable com.gg.uma.feature.fenrolor.uimodel.FlyerListItemUIModel Model);

    @NonNull
    public static FlyerListItemV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlyerListItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves adding the root view to the caller.
        return (FlyerListItemV2Binding)ViewDataBinding.inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.flyer_list_item_v2, null, false, component);
    }

    @NonNull
    public static FlyerListItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, the root takes that container's layout params, and attachToRoot true also
        // adds it as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlyerListItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FlyerListItemV2Binding)ViewDataBinding.inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.flyer_list_item_v2, root, attachToRoot, component);
    }

    public static FlyerListItemV2Binding bind(@NonNull View view) {
        // Binds to views that are already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlyerListItemV2Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a flyer_list_item_v2 layout, or the cast to this type
        // cannot succeed.
        return (FlyerListItemV2Binding)bind(component, view, com.dornerel.mcommerce.android.R.layout.flyer_list_item_v2);
    }
}
