/*
 * Gives typed access to the product-list search layout: five view references taken from the
 * inflated hierarchy, plus three bindable inputs, a login flag and two view models. Callers get an
 * instance through inflate or bind, which pass the layout resource to the data-binding runtime and
 * cast what it returns to this type. They then push state in through the abstract setters, which
 * the implementing subclass fills in to record the change and schedule a rebind. Each getter only
 * returns the value most recently stored in its protected field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.gg.uma.feature.search.SearchEntryViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class ProductListSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ConstraintLayout productListSearch;

  @NonNull
  public final ConstraintLayout productListSearchView;

  /**
   * These fields are protected so that the subclass can assign them in its setters and read them
   * while binding; the getters below return them unchanged.
   */
  @Bindable
  protected boolean mIsLoggedIn;

  @Bindable
  protected SearchEntryViewModel mSearchviewmodel;

  @Bindable
  protected MyListViewModel mViewmodel;

  /**
   * Takes views the subclass has already located; _localFieldCount tells the runtime how many
   * observable slots to reserve for change listeners.
   */
  protected ProductListSearchLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etSearch, AppCompatImageView ivScan,
      AppCompatImageView ivSearch, ConstraintLayout productListSearch,
      ConstraintLayout productListSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.productListSearch = productListSearch;
    this.productListSearchView = productListSearchView;
  }

  @NonNull
  public static ProductListSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // not yet added to it.
    return ViewDataBinding.<ProductListSearchLayoutBinding>inflateInternal(inflater, R.layout.product_list_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProductListSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container, and the
    // caller must attach it.
    return ViewDataBinding.<ProductListSearchLayoutBinding>inflateInternal(inflater, R.layout.product_list_search_layout, null, false, component);
  }

  @NonNull
  public static ProductListSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated; the cast holds only if the runtime resolved that
    // view to a binding for product_list_search_layout.
    return (ProductListSearchLayoutBinding)bind(component, view, R.layout.product_list_search_layout);
  }

  public abstract void setIsLoggedIn(boolean IsLoggedIn);

  public boolean getIsLoggedIn() {
    return this.mIsLoggedIn;
  }

  public abstract void setSearchviewmodel(SearchEntryViewModel Searchviewmodel);

  public SearchEntryViewModel getSearchviewmodel() {
    return this.mSearchviewmodel;
  }

  public abstract void setViewmodel(MyListViewModel Viewmodel);

  public MyListViewModel getViewmodel() {
    return this.mViewmodel;
  }
}
