/*
 * Binding for the unified_store_locator_fragment layout. It exposes a single RecyclerView and a
 * bindable UnifiedStoreLocatorViewModel. The static factories inflate or bind this layout id with
 * the default component unless one is passed. A subclass supplies the RecyclerView and implements
 * setViewModel; getViewModel only reads back the protected field.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel;

public abstract class UnifiedStoreLocatorFragmentBinding extends ViewDataBinding {
  /**
   * The only view exposed here; the concrete binding fills its items from the view model's store
   * list.
   */
  @NonNull
  public final RecyclerView storeRecyclerView;

  /**
   * Null until setViewModel assigns it. When a view model is set, its store list drives the
   * RecyclerView's contents.
   */
  @Bindable
  protected com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding to size change-tracking storage for
   * observable variables.
   */
  protected UnifiedStoreLocatorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView storeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeRecyclerView = storeRecyclerView;
  }

  /**
   * Abstract, so the concrete class controls dirty marking and rebinding. Null clears the view
   * model.
   */
  public abstract void setViewModel(@Nullable UnifiedStoreLocatorViewModel viewModel);

  @Nullable
  public UnifiedStoreLocatorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static UnifiedStoreLocatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UnifiedStoreLocatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The shared end point for inflating, with the layout id fixed to the store locator fragment.
   */
  @Deprecated
  @NonNull
  public static UnifiedStoreLocatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnifiedStoreLocatorFragmentBinding>inflateInternal(inflater, com.dornerel.pharmacy.R.layout.unified_store_locator_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UnifiedStoreLocatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnifiedStoreLocatorFragmentBinding>inflateInternal(inflater, R.layout.unified_store_locator_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static UnifiedStoreLocatorFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UnifiedStoreLocatorFragmentBinding)bind(component, view, com.dornerel.pharmacy.R.layout.unified_store_locator_fragment);
  }

  /**
   * Wraps an existing root view of this layout, using the default component.
   */
  public static UnifiedStoreLocatorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
