/*
 * Declares the binding type for the shopping list details layout. It holds nine references: eight
 * views and one included deals member banner binding. It also exposes three bindable variables
 * whose setters are left to a subclass, while getters return the protected fields. Every inflate
 * overload goes through ViewDataBinding.inflateInternal with this layout resource, and both bind
 * overloads go through ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel;
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * Subclasses supply the setters and the binding logic. This class only stores the views and the
 * variable values.
 */
public abstract class FragmentShoppingListDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView addItemFab;

  @NonNull
  public final ConstraintLayout clProductDetailsContent;

  @NonNull
  public final ComposeView composeView;

  /**
   * This holds the binding of the included deals member banner layout, not a plain view.
   */
  @NonNull
  public final DealsMemberCodeBannerBinding dealsMemberBannerLayout;

  @NonNull
  public final ComposeView headerContent;

  @NonNull
  public final RecyclerView rvShoppingList;

  @NonNull
  public final ComposeView sortLayoutContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshMyList;

  @NonNull
  public final Barrier toolBar;

  /**
   * Protected so the subclass setters can write them. Each stays null until its setter is called.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected DealsMemberCodeUIModel mDealsMemberUiModel;

  @Bindable
  protected ShoppingListViewModel mViewmodel;

  /**
   * _localFieldCount sets how many observer slots the base class reserves for registrations. The
   * views are stored once and never reassigned.
   */
  protected FragmentShoppingListDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView addItemFab, ConstraintLayout clProductDetailsContent,
      ComposeView composeView, DealsMemberCodeBannerBinding dealsMemberBannerLayout,
      ComposeView headerContent, RecyclerView rvShoppingList, ComposeView sortLayoutContent,
      SwipeRefreshLayout swipeRefreshMyList, Barrier toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addItemFab = addItemFab;
    this.clProductDetailsContent = clProductDetailsContent;
    this.composeView = composeView;
    this.dealsMemberBannerLayout = dealsMemberBannerLayout;
    this.headerContent = headerContent;
    this.rvShoppingList = rvShoppingList;
    this.sortLayoutContent = sortLayoutContent;
    this.swipeRefreshMyList = swipeRefreshMyList;
    this.toolBar = toolBar;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static FragmentShoppingListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static FragmentShoppingListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent. The parent also supplies
    // layout parameters for the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  @Deprecated
  public static FragmentShoppingListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingListDetailsBinding>inflateInternal(inflater, R.layout.fragment_shopping_list_details, parent, attachToParent, component);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  @Deprecated
  public static FragmentShoppingListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout parameters are not resolved during inflation.
    return ViewDataBinding.<FragmentShoppingListDetailsBinding>inflateInternal(inflater, R.layout.fragment_shopping_list_details, null, false, component);
  }

  /**
   * Binds an already inflated root of this layout instead of inflating a new one.
   */
  public static FragmentShoppingListDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind an existing view hierarchy to a Binding object.
   *
   * @param view The root view of the hierarchy.
   */
  @Deprecated
  public static FragmentShoppingListDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding found for this layout resource is a
    // FragmentShoppingListDetailsBinding.
    return (FragmentShoppingListDetailsBinding)bind(component, view, R.layout.fragment_shopping_list_details);
  }

  /**
   * Getters simply return the stored field, so they reflect the last value passed to the matching
   * setter, or null if none was.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setDealsMemberUiModel(
      @Nullable DealsMemberCodeUIModel dealsMemberUiModel);

  @Nullable
  public DealsMemberCodeUIModel getDealsMemberUiModel() {
    return mDealsMemberUiModel;
  }

  public abstract void setViewmodel(@Nullable ShoppingListViewModel viewmodel);

  @Nullable
  public ShoppingListViewModel getViewmodel() {
    return mViewmodel;
  }
}
