/*
 * Declares the typed views for the ACH edit bottom sheet, including a nested binding for an
 * included add-funds sheet, and an AddPaymentsViewModel slot. The static inflate and bind
 * factories pass the wallet_add_payment_ach_edit_bottom_sheet resource to the data-binding
 * runtime. That runtime returns the concrete subclass, which supplies every field through the
 * constructor. Callers obtain an instance from a factory, then attach a model with setViewModel.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel;

public abstract class WalletAddPaymentAchEditBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout bottomSheet;

  /**
   * This field is a full binding for an included layout, not a plain view. Its own views and model
   * slot are reached through it.
   */
  @NonNull
  public final WalletAddPaymentSvcAddFundsBottomSheetBinding bottomSheetSVCAddFunds;

  @NonNull
  public final Button btnRemoveAccount;

  @NonNull
  public final Button btnUpdateProfile;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTrash;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final RelativeLayout rlBottomSheetHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the model set through setViewModel, read back by getViewModel. It is null until a model
   * is set.
   */
  @Bindable
  protected AddPaymentsViewModel mViewModel;

  protected WalletAddPaymentAchEditBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout bottomSheet,
      WalletAddPaymentSvcAddFundsBottomSheetBinding bottomSheetSVCAddFunds, Button btnRemoveAccount,
      Button btnUpdateProfile, ImageView ivClose, ImageView ivTrash, ImageView ivUpdate,
      RelativeLayout rlBottomSheetHeader, TextView tvTitle) {
    // Passes the observed-slot count to ViewDataBinding, then stores each view and the nested
    // binding. None of them is reassigned later.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.bottomSheetSVCAddFunds = bottomSheetSVCAddFunds;
    this.btnRemoveAccount = btnRemoveAccount;
    this.btnUpdateProfile = btnUpdateProfile;
    this.ivClose = ivClose;
    this.ivTrash = ivTrash;
    this.ivUpdate = ivUpdate;
    this.rlBottomSheetHeader = rlBottomSheetHeader;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which is where model registration and rebinding happen.
   */
  public abstract void setViewModel(@Nullable AddPaymentsViewModel viewModel);

  @Nullable
  public AddPaymentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WalletAddPaymentAchEditBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletAddPaymentAchEditBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the ACH edit sheet layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<WalletAddPaymentAchEditBottomSheetBinding>inflateInternal(inflater, R.layout.wallet_add_payment_ach_edit_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static WalletAddPaymentAchEditBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletAddPaymentAchEditBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<WalletAddPaymentAchEditBottomSheetBinding>inflateInternal(inflater, R.layout.wallet_add_payment_ach_edit_bottom_sheet, null, false, component);
  }

  public static WalletAddPaymentAchEditBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletAddPaymentAchEditBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (WalletAddPaymentAchEditBottomSheetBinding)bind(component, view, R.layout.wallet_add_payment_ach_edit_bottom_sheet);
  }
}
