/*
 * Gives typed access to the reward summary card layout: each view in it is a final field, and the
 * RewardSummaryUiModel bound to it is held in mData. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.viewholder_reward_summary.
 * ViewholderRewardSummaryBindingImpl implements setData and turns the model into view state when
 * bindings run. Callers inflate or bind first, then call setData to fill the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel;
import com.dornerel.mcommerce.android.R;

/**
 * The binding logic lives in ViewholderRewardSummaryBindingImpl, which implements setData and
 * executeBindings; this type only carries the view references and the data accessors.
 */
public abstract class ViewholderRewardSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardRewardSummary;

  @NonNull
  public final ConstraintLayout clRewardTextLayout;

  @NonNull
  public final ConstraintLayout clRewardsUnavailable;

  @NonNull
  public final View dividerAvailableBalance;

  @NonNull
  public final AppCompatImageView ivAlertIcon;

  @NonNull
  public final AppCompatImageView ivCoinImg;

  @NonNull
  public final ConstraintLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout llRewardPoints;

  @NonNull
  public final ProgressBar pbRewardPointProgress;

  @NonNull
  public final AppCompatTextView tvBalanceAvailable;

  @NonNull
  public final AppCompatTextView tvBalanceExpiring;

  @NonNull
  public final AppCompatTextView tvRewardHelpText;

  @NonNull
  public final AppCompatTextView tvRewardLastUpdated;

  @NonNull
  public final AppCompatTextView tvRewardPointsHelpText;

  @NonNull
  public final AppCompatTextView tvRewardPointsText;

  @NonNull
  public final AppCompatTextView tvRewardsUnavailable;

  @NonNull
  public final AppCompatTextView tvTitleRewardBalance;

  @NonNull
  public final AppCompatTextView tvTitleRewardExpiring;

  /**
   * Last model passed to setData and read by executeBindings; while it is null the views get zero
   * numbers and null text.
   */
  @Bindable
  protected RewardSummaryUiModel mData;

  /**
   * Stores views that the subclass has already located in the inflated layout; _localFieldCount is
   * passed straight through to ViewDataBinding.
   */
  protected ViewholderRewardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardRewardSummary, ConstraintLayout clRewardTextLayout,
      ConstraintLayout clRewardsUnavailable, View dividerAvailableBalance,
      AppCompatImageView ivAlertIcon, AppCompatImageView ivCoinImg,
      ConstraintLayout layoutAvailableBalance, LinearLayout llRewardPoints,
      ProgressBar pbRewardPointProgress, AppCompatTextView tvBalanceAvailable,
      AppCompatTextView tvBalanceExpiring, AppCompatTextView tvRewardHelpText,
      AppCompatTextView tvRewardLastUpdated, AppCompatTextView tvRewardPointsHelpText,
      AppCompatTextView tvRewardPointsText, AppCompatTextView tvRewardsUnavailable,
      AppCompatTextView tvTitleRewardBalance, AppCompatTextView tvTitleRewardExpiring) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRewardSummary = cardRewardSummary;
    this.clRewardTextLayout = clRewardTextLayout;
    this.clRewardsUnavailable = clRewardsUnavailable;
    this.dividerAvailableBalance = dividerAvailableBalance;
    this.ivAlertIcon = ivAlertIcon;
    this.ivCoinImg = ivCoinImg;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.llRewardPoints = llRewardPoints;
    this.pbRewardPointProgress = pbRewardPointProgress;
    this.tvBalanceAvailable = tvBalanceAvailable;
    this.tvBalanceExpiring = tvBalanceExpiring;
    this.tvRewardHelpText = tvRewardHelpText;
    this.tvRewardLastUpdated = tvRewardLastUpdated;
    this.tvRewardPointsHelpText = tvRewardPointsHelpText;
    this.tvRewardPointsText = tvRewardPointsText;
    this.tvRewardsUnavailable = tvRewardsUnavailable;
    this.tvTitleRewardBalance = tvTitleRewardBalance;
    this.tvTitleRewardExpiring = tvTitleRewardExpiring;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind, so the views are not
   * updated inside this call.
   */
  public abstract void setData(@Nullable RewardSummaryUiModel data);

  @Nullable
  public RewardSummaryUiModel getData() {
    // Returns the stored model even if the bindings for it have not run yet.
    return mData;
  }

  @NonNull
  public static ViewholderRewardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned tree is not added
    // to it.
    return ViewDataBinding.<ViewholderRewardSummaryBinding>inflateInternal(inflater, R.layout.viewholder_reward_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderRewardSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<ViewholderRewardSummaryBinding>inflateInternal(inflater, R.layout.viewholder_reward_summary, null, false, component);
  }

  @NonNull
  public static ViewholderRewardSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderRewardSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an inflated R.layout.viewholder_reward_summary.
    return (ViewholderRewardSummaryBinding)bind(component, view, R.layout.viewholder_reward_summary);
  }
}
