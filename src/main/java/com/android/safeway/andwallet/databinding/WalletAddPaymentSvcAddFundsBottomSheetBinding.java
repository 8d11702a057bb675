/*
 * Declares the abstract binding for the wallet_add_payment_svc_add_funds_bottom_sheet layout. It
 * keeps public references to the sheet's buttons, images, text views and layouts, plus a bindable
 * AddPaymentsViewModel, and leaves setViewModel to a subclass. Static inflate and bind factories
 * create or attach the binding through ViewDataBinding, using the default DataBindingComponent
 * unless the caller supplies one.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel;

/**
 * Subclasses locate the views and pass each one to the constructor; the fields are final, so the
 * binding keeps pointing at the same view objects.
 */
public abstract class WalletAddPaymentSvcAddFundsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddAmount;

  @NonNull
  public final Button btnDollar100;

  @NonNull
  public final Button btnDollar25;

  @NonNull
  public final Button btnDollar50;

  @NonNull
  public final Button btnDollar75;

  @NonNull
  public final Button btnLinkBank;

  @NonNull
  public final ImageView ivBankIconActive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView ivLine;

  @NonNull
  public final TextView ivLine2;

  @NonNull
  public final TextView ivLine3;

  @NonNull
  public final LinearLayout llAmountSelect;

  @NonNull
  public final LinearLayout llBankAccount;

  @NonNull
  public final RelativeLayout rlBankAccountButton;

  @NonNull
  public final RelativeLayout rlBottomSheetHeader;

  @NonNull
  public final RelativeLayout rlSelectAmount;

  @NonNull
  public final TextView tvBankAccountNumber;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvSelectAmount;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected AddPaymentsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass uses and goes straight to
   * ViewDataBinding. Views are stored in the order given, so callers must pass them in the order
   * of this parameter list.
   */
  protected WalletAddPaymentSvcAddFundsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddAmount, Button btnDollar100, Button btnDollar25,
      Button btnDollar50, Button btnDollar75, Button btnLinkBank, ImageView ivBankIconActive,
      ImageView ivClose, TextView ivLine, TextView ivLine2, TextView ivLine3,
      LinearLayout llAmountSelect, LinearLayout llBankAccount, RelativeLayout rlBankAccountButton,
      RelativeLayout rlBottomSheetHeader, RelativeLayout rlSelectAmount,
      TextView tvBankAccountNumber, TextView tvPaymentMethod, TextView tvSelectAmount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAmount = btnAddAmount;
    this.btnDollar100 = btnDollar100;
    this.btnDollar25 = btnDollar25;
    this.btnDollar50 = btnDollar50;
    this.btnDollar75 = btnDollar75;
    this.btnLinkBank = btnLinkBank;
    this.ivBankIconActive = ivBankIconActive;
    this.ivClose = ivClose;
    this.ivLine = ivLine;
    this.ivLine2 = ivLine2;
    this.ivLine3 = ivLine3;
    this.llAmountSelect = llAmountSelect;
    this.llBankAccount = llBankAccount;
    this.rlBankAccountButton = rlBankAccountButton;
    this.rlBottomSheetHeader = rlBottomSheetHeader;
    this.rlSelectAmount = rlSelectAmount;
    this.tvBankAccountNumber = tvBankAccountNumber;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvSelectAmount = tvSelectAmount;
    this.tvTitle = tvTitle;
  }

  /**
   * Left to the concrete binding, which decides how the view model feeds the sheet's views; null
   * is allowed.
   */
  public abstract void setViewModel(@Nullable AddPaymentsViewModel viewModel);

  @Nullable
  public AddPaymentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WalletAddPaymentSvcAddFundsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated sheet is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletAddPaymentSvcAddFundsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Deprecated overload that takes the component from the caller and inflates the sheet layout
    // by resource id through inflateInternal.
    return ViewDataBinding.<WalletAddPaymentSvcAddFundsBottomSheetBinding>inflateInternal(inflater, R.layout.wallet_add_payment_svc_add_funds_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static WalletAddPaymentSvcAddFundsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletAddPaymentSvcAddFundsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<WalletAddPaymentSvcAddFundsBottomSheetBinding>inflateInternal(inflater, R.layout.wallet_add_payment_svc_add_funds_bottom_sheet, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static WalletAddPaymentSvcAddFundsBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletAddPaymentSvcAddFundsBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the wallet_add_payment_svc_add_funds_bottom_sheet layout
    // named here.
    return (WalletAddPaymentSvcAddFundsBottomSheetBinding)bind(component, view, R.layout.wallet_add_payment_svc_add_funds_bottom_sheet);
  }
}
