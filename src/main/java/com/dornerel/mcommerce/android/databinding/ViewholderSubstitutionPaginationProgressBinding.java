/*
 * Declares the binding for the pagination progress row layout and exposes its single progress view
 * as a field. It declares no bindable variables, so callers only inflate or bind the layout and
 * then use umaProgressDialog directly. Each inflate and bind overload uses the default binding
 * component unless one is passed.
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

public abstract class ViewholderSubstitutionPaginationProgressBinding extends ViewDataBinding {
  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Called with the progress view already found in the inflated layout; the final field is set
   * once here.
   */
  protected ViewholderSubstitutionPaginationProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.umaProgressDialog = umaProgressDialog;
  }

  @NonNull
  public static ViewholderSubstitutionPaginationProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSubstitutionPaginationProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Looks up the binding class registered for viewholder_substitution_pagination_progress, so
    // the concrete subclass is returned.
    return ViewDataBinding.<ViewholderSubstitutionPaginationProgressBinding>inflateInternal(inflater, R.layout.viewholder_substitution_pagination_progress, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: nothing is attached, and the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ViewholderSubstitutionPaginationProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSubstitutionPaginationProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSubstitutionPaginationProgressBinding>inflateInternal(inflater, R.layout.viewholder_substitution_pagination_progress, null, false, component);
  }

  /**
   * Expects the root view of this layout; the result is cast to this binding type.
   */
  public static ViewholderSubstitutionPaginationProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSubstitutionPaginationProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderSubstitutionPaginationProgressBinding)bind(component, view, R.layout.viewholder_substitution_pagination_progress);
  }
}
