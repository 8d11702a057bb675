/*
 * Declares the typed binding for the cart not-available footer layout. Unlike the image preview
 * binding, it exposes no view fields, only the remove and checkout OnClick listener properties,
 * with abstract setters and plain getters. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with viewholder_cart_not_available_footer, and both bind
 * overloads end in ViewDataBinding.bind with the same id. Overloads given no component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ViewholderCartNotAvailableFooterBinding extends ViewDataBinding {
  /**
   * Holds the last listener passed to the subclass setter; the getter below reads it back
   * unchanged.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mRemoveListener;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mCheckoutListener;

  /**
   * Takes only the component, root and field count, because this binding keeps no view references
   * of its own.
   */
  protected ViewholderCartNotAvailableFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRemoveListener(@Nullable com.gg.uma.base.listener.OnClick removeListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getRemoveListener() {
    // Returns null until setRemoveListener has stored a listener.
    return mRemoveListener;
  }

  public abstract void setCheckoutListener(@Nullable com.gg.uma.base.listener.OnClick checkoutListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getCheckoutListener() {
    return mCheckoutListener;
  }

  @NonNull
  public static ViewholderCartNotAvailableFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed straight through, so with true the inflated footer is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ViewholderCartNotAvailableFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library inflates viewholder_cart_not_available_footer and returns the binding created
    // for it, typed by the generic argument.
    return ViewDataBinding.<ViewholderCartNotAvailableFooterBinding>inflateInternal(inflater, R.layout.viewholder_cart_not_available_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartNotAvailableFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartNotAvailableFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false gives a detached view that the caller must add to a hierarchy
    // itself.
    return ViewDataBinding.<ViewholderCartNotAvailableFooterBinding>inflateInternal(inflater, R.layout.viewholder_cart_not_available_footer, null, false, component);
  }

  public static ViewholderCartNotAvailableFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCartNotAvailableFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against the footer layout id and casts the result to this type.
    return (ViewholderCartNotAvailableFooterBinding)bind(component, view, R.layout.viewholder_cart_not_available_footer);
  }
}
