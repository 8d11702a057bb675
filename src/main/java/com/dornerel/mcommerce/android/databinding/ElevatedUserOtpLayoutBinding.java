/*
 * Binds the OTP verification layout to a fragment and two view models: an OTP input, a progress
 * dialog, a header title and subtitle, resend text with a wait-time label, and a top image. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * elevated_user_otp_layout resource. When no component is given, the default component is used.
 * The getters return protected fields that the subclass's abstract setters are expected to fill.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.elevateduserflow.ui.ElevatedUserPhoneEmailOTPVerificationFrag;
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel;
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel;
import com.dornerel.coreui.customviews.UMAOtpEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class ElevatedUserOtpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UMAOtpEditText editTextOtp;

  @NonNull
  public final UMAProgressDialog elevatedVerifyOtpProgress;

  @NonNull
  public final AppCompatTextView otpHeaderSubtitle;

  @NonNull
  public final AppCompatTextView otpHeaderTitle;

  @NonNull
  public final AppCompatTextView textResend;

  @NonNull
  public final AppCompatTextView textResendWaitTime;

  @NonNull
  public final AppCompatImageView topImage;

  @Bindable
  protected ElevatedUserPhoneEmailOTPVerificationFrag mFragment;

  @Bindable
  protected PPOtpVerificationViewModel mPpOtpViewModel;

  @Bindable
  protected ElevatedUserOTPVerificationViewModel mViewModel;

  /**
   * The view arguments come in a fixed order and are assigned straight to the public final fields.
   * A subclass must pass them in this same order, or each field will point at the wrong view.
   */
  protected ElevatedUserOtpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UMAOtpEditText editTextOtp, UMAProgressDialog elevatedVerifyOtpProgress,
      AppCompatTextView otpHeaderSubtitle, AppCompatTextView otpHeaderTitle,
      AppCompatTextView textResend, AppCompatTextView textResendWaitTime,
      AppCompatImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextOtp = editTextOtp;
    this.elevatedVerifyOtpProgress = elevatedVerifyOtpProgress;
    this.otpHeaderSubtitle = otpHeaderSubtitle;
    this.otpHeaderTitle = otpHeaderTitle;
    this.textResend = textResend;
    this.textResendWaitTime = textResendWaitTime;
    this.topImage = topImage;
  }

  @NonNull
  public static ElevatedUserOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so the four-argument overload is the only one
    // here that names the layout resource together with a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ElevatedUserOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root at once. When it is false,
    // root only supplies layout parameters and the caller attaches the view later.
    return ViewDataBinding.<ElevatedUserOtpLayoutBinding>inflateInternal(inflater, R.layout.elevated_user_otp_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ElevatedUserOtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ElevatedUserOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. The root element's layout parameters are not
    // resolved until the caller adds the view somewhere.
    return ViewDataBinding.<ElevatedUserOtpLayoutBinding>inflateInternal(inflater, R.layout.elevated_user_otp_layout, null, false, component);
  }

  @NonNull
  public static ElevatedUserOtpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ElevatedUserOtpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from elevated_user_otp_layout.
    return (ElevatedUserOtpLayoutBinding)bind(component, view, R.layout.elevated_user_otp_layout);
  }

  @Nullable
  public ElevatedUserPhoneEmailOTPVerificationFrag getFragment() {
    return mFragment;
  }

  /**
   * An implementation must assign mFragment and request a rebind, since getFragment only reads
   * that field.
   */
  public abstract void setFragment(@Nullable ElevatedUserPhoneEmailOTPVerificationFrag fragment);

  @Nullable
  public PPOtpVerificationViewModel getPpOtpViewModel() {
    return mPpOtpViewModel;
  }

  /**
   * Same contract as setFragment, but for mPpOtpViewModel: store it, then request a rebind so
   * views that depend on it refresh.
   */
  public abstract void setPpOtpViewModel(@Nullable PPOtpVerificationViewModel ppOtpViewModel);

  @Nullable
  public ElevatedUserOTPVerificationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract for mViewModel, the OTP verification view model that getViewModel returns.
   */
  public abstract void setViewModel(@Nullable ElevatedUserOTPVerificationViewModel viewModel);
}
