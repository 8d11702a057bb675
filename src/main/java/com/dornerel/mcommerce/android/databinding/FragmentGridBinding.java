/*
 * Declares the typed views and view-model slot for the grid fragment layout, and leaves
 * setViewModel to a subclass. Every static inflate and bind method resolves to the fragment_grid
 * layout, either by inflating it or by wrapping a view that already exists, and returns a binding
 * for it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.personalization.gridcomponent.viewmodel.GridViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentGridBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView gridComponent;

  @NonNull
  public final View incProgressBar;

  /**
   * The field is protected so the subclass setter can store into it. getViewModel returns it as
   * last set, which may be null.
   */
  @Bindable
  protected GridViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks. The two views arrive
   * already found in the inflated hierarchy.
   */
  protected FragmentGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView gridComponent, View incProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridComponent = gridComponent;
    this.incProgressBar = incProgressBar;
  }

  public abstract void setViewModel(@Nullable GridViewModel viewModel);

  @Nullable
  public GridViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the overload that takes a component; that overload is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGridBinding>inflateInternal(inflater, R.layout.fragment_grid, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attach is false, so the root comes back detached and the caller must
    // attach it.
    return ViewDataBinding.<FragmentGridBinding>inflateInternal(inflater, R.layout.fragment_grid, null, false, component);
  }

  public static FragmentGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from fragment_grid.
    return (FragmentGridBinding)bind(component, view, R.layout.fragment_grid);
  }
}
