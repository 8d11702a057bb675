/*
 * Declares the typed handle for the all-lists detail layout, R.layout.fragment_all_list_details.
 * It exposes four ComposeView slots, a content ConstraintLayout, the shopping-list RecyclerView, a
 * swipe-refresh container and a Barrier. Two nested bindings cover the deals member code banner
 * and the list toolbar. It also carries three bindable variables: a click listener, a
 * ShoppingListViewModel and a DealsMemberCodeUIModel. The concrete subclass implements their
 * setters, while the getters here just return the stored fields. The static inflate and bind
 * factories create a new view tree or attach to an existing one.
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

public abstract class FragmentAllListDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView addItemFab;

  @NonNull
  public final ConstraintLayout clProductDetailsContent;

  @NonNull
  public final ComposeView composeView;

  /**
   * A binding for the included banner layout, so its views are reached through this object rather
   * than as direct fields.
   */
  @NonNull
  public final DealsMemberCodeBannerBinding dealsMemberBannerLayout;

  @NonNull
  public final ComposeView headerContent;

  @NonNull
  public final ComposeView messageBanner;

  @NonNull
  public final RecyclerView rvShoppingList;

  /**
   * A binding for the included toolbar layout, exposed the same way as the banner.
   */
  @NonNull
  public final LayoutAllListToolBarBinding sortLayoutContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshMyList;

  /**
   * A ConstraintLayout Barrier positions views against the furthest edge of its referenced views
   * and draws nothing itself.
   */
  @NonNull
  public final Barrier toolBar;

  /**
   * Returned as set by getListener and null until setListener runs.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected ShoppingListViewModel mViewmodel;

  /**
   * Backs the banner's data; it stays null until setDealsMemberUiModel assigns it.
   */
  @Bindable
  protected DealsMemberCodeUIModel mDealsMemberUiModel;

  /**
   * Every reference is stored as passed, including both nested bindings, so the subclass must
   * build them from the same inflated layout. _localFieldCount sets how many observable slots the
   * base class tracks.
   */
  protected FragmentAllListDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView addItemFab, ConstraintLayout clProductDetailsContent,
      ComposeView composeView, DealsMemberCodeBannerBinding dealsMemberBannerLayout,
      ComposeView headerContent, ComposeView messageBanner, RecyclerView rvShoppingList,
      LayoutAllListToolBarBinding sortLayoutContent, SwipeRefreshLayout swipeRefreshMyList,
      Barrier toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addItemFab = addItemFab;
    this.clProductDetailsContent = clProductDetailsContent;
    this.composeView = composeView;
    this.dealsMemberBannerLayout = dealsMemberBannerLayout;
    this.headerContent = headerContent;
    this.messageBanner = messageBanner;
    this.rvShoppingList = rvShoppingList;
    this.sortLayoutContent = sortLayoutContent;
    this.swipeRefreshMyList = swipeRefreshMyList;
    this.toolBar = toolBar;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setViewmodel(@Nullable ShoppingListViewModel Viewmodel);

  @Nullable
  public ShoppingListViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Abstract so the subclass decides how a new banner model reaches the included banner binding.
   */
  public abstract void setDealsMemberUiModel(@Nullable DealsMemberCodeUIModel DealsMemberUiModel);

  @Nullable
  public DealsMemberCodeUIModel getDealsMemberUiModel() {
    return mDealsMemberUiModel;
  }

  @NonNull
  public static FragmentAllListDetailsBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentAllListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root; attachToRoot decides whether the new view is added to root or only takes
    // its layout parameters.
    return ViewDataBinding.<FragmentAllListDetailsBinding>inflateInternal(inflater, R.layout.fragment_all_list_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAllListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root view is detached and has no parent-derived
    // layout parameters.
    return ViewDataBinding.<FragmentAllListDetailsBinding>inflateInternal(inflater, R.layout.fragment_all_list_details, null, false, component);
  }

  public static FragmentAllListDetailsBinding bind(@NonNull View view) {
    // Use this overload when the layout view already exists and only needs a binding attached.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAllListDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_all_list_details.
    return (FragmentAllListDetailsBinding)bind(component, view, R.layout.fragment_all_list_details);
  }
}
