/*
 * Declares the typed binding for the fragment_see_all_reward layout. Its title bar, tab bar, back
 * and chevron icons, texts and recycler view are public final fields. An OnClick listener and a
 * SeeAllRewardsViewModel are its bindable variables: getters read them, and a subclass fills in
 * the abstract setters. Every static inflate and bind overload resolves to the base class with
 * this layout id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.reward.viewmodel.SeeAllRewardsViewModel;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentSeeAllRewardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final AppCompatTextView clipHeading;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView rewardSubTitle;

  @NonNull
  public final RelativeLayout rewardTitleBar;

  @NonNull
  public final TabLayout rewardsTabBar;

  @NonNull
  public final RelativeLayout rewardsTabBarContainer;

  @NonNull
  public final RecyclerView rvSeeAllRewards;

  /**
   * Holds the last value stored by the subclass's setListener. getListener returns it unchanged,
   * and it may be null.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Holds the view model last stored by setViewmodel, returned as is by getViewmodel, and it may
   * be null.
   */
  @Bindable
  protected SeeAllRewardsViewModel mViewmodel;

  /**
   * Each view is assigned exactly once. A subclass must pass the mapped views in this parameter
   * order, or fields end up holding the wrong views or fail their types.
   */
  protected FragmentSeeAllRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView chevron, AppCompatTextView clipHeading, AppCompatImageView ivBack,
      AppCompatTextView rewardSubTitle, RelativeLayout rewardTitleBar, TabLayout rewardsTabBar,
      RelativeLayout rewardsTabBarContainer, RecyclerView rvSeeAllRewards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevron = chevron;
    this.clipHeading = clipHeading;
    this.ivBack = ivBack;
    this.rewardSubTitle = rewardSubTitle;
    this.rewardTitleBar = rewardTitleBar;
    this.rewardsTabBar = rewardsTabBar;
    this.rewardsTabBarContainer = rewardsTabBarContainer;
    this.rvSeeAllRewards = rvSeeAllRewards;
  }

  /**
   * Delegates to the four-argument form with the default binding component.
   */
  @NonNull
  public static FragmentSeeAllRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit component; the non-deprecated forms pass the default component
   * into it.
   */
  @NonNull
  @Deprecated
  public static FragmentSeeAllRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeeAllRewardBinding>inflateInternal(inflater, R.layout.fragment_see_all_reward, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeeAllRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the root view themselves.
   */
  @NonNull
  @Deprecated
  public static FragmentSeeAllRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSeeAllRewardBinding>inflateInternal(inflater, R.layout.fragment_see_all_reward, null, false, component);
  }

  public static FragmentSeeAllRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view was inflated from this layout.
   */
  @Deprecated
  public static FragmentSeeAllRewardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSeeAllRewardBinding)bind(component, view, R.layout.fragment_see_all_reward);
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Left abstract, so the concrete binding decides how the value is stored and when the views are
   * rebound.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public SeeAllRewardsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Left abstract, like setListener; getViewmodel returns the field that the implementation
   * stores.
   */
  public abstract void setViewmodel(@Nullable SeeAllRewardsViewModel viewmodel);
}
