/*
 * Declares the view and variable surface of the item-details header layout: the headerTitle text
 * view and a bindable ItemDetailsHeaderItemModel. The setter is left to a subclass that performs
 * the binding. The static inflate and bind overloads all funnel into
 * ViewDataBinding.inflateInternal or bind with R.layout.item_details_header_item, and the shorter
 * ones supply DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsHeaderItemModel;
import com.dornerel.mcommerce.android.R;

public abstract class ItemDetailsHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headerTitle;

  @Bindable
  protected ItemDetailsHeaderItemModel mModel;

  protected ItemDetailsHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
  }

  public abstract void setModel(@Nullable ItemDetailsHeaderItemModel model);

  @Nullable
  public ItemDetailsHeaderItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailsHeaderItemBinding>inflateInternal(inflater, R.layout.item_details_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is detached and the root's XML layout parameters
    // are not applied until it is added somewhere.
    return ViewDataBinding.<ItemDetailsHeaderItemBinding>inflateInternal(inflater, R.layout.item_details_header_item, null, false, component);
  }

  public static ItemDetailsHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_details_header_item instead of inflating a new one.
    return (ItemDetailsHeaderItemBinding)bind(component, view, R.layout.item_details_header_item);
  }
}
