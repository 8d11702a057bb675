/*
 * Creates and exposes the binding for the OTP validation fragment layout. It holds twenty views,
 * among them the continue button, a checkbox with its constraint container, an OTP entry field, a
 * progress dialog view, a timer and the resend, start-over and legal texts. It also holds the
 * fragment and view model as bindable variables. Every inflate and bind path resolves to the
 * layout resource and_auth_okta_mfa_otp_validation_fragment. The default-component overloads
 * forward to the deprecated overloads that take a component, and a concrete subclass supplies the
 * two setters.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment;
import com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel;
import com.dornerel.coreui.customviews.UMAOtpEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;

public abstract class AndAuthOktaMfaOtpValidationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSignUpContinue;

  @NonNull
  public final ConstraintLayout checkConstraint;

  @NonNull
  public final CheckBox checkboxsignup;

  @NonNull
  public final TextView didNotGetACodeDetail;

  @NonNull
  public final TextView didNotGetACodeTitle;

  @NonNull
  public final UMAOtpEditText editTextOtp;

  @NonNull
  public final ImageView learnMoreArrow;

  @NonNull
  public final TextView legal;

  @NonNull
  public final TextView links;

  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final ScrollView scrollLyt;

  @NonNull
  public final TextView signUpDescriptionSubText;

  @NonNull
  public final TextView signupdescription;

  @NonNull
  public final TextView textByContinuing;

  @NonNull
  public final TextView textLetsStarted;

  @NonNull
  public final AppCompatTextView textOtpTimer;

  @NonNull
  public final TextView textResend;

  @NonNull
  public final TextView textResendWaitTime;

  @NonNull
  public final TextView textStartOver;

  @NonNull
  public final TextView textWeHave;

  /**
   * Written only by the subclass setFragment and read back unchanged by getFragment. A null value
   * is allowed.
   */
  @Bindable
  protected OktaMfaOTPValidationFragment mFragment;

  /**
   * Written by the subclass setViewModel and returned as is by getViewModel. Whether it is
   * observed for changes depends on that subclass.
   */
  @Bindable
  protected OktaMfaOTPValidationViewModel mViewModel;

  /**
   * The twenty views arrive already located from the layout and are stored in the same order as
   * the parameters. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected AndAuthOktaMfaOtpValidationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSignUpContinue, ConstraintLayout checkConstraint,
      CheckBox checkboxsignup, TextView didNotGetACodeDetail, TextView didNotGetACodeTitle,
      UMAOtpEditText editTextOtp, ImageView learnMoreArrow, TextView legal, TextView links,
      UMAProgressDialog progressBar, ScrollView scrollLyt, TextView signUpDescriptionSubText,
      TextView signupdescription, TextView textByContinuing, TextView textLetsStarted,
      AppCompatTextView textOtpTimer, TextView textResend, TextView textResendWaitTime,
      TextView textStartOver, TextView textWeHave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUpContinue = btnSignUpContinue;
    this.checkConstraint = checkConstraint;
    this.checkboxsignup = checkboxsignup;
    this.didNotGetACodeDetail = didNotGetACodeDetail;
    this.didNotGetACodeTitle = didNotGetACodeTitle;
    this.editTextOtp = editTextOtp;
    this.learnMoreArrow = learnMoreArrow;
    this.legal = legal;
    this.links = links;
    this.progressBar = progressBar;
    this.scrollLyt = scrollLyt;
    this.signUpDescriptionSubText = signUpDescriptionSubText;
    this.signupdescription = signupdescription;
    this.textByContinuing = textByContinuing;
    this.textLetsStarted = textLetsStarted;
    this.textOtpTimer = textOtpTimer;
    this.textResend = textResend;
    this.textResendWaitTime = textResendWaitTime;
    this.textStartOver = textStartOver;
    this.textWeHave = textWeHave;
  }

  @NonNull
  public static AndAuthOktaMfaOtpValidationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null, and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthOktaMfaOtpValidationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters for the inflated tree. When
    // it is true, the tree is also added to root.
    return ViewDataBinding.<AndAuthOktaMfaOtpValidationFragmentBinding>inflateInternal(inflater, R.layout.and_auth_okta_mfa_otp_validation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AndAuthOktaMfaOtpValidationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent. It delegates to the two-argument
    // overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthOktaMfaOtpValidationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and no attachment, so the caller must add the returned root view to a
    // parent.
    return ViewDataBinding.<AndAuthOktaMfaOtpValidationFragmentBinding>inflateInternal(inflater, R.layout.and_auth_okta_mfa_otp_validation_fragment, null, false, component);
  }

  public static AndAuthOktaMfaOtpValidationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthOktaMfaOtpValidationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout. The result is cast to this type on the assumption
    // that the base bind returns a binding for that layout.
    return (AndAuthOktaMfaOtpValidationFragmentBinding)bind(component, view, R.layout.and_auth_okta_mfa_otp_validation_fragment);
  }

  /**
   * Abstract so that the concrete binding can record the new fragment and schedule whatever rebind
   * it needs.
   */
  public abstract void setFragment(@Nullable OktaMfaOTPValidationFragment fragment);

  @Nullable
  public OktaMfaOTPValidationFragment getFragment() {
    return mFragment;
  }

  /**
   * Abstract for the same reason. The concrete class chooses which view-model properties drive the
   * views.
   */
  public abstract void setViewModel(@Nullable OktaMfaOTPValidationViewModel viewModel);

  @Nullable
  public OktaMfaOTPValidationViewModel getViewModel() {
    return mViewModel;
  }
}
