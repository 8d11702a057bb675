/*
 * Declares the binding type for the reward_points_toggle_on layout. It exposes nine views as
 * public final fields: a SwitchMaterial, a ConstraintLayout, a separator View, a CardView and five
 * AppCompatTextViews. It also holds four bindable inputs: an OnClick listener, a
 * RewardPointsToggleOnUiModel, an Integer position and a MemberViewModel. The constructor only
 * stores the views it is given. The abstract setters leave dirty tracking and rebinding to a
 * subclass, and the getters return the protected fields. Every inflate and bind overload resolves
 * through ViewDataBinding with this layout id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.viewmodel.MemberViewModel;
import com.gg.uma.feature.reward.uimodel.RewardPointsToggleOnUiModel;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dornerel.mcommerce.android.R;

public abstract class RewardPointsToggleOnBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial btnSettingSwitch;

  @NonNull
  public final ConstraintLayout lytCashRewards;

  @NonNull
  public final View separator;

  @NonNull
  public final CardView settingItemCardView;

  @NonNull
  public final AppCompatTextView tvRwdPointsTitle;

  @NonNull
  public final AppCompatTextView tvRwdsDisclaimer;

  @NonNull
  public final AppCompatTextView tvRwdsExpire;

  @NonNull
  public final AppCompatTextView tvRwdsFp;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  /**
   * The four bindable fields are protected so that subclass setters can assign them directly. Each
   * getter returns its field as stored.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected RewardPointsToggleOnUiModel mModel;

  /**
   * Integer rather than int, so the position can be null until it is set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected MemberViewModel mViewmodel;

  /**
   * Each view is stored exactly as passed. The argument order must match the order in which a
   * subclass unpacks its bindings array, or views would land in the wrong fields.
   */
  protected RewardPointsToggleOnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial btnSettingSwitch, ConstraintLayout lytCashRewards, View separator,
      CardView settingItemCardView, AppCompatTextView tvRwdPointsTitle,
      AppCompatTextView tvRwdsDisclaimer, AppCompatTextView tvRwdsExpire,
      AppCompatTextView tvRwdsFp, AppCompatTextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSettingSwitch = btnSettingSwitch;
    this.lytCashRewards = lytCashRewards;
    this.separator = separator;
    this.settingItemCardView = settingItemCardView;
    this.tvRwdPointsTitle = tvRwdPointsTitle;
    this.tvRwdsDisclaimer = tvRwdsDisclaimer;
    this.tvRwdsExpire = tvRwdsExpire;
    this.tvRwdsFp = tvRwdsFp;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Abstract because the subclass decides which dirty bit a new listener sets and when the rebind
   * is requested. The same holds for the other three setters.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable RewardPointsToggleOnUiModel model);

  @Nullable
  public RewardPointsToggleOnUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewmodel(@Nullable MemberViewModel viewmodel);

  @Nullable
  public MemberViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static RewardPointsToggleOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardPointsToggleOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates reward_points_toggle_on, attaches it to root only when attachToRoot
    // is true, and returns the binding typed to this class.
    return ViewDataBinding.<RewardPointsToggleOnBinding>inflateInternal(inflater, R.layout.reward_points_toggle_on, root, attachToRoot, component);
  }

  @NonNull
  public static RewardPointsToggleOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: adds the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardPointsToggleOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached, and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<RewardPointsToggleOnBinding>inflateInternal(inflater, R.layout.reward_points_toggle_on, null, false, component);
  }

  public static RewardPointsToggleOnBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component, instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardPointsToggleOnBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id and component go to ViewDataBinding.bind, and the result is cast to this type.
    return (RewardPointsToggleOnBinding)bind(component, view, R.layout.reward_points_toggle_on);
  }
}
