/*
 * Declares the binding for the your-order banner layout: fixed references to its container, two
 * image views and a title text, plus one bindable CheckoutViewModel. The static inflate and bind
 * overloads resolve layout_your_order_fp_banner through ViewDataBinding and cast the result to
 * this type. The view model is then supplied through the abstract setter, which a concrete
 * subclass implements.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel;

public abstract class LayoutYourOrderFpBannerBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clFpBanner;

  @NonNull
  public final AppCompatImageView ivCarrotIcon;

  @NonNull
  public final AppCompatImageView ivFpLogo;

  @NonNull
  public final AppCompatTextView tvFpBannerTitle;

  @Bindable
  protected CheckoutViewModel mViewModel;

  /**
   * The views arrive already located and stay fixed for the life of the binding. _localFieldCount
   * sizes the observer slots the subclass will use.
   */
  protected LayoutYourOrderFpBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFpBanner, AppCompatImageView ivCarrotIcon,
      AppCompatImageView ivFpLogo, AppCompatTextView tvFpBannerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFpBanner = clFpBanner;
    this.ivCarrotIcon = ivCarrotIcon;
    this.ivFpLogo = ivFpLogo;
    this.tvFpBannerTitle = tvFpBannerTitle;
  }

  @NonNull
  public static LayoutYourOrderFpBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutYourOrderFpBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<LayoutYourOrderFpBannerBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.layout_your_order_fp_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutYourOrderFpBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutYourOrderFpBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is created without parent layout parameters and left
    // unattached.
    return ViewDataBinding.<LayoutYourOrderFpBannerBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.layout_your_order_fp_banner, null, false, component);
  }

  @NonNull
  public static LayoutYourOrderFpBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutYourOrderFpBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding around a view already inflated from layout_your_order_fp_banner.
    return (LayoutYourOrderFpBannerBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.layout_your_order_fp_banner);
  }

  @Nullable
  public CheckoutViewModel getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);
}
