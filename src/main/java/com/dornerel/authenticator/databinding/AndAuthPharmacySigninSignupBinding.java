/*
 * Declares the typed view holder for the pharmacy sign-in/sign-up screen. Eleven views of the
 * layout, including custom text fields, a switch and a progress indicator, are exposed as final
 * fields, and the screen's fragment and view model are held as bindable variables. Instances come
 * from the static inflate methods, which inflate the layout resource, or from bind on an existing
 * root view. The overloads without a component pass DataBindingUtil's default component.
 * Subclasses must implement setFragment and setViewModel, which decide how these variables reach
 * the views.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.customeridentity.ui.SignInSignUpCustomerIdentityFragment;
import com.dornerel.authenticator.customeridentity.viewmodel.SignInSignUpCustomerIdentityViewModel;
import com.dornerel.coreui.customviews.UMAEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.coreui.customviews.UMASwitch;

public abstract class AndAuthPharmacySigninSignupBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never reassigned. Every one of these views
   * must exist in the layout, hence the non-null marking.
   */
  @NonNull
  public final TextView authHello;

  @NonNull
  public final TextView authMobileEmailText;

  @NonNull
  public final UMAEditText editTextEmail;

  @NonNull
  public final UMAEditText editTextPhone;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final ImageView imgBackBtn;

  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final UMASwitch switchCompat;

  @NonNull
  public final TextView textDeactivateAccount;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvOtpPrivacyPolicyFinancialIncentives;

  /**
   * The getters return whatever the subclass setter last stored, null included, because this class
   * holds no default value.
   */
  @Bindable
  protected SignInSignUpCustomerIdentityFragment mFragment;

  @Bindable
  protected SignInSignUpCustomerIdentityViewModel mViewModel;

  /**
   * The views are stored by position, so a caller must pass each view in its matching parameter
   * slot. _localFieldCount is passed unchanged to the base class.
   */
  protected AndAuthPharmacySigninSignupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authHello, TextView authMobileEmailText,
      UMAEditText editTextEmail, UMAEditText editTextPhone, ImageView imgAlert,
      ImageView imgBackBtn, UMAProgressDialog progressBar, UMASwitch switchCompat,
      TextView textDeactivateAccount, TextView textView3,
      TextView tvOtpPrivacyPolicyFinancialIncentives) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authHello = authHello;
    this.authMobileEmailText = authMobileEmailText;
    this.editTextEmail = editTextEmail;
    this.editTextPhone = editTextPhone;
    this.imgAlert = imgAlert;
    this.imgBackBtn = imgBackBtn;
    this.progressBar = progressBar;
    this.switchCompat = switchCompat;
    this.textDeactivateAccount = textDeactivateAccount;
    this.textView3 = textView3;
    this.tvOtpPrivacyPolicyFinancialIncentives = tvOtpPrivacyPolicyFinancialIncentives;
  }

  public SignInSignUpCustomerIdentityFragment getFragment() {
    return mFragment;
  }

  /**
   * Abstract, so each concrete binding decides whether setting the fragment marks state dirty and
   * triggers a rebind.
   */
  public abstract void setFragment(@Nullable SignInSignUpCustomerIdentityFragment fragment);

  public SignInSignUpCustomerIdentityViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SignInSignUpCustomerIdentityViewModel viewModel);

  /**
   * Inflates without a parent, so no container layout parameters are applied and the caller must
   * attach the returned root.
   */
  @NonNull
  public static AndAuthPharmacySigninSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthPharmacySigninSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthPharmacySigninSignupBinding>inflateInternal(inflater, R.layout.and_auth_pharmacy_signin_signup, null, false, component);
  }

  /**
   * With attachToRoot true the inflated layout is added to root; in either case root supplies the
   * layout parameters.
   */
  @NonNull
  public static AndAuthPharmacySigninSignupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthPharmacySigninSignupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthPharmacySigninSignupBinding>inflateInternal(inflater, R.layout.and_auth_pharmacy_signin_signup, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already the root of this layout instead of inflating a new one.
   */
  public static AndAuthPharmacySigninSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthPharmacySigninSignupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AndAuthPharmacySigninSignupBinding)bind(component, view, R.layout.and_auth_pharmacy_signin_signup);
  }
}
