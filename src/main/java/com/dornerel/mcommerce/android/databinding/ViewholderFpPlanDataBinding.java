/*
 * Defines the binding contract for the viewholder_fp_plan_data layout. It exposes five TextViews
 * as final fields. It holds a FPPlanDataUiModel, a position and an OnClick listener as nullable
 * bindable state, with the setters left to a subclass. The static inflate and bind factories
 * resolve through R.layout.viewholder_fp_plan_data and the default DataBindingComponent unless a
 * component is passed in.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.FPPlanDataUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderFpPlanDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvChangePlan;

  @NonNull
  public final TextView tvPlancost;

  @NonNull
  public final TextView tvPlandate;

  @NonNull
  public final TextView tvPlantax;

  @NonNull
  public final TextView tvPlantype;

  /**
   * The view references arrive already resolved from the layout and stay fixed for the binding's
   * lifetime; the caller decides which layout view fills each slot.
   */
  protected ViewholderFpPlanDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvChangePlan, TextView tvPlancost, TextView tvPlandate, TextView tvPlantax,
      TextView tvPlantype) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChangePlan = tvChangePlan;
    this.tvPlancost = tvPlancost;
    this.tvPlandate = tvPlandate;
    this.tvPlantax = tvPlantax;
    this.tvPlantype = tvPlantype;
  }

  @Nullable
  @Bindable
  protected FPPlanDataUiModel mModel;

  /**
   * Boxed so it can be null; the implementation passes it unchanged to the listener and never
   * shows it in a view.
   */
  @Nullable
  @Bindable
  protected Integer mPosition;

  @Nullable
  @Bindable
  protected OnClick mListener;

  public abstract void setModel(@Nullable FPPlanDataUiModel Model);

  public abstract void setPosition(@Nullable Integer Position);

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public FPPlanDataUiModel getModel() {
    return mModel;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderFpPlanDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params, and attachToRoot decides whether the inflated view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpPlanDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload: an explicit component replaces the default one.
    return ViewDataBinding.<ViewholderFpPlanDataBinding>inflateInternal(inflater, R.layout.viewholder_fp_plan_data, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderFpPlanDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpPlanDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root view gets no container layout params and is never attached.
    return ViewDataBinding.<ViewholderFpPlanDataBinding>inflateInternal(inflater, R.layout.viewholder_fp_plan_data, null, false, component);
  }

  @NonNull
  public static ViewholderFpPlanDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpPlanDataBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated viewholder_fp_plan_data layout; the cast relies on the
    // library mapping that layout to this type.
    return (ViewholderFpPlanDataBinding)bind(component, view, R.layout.viewholder_fp_plan_data);
  }
}
