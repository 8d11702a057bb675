/*
 * Declares the typed handle for the product_swap_search_bar layout: four non-null view references
 * and a bindable SearchEntryViewModel slot. Callers get an instance from the inflate overloads,
 * which inflate the layout, or from bind, which wraps a view already inflated from it. The
 * overloads without a component supply the default DataBinding component to the deprecated ones.
 * The model is stored only through the abstract setSearchviewmodel, which a subclass implements,
 * and getSearchviewmodel reads that field back.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.search.SearchEntryViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class ProductSwapSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ConstraintLayout localSearchViewContainer;

  @Bindable
  protected SearchEntryViewModel mSearchviewmodel;

  /**
   * Assigns each final view reference once, so it stays fixed for the life of the binding;
   * _localFieldCount tells the base class how many observable objects it tracks.
   */
  protected ProductSwapSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearch, AppCompatImageView ivClear, AppCompatImageView ivSearch,
      ConstraintLayout localSearchViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.localSearchViewContainer = localSearchViewContainer;
  }

  @NonNull
  public static ProductSwapSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductSwapSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root, which may be null.
    return ViewDataBinding.<ProductSwapSearchBarBinding>inflateInternal(inflater, R.layout.product_swap_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ProductSwapSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductSwapSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the layout is inflated detached from any parent.
    return ViewDataBinding.<ProductSwapSearchBarBinding>inflateInternal(inflater, R.layout.product_swap_search_bar, null, false, component);
  }

  public static ProductSwapSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductSwapSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from product_swap_search_bar.
    return (ProductSwapSearchBarBinding)bind(component, view, R.layout.product_swap_search_bar);
  }

  /**
   * Null until a model has been stored through setSearchviewmodel.
   */
  @Nullable
  public SearchEntryViewModel getSearchviewmodel() {
    return mSearchviewmodel;
  }

  /**
   * Implementations must store the model in mSearchviewmodel, since getSearchviewmodel reads only
   * that field.
   */
  public abstract void setSearchviewmodel(@Nullable SearchEntryViewModel searchviewmodel);
}
