/*
 * Declares the view fields and bindable variables for the hero carousel view holder layout, plus
 * the static entry points that create a binding for it. The inflate overloads inflate
 * R.layout.viewholder_aem_zone_hero_carousel, and the bind overloads wrap a view that is already
 * inflated. Each path ends in ViewDataBinding, which returns the concrete implementation. Callers
 * then supply the model, listener and two booleans through the abstract setters, which the
 * implementation turns into dirty bits and a deferred rebind.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneHeroCarouselBinding extends ViewDataBinding {

    /**
     * These are views located in the inflated layout and assigned once in the constructor. All are
     * final and marked non-null.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout heroCarouselIndicator;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 heroCarouselViewPager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout heroCollectionIndicator;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout heroCollectionProgressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icNextControl;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icPlayPauseControl;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 indicatorViewPager;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView pauseButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout playerControlUnit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView slideIndicator;
    /**
     * These hold the last values given to the setters. The getters return them directly, even
     * before executeBindings has applied them to the views.
     */
    @Bindable
    protected boolean mIsFromIsm;
    @Bindable
    protected boolean mIsHeroUnitUpdateEnabled;
    @Bindable
    protected OnClick mListener;
    @Bindable
    protected HeroCarouselUiModel mModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and the
     * implementation passes 0. The view arguments are positional, because the implementation casts
     * them from its binding array in this order.
     */
    protected ViewholderAemZoneHeroCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout heroCarouselIndicator
        , androidx.viewpager2.widget.ViewPager2 heroCarouselViewPager
        , com.google.android.material.tabs.TabLayout heroCollectionIndicator
        , androidx.constraintlayout.widget.ConstraintLayout heroCollectionProgressBar
        , androidx.appcompat.widget.AppCompatImageView icNextControl
        , androidx.appcompat.widget.AppCompatImageView icPlayPauseControl
        , androidx.viewpager2.widget.ViewPager2 indicatorViewPager
        , androidx.appcompat.widget.AppCompatImageView pauseButton
        , androidx.constraintlayout.widget.ConstraintLayout playerControlUnit
        , androidx.appcompat.widget.AppCompatTextView slideIndicator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.heroCarouselIndicator = heroCarouselIndicator;
        this.heroCarouselViewPager = heroCarouselViewPager;
        this.heroCollectionIndicator = heroCollectionIndicator;
        this.heroCollectionProgressBar = heroCollectionProgressBar;
        this.icNextControl = icNextControl;
        this.icPlayPauseControl = icPlayPauseControl;
        this.indicatorViewPager = indicatorViewPager;
        this.pauseButton = pauseButton;
        this.playerControlUnit = playerControlUnit;
        this.slideIndicator = slideIndicator;
    }


    @NonNull
    public static ViewholderAemZoneHeroCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static ViewholderAemZoneHeroCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters, and root may be null.
        return ViewDataBinding.<ViewholderAemZoneHeroCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_hero_carousel, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderAemZoneHeroCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static ViewholderAemZoneHeroCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root has no parent layout parameters until it
        // is added to a container.
        return ViewDataBinding.<ViewholderAemZoneHeroCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_hero_carousel, null, false, component);
    }

    public static ViewholderAemZoneHeroCarouselBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static ViewholderAemZoneHeroCarouselBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout, since the cast assumes ViewDataBinding returns
        // a binding of this type for the layout id.
        return (ViewholderAemZoneHeroCarouselBinding)bind(component, view, R.layout.viewholder_aem_zone_hero_carousel);
    }

    /**
     * In the implementation this flag chooses the root and indicator background colors.
     */
    public abstract void setIsFromIsm(boolean IsFromIsm);

    public boolean getIsFromIsm() {
        return mIsFromIsm;
    }

    /**
     * When true, the implementation hides the carousel indicator even if the model asks to show
     * it.
     */
    public abstract void setIsHeroUnitUpdateEnabled(boolean IsHeroUnitUpdateEnabled);

    public boolean getIsHeroUnitUpdateEnabled() {
        return mIsHeroUnitUpdateEnabled;
    }

    /**
     * The implementation hands the listener to the height and vertical-margin adapters of the
     * carousel views.
     */
    public abstract void setListener(@Nullable OnClick Listener);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    /**
     * A null model leaves every model-driven value false, which hides the carousel pager, the
     * collection progress view and the indicator.
     */
    public abstract void setModel(@Nullable HeroCarouselUiModel Model);

    @Nullable
    public HeroCarouselUiModel getModel() {
        return mModel;
    }

}
