/*
 * Declares the binding for the recently viewed item row. It holds final references to the row's
 * four views and keeps the last search view model and item model as bindable state. It also offers
 * static factories that inflate the row layout or wrap an existing view. The setters are abstract,
 * so a concrete subclass decides how storing a model leads to a view refresh; the getters return
 * whatever was last stored, which may be null. Each factory without a component argument forwards
 * to its deprecated twin, passing the default component from DataBindingUtil.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mylist.model.RecentViewedItemUiModel;
import com.gg.uma.feature.search.SearchEntryViewModel;
import com.dornerel.coreui.customviews.StepperListView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderRecentViewedItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final AppCompatImageView ivRecentView;

  @NonNull
  public final StepperListView stepperAddToList;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  /**
   * Holds the search view model the concrete setter stores; getSearchviewmodel returns it
   * unchanged, so it is null before any set.
   */
  @Bindable
  protected SearchEntryViewModel mSearchviewmodel;

  @Bindable
  protected RecentViewedItemUiModel mRecentViewedModel;

  /**
   * The subclass passes the views it found in the inflated layout; they are stored once and never
   * reassigned, so callers may keep them for the binding's lifetime. _localFieldCount is the
   * number of observable slots the base class tracks.
   */
  protected ViewholderRecentViewedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemParentLayout, AppCompatImageView ivRecentView,
      StepperListView stepperAddToList, AppCompatTextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemParentLayout = itemParentLayout;
    this.ivRecentView = ivRecentView;
    this.stepperAddToList = stepperAddToList;
    this.tvItemTitle = tvItemTitle;
  }

  /**
   * Abstract, so whether setting this marks anything for rebinding depends on the concrete
   * subclass.
   */
  public abstract void setSearchviewmodel(@Nullable SearchEntryViewModel Searchviewmodel);

  @Nullable
  public SearchEntryViewModel getSearchviewmodel() {
    return mSearchviewmodel;
  }

  public abstract void setRecentViewedModel(@Nullable RecentViewedItemUiModel RecentViewedModel);

  @Nullable
  public RecentViewedItemUiModel getRecentViewedModel() {
    return mRecentViewedModel;
  }

  /**
   * When attachToRoot is true, the new row is added to root during inflation; the returned binding
   * wraps the row's root view either way.
   */
  @NonNull
  public static ViewholderRecentViewedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflate of the row layout for the other overloads; component may be null.
   */
  @NonNull
  @Deprecated
  public static ViewholderRecentViewedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderRecentViewedItemBinding>inflateInternal(inflater, R.layout.viewholder_recent_viewed_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the binding's root view
   * to a container itself.
   */
  @NonNull
  public static ViewholderRecentViewedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRecentViewedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderRecentViewedItemBinding>inflateInternal(inflater, R.layout.viewholder_recent_viewed_item, null, false, component);
  }

  /**
   * The view is expected to be the root of this row layout, since the result is cast to this
   * binding type.
   */
  @NonNull
  public static ViewholderRecentViewedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRecentViewedItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderRecentViewedItemBinding)bind(component, view, R.layout.viewholder_recent_viewed_item);
  }
}
