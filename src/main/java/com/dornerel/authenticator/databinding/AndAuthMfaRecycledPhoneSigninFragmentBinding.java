/*
 * Declares the recycled-phone sign-in layout's two variables and the factories that create its
 * binding. The fragment variable receives clicks, and the view model supplies text and progress
 * state. The type declares no view fields. The setters are left to a subclass, which marks and
 * rebinds whatever each variable feeds. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which hand this layout's
 * resource id to ViewDataBinding.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;

public abstract class AndAuthMfaRecycledPhoneSigninFragmentBinding extends ViewDataBinding {
  @Bindable
  protected com.dornerel.authenticator.oktamfa.ui.OktaMfaRecycledPhoneSignInFragment mFragment;

  @Bindable
  protected com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaRecycledPhoneSingInViewModel mViewModel;

  /**
   * No views are passed up, since this type declares none; _localFieldCount is how many
   * observables the subclass may watch.
   */
  protected AndAuthMfaRecycledPhoneSigninFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFragment(@Nullable com.dornerel.authenticator.oktamfa.ui.OktaMfaRecycledPhoneSignInFragment fragment);

  @Nullable
  public com.dornerel.authenticator.oktamfa.ui.OktaMfaRecycledPhoneSignInFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaRecycledPhoneSingInViewModel viewModel);

  @Nullable
  public com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaRecycledPhoneSingInViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static AndAuthMfaRecycledPhoneSigninFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static AndAuthMfaRecycledPhoneSigninFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthMfaRecycledPhoneSigninFragmentBinding>inflateInternal(inflater, R.layout.and_auth_mfa_recycled_phone_signin_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the resulting view.
   */
  @NonNull
  public static AndAuthMfaRecycledPhoneSigninFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthMfaRecycledPhoneSigninFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AndAuthMfaRecycledPhoneSigninFragmentBinding>inflateInternal(inflater, R.layout.and_auth_mfa_recycled_phone_signin_fragment, null, false, component);
  }

  /**
   * view must be the root of a view inflated from this layout.
   */
  public static AndAuthMfaRecycledPhoneSigninFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthMfaRecycledPhoneSigninFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AndAuthMfaRecycledPhoneSigninFragmentBinding)bind(component, view, R.layout.and_auth_mfa_recycled_phone_signin_fragment);
  }
}
