/*
 * Abstract binding for a search suggestion row. It holds the three views found in the row layout,
 * a close icon, a divider and a text view, and two bindable variables: a suggestion model and the
 * search entry view model. The concrete subclass pushes those variables into the views. The static
 * inflate and bind methods all pass the same layout resource to the data binding library, so
 * callers get a typed binding whether they inflate a new row or wrap an existing view. The
 * overloads without a component use the library's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.search.SearchEntryViewModel;
import com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderSearchSuggestionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View searchItemDivider;

  @NonNull
  public final AppCompatTextView tvItem;

  /**
   * Last suggestion passed to setData. The subclass reads it on each rebind and on a close tap. It
   * is null until set.
   */
  @Bindable
  protected SearchSuggestionUiModel mData;

  /**
   * Last view model passed to setViewmodel. The subclass also registers it for change
   * notifications.
   */
  @Bindable
  protected SearchEntryViewModel mViewmodel;

  /**
   * The views arrive already resolved from the inflated layout. The count tells the base class how
   * many observable fields the subclass tracks.
   */
  protected ViewholderSearchSuggestionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, View searchItemDivider, AppCompatTextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.searchItemDivider = searchItemDivider;
    this.tvItem = tvItem;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind. The getter below only
   * returns the stored value.
   */
  public abstract void setData(@Nullable SearchSuggestionUiModel data);

  @Nullable
  public SearchSuggestionUiModel getData() {
    return mData;
  }

  public abstract void setViewmodel(@Nullable SearchEntryViewModel viewmodel);

  @Nullable
  public SearchEntryViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ViewholderSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the row
    // itself, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSearchSuggestionItemBinding>inflateInternal(inflater, R.layout.viewholder_search_suggestion_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view.
    return ViewDataBinding.<ViewholderSearchSuggestionItemBinding>inflateInternal(inflater, R.layout.viewholder_search_suggestion_item, null, false, component);
  }

  public static ViewholderSearchSuggestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSearchSuggestionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from this same layout, cast to this type.
    return (ViewholderSearchSuggestionItemBinding)bind(component, view, R.layout.viewholder_search_suggestion_item);
  }
}
