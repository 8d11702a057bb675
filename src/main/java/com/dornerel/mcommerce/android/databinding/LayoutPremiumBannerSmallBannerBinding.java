/*
 * Binds the views of the layout_premium_banner_small_banner resource to typed fields and holds the
 * SlotSelectorViewModel that the layout reads from. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with that one layout id, so each returns a binding for
 * the same layout. The overloads without a component argument pass DataBindingUtil's default
 * component. The constructor only stores the views it is given; storing the view model and
 * refreshing the views is left to the subclass that implements setViewModel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutPremiumBannerSmallBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton imageViewClose;

  @NonNull
  public final AppCompatImageView imageViewPremiumDeliverySmallLogo;

  @NonNull
  public final ConstraintLayout layoutPremiumDeliveryInfoSmallBanner;

  @NonNull
  public final AppCompatTextView textViewGetPremiumDelivery;

  @NonNull
  public final AppCompatTextView textViewGetPremiumDeliveryDescription;

  @NonNull
  public final AppCompatTextView textViewHowItWorks;

  /**
   * Last view model passed to setViewModel; it is null until one is set, and getViewModel returns
   * it unchanged.
   */
  @Bindable
  protected SlotSelectorViewModel mViewModel;

  /**
   * Receives views the caller has already located and keeps them in final fields, so each field
   * points at the same view for the life of the binding; _localFieldCount tells the base class how
   * many observable sources it tracks.
   */
  protected LayoutPremiumBannerSmallBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton imageViewClose,
      AppCompatImageView imageViewPremiumDeliverySmallLogo,
      ConstraintLayout layoutPremiumDeliveryInfoSmallBanner,
      AppCompatTextView textViewGetPremiumDelivery,
      AppCompatTextView textViewGetPremiumDeliveryDescription,
      AppCompatTextView textViewHowItWorks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewClose = imageViewClose;
    this.imageViewPremiumDeliverySmallLogo = imageViewPremiumDeliverySmallLogo;
    this.layoutPremiumDeliveryInfoSmallBanner = layoutPremiumDeliveryInfoSmallBanner;
    this.textViewGetPremiumDelivery = textViewGetPremiumDelivery;
    this.textViewGetPremiumDeliveryDescription = textViewGetPremiumDeliveryDescription;
    this.textViewHowItWorks = textViewHowItWorks;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it; with true the view is added to root.
   */
  @NonNull
  public static LayoutPremiumBannerSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPremiumBannerSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPremiumBannerSmallBannerBinding>inflateInternal(inflater, R.layout.layout_premium_banner_small_banner, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent: the overload it reaches passes a null root and attachToRoot
   * false.
   */
  @NonNull
  public static LayoutPremiumBannerSmallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPremiumBannerSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPremiumBannerSmallBannerBinding>inflateInternal(inflater, R.layout.layout_premium_banner_small_banner, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the overload below casts the result to this
   * type, so it expects a view from layout_premium_banner_small_banner.
   */
  public static LayoutPremiumBannerSmallBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPremiumBannerSmallBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutPremiumBannerSmallBannerBinding)bind(component, view, R.layout.layout_premium_banner_small_banner);
  }

  @Nullable
  public SlotSelectorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the concrete binding, which also registers the model for change callbacks and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SlotSelectorViewModel viewModel);
}
