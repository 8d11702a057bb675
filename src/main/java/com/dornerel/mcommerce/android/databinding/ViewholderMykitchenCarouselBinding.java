/*
 * Declares the typed binding for the kitchen carousel view holder, exposing the carousel and a
 * ComposeView section header as final fields. It also holds a bindable MyKitchenCarouselUIModel
 * and OnClick listener whose setters a subclass supplies. Static inflate and bind helpers create
 * or attach the binding for the viewholder_mykitchen_carousel layout. Each overload without a
 * component passes DataBindingUtil.getDefaultComponent() to the deprecated overload that takes
 * one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCarouselUIModel;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderMykitchenCarouselBinding extends ViewDataBinding {
    @NonNull
    public final CarouselView cvMyKitchen;
    @NonNull
    public final ComposeView sectionHeaderComposeView;
    @Bindable
    protected MyKitchenCarouselUIModel mModel;
    @Bindable
    protected OnClick mListener;

    /**
     * The subclass locates the views before calling this constructor; _localFieldCount is the
     * number of observable fields the subclass tracks.
     */
    protected ViewholderMykitchenCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CarouselView cvMyKitchen, ComposeView sectionHeaderComposeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvMyKitchen = cvMyKitchen;
        this.sectionHeaderComposeView = sectionHeaderComposeView;
    }

    /**
     * Abstract so that the implementation decides whether a new model dirties and rebinds the
     * views.
     */
    public abstract void setModel(@Nullable MyKitchenCarouselUIModel model);

    @Nullable
    public MyKitchenCarouselUIModel getModel() {
        return mModel;
    }

    public abstract void setListener(@Nullable OnClick listener);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    @NonNull
    public static ViewholderMykitchenCarouselBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderMykitchenCarouselBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderMykitchenCarouselBinding>inflateInternal(inflater, R.layout.viewholder_mykitchen_carousel, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderMykitchenCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderMykitchenCarouselBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewholderMykitchenCarouselBinding>inflateInternal(inflater, R.layout.viewholder_mykitchen_carousel, null, false, component);
    }

    public static ViewholderMykitchenCarouselBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderMykitchenCarouselBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Casts the binding found for this layout id on the given view to this type.
        return (ViewholderMykitchenCarouselBinding)bind(component, view, R.layout.viewholder_mykitchen_carousel);
    }
}
