/*
 * Declares the view-holding base for a list toolbar layout. It holds a sort label, a manage-list
 * button, a show-only chip group with three chips and two container layouts, plus a
 * MyListViewModel variable. Static inflate and bind methods tie an instance to
 * R.layout.layout_my_product_list_aggregate_phase2_tool_bar. The subclass implements setViewmodel
 * to store the model and refresh the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.google.android.material.chip.ChipGroup;
import com.dornerel.coreui.customviews.UMAChip;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutMyProductListAggregatePhase2ToolBarBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so each keeps pointing at the same
   * view for the binding's whole life.
   */
  @NonNull
  public final ChipGroup cgShowOnly;

  @NonNull
  public final UMAChip chipAll;

  @NonNull
  public final UMAChip chipDeals;

  @NonNull
  public final UMAChip chipItems;

  @NonNull
  public final ConstraintLayout groupByLayoutNew;

  @NonNull
  public final AppCompatImageButton ivManageListNew;

  @NonNull
  public final ConstraintLayout showOnlyLayout;

  @NonNull
  public final AppCompatTextView sortType;

  /**
   * getViewmodel returns this field, and the subclass's setViewmodel assigns it.
   */
  @Bindable
  protected MyListViewModel mViewmodel;

  /**
   * Parameter order matters: the subclass passes eight views cast from its bindings array in
   * exactly this sequence. Reordering the parameters would attach the wrong views to the fields.
   */
  protected LayoutMyProductListAggregatePhase2ToolBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChipGroup cgShowOnly, UMAChip chipAll, UMAChip chipDeals,
      UMAChip chipItems, ConstraintLayout groupByLayoutNew, AppCompatImageButton ivManageListNew,
      ConstraintLayout showOnlyLayout, AppCompatTextView sortType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cgShowOnly = cgShowOnly;
    this.chipAll = chipAll;
    this.chipDeals = chipDeals;
    this.chipItems = chipItems;
    this.groupByLayoutNew = groupByLayoutNew;
    this.ivManageListNew = ivManageListNew;
    this.showOnlyLayout = showOnlyLayout;
    this.sortType = sortType;
  }

  /**
   * Inflates with the default binding component; attachToRoot decides whether the new view is
   * added to root.
   */
  @NonNull
  public static LayoutMyProductListAggregatePhase2ToolBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyProductListAggregatePhase2ToolBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMyProductListAggregatePhase2ToolBarBinding>inflateInternal(inflater, R.layout.layout_my_product_list_aggregate_phase2_tool_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyProductListAggregatePhase2ToolBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent's layout params are applied.
   */
  @NonNull
  @Deprecated
  public static LayoutMyProductListAggregatePhase2ToolBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutMyProductListAggregatePhase2ToolBarBinding>inflateInternal(inflater, R.layout.layout_my_product_list_aggregate_phase2_tool_bar, null, false, component);
  }

  /**
   * Binds an existing view of this layout, using the default component, instead of inflating a new
   * one.
   */
  public static LayoutMyProductListAggregatePhase2ToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyProductListAggregatePhase2ToolBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMyProductListAggregatePhase2ToolBarBinding)bind(component, view, R.layout.layout_my_product_list_aggregate_phase2_tool_bar);
  }

  public abstract void setViewmodel(@Nullable MyListViewModel viewmodel);

  @Nullable
  public MyListViewModel getViewmodel() {
    return mViewmodel;
  }
}
