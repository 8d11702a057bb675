/*
 * Gives typed access to the views of the fragment_search_results layout, including several
 * sub-bindings for layouts nested inside it, and to two bound view models. The static inflate
 * methods inflate R.layout.fragment_search_results, and bind wraps an existing root; both pass
 * through ViewDataBinding. The constructor stores every view and sub-binding in a final field. The
 * two variables are set through abstract setters and read through getters. Overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gg.uma.feature.search.SearchResultsViewModel;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Abstract with a protected constructor, so it is created through inflate or bind, and a concrete
 * subclass implements setMainviewmodel and setViewmodel.
 */
public abstract class FragmentSearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  /**
   * A sub-binding rather than a view; the views of that nested layout are reached through this
   * object's own fields.
   */
  @NonNull
  public final ViewholderAemZoneDealCarouselBinding cvWeeklyAds;

  @NonNull
  public final ComposeView horizontalDynamicFilterTileComposeView;

  @NonNull
  public final LinearLayout layoutContainerV3;

  @NonNull
  public final NestedScrollView layoutScrollView;

  /**
   * navigationCard1 and navigationCard2 have the same binding type, so code that updates one card
   * has to pick the right field; nothing here keeps them in step.
   */
  @NonNull
  public final LayoutNavigationCardBinding navigationCard1;

  @NonNull
  public final LayoutNavigationCardBinding navigationCard2;

  /**
   * Another sub-binding, reached like cvWeeklyAds; the field name is spelled persistantFilter and
   * must be used exactly so.
   */
  @NonNull
  public final LayoutPersistentFilterBinding persistantFilter;

  /**
   * A sub-binding for the no-results layout, held next to recipeNoResultsCompose, so two separate
   * nodes exist for this case.
   */
  @NonNull
  public final LayoutSearchNoResultsV2Binding recipeNoResults;

  @NonNull
  public final ComposeView recipeNoResultsCompose;

  @NonNull
  public final ViewPager2 searchResultViewPager;

  @NonNull
  public final FragmentContainerView searchResultViewPagerLayout;

  @NonNull
  public final ConstraintLayout tabContainer;

  /**
   * tabLayout and tabLayoutV2 are distinct TabLayout instances in different containers; changing
   * one does not affect the other.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout tabLayoutContainerV1;

  @NonNull
  public final ConstraintLayout tabLayoutContainerV2;

  @NonNull
  public final TabLayout tabLayoutV2;

  @NonNull
  public final ComposeView tabLayoutV2Compose;

  @NonNull
  public final AppCompatTextView tvRefine;

  @NonNull
  public final AppCompatTextView tvRefine2;

  @NonNull
  public final AppCompatTextView tvSearchCount;

  @NonNull
  public final AppCompatTextView tvSearchCount2;

  @Bindable
  protected MainActivityViewModel mMainviewmodel;

  @Bindable
  protected SearchResultsViewModel mViewmodel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding to size its observed-field table; views and
   * sub-bindings are then stored in final fields in constructor order.
   */
  protected FragmentSearchResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ViewholderAemZoneDealCarouselBinding cvWeeklyAds,
      ComposeView horizontalDynamicFilterTileComposeView, LinearLayout layoutContainerV3,
      NestedScrollView layoutScrollView, LayoutNavigationCardBinding navigationCard1,
      LayoutNavigationCardBinding navigationCard2,
      LayoutPersistentFilterBinding persistantFilter,
      LayoutSearchNoResultsV2Binding recipeNoResults, ComposeView recipeNoResultsCompose,
      ViewPager2 searchResultViewPager, FragmentContainerView searchResultViewPagerLayout,
      ConstraintLayout tabContainer, TabLayout tabLayout, ConstraintLayout tabLayoutContainerV1,
      ConstraintLayout tabLayoutContainerV2, TabLayout tabLayoutV2, ComposeView tabLayoutV2Compose,
      AppCompatTextView tvRefine, AppCompatTextView tvRefine2, AppCompatTextView tvSearchCount,
      AppCompatTextView tvSearchCount2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cvWeeklyAds = cvWeeklyAds;
    this.horizontalDynamicFilterTileComposeView = horizontalDynamicFilterTileComposeView;
    this.layoutContainerV3 = layoutContainerV3;
    this.layoutScrollView = layoutScrollView;
    this.navigationCard1 = navigationCard1;
    this.navigationCard2 = navigationCard2;
    this.persistantFilter = persistantFilter;
    this.recipeNoResults = recipeNoResults;
    this.recipeNoResultsCompose = recipeNoResultsCompose;
    this.searchResultViewPager = searchResultViewPager;
    this.searchResultViewPagerLayout = searchResultViewPagerLayout;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.tabLayoutContainerV1 = tabLayoutContainerV1;
    this.tabLayoutContainerV2 = tabLayoutContainerV2;
    this.tabLayoutV2 = tabLayoutV2;
    this.tabLayoutV2Compose = tabLayoutV2Compose;
    this.tvRefine = tvRefine;
    this.tvRefine2 = tvRefine2;
    this.tvSearchCount = tvSearchCount;
    this.tvSearchCount2 = tvSearchCount2;
  }

  public abstract void setMainviewmodel(@Nullable MainActivityViewModel mainviewmodel);

  public abstract void setViewmodel(@Nullable SearchResultsViewModel viewmodel);

  /**
   * Returns the protected field directly, without a copy or null check.
   */
  @Nullable
  public MainActivityViewModel getMainviewmodel() {
    return mMainviewmodel;
  }

  @Nullable
  public SearchResultsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Passing attachToParent true adds the root to parent; false uses parent only for the root's
   * layout parameters.
   */
  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.fragment_search_results through ViewDataBinding.inflateInternal; component
    // may be null.
    return ViewDataBinding.<FragmentSearchResultsBinding>inflateInternal(inflater, R.layout.fragment_search_results, parent, attachToParent, component);
  }

  /**
   * Inflated with no parent, so the caller must attach getRoot() to a container itself.
   */
  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResultsBinding>inflateInternal(inflater, R.layout.fragment_search_results, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_search_results hierarchy.
   */
  public static FragmentSearchResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the base type that ViewDataBinding.bind returns.
    return (FragmentSearchResultsBinding)bind(component, view, R.layout.fragment_search_results);
  }
}
