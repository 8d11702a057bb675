/*
 * Exposes the views of the fragment_clipped_deals layout as typed fields, together with the
 * variables that layout reads, and offers static ways to inflate that layout or bind an existing
 * view of it. Every inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.fragment_clipped_deals. The constructor only stores the view references it is handed.
 * The setters are abstract, so a concrete subclass decides how each value is stored and applied;
 * the getters read the protected fields directly.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.feature.wallet.ui.ClippedDealsFragment;
import com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentClippedDealsBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so the same view object stays
   * in place for the life of the binding.
   */
  @NonNull
  public final AppCompatButton btnClippedDealsExplore;

  @NonNull
  public final AppCompatButton btnClippedDealsExploreNew;

  @NonNull
  public final ConstraintLayout clClippedDeals;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivClippedDealsEmoji;

  @NonNull
  public final AppCompatImageView ivClippedDealsEmojiNew;

  @NonNull
  public final LinearLayout layoutNoClippedDeals;

  @NonNull
  public final LinearLayout layoutNoClippedDealsNew;

  /**
   * This field and umaProgressDialog share the type UMAProgressDialog but are separate references,
   * so showing or hiding one leaves the other unchanged.
   */
  @NonNull
  public final UMAProgressDialog progressSpinner;

  @NonNull
  public final RecyclerView rvClippedDeals;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshDealsList;

  @NonNull
  public final Toolbar toolbarClippedDeals;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final AppCompatTextView tvClippedDealsExpandedCollapsed;

  @NonNull
  public final AppCompatTextView tvClippedDealsTitle;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * These fields back the layout variables. They start as null, so each getter returns null until
   * a subclass setter has assigned the field.
   */
  @Bindable
  protected String mCounterContentDescription;

  @Bindable
  protected ClippedDealsFragment mFragment;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  /**
   * mPosition and mShowToolbar are boxed types and may be null, so unboxing them without a check
   * can throw NullPointerException.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Boolean mShowToolbar;

  @Bindable
  protected ClippedDealsViewModel mViewmodel;

  /**
   * The views must be passed in this exact parameter order, because the constructor assigns them
   * by position; _localFieldCount is handed unchanged to ViewDataBinding.
   */
  protected FragmentClippedDealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnClippedDealsExplore, AppCompatButton btnClippedDealsExploreNew,
      ConstraintLayout clClippedDeals, AppCompatImageView ivCart,
      AppCompatImageView ivClippedDealsEmoji, AppCompatImageView ivClippedDealsEmojiNew,
      LinearLayout layoutNoClippedDeals, LinearLayout layoutNoClippedDealsNew,
      UMAProgressDialog progressSpinner, RecyclerView rvClippedDeals,
      SwipeRefreshLayout swipeRefreshDealsList, Toolbar toolbarClippedDeals,
      AppCompatTextView tvCartCount, AppCompatTextView tvClippedDealsExpandedCollapsed,
      AppCompatTextView tvClippedDealsTitle, UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClippedDealsExplore = btnClippedDealsExplore;
    this.btnClippedDealsExploreNew = btnClippedDealsExploreNew;
    this.clClippedDeals = clClippedDeals;
    this.ivCart = ivCart;
    this.ivClippedDealsEmoji = ivClippedDealsEmoji;
    this.ivClippedDealsEmojiNew = ivClippedDealsEmojiNew;
    this.layoutNoClippedDeals = layoutNoClippedDeals;
    this.layoutNoClippedDealsNew = layoutNoClippedDealsNew;
    this.progressSpinner = progressSpinner;
    this.rvClippedDeals = rvClippedDeals;
    this.swipeRefreshDealsList = swipeRefreshDealsList;
    this.toolbarClippedDeals = toolbarClippedDeals;
    this.tvCartCount = tvCartCount;
    this.tvClippedDealsExpandedCollapsed = tvClippedDealsExpandedCollapsed;
    this.tvClippedDealsTitle = tvClippedDealsTitle;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * Being abstract, the setter's effect on mCounterContentDescription and on the bound views comes
   * entirely from the subclass.
   */
  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  public abstract void setFragment(@Nullable ClippedDealsFragment fragment);

  @Nullable
  public ClippedDealsFragment getFragment() {
    return mFragment;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  /**
   * Callers comparing or unboxing the result must allow for null when no position has been set.
   */
  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setShowToolbar(@Nullable Boolean showToolbar);

  @Nullable
  public Boolean getShowToolbar() {
    return mShowToolbar;
  }

  public abstract void setViewmodel(@Nullable ClippedDealsViewModel viewmodel);

  @Nullable
  public ClippedDealsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * This overload uses DataBindingUtil's default component. When root is null, LayoutInflater
   * ignores attachToRoot, so the view is returned unattached.
   */
  @NonNull
  public static FragmentClippedDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload is marked deprecated and takes an explicit binding component instead of the
   * default one.
   */
  @NonNull
  @Deprecated
  public static FragmentClippedDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClippedDealsBinding>inflateInternal(inflater, R.layout.fragment_clipped_deals, root, attachToRoot, component);
  }

  /**
   * With no parent, inflation passes a null root and attachToRoot false, so the root view gets no
   * layout params from a container.
   */
  @NonNull
  public static FragmentClippedDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClippedDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClippedDealsBinding>inflateInternal(inflater, R.layout.fragment_clipped_deals, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_clipped_deals and binds it with the default component.
   */
  public static FragmentClippedDealsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClippedDealsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this binding class.
    return (FragmentClippedDealsBinding)bind(component, view, R.layout.fragment_clipped_deals);
  }
}
