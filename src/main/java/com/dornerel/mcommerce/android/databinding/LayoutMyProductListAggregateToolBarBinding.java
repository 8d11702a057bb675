/*
 * Declares the binding for the list aggregate toolbar layout: public references to its five views,
 * the bindable view model field and static factory methods. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout resource. bind casts what
 * ViewDataBinding.bind returns for an existing view.
 * LayoutMyProductListAggregateToolBarBindingImpl supplies setViewmodel and the view updates.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutMyProductListAggregateToolBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivManageList;

  @NonNull
  public final AppCompatTextView selectedSortType;

  @NonNull
  public final AppCompatTextView sort;

  @NonNull
  public final LinearLayout sortByLayout;

  @NonNull
  public final AppCompatTextView tvItemCount;

  /**
   * Written by setViewmodel in the subclass. getViewmodel returns it as stored, which is null
   * until a model is set.
   */
  @Bindable
  protected MyListViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The views passed in
   * must already be resolved and non-null.
   */
  protected LayoutMyProductListAggregateToolBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivManageList, AppCompatTextView selectedSortType,
      AppCompatTextView sort, LinearLayout sortByLayout, AppCompatTextView tvItemCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivManageList = ivManageList;
    this.selectedSortType = selectedSortType;
    this.sort = sort;
    this.sortByLayout = sortByLayout;
    this.tvItemCount = tvItemCount;
  }

  public abstract void setViewmodel(@Nullable MyListViewModel viewmodel);

  @Nullable
  public MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutMyProductListAggregateToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMyProductListAggregateToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component overloads are deprecated but still carry the real work for the overloads
    // above.
    return ViewDataBinding.<LayoutMyProductListAggregateToolBarBinding>inflateInternal(inflater, R.layout.layout_my_product_list_aggregate_tool_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyProductListAggregateToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached: parent null, attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMyProductListAggregateToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMyProductListAggregateToolBarBinding>inflateInternal(inflater, R.layout.layout_my_product_list_aggregate_tool_bar, null, false, component);
  }

  public static LayoutMyProductListAggregateToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyProductListAggregateToolBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout resource on the given view and casts the result to this
    // type.
    return (LayoutMyProductListAggregateToolBarBinding)bind(component, view, R.layout.layout_my_product_list_aggregate_tool_bar);
  }
}
