/*
 * Abstract binding for the marketplace_l2_carousel_layout layout. It exposes the layout's carousel
 * view and divider view as final fields and holds a bindable SellerProductCategoryViewModel, whose
 * setter a subclass must implement. The static inflate overloads create the views from that layout
 * through ViewDataBinding.inflateInternal, and the bind overloads attach a binding to a view
 * already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

import com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel;
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView;

public abstract class MarketplaceL2CarouselLayoutBinding extends ViewDataBinding {
  @NonNull
  public final WalledGardenAisleCarouselView cvCategoryCarousel;

  @NonNull
  public final View viewDividerLine;

  @Bindable
  protected SellerProductCategoryViewModel mViewModel;

  /**
   * The subclass constructor passes the views it has mapped, and the local field count sets how
   * many observable slots the base class reserves.
   */
  protected MarketplaceL2CarouselLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WalledGardenAisleCarouselView cvCategoryCarousel, View viewDividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCategoryCarousel = cvCategoryCarousel;
    this.viewDividerLine = viewDividerLine;
  }

  public abstract void setViewModel(@Nullable SellerProductCategoryViewModel viewModel);

  @Nullable
  public SellerProductCategoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static MarketplaceL2CarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketplaceL2CarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarketplaceL2CarouselLayoutBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.marketplace_l2_carousel_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, equivalent to passing a null root and attachToRoot false.
   */
  @NonNull
  public static MarketplaceL2CarouselLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketplaceL2CarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MarketplaceL2CarouselLayoutBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.marketplace_l2_carousel_layout, null, false, component);
  }

  public static MarketplaceL2CarouselLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from marketplace_l2_carousel_layout.
   */
  @Deprecated
  public static MarketplaceL2CarouselLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MarketplaceL2CarouselLayoutBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.marketplace_l2_carousel_layout);
  }
}
