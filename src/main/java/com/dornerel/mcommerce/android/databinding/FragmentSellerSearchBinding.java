/*
 * Declares the binding for the fragment_seller_search layout. It holds public final references to
 * the layout's views and to the binding of its included search-result layout, plus four bindable
 * variables whose setters have no body here. The constructor passes the local field count to
 * ViewDataBinding and then stores each view reference it receives. Callers get an instance through
 * the static inflate and bind methods, which either create the layout or attach to an existing
 * one, using DataBindingUtil's default component or one passed in. The getters return the
 * protected fields directly.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Abstract: the four variable setters are declared without bodies, so a subclass must supply them.
 */
public abstract class FragmentSellerSearchBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View bgViewHeader;

  @NonNull
  public final ConstraintLayout clSearchViewContainer;

  @NonNull
  public final CollapsingToolbarLayout crossSellerPropContainer;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Binding of the included seller search result layout, exposed in the same way as the plain
   * views.
   */
  @NonNull
  public final LayoutSellerSearchResultBinding idLayoutSellerSearchResult;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCarrot;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView mkpIvMkpLandingSellerSearch;

  @NonNull
  public final AppCompatTextView mkpTxtFreeShippingSellerSearch;

  @NonNull
  public final RecyclerView rvSearchSuggestions;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final AppCompatTextView txtSearchTitle;

  @NonNull
  public final ConstraintLayout viewFreeShipping;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mOnClickListener;

  @Bindable
  protected SellerSearchViewModel mViewModel;

  @Bindable
  protected String mCounterContentDescription;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  /**
   * The caller supplies views that have already been located; each one is stored unchanged after
   * _localFieldCount is passed to ViewDataBinding.
   */
  protected FragmentSellerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgViewHeader, ConstraintLayout clSearchViewContainer,
      CollapsingToolbarLayout crossSellerPropContainer, AppCompatEditText etSearch,
      ConstraintLayout headerLayout, LayoutSellerSearchResultBinding idLayoutSellerSearchResult,
      AppCompatImageView imgBack, AppCompatImageView imgCarrot, AppCompatImageView ivCart,
      AppCompatImageView ivClose, AppCompatImageView ivSearch,
      AppCompatImageView mkpIvMkpLandingSellerSearch, AppCompatTextView mkpTxtFreeShippingSellerSearch,
      RecyclerView rvSearchSuggestions, AppCompatTextView tvCartCount,
      AppCompatTextView txtSearchTitle, ConstraintLayout viewFreeShipping) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgViewHeader = bgViewHeader;
    this.clSearchViewContainer = clSearchViewContainer;
    this.crossSellerPropContainer = crossSellerPropContainer;
    this.etSearch = etSearch;
    this.headerLayout = headerLayout;
    this.idLayoutSellerSearchResult = idLayoutSellerSearchResult;
    this.imgBack = imgBack;
    this.imgCarrot = imgCarrot;
    this.ivCart = ivCart;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.mkpIvMkpLandingSellerSearch = mkpIvMkpLandingSellerSearch;
    this.mkpTxtFreeShippingSellerSearch = mkpTxtFreeShippingSellerSearch;
    this.rvSearchSuggestions = rvSearchSuggestions;
    this.tvCartCount = tvCartCount;
    this.txtSearchTitle = txtSearchTitle;
    this.viewFreeShipping = viewFreeShipping;
  }

  /**
   * Abstract setter; calling it on this type runs the subclass implementation.
   */
  public abstract void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick onClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable SellerSearchViewModel viewModel);

  @Nullable
  public SellerSearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Uses the default component; otherwise the same as the four-argument form.
   */
  @NonNull
  public static FragmentSellerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_seller_search, attaching it to root when attachToRoot is true,
    // and casts the result to this type.
    return ViewDataBinding.<FragmentSellerSearchBinding>inflateInternal(inflater, R.layout.fragment_seller_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSellerSearchBinding>inflateInternal(inflater, R.layout.fragment_seller_search, null, false, component);
  }

  /**
   * Binds to an already inflated view instead of inflating a new one.
   */
  public static FragmentSellerSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSellerSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of fragment_seller_search; the result of ViewDataBinding.bind is
    // cast to this type.
    return (FragmentSellerSearchBinding)bind(component, view, R.layout.fragment_seller_search);
  }
}
