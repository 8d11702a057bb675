/*
 * Binding type for the product_item_sub_header layout, exposing its single subheader TextView as a
 * public final field set once in the constructor. The inflate overloads create the layout under a
 * parent or detached, and the bind overloads wrap a view already inflated from it. Every path ends
 * at ViewDataBinding with R.layout.product_item_sub_header, and no bindable values are declared.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ProductItemSubHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView subheader;

  /**
   * Forwards the component, root and field count unchanged, then keeps the one child view.
   */
  protected ProductItemSubHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subheaderValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subheader = subheaderValue;
  }

  @NonNull
  public static ProductItemSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductItemSubHeaderBinding>inflateInternal(inflater, R.layout.product_item_sub_header, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemSubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false returns a detached view that the caller must add to a
    // container.
    return ViewDataBinding.<ProductItemSubHeaderBinding>inflateInternal(inflater, R.layout.product_item_sub_header, null, false, component);
  }

  public static ProductItemSubHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemSubHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from product_item_sub_header.
    return (ProductItemSubHeaderBinding)bind(component, view, R.layout.product_item_sub_header);
  }
}
