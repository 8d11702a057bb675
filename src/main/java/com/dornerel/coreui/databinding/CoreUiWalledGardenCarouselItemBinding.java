/*
 * Declares the binding for the carousel item layout: a public handle to its image view, a bindable
 * WalledGardenOnBoardingData slot whose setter the concrete subclass supplies, and static
 * factories that either inflate the layout or bind to an existing view.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenOnBoardingData;

public abstract class CoreUiWalledGardenCarouselItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appCompatImageView;

  /**
   * Written only through setCarouselData in the subclass; getCarouselData returns it without
   * triggering a rebind.
   */
  @Bindable
  protected WalledGardenOnBoardingData mCarouselData;

  protected CoreUiWalledGardenCarouselItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appCompatImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
  }

  public abstract void setCarouselData(@Nullable WalledGardenOnBoardingData carouselData);

  @Nullable
  public WalledGardenOnBoardingData getCarouselData() {
    return mCarouselData;
  }

  @NonNull
  public static CoreUiWalledGardenCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which can be null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiWalledGardenCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the carousel item layout and returns its binding. When attachToRoot
    // is false, the parent only supplies layout params and the view is not added to it.
    return ViewDataBinding.<CoreUiWalledGardenCarouselItemBinding>inflateInternal(inflater, R.layout.core_ui_walled_garden_carousel_item, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiWalledGardenCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiWalledGardenCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root gets no layout params from
    // a container.
    return ViewDataBinding.<CoreUiWalledGardenCarouselItemBinding>inflateInternal(inflater, R.layout.core_ui_walled_garden_carousel_item, null, false, component);
  }

  public static CoreUiWalledGardenCarouselItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiWalledGardenCarouselItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the carousel item layout.
    return (CoreUiWalledGardenCarouselItemBinding)bind(component, view, R.layout.core_ui_walled_garden_carousel_item);
  }
}
