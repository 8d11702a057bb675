/*
 * Abstract binding for the onboarding carousel item: one image view plus a bindable carousel data
 * field. The static factories either inflate the carousel layout or wrap an existing view of it,
 * passing the default component when none is given. A subclass implements setCarouselData, and
 * getCarouselData returns the stored field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mto.model.MtoOnBoardingCarouselDataV2;
import com.dornerel.mcommerce.android.R;

public abstract class ItemMtoOnboardingCarouselBinding extends ViewDataBinding {
  public final AppCompatImageView appCompatImageView;

  @Bindable
  protected MtoOnBoardingCarouselDataV2 mCarouselData;

  /**
   * The image view is resolved from the view tree by the subclass and handed in here.
   */
  protected ItemMtoOnboardingCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
  }

  @NonNull
  public static ItemMtoOnboardingCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMtoOnboardingCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMtoOnboardingCarouselBinding>inflateInternal(inflater, R.layout.item_mto_onboarding_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMtoOnboardingCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMtoOnboardingCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view comes back detached.
    return ViewDataBinding.<ItemMtoOnboardingCarouselBinding>inflateInternal(inflater, R.layout.item_mto_onboarding_carousel, null, false, component);
  }

  public static ItemMtoOnboardingCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMtoOnboardingCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from the carousel layout instead of inflating a new one.
    return (ItemMtoOnboardingCarouselBinding)bind(component, view, R.layout.item_mto_onboarding_carousel);
  }

  @Nullable
  public MtoOnBoardingCarouselDataV2 getCarouselData() {
    // Returns null until carousel data has been set.
    return mCarouselData;
  }

  public abstract void setCarouselData(@Nullable MtoOnBoardingCarouselDataV2 CarouselData);
}
