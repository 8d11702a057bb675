/*
 * Holds typed references to the views of the fragment_filter_sort layout, plus one bindable
 * action-bar color, so screen code can reach the header, the three recycler lists and the text
 * actions without looking views up by id. Every static factory ends in ViewDataBinding:
 * inflateInternal builds the layout fresh, while bind attaches to a view that is already inflated.
 * The overloads without a component pass DataBindingUtil's default component. The color lives in
 * mActionBarColor, which only the concrete setter writes and getActionBarColor reads back.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentFilterSortBinding extends ViewDataBinding {
  @NonNull
  public final View actionbarBg;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final ConstraintLayout filterSortActionBar;

  @NonNull
  public final LinearLayout moreFiltersLayout;

  @NonNull
  public final RecyclerView rvMoreFilters;

  @NonNull
  public final RecyclerView rvSortOptions;

  @NonNull
  public final AppCompatTextView selectedSortText;

  @NonNull
  public final View sortFilterDevider;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final LinearLayout sortOptionsLayout;

  @NonNull
  public final AppCompatTextView txtClear;

  @NonNull
  public final AppCompatTextView txtDone;

  @NonNull
  public final AppCompatTextView txtSortFilter;

  @Bindable
  protected Integer mActionBarColor;

  /**
   * Stores each view exactly as given, so callers must pass views taken from an already inflated
   * fragment_filter_sort hierarchy in this parameter order; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected FragmentFilterSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionbarBg, ImageButton btnBack, View divider, RecyclerView filterRecyclerView,
      ConstraintLayout filterSortActionBar, LinearLayout moreFiltersLayout,
      RecyclerView rvMoreFilters, RecyclerView rvSortOptions, AppCompatTextView selectedSortText,
      View sortFilterDevider, LinearLayout sortLayout, LinearLayout sortOptionsLayout,
      AppCompatTextView txtClear, AppCompatTextView txtDone, AppCompatTextView txtSortFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarBg = actionbarBg;
    this.btnBack = btnBack;
    this.divider = divider;
    this.filterRecyclerView = filterRecyclerView;
    this.filterSortActionBar = filterSortActionBar;
    this.moreFiltersLayout = moreFiltersLayout;
    this.rvMoreFilters = rvMoreFilters;
    this.rvSortOptions = rvSortOptions;
    this.selectedSortText = selectedSortText;
    this.sortFilterDevider = sortFilterDevider;
    this.sortLayout = sortLayout;
    this.sortOptionsLayout = sortOptionsLayout;
    this.txtClear = txtClear;
    this.txtDone = txtDone;
    this.txtSortFilter = txtSortFilter;
  }

  /**
   * FragmentFilterSortBindingImpl stores the value, marks it dirty and asks for a rebind, so the
   * background change appears on the next binding pass rather than at once.
   */
  public abstract void setActionBarColor(@Nullable Integer ActionBarColor);

  @Nullable
  public Integer getActionBarColor() {
    return mActionBarColor;
  }

  @NonNull
  public static FragmentFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters, per LayoutInflater's usual contract.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflating overloads meet here, so the layout id is fixed in one place per parent-aware
    // path.
    return ViewDataBinding.<FragmentFilterSortBinding>inflateInternal(inflater, R.layout.fragment_filter_sort, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the returned root is detached and gets no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterSortBinding>inflateInternal(inflater, R.layout.fragment_filter_sort, null, false, component);
  }

  public static FragmentFilterSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterSortBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view against the fragment_filter_sort layout id and
    // casts the result to this type.
    return (FragmentFilterSortBinding)bind(component, view, R.layout.fragment_filter_sort);
  }
}
