/*
 * Declares the views and the three bindable variables (listener, position, scorecard) of the
 * simplified v2 rewards scorecard layout, with static factories that inflate or bind that layout.
 * A subclass receives the already-located views through the constructor and implements the three
 * setters. The getters here just return the stored values, any of which may be null before it is
 * set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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

public abstract class RewardsSimplifiedV2ScorecardBinding extends ViewDataBinding {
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
  public final AppCompatTextView tvRewardPoints;

  @NonNull
  public final AppCompatTextView tvRewardScorecardTitle;

  @NonNull
  public final AppCompatTextView tvRewardsDontExpireWithFp;

  @NonNull
  public final AppCompatTextView tvRewardsExpireMsg;

  /**
   * Protected so that the subclass's setters can write it; it is nullable and has no default.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Boxed Integer, so it stays null until a position is set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected RewardSummaryUiModel mScorecard;

  /**
   * The views arrive already cast and in a fixed order, and are only stored; _localFieldCount
   * tells the base class how many observable fields it tracks.
   */
  protected RewardsSimplifiedV2ScorecardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView RewardRedeemTitle, ConstraintLayout clRewardScorecard,
      AppCompatImageView ivRewardScorecardArrow, AppCompatImageView ivRewardScorecardCoin,
      ProgressBar pbRewardScorecard, AppCompatTextView tvRewardPoints,
      AppCompatTextView tvRewardScorecardTitle, AppCompatTextView tvRewardsDontExpireWithFp,
      AppCompatTextView tvRewardsExpireMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RewardRedeemTitle = RewardRedeemTitle;
    this.clRewardScorecard = clRewardScorecard;
    this.ivRewardScorecardArrow = ivRewardScorecardArrow;
    this.ivRewardScorecardCoin = ivRewardScorecardCoin;
    this.pbRewardScorecard = pbRewardScorecard;
    this.tvRewardPoints = tvRewardPoints;
    this.tvRewardScorecardTitle = tvRewardScorecardTitle;
    this.tvRewardsDontExpireWithFp = tvRewardsDontExpireWithFp;
    this.tvRewardsExpireMsg = tvRewardsExpireMsg;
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

  public abstract void setScorecard(@Nullable RewardSummaryUiModel scorecard);

  @Nullable
  public RewardSummaryUiModel getScorecard() {
    return mScorecard;
  }

  /**
   * Inflates with the default DataBindingComponent; attachToRoot works as in LayoutInflater.
   */
  @NonNull
  public static RewardsSimplifiedV2ScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardsSimplifiedV2ScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.rewards_simplified_v2_scorecard and returns its binding
    // cast to this type.
    return ViewDataBinding.<RewardsSimplifiedV2ScorecardBinding>inflateInternal(inflater, R.layout.rewards_simplified_v2_scorecard, root, attachToRoot, component);
  }

  @NonNull
  public static RewardsSimplifiedV2ScorecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardsSimplifiedV2ScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: null parent and attachToRoot false.
    return ViewDataBinding.<RewardsSimplifiedV2ScorecardBinding>inflateInternal(inflater, R.layout.rewards_simplified_v2_scorecard, null, false, component);
  }

  /**
   * Binds a view already inflated from R.layout.rewards_simplified_v2_scorecard, using the default
   * component.
   */
  public static RewardsSimplifiedV2ScorecardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardsSimplifiedV2ScorecardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RewardsSimplifiedV2ScorecardBinding)bind(component, view, R.layout.rewards_simplified_v2_scorecard);
  }
}
