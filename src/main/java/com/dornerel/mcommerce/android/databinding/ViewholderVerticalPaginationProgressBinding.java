/*
 * Binds the vertical pagination progress layout, whose only referenced view is a
 * UMAProgressDialog. There are no bindable variables, so callers just inflate or bind the layout
 * and use the view field directly. Every inflate and bind overload resolves the same layout
 * resource, and those without a component argument pass DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderVerticalPaginationProgressBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and non-null, so the progress view can be used directly.
   */
  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Stores the single view after the base class has taken the component, root and field count.
   */
  protected ViewholderVerticalPaginationProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.umaProgressDialog = umaProgressDialog;
  }

  @NonNull
  public static ViewholderVerticalPaginationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderVerticalPaginationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the returned view is
    // not yet added to it.
    return ((ViewholderVerticalPaginationProgressBinding)inflateInternal(inflater, R.layout.viewholder_vertical_pagination_progress, root, attachToRoot, component));
  }

  @NonNull
  public static ViewholderVerticalPaginationProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderVerticalPaginationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout parameters are applied.
    return ((ViewholderVerticalPaginationProgressBinding)inflateInternal(inflater, R.layout.viewholder_vertical_pagination_progress, null, false, component));
  }

  @NonNull
  public static ViewholderVerticalPaginationProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderVerticalPaginationProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be a root inflated from this same layout.
    return ((ViewholderVerticalPaginationProgressBinding)bind(component, view, R.layout.viewholder_vertical_pagination_progress));
  }
}
