/*
 * Exposes the views of the rewards banner layout as final fields and holds three bound variables:
 * the banner model, the item position and the click listener. Every inflate and bind factory
 * resolves through ViewDataBinding with R.layout.viewholder_rewards_banner.
 * ViewholderRewardsBannerBindingImpl implements the setters, draws the model and forwards clicks
 * with all three values.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.uimodel.RewardsBannerUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderRewardsBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCarrotIcon;

  @NonNull
  public final AppCompatImageView ivGasBanner;

  @NonNull
  public final ConstraintLayout rewardBannerContainer;

  /**
   * Supplies the banner text, image and click tag; it is read both when views are bound and when a
   * click arrives.
   */
  @Bindable
  protected RewardsBannerUiModel mModel;

  /**
   * Boxed, so it can be unset; the subclass unboxes it when it forwards a click.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Receives clicks on the banner container, together with the model, position and click tag.
   */
  @Bindable
  protected OnClick mListener;

  protected ViewholderRewardsBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCarrotIcon, AppCompatImageView ivGasBanner,
      ConstraintLayout rewardBannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCarrotIcon = ivCarrotIcon;
    this.ivGasBanner = ivGasBanner;
    this.rewardBannerContainer = rewardBannerContainer;
  }

  /**
   * Each abstract setter stores its value, sets its own dirty bit and schedules a rebind in the
   * subclass.
   */
  public abstract void setModel(@Nullable RewardsBannerUiModel model);

  @Nullable
  public RewardsBannerUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderRewardsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderRewardsBannerBinding>inflateInternal(inflater, R.layout.viewholder_rewards_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderRewardsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned tree is detached until a container adds it.
    return ViewDataBinding.<ViewholderRewardsBannerBinding>inflateInternal(inflater, R.layout.viewholder_rewards_banner, null, false, component);
  }

  @NonNull
  public static ViewholderRewardsBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderRewardsBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an inflated R.layout.viewholder_rewards_banner.
    return (ViewholderRewardsBannerBinding)bind(component, view, R.layout.viewholder_rewards_banner);
  }
}
