/*
 * Declares the typed handle for the search_layout_header_mvvm layout. It holds the binding of an
 * included PlFilterLayoutMvvmBinding and two bindable values, a BaseProductListFragment and a
 * BaseProductListViewModel, each with a getter and an abstract setter for a subclass to implement.
 * The static inflate and bind overloads end in ViewDataBinding.inflateInternal or the base bind
 * keyed by search_layout_header_mvvm, using DataBindingUtil's default component when none is
 * given.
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
import com.dornerel.mcommerce.android.ui.BaseProductListFragment;
import com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel;

public abstract class SearchLayoutHeaderMvvmBinding extends ViewDataBinding {
  @NonNull
  public final PlFilterLayoutMvvmBinding filterSortLayout;

  /**
   * Both bindable fields start null and hold whatever the subclass setters last stored.
   */
  @Bindable
  protected BaseProductListFragment mFragment;

  @Bindable
  protected BaseProductListViewModel mViewModel;

  /**
   * The included binding must be supplied at construction; it is final and is never replaced.
   */
  protected SearchLayoutHeaderMvvmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlFilterLayoutMvvmBinding filterSortLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterSortLayout = filterSortLayout;
  }

  public abstract void setFragment(@Nullable BaseProductListFragment fragment);

  public abstract void setViewModel(@Nullable BaseProductListViewModel viewModel);

  @Nullable
  public BaseProductListFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public BaseProductListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchLayoutHeaderMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutHeaderMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchLayoutHeaderMvvmBinding>inflateInternal(inflater, R.layout.search_layout_header_mvvm, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLayoutHeaderMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutHeaderMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a view hierarchy.
    return ViewDataBinding.<SearchLayoutHeaderMvvmBinding>inflateInternal(inflater, R.layout.search_layout_header_mvvm, null, false, component);
  }

  public static SearchLayoutHeaderMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLayoutHeaderMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated search_layout_header_mvvm.
    return (SearchLayoutHeaderMvvmBinding)bind(component, view, R.layout.search_layout_header_mvvm);
  }
}
