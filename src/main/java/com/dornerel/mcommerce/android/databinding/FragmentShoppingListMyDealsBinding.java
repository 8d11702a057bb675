/*
 * Declares the binding for the shopping list deals layout: public fields for eleven views plus the
 * included deals member banner binding, and four bindable variables for a deals member model, a
 * click listener, user preferences and a shopping list view model. The getters return the stored
 * fields directly, while the setters are abstract, so a concrete subclass decides how each value
 * reaches the views. Static inflate and bind methods resolve fragment_shopping_list_my_deals and
 * use DataBindingUtil's default component unless one is given.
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
import com.dornerel.mcommerce.android.preferences.UserPreferences;

public abstract class FragmentShoppingListMyDealsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDealsDetails;

  @NonNull
  public final ComposeView composeView;

  /**
   * A binding for the included banner layout rather than a view; its root view is reached through
   * getRoot.
   */
  @NonNull
  public final DealsMemberCodeBannerBinding dealsMemberBannerLayout;

  @NonNull
  public final ComposeView headerContentDeals;

  @NonNull
  public final LinearLayout llMostRecent;

  @NonNull
  public final ComposeView messageBannerDeals;

  @NonNull
  public final AppCompatTextView refine;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvShoppingListDeals;

  @NonNull
  public final ConstraintLayout sortLayoutContentDeals;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshMyDeals;

  @NonNull
  public final AppCompatTextView tvMostRecent;

  /**
   * The bindable fields are protected so a subclass can read them while binding, and they stay
   * null until a value is stored.
   */
  @Bindable
  protected DealsMemberCodeUIModel mDealsMemberUiModel;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected UserPreferences mUserPreferences;

  @Bindable
  protected ShoppingListViewModel mViewmodel;

  /**
   * Each argument is stored as given in a final field, so a subclass must pass the views in the
   * order declared here.
   */
  protected FragmentShoppingListMyDealsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDealsDetails, ComposeView composeView,
      DealsMemberCodeBannerBinding dealsMemberBannerLayout, ComposeView headerContentDeals,
      LinearLayout llMostRecent, ComposeView messageBannerDeals, AppCompatTextView refine,
      RecyclerView rvCategories, RecyclerView rvShoppingListDeals,
      ConstraintLayout sortLayoutContentDeals, SwipeRefreshLayout swipeRefreshMyDeals,
      AppCompatTextView tvMostRecent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDealsDetails = clDealsDetails;
    this.composeView = composeView;
    this.dealsMemberBannerLayout = dealsMemberBannerLayout;
    this.headerContentDeals = headerContentDeals;
    this.llMostRecent = llMostRecent;
    this.messageBannerDeals = messageBannerDeals;
    this.refine = refine;
    this.rvCategories = rvCategories;
    this.rvShoppingListDeals = rvShoppingListDeals;
    this.sortLayoutContentDeals = sortLayoutContentDeals;
    this.swipeRefreshMyDeals = swipeRefreshMyDeals;
    this.tvMostRecent = tvMostRecent;
  }

  @NonNull
  public static FragmentShoppingListMyDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShoppingListMyDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentShoppingListMyDealsBinding>inflateInternal(inflater, R.layout.fragment_shopping_list_my_deals, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoppingListMyDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShoppingListMyDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingListMyDealsBinding>inflateInternal(inflater, R.layout.fragment_shopping_list_my_deals, null, false, component);
  }

  public static FragmentShoppingListMyDealsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingListMyDealsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentShoppingListMyDealsBinding)bind(component, view, R.layout.fragment_shopping_list_my_deals);
  }

  /**
   * Abstract, so how a new model reaches the views is up to the subclass; getDealsMemberUiModel
   * only returns the protected field.
   */
  public abstract void setDealsMemberUiModel(@Nullable DealsMemberCodeUIModel dealsMemberUiModel);

  @Nullable
  public DealsMemberCodeUIModel getDealsMemberUiModel() {
    return mDealsMemberUiModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * getUserPreferences returns null until a subclass stores a value in mUserPreferences.
   */
  public abstract void setUserPreferences(@Nullable UserPreferences userPreferences);

  @Nullable
  public UserPreferences getUserPreferences() {
    return mUserPreferences;
  }

  /**
   * The view model setter is abstract like the others; getViewmodel returns the field as last
   * stored.
   */
  public abstract void setViewmodel(@Nullable ShoppingListViewModel viewmodel);

  @Nullable
  public ShoppingListViewModel getViewmodel() {
    return mViewmodel;
  }
}
