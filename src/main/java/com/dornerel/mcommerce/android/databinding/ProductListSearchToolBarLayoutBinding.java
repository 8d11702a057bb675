/*
 * Gives typed access to the product-list search toolbar layout: the search field, the scan and
 * search icons, the filter and manage-list icons with their container, and the root. It also
 * carries three bindable inputs, a login flag and two view models. Callers get an instance through
 * inflate or bind, which pass the layout resource to the data-binding runtime and cast what it
 * returns to this type. They then push state in through the abstract setters, which the
 * implementing subclass fills in to mark what changed and schedule a rebind. Each getter only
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

public abstract class ProductListSearchToolBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ConstraintLayout filterManageListContainer;

  @NonNull
  public final AppCompatImageView ivFilterList;

  @NonNull
  public final AppCompatImageView ivManageList;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ConstraintLayout productListSearchToolBar;

  @NonNull
  public final ConstraintLayout searchViewContainer;

  /**
   * These fields are protected so that the subclass can assign them in its setters and read them
   * while binding; the getters return them unchanged.
   */
  @Bindable
  protected boolean mIsLoggedIn;

  @Bindable
  protected SearchEntryViewModel mSearchviewmodel;

  @Bindable
  protected MyListViewModel mViewmodel;

  /**
   * Takes views the subclass has already located from its bindings array. _localFieldCount sets
   * how many observable slots the runtime reserves for change listeners.
   */
  protected ProductListSearchToolBarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etSearch,
      ConstraintLayout filterManageListContainer, AppCompatImageView ivFilterList,
      AppCompatImageView ivManageList, AppCompatImageView ivScan, AppCompatImageView ivSearch,
      ConstraintLayout productListSearchToolBar, ConstraintLayout searchViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.filterManageListContainer = filterManageListContainer;
    this.ivFilterList = ivFilterList;
    this.ivManageList = ivManageList;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.productListSearchToolBar = productListSearchToolBar;
    this.searchViewContainer = searchViewContainer;
  }

  @NonNull
  public static ProductListSearchToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListSearchToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // not yet added to it.
    return ViewDataBinding.<ProductListSearchToolBarLayoutBinding>inflateInternal(inflater, R.layout.product_list_search_tool_bar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProductListSearchToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListSearchToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ProductListSearchToolBarLayoutBinding>inflateInternal(inflater, R.layout.product_list_search_tool_bar_layout, null, false, component);
  }

  @NonNull
  public static ProductListSearchToolBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListSearchToolBarLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated; the cast holds only if the runtime resolved that
    // view to a binding for product_list_search_tool_bar_layout.
    return (ProductListSearchToolBarLayoutBinding)bind(component, view, R.layout.product_list_search_tool_bar_layout);
  }

  public abstract void setIsLoggedIn(boolean IsLoggedIn);

  public boolean getIsLoggedIn() {
    return this.mIsLoggedIn;
  }

  public abstract void setSearchviewmodel(SearchEntryViewModel Searchviewmodel);

  public SearchEntryViewModel getSearchviewmodel() {
    return this.mSearchviewmodel;
  }

  /**
   * The subclass implementation registers this view model, so its showRefineTextLd value drives
   * the filter icon's content description.
   */
  public abstract void setViewmodel(MyListViewModel Viewmodel);

  public MyListViewModel getViewmodel() {
    return this.mViewmodel;
  }
}
