/*
 * Declares the view references and the listener variable for a layout with two tappable sections,
 * shop deals and your list, plus static factories that inflate that layout or attach to an
 * existing root view. The concrete subclass supplies setListener and the click wiring. Each
 * factory without a component argument delegates to its counterpart, passing DataBindingUtil's
 * default component, which may be null when none was set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutShopDealsAndListBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivShopDeal;

  @NonNull
  public final AppCompatImageView ivYourList;

  @NonNull
  public final ConstraintLayout layoutShopDeals;

  @NonNull
  public final ConstraintLayout layoutYourList;

  /**
   * Stored by the subclass's setListener and read on each tap; getListener only returns it.
   */
  @Bindable
  protected MarketplaceViewModel mListener;

  protected LayoutShopDealsAndListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivShopDeal, AppCompatImageView ivYourList,
      ConstraintLayout layoutShopDeals, ConstraintLayout layoutYourList) {
    // The local field count is forwarded so the base can track the variables it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShopDeal = ivShopDeal;
    this.ivYourList = ivYourList;
    this.layoutShopDeals = layoutShopDeals;
    this.layoutYourList = layoutYourList;
  }

  /**
   * Inflates against the given parent; with attachToRoot false the view is returned without being
   * added to it.
   */
  public static LayoutShopDealsAndListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShopDealsAndListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShopDealsAndListBinding>inflateInternal(inflater, R.layout.layout_shop_deals_and_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root itself.
   */
  public static LayoutShopDealsAndListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShopDealsAndListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutShopDealsAndListBinding>inflateInternal(inflater, R.layout.layout_shop_deals_and_list, null, false, component);
  }

  /**
   * Wraps a view that is already the root of layout_shop_deals_and_list instead of inflating a new
   * one.
   */
  public static LayoutShopDealsAndListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShopDealsAndListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type.
    return (LayoutShopDealsAndListBinding)bind(component, view, R.layout.layout_shop_deals_and_list);
  }

  @Nullable
  public MarketplaceViewModel getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable MarketplaceViewModel listener);
}
