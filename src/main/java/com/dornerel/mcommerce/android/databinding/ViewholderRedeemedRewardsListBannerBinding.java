/*
 * Holds the single image view of the redeemed-rewards list banner layout and creates binding
 * instances for that layout. The inflate overloads build the view tree with or without a parent,
 * and bind wraps a view that was already inflated; overloads without a component pass
 * DataBindingUtil's default one. No variables or setters are declared, so the banner's content is
 * not driven by data binding here.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderRedeemedRewardsListBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView listBannerRedeemedRewards;

  /**
   * Stores the banner image view; _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected ViewholderRedeemedRewardsListBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView listBannerRedeemedRewards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listBannerRedeemedRewards = listBannerRedeemedRewards;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ViewholderRedeemedRewardsListBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRedeemedRewardsListBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewholderRedeemedRewardsListBannerBinding>inflateInternal(inflater, R.layout.viewholder_redeemed_rewards_list_banner, null, false, _bindingComponent);
  }

  /**
   * Passing a root lets the banner take that parent's layout parameters; with attachToRoot true it
   * is also added to root.
   */
  @NonNull
  public static ViewholderRedeemedRewardsListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRedeemedRewardsListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewholderRedeemedRewardsListBannerBinding>inflateInternal(inflater, R.layout.viewholder_redeemed_rewards_list_banner, root, attachToRoot, _bindingComponent);
  }

  public static ViewholderRedeemedRewardsListBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root of a view inflated from viewholder_redeemed_rewards_list_banner.
   */
  @Deprecated
  public static ViewholderRedeemedRewardsListBannerBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ViewholderRedeemedRewardsListBannerBinding)bind(_bindingComponent, view, R.layout.viewholder_redeemed_rewards_list_banner);
  }
}
