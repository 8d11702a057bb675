/*
 * Binds the store_locator_fragment layout, whose root holds the RecyclerView storeRecyclerView, to
 * a StoreLocatorViewModel. The static inflate and bind overloads create the binding or attach it
 * to an existing view. The concrete subclass implements setViewModel and pushes the view model's
 * store list into the RecyclerView, while getViewModel returns the last value set.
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
import com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel;

public abstract class StoreLocatorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView storeRecyclerView;

  /**
   * Written only through the subclass's setViewModel, which also starts observing the view model
   * for property changes.
   */
  @Bindable
  protected StoreLocatorViewModel mViewModel;

  protected StoreLocatorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView storeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeRecyclerView = storeRecyclerView;
  }

  public abstract void setViewModel(@Nullable StoreLocatorViewModel viewModel);

  @Nullable
  public StoreLocatorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StoreLocatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so all overloads reach inflateInternal
    // with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreLocatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreLocatorFragmentBinding>inflateInternal(inflater, R.layout.store_locator_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StoreLocatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreLocatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and not attached, so the caller must add it to a
    // container.
    return ViewDataBinding.<StoreLocatorFragmentBinding>inflateInternal(inflater, R.layout.store_locator_fragment, null, false, component);
  }

  public static StoreLocatorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreLocatorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a store_locator_fragment layout, because the result is cast to
    // this binding type.
    return (StoreLocatorFragmentBinding)bind(component, view, R.layout.store_locator_fragment);
  }
}
