/*
 * Binds the core_ui_viewholder_pill_button layout to typed fields for its two views with ids, a
 * container view and the pill's name text view. It also gives the static factories for creating or
 * attaching such a binding. The three-argument and one-argument inflate calls add the default
 * component and reach ViewDataBinding.inflateInternal, while bind reaches ViewDataBinding.bind,
 * both with this layout id. The subclass supplies the located views through the protected
 * constructor, and the final fields keep them for the binding's lifetime.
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

public abstract class CoreUiViewholderPillButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View pillBtnConstraint;

  @NonNull
  public final android.widget.TextView textPillName;

  /**
   * pillBtnConstraint is typed as plain View, so callers needing layout-specific methods must cast
   * it themselves.
   */
  protected CoreUiViewholderPillButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View pillBtnConstraint,
      android.widget.TextView textPillName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pillBtnConstraint = pillBtnConstraint;
    this.textPillName = textPillName;
  }

  @NonNull
  public static CoreUiViewholderPillButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root now or only takes layout
    // params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static CoreUiViewholderPillButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Casting to this type works because the binding created for this layout id is this class's
    // subclass.
    return ViewDataBinding.<CoreUiViewholderPillButtonBinding>inflateInternal(inflater, R.layout.core_ui_viewholder_pill_button, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiViewholderPillButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view carries no container layout params until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiViewholderPillButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CoreUiViewholderPillButtonBinding>inflateInternal(inflater, R.layout.core_ui_viewholder_pill_button, null, false, component);
  }

  public static CoreUiViewholderPillButtonBinding bind(@NonNull View view) {
    // Attaches to a view tree that was already inflated from this layout. The argument should be
    // its root view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiViewholderPillButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoreUiViewholderPillButtonBinding)bind(component, view, R.layout.core_ui_viewholder_pill_button);
  }
}
