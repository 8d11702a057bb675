/*
 * View binding for the edit-cart screen's layout, R.layout.fragment_edit_cart. The constructor
 * takes every view from that layout as a final field, so callers reach views without looking them
 * up. Five bindable variables (a cart view model, a main view model and three listeners) are held
 * in protected fields. Concrete subclasses fill those fields through the abstract setters, and the
 * getters only read them back. The static inflate and bind methods create an instance from new or
 * existing views, with or without an explicit binding component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.cartv2.adapter.PersonalizedRecommendationListener;
import com.gg.uma.feature.cartv2.viewmodel.EditCartViewModel;
import com.dornerel.coreui.customviews.UMANavigationToolbar;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Abstract: the setters for the bindable variables have no body here, so a concrete subclass
 * supplies how each value is stored and applied to the views.
 */
public abstract class FragmentEditCartBinding extends ViewDataBinding {
  @NonNull
  public final UMAProgressDialog cartPullToRefresh;

  @NonNull
  public final AppCompatButton checkoutButton;

  @NonNull
  public final ConstraintLayout clCheckoutFlow;

  @NonNull
  public final ConstraintLayout clOrderSummaryContainer;

  @NonNull
  public final RecyclerView estimatedTotalList;

  @NonNull
  public final Guideline glForCouponCode;

  @NonNull
  public final ComposeView layoutGiftingSectionCompose;

  @NonNull
  public final AppCompatTextView minimumFeeText;

  @NonNull
  public final RecyclerView rvCartItemList;

  @NonNull
  public final Group subtotalGroup;

  @NonNull
  public final AppCompatTextView subtotalLabel;

  @NonNull
  public final AppCompatTextView subtotalText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshCart;

  @NonNull
  public final UMANavigationToolbar toolBar;

  @NonNull
  public final Toolbar toolbarCartV2;

  @NonNull
  public final AppCompatTextView tvEditCartTitle;

  @NonNull
  public final AppCompatTextView tvOrderSummaryHeader;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Protected and bindable, so subclass setters write these fields and layout expressions can read
   * them. Each is null until its setter runs.
   */
  @Bindable
  protected PersonalizedRecommendationListener mAddRecommendationListener;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected OnClick mOnClickListener;

  @Bindable
  protected View.OnClickListener mShopNowListener;

  @Bindable
  protected EditCartViewModel mViewModel;

  /**
   * Every view argument is assigned once to a final field, so the view references cannot change
   * after construction. _localFieldCount goes unchanged to the ViewDataBinding constructor.
   */
  protected FragmentEditCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UMAProgressDialog cartPullToRefresh, AppCompatButton checkoutButton,
      ConstraintLayout clCheckoutFlow, ConstraintLayout clOrderSummaryContainer,
      RecyclerView estimatedTotalList, Guideline glForCouponCode,
      ComposeView layoutGiftingSectionCompose, AppCompatTextView minimumFeeText,
      RecyclerView rvCartItemList, Group subtotalGroup, AppCompatTextView subtotalLabel,
      AppCompatTextView subtotalText, SwipeRefreshLayout swipeRefreshCart,
      UMANavigationToolbar toolBar, Toolbar toolbarCartV2, AppCompatTextView tvEditCartTitle,
      AppCompatTextView tvOrderSummaryHeader, AppCompatTextView tvSubTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartPullToRefresh = cartPullToRefresh;
    this.checkoutButton = checkoutButton;
    this.clCheckoutFlow = clCheckoutFlow;
    this.clOrderSummaryContainer = clOrderSummaryContainer;
    this.estimatedTotalList = estimatedTotalList;
    this.glForCouponCode = glForCouponCode;
    this.layoutGiftingSectionCompose = layoutGiftingSectionCompose;
    this.minimumFeeText = minimumFeeText;
    this.rvCartItemList = rvCartItemList;
    this.subtotalGroup = subtotalGroup;
    this.subtotalLabel = subtotalLabel;
    this.subtotalText = subtotalText;
    this.swipeRefreshCart = swipeRefreshCart;
    this.toolBar = toolBar;
    this.toolbarCartV2 = toolbarCartV2;
    this.tvEditCartTitle = tvEditCartTitle;
    this.tvOrderSummaryHeader = tvOrderSummaryHeader;
    this.tvSubTitle = tvSubTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * Only declared here. Passing null is allowed by the annotation, and the matching getter then
   * returns null.
   */
  public abstract void setAddRecommendationListener(
      @Nullable PersonalizedRecommendationListener addRecommendationListener);

  @Nullable
  public PersonalizedRecommendationListener getAddRecommendationListener() {
    return mAddRecommendationListener;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setOnClickListener(@Nullable OnClick onClickListener);

  @Nullable
  public OnClick getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setShopNowListener(@Nullable View.OnClickListener shopNowListener);

  @Nullable
  public View.OnClickListener getShopNowListener() {
    return mShopNowListener;
  }

  public abstract void setViewModel(@Nullable EditCartViewModel viewModel);

  @Nullable
  public EditCartViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the process-wide default component from DataBindingUtil.getDefaultComponent() to the
   * four-argument overload, so both paths inflate the same layout.
   */
  @NonNull
  public static FragmentEditCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_edit_cart, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentEditCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot works as with LayoutInflater: when true and root is non-null, the inflated view
    // is added to root.
    return ViewDataBinding.<FragmentEditCartBinding>inflateInternal(inflater, R.layout.fragment_edit_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_edit_cart, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentEditCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is not added to any parent, and no parent
    // layout params are applied to its root view.
    return ViewDataBinding.<FragmentEditCartBinding>inflateInternal(inflater, R.layout.fragment_edit_cart, null, false, component);
  }

  public static FragmentEditCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentEditCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout's id, and its result is cast to this class.
    return (FragmentEditCartBinding)bind(component, view, R.layout.fragment_edit_cart);
  }
}
