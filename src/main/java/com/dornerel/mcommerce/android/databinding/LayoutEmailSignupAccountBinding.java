/*
 * Declares the binding for the layout_email_signup_account layout: eight views exposed as final
 * fields, plus two bindable variables, an EmailSignUpFragment and an EmailSignUpViewModel. The
 * constructor stores views the caller has already located and cast. The static inflate and bind
 * methods create instances by passing this layout id to the ViewDataBinding base, substituting
 * DataBindingUtil's default component when none is given. Both setters are abstract, so the
 * concrete class owns how each variable is stored and rebound, while the getters just return the
 * protected fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.UMAEditText;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.EmailSignUpFragment;
import com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel;

public abstract class LayoutEmailSignupAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonPrivacyRulesText;

  @NonNull
  public final TextView buttonTermsText;

  @NonNull
  public final UMAEditText editTextEmail;

  @NonNull
  public final Group group;

  @NonNull
  public final ScrollView scrollLyt;

  @NonNull
  public final AppCompatTextView textDealsAlert;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvSignupAccount;

  /**
   * The fragment the layout's expressions read; it is null until assigned.
   */
  @Bindable
  protected EmailSignUpFragment mFragment;

  /**
   * The view model the layout reads. Like mFragment, it starts null, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected EmailSignUpViewModel mViewModel;

  /**
   * The parameters follow the alphabetical order of the field names, and callers must pass views
   * in exactly this order. Swapping two TextViews would compile but bind the wrong view.
   */
  protected LayoutEmailSignupAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonPrivacyRulesText, TextView buttonTermsText,
      UMAEditText editTextEmail, Group group, ScrollView scrollLyt,
      AppCompatTextView textDealsAlert, TextView tvEmail, TextView tvSignupAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrivacyRulesText = buttonPrivacyRulesText;
    this.buttonTermsText = buttonTermsText;
    this.editTextEmail = editTextEmail;
    this.group = group;
    this.scrollLyt = scrollLyt;
    this.textDealsAlert = textDealsAlert;
    this.tvEmail = tvEmail;
    this.tvSignupAccount = tvSignupAccount;
  }

  public static LayoutEmailSignupAccountBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater, int,
   * ViewGroup, boolean, Object)} for this method.
   */
  @Deprecated
  public static LayoutEmailSignupAccountBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<LayoutEmailSignupAccountBinding>inflateInternal(inflater, R.layout.layout_email_signup_account, root, attachToRoot, bindingComponent);
  }

  public static LayoutEmailSignupAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater, int,
   * ViewGroup, boolean, Object)} for this method.
   */
  @Deprecated
  public static LayoutEmailSignupAccountBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // No parent and no attachment, so the returned root has no layout parameters from a container.
    return ViewDataBinding.<LayoutEmailSignupAccountBinding>inflateInternal(inflater, R.layout.layout_email_signup_account, null, false, bindingComponent);
  }

  public static LayoutEmailSignupAccountBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link androidx.databinding.DataBindingUtil#bind(Object, View, int)} for this method.
   */
  @Deprecated
  public static LayoutEmailSignupAccountBinding bind(View view, Object bindingComponent) {
    // Binds an existing view of this layout. The cast assumes the base returns this binding type
    // for this layout id.
    return (LayoutEmailSignupAccountBinding)bind(bindingComponent, view, R.layout.layout_email_signup_account);
  }

  @Nullable
  public EmailSignUpFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public EmailSignUpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * An implementation must assign the matching field, or getFragment and getViewModel will not see
   * the new value.
   */
  public abstract void setFragment(@Nullable EmailSignUpFragment fragment);

  public abstract void setViewModel(@Nullable EmailSignUpViewModel viewModel);
}
