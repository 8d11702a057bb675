/*
 * Creates and exposes the binding for a smaller OTP validation layout that holds a submit button,
 * a form entry field and an error text. It shares the fragment and view model types with the
 * fuller OTP validation fragment binding but inflates the separate resource
 * and_auth_okta_mfa_otp_validation_layout. As in that binding, the default-component factories
 * forward to the deprecated overloads, and a subclass supplies the two setters.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment;
import com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel;
import com.dornerel.coreui.customviews.FormEditText;

public abstract class AndAuthOktaMfaOtpValidationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmitOtp;

  @NonNull
  public final FormEditText editTextOtp;

  @NonNull
  public final TextView tvErrorOtp;

  /**
   * Written only by the subclass setFragment and read back unchanged by getFragment. A null value
   * is allowed.
   */
  @Bindable
  protected OktaMfaOTPValidationFragment mFragment;

  @Bindable
  protected OktaMfaOTPValidationViewModel mViewModel;

  /**
   * Only three views are passed in, and each is stored exactly as given. _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected AndAuthOktaMfaOtpValidationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmitOtp, FormEditText editTextOtp, TextView tvErrorOtp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitOtp = btnSubmitOtp;
    this.editTextOtp = editTextOtp;
    this.tvErrorOtp = tvErrorOtp;
  }

  @NonNull
  public static AndAuthOktaMfaOtpValidationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthOktaMfaOtpValidationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters. When it is true, the
    // inflated tree is also added to root.
    return ViewDataBinding.<AndAuthOktaMfaOtpValidationLayoutBinding>inflateInternal(inflater, R.layout.and_auth_okta_mfa_otp_validation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AndAuthOktaMfaOtpValidationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthOktaMfaOtpValidationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller is responsible for adding the returned view.
    return ViewDataBinding.<AndAuthOktaMfaOtpValidationLayoutBinding>inflateInternal(inflater, R.layout.and_auth_okta_mfa_otp_validation_layout, null, false, component);
  }

  public static AndAuthOktaMfaOtpValidationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthOktaMfaOtpValidationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (AndAuthOktaMfaOtpValidationLayoutBinding)bind(component, view, R.layout.and_auth_okta_mfa_otp_validation_layout);
  }

  /**
   * Abstract so that the concrete binding decides how a new fragment reaches the views.
   */
  public abstract void setFragment(@Nullable OktaMfaOTPValidationFragment fragment);

  @Nullable
  public OktaMfaOTPValidationFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable OktaMfaOTPValidationViewModel viewModel);

  @Nullable
  public OktaMfaOTPValidationViewModel getViewModel() {
    return mViewModel;
  }
}
