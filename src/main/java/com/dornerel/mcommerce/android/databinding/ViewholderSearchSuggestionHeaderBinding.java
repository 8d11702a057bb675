/*
 * Declares the binding type for the search suggestion header layout: two view references, the data
 * and view model variables, and static factories that inflate or bind that one layout. The setters
 * are abstract, so storage, dirty tracking and rebinds belong to the implementing class. The
 * getters return the stored fields directly.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.search.SearchEntryViewModel;
import com.gg.uma.feature.search.uimodel.SearchHeaderUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderSearchSuggestionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View searchHeaderItemDivider;

  @NonNull
  public final AppCompatTextView tvHeaderSearchSuggestion;

  @Bindable
  protected SearchHeaderUiModel mData;

  @Bindable
  protected SearchEntryViewModel mViewmodel;

  /**
   * The views arrive already cast from the mapped bindings and stay fixed for the binding's life.
   * _localFieldCount sizes the slots for observable registrations.
   */
  protected ViewholderSearchSuggestionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View searchHeaderItemDivider, AppCompatTextView tvHeaderSearchSuggestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchHeaderItemDivider = searchHeaderItemDivider;
    this.tvHeaderSearchSuggestion = tvHeaderSearchSuggestion;
  }

  public abstract void setData(@Nullable SearchHeaderUiModel data);

  @Nullable
  public SearchHeaderUiModel getData() {
    return mData;
  }

  public abstract void setViewmodel(@Nullable SearchEntryViewModel viewmodel);

  @Nullable
  public SearchEntryViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ViewholderSearchSuggestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderSearchSuggestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSearchSuggestionHeaderBinding>inflateInternal(inflater, R.layout.viewholder_search_suggestion_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSearchSuggestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderSearchSuggestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderSearchSuggestionHeaderBinding>inflateInternal(inflater, R.layout.viewholder_search_suggestion_header, null, false, component);
  }

  public static ViewholderSearchSuggestionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSearchSuggestionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Maps an existing view inflated from this layout and casts the shared bind result to this
    // type.
    return (ViewholderSearchSuggestionHeaderBinding)bind(component, view, R.layout.viewholder_search_suggestion_header);
  }
}
