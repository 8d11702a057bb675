/*
 * Declares the typed binding for a dynamic faux-filter item built around one UMAChip. It has two
 * bindable slots, a FilterUiModel and a SearchResultsViewModel, each with an abstract setter for
 * the concrete subclass and a getter that returns the stored reference. Static inflate and bind
 * factories all resolve to item_dynamic_faux_filter.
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

import com.gg.uma.feature.search.SearchResultsViewModel;
import com.gg.uma.feature.search.uimodel.FilterUiModel;
import com.dornerel.coreui.customviews.UMAChip;
import com.dornerel.mcommerce.android.R;

public abstract class ItemDynamicFauxFilterBinding extends ViewDataBinding {
  @NonNull
  public final UMAChip dynamicFauxFilterChip;

  @Bindable
  protected FilterUiModel mFilterUiModel;

  @Bindable
  protected SearchResultsViewModel mViewModel;

  /**
   * The chip arrives already resolved by the subclass, and the count sets how many observed slots
   * ViewDataBinding tracks.
   */
  protected ItemDynamicFauxFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UMAChip dynamicFauxFilterChip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicFauxFilterChip = dynamicFauxFilterChip;
  }

  /**
   * Abstract so the subclass decides whether assigning a model registers it for observation and
   * schedules a rebind.
   */
  public abstract void setFilterUiModel(@Nullable FilterUiModel filterUiModel);

  @Nullable
  public FilterUiModel getFilterUiModel() {
    // Returns the last assigned filter model, or null before any call.
    return mFilterUiModel;
  }

  public abstract void setViewModel(@Nullable SearchResultsViewModel viewModel);

  @Nullable
  public SearchResultsViewModel getViewModel() {
    // Returns the last assigned search view model, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static ItemDynamicFauxFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, so adapters registered there
    // apply to the chip too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDynamicFauxFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDynamicFauxFilterBinding>inflateInternal(inflater, R.layout.item_dynamic_faux_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDynamicFauxFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDynamicFauxFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the chip detached for the caller to add.
    return ViewDataBinding.<ItemDynamicFauxFilterBinding>inflateInternal(inflater, R.layout.item_dynamic_faux_filter, null, false, component);
  }

  public static ItemDynamicFauxFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDynamicFauxFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_dynamic_faux_filter for the cast to match.
    return (ItemDynamicFauxFilterBinding)bind(component, view, R.layout.item_dynamic_faux_filter);
  }
}
