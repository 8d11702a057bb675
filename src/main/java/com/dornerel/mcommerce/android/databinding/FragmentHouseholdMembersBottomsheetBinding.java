/*
 * Gives typed access to the views of the household members bottom sheet layout and to the two
 * values the layout binds to, a view model and a click listener. The constructor receives every
 * view and included-layout binding and stores them in final fields. The static inflate and bind
 * methods all funnel into ViewDataBinding with the same layout resource, filling in the default
 * binding component when none is given. The abstract setters are left to a concrete subclass,
 * while the getters read the protected backing fields here.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentHouseholdMembersBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final Barrier hhdBarrier;

  @NonNull
  public final ConstraintLayout householdMembersBottomSheetRoot;

  /**
   * Included layouts are exposed as their own binding objects, so their child views are reached
   * through these nested bindings rather than directly from this class.
   */
  @NonNull
  public final LayoutInviteHouseholdMemberBinding inviteHouseholdMember;

  @NonNull
  public final UMAProgressDialog inviteHouseholdMemberProgressbar;

  @NonNull
  public final AppCompatImageView ivHouseholdBottomSheetClose;

  @NonNull
  public final AppCompatImageView ivHouseholdHandler;

  @NonNull
  public final LayoutHouseholdMembersBottomsheetBinding layoutHouseholdMembersBottomsheet;

  @NonNull
  public final LayoutHouseholdMembersBottomsheetNewUiBinding layoutHouseholdMembersBottomsheetNewUi;

  @NonNull
  public final LayoutNewHhFooterBinding layoutNewHhFooter;

  @NonNull
  public final LayoutViewInviteHouseholdMemberBinding viewInviteHouseholdMember;

  /**
   * The getter below returns whatever this field holds, so it stays null until a value is assigned
   * to it.
   */
  @Bindable
  protected HouseholdMembersBottomSheetViewModel mViewModel;

  @Bindable
  protected OnClick mItemClickListener;

  protected FragmentHouseholdMembersBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier hhdBarrier, ConstraintLayout householdMembersBottomSheetRoot,
      LayoutInviteHouseholdMemberBinding inviteHouseholdMember,
      UMAProgressDialog inviteHouseholdMemberProgressbar,
      AppCompatImageView ivHouseholdBottomSheetClose, AppCompatImageView ivHouseholdHandler,
      LayoutHouseholdMembersBottomsheetBinding layoutHouseholdMembersBottomsheet,
      LayoutHouseholdMembersBottomsheetNewUiBinding layoutHouseholdMembersBottomsheetNewUi,
      LayoutNewHhFooterBinding layoutNewHhFooter,
      LayoutViewInviteHouseholdMemberBinding viewInviteHouseholdMember) {
    // The base class receives the binding component, the root view and the count of local
    // observable fields it must track for change notification.
    super(_bindingComponent, _root, _localFieldCount);
    this.hhdBarrier = hhdBarrier;
    this.householdMembersBottomSheetRoot = householdMembersBottomSheetRoot;
    this.inviteHouseholdMember = inviteHouseholdMember;
    this.inviteHouseholdMemberProgressbar = inviteHouseholdMemberProgressbar;
    this.ivHouseholdBottomSheetClose = ivHouseholdBottomSheetClose;
    this.ivHouseholdHandler = ivHouseholdHandler;
    this.layoutHouseholdMembersBottomsheet = layoutHouseholdMembersBottomsheet;
    this.layoutHouseholdMembersBottomsheetNewUi = layoutHouseholdMembersBottomsheetNewUi;
    this.layoutNewHhFooter = layoutNewHhFooter;
    this.viewInviteHouseholdMember = viewInviteHouseholdMember;
  }

  /**
   * Declared abstract so the concrete binding can store the value and schedule a rebind of the
   * layout expressions that use it.
   */
  public abstract void setViewModel(@Nullable HouseholdMembersBottomSheetViewModel viewModel);

  @Nullable
  public HouseholdMembersBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItemClickListener(@Nullable OnClick itemClickListener);

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static FragmentHouseholdMembersBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying the component set globally through
    // DataBindingUtil, which may be null when none was configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHouseholdMembersBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the fixed layout resource under the given parent, attaching it only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<FragmentHouseholdMembersBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_household_members_bottomsheet,
      root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHouseholdMembersBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHouseholdMembersBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached view, and LayoutInflater
    // then has no parent from which to build the root's layout parameters.
    return ViewDataBinding.<FragmentHouseholdMembersBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_household_members_bottomsheet,
      null, false, component);
  }

  @NonNull
  public static FragmentHouseholdMembersBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHouseholdMembersBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree that was already inflated from this layout, casting the generic
    // binding result to this type.
    return (FragmentHouseholdMembersBottomsheetBinding)bind(component, view, R.layout.fragment_household_members_bottomsheet);
  }
}
