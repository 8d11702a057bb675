/*
 * Declares the views and bound variables of the deals screen. The layout has an app bar with a
 * collapsing toolbar and tabs above a ViewPager2, floating buttons, a cart icon and count, and a
 * Compose header. It also has three included bindings: a member-code banner and a global and a
 * local search bar. Seven bindable values (view models, a click listener, search and member-code
 * UI models, and a counter content description) sit in protected fields with public getters, while
 * their setters are abstract and left to the concrete subclass. Instances come from the static
 * inflate and bind factories, which load fragment_deals.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel;
import com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel;
import com.gg.uma.feature.deals.viewmodel.DealsViewModel;
import com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentDealsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ExtendedFloatingActionButton clippedDealsFab;

  @NonNull
  public final ViewPager2 dealViewPager;

  @NonNull
  public final ComposeView dealsHeaderComposeView;

  /**
   * Included layouts are exposed as their own binding objects rather than as views; their inner
   * views are reached through these fields.
   */
  @NonNull
  public final DealsMemberCodeBannerBinding dealsMemberBannerLayout;

  /**
   * Typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ConstraintLayout headerPart;

  @NonNull
  public final AppCompatImageView imgCart;

  @NonNull
  public final CoordinatorLayout mainParentLayout;

  @NonNull
  public final ExtendedFloatingActionButton navigateToStoreMap;

  /**
   * Both search bars are included bindings, so values meant for them have to be set on these
   * objects or passed down by the subclass.
   */
  @NonNull
  public final LayoutGlobalSearchBinding svGlobalInclude;

  @NonNull
  public final LayoutLocalDealsSearchV2Binding svLocalSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView tvCartCount;

  /**
   * Protected so that subclass setters can write to them; each stays null until its setter is
   * called.
   */
  @Bindable
  protected ChangeStoreViewModel mChangeStoreViewModel;

  @Bindable
  protected String mCounterContentDescription;

  @Bindable
  protected DealsViewModel mDealViewModel;

  @Bindable
  protected DealsMemberCodeUIModel mDealsMemberUiModel;

  /**
   * Holds an OnClick from the feature code rather than a platform click listener.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected MainActivityViewModel mMainviewmodel;

  @Bindable
  protected LocalDealsSearchUiModel mSearchData;

  /**
   * The view arguments arrive already cast by the subclass and are stored once, since every view
   * field is final.
   */
  protected FragmentDealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ExtendedFloatingActionButton clippedDealsFab, ViewPager2 dealViewPager,
      ComposeView dealsHeaderComposeView, DealsMemberCodeBannerBinding dealsMemberBannerLayout,
      View dividerLine, ConstraintLayout headerPart, AppCompatImageView imgCart,
      CoordinatorLayout mainParentLayout, ExtendedFloatingActionButton navigateToStoreMap,
      LayoutGlobalSearchBinding svGlobalInclude, LayoutLocalDealsSearchV2Binding svLocalSearch,
      TabLayout tabLayout, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout,
      AppCompatTextView tvCartCount) {
    // _localFieldCount tells the base class how many observable slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clippedDealsFab = clippedDealsFab;
    this.dealViewPager = dealViewPager;
    this.dealsHeaderComposeView = dealsHeaderComposeView;
    this.dealsMemberBannerLayout = dealsMemberBannerLayout;
    this.dividerLine = dividerLine;
    this.headerPart = headerPart;
    this.imgCart = imgCart;
    this.mainParentLayout = mainParentLayout;
    this.navigateToStoreMap = navigateToStoreMap;
    this.svGlobalInclude = svGlobalInclude;
    this.svLocalSearch = svLocalSearch;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvCartCount = tvCartCount;
  }

  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view.
    return ViewDataBinding.<FragmentDealsBinding>inflateInternal(inflater, R.layout.fragment_deals, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above but with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching means the view gets no parent layout parameters until it is
    // added.
    return ViewDataBinding.<FragmentDealsBinding>inflateInternal(inflater, R.layout.fragment_deals, null, false, component);
  }

  @NonNull
  public static FragmentDealsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentDealsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for the view, and the cast relies
    // on that.
    return (FragmentDealsBinding)bind(component, view, R.layout.fragment_deals);
  }

  /**
   * Each getter returns whatever value was last stored in its field, or null if nothing was set,
   * and does not start a rebind.
   */
  @Nullable
  public ChangeStoreViewModel getChangeStoreViewModel() {
    return mChangeStoreViewModel;
  }

  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  @Nullable
  public DealsViewModel getDealViewModel() {
    return mDealViewModel;
  }

  @Nullable
  public DealsMemberCodeUIModel getDealsMemberUiModel() {
    return mDealsMemberUiModel;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public MainActivityViewModel getMainviewmodel() {
    return mMainviewmodel;
  }

  @Nullable
  public LocalDealsSearchUiModel getSearchData() {
    return mSearchData;
  }

  /**
   * Abstract: storing the value and scheduling any rebind are left to the subclass. Nullable marks
   * null as an allowed argument for each setter.
   */
  public abstract void setChangeStoreViewModel(
      @Nullable ChangeStoreViewModel changeStoreViewModel);

  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  /**
   * The abstract setters match the fields one to one, so adding a bindable value means adding a
   * field, a getter and a setter here.
   */
  public abstract void setDealViewModel(@Nullable DealsViewModel dealViewModel);

  public abstract void setDealsMemberUiModel(
      @Nullable DealsMemberCodeUIModel dealsMemberUiModel);

  /**
   * Takes the OnClick type stored in mListener, not a platform click listener.
   */
  public abstract void setListener(@Nullable OnClick listener);

  public abstract void setMainviewmodel(@Nullable MainActivityViewModel mainviewmodel);

  /**
   * Stores into mSearchData, which getSearchData returns.
   */
  public abstract void setSearchData(@Nullable LocalDealsSearchUiModel searchData);
}
