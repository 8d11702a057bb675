/*
 * Declares the two text views of the household members info sheet and a listener variable typed as
 * the sheet fragment. inflate and bind create the binding for the
 * fragment_household_members_info_bottom_sheet layout. The shorter forms pass the default
 * DataBindingComponent to the deprecated ones, which do the inflation or binding and cast the
 * result.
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

public abstract class FragmentHouseholdMembersInfoBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvHouseholdInfoSheetDesc;

  @NonNull
  public final android.widget.TextView tvHouseholdInfoSheetHeaderTitle;

  /**
   * Typed as the sheet fragment itself, so the fragment acts as its own click target.
   */
  @Bindable
  protected com.gg.uma.feature.household.ui.HouseholdMembersInfoBottomSheetFragment mListener;

  /**
   * The two text views are kept as final fields so they are available right after construction;
   * _localFieldCount goes to the base class unchanged.
   */
  protected FragmentHouseholdMembersInfoBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvHouseholdInfoSheetDesc,
      android.widget.TextView tvHouseholdInfoSheetHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHouseholdInfoSheetDesc = tvHouseholdInfoSheetDesc;
    this.tvHouseholdInfoSheetHeaderTitle = tvHouseholdInfoSheetHeaderTitle;
  }

  /**
   * A subclass decides how setting the listener affects pending bindings.
   */
  public abstract void setListener(@Nullable com.gg.uma.feature.household.ui.HouseholdMembersInfoBottomSheetFragment listener);

  @Nullable
  public com.gg.uma.feature.household.ui.HouseholdMembersInfoBottomSheetFragment getListener() {
    // Returns null until setListener has been called.
    return mListener;
  }

  @NonNull
  public static FragmentHouseholdMembersInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentHouseholdMembersInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the sheet's root to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentHouseholdMembersInfoBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_household_members_info_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHouseholdMembersInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHouseholdMembersInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and not attached; the caller places the returned root.
    return ViewDataBinding.<FragmentHouseholdMembersInfoBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_household_members_info_bottom_sheet, null, false, component);
  }

  public static FragmentHouseholdMembersInfoBottomSheetBinding bind(@NonNull View view) {
    // The view must be the root of this sheet's layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHouseholdMembersInfoBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this binding type for the same layout id.
    return (FragmentHouseholdMembersInfoBottomSheetBinding)bind(component, view, R.layout.fragment_household_members_info_bottom_sheet);
  }
}
