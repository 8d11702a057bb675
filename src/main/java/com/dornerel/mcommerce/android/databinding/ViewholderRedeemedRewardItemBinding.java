/*
 * Binds one redeemed-reward row layout to its views and to three data-binding variables: the
 * reward model, a click listener and the row position. The static inflate and bind methods create
 * or attach an instance for the viewholder_redeemed_reward_item layout, and the concrete subclass
 * passes the looked-up views through the protected constructor. Callers then set the model,
 * listener and position through the abstract setters, which the subclass uses to schedule view
 * updates, while the getters only hand back what was last stored. The view references are final,
 * so they stay fixed for the life of the binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData;
import com.dornerel.coreui.customviews.RewardMultiClipStepper;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderRedeemedRewardItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivInfoIcon;

  @NonNull
  public final AppCompatImageView ivRedeemedRewardImage;

  @NonNull
  public final LottieAnimationView progressBarLoading;

  @NonNull
  public final RewardMultiClipStepper rewardStepper;

  @NonNull
  public final LinearLayout rootViewRedeemedReward;

  @NonNull
  public final AppCompatTextView tvCannotReclaimRewards;

  @NonNull
  public final AppCompatTextView tvReclaimRewards;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardDesc;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardExpiry;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardName;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardPrice;

  /**
   * Latest value passed to setModel; the subclass reads it when it refreshes the views, and
   * getModel returns it as it was stored.
   */
  @Bindable
  protected RewardsItemUiData mModel;

  /**
   * Listener and position are read by the subclass only when one of the row's clickable views is
   * tapped, not when the views are refreshed.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected Integer mPosition;

  /**
   * Receives views already located in the inflated tree by the subclass and keeps them in the
   * final fields; _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0
   * because it observes no fields.
   */
  protected ViewholderRedeemedRewardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, AppCompatImageView ivInfoIcon,
      AppCompatImageView ivRedeemedRewardImage, LottieAnimationView progressBarLoading,
      RewardMultiClipStepper rewardStepper, LinearLayout rootViewRedeemedReward,
      AppCompatTextView tvCannotReclaimRewards, AppCompatTextView tvReclaimRewards,
      AppCompatTextView tvRedeemedRewardDesc, AppCompatTextView tvRedeemedRewardExpiry,
      AppCompatTextView tvRedeemedRewardName, AppCompatTextView tvRedeemedRewardPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ivInfoIcon = ivInfoIcon;
    this.ivRedeemedRewardImage = ivRedeemedRewardImage;
    this.progressBarLoading = progressBarLoading;
    this.rewardStepper = rewardStepper;
    this.rootViewRedeemedReward = rootViewRedeemedReward;
    this.tvCannotReclaimRewards = tvCannotReclaimRewards;
    this.tvReclaimRewards = tvReclaimRewards;
    this.tvRedeemedRewardDesc = tvRedeemedRewardDesc;
    this.tvRedeemedRewardExpiry = tvRedeemedRewardExpiry;
    this.tvRedeemedRewardName = tvRedeemedRewardName;
    this.tvRedeemedRewardPrice = tvRedeemedRewardPrice;
  }

  public abstract void setModel(@Nullable RewardsItemUiData model);

  @Nullable
  public RewardsItemUiData getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Inflates a standalone row with the default binding component, passing no parent and
   * attachToRoot false, so the root has no parent layout parameters and the caller must add it to
   * a container.
   */
  @NonNull
  public static ViewholderRedeemedRewardItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the non-deprecated overload delegates to with DataBindingUtil's
   * default component.
   */
  @NonNull
  @Deprecated
  public static ViewholderRedeemedRewardItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewholderRedeemedRewardItemBinding>inflateInternal(inflater, R.layout.viewholder_redeemed_reward_item, null, false, _bindingComponent);
  }

  /**
   * Passing the parent lets the row take that parent's layout parameters; with attachToRoot true
   * it is also added to root at once.
   */
  @NonNull
  public static ViewholderRedeemedRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRedeemedRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewholderRedeemedRewardItemBinding>inflateInternal(inflater, R.layout.viewholder_redeemed_reward_item, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view that was already inflated, so it expects the root of
   * viewholder_redeemed_reward_item rather than a fresh inflation.
   */
  public static ViewholderRedeemedRewardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderRedeemedRewardItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ViewholderRedeemedRewardItemBinding)bind(_bindingComponent, view, R.layout.viewholder_redeemed_reward_item);
  }
}
