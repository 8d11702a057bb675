/*
 * Gives typed access to the layout_dynamic_variant_filter layout, either by inflating it fresh or
 * by binding a view that is already inflated. Each public entry point without a component argument
 * fills in DataBindingUtil's default component and forwards to the deprecated overload that takes
 * one. That overload then hands this layout id to the ViewDataBinding base, which builds the
 * binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class LayoutDynamicVariantFilterBinding extends ViewDataBinding {
  protected LayoutDynamicVariantFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutDynamicVariantFilterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. As with LayoutInflater, attachToRoot true adds the new
    // view to root, while false uses root only for its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater, int,
   * ViewGroup, boolean, Object)} for this method.
   */
  @Deprecated
  public static LayoutDynamicVariantFilterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (LayoutDynamicVariantFilterBinding)ViewDataBinding.<LayoutDynamicVariantFilterBinding>inflateInternal(inflater, R.layout.layout_dynamic_variant_filter, root, attachToRoot, bindingComponent);
  }

  public static LayoutDynamicVariantFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater, int,
   * ViewGroup, boolean, Object)} for this method.
   */
  @Deprecated
  public static LayoutDynamicVariantFilterBinding inflate(LayoutInflater inflater, Object bindingComponent
      ) {
    // Inflates with no parent, so the returned root view is detached and gets no layout parameters
    // from a container.
    return (LayoutDynamicVariantFilterBinding)ViewDataBinding.<LayoutDynamicVariantFilterBinding>inflateInternal(inflater, R.layout.layout_dynamic_variant_filter, null, false, bindingComponent);
  }

  public static LayoutDynamicVariantFilterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link androidx.databinding.DataBindingUtil#bind(Object, View, int)} for this method.
   */
  @Deprecated
  public static LayoutDynamicVariantFilterBinding bind(View view, Object bindingComponent) {
    // The cast relies on the base bind producing this binding type for this layout id.
    return (LayoutDynamicVariantFilterBinding)bind(bindingComponent, view, R.layout.layout_dynamic_variant_filter);
  }
}
