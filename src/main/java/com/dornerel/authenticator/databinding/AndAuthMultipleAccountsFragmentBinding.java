/*
 * Creates and exposes the binding for the multiple accounts layout. It holds seven views from that
 * layout as final fields, and the fragment and view model as bindable variables. The static
 * inflate and bind methods all resolve to the layout resource and_auth_multiple_accounts_fragment.
 * The default-component overloads forward to the deprecated overloads that take an explicit
 * component. Subclasses implement the two setters and decide how each variable reaches the views.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.oktamfa.ui.MultipleAccountsFragment;
import com.dornerel.authenticator.oktamfa.viewmodel.MultipleAccountsViewModel;

public abstract class AndAuthMultipleAccountsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accountInfoRecyclerView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView textAssociated;

  @NonNull
  public final AppCompatTextView textCreateAccount;

  @NonNull
  public final AppCompatTextView textDisplayMoreAccounts;

  @NonNull
  public final TextView textFirstTimeShopping;

  @NonNull
  public final TextView textIsThis;

  /**
   * Written only by the subclass setters and read back unchanged by getFragment. A null value is
   * allowed.
   */
  @Bindable
  protected MultipleAccountsFragment mFragment;

  @Bindable
  protected MultipleAccountsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive already located, and each one is stored exactly as given.
   */
  protected AndAuthMultipleAccountsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView accountInfoRecyclerView, ImageButton backButton,
      TextView textAssociated, AppCompatTextView textCreateAccount,
      AppCompatTextView textDisplayMoreAccounts, TextView textFirstTimeShopping,
      TextView textIsThis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInfoRecyclerView = accountInfoRecyclerView;
    this.backButton = backButton;
    this.textAssociated = textAssociated;
    this.textCreateAccount = textCreateAccount;
    this.textDisplayMoreAccounts = textDisplayMoreAccounts;
    this.textFirstTimeShopping = textFirstTimeShopping;
    this.textIsThis = textIsThis;
  }

  @NonNull
  public static AndAuthMultipleAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which may be null, and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthMultipleAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters and the caller adds the view later.
    return ViewDataBinding.<AndAuthMultipleAccountsFragmentBinding>inflateInternal(inflater, R.layout.and_auth_multiple_accounts_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AndAuthMultipleAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthMultipleAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no layout parameters
    // until the caller adds it to a parent.
    return ViewDataBinding.<AndAuthMultipleAccountsFragmentBinding>inflateInternal(inflater, R.layout.and_auth_multiple_accounts_fragment, null, false, component);
  }

  public static AndAuthMultipleAccountsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthMultipleAccountsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this same layout. The cast assumes that the base bind call
    // returns a binding made for that layout.
    return (AndAuthMultipleAccountsFragmentBinding)bind(component, view, R.layout.and_auth_multiple_accounts_fragment);
  }

  /**
   * Declared abstract so that the concrete binding can record the change and schedule the rebind
   * the new value needs.
   */
  public abstract void setFragment(@Nullable MultipleAccountsFragment fragment);

  @Nullable
  public MultipleAccountsFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable MultipleAccountsViewModel viewModel);

  @Nullable
  public MultipleAccountsViewModel getViewModel() {
    return mViewModel;
  }
}
