/*
 * Binding type for the product_item_loading_placeholder layout, which exposes no child views and
 * no bindable values, only the root that ViewDataBinding holds. Its inflate overloads create the
 * layout either under a parent with a chosen attach mode or detached, and its bind overloads wrap
 * an already inflated view. Each path resolves to ViewDataBinding with this layout id.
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

public abstract class ProductItemLoadingPlaceholderBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, since there are no view fields to fill.
   */
  protected ProductItemLoadingPlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProductItemLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductItemLoadingPlaceholderBinding>inflateInternal(inflater, R.layout.product_item_loading_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the placeholder is returned detached and has to be added by
    // the caller.
    return ViewDataBinding.<ProductItemLoadingPlaceholderBinding>inflateInternal(inflater, R.layout.product_item_loading_placeholder, null, false, component);
  }

  public static ProductItemLoadingPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemLoadingPlaceholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from product_item_loading_placeholder.
    return (ProductItemLoadingPlaceholderBinding)bind(component, view, R.layout.product_item_loading_placeholder);
  }
}
