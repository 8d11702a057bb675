/*
 * Declares the four views and two bindable variables of the second dwell-banner layout, plus
 * static entry points that create its binding. A subclass supplies setModel and setListener; this
 * class stores the views handed to its constructor and exposes getters for mModel and mListener.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dwell_banner_sub_two, and each bind overload ends in the base bind with that same
 * layout id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dornerel.mcommerce.android.R;

/**
 * The views are final and fixed at construction, while both variables stay null until a setter
 * runs.
 */
public abstract class DwellBannerSubTwoBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDwellBannerSubTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSubIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSubBannerDesc;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSubBannerTitle;
    // variables
    @Bindable
    protected com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem mModel;
    @Bindable
    protected com.gg.uma.base.listener.OnClick mListener;

    /**
     * _localFieldCount tells the base how many observable fields the subclass tracks, and it is
     * forwarded unchanged.
     */
    protected DwellBannerSubTwoBinding(@NonNull java.lang.Object _bindingComponent, @NonNull android.view.View _root, int _localFieldCount
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout clDwellBannerSubTwo
        , @NonNull androidx.appcompat.widget.AppCompatImageView ivSubIcon
        , @NonNull androidx.appcompat.widget.AppCompatTextView tvSubBannerDesc
        , @NonNull androidx.appcompat.widget.AppCompatTextView tvSubBannerTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDwellBannerSubTwo = clDwellBannerSubTwo;
        this.ivSubIcon = ivSubIcon;
        this.tvSubBannerDesc = tvSubBannerDesc;
        this.tvSubBannerTitle = tvSubBannerTitle;
    }

    /**
     * The getter returns the stored field directly, so it shows a new model at once, even before
     * the views refresh.
     */
    public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem Model);
    @Nullable
    public com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem getModel() {
        return mModel;
    }
    /**
     * The listener follows the same contract, and a null listener is allowed.
     */
    public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener);
    @Nullable
    public com.gg.uma.base.listener.OnClick getListener() {
        return mListener;
    }

    /**
     * Inflates the view and returns DwellBannerSubTwoBinding.
     */
    @NonNull
    public static DwellBannerSubTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view and returns DwellBannerSubTwoBinding.
     */
    @NonNull
    public static DwellBannerSubTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Defers to the two-argument form, which inflates with no parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view and returns DwellBannerSubTwoBinding.
     * @param inflater
     * @param bindingComponent
     */
    @Deprecated
    @NonNull
    public static DwellBannerSubTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // With a null parent the inflated root gets no layout params from a container.
        return (DwellBannerSubTwoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dwell_banner_sub_two, null, false, bindingComponent);
    }
    /**
     * Inflates the view and returns DwellBannerSubTwoBinding.
     * @param inflater
     * @param root
     * @param attachToRoot
     * @param bindingComponent
     */
    @Deprecated
    @NonNull
    public static DwellBannerSubTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root.
        return (DwellBannerSubTwoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dwell_banner_sub_two, root, attachToRoot, bindingComponent);
    }

    public static DwellBannerSubTwoBinding bind(@NonNull android.view.View view) {
        // Wraps a view that is already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Bind the view and returns DwellBannerSubTwoBinding.
     */
    @Deprecated
    public static DwellBannerSubTwoBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The layout id lets the base match the view to this layout, and the cast relies on that
        // match.
        return (DwellBannerSubTwoBinding)bind(bindingComponent, view, R.layout.dwell_banner_sub_two);
    }
}
