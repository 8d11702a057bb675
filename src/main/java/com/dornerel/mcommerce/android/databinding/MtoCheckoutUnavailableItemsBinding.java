/*
 * Declares the view fields of one unavailable-item checkout row, a divider, an item name and an
 * icon, together with the UnavailableItems value that fills them. The setter is abstract, so the
 * subclass decides how setting the item refreshes the name and icon, while the getter returns the
 * last stored reference. Static inflate and bind factories resolve the
 * mto_checkout_unavailable_items layout, passing the default binding component when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.checkout.UnavailableItems;

public abstract class MtoCheckoutUnavailableItemsBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatTextView itemName;

  @NonNull
  public final AppCompatImageView viewIcon;

  @Bindable
  protected UnavailableItems mUnavailableItems;

  protected MtoCheckoutUnavailableItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLine, AppCompatTextView itemName,
      AppCompatImageView viewIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.itemName = itemName;
    this.viewIcon = viewIcon;
  }

  /**
   * Setting the item is what schedules a refresh of the name and icon in the subclass.
   */
  public abstract void setUnavailableItems(@Nullable UnavailableItems unavailableItems);

  @Nullable
  public UnavailableItems getUnavailableItems() {
    return mUnavailableItems;
  }

  @NonNull
  public static MtoCheckoutUnavailableItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MtoCheckoutUnavailableItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row joins root at once; rows handed to a RecyclerView must use
    // false.
    return ViewDataBinding.<MtoCheckoutUnavailableItemsBinding>inflateInternal(inflater, R.layout.mto_checkout_unavailable_items, root, attachToRoot, component);
  }

  @NonNull
  public static MtoCheckoutUnavailableItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MtoCheckoutUnavailableItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller places the returned view.
    return ViewDataBinding.<MtoCheckoutUnavailableItemsBinding>inflateInternal(inflater, R.layout.mto_checkout_unavailable_items, null, false, component);
  }

  public static MtoCheckoutUnavailableItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MtoCheckoutUnavailableItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from mto_checkout_unavailable_items; the cast assumes the binding
    // found is this type.
    return (MtoCheckoutUnavailableItemsBinding)bind(component, view, R.layout.mto_checkout_unavailable_items);
  }
}
