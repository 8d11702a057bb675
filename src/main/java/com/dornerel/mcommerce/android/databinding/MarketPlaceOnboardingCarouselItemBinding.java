/*
 * Binds one onboarding carousel item layout to a MarketPlaceOnBoardingCarouselData value and
 * exposes the item's image view. Callers set the data through the abstract setCarouselData, which
 * a subclass implements to record the change and schedule a rebind, and read it back with
 * getCarouselData. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.market_place_onboarding_carousel_item, using DataBindingUtil's default component unless
 * one is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.marketplace.model.MarketPlaceOnBoardingCarouselData;
import com.dornerel.mcommerce.android.R;

public abstract class MarketPlaceOnboardingCarouselItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appCompatImageView;

  /**
   * Null is allowed; the binding pass then falls back to a null description, image resource id 0
   * and false for accessibility importance.
   */
  @Bindable
  protected MarketPlaceOnBoardingCarouselData mCarouselData;

  /**
   * Only stores the image view; finding and casting it happen in the subclass before this call.
   */
  protected MarketPlaceOnboardingCarouselItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appCompatImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
  }

  /**
   * Abstract so that the subclass can pair storing the value with its own dirty tracking.
   * Assigning mCarouselData directly bypasses whatever that setter does.
   */
  public abstract void setCarouselData(
      @Nullable MarketPlaceOnBoardingCarouselData carouselData);

  @Nullable
  public MarketPlaceOnBoardingCarouselData getCarouselData() {
    return mCarouselData;
  }

  /**
   * With attachToRoot true the inflated item is added to root; with false it is returned detached,
   * and root only supplies layout params.
   */
  @NonNull
  public static MarketPlaceOnboardingCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static MarketPlaceOnboardingCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarketPlaceOnboardingCarouselItemBinding>inflateInternal(inflater, R.layout.market_place_onboarding_carousel_item, root, attachToRoot, component);
  }

  @NonNull
  public static MarketPlaceOnboardingCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static MarketPlaceOnboardingCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MarketPlaceOnboardingCarouselItemBinding>inflateInternal(inflater, R.layout.market_place_onboarding_carousel_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from the carousel item layout; the cast in the overload below
   * assumes the view's binding is this type.
   */
  @NonNull
  public static MarketPlaceOnboardingCarouselItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static MarketPlaceOnboardingCarouselItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MarketPlaceOnboardingCarouselItemBinding)bind(component, view, R.layout.market_place_onboarding_carousel_item);
  }
}
