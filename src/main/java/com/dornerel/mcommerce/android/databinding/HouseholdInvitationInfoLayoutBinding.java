/*
 * Typed holder for the household_invitation_info_layout layout: it exposes the hiInfoTitle
 * TextView and keeps a HouseholdMembersViewModel variable that a subclass turns into view updates.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which hand the layout id to the ViewDataBinding helpers for inflating or
 * binding.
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

public abstract class HouseholdInvitationInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView hiInfoTitle;


  @Bindable
  protected HouseholdMembersViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the shown
   * subclass passes 1 for the view model.
   */
  protected HouseholdInvitationInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView hiInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hiInfoTitle = hiInfoTitle;
  }

  /**
   * Left abstract so the concrete binding can register the view model for change callbacks before
   * storing it.
   */
  public abstract void setViewModel(@Nullable HouseholdMembersViewModel viewModel);

  @Nullable
  public HouseholdMembersViewModel getViewModel() {
    // Returns the last value given to setViewModel, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static HouseholdInvitationInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the hierarchy is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static HouseholdInvitationInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HouseholdInvitationInfoLayoutBinding>inflateInternal(inflater, R.layout.household_invitation_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HouseholdInvitationInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseholdInvitationInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HouseholdInvitationInfoLayoutBinding>inflateInternal(inflater, R.layout.household_invitation_info_layout, null, false, component);
  }

  public static HouseholdInvitationInfoLayoutBinding bind(@NonNull View view) {
    // Binds without inflating; view must already hold this layout's hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseholdInvitationInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the helper returns the binding type registered for
    // household_invitation_info_layout.
    return (HouseholdInvitationInfoLayoutBinding)bind(component, view, R.layout.household_invitation_info_layout);
  }
}
