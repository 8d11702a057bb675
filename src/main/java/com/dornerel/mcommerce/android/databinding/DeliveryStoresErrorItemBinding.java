/*
 * Declares the bound views and the view-model variable of the delivery-stores error row, plus
 * factories that inflate the layout or bind an existing view to it. Each factory without a
 * component argument passes DataBindingUtil's default component to its deprecated overload, and
 * the layout id is the same in all of them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel;

/**
 * Subclasses fill the three view fields through the constructor and implement setViewModel.
 */
public abstract class DeliveryStoresErrorItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deliveryStoresErrorText;

  @NonNull
  public final ImageView ivAlertIcon;

  @NonNull
  public final ImageView ivCloseIcon;

  @Bindable
  protected AddDeliveryAddressViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable fields the subclass may
   * register.
   */
  protected DeliveryStoresErrorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView deliveryStoresErrorText, ImageView ivAlertIcon, ImageView ivCloseIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryStoresErrorText = deliveryStoresErrorText;
    this.ivAlertIcon = ivAlertIcon;
    this.ivCloseIcon = ivCloseIcon;
  }

  @NonNull
  public static DeliveryStoresErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under the given parent, attaching it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryStoresErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliveryStoresErrorItemBinding>inflateInternal(inflater, R.layout.delivery_stores_error_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeliveryStoresErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryStoresErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout parameters from a parent are not
    // applied.
    return ViewDataBinding.<DeliveryStoresErrorItemBinding>inflateInternal(inflater, R.layout.delivery_stores_error_item, null, false, component);
  }

  @NonNull
  public static DeliveryStoresErrorItemBinding bind(@NonNull View view) {
    // Binds a view that was inflated from the delivery_stores_error_item layout rather than
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryStoresErrorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result to this type; the layout id tells the base class which binding
    // to create.
    return (DeliveryStoresErrorItemBinding)bind(component, view, R.layout.delivery_stores_error_item);
  }

  @Nullable
  public AddDeliveryAddressViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AddDeliveryAddressViewModel viewModel);
}
