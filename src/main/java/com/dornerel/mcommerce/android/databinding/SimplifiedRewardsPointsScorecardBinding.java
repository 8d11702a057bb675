/*
 * Holds the views and bound variables of the simplified_rewards_points_scorecard layout: a
 * scorecard container, a logo, a failed-to-load message, title and subtitle texts, and a
 * UmaHorizontalProgressBar. Five bindable variables are exposed through getters: the click
 * listener, an item position, the toggle-off and summary UI models, and the MemberViewModel. Their
 * setters are abstract, so a subclass decides how each value reaches the views. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's id and each bind overload in
 * ViewDataBinding.bind, with DataBindingUtil.getDefaultComponent() supplied when no component is
 * passed.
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
import com.gg.uma.feature.member.viewmodel.MemberViewModel;
import com.gg.uma.feature.reward.uimodel.RewardPointsToggleOffUiModel;
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel;
import com.dornerel.coreui.customviews.horizontalProgressBarGraph.UmaHorizontalProgressBar;
import com.dornerel.mcommerce.android.R;

public abstract class SimplifiedRewardsPointsScorecardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRewardScorecard;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvFailedToLoad;

  @NonNull
  public final AppCompatTextView tvRewardsPointsFPSubtitleMsg;

  @NonNull
  public final AppCompatTextView tvRewardsPointsSubtitleMSG;

  @NonNull
  public final AppCompatTextView tvRewardsPointsTitleMSG;

  @NonNull
  public final UmaHorizontalProgressBar umaProgressBar;

  @Bindable
  protected OnClick mListener;

  /**
   * Boxed Integer, so it can be null; unboxing the result of getPosition into an int without a
   * null check throws NullPointerException.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected RewardPointsToggleOffUiModel mRewardPointsToggleOffUiModel;

  @Bindable
  protected RewardSummaryUiModel mScorecard;

  @Bindable
  protected MemberViewModel mViewmodel;

  protected SimplifiedRewardsPointsScorecardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRewardScorecard, AppCompatImageView ivLogo,
      AppCompatTextView tvFailedToLoad, AppCompatTextView tvRewardsPointsFPSubtitleMsg,
      AppCompatTextView tvRewardsPointsSubtitleMSG, AppCompatTextView tvRewardsPointsTitleMSG,
      UmaHorizontalProgressBar umaProgressBar) {
    // The super call has to run first, and the seven final view fields can only be assigned here.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRewardScorecard = clRewardScorecard;
    this.ivLogo = ivLogo;
    this.tvFailedToLoad = tvFailedToLoad;
    this.tvRewardsPointsFPSubtitleMsg = tvRewardsPointsFPSubtitleMsg;
    this.tvRewardsPointsSubtitleMSG = tvRewardsPointsSubtitleMSG;
    this.tvRewardsPointsTitleMSG = tvRewardsPointsTitleMSG;
    this.umaProgressBar = umaProgressBar;
  }

  /**
   * Each of the five abstract setters accepts null, and none of them is implemented in this class.
   */
  public abstract void setListener(@Nullable OnClick listener);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setRewardPointsToggleOffUiModel(
      @Nullable RewardPointsToggleOffUiModel rewardPointsToggleOffUiModel);

  public abstract void setScorecard(@Nullable RewardSummaryUiModel scorecard);

  public abstract void setViewmodel(@Nullable MemberViewModel viewmodel);

  /**
   * Returns the stored listener, which is null until a subclass stores one.
   */
  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public RewardPointsToggleOffUiModel getRewardPointsToggleOffUiModel() {
    return mRewardPointsToggleOffUiModel;
  }

  @Nullable
  public RewardSummaryUiModel getScorecard() {
    return mScorecard;
  }

  @Nullable
  public MemberViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component; with attachToRoot false, a non-null root only supplies layout
   * parameters and the caller adds the view.
   */
  @NonNull
  public static SimplifiedRewardsPointsScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimplifiedRewardsPointsScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.simplified_rewards_points_scorecard, root, attachToRoot, component);
  }

  @NonNull
  public static SimplifiedRewardsPointsScorecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimplifiedRewardsPointsScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.simplified_rewards_points_scorecard, null, false, component);
  }

  /**
   * Binds to a view already inflated from simplified_rewards_points_scorecard instead of creating
   * one.
   */
  public static SimplifiedRewardsPointsScorecardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimplifiedRewardsPointsScorecardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding returned for this layout id to this class.
    return (SimplifiedRewardsPointsScorecardBinding)bind(component, view, R.layout.simplified_rewards_points_scorecard);
  }
}
