/*
 * Supplies inflate and bind entry points for the fragment_nearby_stores_map layout while exposing
 * no child views and no bindable variables, so an instance carries only what its base class holds.
 * The overloads without a component argument forward to the component-taking ones with
 * DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentNearbyStoresMapBinding extends ViewDataBinding {
  /**
   * Passes straight through to ViewDataBinding; no view fields are stored because this layout
   * exposes none to code.
   */
  protected FragmentNearbyStoresMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNearbyStoresMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearbyStoresMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the layout id fragment_nearby_stores_map; attachToRoot decides whether the inflated
    // view is added to root.
    return ViewDataBinding.<FragmentNearbyStoresMapBinding>inflateInternal(inflater, R.layout.fragment_nearby_stores_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNearbyStoresMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearbyStoresMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the inflated view unattached, so the caller must add it to a
    // parent itself.
    return ViewDataBinding.<FragmentNearbyStoresMapBinding>inflateInternal(inflater, R.layout.fragment_nearby_stores_map, null, false, component);
  }

  public static FragmentNearbyStoresMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNearbyStoresMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must have been inflated from
    // fragment_nearby_stores_map.
    return (FragmentNearbyStoresMapBinding)bind(component, view, R.layout.fragment_nearby_stores_map);
  }
}
