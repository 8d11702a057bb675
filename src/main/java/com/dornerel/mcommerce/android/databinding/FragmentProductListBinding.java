/*
 * Declares the typed binding for the fragment_product_list layout. It exposes the layout's views,
 * two nested filter-sort bindings, and three bindable variables: a counter content description, a
 * BaseProductListFragment and a BaseProductListViewModel. The subclass locates the views and hands
 * them over through the protected constructor, while the static inflate and bind factories go
 * through ViewDataBinding with R.layout.fragment_product_list. Setters are abstract so the
 * concrete subclass decides how each change marks bindings dirty, and the getters read the
 * protected fields directly.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.BaseProductListFragment;
import com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel;

@SuppressWarnings("deprecation")
public abstract class FragmentProductListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Held as a binding rather than a View, so the nested layout's own views and variables are
   * reachable through it.
   */
  @NonNull
  public final PlFilterLayoutMvvmBinding filterSortLayout;

  /**
   * Second nested filter-sort binding. Like the first, it is final and set once in the
   * constructor, so both are always present together.
   */
  @NonNull
  public final PlFilterLayoutMvvmV2Binding filterSortLayoutV2;

  @NonNull
  public final ComposeView gridProductCardComposeView;

  @NonNull
  public final AppCompatTextView headerMessage;

  @NonNull
  public final ComposeView horizontalProductCardComposeView;

  @NonNull
  public final View incEmptyResult;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RecyclerView l3CategoryRecyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final UMAProgressDialog progressBarLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvAppBarTitle;

  @NonNull
  public final AppCompatImageView tvBackNavigation;

  @NonNull
  public final AppCompatTextView tvCartCount;

  /**
   * Null until setCounterContentDescription runs; the getter returns the stored value unchanged.
   */
  @Bindable
  protected String mCounterContentDescription;

  /**
   * Lets layout expressions refer to the fragment. It is null until setFragment runs.
   */
  @Bindable
  protected BaseProductListFragment mFragment;

  /**
   * Null until setViewModel runs; getViewModel reads this field directly.
   */
  @Bindable
  protected BaseProductListViewModel mViewModel;

  /**
   * Stores each located view and nested binding once. _localFieldCount tells the base class how
   * many observable slots this layout tracks.
   */
  protected FragmentProductListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, PlFilterLayoutMvvmBinding filterSortLayout,
      PlFilterLayoutMvvmV2Binding filterSortLayoutV2, ComposeView gridProductCardComposeView,
      AppCompatTextView headerMessage, ComposeView horizontalProductCardComposeView,
      View incEmptyResult, AppCompatImageView ivCart, AppCompatImageView ivSearch,
      RecyclerView l3CategoryRecyclerView, NestedScrollView nestedScrollView,
      UMAProgressDialog progressBarLoading, RecyclerView recyclerView,
      AppCompatTextView tvAppBarTitle, AppCompatImageView tvBackNavigation,
      AppCompatTextView tvCartCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.filterSortLayout = filterSortLayout;
    this.filterSortLayoutV2 = filterSortLayoutV2;
    this.gridProductCardComposeView = gridProductCardComposeView;
    this.headerMessage = headerMessage;
    this.horizontalProductCardComposeView = horizontalProductCardComposeView;
    this.incEmptyResult = incEmptyResult;
    this.ivCart = ivCart;
    this.ivSearch = ivSearch;
    this.l3CategoryRecyclerView = l3CategoryRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.progressBarLoading = progressBarLoading;
    this.recyclerView = recyclerView;
    this.tvAppBarTitle = tvAppBarTitle;
    this.tvBackNavigation = tvBackNavigation;
    this.tvCartCount = tvCartCount;
  }

  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  /**
   * Abstract so the subclass can mark its dirty state and request a rebind when the value changes.
   */
  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  @Nullable
  public BaseProductListFragment getFragment() {
    return mFragment;
  }

  /**
   * Callers must go through this abstract setter so the subclass can react; writing mFragment
   * directly skips that step.
   */
  public abstract void setFragment(@Nullable BaseProductListFragment fragment);

  @Nullable
  public BaseProductListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract for the same reason: a new view model has to go through the subclass to reach the
   * views.
   */
  public abstract void setViewModel(@Nullable BaseProductListViewModel viewModel);

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. Pass attachToRoot false when the caller adds the root
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_product_list decides which layout these factories inflate; the type
    // argument only types the result.
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a caller-supplied component and no parent.
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, null, false, component);
  }

  public static FragmentProductListBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component,
    // instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_product_list, the layout id
    // passed to the base bind.
    return (FragmentProductListBinding)bind(component, view, R.layout.fragment_product_list);
  }
}
