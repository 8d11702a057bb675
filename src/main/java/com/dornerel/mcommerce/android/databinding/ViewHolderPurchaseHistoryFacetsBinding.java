/*
 * Declares the binding for a purchase-history facet row whose only view is the UMAChip pillName.
 * Static inflate and bind methods create the view from view_holder_purchase_history_facets or
 * attach to one already inflated. The overloads without a component pass DataBindingUtil's default
 * component on.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.UMAChip;
import com.dornerel.mcommerce.android.R;

/**
 * Declares no bindable variables; pillName is the only exposed view.
 */
public abstract class ViewHolderPurchaseHistoryFacetsBinding extends ViewDataBinding {
  @NonNull
  public final UMAChip pillName;

  protected ViewHolderPurchaseHistoryFacetsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UMAChip pillName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pillName = pillName;
  }

  @NonNull
  public static ViewHolderPurchaseHistoryFacetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderPurchaseHistoryFacetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ViewHolderPurchaseHistoryFacetsBinding>inflateInternal(inflater, R.layout.view_holder_purchase_history_facets, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderPurchaseHistoryFacetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderPurchaseHistoryFacetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied and the view stays
    // detached.
    return ViewDataBinding.<ViewHolderPurchaseHistoryFacetsBinding>inflateInternal(inflater, R.layout.view_holder_purchase_history_facets, null, false, component);
  }

  public static ViewHolderPurchaseHistoryFacetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderPurchaseHistoryFacetsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (ViewHolderPurchaseHistoryFacetsBinding)bind(component, view, R.layout.view_holder_purchase_history_facets);
  }
}
