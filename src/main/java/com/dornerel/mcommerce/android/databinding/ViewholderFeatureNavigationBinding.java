/*
 * Declares the binding for the feature-navigation view holder layout. It exposes one carousel view
 * as a field and holds a HomeViewModel as the layout's variable. Every static inflate or bind call
 * ends in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.viewholder_feature_navigation. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setViewmodel and does the
 * actual rebinding.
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

import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderFeatureNavigationBinding extends ViewDataBinding {
    /**
     * Carousel taken from the inflated layout and handed in by the subclass constructor; it is
     * final and set once, so callers can read it right after inflate or bind.
     */
    @NonNull
    public final CarouselView cvFeatures;

    @Bindable
    protected HomeViewModel mViewmodel;

    /**
     * _localFieldCount tells the base class how many observable objects the layout tracks; the
     * subclass passes 1, for the view model.
     */
    protected ViewholderFeatureNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CarouselView cvFeatures) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvFeatures = cvFeatures;
    }

    public abstract void setViewmodel(@Nullable HomeViewModel viewmodel);

    @Nullable
    public HomeViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ViewholderFeatureNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, but with the default binding component, so callers need
        // not have one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderFeatureNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderFeatureNavigationBinding>inflateInternal(
                inflater, R.layout.viewholder_feature_navigation, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderFeatureNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, through the two-argument overload, with the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderFeatureNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the new view is never added to a parent
        // here and the caller must attach it.
        return ViewDataBinding.<ViewholderFeatureNavigationBinding>inflateInternal(
                inflater, R.layout.viewholder_feature_navigation, null, false, component);
    }

    @NonNull
    public static ViewholderFeatureNavigationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderFeatureNavigationBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only if the view was inflated from
        // R.layout.viewholder_feature_navigation, since bind resolves the binding by that layout
        // id.
        return (ViewholderFeatureNavigationBinding) bind(component, view, R.layout.viewholder_feature_navigation);
    }
}
