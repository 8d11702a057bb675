/*
 * Declares the binding for the fragment_clipped_deal_category_list layout. It exposes four views
 * as final fields annotated @NonNull and holds four nullable layout variables: a category title, a
 * main view model, a position and a ClippedDealsDetailViewModel. inflate builds that layout
 * through ViewDataBinding.inflateInternal, and bind wraps an already inflated view; the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The setters are abstract, so
 * whether a value is observed and triggers a rebind is decided by the concrete subclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.wallet.viewmodel.ClippedDealsDetailViewModel;
import com.dornerel.coreui.customviews.UMANavigationToolbar;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentClippedDealCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvStoreListBottomSheet;

  @NonNull
  public final UMANavigationToolbar toolBar;

  @NonNull
  public final Toolbar toolbarClippedDeals;

  @NonNull
  public final AppCompatTextView tvClippedDealsCount;

  /**
   * Each variable stays null until its setter runs, and its getter simply returns the stored
   * value.
   */
  @Bindable
  protected String mCategoryTitle;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ClippedDealsDetailViewModel mViewmodel;

  /**
   * Assigns the views already located by the subclass. _localFieldCount tells ViewDataBinding how
   * many observable slots the subclass will register.
   */
  protected FragmentClippedDealCategoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvStoreListBottomSheet, UMANavigationToolbar toolBar,
      Toolbar toolbarClippedDeals, AppCompatTextView tvClippedDealsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvStoreListBottomSheet = rvStoreListBottomSheet;
    this.toolBar = toolBar;
    this.toolbarClippedDeals = toolbarClippedDeals;
    this.tvClippedDealsCount = tvClippedDealsCount;
  }

  /**
   * Uses the default binding component. The layout is attached to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentClippedDealCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClippedDealCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to fragment_clipped_deal_category_list for every inflate path.
    return ViewDataBinding.<FragmentClippedDealCategoryListBinding>inflateInternal(inflater, R.layout.fragment_clipped_deal_category_list, root, attachToRoot, component);
  }

  /**
   * No parent is given (null root, attachToRoot false), so the caller must place the returned root
   * view.
   */
  @NonNull
  public static FragmentClippedDealCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClippedDealCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClippedDealCategoryListBinding>inflateInternal(inflater, R.layout.fragment_clipped_deal_category_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentClippedDealCategoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClippedDealCategoryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the library bind call, which maps the view against this layout id.
    return (FragmentClippedDealCategoryListBinding)bind(component, view, R.layout.fragment_clipped_deal_category_list);
  }

  @Nullable
  public String getCategoryTitle() {
    return mCategoryTitle;
  }

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public ClippedDealsDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Each setter's effect, such as marking views dirty or observing the value, is defined by the
   * subclass, not here.
   */
  public abstract void setCategoryTitle(@Nullable String categoryTitle);

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setViewmodel(@Nullable ClippedDealsDetailViewModel viewmodel);
}
