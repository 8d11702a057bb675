/*
 * Declares the abstract binding for the search results layout. It holds the layout's views and
 * included sub-bindings as final fields, set once through the constructor from the subclass's
 * mapped view array. It also keeps the search view model for the subclass to bind. Its static
 * inflate and bind factories all resolve to the pl_search_result_layout resource.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.SearchViewModel;

public abstract class PlSearchResultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View dealsTooltipBg;

  /**
   * This is the binding of an included layout rather than a plain view, as are the other
   * Binding-typed fields.
   */
  @NonNull
  public final PlFilterLayoutBinding filterSortLayout;

  @NonNull
  public final LinearLayout llFilterSort;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final View modifyOrderText;

  @NonNull
  public final NoResultsDealsLayoutBinding noDealsAvailableLayout;

  @NonNull
  public final SearchLayoutBinding searchLayout;

  @NonNull
  public final PlSearchResultsEmptyBinding searchResultsEmptyLayout;

  @NonNull
  public final RecyclerViewRootBinding suggestionRecycleview;

  /**
   * The subclass's setViewModel writes this field and getViewModel reads it; it is null until set.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass watches.
   */
  protected PlSearchResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dealsTooltipBg, PlFilterLayoutBinding filterSortLayout, LinearLayout llFilterSort,
      LinearLayout llMain, View modifyOrderText, NoResultsDealsLayoutBinding noDealsAvailableLayout,
      SearchLayoutBinding searchLayout, PlSearchResultsEmptyBinding searchResultsEmptyLayout,
      RecyclerViewRootBinding suggestionRecycleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealsTooltipBg = dealsTooltipBg;
    this.filterSortLayout = filterSortLayout;
    this.llFilterSort = llFilterSort;
    this.llMain = llMain;
    this.modifyOrderText = modifyOrderText;
    this.noDealsAvailableLayout = noDealsAvailableLayout;
    this.searchLayout = searchLayout;
    this.searchResultsEmptyLayout = searchResultsEmptyLayout;
    this.suggestionRecycleview = suggestionRecycleview;
  }

  /**
   * The concrete binding implements this by also observing the model and scheduling a rebind.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and passes the same root and attach flag through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns its binding; when attachToRoot is true, the view is
    // added to root.
    return ViewDataBinding.<PlSearchResultLayoutBinding>inflateInternal(inflater, R.layout.pl_search_result_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no layout params from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlSearchResultLayoutBinding>inflateInternal(inflater, R.layout.pl_search_result_layout, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static PlSearchResultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlSearchResultLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout; the layout id is passed so the
    // library can match it.
    return (PlSearchResultLayoutBinding)bind(component, view, R.layout.pl_search_result_layout);
  }
}
