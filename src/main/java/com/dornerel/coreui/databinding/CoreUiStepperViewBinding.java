/*
 * Gives typed access to the six views of core_ui_stepper_view through the data-binding runtime:
 * decrease, increase, loading, quantity text, background and success. Each inflate or bind
 * overload resolves to ViewDataBinding.inflateInternal or bind with this layout's resource id, and
 * returns the runtime's binding as this type. All six references are set in the constructor and
 * stay fixed.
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

public abstract class CoreUiStepperViewBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View decreaseView;

  @NonNull
  public final android.view.View increaseView;

  @NonNull
  public final android.view.View loadingView;

  /**
   * The only field typed as TextView.
   */
  @NonNull
  public final android.widget.TextView quantityView;

  @NonNull
  public final android.view.View stepperBackground;

  @NonNull
  public final android.view.View successView;

  protected CoreUiStepperViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View decreaseView,
      android.view.View increaseView,
      android.view.View loadingView,
      android.widget.TextView quantityView,
      android.view.View stepperBackground,
      android.view.View successView) {
    // The root and the watched-field count go to the base class before the six views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.decreaseView = decreaseView;
    this.increaseView = increaseView;
    this.loadingView = loadingView;
    this.quantityView = quantityView;
    this.stepperBackground = stepperBackground;
    this.successView = successView;
  }

  @NonNull
  public static CoreUiStepperViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static CoreUiStepperViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the inflated tree to root.
    return ViewDataBinding.<CoreUiStepperViewBinding>inflateInternal(inflater, R.layout.core_ui_stepper_view, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiStepperViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiStepperViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is returned unattached.
    return ViewDataBinding.<CoreUiStepperViewBinding>inflateInternal(inflater, R.layout.core_ui_stepper_view, null, false, component);
  }

  public static CoreUiStepperViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiStepperViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout id and casts it to this type.
    return (CoreUiStepperViewBinding)bind(component, view, R.layout.core_ui_stepper_view);
  }
}
