/*
 * Declares the view field and bindable data for a carousel item: one AppCompatImageView and a
 * MyListOnBoardingCarouselData value. It adds static factories that inflate the
 * viewholder_my_list_onboarding_carousel_item layout or bind an existing view of it. The subclass
 * supplies setCarouselData and the rebind logic.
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

import com.gg.uma.feature.mylist.model.MyListOnBoardingCarouselData;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderMyListOnboardingCarouselItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * The subclass's setter reports changes to this field through notifyPropertyChanged.
   */
  @Bindable
  protected MyListOnBoardingCarouselData mCarouselData;

  protected ViewholderMyListOnboardingCarouselItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
  }

  /**
   * The subclass implements this; it stores the value and requests a rebind, and getCarouselData
   * returns the stored value.
   */
  public abstract void setCarouselData(@Nullable MyListOnBoardingCarouselData carouselData);

  @Nullable
  public MyListOnBoardingCarouselData getCarouselData() {
    return mCarouselData;
  }

  @NonNull
  public static ViewholderMyListOnboardingCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyListOnboardingCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<ViewholderMyListOnboardingCarouselItemBinding>inflateInternal(inflater, R.layout.viewholder_my_list_onboarding_carousel_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMyListOnboardingCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyListOnboardingCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no container layout
    // parameters.
    return ViewDataBinding.<ViewholderMyListOnboardingCarouselItemBinding>inflateInternal(inflater, R.layout.viewholder_my_list_onboarding_carousel_item, null, false, component);
  }

  @NonNull
  public static ViewholderMyListOnboardingCarouselItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyListOnboardingCarouselItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, so the view must be the root of this layout.
    return (ViewholderMyListOnboardingCarouselItemBinding)bind(component, view, R.layout.viewholder_my_list_onboarding_carousel_item);
  }
}
