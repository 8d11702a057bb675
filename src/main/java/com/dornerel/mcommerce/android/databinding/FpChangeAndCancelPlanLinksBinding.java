/*
 * Gives typed access to the two link texts and the divider of the fp_change_and_cancel_plan_links
 * layout. It also declares four bindable inputs: a click listener, a selected-plan model, a
 * position and a view model. A subclass implements the setters and decides how these inputs reach
 * the views. The static inflate and bind methods create the binding for that layout through
 * ViewDataBinding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.FPReviewSelectedPlanUiModel;
import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FpChangeAndCancelPlanLinksBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelFreshpass;

  @NonNull
  public final AppCompatTextView changePlan;

  @NonNull
  public final View divider;

  /**
   * Each bindable field is written only by the subclass setter. The getter returns the last value
   * set, which is null before any call.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected FPReviewSelectedPlanUiModel mModel;

  /**
   * Boxed Integer, so an unset position reads as null rather than 0.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected FPBaseViewModel mViewmodel;

  /**
   * The subclass passes the views in this order from its bindings array; changing the order here
   * without changing it there would swap the fields.
   */
  protected FpChangeAndCancelPlanLinksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancelFreshpass, AppCompatTextView changePlan,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelFreshpass = cancelFreshpass;
    this.changePlan = changePlan;
    this.divider = divider;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable FPReviewSelectedPlanUiModel model);

  @Nullable
  public FPReviewSelectedPlanUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewmodel(@Nullable FPBaseViewModel viewmodel);

  @Nullable
  public FPBaseViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FpChangeAndCancelPlanLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and delegates to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FpChangeAndCancelPlanLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FpChangeAndCancelPlanLinksBinding>inflateInternal(inflater, R.layout.fp_change_and_cancel_plan_links, root, attachToRoot, component);
  }

  @NonNull
  public static FpChangeAndCancelPlanLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FpChangeAndCancelPlanLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view where
    // needed.
    return ViewDataBinding.<FpChangeAndCancelPlanLinksBinding>inflateInternal(inflater, R.layout.fp_change_and_cancel_plan_links, null, false, component);
  }

  public static FpChangeAndCancelPlanLinksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FpChangeAndCancelPlanLinksBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view. The cast assumes the view came from the
    // fp_change_and_cancel_plan_links layout.
    return (FpChangeAndCancelPlanLinksBinding)bind(component, view, R.layout.fp_change_and_cancel_plan_links);
  }
}
