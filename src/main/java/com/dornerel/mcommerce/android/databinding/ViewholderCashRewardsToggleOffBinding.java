/*
 * Declares the typed binding for the layout viewholder_cash_rewards_toggle_off. It exposes seven
 * views as final fields and three bindable variables: a position, an OnClick listener and a
 * CashRewardsToggleOffUiModel. Instances come from the static inflate or bind factories, all tied
 * to that one layout resource. Values are pushed through the abstract setters, and a subclass
 * decides how they reach the views. The getters return the last value set and are null before any
 * setter runs.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.reward.uimodel.CashRewardsToggleOffUiModel;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderCashRewardsToggleOffBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial btnSettingSwitch;

  @NonNull
  public final AppCompatImageView ivCashRewards;

  @NonNull
  public final ConstraintLayout lytCashRewards;

  @NonNull
  public final CardView settingItemCardView;

  @NonNull
  public final AppCompatTextView tvLearnMore;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A boxed Integer, so getPosition can return null when no position has been set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected CashRewardsToggleOffUiModel mModel;

  /**
   * Views arrive already resolved by a subclass, in parameter order; _localFieldCount is handed
   * unchanged to the base class.
   */
  protected ViewholderCashRewardsToggleOffBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchMaterial btnSettingSwitch, AppCompatImageView ivCashRewards,
      ConstraintLayout lytCashRewards, CardView settingItemCardView, AppCompatTextView tvLearnMore,
      AppCompatTextView tvSubtitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSettingSwitch = btnSettingSwitch;
    this.ivCashRewards = ivCashRewards;
    this.lytCashRewards = lytCashRewards;
    this.settingItemCardView = settingItemCardView;
    this.tvLearnMore = tvLearnMore;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by a subclass; this class only declares the setter and exposes the stored value.
   */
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

  public abstract void setModel(@Nullable CashRewardsToggleOffUiModel model);

  @Nullable
  public CashRewardsToggleOffUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderCashRewardsToggleOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCashRewardsToggleOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same layout resource, and the type parameter fixes
    // the returned binding type.
    return ViewDataBinding.<ViewholderCashRewardsToggleOffBinding>inflateInternal(inflater, R.layout.viewholder_cash_rewards_toggle_off, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCashRewardsToggleOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCashRewardsToggleOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ViewholderCashRewardsToggleOffBinding>inflateInternal(inflater, R.layout.viewholder_cash_rewards_toggle_off, null, false, component);
  }

  public static ViewholderCashRewardsToggleOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCashRewardsToggleOffBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind having produced a binding for this exact layout id.
    return (ViewholderCashRewardsToggleOffBinding)bind(component, view, R.layout.viewholder_cash_rewards_toggle_off);
  }
}
