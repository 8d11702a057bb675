/*
 * Declares the typed view holder for the and_auth_create_acc_fragment layout, with ten non-null
 * view fields set once in the constructor plus two bindable variables, a view model and a
 * fragment. Instances come from inflate or bind, which pass the layout id to the ViewDataBinding
 * helpers. The overloads without a component use DataBindingUtil's default. Both variable setters
 * are abstract, so a subclass stores the values and decides which views they update.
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
import com.dornerel.authenticator.oktamfa.ui.CreateAccountFragment;
import com.dornerel.authenticator.oktamfa.viewmodel.CreateAccountViewModel;
import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;

public abstract class AndAuthCreateAccFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatTextView disclaimerSubtxt;

  @NonNull
  public final FormEditText editTextMobileNo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvCreateAccountHeader;

  @NonNull
  public final TextView tvCreateAccountSub;

  @NonNull
  public final TextView tvShoppedUsBefore;

  @NonNull
  public final AppCompatTextView tvSignIn;

  /**
   * View model bound to the layout; getViewModel returns it as stored, so it is null until
   * setViewModel has run.
   */
  @Bindable
  protected CreateAccountViewModel mViewModel;

  /**
   * Fragment bound alongside the view model and read back through getFragment.
   */
  @Bindable
  protected CreateAccountFragment mFragment;

  protected AndAuthCreateAccFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnContinue, AppCompatTextView disclaimerSubtxt,
      FormEditText editTextMobileNo, ImageView imgBack, UMAProgressDialog progressBar,
      ConstraintLayout rootLayout, TextView tvCreateAccountHeader, TextView tvCreateAccountSub,
      TextView tvShoppedUsBefore, AppCompatTextView tvSignIn) {
    // Each view argument is kept in a final field, so these references never change after
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.disclaimerSubtxt = disclaimerSubtxt;
    this.editTextMobileNo = editTextMobileNo;
    this.imgBack = imgBack;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.tvCreateAccountHeader = tvCreateAccountHeader;
    this.tvCreateAccountSub = tvCreateAccountSub;
    this.tvShoppedUsBefore = tvShoppedUsBefore;
    this.tvSignIn = tvSignIn;
  }

  /**
   * The implementing binding stores the value and schedules the rebind.
   */
  public abstract void setViewModel(@Nullable CreateAccountViewModel viewModel);

  @Nullable
  public CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel; each variable is stored separately by the subclass.
   */
  public abstract void setFragment(@Nullable CreateAccountFragment fragment);

  @Nullable
  public CreateAccountFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static AndAuthCreateAccFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthCreateAccFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root view comes back detached.
    return ViewDataBinding.<AndAuthCreateAccFragmentBinding>inflateInternal(inflater, R.layout.and_auth_create_acc_fragment, null, false, component);
  }

  @NonNull
  public static AndAuthCreateAccFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthCreateAccFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root.
    return ViewDataBinding.<AndAuthCreateAccFragmentBinding>inflateInternal(inflater, R.layout.and_auth_create_acc_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AndAuthCreateAccFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthCreateAccFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout for the cast to hold.
    return (AndAuthCreateAccFragmentBinding)bind(component, view, R.layout.and_auth_create_acc_fragment);
  }
}
