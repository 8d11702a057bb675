/*
 * Exposes typed references to the views of the fragment_my_product_list layout and holds three
 * bindable variables, a list view model, user preferences and a click listener, for a concrete
 * subclass to apply. Callers get an instance from inflate, which inflates that layout with the
 * default or a given binding component, or from bind, which wraps a view already inflated from it.
 * The constructor receives every view and nested layout binding once and stores each in a final
 * field, so these references stay fixed for the life of the binding. Variables change only through
 * the abstract setters; the getters read back the protected fields those setters fill.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.preferences.UserPreferences;

/**
 * Abstract: the setters for the three bindable variables have no body here, so every instance
 * comes from a subclass created through inflate or bind.
 */
public abstract class FragmentMyProductListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aggregateTabPhase2ToolBarConstraint;

  @NonNull
  public final ConstraintLayout aggregateTabToolBarConstraint;

  @NonNull
  public final AppCompatTextView btnDeleteAll;

  /**
   * Held as a nested binding object of its own type, not as a plain view; the same holds for every
   * field here whose type ends in Binding, such as the toolbars, search layouts and banners below.
   */
  @NonNull
  public final BuyItAgainLayoutBinding buyItAgainBanner;

  @NonNull
  public final ClippedDealsLayoutBinding clippedDealsBanner;

  @NonNull
  public final LayoutMyListDealsDismissibleBannerBinding dismissibleBanner;

  @NonNull
  public final MyProductListEmptyTabBinding emptyListLayout;

  @NonNull
  public final ExtendedFloatingActionButton fabAddItemNewListItem;

  @NonNull
  public final FrameLayout flContainerGoogleAds;

  @NonNull
  public final AppCompatImageView ivEmptyListIconItem;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LayoutMyProductListAggregatePhase2ToolBarBinding productListAggregatePhase2ToolBar;

  @NonNull
  public final LayoutMyProductListAggregateToolBarBinding productListAggregateToolBar;

  @NonNull
  public final LayoutMyProductListItemCountBinding productListItemCount;

  @NonNull
  public final ProductListSearchLayoutBinding productListSearch;

  @NonNull
  public final ProductListSearchToolBarLayoutBinding productListSearchToolBar;

  @NonNull
  public final ConstraintLayout productListSearchToolBarConstraint;

  /**
   * The type has two separate progress dialog fields, this one and umaProgressDialog; they arrive
   * as distinct constructor parameters, so code that shows or hides loading state must pick the
   * intended field.
   */
  @NonNull
  public final UMAProgressDialog progressSpinner;

  @NonNull
  public final QuickBasketBannerLayoutBinding quickBasketProductBanner;

  @NonNull
  public final ProductListFilterLayoutBinding refineToolbar;

  /**
   * One of two RecyclerView fields; rvMyProductList below is the other, and each is passed in its
   * own constructor position.
   */
  @NonNull
  public final RecyclerView rvInspireBuildList;

  @NonNull
  public final RecyclerView rvMyProductList;

  @NonNull
  public final AppCompatImageView scanOcrEntryBanner;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshMyList;

  /**
   * Typed as a ConstraintLayout Barrier rather than a toolbar widget, so it exposes Barrier
   * methods, not toolbar ones.
   */
  @NonNull
  public final Barrier toolBar;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  @NonNull
  public final WeeklyAdLayoutBinding weeklyAdBanner;

  /**
   * Null until setViewmodel runs in the subclass; getViewmodel returns whatever was last stored
   * here, including null.
   */
  @Bindable
  protected MyListViewModel mViewmodel;

  @Bindable
  protected UserPreferences mUserPreferences;

  @Bindable
  protected OnClick mListener;

  /**
   * Views are assigned purely by position, so swapping two parameters of the same type, such as
   * the three ConstraintLayouts, the two RecyclerViews or the two progress dialogs, would still
   * compile but wire each field to the wrong view.
   */
  protected FragmentMyProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aggregateTabPhase2ToolBarConstraint,
      ConstraintLayout aggregateTabToolBarConstraint, AppCompatTextView btnDeleteAll,
      BuyItAgainLayoutBinding buyItAgainBanner, ClippedDealsLayoutBinding clippedDealsBanner,
      LayoutMyListDealsDismissibleBannerBinding dismissibleBanner,
      MyProductListEmptyTabBinding emptyListLayout,
      ExtendedFloatingActionButton fabAddItemNewListItem, FrameLayout flContainerGoogleAds,
      AppCompatImageView ivEmptyListIconItem, NestedScrollView nestedScrollView,
      LayoutMyProductListAggregatePhase2ToolBarBinding productListAggregatePhase2ToolBar,
      LayoutMyProductListAggregateToolBarBinding productListAggregateToolBar,
      LayoutMyProductListItemCountBinding productListItemCount,
      ProductListSearchLayoutBinding productListSearch,
      ProductListSearchToolBarLayoutBinding productListSearchToolBar,
      ConstraintLayout productListSearchToolBarConstraint, UMAProgressDialog progressSpinner,
      QuickBasketBannerLayoutBinding quickBasketProductBanner,
      ProductListFilterLayoutBinding refineToolbar, RecyclerView rvInspireBuildList,
      RecyclerView rvMyProductList, AppCompatImageView scanOcrEntryBanner,
      SwipeRefreshLayout swipeRefreshMyList, Barrier toolBar, UMAProgressDialog umaProgressDialog,
      WeeklyAdLayoutBinding weeklyAdBanner) {
    // The base class must receive the component, root and local field count before the fields
    // below are assigned, as Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.aggregateTabPhase2ToolBarConstraint = aggregateTabPhase2ToolBarConstraint;
    this.aggregateTabToolBarConstraint = aggregateTabToolBarConstraint;
    this.btnDeleteAll = btnDeleteAll;
    this.buyItAgainBanner = buyItAgainBanner;
    this.clippedDealsBanner = clippedDealsBanner;
    this.dismissibleBanner = dismissibleBanner;
    this.emptyListLayout = emptyListLayout;
    this.fabAddItemNewListItem = fabAddItemNewListItem;
    this.flContainerGoogleAds = flContainerGoogleAds;
    this.ivEmptyListIconItem = ivEmptyListIconItem;
    this.nestedScrollView = nestedScrollView;
    this.productListAggregatePhase2ToolBar = productListAggregatePhase2ToolBar;
    this.productListAggregateToolBar = productListAggregateToolBar;
    this.productListItemCount = productListItemCount;
    this.productListSearch = productListSearch;
    this.productListSearchToolBar = productListSearchToolBar;
    this.productListSearchToolBarConstraint = productListSearchToolBarConstraint;
    this.progressSpinner = progressSpinner;
    this.quickBasketProductBanner = quickBasketProductBanner;
    this.refineToolbar = refineToolbar;
    this.rvInspireBuildList = rvInspireBuildList;
    this.rvMyProductList = rvMyProductList;
    this.scanOcrEntryBanner = scanOcrEntryBanner;
    this.swipeRefreshMyList = swipeRefreshMyList;
    this.toolBar = toolBar;
    this.umaProgressDialog = umaProgressDialog;
    this.weeklyAdBanner = weeklyAdBanner;
  }

  /**
   * Implemented by the subclass, which stores the value in mViewmodel; the getter below has no
   * logic of its own.
   */
  public abstract void setViewmodel(@Nullable MyListViewModel viewmodel);

  @Nullable
  public MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setUserPreferences(@Nullable UserPreferences userPreferences);

  @Nullable
  public UserPreferences getUserPreferences() {
    return mUserPreferences;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component, so most
   * callers never pass a component.
   */
  @NonNull
  public static FragmentMyProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false a non-null root only supplies layout parameters, following
    // LayoutInflater; with true the inflated view is added to root.
    return ViewDataBinding.<FragmentMyProductListBinding>inflateInternal(inflater, R.layout.fragment_my_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the binding's root view to
    // a container.
    return ViewDataBinding.<FragmentMyProductListBinding>inflateInternal(inflater, R.layout.fragment_my_product_list, null, false, component);
  }

  public static FragmentMyProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_my_product_list, since that layout id is what the base bind
    // method resolves; the result is cast to this type.
    return (FragmentMyProductListBinding)bind(component, view, R.layout.fragment_my_product_list);
  }
}
