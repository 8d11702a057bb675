/*
 * Declares the typed binding for the and_auth_signup_signin_fragment layout: final fields for its
 * views and four included-layout bindings, two bindable variables, and static factories. Every
 * inflate overload ends in ViewDataBinding.inflateInternal, and bind ends in ViewDataBinding.bind.
 * Both return a subclass that implements the two abstract setters, which fill the protected fields
 * the getters read.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.oktamfa.ui.SignUpSignInLandingFragment;
import com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel;
import com.dornerel.coreui.customviews.bottomsheet.UmaBottomSheet;

/**
 * Abstract: a subclass supplies setFragment and setViewModel, while callers work with this type.
 */
public abstract class AndAuthSignupSigninFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final AppCompatButton btnCreateAccount;

  @NonNull
  public final AppCompatButton btnSignUpContinue;

  @NonNull
  public final TextView firstTimeShoppingTxt;

  @NonNull
  public final ScrollView scrollLyt;

  @NonNull
  public final TextView shoppedWithUsSubTxt;

  @NonNull
  public final TextView shoppedWithUsTxt;

  /**
   * Included layouts are exposed as their own binding objects rather than plain views, giving
   * access to each sheet's views and variables.
   */
  @NonNull
  public final AndAuthMfaOopsProblemBinding ssoAccountFailureSheet;

  @NonNull
  public final AndAuthMfaLinkingAccountLayoutBinding ssoAccountLinkSheet;

  @NonNull
  public final AndAuthMfaSsoAccountLayoutBinding ssoAccountSheet;

  @NonNull
  public final AndAuthMfaSuccessBinding ssoAccountSuccessSheet;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvContinueAsGuest;

  @NonNull
  public final UmaBottomSheet umaBottomSheet;

  @NonNull
  public final View view1;

  @NonNull
  public final TextView view2;

  @NonNull
  public final View view3;

  @NonNull
  public final ViewPager2 viewPagerLayout;

  /**
   * Protected so the implementing subclass can write it. getFragment returns whatever was stored
   * last, or null before any store.
   */
  @Bindable
  protected SignUpSignInLandingFragment mFragment;

  @Bindable
  protected OktaMfaSignUpViewModel mViewModel;

  protected AndAuthSignupSigninFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnContinue, AppCompatButton btnCreateAccount,
      AppCompatButton btnSignUpContinue, TextView firstTimeShoppingTxt, ScrollView scrollLyt,
      TextView shoppedWithUsSubTxt, TextView shoppedWithUsTxt,
      AndAuthMfaOopsProblemBinding ssoAccountFailureSheet,
      AndAuthMfaLinkingAccountLayoutBinding ssoAccountLinkSheet,
      AndAuthMfaSsoAccountLayoutBinding ssoAccountSheet,
      AndAuthMfaSuccessBinding ssoAccountSuccessSheet, TabLayout tabLayout,
      AppCompatTextView tvContinueAsGuest, UmaBottomSheet umaBottomSheet, View view1, TextView view2,
      View view3, ViewPager2 viewPagerLayout) {
    // Passes _localFieldCount to the base class, which sizes its table of observed fields from it;
    // this constructor only stores the view references it receives.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnCreateAccount = btnCreateAccount;
    this.btnSignUpContinue = btnSignUpContinue;
    this.firstTimeShoppingTxt = firstTimeShoppingTxt;
    this.scrollLyt = scrollLyt;
    this.shoppedWithUsSubTxt = shoppedWithUsSubTxt;
    this.shoppedWithUsTxt = shoppedWithUsTxt;
    this.ssoAccountFailureSheet = ssoAccountFailureSheet;
    this.ssoAccountLinkSheet = ssoAccountLinkSheet;
    this.ssoAccountSheet = ssoAccountSheet;
    this.ssoAccountSuccessSheet = ssoAccountSuccessSheet;
    this.tabLayout = tabLayout;
    this.tvContinueAsGuest = tvContinueAsGuest;
    this.umaBottomSheet = umaBottomSheet;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewPagerLayout = viewPagerLayout;
  }

  /**
   * getFragment reflects the new value only if the implementation stores it in mFragment.
   */
  public abstract void setFragment(@Nullable SignUpSignInLandingFragment fragment);

  @Nullable
  public SignUpSignInLandingFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable OktaMfaSignUpViewModel viewModel);

  @Nullable
  public OktaMfaSignUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AndAuthSignupSigninFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which may be null, and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AndAuthSignupSigninFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component object. The non-deprecated three-argument overload delegates here
   * with the default component.
   */
  @Deprecated
  @NonNull
  public static AndAuthSignupSigninFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AndAuthSignupSigninFragmentBinding>inflateInternal(inflater, R.layout.and_auth_signup_signin_fragment, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static AndAuthSignupSigninFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthSignupSigninFragmentBinding>inflateInternal(inflater, R.layout.and_auth_signup_signin_fragment, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The layout id passed on is
   * R.layout.and_auth_signup_signin_fragment, so the view must come from that layout.
   */
  public static AndAuthSignupSigninFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthSignupSigninFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding created for this layout id.
    return (AndAuthSignupSigninFragmentBinding)bind(component, view, R.layout.and_auth_signup_signin_fragment);
  }
}
