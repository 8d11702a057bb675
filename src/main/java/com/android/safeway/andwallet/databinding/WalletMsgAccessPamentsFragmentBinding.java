/*
 * Declares typed view fields and an AccessPaymentInfoViewModel slot for the
 * wallet_msg_access_paments_fragment layout, plus static factories that inflate that layout or
 * bind an existing view to it. The concrete subclass fills the fields through the protected
 * constructor and implements setViewModel, so callers get an instance from inflate or bind and
 * then call setViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.AccessPaymentInfoViewModel;

public abstract class WalletMsgAccessPamentsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAllow;

  @NonNull
  public final ImageView imgBankAccount;

  @NonNull
  public final RelativeLayout lytVerifyPayments;

  @NonNull
  public final TextView txtAcceptAllowDesc;

  @NonNull
  public final TextView txtDescPaymentsAccess;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtTc;

  @Bindable
  protected AccessPaymentInfoViewModel mViewModel;

  protected WalletMsgAccessPamentsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAllow, ImageView imgBankAccount,
      RelativeLayout lytVerifyPayments, TextView txtAcceptAllowDesc, TextView txtDescPaymentsAccess,
      TextView txtHeading, TextView txtTc) {
    // _localFieldCount sizes the base class's table of observed objects; the subclass passes 1,
    // for the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllow = btnAllow;
    this.imgBankAccount = imgBankAccount;
    this.lytVerifyPayments = lytVerifyPayments;
    this.txtAcceptAllowDesc = txtAcceptAllowDesc;
    this.txtDescPaymentsAccess = txtDescPaymentsAccess;
    this.txtHeading = txtHeading;
    this.txtTc = txtTc;
  }

  public abstract void setViewModel(@Nullable AccessPaymentInfoViewModel viewModel);

  @Nullable
  public AccessPaymentInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WalletMsgAccessPamentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the app-wide default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletMsgAccessPamentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout resource and wraps the result in its binding; component
    // may be null.
    return ViewDataBinding.<WalletMsgAccessPamentsFragmentBinding>inflateInternal(inflater, R.layout.wallet_msg_access_paments_fragment, null, false, component);
  }

  @NonNull
  public static WalletMsgAccessPamentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletMsgAccessPamentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as a plain Object and pass it through unchanged.
    return ViewDataBinding.<WalletMsgAccessPamentsFragmentBinding>inflateInternal(inflater, R.layout.wallet_msg_access_paments_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WalletMsgAccessPamentsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletMsgAccessPamentsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast relies on the view coming from this
    // layout.
    return (WalletMsgAccessPamentsFragmentBinding)bind(component, view, R.layout.wallet_msg_access_paments_fragment);
  }
}
