/*
 * Declares the binding type for the product carousel layout, exposing its one CarouselView. Static
 * factories either inflate the layout or bind an existing view. The variants without a component
 * use the default DataBindingComponent and delegate to the deprecated ones, which pass this
 * layout's resource id to ViewDataBinding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutWalledGardenAdapterProductCarouselBinding extends ViewDataBinding {
  @NonNull
  public final CarouselView cvProductCarousel;

  /**
   * Receives the carousel from the concrete binding's mapped views, together with its count of
   * observed fields.
   */
  protected LayoutWalledGardenAdapterProductCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarouselView cvProductCarousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvProductCarousel = cvProductCarousel;
  }

  @NonNull
  public static LayoutWalledGardenAdapterProductCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutWalledGardenAdapterProductCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root is used only for layout parameters unless attachToRoot is true, in which case the view
    // is added to it.
    return ViewDataBinding.<LayoutWalledGardenAdapterProductCarouselBinding>inflateInternal(inflater, R.layout.layout_walled_garden_adapter_product_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWalledGardenAdapterProductCarouselBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutWalledGardenAdapterProductCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root carries no container layout parameters.
    return ViewDataBinding.<LayoutWalledGardenAdapterProductCarouselBinding>inflateInternal(inflater, R.layout.layout_walled_garden_adapter_product_carousel, null, false, component);
  }

  @NonNull
  public static LayoutWalledGardenAdapterProductCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static LayoutWalledGardenAdapterProductCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to an already inflated view of this layout and casts the result to this
    // type.
    return (LayoutWalledGardenAdapterProductCarouselBinding)bind(component, view, R.layout.layout_walled_garden_adapter_product_carousel);
  }
}
