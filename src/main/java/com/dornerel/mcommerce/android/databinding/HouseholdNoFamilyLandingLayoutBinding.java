/*
 * Typed holder for household_no_family_landing_layout: it names no views, only a
 * HouseholdMembersViewModel variable kept for the concrete binding to use. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and call the deprecated
 * overloads, which pass R.layout.household_no_family_landing_layout to the ViewDataBinding
 * helpers.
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

import com.dornerel.mcommerce.android.R;
import com.gg.uma.feature.household.viewmodel.HouseholdMembersViewModel;

public abstract class HouseholdNoFamilyLandingLayoutBinding extends ViewDataBinding {

  @Bindable
  protected HouseholdMembersViewModel mViewModel;

  /**
   * No view arguments: the concrete binding keeps the views it needs in its own private fields.
   */
  protected HouseholdNoFamilyLandingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding can register the view model for change callbacks as it stores
   * it.
   */
  public abstract void setViewModel(@Nullable HouseholdMembersViewModel viewModel);

  @Nullable
  public HouseholdMembersViewModel getViewModel() {
    // Returns the last value given to setViewModel, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static HouseholdNoFamilyLandingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new hierarchy is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static HouseholdNoFamilyLandingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HouseholdNoFamilyLandingLayoutBinding>inflateInternal(inflater, R.layout.household_no_family_landing_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HouseholdNoFamilyLandingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the returned root view is detached and lacks parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseholdNoFamilyLandingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HouseholdNoFamilyLandingLayoutBinding>inflateInternal(inflater, R.layout.household_no_family_landing_layout, null, false, component);
  }

  public static HouseholdNoFamilyLandingLayoutBinding bind(@NonNull View view) {
    // Binds without inflating, so view must already hold this layout's hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseholdNoFamilyLandingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the helper returns the binding type registered for this layout id.
    return (HouseholdNoFamilyLandingLayoutBinding)bind(component, view, R.layout.household_no_family_landing_layout);
  }
}
