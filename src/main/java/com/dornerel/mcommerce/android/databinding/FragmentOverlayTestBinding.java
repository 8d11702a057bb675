/*
 * Gives a binding for the fragment_overlay_test layout that exposes no view fields and declares no
 * variables, so callers reach only the root view through the base class. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this single layout id. The
 * overloads without a component argument substitute DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentOverlayTestBinding extends ViewDataBinding {
  /**
   * Takes no views because the layout binds none; the subclass passes 0 observed fields.
   */
  protected FragmentOverlayTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentOverlayTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentOverlayTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new hierarchy is added to root or root only lends layout
    // parameters.
    return ViewDataBinding.<FragmentOverlayTestBinding>inflateInternal(inflater, R.layout.fragment_overlay_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOverlayTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentOverlayTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached hierarchy whose root has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentOverlayTestBinding>inflateInternal(inflater, R.layout.fragment_overlay_test, null, false, component);
  }

  public static FragmentOverlayTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentOverlayTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being of this type.
    return (FragmentOverlayTestBinding)bind(component, view, R.layout.fragment_overlay_test);
  }
}
