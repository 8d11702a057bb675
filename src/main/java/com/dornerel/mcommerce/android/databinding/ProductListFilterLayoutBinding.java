/*
 * Binding for product_list_filter_layout: it keeps references to two image views and a text view,
 * plus one bindable MyListViewModel. The setter is abstract and implemented in
 * ProductListFilterLayoutBindingImpl. There the view model's showRefineTextLd drives the refine
 * icon's content description. The getter returns the stored field, which is null before anything
 * is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class ProductListFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivRefine;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatTextView manageListTv;

  @Bindable
  protected MyListViewModel mViewmodel;

  /**
   * The three views arrive already located by the implementation's mapBindings call and are fixed
   * for the binding's lifetime.
   */
  protected ProductListFilterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivRefine, AppCompatImageView ivShare,
      AppCompatTextView manageListTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRefine = ivRefine;
    this.ivShare = ivShare;
    this.manageListTv = manageListTv;
  }

  /**
   * Implemented in ProductListFilterLayoutBindingImpl, which starts observing the given model,
   * marks it dirty and requests a rebind. Null is accepted and leads to the plain refine
   * description.
   */
  public abstract void setViewmodel(@Nullable MyListViewModel viewmodel);

  @Nullable
  public MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates product_list_filter_layout with the default component. The root is attached to the
   * parent only if attachToRoot is true.
   */
  @NonNull
  public static ProductListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductListFilterLayoutBinding>inflateInternal(inflater, R.layout.product_list_filter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProductListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductListFilterLayoutBinding>inflateInternal(inflater, R.layout.product_list_filter_layout, null, false, component);
  }

  /**
   * Wraps an already inflated product_list_filter_layout view; the layout id selects the
   * implementing class.
   */
  public static ProductListFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductListFilterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProductListFilterLayoutBinding)bind(component, view, R.layout.product_list_filter_layout);
  }
}
