/*
 * Holds typed references to the views of the unified_stores_list_item layout and the two variables
 * bound into it: a view model and a Store. Callers get an instance from one of the inflate
 * methods, or attach one to an existing view with bind. Each path hands the layout id and a
 * binding component to ViewDataBinding, which builds the concrete subclass. The views are fixed at
 * construction. The Store and view model are swapped through the abstract setters, whose
 * implementations decide when the views refresh.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.pharmacylist.map.Store;
import com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel;

public abstract class UnifiedStoresListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final Button bookAppointment;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final View expandSeparator;

  @NonNull
  public final ConstraintLayout expandableDetails;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final TextView hours;

  @NonNull
  public final TextView hoursMonday;

  @NonNull
  public final TextView hoursSaturday;

  @NonNull
  public final TextView hoursSunday;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView pharmacyHours;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ConstraintLayout storeLocatorItem;

  @NonNull
  public final TextView storeName;

  /**
   * Last view model given to setViewModel; getViewModel only reads it back and returns null before
   * any value is set.
   */
  @Bindable
  protected UnifiedStoreLocatorViewModel mViewModel;

  /**
   * Last Store given to setStore; the row's texts, hours, icon and panel visibility are derived
   * from it when bindings run.
   */
  @Bindable
  protected Store mStore;

  /**
   * Receives every view already located by the subclass; the arguments are positional, so their
   * order must match the fields, and each final reference is assigned exactly once.
   */
  protected UnifiedStoresListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, Button bookAppointment, View bottomSeparator, TextView distanceText,
      View expandSeparator, ConstraintLayout expandableDetails, View headerSeparator,
      TextView hours, TextView hoursMonday, TextView hoursSaturday, TextView hoursSunday,
      TextView info, ImageView logo, TextView pharmacyHours, TextView phone,
      ConstraintLayout storeLocatorItem, TextView storeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.bookAppointment = bookAppointment;
    this.bottomSeparator = bottomSeparator;
    this.distanceText = distanceText;
    this.expandSeparator = expandSeparator;
    this.expandableDetails = expandableDetails;
    this.headerSeparator = headerSeparator;
    this.hours = hours;
    this.hoursMonday = hoursMonday;
    this.hoursSaturday = hoursSaturday;
    this.hoursSunday = hoursSunday;
    this.info = info;
    this.logo = logo;
    this.pharmacyHours = pharmacyHours;
    this.phone = phone;
    this.storeLocatorItem = storeLocatorItem;
    this.storeName = storeName;
  }

  /**
   * Implemented by the subclass, which decides whether a new value schedules a rebind.
   */
  public abstract void setViewModel(@Nullable UnifiedStoreLocatorViewModel viewModel);

  @Nullable
  public UnifiedStoreLocatorViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setStore(@Nullable Store store);

  @Nullable
  public Store getStore() {
    return mStore;
  }

  /**
   * Inflates the layout under the given parent, using the app-wide default component set through
   * DataBindingUtil.
   */
  @NonNull
  public static UnifiedStoresListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedStoresListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnifiedStoresListItemBinding>inflateInternal(inflater, R.layout.unified_stores_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied and the
   * caller must add the root view itself.
   */
  @NonNull
  public static UnifiedStoresListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedStoresListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnifiedStoresListItemBinding>inflateInternal(inflater, R.layout.unified_stores_list_item, null, false, component);
  }

  /**
   * Wraps a view that already has this layout's hierarchy, using the default component, and
   * returns the result as this type.
   */
  public static UnifiedStoresListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnifiedStoresListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (UnifiedStoresListItemBinding)bind(component, view, R.layout.unified_stores_list_item);
  }
}
