/*
 * Base binding for emptyview_mvvm, holding one variable, a PurchaseHistoryViewModel. The setter is
 * abstract, and getViewModel returns whatever was last stored in mViewModel, or null before any
 * set. The inflate overloads inflate R.layout.emptyview_mvvm, and the bind overloads wrap a view
 * already inflated from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel;

public abstract class EmptyviewMvvmBinding extends ViewDataBinding {

  @Bindable
  protected PurchaseHistoryViewModel mViewModel;

  protected EmptyviewMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PurchaseHistoryViewModel viewModel);

  @Nullable
  public PurchaseHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EmptyviewMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static EmptyviewMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyviewMvvmBinding>inflateInternal(inflater, R.layout.emptyview_mvvm, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyviewMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyviewMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<EmptyviewMvvmBinding>inflateInternal(inflater, R.layout.emptyview_mvvm, null, false, component);
  }

  public static EmptyviewMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyviewMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type expects a view inflated from emptyview_mvvm.
    return (EmptyviewMvvmBinding)bind(component, view, R.layout.emptyview_mvvm);
  }
}
