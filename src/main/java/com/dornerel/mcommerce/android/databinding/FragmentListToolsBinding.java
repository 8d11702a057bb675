/*
 * Exposes the views of the fragment_list_tools layout as typed fields and holds a category title
 * and a list view model for a subclass to bind. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both with that
 * layout id. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.coreui.customviews.UMANavigationToolbar;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentListToolsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final UMANavigationToolbar toolBar;

  @NonNull
  public final Toolbar toolbarListTools;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  @Bindable
  protected String mCategoryTitle;

  @Bindable
  protected MyListViewModel mViewmodel;

  /**
   * Takes views that the subclass has already resolved, and the superclass keeps the component,
   * the root and the count of observed fields. The four views are final, so they stay the same
   * objects for the binding's lifetime.
   */
  protected FragmentListToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, UMANavigationToolbar toolBar, Toolbar toolbarListTools,
      UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.toolBar = toolBar;
    this.toolbarListTools = toolbarListTools;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * The setters are abstract, so the subclass decides whether a new value marks views for
   * rebinding. The matching getter only returns the stored field, which is null until set.
   */
  public abstract void setCategoryTitle(@Nullable String categoryTitle);

  @Nullable
  public String getCategoryTitle() {
    return mCategoryTitle;
  }

  public abstract void setViewmodel(@Nullable MyListViewModel viewmodel);

  @Nullable
  public MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentListToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, root supplies layout parameters, and attachToRoot decides
    // whether the inflated view is also added to root.
    return ViewDataBinding.<FragmentListToolsBinding>inflateInternal(inflater, R.layout.fragment_list_tools, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentListToolsBinding>inflateInternal(inflater, R.layout.fragment_list_tools, null, false, component);
  }

  public static FragmentListToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding by layout id, and the cast assumes the view is the root of a
    // fragment_list_tools layout.
    return (FragmentListToolsBinding)bind(component, view, R.layout.fragment_list_tools);
  }
}
