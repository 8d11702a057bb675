/*
 * Declares the typed binding for the clipped-deals shortcut layout. It holds final references to
 * the description text, the deals RecyclerView and the Compose toolbar, and keeps one bindable
 * MainActivityViewModel slot. Static inflate and bind factories all end in the library's
 * inflateInternal or bind with the fragment_shortcut_clipped_deals resource. The setter is
 * abstract, so the concrete subclass decides what happens when a view model is assigned.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentShortcutClippedDealsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView pageDescription;

  @NonNull
  public final RecyclerView rvClippedDeals;

  @NonNull
  public final ComposeView shopClippedDealsToolbar;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  /**
   * The views arrive already resolved by the subclass, and the count goes to ViewDataBinding as
   * the number of observed slots it must track.
   */
  protected FragmentShortcutClippedDealsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView pageDescription, RecyclerView rvClippedDeals,
      ComposeView shopClippedDealsToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageDescription = pageDescription;
    this.rvClippedDeals = rvClippedDeals;
    this.shopClippedDealsToolbar = shopClippedDealsToolbar;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    // Returns whatever the last setter call stored, or null before any call.
    return mMainViewModel;
  }

  @NonNull
  public static FragmentShortcutClippedDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, so adapters registered there
    // also apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShortcutClippedDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShortcutClippedDealsBinding>inflateInternal(inflater, R.layout.fragment_shortcut_clipped_deals, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShortcutClippedDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShortcutClippedDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached, so the caller must
    // add the root view itself.
    return ViewDataBinding.<FragmentShortcutClippedDealsBinding>inflateInternal(inflater, R.layout.fragment_shortcut_clipped_deals, null, false, component);
  }

  public static FragmentShortcutClippedDealsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShortcutClippedDealsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id, so the view passed in must be the
    // root of fragment_shortcut_clipped_deals.
    return (FragmentShortcutClippedDealsBinding)bind(component, view, R.layout.fragment_shortcut_clipped_deals);
  }
}
