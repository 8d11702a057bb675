/*
 * Gives typed access to the stepper layout: an add button, minus and plus views, a quantity
 * TextSwitcher and a ViewSwitcher. The protected constructor stores the views that a subclass has
 * already found. Every static inflate and bind method targets the same layout resource; the short
 * forms supply DataBindingUtil's default component and delegate, so all paths end in
 * inflateInternal or bind.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class UmaCoreUiStepperViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addButton;

  /**
   * Typed as plain View, so callers get only View methods on the minus view without a cast.
   */
  @NonNull
  public final android.view.View umaStepperMinus;

  /**
   * Also a plain View, for the same reason as umaStepperMinus.
   */
  @NonNull
  public final android.view.View umaStepperPlus;

  /**
   * Being a TextSwitcher, setText here switches between its two child text views, running any in
   * and out animations set on it.
   */
  @NonNull
  public final android.widget.TextSwitcher umaStepperQty;

  /**
   * A ViewSwitcher shows one of its two children at a time; which children it holds is up to the
   * layout.
   */
  @NonNull
  public final android.widget.ViewSwitcher viewSwitcher;

  protected UmaCoreUiStepperViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView addButton,
      android.view.View umaStepperMinus,
      android.view.View umaStepperPlus,
      android.widget.TextSwitcher umaStepperQty,
      android.widget.ViewSwitcher viewSwitcher) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // UmaCoreUiStepperViewBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.umaStepperMinus = umaStepperMinus;
    this.umaStepperPlus = umaStepperPlus;
    this.umaStepperQty = umaStepperQty;
    this.viewSwitcher = viewSwitcher;
  }

  @NonNull
  public static UmaCoreUiStepperViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static UmaCoreUiStepperViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<UmaCoreUiStepperViewBinding>inflateInternal(inflater, R.layout.uma_core_ui_stepper_view, root, attachToRoot, component);
  }

  @NonNull
  public static UmaCoreUiStepperViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaCoreUiStepperViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters.
    return ViewDataBinding.<UmaCoreUiStepperViewBinding>inflateInternal(inflater, R.layout.uma_core_ui_stepper_view, null, false, component);
  }

  public static UmaCoreUiStepperViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaCoreUiStepperViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for view belongs to this stepper layout.
    return (UmaCoreUiStepperViewBinding)bind(component, view, R.layout.uma_core_ui_stepper_view);
  }
}
