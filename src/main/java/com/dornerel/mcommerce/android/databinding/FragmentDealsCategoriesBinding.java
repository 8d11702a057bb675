/*
 * Declares the binding for the deals categories layout. It holds that layout's views as final
 * fields and three bindable variables (listener, view model, fragment), whose abstract setters a
 * subclass implements. The static inflate and bind methods all work with
 * R.layout.fragment_deals_categories. The overloads without a component use the default from
 * DataBindingUtil.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsCategoriesFragment;
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.DealsCategoriesViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

/**
 * Subclasses must implement the three setters and store each value in its protected field, because
 * the getters read those fields directly.
 */
public abstract class FragmentDealsCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgClippedDealsCategoryArrow;

  @NonNull
  public final ConstraintLayout lytAppBar;

  @NonNull
  public final ConstraintLayout lytContainer;

  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final UMAProgressDialog progressSpinner;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final View separator;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshCategoryList;

  @NonNull
  public final AppCompatTextView tvDealsToolbarAd;

  @NonNull
  public final AppCompatTextView tvExpandAll;

  @NonNull
  public final AppCompatTextView tvTotalDeals;

  /**
   * Written by the subclass setter and returned as is by getListener, so it stays null until a
   * listener is set.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected DealsCategoriesViewModel mViewmodel;

  @Bindable
  protected DealsCategoriesFragment mFragment;

  /**
   * Views are passed in already found, and each one is assigned exactly once to its final field;
   * _localFieldCount is passed to the superclass unchanged.
   */
  protected FragmentDealsCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgClippedDealsCategoryArrow,
      ConstraintLayout lytAppBar, ConstraintLayout lytContainer, UMAProgressDialog progressBar,
      UMAProgressDialog progressSpinner, RecyclerView rvCategories, View separator,
      SwipeRefreshLayout swipeRefreshCategoryList, AppCompatTextView tvDealsToolbarAd,
      AppCompatTextView tvExpandAll, AppCompatTextView tvTotalDeals) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClippedDealsCategoryArrow = imgClippedDealsCategoryArrow;
    this.lytAppBar = lytAppBar;
    this.lytContainer = lytContainer;
    this.progressBar = progressBar;
    this.progressSpinner = progressSpinner;
    this.rvCategories = rvCategories;
    this.separator = separator;
    this.swipeRefreshCategoryList = swipeRefreshCategoryList;
    this.tvDealsToolbarAd = tvDealsToolbarAd;
    this.tvExpandAll = tvExpandAll;
    this.tvTotalDeals = tvTotalDeals;
  }

  /**
   * After a call, getListener returns the value only if the implementation stored it in mListener.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setViewmodel(@Nullable DealsCategoriesViewModel viewmodel);

  @Nullable
  public DealsCategoriesViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setFragment(@Nullable DealsCategoriesFragment fragment);

  @Nullable
  public DealsCategoriesFragment getFragment() {
    return mFragment;
  }

  /**
   * Inflates without a parent and uses the default binding component.
   */
  @NonNull
  public static FragmentDealsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDealsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to inflateInternal with this layout id. The root and attachToRoot flags decide
   * whether the inflated view is attached to the parent.
   */
  @NonNull
  @Deprecated
  public static FragmentDealsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDealsCategoriesBinding>inflateInternal(inflater, R.layout.fragment_deals_categories, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDealsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<FragmentDealsCategoriesBinding>inflateInternal(inflater, R.layout.fragment_deals_categories, null, false, component);
  }

  /**
   * Binds an already-inflated view using the default binding component.
   */
  public static FragmentDealsCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDealsCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is made with this layout id, and its result is cast to this type.
    return (FragmentDealsCategoriesBinding)bind(component, view, R.layout.fragment_deals_categories);
  }
}
