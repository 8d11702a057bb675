/*
 * Declares the views and bindable variables of the two-way order-details header layout: a title, a
 * subtitle and a divider, plus an ItemDetailsTwoWayHeaderUiModel and a MainActivityViewModel whose
 * setters a subclass implements. The title is derived from both variables together, so it stays
 * empty until the view model is set. The static inflate and bind overloads resolve
 * R.layout.item_details_two_way_header_item, and the shorter ones fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class ItemDetailsTwoWayHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final View viewDivider;

  @Bindable
  protected ItemDetailsTwoWayHeaderUiModel mModel;

  /**
   * The subclass also observes this object, so its change notifications can trigger rebinds,
   * unlike mModel.
   */
  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * Receives the child views in the order title, subtitle, divider. _localFieldCount tells the
   * base class how many observed objects to track.
   */
  protected ItemDetailsTwoWayHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView headerTitle, TextView textViewSubTitle,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.textViewSubTitle = textViewSubTitle;
    this.viewDivider = viewDivider;
  }

  public abstract void setModel(@Nullable ItemDetailsTwoWayHeaderUiModel model);

  @Nullable
  public ItemDetailsTwoWayHeaderUiModel getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDetailsTwoWayHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsTwoWayHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root immediately.
    return ViewDataBinding.<ItemDetailsTwoWayHeaderItemBinding>inflateInternal(inflater, R.layout.item_details_two_way_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsTwoWayHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsTwoWayHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDetailsTwoWayHeaderItemBinding>inflateInternal(inflater, R.layout.item_details_two_way_header_item, null, false, component);
  }

  /**
   * Binds to an existing view from this layout rather than inflating.
   */
  public static ItemDetailsTwoWayHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsTwoWayHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDetailsTwoWayHeaderItemBinding)bind(component, view, R.layout.item_details_two_way_header_item);
  }
}
