/*
 * Declares typed fields for the bound views of the wallet_otp_fragment layout and an
 * OTPAuthViewModel slot, along with static factories that inflate that layout or bind an existing
 * view to it. A subclass receives the views through the protected constructor and implements
 * setViewModel. Code using the screen obtains an instance through inflate or bind, then calls
 * setViewModel; the default-component overloads delegate to the deprecated ones that take the
 * component explicitly.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.OTPAuthViewModel;

public abstract class WalletOtpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnResendOTP;

  @NonNull
  public final EditText edtCell1;

  @NonNull
  public final EditText edtCell2;

  @NonNull
  public final EditText edtCell3;

  @NonNull
  public final EditText edtCell4;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final RelativeLayout lytInputPhone;

  @NonNull
  public final LinearLayout lytOtpCells;

  /**
   * Unlike the other fields this is a nested binding, not a view; the included layout's views are
   * reached through its own fields.
   */
  @NonNull
  public final WalletOtpSelectionScreenBinding lytOtpOption;

  @NonNull
  public final RelativeLayout lytPhone;

  @NonNull
  public final RelativeLayout lytRoot;

  @NonNull
  public final RelativeLayout lytVerifyOTP;

  @NonNull
  public final TextView txtCountryCode;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtHeaderOTP;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessageOTP;

  @Bindable
  protected OTPAuthViewModel mViewModel;

  protected WalletOtpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, Button btnResendOTP, EditText edtCell1, EditText edtCell2, EditText edtCell3,
      EditText edtCell4, EditText edtPhone, RelativeLayout lytInputPhone, LinearLayout lytOtpCells,
      WalletOtpSelectionScreenBinding lytOtpOption, RelativeLayout lytPhone, RelativeLayout lytRoot,
      RelativeLayout lytVerifyOTP, TextView txtCountryCode, TextView txtHeader,
      TextView txtHeaderOTP, TextView txtMessage, TextView txtMessageOTP) {
    // _localFieldCount sizes the base class's table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnResendOTP = btnResendOTP;
    this.edtCell1 = edtCell1;
    this.edtCell2 = edtCell2;
    this.edtCell3 = edtCell3;
    this.edtCell4 = edtCell4;
    this.edtPhone = edtPhone;
    this.lytInputPhone = lytInputPhone;
    this.lytOtpCells = lytOtpCells;
    this.lytOtpOption = lytOtpOption;
    this.lytPhone = lytPhone;
    this.lytRoot = lytRoot;
    this.lytVerifyOTP = lytVerifyOTP;
    this.txtCountryCode = txtCountryCode;
    this.txtHeader = txtHeader;
    this.txtHeaderOTP = txtHeaderOTP;
    this.txtMessage = txtMessage;
    this.txtMessageOTP = txtMessageOTP;
  }

  public abstract void setViewModel(@Nullable OTPAuthViewModel viewModel);

  @Nullable
  public OTPAuthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WalletOtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletOtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The deprecated overloads take the component as a plain Object and pass it to inflateInternal
    // unchanged.
    return ViewDataBinding.<WalletOtpFragmentBinding>inflateInternal(inflater, R.layout.wallet_otp_fragment, null, false, component);
  }

  @NonNull
  public static WalletOtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletOtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletOtpFragmentBinding>inflateInternal(inflater, R.layout.wallet_otp_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WalletOtpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletOtpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result to this type.
    return (WalletOtpFragmentBinding)bind(component, view, R.layout.wallet_otp_fragment);
  }
}
