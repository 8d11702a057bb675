/*
 * Declares the binding for the order-history header row, which exposes its title view and a
 * bindable header model that the implementation subclass sets. The static inflate and bind helpers
 * pass this layout's resource id to the base class's inflateInternal or bind. The overloads
 * without a component use DataBindingUtil's default component.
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

import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryHeaderItemModel;
import com.dornerel.mcommerce.android.R;

public abstract class OrderHistoryHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headerTitle;

  @Bindable
  protected OrderHistoryHeaderItemModel mModel;

  protected OrderHistoryHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
  }

  /**
   * Implementations must store the model and schedule a rebind.
   */
  public abstract void setModel(@Nullable OrderHistoryHeaderItemModel model);

  @Nullable
  public OrderHistoryHeaderItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static OrderHistoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (OrderHistoryHeaderItemBinding)inflateInternal(inflater, R.layout.order_history_header_item, null, false, bindingComponent);
  }

  @NonNull
  public static OrderHistoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller chooses the parent and whether the view is attached; the default component is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (OrderHistoryHeaderItemBinding)inflateInternal(inflater, R.layout.order_history_header_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static OrderHistoryHeaderItemBinding bind(@NonNull View view) {
    // Wraps an already inflated header view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryHeaderItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (OrderHistoryHeaderItemBinding)bind(bindingComponent, view, R.layout.order_history_header_item);
  }
}
