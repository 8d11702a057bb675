/*
 * Declares the views and the view model variable of the account-linking failure layout, and the
 * factories that create its binding. The sign-in button and the oops view are fixed at
 * construction. The sign-up view model sits in a @Bindable field whose setter the subclass
 * supplies, so that setter can watch the model and rebind. Factory overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated ones, which hand this layout's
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

public abstract class AndAuthMfaOopsProblemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView loginBtn;

  @NonNull
  public final android.view.View oopsEt;

  /**
   * Views arrive already found in the inflated layout; _localFieldCount is the number of
   * observables the subclass may register.
   */
  protected AndAuthMfaOopsProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView loginBtn,
      android.view.View oopsEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBtn = loginBtn;
    this.oopsEt = oopsEt;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static AndAuthMfaOopsProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static AndAuthMfaOopsProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthMfaOopsProblemBinding>inflateInternal(inflater, R.layout.and_auth_mfa_oops_problem, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the resulting view.
   */
  @NonNull
  public static AndAuthMfaOopsProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthMfaOopsProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AndAuthMfaOopsProblemBinding>inflateInternal(inflater, R.layout.and_auth_mfa_oops_problem, null, false, component);
  }

  /**
   * view must be the root of a view inflated from this layout.
   */
  public static AndAuthMfaOopsProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthMfaOopsProblemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AndAuthMfaOopsProblemBinding)bind(component, view, R.layout.and_auth_mfa_oops_problem);
  }

  @Bindable
  protected com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel mViewModel;

  public abstract void setViewModel(@Nullable com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel viewModel);

  @Nullable
  public com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel getViewModel() {
    return mViewModel;
  }
}
