/*
 * Base binding for the fragment_catalog_department layout. It holds a BaseAisleViewModel variable
 * whose setter a subclass supplies, and it builds instances through
 * ViewDataBinding.inflateInternal or bind. Callers without a component use the overloads that pass
 * DataBindingUtil.getDefaultComponent(); the overloads that take an Object component are
 * deprecated.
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

public abstract class FragmentCatalogDepartmentBinding extends ViewDataBinding {
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.BaseAisleViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass keeps; it is passed through
   * unchanged.
   */
  protected FragmentCatalogDepartmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.BaseAisleViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.BaseAisleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCatalogDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static FragmentCatalogDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCatalogDepartmentBinding>inflateInternal(inflater, R.layout.fragment_catalog_department, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCatalogDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<FragmentCatalogDepartmentBinding>inflateInternal(inflater, R.layout.fragment_catalog_department, null, false, component);
  }

  public static FragmentCatalogDepartmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCatalogDepartmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_catalog_department, without inflating
    // again. The layout id tells bind which binding to build.
    return (FragmentCatalogDepartmentBinding)bind(component, view, R.layout.fragment_catalog_department);
  }
}
