/*
 * Declares the binding for the and_auth_signin_fragment layout. It holds ten view references as
 * final fields and carries a SignInFragment and a SignInViewModel as bindable variables. It also
 * offers static inflate and bind factories, which look up the layout resource to obtain the
 * concrete binding. A subclass supplies the two setters and the rebinding logic, so callers reach
 * it only through these factories.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.oktamfa.ui.SignInFragment;
import com.dornerel.authenticator.oktamfa.viewmodel.SignInViewModel;
import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;

public abstract class AndAuthSigninFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatTextView disclaimerSubtxt;

  @NonNull
  public final FormEditText emailPhoneEditText;

  @NonNull
  public final TextView findAccountSubTxt;

  @NonNull
  public final TextView findAccountTxt;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvCreateAccountLink;

  @NonNull
  public final AppCompatTextView tvNewToBanner;

  @Bindable
  protected SignInFragment mFragment;

  @Bindable
  protected SignInViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The views
   * arrive already resolved from the subclass's mapping step and are stored exactly as given.
   */
  protected AndAuthSigninFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnContinue, AppCompatTextView disclaimerSubtxt,
      FormEditText emailPhoneEditText, TextView findAccountSubTxt, TextView findAccountTxt,
      ImageView imgBack, UMAProgressDialog progressBar, ConstraintLayout rootLayout,
      AppCompatTextView tvCreateAccountLink, AppCompatTextView tvNewToBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.disclaimerSubtxt = disclaimerSubtxt;
    this.emailPhoneEditText = emailPhoneEditText;
    this.findAccountSubTxt = findAccountSubTxt;
    this.findAccountTxt = findAccountTxt;
    this.imgBack = imgBack;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.tvCreateAccountLink = tvCreateAccountLink;
    this.tvNewToBanner = tvNewToBanner;
  }

  public abstract void setFragment(@Nullable SignInFragment Fragment);

  @Nullable
  public SignInFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable SignInViewModel ViewModel);

  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AndAuthSigninFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AndAuthSigninFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthSigninFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns its binding. When root is null and attachToRoot is false,
    // as in the single-argument form, the new view gets no parent.
    return ViewDataBinding.<AndAuthSigninFragmentBinding>inflateInternal(inflater, R.layout.and_auth_signin_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AndAuthSigninFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthSigninFragmentBinding>inflateInternal(inflater, R.layout.and_auth_signin_fragment, null, false, component);
  }

  @NonNull
  public static AndAuthSigninFragmentBinding bind(@NonNull View view) {
    // Binds a view that was already inflated; the cast assumes the view came from
    // and_auth_signin_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthSigninFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AndAuthSigninFragmentBinding)bind(component, view, R.layout.and_auth_signin_fragment);
  }
}
