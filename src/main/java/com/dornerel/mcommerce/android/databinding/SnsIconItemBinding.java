/*
 * Declares the binding for the sns_icon_item layout: two observable String variables, an image URL
 * and an item name, whose setters the concrete subclass supplies. It also offers static factories
 * that inflate the layout or attach to a view that is already inflated. The inflate overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * call inflateInternal with the layout id. bind does the same through the base class's bind with
 * that id.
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

public abstract class SnsIconItemBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.String mImageUrl;

  @Bindable
  protected java.lang.String mItemName;

  protected SnsIconItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImageUrl(@Nullable java.lang.String imageUrl);

  @Nullable
  public java.lang.String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setItemName(@Nullable java.lang.String itemName);

  @Nullable
  public java.lang.String getItemName() {
    return mItemName;
  }

  @NonNull
  public static SnsIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static SnsIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SnsIconItemBinding>inflateInternal(inflater, R.layout.sns_icon_item, root, attachToRoot, component);
  }

  @NonNull
  public static SnsIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnsIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller must add the root to
    // a hierarchy itself.
    return ViewDataBinding.<SnsIconItemBinding>inflateInternal(inflater, R.layout.sns_icon_item, null, false, component);
  }

  public static SnsIconItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnsIconItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SnsIconItemBinding)bind(component, view, R.layout.sns_icon_item);
  }
}
