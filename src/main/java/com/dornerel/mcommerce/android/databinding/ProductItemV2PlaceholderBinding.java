/*
 * Binding for the product_item_v2_placeholder layout. It exposes a single view reference and has
 * no bindable variables, so there is nothing to set or rebind. It offers the same inflate and bind
 * entry points as the other bindings, each ending in ViewDataBinding with the placeholder layout
 * id and the default component when none is given.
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

/**
 * Abstract like the other bindings: instances come from inflate or bind, and the concrete class is
 * picked by the placeholder layout id.
 */
public abstract class ProductItemV2PlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final View productCardPlaceholder1;

  /**
   * Stores the one placeholder view found in the hierarchy. With no variables, nothing here needs
   * observing.
   */
  protected ProductItemV2PlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View productCardPlaceholder1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productCardPlaceholder1 = productCardPlaceholder1;
  }

  @NonNull
  public static ProductItemV2PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductItemV2PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductItemV2PlaceholderBinding>inflateInternal(inflater, R.layout.product_item_v2_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemV2PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductItemV2PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ProductItemV2PlaceholderBinding>inflateInternal(inflater, R.layout.product_item_v2_placeholder, null, false, component);
  }

  /**
   * Attaches to a view already inflated from the placeholder layout rather than inflating a new
   * one.
   */
  public static ProductItemV2PlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemV2PlaceholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProductItemV2PlaceholderBinding)bind(component, view, R.layout.product_item_v2_placeholder);
  }
}
