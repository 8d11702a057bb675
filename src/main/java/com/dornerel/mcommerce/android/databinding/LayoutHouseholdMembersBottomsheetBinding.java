/*
 * Abstract data binding for the household members bottom sheet layout: it holds the close button,
 * the welcome image, two text views and the bindable ui model. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with this layout's id; the short forms supply
 * DataBindingUtil's default component. How a model is stored and which views refresh is left to a
 * subclass through the abstract setUiModel. LayoutHouseholdMembersBottomsheetBindingImpl is one
 * such subclass, and its executeBindings reads mUiModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.household.model.HouseholdMemberBottomSheetUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutHouseholdMembersBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnHouseholdBottomSheetClose;

  @NonNull
  public final AppCompatImageView ivHouseholdWelcome;

  @NonNull
  public final AppCompatTextView profileCompletionHeaderTitle;

  @NonNull
  public final AppCompatTextView tvHouseholdBottomSheetHeaderTitle;

  /**
   * Protected so the subclass setter can write it; getUiModel returns whatever was last set, or
   * null before any set.
   */
  @Bindable
  protected HouseholdMemberBottomSheetUiModel mUiModel;

  /**
   * The view arguments are already located in the inflated hierarchy; this constructor only keeps
   * references to them.
   */
  protected LayoutHouseholdMembersBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnHouseholdBottomSheetClose,
      AppCompatImageView ivHouseholdWelcome, AppCompatTextView profileCompletionHeaderTitle,
      AppCompatTextView tvHouseholdBottomSheetHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHouseholdBottomSheetClose = btnHouseholdBottomSheetClose;
    this.ivHouseholdWelcome = ivHouseholdWelcome;
    this.profileCompletionHeaderTitle = profileCompletionHeaderTitle;
    this.tvHouseholdBottomSheetHeaderTitle = tvHouseholdBottomSheetHeaderTitle;
  }

  @NonNull
  public static LayoutHouseholdMembersBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHouseholdMembersBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even with attachToRoot false, a non-null root still supplies layout params for the inflated
    // layout's root view.
    return ViewDataBinding.<LayoutHouseholdMembersBottomsheetBinding>inflateInternal(inflater, R.layout.layout_household_members_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHouseholdMembersBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHouseholdMembersBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the layout params declared on the layout's root element are not
    // applied.
    return ViewDataBinding.<LayoutHouseholdMembersBottomsheetBinding>inflateInternal(inflater, R.layout.layout_household_members_bottomsheet, null, false, component);
  }

  public static LayoutHouseholdMembersBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHouseholdMembersBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an inflated copy of this layout, since the returned binding
    // is cast to this type.
    return (LayoutHouseholdMembersBottomsheetBinding)bind(component, view, R.layout.layout_household_members_bottomsheet);
  }

  @Nullable
  public HouseholdMemberBottomSheetUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * Abstract, so each concrete binding decides how a new model is stored and which views it
   * refreshes.
   */
  public abstract void setUiModel(@Nullable HouseholdMemberBottomSheetUiModel uiModel);
}
