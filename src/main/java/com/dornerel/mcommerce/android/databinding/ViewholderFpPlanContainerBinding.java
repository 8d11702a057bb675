/*
 * Defines the binding contract for the viewholder_fp_plan_container layout. It holds a nullable
 * FpBasePlanUiModel and an OnClick listener as bindable state and leaves their setters to a
 * subclass. Its static factories either inflate the layout or attach to a root that is already
 * inflated. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.viewholder_fp_plan_container, so the object returned is whichever binding class the
 * data binding library maps to that layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.FpBasePlanUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderFpPlanContainerBinding extends ViewDataBinding {
  protected ViewholderFpPlanContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Protected so a subclass setter can write it; getModel only returns what was stored, which may
   * be null.
   */
  @Nullable
  @Bindable
  protected FpBasePlanUiModel mModel;

  @Nullable
  @Bindable
  protected OnClick mListener;

  public abstract void setModel(@Nullable FpBasePlanUiModel Model);

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public FpBasePlanUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderFpPlanContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. root supplies the layout params, and attachToRoot
    // decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpPlanContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload: an explicit component replaces the default one.
    return ViewDataBinding.<ViewholderFpPlanContainerBinding>inflateInternal(inflater, R.layout.viewholder_fp_plan_container, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderFpPlanContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container and is
    // never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpPlanContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderFpPlanContainerBinding>inflateInternal(inflater, R.layout.viewholder_fp_plan_container, null, false, component);
  }

  @NonNull
  public static ViewholderFpPlanContainerBinding bind(@NonNull View view) {
    // view must be the root of an inflated viewholder_fp_plan_container layout; the cast assumes
    // the library returns this binding type for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpPlanContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderFpPlanContainerBinding)bind(component, view, R.layout.viewholder_fp_plan_container);
  }
}
