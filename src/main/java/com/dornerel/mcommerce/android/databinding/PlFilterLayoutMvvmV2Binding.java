/*
 * Declares the binding for layout pl_filter_layout_mvvm_v2. It holds six view references, three
 * bindable variables and static factories that inflate or bind that layout. Subclasses implement
 * the setters that fill the protected fields, and the getters here return those fields. Factory
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), and those without a
 * parent inflate the layout detached.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.BaseProductListFragment;
import com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel;

public abstract class PlFilterLayoutMvvmV2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final View filterSortPlaceHolder;

  @NonNull
  public final ImageView imgFilterSort;

  @NonNull
  public final TextView tvResults;

  @NonNull
  public final View tvResultsPlaceHolder;

  @NonNull
  public final View viewDividerLine;

  /**
   * The fragment and view model start null and mVisibility starts at 0 until the matching setter
   * runs.
   */
  @Bindable
  protected BaseProductListFragment mFragment;

  @Bindable
  protected BaseProductListViewModel mViewModel;

  @Bindable
  protected int mVisibility;

  /**
   * The six views arrive already resolved from the inflated layout and are held in final fields,
   * so they stay fixed for the binding's life.
   */
  protected PlFilterLayoutMvvmV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout filterContainer, View filterSortPlaceHolder, ImageView imgFilterSort,
      TextView tvResults, View tvResultsPlaceHolder, View viewDividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterContainer = filterContainer;
    this.filterSortPlaceHolder = filterSortPlaceHolder;
    this.imgFilterSort = imgFilterSort;
    this.tvResults = tvResults;
    this.tvResultsPlaceHolder = tvResultsPlaceHolder;
    this.viewDividerLine = viewDividerLine;
  }

  public abstract void setFragment(@Nullable BaseProductListFragment Fragment);

  @Nullable
  public BaseProductListFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable BaseProductListViewModel ViewModel);

  @Nullable
  public BaseProductListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setVisibility(int Visibility);

  public int getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static PlFilterLayoutMvvmV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlFilterLayoutMvvmV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for its root view.
    return ViewDataBinding.<PlFilterLayoutMvvmV2Binding>inflateInternal(inflater, R.layout.pl_filter_layout_mvvm_v2, root, attachToRoot, component);
  }

  @NonNull
  public static PlFilterLayoutMvvmV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlFilterLayoutMvvmV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so no parent layout params are applied and the
    // result is not attached anywhere.
    return ViewDataBinding.<PlFilterLayoutMvvmV2Binding>inflateInternal(inflater, R.layout.pl_filter_layout_mvvm_v2, null, false, component);
  }

  @NonNull
  public static PlFilterLayoutMvvmV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlFilterLayoutMvvmV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id, so view should be the root of a
    // pl_filter_layout_mvvm_v2 layout.
    return (PlFilterLayoutMvvmV2Binding)bind(component, view, R.layout.pl_filter_layout_mvvm_v2);
  }
}
