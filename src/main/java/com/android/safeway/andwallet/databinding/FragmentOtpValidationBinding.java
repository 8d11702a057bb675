/*
 * Typed handle for the OTP entry screen layout. It holds references to the header texts, the
 * imgBack image, the email-or-number text and its layout, the UMAOtpEditText field, the expiry
 * timer text, and the resend code and wait time texts. It carries three bindable variables: the
 * shared OTP view model, a Constants object and the payment information view model. Their setters
 * are abstract, and static factories inflate the layout or attach to an existing view through the
 * Data Binding library.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.util.Constants;
import com.android.safeway.andwallet.viewmodel.OtpValidationSharedViewModel;
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel;
import com.dornerel.coreui.customviews.UMAOtpEditText;

public abstract class FragmentOtpValidationBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeExpiresTimerText;

  @NonNull
  public final TextView emailOrNumber;

  @NonNull
  public final ConstraintLayout emailOrNumberInputLayout;

  @NonNull
  public final TextView enterVerificationCodeHeader;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final UMAOtpEditText otpEditText;

  @NonNull
  public final TextView resendCodeText;

  @NonNull
  public final TextView resendWaitTimeText;

  @NonNull
  public final TextView textHeader;

  /**
   * Bindable variables that the subclass reads. Each getter returns the stored reference, which
   * stays null until its setter runs.
   */
  @Bindable
  protected OtpValidationSharedViewModel mSharedViewModel;

  @Bindable
  protected Constants mConstants;

  @Bindable
  protected PaymentInformationViewModel mPaymentViewModel;

  /**
   * Several parameters share a type, so a swapped argument in the subclass's super call would
   * still compile. The argument order there must match this parameter order exactly.
   */
  protected FragmentOtpValidationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeExpiresTimerText, TextView emailOrNumber,
      ConstraintLayout emailOrNumberInputLayout, TextView enterVerificationCodeHeader,
      ImageView imgBack, UMAOtpEditText otpEditText, TextView resendCodeText,
      TextView resendWaitTimeText, TextView textHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeExpiresTimerText = codeExpiresTimerText;
    this.emailOrNumber = emailOrNumber;
    this.emailOrNumberInputLayout = emailOrNumberInputLayout;
    this.enterVerificationCodeHeader = enterVerificationCodeHeader;
    this.imgBack = imgBack;
    this.otpEditText = otpEditText;
    this.resendCodeText = resendCodeText;
    this.resendWaitTimeText = resendWaitTimeText;
    this.textHeader = textHeader;
  }

  /**
   * Abstract so the subclass can register for change events on the model before storing it.
   */
  public abstract void setSharedViewModel(
      @Nullable OtpValidationSharedViewModel sharedViewModel);

  @Nullable
  public OtpValidationSharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  /**
   * Abstract like the other setters. The subclass decides whether storing this value marks
   * anything dirty.
   */
  public abstract void setConstants(@Nullable Constants constants);

  @Nullable
  public Constants getConstants() {
    return mConstants;
  }

  public abstract void setPaymentViewModel(
      @Nullable PaymentInformationViewModel paymentViewModel);

  @Nullable
  public PaymentInformationViewModel getPaymentViewModel() {
    return mPaymentViewModel;
  }

  /**
   * Uses the default binding component set through DataBindingUtil. When attachToRoot is false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragmentOtpValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtpValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtpValidationBinding>inflateInternal(inflater, R.layout.fragment_otp_validation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtpValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned hierarchy is detached and
   * the caller must add it to a container.
   */
  @NonNull
  @Deprecated
  public static FragmentOtpValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOtpValidationBinding>inflateInternal(inflater, R.layout.fragment_otp_validation, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_otp_validation instead of inflating a new
   * one.
   */
  public static FragmentOtpValidationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtpValidationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOtpValidationBinding)bind(component, view, R.layout.fragment_otp_validation);
  }
}
