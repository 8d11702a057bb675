/*
 * Declares the typed handle for the item_purchase_summary layout, which exposes no views as fields
 * and carries one bindable InStorePurchaseSummaryUiModel in mModel. Subclasses set it through the
 * abstract setModel, and getModel returns whatever was last stored there. Each inflate or bind
 * overload without a component passes DataBindingUtil.getDefaultComponent() to the overload that
 * takes one. Those overloads hand this layout's id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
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

public abstract class ItemPurchaseSummaryBinding extends ViewDataBinding {
  /**
   * Protected so the implementing class can assign it; null until setModel stores a value.
   */
  @Bindable
  protected com.gg.uma.feature.orderdetail.uimodel.InStorePurchaseSummaryUiModel mModel;

  /**
   * Takes no view arguments because this class has no view fields to assign.
   */
  protected ItemPurchaseSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementing class needs to store model in mModel, since getModel reads only that field.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.orderdetail.uimodel.InStorePurchaseSummaryUiModel model);

  @Nullable
  public com.gg.uma.feature.orderdetail.uimodel.InStorePurchaseSummaryUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemPurchaseSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ItemPurchaseSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated view is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<ItemPurchaseSummaryBinding>inflateInternal(inflater, R.layout.item_purchase_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPurchaseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemPurchaseSummaryBinding>inflateInternal(inflater, R.layout.item_purchase_summary, null, false, component);
  }

  public static ItemPurchaseSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPurchaseSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_purchase_summary.
    return (ItemPurchaseSummaryBinding)bind(component, view, R.layout.item_purchase_summary);
  }
}
