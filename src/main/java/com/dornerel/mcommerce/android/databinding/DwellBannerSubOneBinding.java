/*
 * Declares the typed binding for the dwell_banner_sub_one layout: the root ConstraintLayout, a sub
 * icon, title and description text views, and a bindable DwellBannerUiItem model with an OnClick
 * listener. The inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.dwell_banner_sub_one, and the bind overloads pass an inflated view to the base bind.
 * Each overload uses DataBindingUtil's default component when none is supplied. setModel and
 * setListener are abstract, so a concrete subclass decides how stored values reach the views,
 * while the getters return the protected fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem;
import com.dornerel.mcommerce.android.R;

public abstract class DwellBannerSubOneBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clDwellBannerSubOne;
    @NonNull
    public final AppCompatImageView ivSubIcon;
    @NonNull
    public final AppCompatTextView tvSubBannerDesc;
    @NonNull
    public final AppCompatTextView tvSubBannerTitle;
    @Bindable
    protected DwellBannerUiItem mModel;
    @Bindable
    protected OnClick mListener;
    /**
     * Keeps the four views passed in; _localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected DwellBannerSubOneBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clDwellBannerSubOne, AppCompatImageView ivSubIcon, AppCompatTextView tvSubBannerDesc, AppCompatTextView tvSubBannerTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDwellBannerSubOne = clDwellBannerSubOne;
        this.ivSubIcon = ivSubIcon;
        this.tvSubBannerDesc = tvSubBannerDesc;
        this.tvSubBannerTitle = tvSubBannerTitle;
    }

    @NonNull
    public static DwellBannerSubOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DwellBannerSubOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root and attaches it only when attachToRoot is true.
        return ViewDataBinding.<DwellBannerSubOneBinding>inflateInternal(inflater, R.layout.dwell_banner_sub_one, root, attachToRoot, component);
    }

    @NonNull
    public static DwellBannerSubOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DwellBannerSubOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view stays unattached.
        return ViewDataBinding.<DwellBannerSubOneBinding>inflateInternal(inflater, R.layout.dwell_banner_sub_one, null, false, component);
    }

    public static DwellBannerSubOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DwellBannerSubOneBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against this layout's id and casts the result.
        return (DwellBannerSubOneBinding)bind(component, view, R.layout.dwell_banner_sub_one);
    }

    @Nullable
    public DwellBannerUiItem getModel() {
        // Null until a model has been set.
        return mModel;
    }

    /**
     * Implementations decide how a new model reaches the views.
     */
    public abstract void setModel(@Nullable DwellBannerUiItem model);

    @Nullable
    public OnClick getListener() {
        // Null until setListener has stored a listener.
        return mListener;
    }

    public abstract void setListener(@Nullable OnClick listener);

}
