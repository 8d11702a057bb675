/*
 * Gives typed access to the unavailableitems_footer_view layout, which exposes no view fields and
 * one bindable variable, a nullable Integer quantity. The abstract setQuantity leaves it to the
 * subclass how a new quantity reaches the layout, while getQuantity returns the stored value.
 * Instances come from the inflate overloads or from bind, and all of them pass
 * R.layout.unavailableitems_footer_view to ViewDataBinding.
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

public abstract class UnavailableitemsFooterViewBinding extends ViewDataBinding {
  /**
   * Boxed so it can be null; a caller reading getQuantity must allow for that.
   */
  @Bindable
  protected Integer mQuantity;

  /**
   * Takes no view arguments, since this type declares no view fields.
   */
  protected UnavailableitemsFooterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setQuantity(@Nullable Integer Quantity);

  @Nullable
  public Integer getQuantity() {
    return mQuantity;
  }

  @NonNull
  public static UnavailableitemsFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UnavailableitemsFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnavailableitemsFooterViewBinding>inflateInternal(inflater, R.layout.unavailableitems_footer_view, root, attachToRoot, component);
  }

  @NonNull
  public static UnavailableitemsFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UnavailableitemsFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent; the caller adds getRoot() to a container.
    return ViewDataBinding.<UnavailableitemsFooterViewBinding>inflateInternal(inflater, R.layout.unavailableitems_footer_view, null, false, component);
  }

  public static UnavailableitemsFooterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnavailableitemsFooterViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from unavailableitems_footer_view.
    return (UnavailableitemsFooterViewBinding)bind(component, view, R.layout.unavailableitems_footer_view);
  }
}
