/*
 * Declares the binding for the layout_edit_fp_plan layout: six views exposed as final fields, plus
 * the CheckoutViewModel variable its expressions read. The fields are assigned once, in the
 * constructor, from views the caller has already located and cast. Instances come from inflate or
 * bind, which pass this layout id to the ViewDataBinding base; the view model is then supplied
 * through the abstract setViewModel.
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

import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutEditFpPlanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView fpLogo;

  @NonNull
  public final ConstraintLayout fpPlanChangeLayout;

  @NonNull
  public final AppCompatTextView tvEditPlan;

  @NonNull
  public final AppCompatTextView tvPlanHeading;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewTop;

  /**
   * Holds the current view model. It stays null until assigned, and getViewModel returns it as is.
   */
  @Bindable
  protected CheckoutViewModel mViewModel;

  /**
   * _localFieldCount tells the base how many observable slots to track. The argument order must
   * match the field order, because viewLeft and viewTop share a type and a swap would still
   * compile.
   */
  protected LayoutEditFpPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView fpLogo, ConstraintLayout fpPlanChangeLayout, AppCompatTextView tvEditPlan,
      AppCompatTextView tvPlanHeading, View viewLeft, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fpLogo = fpLogo;
    this.fpPlanChangeLayout = fpPlanChangeLayout;
    this.tvEditPlan = tvEditPlan;
    this.tvPlanHeading = tvPlanHeading;
    this.viewLeft = viewLeft;
    this.viewTop = viewTop;
  }

  public static LayoutEditFpPlanBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater, int,
   * ViewGroup, boolean, Object)} for this method.
   */
  @Deprecated
  public static LayoutEditFpPlanBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Same attachToRoot rule as LayoutInflater: true adds the new view to root, and false uses
    // root only for layout parameters.
    return ViewDataBinding.<LayoutEditFpPlanBinding>inflateInternal(inflater, R.layout.layout_edit_fp_plan, root, attachToRoot, bindingComponent);
  }

  public static LayoutEditFpPlanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater, int,
   * ViewGroup, boolean, Object)} for this method.
   */
  @Deprecated
  public static LayoutEditFpPlanBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates without a parent, so the returned root is detached.
    return ViewDataBinding.<LayoutEditFpPlanBinding>inflateInternal(inflater, R.layout.layout_edit_fp_plan, null, false, bindingComponent);
  }

  public static LayoutEditFpPlanBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link androidx.databinding.DataBindingUtil#bind(Object, View, int)} for this method.
   */
  @Deprecated
  public static LayoutEditFpPlanBinding bind(View view, Object bindingComponent) {
    // Looks up the binding for an already inflated view of this layout.
    return (LayoutEditFpPlanBinding)bind(bindingComponent, view, R.layout.layout_edit_fp_plan);
  }

  @Nullable
  public CheckoutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, so each concrete binding decides how a new model is stored and reapplied.
   * getViewModel reads mViewModel, so an implementation must assign that field.
   */
  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);
}
