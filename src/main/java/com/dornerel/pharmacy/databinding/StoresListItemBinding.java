/*
 * Declares the views and bindable variables of one store list row, plus static helpers that create
 * it. Subclasses implement setStore and setViewModel, and the getters return the protected fields
 * those setters fill. Every inflate and bind helper targets the stores_list_item layout. The
 * overloads without a component argument pass the default binding component.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.pharmacylist.map.Store;
import com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel;

public abstract class StoresListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView position;

  @NonNull
  public final ConstraintLayout storeLocatorItem;

  @NonNull
  public final TextView storeName;

  @Bindable
  protected Store mStore;

  @Bindable
  protected StoreLocatorViewModel mViewModel;

  /**
   * Called by the concrete binding once the views are found; the field count is how many observed
   * field slots it tracks.
   */
  protected StoresListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView distanceText, TextView position,
      ConstraintLayout storeLocatorItem, TextView storeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.distanceText = distanceText;
    this.position = position;
    this.storeLocatorItem = storeLocatorItem;
    this.storeName = storeName;
  }

  public abstract void setStore(@Nullable Store store);

  @Nullable
  public Store getStore() {
    return mStore;
  }

  public abstract void setViewModel(@Nullable StoreLocatorViewModel viewModel);

  @Nullable
  public StoreLocatorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout params and the row is
   * not added to it.
   */
  @NonNull
  public static StoresListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static StoresListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoresListItemBinding>inflateInternal(inflater, R.layout.stores_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row is not attached and its layout params are not resolved
   * against one.
   */
  @NonNull
  public static StoresListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static StoresListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoresListItemBinding>inflateInternal(inflater, R.layout.stores_list_item, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must come from the stores_list_item layout.
   */
  @NonNull
  public static StoresListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static StoresListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding that is looked up for that layout id to this type.
    return (StoresListItemBinding)bind(component, view, R.layout.stores_list_item);
  }
}
