/*
 * Declares the typed binding for the viewholder_weekly_savings_deal_gridview_item layout, with
 * seventeen final view references, four bindable variables and static factories. The constructor
 * receives views that a subclass has already found and stores them as given. The abstract setters
 * are left to that subclass, which decides how a change marks views for rebinding. Callers get an
 * instance through inflate or bind, then set the model, position, view model and click listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderWeeklySavingsDealGridviewItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The view fields are non-null references set once in the constructor; the constructor's
     * parameter order must match this field order.
     */
    @NonNull
    public final android.widget.ToggleButton addToList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout allCouponItemRootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierDealprice;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnViewEligibleItem;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout btnViewEligibleItemLayout;
    @NonNull
    public final android.widget.FrameLayout buttonLayout;
    @NonNull
    public final androidx.cardview.widget.CardView dealsCardviewItems;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dotView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDealImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView offerDetailsLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView offerExpiryDate;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat offerLinkLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDealDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDealName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDealPrice;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDealPriceStrike;
    /**
     * These bindable fields are written by the subclass setters, and the getters below return
     * whatever was last set, which is null until a setter runs.
     */
    @Bindable
    protected com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData mModel;
    @Bindable
    protected java.lang.Integer mPosition;
    @Bindable
    protected com.gg.uma.feature.fenrolor.viewmodel.WeeklyAdDealsViewModel mViewModel;
    @Bindable
    protected com.gg.uma.base.listener.OnClick mWeeklySavingItemClickListener;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve for change
     * tracking.
     */
    protected ViewholderWeeklySavingsDealGridviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ToggleButton addToList
        , androidx.constraintlayout.widget.ConstraintLayout allCouponItemRootLayout
        , androidx.constraintlayout.widget.Barrier barrierDealprice
        , androidx.appcompat.widget.AppCompatButton btnViewEligibleItem
        , androidx.constraintlayout.widget.ConstraintLayout btnViewEligibleItemLayout
        , android.widget.FrameLayout buttonLayout
        , androidx.cardview.widget.CardView dealsCardviewItems
        , androidx.appcompat.widget.AppCompatTextView dotView
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.appcompat.widget.AppCompatImageView ivDealImage
        , androidx.appcompat.widget.AppCompatTextView offerDetailsLink
        , androidx.appcompat.widget.AppCompatTextView offerExpiryDate
        , androidx.appcompat.widget.LinearLayoutCompat offerLinkLayout
        , androidx.appcompat.widget.AppCompatTextView tvDealDescription
        , androidx.appcompat.widget.AppCompatTextView tvDealName
        , androidx.appcompat.widget.AppCompatTextView tvDealPrice
        , androidx.appcompat.widget.AppCompatTextView tvDealPriceStrike
    ) {
        // The base constructor must run first. Each view is then stored as passed, with no null
        // checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.addToList = addToList;
        this.allCouponItemRootLayout = allCouponItemRootLayout;
        this.barrierDealprice = barrierDealprice;
        this.btnViewEligibleItem = btnViewEligibleItem;
        this.btnViewEligibleItemLayout = btnViewEligibleItemLayout;
        this.buttonLayout = buttonLayout;
        this.dealsCardviewItems = dealsCardviewItems;
        this.dotView = dotView;
        this.guideline = guideline;
        this.ivDealImage = ivDealImage;
        this.offerDetailsLink = offerDetailsLink;
        this.offerExpiryDate = offerExpiryDate;
        this.offerLinkLayout = offerLinkLayout;
        this.tvDealDescription = tvDealDescription;
        this.tvDealName = tvDealName;
        this.tvDealPrice = tvDealPrice;
        this.tvDealPriceStrike = tvDealPriceStrike;
    }

    /**
     * The implementing class stores the value and decides whether to mark views dirty and request
     * a rebind.
     */
    public abstract void setModel(@Nullable com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData Model);
    @Nullable
    public com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData getModel() {
        return mModel;
    }

    public abstract void setPosition(@Nullable java.lang.Integer Position);
    @Nullable
    public java.lang.Integer getPosition() {
        return mPosition;
    }

    public abstract void setViewModel(@Nullable com.gg.uma.feature.fenrolor.viewmodel.WeeklyAdDealsViewModel ViewModel);
    @Nullable
    public com.gg.uma.feature.fenrolor.viewmodel.WeeklyAdDealsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setWeeklySavingItemClickListener(@Nullable com.gg.uma.base.listener.OnClick WeeklySavingItemClickListener);
    @Nullable
    public com.gg.uma.base.listener.OnClick getWeeklySavingItemClickListener() {
        return mWeeklySavingItemClickListener;
    }

    /**
     * Uses the default binding component. The layout is added to root only when attachToRoot is
     * true; otherwise root only supplies layout params.
     */
    @NonNull
    public static ViewholderWeeklySavingsDealGridviewItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderWeeklySavingsDealGridviewItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout resource and returns its binding cast to this
        // type.
        return androidx.databinding.ViewDataBinding.<ViewholderWeeklySavingsDealGridviewItemBinding>inflateInternal(inflater, R.layout.viewholder_weekly_savings_deal_gridview_item, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the inflated views are detached and get no parent layout params.
     */
    @NonNull
    public static ViewholderWeeklySavingsDealGridviewItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderWeeklySavingsDealGridviewItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewholderWeeklySavingsDealGridviewItemBinding>inflateInternal(inflater, R.layout.viewholder_weekly_savings_deal_gridview_item, null, false, component);
    }
    /**
     * Wraps a view that was already inflated, instead of inflating a new one.
     */
    @NonNull
    public static ViewholderWeeklySavingsDealGridviewItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderWeeklySavingsDealGridviewItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast fits only a view inflated from viewholder_weekly_savings_deal_gridview_item,
        // the layout id passed to bind here.
        return (ViewholderWeeklySavingsDealGridviewItemBinding)bind(component, view, R.layout.viewholder_weekly_savings_deal_gridview_item);
    }
}
