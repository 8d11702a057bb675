/*
 * Gives typed data-binding access to the fragment_dug_v2_error layout, which declares no views or
 * variables of its own. Instances come only from the static inflate and bind methods. The plain
 * overloads look up the default binding component and forward it to the deprecated Object-typed
 * overloads. Those overloads create the binding through ViewDataBinding.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;

public abstract class FragmentDugV2ErrorBinding extends ViewDataBinding {
  /**
   * Hands the component, root and observed-field count, which the subclass chooses, to
   * ViewDataBinding unchanged.
   */
  protected FragmentDugV2ErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDugV2ErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static FragmentDugV2ErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the error layout; root supplies the context and layout params, and attachToRoot
    // decides whether the view is also added to root.
    return ViewDataBinding.<FragmentDugV2ErrorBinding>inflateInternal(inflater, R.layout.fragment_dug_v2_error, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDugV2ErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugV2ErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the view stays detached and gets no parent layout params.
    return ViewDataBinding.<FragmentDugV2ErrorBinding>inflateInternal(inflater, R.layout.fragment_dug_v2_error, null, false, component);
  }

  public static FragmentDugV2ErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDugV2ErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_dug_v2_error and casts the binding returned for it to
    // this type.
    return (FragmentDugV2ErrorBinding)bind(component, view, R.layout.fragment_dug_v2_error);
  }
}
