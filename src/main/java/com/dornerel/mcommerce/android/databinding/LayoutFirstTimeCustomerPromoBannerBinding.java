/*
 * Declares the binding for the first-time customer promo banner layout: two view references, a
 * bindable MarketplaceViewModel and static factories. Each inflate or bind overload without a
 * component argument fetches DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * overload that takes one. That overload inflates or binds
 * R.layout.layout_first_time_customer_promo_banner through ViewDataBinding. The concrete subclass
 * supplies setViewModel and writes mViewModel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel;
import com.dornerel.mcommerce.android.R;

@SuppressWarnings("OptionalUsedAsFieldOrParameterType")
public abstract class LayoutFirstTimeCustomerPromoBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPromoBanner;

  @NonNull
  public final AppCompatTextView tvPromoBannerTitle;

  @Bindable
  protected MarketplaceViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables a subclass can register; the implementation
   * passes 1 for its view model.
   */
  protected LayoutFirstTimeCustomerPromoBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPromoBanner, AppCompatTextView tvPromoBannerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPromoBanner = clPromoBanner;
    this.tvPromoBannerTitle = tvPromoBannerTitle;
  }

  public abstract void setViewModel(@Nullable MarketplaceViewModel viewModel);

  @Nullable
  public MarketplaceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFirstTimeCustomerPromoBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFirstTimeCustomerPromoBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and the tree stays detached.
    return ViewDataBinding.<LayoutFirstTimeCustomerPromoBannerBinding>inflateInternal(inflater, R.layout.layout_first_time_customer_promo_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFirstTimeCustomerPromoBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFirstTimeCustomerPromoBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned tree has no parent layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<LayoutFirstTimeCustomerPromoBannerBinding>inflateInternal(inflater, R.layout.layout_first_time_customer_promo_banner, null, false, component);
  }

  @NonNull
  public static LayoutFirstTimeCustomerPromoBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFirstTimeCustomerPromoBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding by the layout id, and the cast assumes the view came from this
    // layout.
    return (LayoutFirstTimeCustomerPromoBannerBinding)bind(component, view, R.layout.layout_first_time_customer_promo_banner);
  }
}
