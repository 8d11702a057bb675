/*
 * Abstract data binding for the new household members bottom sheet layout. Its header text,
 * barrier, two welcome images and three text views are exposed as public final fields. A
 * HouseholdMemberBottomSheetUiModel and a HouseholdMembersBottomSheetViewModel are held in
 * protected bindable fields. Their setters are abstract, so storing a value and refreshing views
 * is a subclass's job. The short inflate and bind overloads pass DataBindingUtil's default
 * component to the long forms, which hand this layout's id to ViewDataBinding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.household.model.HouseholdMemberBottomSheetUiModel;
import com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutHouseholdMembersBottomsheetNewUiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView hhNewHeaderTitle;

  /**
   * A Barrier is a constraint helper rather than a drawn view; it positions other views against
   * the edge of the views it references.
   */
  @NonNull
  public final Barrier hhdIcon;

  @NonNull
  public final AppCompatImageView hhdInviteWelcome;

  @NonNull
  public final AppCompatImageView ivHouseholdWelcome;

  @NonNull
  public final AppCompatTextView tvAcceptInviteHouseholdMember;

  @NonNull
  public final AppCompatTextView tvExpDateHouseholdMember;

  @NonNull
  public final AppCompatTextView tvHouseholdBottomSheetHeaderTitle;

  /**
   * Both bindable fields are null until their setters run, and the getters return them as stored.
   */
  @Bindable
  protected HouseholdMemberBottomSheetUiModel mUiModel;

  @Bindable
  protected HouseholdMembersBottomSheetViewModel mViewModel;

  /**
   * Only keeps references to views already found in the inflated hierarchy; _localFieldCount is
   * passed on to ViewDataBinding.
   */
  protected LayoutHouseholdMembersBottomsheetNewUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView hhNewHeaderTitle, Barrier hhdIcon,
      AppCompatImageView hhdInviteWelcome, AppCompatImageView ivHouseholdWelcome,
      AppCompatTextView tvAcceptInviteHouseholdMember,
      AppCompatTextView tvExpDateHouseholdMember,
      AppCompatTextView tvHouseholdBottomSheetHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hhNewHeaderTitle = hhNewHeaderTitle;
    this.hhdIcon = hhdIcon;
    this.hhdInviteWelcome = hhdInviteWelcome;
    this.ivHouseholdWelcome = ivHouseholdWelcome;
    this.tvAcceptInviteHouseholdMember = tvAcceptInviteHouseholdMember;
    this.tvExpDateHouseholdMember = tvExpDateHouseholdMember;
    this.tvHouseholdBottomSheetHeaderTitle = tvHouseholdBottomSheetHeaderTitle;
  }

  @NonNull
  public static LayoutHouseholdMembersBottomsheetNewUiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Every inflate path ends in inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHouseholdMembersBottomsheetNewUiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHouseholdMembersBottomsheetNewUiBinding>inflateInternal(inflater, R.layout.layout_household_members_bottomsheet_new_ui, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHouseholdMembersBottomsheetNewUiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHouseholdMembersBottomsheetNewUiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, and layout params on the
    // layout's root element are dropped.
    return ViewDataBinding.<LayoutHouseholdMembersBottomsheetNewUiBinding>inflateInternal(inflater, R.layout.layout_household_members_bottomsheet_new_ui, null, false, component);
  }

  public static LayoutHouseholdMembersBottomsheetNewUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHouseholdMembersBottomsheetNewUiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of an inflated copy of this layout, since the result is cast to this
    // binding type.
    return (LayoutHouseholdMembersBottomsheetNewUiBinding)bind(component, view, R.layout.layout_household_members_bottomsheet_new_ui);
  }

  @Nullable
  public HouseholdMemberBottomSheetUiModel getUiModel() {
    return mUiModel;
  }

  @Nullable
  public HouseholdMembersBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setUiModel(@Nullable HouseholdMemberBottomSheetUiModel uiModel);

  /**
   * The view model has its own setter, so it and the ui model can each be replaced without
   * touching the other.
   */
  public abstract void setViewModel(@Nullable HouseholdMembersBottomSheetViewModel viewModel);
}
