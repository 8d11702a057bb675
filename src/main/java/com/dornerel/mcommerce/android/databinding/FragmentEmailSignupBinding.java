/*
 * Binds the email signup layout, which embeds four nested sheet layouts, namely action, failure,
 * progress and success, alongside a bottom sheet view, and carries a bindable fragment and view
 * model. The concrete subclass supplies both abstract setters; the static inflate and bind
 * overloads create or attach an instance for the email signup layout resource.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.databinding.AndAuthMfaLinkingAccountLayoutBinding;
import com.dornerel.coreui.customviews.bottomsheet.UmaBottomSheet;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.EmailSignUpFragment;
import com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel;

public abstract class FragmentEmailSignupBinding extends ViewDataBinding {
  /**
   * Nested bindings for included layouts, so their own views are reached through these fields
   * rather than directly.
   */
  @NonNull
  public final LayoutEmailSignupAccountBinding emailSignUpActionSheet;

  @NonNull
  public final EmailSignupOopsProblemBinding emailSignUpFailureSheet;

  @NonNull
  public final AndAuthMfaLinkingAccountLayoutBinding emailSignUpProgressSheet;

  @NonNull
  public final EmailSignupSuccessBinding emailSignUpSuccessSheet;

  /**
   * Plain view reference to the bottom sheet container, unlike the four nested binding fields.
   */
  @NonNull
  public final UmaBottomSheet umaBottomSheet;

  /**
   * Bindable variables stay null until their setters run, and the getters return them unchanged.
   */
  @Bindable
  protected EmailSignUpFragment mFragment;

  @Bindable
  protected EmailSignUpViewModel mViewModel;

  /**
   * Arguments are assigned one-to-one in declaration order, so a subclass must pass the nested
   * bindings in this sequence.
   */
  protected FragmentEmailSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmailSignupAccountBinding emailSignUpActionSheet,
      EmailSignupOopsProblemBinding emailSignUpFailureSheet,
      AndAuthMfaLinkingAccountLayoutBinding emailSignUpProgressSheet,
      EmailSignupSuccessBinding emailSignUpSuccessSheet, UmaBottomSheet umaBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailSignUpActionSheet = emailSignUpActionSheet;
    this.emailSignUpFailureSheet = emailSignUpFailureSheet;
    this.emailSignUpProgressSheet = emailSignUpProgressSheet;
    this.emailSignUpSuccessSheet = emailSignUpSuccessSheet;
    this.umaBottomSheet = umaBottomSheet;
  }

  public abstract void setFragment(@Nullable EmailSignUpFragment fragment);

  @Nullable
  public EmailSignUpFragment getFragment() {
    return mFragment;
  }

  /**
   * Abstract like setFragment, so the subclass can mark the change dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable EmailSignUpViewModel viewModel);

  @Nullable
  public EmailSignUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEmailSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<FragmentEmailSignupBinding>inflateInternal(inflater, R.layout.fragment_email_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmailSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the result is a detached view tree.
    return ViewDataBinding.<FragmentEmailSignupBinding>inflateInternal(inflater, R.layout.fragment_email_signup, null, false, component);
  }

  public static FragmentEmailSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed must be the root of the email signup layout for the cast to hold.
    return (FragmentEmailSignupBinding)bind(component, view, R.layout.fragment_email_signup);
  }
}
