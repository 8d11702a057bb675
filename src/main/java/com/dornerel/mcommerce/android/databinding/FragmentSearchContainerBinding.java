/*
 * Gives typed access to the views and variables of the fragment_search_container layout. The
 * static inflate and bind methods build an instance either by inflating
 * R.layout.fragment_search_container or from a root view that is already inflated. The constructor
 * stores each view reference once, and four variables are written through abstract setters and
 * read back through plain getters. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, so both paths end in the
 * same ViewDataBinding call.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.gg.uma.feature.search.SearchEntryViewModel;
import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Abstract with a protected constructor, so callers get instances from the static inflate and bind
 * methods and a concrete subclass supplies the four setters.
 */
public abstract class FragmentSearchContainerBinding extends ViewDataBinding {
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ConstraintLayout clSearchContainer;

  @NonNull
  public final ConstraintLayout clSearchViewContainer;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivBackArrow;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatTextView listAddFFTAddTxtStaticOne;

  @NonNull
  public final AppCompatTextView listAddFFTAddTxtStaticTwo;

  @NonNull
  public final ConstraintLayout listAddFFTCta;

  @NonNull
  public final AppCompatTextView listAddFFTEditText;

  @NonNull
  public final ComposeView searchContainerCompose;

  @NonNull
  public final FragmentContainerView searchFragmentContainer;

  @NonNull
  public final ShimmerContainer shimmerView;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected SearchEntryViewModel mSearchviewmodel;

  @Bindable
  protected boolean mIsLoggedIn;

  @Bindable
  protected MainActivityViewModel mMainviewmodel;

  @Bindable
  protected LoginPreferences mLoginPreferences;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it; the view arguments land in final fields, so a reference cannot be replaced after
   * construction.
   */
  protected FragmentSearchContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bottomBarrier, ConstraintLayout clSearchContainer,
      ConstraintLayout clSearchViewContainer, AppCompatEditText etSearch,
      AppCompatImageView ivBackArrow, AppCompatImageView ivCart, AppCompatImageView ivClear,
      AppCompatImageView ivScan, AppCompatImageView ivSearch,
      AppCompatTextView listAddFFTAddTxtStaticOne, AppCompatTextView listAddFFTAddTxtStaticTwo,
      ConstraintLayout listAddFFTCta, AppCompatTextView listAddFFTEditText,
      ComposeView searchContainerCompose, FragmentContainerView searchFragmentContainer,
      ShimmerContainer shimmerView, AppCompatTextView tvCartCount, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.clSearchContainer = clSearchContainer;
    this.clSearchViewContainer = clSearchViewContainer;
    this.etSearch = etSearch;
    this.ivBackArrow = ivBackArrow;
    this.ivCart = ivCart;
    this.ivClear = ivClear;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.listAddFFTAddTxtStaticOne = listAddFFTAddTxtStaticOne;
    this.listAddFFTAddTxtStaticTwo = listAddFFTAddTxtStaticTwo;
    this.listAddFFTCta = listAddFFTCta;
    this.listAddFFTEditText = listAddFFTEditText;
    this.searchContainerCompose = searchContainerCompose;
    this.searchFragmentContainer = searchFragmentContainer;
    this.shimmerView = shimmerView;
    this.tvCartCount = tvCartCount;
    this.tvTitle = tvTitle;
  }

  public abstract void setSearchviewmodel(@Nullable SearchEntryViewModel searchviewmodel);

  public abstract void setIsLoggedIn(boolean isLoggedIn);

  public abstract void setMainviewmodel(@Nullable MainActivityViewModel mainviewmodel);

  public abstract void setLoginPreferences(@Nullable LoginPreferences loginPreferences);

  /**
   * Reads the protected field directly, with no copy and no null check.
   */
  @Nullable
  public SearchEntryViewModel getSearchviewmodel() {
    return mSearchviewmodel;
  }

  public boolean getIsLoggedIn() {
    return mIsLoggedIn;
  }

  @Nullable
  public MainActivityViewModel getMainviewmodel() {
    return mMainviewmodel;
  }

  @Nullable
  public LoginPreferences getLoginPreferences() {
    return mLoginPreferences;
  }

  /**
   * With attachToParent true the inflated root is added to parent; with false, parent only
   * supplies layout parameters for the root and the caller attaches it later.
   */
  @NonNull
  public static FragmentSearchContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_search_container through ViewDataBinding.inflateInternal; component
   * is kept by the binding for its binding adapters and may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchContainerBinding>inflateInternal(inflater, R.layout.fragment_search_container, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes have nothing to
   * resolve against until the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static FragmentSearchContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchContainerBinding>inflateInternal(inflater, R.layout.fragment_search_container, null, false, component);
  }

  /**
   * view must be the root of a hierarchy inflated from fragment_search_container.
   */
  public static FragmentSearchContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type for the given
    // layout id.
    return (FragmentSearchContainerBinding)bind(component, view, R.layout.fragment_search_container);
  }
}
