/*
 * Holds typed references to the thirteen views of the cash_rewards_toggle_on layout resource, such
 * as a settings switch, a progress bar and several reward text views, plus three bindable
 * variables: a CashRewardsToggleOnUiModel, an OnClick listener and a position. Instances come from
 * the inflate overloads, which build a new tree, or from bind, which wraps a tree already inflated
 * from that layout. The setters are abstract, so storing values and refreshing views is done by a
 * concrete subclass; each getter returns the field as last stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.reward.uimodel.CashRewardsToggleOnUiModel;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dornerel.mcommerce.android.R;

/**
 * Abstract, so callers use the static factories, which return the concrete binding the library
 * registers for this layout.
 */
public abstract class CashRewardsToggleOnBinding extends ViewDataBinding {
  /**
   * View fields are final and non-null, fixed to the tree handed to the constructor.
   */
  @NonNull
  public final Barrier brSubtitle;

  @NonNull
  public final SwitchMaterial btnSettingSwitch;

  @NonNull
  public final ConstraintLayout lytCashRewards;

  @NonNull
  public final ProgressBar pbRwdScorecard;

  @NonNull
  public final View separator;

  @NonNull
  public final CardView settingItemCardView;

  @NonNull
  public final AppCompatTextView tvNoRwdsSubtitle;

  @NonNull
  public final AppCompatTextView tvRwdPoints;

  @NonNull
  public final AppCompatTextView tvRwdsDisclaimer;

  @NonNull
  public final AppCompatTextView tvRwdsExpire;

  @NonNull
  public final AppCompatTextView tvRwdsProgress;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitleCongrats;

  /**
   * Null until setModel runs, so binding expressions that read the model must handle its absence.
   */
  @Bindable
  protected CashRewardsToggleOnUiModel mModel;

  @Bindable
  protected OnClick mListener;

  /**
   * A boxed Integer rather than an int, so an unset position reads as null instead of 0.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Stores views in a fixed order; seven parameters are AppCompatTextView, so a swapped order
   * would compile but tie fields to the wrong views.
   */
  protected CashRewardsToggleOnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier brSubtitle, SwitchMaterial btnSettingSwitch, ConstraintLayout lytCashRewards,
      ProgressBar pbRwdScorecard, View separator, CardView settingItemCardView,
      AppCompatTextView tvNoRwdsSubtitle, AppCompatTextView tvRwdPoints,
      AppCompatTextView tvRwdsDisclaimer, AppCompatTextView tvRwdsExpire,
      AppCompatTextView tvRwdsProgress, AppCompatTextView tvSubtitle, AppCompatTextView tvTitleCongrats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brSubtitle = brSubtitle;
    this.btnSettingSwitch = btnSettingSwitch;
    this.lytCashRewards = lytCashRewards;
    this.pbRwdScorecard = pbRwdScorecard;
    this.separator = separator;
    this.settingItemCardView = settingItemCardView;
    this.tvNoRwdsSubtitle = tvNoRwdsSubtitle;
    this.tvRwdPoints = tvRwdPoints;
    this.tvRwdsDisclaimer = tvRwdsDisclaimer;
    this.tvRwdsExpire = tvRwdsExpire;
    this.tvRwdsProgress = tvRwdsProgress;
    this.tvSubtitle = tvSubtitle;
    this.tvTitleCongrats = tvTitleCongrats;
  }

  /**
   * The subclass implements storage and view refresh; getModel returns null until this has been
   * called.
   */
  public abstract void setModel(@Nullable CashRewardsToggleOnUiModel model);

  @Nullable
  public CashRewardsToggleOnUiModel getModel() {
    return mModel;
  }

  /**
   * Stored for the layout's expressions; getListener returns whichever OnClick was set last, or
   * null.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Accepts null, which leaves the position unset.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Uses the default binding component and delegates to the four-argument overload below.
   */
  @NonNull
  public static CashRewardsToggleOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashRewardsToggleOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource into root, attaching it only when attachToRoot is true, and
    // returns the binding cast to this type.
    return ViewDataBinding.<CashRewardsToggleOnBinding>inflateInternal(inflater, R.layout.cash_rewards_toggle_on, root, attachToRoot, component);
  }

  /**
   * The resulting tree is detached, because the overload it reaches passes no parent and false.
   */
  @NonNull
  public static CashRewardsToggleOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashRewardsToggleOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CashRewardsToggleOnBinding>inflateInternal(inflater, R.layout.cash_rewards_toggle_on, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating; the view should come from this same layout.
   */
  public static CashRewardsToggleOnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashRewardsToggleOnBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call finds the binding by the layout resource id; the result is cast to this
    // type.
    return (CashRewardsToggleOnBinding)bind(component, view, R.layout.cash_rewards_toggle_on);
  }
}
