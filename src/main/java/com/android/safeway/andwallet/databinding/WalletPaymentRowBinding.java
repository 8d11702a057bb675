/*
 * Declares the views and bindable variables of the wallet_payment_row layout, a bank-account row
 * with buttons, a checkbox, icons and text, for subclasses that apply an AddPaymentsViewModel and
 * an Account to it. The static inflate and bind methods either inflate wallet_payment_row or
 * attach to an inflated one, and cast the result to this type; the shorter overloads pass the
 * default binding component.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.model.Account;
import com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel;

public abstract class WalletPaymentRowBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor from the view found in the layout.
   */
  public final Button btnAddFund;

  public final Button btnVerifyPayment;

  public final CheckBox checkboxBankAccount;

  public final ImageView imgActive;

  public final ImageView ivBankAccountOptions;

  public final LinearLayout llBankAccount;

  public final RelativeLayout rlBankAccount;

  public final TextView txtAccountNumber;

  public final TextView txtDisabled;

  /**
   * Holds the view model given to setViewModel; subclasses write it, and getViewModel reads it
   * back.
   */
  @Bindable
  protected AddPaymentsViewModel mViewModel;

  /**
   * Holds the account given to setAccount; it stays null until a subclass sets it.
   */
  @Bindable
  protected Account mAccount;

  /**
   * _localFieldCount is the number of observed local fields that the concrete subclass registers.
   */
  protected WalletPaymentRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddFund, Button btnVerifyPayment, CheckBox checkboxBankAccount,
      ImageView imgActive, ImageView ivBankAccountOptions, LinearLayout llBankAccount,
      RelativeLayout rlBankAccount, TextView txtAccountNumber, TextView txtDisabled) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFund = btnAddFund;
    this.btnVerifyPayment = btnVerifyPayment;
    this.checkboxBankAccount = checkboxBankAccount;
    this.imgActive = imgActive;
    this.ivBankAccountOptions = ivBankAccountOptions;
    this.llBankAccount = llBankAccount;
    this.rlBankAccount = rlBankAccount;
    this.txtAccountNumber = txtAccountNumber;
    this.txtDisabled = txtDisabled;
  }

  /**
   * Subclasses store the model and schedule a rebind.
   */
  public abstract void setViewModel(AddPaymentsViewModel viewModel);

  public abstract void setAccount(Account account);

  public AddPaymentsViewModel getViewModel() {
    return mViewModel;
  }

  public Account getAccount() {
    return mAccount;
  }

  /**
   * Inflates wallet_payment_row under root; when attachToRoot is true, the new view is added to
   * root.
   */
  public static WalletPaymentRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletPaymentRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The cast assumes the layout resolves to a binding of this type.
    return (WalletPaymentRowBinding)inflateInternal(inflater, R.layout.wallet_payment_row, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent and does not attach, so layout params from a parent are not applied.
   */
  public static WalletPaymentRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletPaymentRowBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (WalletPaymentRowBinding)inflateInternal(inflater, R.layout.wallet_payment_row, null, false, bindingComponent);
  }

  /**
   * Attaches to a view already inflated from wallet_payment_row; the cast assumes the view comes
   * from that layout.
   */
  public static WalletPaymentRowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletPaymentRowBinding bind(View view, Object bindingComponent) {
    return (WalletPaymentRowBinding)bind(bindingComponent, view, R.layout.wallet_payment_row);
  }
}
