/*
 * Declares the views of the verify-your-account layout as public fields, plus bindable fragment
 * and view-model slots. It offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Both routes go through ViewDataBinding with the same layout id.
 * Storing the fragment and view model is left to a subclass.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.oktamfa.ui.VerifyYourAccountFragment;
import com.dornerel.authenticator.oktamfa.viewmodel.VerifyYourAccountViewModel;

public abstract class AndAuthVerifyYourAccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountInfoTitle;

  @NonNull
  public final AppCompatButton btnSendCodeEmail;

  @NonNull
  public final AppCompatButton btnSendCodePhone;

  @NonNull
  public final TextView email;

  @NonNull
  public final AppCompatImageView imgBackBtn;

  @NonNull
  public final TextView primaryPhone;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView verifyAccountSubTxt;

  @NonNull
  public final TextView verifyAccountTitle;

  @NonNull
  public final LinearLayout view;

  @NonNull
  public final TextView welcomeBackSubTxt;

  /**
   * Bindable slots that subclasses read while binding. They are written only through the abstract
   * setters below.
   */
  @Bindable
  protected VerifyYourAccountFragment mFragment;

  @Bindable
  protected VerifyYourAccountViewModel mViewModel;

  /**
   * Receives views already located by the caller. _localFieldCount, the number of observed fields
   * the subclass tracks, is passed straight to ViewDataBinding.
   */
  protected AndAuthVerifyYourAccountFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountInfoTitle, AppCompatButton btnSendCodeEmail,
      AppCompatButton btnSendCodePhone, TextView email, AppCompatImageView imgBackBtn,
      TextView primaryPhone, ConstraintLayout rootLayout, TextView verifyAccountSubTxt,
      TextView verifyAccountTitle, LinearLayout view, TextView welcomeBackSubTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInfoTitle = accountInfoTitle;
    this.btnSendCodeEmail = btnSendCodeEmail;
    this.btnSendCodePhone = btnSendCodePhone;
    this.email = email;
    this.imgBackBtn = imgBackBtn;
    this.primaryPhone = primaryPhone;
    this.rootLayout = rootLayout;
    this.verifyAccountSubTxt = verifyAccountSubTxt;
    this.verifyAccountTitle = verifyAccountTitle;
    this.view = view;
    this.welcomeBackSubTxt = welcomeBackSubTxt;
  }

  @NonNull
  public static AndAuthVerifyYourAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthVerifyYourAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding. root and attachToRoot have
    // their usual LayoutInflater meaning.
    return ViewDataBinding.<AndAuthVerifyYourAccountFragmentBinding>inflateInternal(inflater, R.layout.and_auth_verify_your_account_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AndAuthVerifyYourAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthVerifyYourAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is never attached and gets no layout params from a parent.
    return ViewDataBinding.<AndAuthVerifyYourAccountFragmentBinding>inflateInternal(inflater, R.layout.and_auth_verify_your_account_fragment, null, false, component);
  }

  public static AndAuthVerifyYourAccountFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthVerifyYourAccountFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view, which should have been inflated from this same layout.
    return (AndAuthVerifyYourAccountFragmentBinding)bind(component, view, R.layout.and_auth_verify_your_account_fragment);
  }

  /**
   * Subclasses store the fragment and schedule a rebind. getFragment returns whatever was last
   * stored, or null.
   */
  public abstract void setFragment(@Nullable VerifyYourAccountFragment Fragment);

  @Nullable
  public VerifyYourAccountFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable VerifyYourAccountViewModel ViewModel);

  @Nullable
  public VerifyYourAccountViewModel getViewModel() {
    return mViewModel;
  }
}
