/*
 * Declares the typed binding for the browse screen: the eight views it exposes and the five
 * bindable variables the layout can receive. The inflate overloads build the fragment_browse
 * layout, either under a parent or on its own, and the bind overloads wrap a view already inflated
 * from it. The overloads that take no component use the default data-binding component. Each
 * variable is written by its abstract setter in the subclass and read back by the matching getter.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.api.util.Utils;
import com.gg.uma.feature.browse.viewmodel.BrowseViewModel;
import com.gg.uma.feature.zones.ui.AemPriorityBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentBrowseBinding extends ViewDataBinding {
  @NonNull
  public final AemPriorityBanner aemPriorityBanner;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clBrowseSearchViewContainer;

  @NonNull
  public final AppCompatImageView ivBrowseScan;

  /**
   * Declared as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View modifyOrderText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ComposeView shopHeaderComposeView;

  @NonNull
  public final AppCompatEditText tvBrowseSearchBar;

  /**
   * These protected, bindable fields are written by the subclass setters and exposed through the
   * getters below.
   */
  @Bindable
  protected String mCounterContentDescription;

  @Bindable
  protected LoginPreferences mLoginPreferences;

  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  @Bindable
  protected Utils mUtils;

  @Bindable
  protected BrowseViewModel mViewModel;

  /**
   * Each view is assigned once into a final, non-null field, so the subclass must pass every view
   * it found in the layout.
   */
  protected FragmentBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AemPriorityBanner aemPriorityBanner, AppBarLayout appbar,
      ConstraintLayout clBrowseSearchViewContainer, AppCompatImageView ivBrowseScan,
      View modifyOrderText, RecyclerView recyclerView, ComposeView shopHeaderComposeView,
      AppCompatEditText tvBrowseSearchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aemPriorityBanner = aemPriorityBanner;
    this.appbar = appbar;
    this.clBrowseSearchViewContainer = clBrowseSearchViewContainer;
    this.ivBrowseScan = ivBrowseScan;
    this.modifyOrderText = modifyOrderText;
    this.recyclerView = recyclerView;
    this.shopHeaderComposeView = shopHeaderComposeView;
    this.tvBrowseSearchBar = tvBrowseSearchBar;
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only supplies layout parameters. When it is true, the
    // inflated root is added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBrowseBinding>inflateInternal(inflater, R.layout.fragment_browse, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBrowseBinding>inflateInternal(inflater, R.layout.fragment_browse, null, false, component);
  }

  @NonNull
  public static FragmentBrowseBinding bind(@NonNull View view) {
    // The view must come from fragment_browse, because the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrowseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBrowseBinding)bind(component, view, R.layout.fragment_browse);
  }

  @Nullable
  public String getCounterContentDescription() {
    // Returns null until setCounterContentDescription is called. The same holds for each getter
    // below with its own setter.
    return mCounterContentDescription;
  }

  @Nullable
  public LoginPreferences getLoginPreferences() {
    return mLoginPreferences;
  }

  @Nullable
  public MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @Nullable
  public Utils getUtils() {
    return mUtils;
  }

  @Nullable
  public BrowseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Each setter is implemented by the subclass, which decides whether the new value also triggers
   * a rebind.
   */
  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  public abstract void setLoginPreferences(@Nullable LoginPreferences loginPreferences);

  public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel);

  public abstract void setUtils(@Nullable Utils utils);

  public abstract void setViewModel(@Nullable BrowseViewModel viewModel);
}
