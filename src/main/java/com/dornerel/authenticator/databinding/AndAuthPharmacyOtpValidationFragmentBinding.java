/*
 * Declares the typed view handle for the OTP validation layout: ten non-null view references
 * captured once at construction, plus two bindable slots for the view model and the fragment.
 * Callers get an instance only through the static inflate or bind methods. All of them funnel into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * and_auth_pharmacy_otp_validation_fragment layout id, so the views always come from that one
 * layout. The setters are abstract so the subclass can record dirty state and schedule a rebind,
 * while the getters return the last stored value, or null until one is set.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.customeridentity.ui.OtpValidationCustomerIdentityFragment;
import com.dornerel.authenticator.customeridentity.viewmodel.OtpValidationCustomerIdentityViewModel;
import com.dornerel.coreui.customviews.UMAOtpEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;

public abstract class AndAuthPharmacyOtpValidationFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned; the fields are
   * non-null because every one of them exists in the single layout this class binds.
   */
  @NonNull
  public final UMAOtpEditText editTextOtp;

  @NonNull
  public final ImageView imgBackBtn;

  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final TextView textCheckEmailPhoneStatus;

  @NonNull
  public final TextView textMessageAndData;

  @NonNull
  public final TextView textPleaseWait;

  @NonNull
  public final TextView textResendCode;

  @NonNull
  public final TextView textTryEmailOrMobileNumber;

  @NonNull
  public final TextView textWeSentDescription;

  @NonNull
  public final AppCompatTextView tvOtpPrivacyPolicyFinancialIncentives;

  /**
   * The subclass setter writes this field and also registers it for change notifications;
   * getViewModel returns null until a model is set.
   */
  @Bindable
  protected OtpValidationCustomerIdentityViewModel mViewModel;

  /**
   * The subclass reads this field when a click arrives, not during binding, so while it is null
   * the clicks do nothing.
   */
  @Bindable
  protected OtpValidationCustomerIdentityFragment mFragment;

  protected AndAuthPharmacyOtpValidationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UMAOtpEditText editTextOtp, ImageView imgBackBtn,
      UMAProgressDialog progressBar, TextView textCheckEmailPhoneStatus,
      TextView textMessageAndData, TextView textPleaseWait, TextView textResendCode,
      TextView textTryEmailOrMobileNumber, TextView textWeSentDescription,
      AppCompatTextView tvOtpPrivacyPolicyFinancialIncentives) {
    // The superclass keeps the binding component, the root view and the number of observable
    // fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextOtp = editTextOtp;
    this.imgBackBtn = imgBackBtn;
    this.progressBar = progressBar;
    this.textCheckEmailPhoneStatus = textCheckEmailPhoneStatus;
    this.textMessageAndData = textMessageAndData;
    this.textPleaseWait = textPleaseWait;
    this.textResendCode = textResendCode;
    this.textTryEmailOrMobileNumber = textTryEmailOrMobileNumber;
    this.textWeSentDescription = textWeSentDescription;
    this.tvOtpPrivacyPolicyFinancialIncentives = tvOtpPrivacyPolicyFinancialIncentives;
  }

  public abstract void setViewModel(
      @Nullable OtpValidationCustomerIdentityViewModel viewModel);

  @Nullable
  public OtpValidationCustomerIdentityViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable OtpValidationCustomerIdentityFragment fragment);

  @Nullable
  public OtpValidationCustomerIdentityFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static AndAuthPharmacyOtpValidationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default DataBindingUtil component; the overload it reaches inflates with
    // no parent and attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AndAuthPharmacyOtpValidationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same delegation as above, but it keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthPharmacyOtpValidationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path ends here or in the overload below, and both fix the layout id.
    return ViewDataBinding.<AndAuthPharmacyOtpValidationFragmentBinding>inflateInternal(inflater, com.dornerel.authenticator.R.layout.and_auth_pharmacy_otp_validation_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AndAuthPharmacyOtpValidationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AndAuthPharmacyOtpValidationFragmentBinding>inflateInternal(inflater, com.dornerel.authenticator.R.layout.and_auth_pharmacy_otp_validation_fragment, null, false, component);
  }

  public static AndAuthPharmacyOtpValidationFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view tree; the cast in the overload below relies on that tree
    // coming from this same layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthPharmacyOtpValidationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AndAuthPharmacyOtpValidationFragmentBinding)bind(component, view, com.dornerel.authenticator.R.layout.and_auth_pharmacy_otp_validation_fragment);
  }
}
