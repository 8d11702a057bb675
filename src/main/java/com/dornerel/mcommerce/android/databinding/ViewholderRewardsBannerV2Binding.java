/*
 * Provides typed access to the rewards banner layout. Five view fields hold the banner image,
 * navigation icon, container and two text views. Three bindable fields keep the click listener,
 * banner model and list position. Callers get an instance from an inflate overload, which inflates
 * the layout resource, or from bind, which attaches to a view that is already inflated. The
 * setters are abstract, so a subclass decides how a new value reaches the views, and each getter
 * returns whatever its setter last stored.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.uimodel.RewardsBannerUiModelV2;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderRewardsBannerV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivGasBanner;

  @NonNull
  public final AppCompatImageView ivNav;

  @NonNull
  public final ConstraintLayout rewardBannerContainerV2;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the last listener passed to setListener; it is null until one is set, and getListener
   * returns it unchanged.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected RewardsBannerUiModelV2 mModel;

  @Bindable
  protected Integer mPosition;

  /**
   * Receives views a subclass has already located; the local field count is passed to the base
   * class as is.
   */
  protected ViewholderRewardsBannerV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivGasBanner, AppCompatImageView ivNav,
      ConstraintLayout rewardBannerContainerV2, AppCompatTextView tvDescription,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGasBanner = ivGasBanner;
    this.ivNav = ivNav;
    this.rewardBannerContainerV2 = rewardBannerContainerV2;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable RewardsBannerUiModelV2 Model);

  @Nullable
  public RewardsBannerUiModelV2 getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderRewardsBannerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument overload with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsBannerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the banner layout, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ViewholderRewardsBannerV2Binding>inflateInternal(inflater, R.layout.viewholder_rewards_banner_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderRewardsBannerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsBannerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view comes back unattached, and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<ViewholderRewardsBannerV2Binding>inflateInternal(inflater, R.layout.viewholder_rewards_banner_v2, null, false, component);
  }

  public static ViewholderRewardsBannerV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderRewardsBannerV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding is resolved against the banner layout id, so the view is expected to be the root of
    // that layout.
    return (ViewholderRewardsBannerV2Binding)bind(component, view, R.layout.viewholder_rewards_banner_v2);
  }
}
