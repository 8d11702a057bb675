/*
 * Declares the binding type for layout_new_hh_footer. It holds final references to three
 * AppCompatButtons (accept, decline and a primary footer button) and three bindable variables: a
 * click listener, a household bottom-sheet UI model and its view model. The setters are abstract
 * and the getters return protected fields. Instances come from inflate or bind overloads that pass
 * R.layout.layout_new_hh_footer to inflateInternal or the base bind, using DataBindingUtil's
 * default component when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.household.model.HouseholdMemberBottomSheetUiModel;
import com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutNewHhFooterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnHouseholdAccept;

  @NonNull
  public final AppCompatButton btnHouseholdDecline;

  @NonNull
  public final AppCompatButton hhFooterPrimaryBtn;

  /**
   * These fields are written only by the subclass setters; the getters return them unchanged,
   * which is null until a setter runs.
   */
  @Bindable
  protected OnClick mItemClickListener;

  @Bindable
  protected HouseholdMemberBottomSheetUiModel mUiModel;

  @Bindable
  protected HouseholdMembersBottomSheetViewModel mViewModel;

  /**
   * The button references are assigned once and are final. _localFieldCount tells the base class
   * how many observable slots the subclass uses.
   */
  protected LayoutNewHhFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnHouseholdAccept, AppCompatButton btnHouseholdDecline,
      AppCompatButton hhFooterPrimaryBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHouseholdAccept = btnHouseholdAccept;
    this.btnHouseholdDecline = btnHouseholdDecline;
    this.hhFooterPrimaryBtn = hhFooterPrimaryBtn;
  }

  public abstract void setItemClickListener(@Nullable OnClick itemClickListener);

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * The UI model and the view model are separate variables, so each can be replaced without
   * touching the other.
   */
  public abstract void setUiModel(@Nullable HouseholdMemberBottomSheetUiModel uiModel);

  @Nullable
  public HouseholdMemberBottomSheetUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setViewModel(@Nullable HouseholdMembersBottomSheetViewModel viewModel);

  @Nullable
  public HouseholdMembersBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies the parent for layout parameters, and attachToRoot decides whether the inflated
   * footer is added to it.
   */
  @NonNull
  public static LayoutNewHhFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewHhFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewHhFooterBinding>inflateInternal(inflater, R.layout.layout_new_hh_footer, root, attachToRoot, component);
  }

  /**
   * This overload inflates with no parent and does not attach, so the caller must place the
   * returned root view.
   */
  @NonNull
  public static LayoutNewHhFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewHhFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNewHhFooterBinding>inflateInternal(inflater, R.layout.layout_new_hh_footer, null, false, component);
  }

  /**
   * bind wraps a view already inflated from layout_new_hh_footer; the cast in the overload below
   * holds only for that layout.
   */
  public static LayoutNewHhFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewHhFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNewHhFooterBinding)bind(component, view, R.layout.layout_new_hh_footer);
  }
}
