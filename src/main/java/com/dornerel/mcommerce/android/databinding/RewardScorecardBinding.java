/*
 * Declares the binding for the reward_scorecard layout: it holds the layout's views, fixed at
 * construction, and three bindable values: a listener, a position and a RewardSummaryUiModel
 * scorecard. Setters are abstract, so a subclass decides how a new value reaches the views, while
 * the getters just return the last stored value. The static inflate and bind methods produce
 * instances through ViewDataBinding, using DataBindingUtil's default component unless one is
 * passed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel;
import com.dornerel.mcommerce.android.R;

/**
 * Each final view field is assigned once in the constructor and stays non-null for the life of the
 * binding.
 */
public abstract class RewardScorecardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView RewardRedeemTitle;

  @NonNull
  public final ConstraintLayout clRewardScorecard;

  @NonNull
  public final AppCompatImageView ivRewardScorecardArrow;

  @NonNull
  public final AppCompatImageView ivRewardScorecardCoin;

  @NonNull
  public final ProgressBar pbRewardScorecard;

  @NonNull
  public final Space rewardBottomSpace;

  @NonNull
  public final AppCompatTextView tvRewardPoints;

  @NonNull
  public final AppCompatTextView tvRewardPointsNew;

  @NonNull
  public final AppCompatTextView tvRewardScorecardTitle;

  @NonNull
  public final AppCompatTextView tvRewardsExpireMsg;

  /**
   * Read back by getListener; only a subclass setter writes it.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected Integer mPosition;

  /**
   * The summary model the scorecard views are drawn from, null until set.
   */
  @Bindable
  protected RewardSummaryUiModel mScorecard;

  protected RewardScorecardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView RewardRedeemTitle, ConstraintLayout clRewardScorecard,
      AppCompatImageView ivRewardScorecardArrow, AppCompatImageView ivRewardScorecardCoin,
      ProgressBar pbRewardScorecard, Space rewardBottomSpace, AppCompatTextView tvRewardPoints,
      AppCompatTextView tvRewardPointsNew, AppCompatTextView tvRewardScorecardTitle,
      AppCompatTextView tvRewardsExpireMsg) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for watched
    // values.
    super(_bindingComponent, _root, _localFieldCount);
    this.RewardRedeemTitle = RewardRedeemTitle;
    this.clRewardScorecard = clRewardScorecard;
    this.ivRewardScorecardArrow = ivRewardScorecardArrow;
    this.ivRewardScorecardCoin = ivRewardScorecardCoin;
    this.pbRewardScorecard = pbRewardScorecard;
    this.rewardBottomSpace = rewardBottomSpace;
    this.tvRewardPoints = tvRewardPoints;
    this.tvRewardPointsNew = tvRewardPointsNew;
    this.tvRewardScorecardTitle = tvRewardScorecardTitle;
    this.tvRewardsExpireMsg = tvRewardsExpireMsg;
  }

  /**
   * A subclass stores the listener and schedules a rebind; the getter below only returns the
   * stored field.
   */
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

  public abstract void setScorecard(@Nullable RewardSummaryUiModel scorecard);

  @Nullable
  public RewardSummaryUiModel getScorecard() {
    return mScorecard;
  }

  @NonNull
  public static RewardScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return (RewardScorecardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.reward_scorecard, root, attachToRoot, component);
  }

  @NonNull
  public static RewardScorecardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RewardScorecardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.reward_scorecard, null, false, component);
  }

  @NonNull
  public static RewardScorecardBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated reward_scorecard layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardScorecardBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to this class.
    return (RewardScorecardBinding)bind(component, view, R.layout.reward_scorecard);
  }
}
