/*
 * Abstract binding for the perks-coupons section: it exposes the section's container, the perks
 * RecyclerView and its title, and declares three bindable variables (position, view model and
 * listener) whose setters a concrete subclass implements. The static inflate and bind factories
 * pass R.layout.layout_fp_subscribed_user_perks_coupons to ViewDataBinding and cast the result to
 * this type.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.viewmodel.FPViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * The view fields are final and fixed by the constructor; callers change what the section shows
 * through the setters.
 */
public abstract class LayoutFpSubscribedUserPerksCouponsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutFPSubscribedPerksCoupons;

  @NonNull
  public final RecyclerView rvFreshPassSubscribedPerksCoupons;

  @NonNull
  public final AppCompatTextView tvFreshPassSubscribedPerksCouponsTitle;

  /**
   * Boxed, so an unset position is null; getPosition returns it unchanged.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected FPViewModel mViewModel;

  /**
   * Click handler stored for the layout; null until setListener runs.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Receives the three views already located by the subclass. _localFieldCount tells the
   * superclass how many observed fields to track.
   */
  protected LayoutFpSubscribedUserPerksCouponsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutFPSubscribedPerksCoupons,
      RecyclerView rvFreshPassSubscribedPerksCoupons,
      AppCompatTextView tvFreshPassSubscribedPerksCouponsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFPSubscribedPerksCoupons = layoutFPSubscribedPerksCoupons;
    this.rvFreshPassSubscribedPerksCoupons = rvFreshPassSubscribedPerksCoupons;
    this.tvFreshPassSubscribedPerksCouponsTitle = tvFreshPassSubscribedPerksCouponsTitle;
  }

  /**
   * Abstract, so the subclass decides whether a new value marks bindings dirty.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable FPViewModel viewModel);

  @Nullable
  public FPViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Passes the default binding component; attachToRoot controls whether the inflated tree is added
   * to root.
   */
  @NonNull
  public static LayoutFpSubscribedUserPerksCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpSubscribedUserPerksCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutFpSubscribedUserPerksCouponsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_fp_subscribed_user_perks_coupons, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpSubscribedUserPerksCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the inflated root is returned unattached and its layout parameters are left
   * for the caller to set.
   */
  @NonNull
  @Deprecated
  public static LayoutFpSubscribedUserPerksCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutFpSubscribedUserPerksCouponsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_fp_subscribed_user_perks_coupons, null, false, component);
  }

  public static LayoutFpSubscribedUserPerksCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from the perks coupons layout, and casts the returned binding to this
   * type.
   */
  @Deprecated
  public static LayoutFpSubscribedUserPerksCouponsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutFpSubscribedUserPerksCouponsBinding) bind(component, view,
        R.layout.layout_fp_subscribed_user_perks_coupons);
  }
}
