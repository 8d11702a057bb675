/*
 * Typed holder for household_view_invitation_tile_layout: it exposes the hhViewInviteInfoTitle
 * TextView and keeps a HouseholdMembersViewModel variable for the concrete binding to turn into
 * view updates. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads, which hand the layout
 * id to the ViewDataBinding helpers.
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

public abstract class HouseholdViewInvitationTileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView hhViewInviteInfoTitle;


  @Bindable
  protected HouseholdMembersViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots ViewDataBinding reserves; the shown subclass
   * passes 1.
   */
  protected HouseholdViewInvitationTileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView hhViewInviteInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hhViewInviteInfoTitle = hhViewInviteInfoTitle;
  }

  /**
   * Abstract so the concrete binding can register the view model for change callbacks before
   * storing it.
   */
  public abstract void setViewModel(@Nullable HouseholdMembersViewModel viewModel);

  @Nullable
  public HouseholdMembersViewModel getViewModel() {
    // Returns the last value given to setViewModel, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static HouseholdViewInvitationTileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the hierarchy stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static HouseholdViewInvitationTileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HouseholdViewInvitationTileLayoutBinding>inflateInternal(inflater, R.layout.household_view_invitation_tile_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HouseholdViewInvitationTileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root view comes back detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseholdViewInvitationTileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HouseholdViewInvitationTileLayoutBinding>inflateInternal(inflater, R.layout.household_view_invitation_tile_layout, null, false, component);
  }

  public static HouseholdViewInvitationTileLayoutBinding bind(@NonNull View view) {
    // Binds without inflating, so view must already hold this layout's hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseholdViewInvitationTileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the helper returns the binding type registered for
    // household_view_invitation_tile_layout.
    return (HouseholdViewInvitationTileLayoutBinding)bind(component, view, R.layout.household_view_invitation_tile_layout);
  }
}
