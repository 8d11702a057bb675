/*
 * Gives typed access to the views and variables of the fragment_search_entry layout. Instances
 * come from the static inflate methods, which inflate R.layout.fragment_search_entry, or from
 * bind, which wraps a root that is already inflated. The constructor fixes one final reference per
 * view. Two view models, a listener and a list view model are passed in through abstract setters
 * and read through getters. The overloads without a component argument all forward
 * DataBindingUtil.getDefaultComponent(), so every route reaches the same ViewDataBinding entry
 * point.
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
import com.gg.uma.feature.search.SearchEntryViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.PopularPickComponent;
import com.dornerel.coreui.customviews.pillCarouselView.PillCarouselView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Abstract with a protected constructor; code obtains it through inflate or bind, and a concrete
 * subclass implements the four setters.
 */
public abstract class FragmentSearchEntryBinding extends ViewDataBinding {
  @NonNull
  public final CarouselView carouselViewRecentViewed;

  @NonNull
  public final ComposeView horizontalProductCardComposeView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PopularPickComponent popularPickRv;

  @NonNull
  public final PillCarouselView recentSearchLaunchPadLayout;

  @NonNull
  public final RecyclerView rvYourUsualsProductList;

  @NonNull
  public final PillCarouselView seasonalSearchLaunchPadLayout;

  @NonNull
  public final RecyclerView suggestionsRecyclerview;

  @NonNull
  public final AppCompatTextView titleYourUsualsProductList;

  @NonNull
  public final PillCarouselView trendingSearchLaunchPadLayout;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * A plain View with no subtype; any behaviour beyond View has to come from its layout
   * attributes, since this field offers nothing more.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ConstraintLayout yourUsualsLayout;

  @Bindable
  protected SearchEntryViewModel mSearchviewmodel;

  @Bindable
  protected MainActivityViewModel mMainviewmodel;

  /**
   * Typed as the nested BuyItAgainProductsAdapter.BiaSimilarProductListener interface, so any
   * implementation of that interface can be bound here.
   */
  @Bindable
  protected BuyItAgainProductsAdapter.BiaSimilarProductListener mBiaSimilarProductListener;

  @Bindable
  protected MyListViewModel mMyListViewModel;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding, which uses it to size its slots for
   * observed fields; each view argument is stored in a final field and cannot be reassigned later.
   */
  protected FragmentSearchEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarouselView carouselViewRecentViewed, ComposeView horizontalProductCardComposeView,
      NestedScrollView nestedScrollView, PopularPickComponent popularPickRv,
      PillCarouselView recentSearchLaunchPadLayout, RecyclerView rvYourUsualsProductList,
      PillCarouselView seasonalSearchLaunchPadLayout, RecyclerView suggestionsRecyclerview,
      AppCompatTextView titleYourUsualsProductList, PillCarouselView trendingSearchLaunchPadLayout,
      UMAProgressDialog umaProgressDialog, View view, ConstraintLayout yourUsualsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselViewRecentViewed = carouselViewRecentViewed;
    this.horizontalProductCardComposeView = horizontalProductCardComposeView;
    this.nestedScrollView = nestedScrollView;
    this.popularPickRv = popularPickRv;
    this.recentSearchLaunchPadLayout = recentSearchLaunchPadLayout;
    this.rvYourUsualsProductList = rvYourUsualsProductList;
    this.seasonalSearchLaunchPadLayout = seasonalSearchLaunchPadLayout;
    this.suggestionsRecyclerview = suggestionsRecyclerview;
    this.titleYourUsualsProductList = titleYourUsualsProductList;
    this.trendingSearchLaunchPadLayout = trendingSearchLaunchPadLayout;
    this.umaProgressDialog = umaProgressDialog;
    this.view = view;
    this.yourUsualsLayout = yourUsualsLayout;
  }

  public abstract void setSearchviewmodel(@Nullable SearchEntryViewModel searchviewmodel);

  public abstract void setMainviewmodel(@Nullable MainActivityViewModel mainviewmodel);

  public abstract void setBiaSimilarProductListener(
      @Nullable BuyItAgainProductsAdapter.BiaSimilarProductListener biaSimilarProductListener);

  public abstract void setMyListViewModel(@Nullable MyListViewModel myListViewModel);

  /**
   * Returns the protected field as it is, with no copy and no check.
   */
  @Nullable
  public SearchEntryViewModel getSearchviewmodel() {
    return mSearchviewmodel;
  }

  @Nullable
  public MainActivityViewModel getMainviewmodel() {
    return mMainviewmodel;
  }

  @Nullable
  public BuyItAgainProductsAdapter.BiaSimilarProductListener getBiaSimilarProductListener() {
    return mBiaSimilarProductListener;
  }

  @Nullable
  public MyListViewModel getMyListViewModel() {
    return mMyListViewModel;
  }

  /**
   * attachToParent true adds the inflated root to parent; false uses parent only to build the
   * root's layout parameters.
   */
  @NonNull
  public static FragmentSearchEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with R.layout.fragment_search_entry; a null
    // component is accepted.
    return ViewDataBinding.<FragmentSearchEntryBinding>inflateInternal(inflater, R.layout.fragment_search_entry, parent, attachToParent, component);
  }

  /**
   * With no parent the root is neither attached nor given parent-based layout parameters, so the
   * caller must place getRoot() into a container.
   */
  @NonNull
  public static FragmentSearchEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchEntryBinding>inflateInternal(inflater, R.layout.fragment_search_entry, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_search_entry hierarchy.
   */
  public static FragmentSearchEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast to this class.
    return (FragmentSearchEntryBinding)bind(component, view, R.layout.fragment_search_entry);
  }
}
