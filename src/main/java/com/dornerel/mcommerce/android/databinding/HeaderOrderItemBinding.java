/*
 * Binds the header_order_item layout to a single header string. The class exposes no view fields.
 * Callers inflate or bind through the static methods, which all resolve to the same layout
 * resource. They then pass the text through setHeader, which a subclass implements; getHeader
 * returns the stored value, which is null until set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class HeaderOrderItemBinding extends ViewDataBinding {
  @Bindable
  protected String mHeader;

  /**
   * Takes only the root view and the count of observed fields, because no child view is
   * referenced.
   */
  protected HeaderOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  /**
   * With attachToRoot true the header is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static HeaderOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderOrderItemBinding>inflateInternal(inflater, R.layout.header_order_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static HeaderOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderOrderItemBinding>inflateInternal(inflater, R.layout.header_order_item, null, false, component);
  }

  /**
   * Meant for a view inflated from header_order_item; the result is cast to this type.
   */
  public static HeaderOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderOrderItemBinding)bind(component, view, R.layout.header_order_item);
  }
}
