/*
 * Wraps the view tree inflated from the fragment_household_members layout. It gives typed handles
 * to the title bar, back and edit icons, invite button, member list and progress dialog, to three
 * bindings of included sub-layouts, and to one bindable view model. The static inflate methods
 * build the binding around a freshly inflated tree, and bind builds it around an existing one.
 * setViewModel is abstract, so a concrete subclass handles storing the model and refreshing the
 * views, while getViewModel returns the protected field as last stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.household.viewmodel.HouseholdMembersViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentHouseholdMembersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backArrowHouseHoldMember;

  @NonNull
  public final AppCompatButton btnInviteFamilyMember;

  @NonNull
  public final AppCompatImageView editHhMember;

  @NonNull
  public final UMAProgressDialog familyMemberProgressBar;

  @NonNull
  public final AppCompatTextView familyMemberTitle;

  @NonNull
  public final RecyclerView familyMembersList;

  /**
   * One of three fields typed as bindings of included layouts; their inner views are reached
   * through these objects, not as direct fields of this class.
   */
  @NonNull
  public final HouseholdViewInvitationTileLayoutBinding hhViewInviteInfoLayout;

  /**
   * A ConstraintLayout Barrier draws nothing itself. It sits at the outer edge of the views it
   * references, so other views can be constrained below all of them at once.
   */
  @NonNull
  public final Barrier hhmBottomBarrier;

  @NonNull
  public final AppCompatTextView hhmMaxDesc;

  @NonNull
  public final HouseholdInvitationInfoLayoutBinding householdInfoLayout;

  @NonNull
  public final HouseholdNoFamilyLandingLayoutBinding householdNoFamilyLandingLayout;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * Null until setViewModel is called; getViewModel then returns that null rather than failing.
   */
  @Bindable
  protected HouseholdMembersViewModel mViewModel;

  /**
   * Stores each view reference once in its final field. The base constructor must run first to
   * record the root and the count of observable local fields.
   */
  protected FragmentHouseholdMembersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backArrowHouseHoldMember,
      AppCompatButton btnInviteFamilyMember, AppCompatImageView editHhMember,
      UMAProgressDialog familyMemberProgressBar, AppCompatTextView familyMemberTitle,
      RecyclerView familyMembersList, HouseholdViewInvitationTileLayoutBinding hhViewInviteInfoLayout,
      Barrier hhmBottomBarrier, AppCompatTextView hhmMaxDesc,
      HouseholdInvitationInfoLayoutBinding householdInfoLayout,
      HouseholdNoFamilyLandingLayoutBinding householdNoFamilyLandingLayout, View line,
      ConstraintLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowHouseHoldMember = backArrowHouseHoldMember;
    this.btnInviteFamilyMember = btnInviteFamilyMember;
    this.editHhMember = editHhMember;
    this.familyMemberProgressBar = familyMemberProgressBar;
    this.familyMemberTitle = familyMemberTitle;
    this.familyMembersList = familyMembersList;
    this.hhViewInviteInfoLayout = hhViewInviteInfoLayout;
    this.hhmBottomBarrier = hhmBottomBarrier;
    this.hhmMaxDesc = hhmMaxDesc;
    this.householdInfoLayout = householdInfoLayout;
    this.householdNoFamilyLandingLayout = householdNoFamilyLandingLayout;
    this.line = line;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable HouseholdMembersViewModel viewModel);

  public HouseholdMembersViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the returned root
   * view.
   */
  @NonNull
  public static FragmentHouseholdMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHouseholdMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHouseholdMembersBinding>inflateInternal(inflater, R.layout.fragment_household_members, null, false, component);
  }

  /**
   * With attachToRoot false, root only provides layout parameters for the inflated tree's root;
   * with true, the tree is also added to root.
   */
  @NonNull
  public static FragmentHouseholdMembersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHouseholdMembersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHouseholdMembersBinding>inflateInternal(inflater, R.layout.fragment_household_members, root, attachToRoot, component);
  }

  /**
   * Binds to a view already inflated from fragment_household_members, using DataBindingUtil's
   * default component.
   */
  public static FragmentHouseholdMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHouseholdMembersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to produce, and the cast assumes the view
    // came from that layout.
    return (FragmentHouseholdMembersBinding)bind(component, view, R.layout.fragment_household_members);
  }
}
