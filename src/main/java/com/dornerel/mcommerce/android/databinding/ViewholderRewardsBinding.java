/*
 * Provides typed access to the rewards row layout. It exposes the arrow icon, gift box icon, inner
 * row and rewards text as fields, plus bindable slots for an item click listener and the rewards
 * data. Instances come from the inflate overloads or from bind on an existing view. The setters
 * are abstract, and the getters return whatever the last setter stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderRewardsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivRewardsArrow;

  @NonNull
  public final AppCompatImageView ivRewardsGiftbox;

  @NonNull
  public final LinearLayout llRewardRoot;

  @NonNull
  public final AppCompatTextView tvRewards;

  /**
   * Null until setItemClickListener runs; getItemClickListener returns it unchanged.
   */
  @Bindable
  protected OnClick mItemClickListener;

  @Bindable
  protected RewardsUiData mRewardsUiData;

  /**
   * Only stores the views a subclass supplies; no view is created or looked up here.
   */
  protected ViewholderRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivRewardsArrow, AppCompatImageView ivRewardsGiftbox,
      LinearLayout llRewardRoot, AppCompatTextView tvRewards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRewardsArrow = ivRewardsArrow;
    this.ivRewardsGiftbox = ivRewardsGiftbox;
    this.llRewardRoot = llRewardRoot;
    this.tvRewards = tvRewards;
  }

  public abstract void setItemClickListener(@Nullable OnClick ItemClickListener);

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setRewardsUiData(@Nullable RewardsUiData RewardsUiData);

  @Nullable
  public RewardsUiData getRewardsUiData() {
    return mRewardsUiData;
  }

  @NonNull
  public static ViewholderRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the rewards row layout, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ViewholderRewardsBinding>inflateInternal(inflater, R.layout.viewholder_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns the view unattached, leaving the caller to place it.
    return ViewDataBinding.<ViewholderRewardsBinding>inflateInternal(inflater, R.layout.viewholder_rewards, null, false, component);
  }

  public static ViewholderRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the rewards row layout id, so the view is expected to be that
    // layout's root.
    return (ViewholderRewardsBinding)bind(component, view, R.layout.viewholder_rewards);
  }
}
