/*
 * Base type for bindings of item_cluster_product_card that exposes three views: two ImageViews and
 * a plain View held as listItemLayout. The constructor stores the views that the subclass maps
 * from the layout. The static inflate and bind overloads route to ViewDataBinding with this layout
 * id and supply the default DataBindingComponent when none is given.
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

public abstract class ItemClusterProductCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageContainerLayout;

  @NonNull
  public final android.widget.ImageView ivProduct;

  /**
   * Typed as a plain View, so callers must cast it to use anything more specific.
   */
  @NonNull
  public final android.view.View listItemLayout;

  /**
   * The three views arrive already found in the inflated layout and are kept for the binding's
   * lifetime.
   */
  protected ItemClusterProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageContainerLayout,
      android.widget.ImageView ivProduct,
      android.view.View listItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContainerLayout = imageContainerLayout;
    this.ivProduct = ivProduct;
    this.listItemLayout = listItemLayout;
  }

  @NonNull
  public static ItemClusterProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged to the overload taking a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ItemClusterProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClusterProductCardBinding>inflateInternal(inflater, R.layout.item_cluster_product_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClusterProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClusterProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemClusterProductCardBinding>inflateInternal(inflater, R.layout.item_cluster_product_card, null, false, component);
  }

  public static ItemClusterProductCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClusterProductCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_cluster_product_card for the cast to this type to hold.
    return (ItemClusterProductCardBinding)bind(component, view, R.layout.item_cluster_product_card);
  }
}
