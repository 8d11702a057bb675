/*
 * Declares the views and the bindable FPBaseViewModel for the snap gov plan renewal layout, plus
 * static factories that inflate or bind that layout. LayoutFpSnapGovPlanRenewalBindingImpl
 * supplies setViewmodel and the rebinding logic. The inflate and bind overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts,
 * which do the work.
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

import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutFpSnapGovPlanRenewalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final AppCompatTextView fpSnapGovRenewTxt;

  @NonNull
  public final AppCompatImageView ivMonthlyCreditIcon;

  /**
   * Written by the subclass's setViewmodel and read back by getViewmodel.
   */
  @Bindable
  protected FPBaseViewModel mViewmodel;

  protected LayoutFpSnapGovPlanRenewalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLayout, AppCompatTextView fpSnapGovRenewTxt,
      AppCompatImageView ivMonthlyCreditIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.fpSnapGovRenewTxt = fpSnapGovRenewTxt;
    this.ivMonthlyCreditIcon = ivMonthlyCreditIcon;
  }

  /**
   * LayoutFpSnapGovPlanRenewalBindingImpl implements this; it also observes the new value and
   * schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable FPBaseViewModel viewmodel);

  @Nullable
  public FPBaseViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutFpSnapGovPlanRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpSnapGovPlanRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_fp_snap_gov_plan_renewal under root and attaches
    // the result only when attachToRoot is true.
    return ViewDataBinding.<LayoutFpSnapGovPlanRenewalBinding>inflateInternal(inflater, R.layout.layout_fp_snap_gov_plan_renewal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpSnapGovPlanRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpSnapGovPlanRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutFpSnapGovPlanRenewalBinding>inflateInternal(inflater, R.layout.layout_fp_snap_gov_plan_renewal, null, false, component);
  }

  @NonNull
  public static LayoutFpSnapGovPlanRenewalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpSnapGovPlanRenewalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of this layout; the cast returns the binding object kept for it.
    return (LayoutFpSnapGovPlanRenewalBinding)bind(component, view, R.layout.layout_fp_snap_gov_plan_renewal);
  }
}
