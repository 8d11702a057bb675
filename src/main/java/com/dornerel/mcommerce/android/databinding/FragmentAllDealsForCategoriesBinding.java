/*
 * Declares the typed handle for the all-deals-for-categories layout. It holds final references to
 * the back icon, the filter icon, the deals RecyclerView and the title and refine text views, plus
 * two bindable variables: a click listener and a CategoryDetailsViewModel. The static inflate and
 * bind factories resolve R.layout.fragment_all_deals_for_categories through ViewDataBinding. The
 * concrete subclass supplies the view references and implements the setters, which is where values
 * are pushed into the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.viewmodel.CategoryDetailsViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentAllDealsForCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final AppCompatImageView ivCategoryDetailsFilter;

  @NonNull
  public final RecyclerView rvCategoryDetails;

  @NonNull
  public final AppCompatTextView tvCategoryDetailsTitle;

  @NonNull
  public final AppCompatTextView tvCategoryRefine;

  /**
   * Stored as given and returned unchanged by getListener; it stays null until setListener assigns
   * it.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Read by the subclass when binding and when routing clicks; it stays null until setViewmodel
   * runs.
   */
  @Bindable
  protected CategoryDetailsViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The view arguments
   * are stored as-is, so they must match the inflated layout.
   */
  protected FragmentAllDealsForCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icBack, AppCompatImageView ivCategoryDetailsFilter,
      RecyclerView rvCategoryDetails, AppCompatTextView tvCategoryDetailsTitle, AppCompatTextView tvCategoryRefine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.ivCategoryDetailsFilter = ivCategoryDetailsFilter;
    this.rvCategoryDetails = rvCategoryDetails;
    this.tvCategoryDetailsTitle = tvCategoryDetailsTitle;
    this.tvCategoryRefine = tvCategoryRefine;
  }

  /**
   * Abstract so the subclass decides whether a new listener also schedules a rebind.
   */
  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setViewmodel(@Nullable CategoryDetailsViewModel Viewmodel);

  @Nullable
  public CategoryDetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentAllDealsForCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so no custom adapters component is passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAllDealsForCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns its binding; attachToRoot decides
    // whether the new view is added to root or only uses it for layout parameters.
    return ViewDataBinding.<FragmentAllDealsForCategoriesBinding>inflateInternal(inflater, R.layout.fragment_all_deals_for_categories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllDealsForCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAllDealsForCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and has no
    // parent-derived layout parameters.
    return ViewDataBinding.<FragmentAllDealsForCategoriesBinding>inflateInternal(inflater, R.layout.fragment_all_deals_for_categories, null, false, component);
  }

  /**
   * Use this overload when the layout view already exists and only needs a binding attached.
   */
  public static FragmentAllDealsForCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAllDealsForCategoriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_all_deals_for_categories.
    return (FragmentAllDealsForCategoriesBinding)bind(component, view, R.layout.fragment_all_deals_for_categories);
  }
}
