/*
 * Declares the toolbar binding's view references and its viewmodel variable, and creates instances
 * for layout_all_list_tool_bar through ViewDataBinding's inflate and bind helpers. A concrete
 * subclass supplies setViewmodel and the rebind logic. Callers obtain instances from the static
 * factories, since the constructor is protected.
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

import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel;
import com.google.android.material.chip.ChipGroup;
import com.dornerel.coreui.customviews.UMAChip;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutAllListToolBarBinding extends ViewDataBinding {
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
   * Holds the value last stored by setViewmodel; getViewmodel returns it as is, or null before any
   * value is set.
   */
  @Bindable
  protected ShoppingListViewModel mViewmodel;

  /**
   * The view arguments come from the inflated layout, and the final fields fix them for the
   * binding's whole life.
   */
  protected LayoutAllListToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup cgShowOnly, UMAChip chipAll, UMAChip chipDeals, UMAChip chipItems,
      ConstraintLayout groupByLayoutNew, AppCompatImageButton ivManageListNew,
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
   * The subclass stores the view model, registers it for change tracking and requests a rebind.
   */
  public abstract void setViewmodel(@Nullable ShoppingListViewModel viewmodel);

  @Nullable
  public ShoppingListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutAllListToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAllListToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload takes an explicit component; the null root and false keep the view detached.
    return ViewDataBinding.<LayoutAllListToolBarBinding>inflateInternal(inflater, R.layout.layout_all_list_tool_bar, null, false, component);
  }

  @NonNull
  public static LayoutAllListToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAllListToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAllListToolBarBinding>inflateInternal(inflater, R.layout.layout_all_list_tool_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAllListToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAllListToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAllListToolBarBinding) bind(component, view, R.layout.layout_all_list_tool_bar);
  }
}
