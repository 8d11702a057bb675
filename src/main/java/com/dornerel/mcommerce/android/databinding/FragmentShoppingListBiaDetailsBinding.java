/*
 * Abstract binding for the fragment_shopping_list_bia_details layout. It exposes the layout's
 * views as public final fields, including two nested bindings for included layouts,
 * emptyStateLayout and quickBasketBanner. It also declares five bindable variables: a
 * similar-product listener and four view models. Their setters are abstract, while the getters
 * here only return the stored fields. The static inflate and bind factories resolve the layout id
 * through ViewDataBinding, and the short overloads supply DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.gg.uma.feature.personalization.buyitagain.adapter.BuyItAgainProductsAdapter;
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel;
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentShoppingListBiaDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout biaEmptyLayoutContent;

  /**
   * A ComposeView, so this header is drawn by Compose content rather than by child views.
   */
  @NonNull
  public final ComposeView biaHeaderContent;

  @NonNull
  public final ConstraintLayout buyItAgainContainer;

  @NonNull
  public final View dividerLine;

  /**
   * Binding of an included layout rather than a View; its views are reached through that binding's
   * own fields.
   */
  @NonNull
  public final BuyItAgainEmptyStateLayoutBinding emptyStateLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Also an included-layout binding, here for the quick basket banner.
   */
  @NonNull
  public final QuickBasketBannerLayoutBinding quickBasketBanner;

  /**
   * Two separate RecyclerViews, one for products and one for categories; neither gets an adapter
   * in this class.
   */
  @NonNull
  public final RecyclerView rvBiaProductlist;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final ConstraintLayout sortLayoutContentDeals;

  @NonNull
  public final AppCompatTextView tvAisleName;

  @NonNull
  public final AppCompatTextView tvCategoryRefine;

  @NonNull
  public final AppCompatTextView tvNoItemsFound;

  /**
   * Bindable variables are protected so the generated subclass can assign them; each starts null.
   */
  @Bindable
  protected BuyItAgainProductsAdapter.BiaSimilarProductListener mBiaSimilarProductListener;

  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  @Bindable
  protected MyListViewModel mMyListViewModel;

  @Bindable
  protected QuickBasketViewModel mQuickBasketViewmodel;

  /**
   * Holds the BIAViewModel, exposed under the plain name viewmodel.
   */
  @Bindable
  protected BIAViewModel mViewmodel;

  /**
   * Views and nested bindings are stored as given, in parameter order, with no null checks.
   */
  protected FragmentShoppingListBiaDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout biaEmptyLayoutContent, ComposeView biaHeaderContent,
      ConstraintLayout buyItAgainContainer, View dividerLine,
      BuyItAgainEmptyStateLayoutBinding emptyStateLayout, NestedScrollView nestedScrollView,
      QuickBasketBannerLayoutBinding quickBasketBanner, RecyclerView rvBiaProductlist,
      RecyclerView rvCategories, ConstraintLayout sortLayoutContentDeals,
      AppCompatTextView tvAisleName, AppCompatTextView tvCategoryRefine,
      AppCompatTextView tvNoItemsFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.biaEmptyLayoutContent = biaEmptyLayoutContent;
    this.biaHeaderContent = biaHeaderContent;
    this.buyItAgainContainer = buyItAgainContainer;
    this.dividerLine = dividerLine;
    this.emptyStateLayout = emptyStateLayout;
    this.nestedScrollView = nestedScrollView;
    this.quickBasketBanner = quickBasketBanner;
    this.rvBiaProductlist = rvBiaProductlist;
    this.rvCategories = rvCategories;
    this.sortLayoutContentDeals = sortLayoutContentDeals;
    this.tvAisleName = tvAisleName;
    this.tvCategoryRefine = tvCategoryRefine;
    this.tvNoItemsFound = tvNoItemsFound;
  }

  @NonNull
  public static FragmentShoppingListBiaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingListBiaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Resolves the layout id through inflateInternal, which returns the binding typed to this
    // class.
    return ViewDataBinding.<FragmentShoppingListBiaDetailsBinding>inflateInternal(inflater, R.layout.fragment_shopping_list_bia_details, root, attachToParent, component);
  }

  @NonNull
  public static FragmentShoppingListBiaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingListBiaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, but with no parent and without attaching.
    return ViewDataBinding.<FragmentShoppingListBiaDetailsBinding>inflateInternal(inflater, R.layout.fragment_shopping_list_bia_details, null, false, component);
  }

  public static FragmentShoppingListBiaDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingListBiaDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one.
    return (FragmentShoppingListBiaDetailsBinding)bind(component, view, R.layout.fragment_shopping_list_bia_details);
  }

  /**
   * The setters are abstract, so how each value is stored and applied to the views is left to the
   * layout's generated implementation.
   */
  public abstract void setBiaSimilarProductListener(
      @Nullable BuyItAgainProductsAdapter.BiaSimilarProductListener biaSimilarProductListener);

  public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel);

  public abstract void setMyListViewModel(@Nullable MyListViewModel myListViewModel);

  public abstract void setQuickBasketViewmodel(@Nullable QuickBasketViewModel quickBasketViewmodel);

  public abstract void setViewmodel(@Nullable BIAViewModel viewmodel);

  /**
   * Each getter returns its field directly, so it yields null until a value has been stored there.
   */
  @Nullable
  public BuyItAgainProductsAdapter.BiaSimilarProductListener getBiaSimilarProductListener() {
    return mBiaSimilarProductListener;
  }

  @Nullable
  public MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @Nullable
  public MyListViewModel getMyListViewModel() {
    return mMyListViewModel;
  }

  @Nullable
  public QuickBasketViewModel getQuickBasketViewmodel() {
    return mQuickBasketViewmodel;
  }

  @Nullable
  public BIAViewModel getViewmodel() {
    return mViewmodel;
  }
}
