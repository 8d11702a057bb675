/*
 * Declares the binding for the non-SNAP cart header layout. It exposes the container
 * ConstraintLayout and the title TextView, has no bindable variables, and offers inflate and bind
 * factories that all resolve to header_non_snap_cart.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class HeaderNonSnapCartBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout nonSnapCartHeaderContainer;

  @NonNull
  public final TextView nonSnapTitle;

  /**
   * With no bindable variables there is nothing to observe, so the two views are simply stored
   * after the ViewDataBinding setup.
   */
  protected HeaderNonSnapCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout nonSnapCartHeaderContainer, TextView nonSnapTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nonSnapCartHeaderContainer = nonSnapCartHeaderContainer;
    this.nonSnapTitle = nonSnapTitle;
  }

  @NonNull
  public static HeaderNonSnapCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, so adapters registered there
    // apply here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNonSnapCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the inflater build layout params from it, and attachToRoot decides
    // whether the view is also added.
    return ViewDataBinding.<HeaderNonSnapCartBinding>inflateInternal(inflater, R.layout.header_non_snap_cart, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderNonSnapCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNonSnapCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the header detached for the caller to add.
    return ViewDataBinding.<HeaderNonSnapCartBinding>inflateInternal(inflater, R.layout.header_non_snap_cart, null, false, component);
  }

  public static HeaderNonSnapCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderNonSnapCartBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is tied to header_non_snap_cart here, so the view must be that layout's
    // root for the cast to match.
    return (HeaderNonSnapCartBinding)bind(component, view, R.layout.header_non_snap_cart);
  }
}
