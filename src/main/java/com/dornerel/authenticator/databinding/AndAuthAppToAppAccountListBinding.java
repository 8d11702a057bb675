/*
 * Declares the typed handle for the app-to-app account list layout: the two views that carry ids,
 * the bound fragment and view model, and static entry points that inflate the layout or attach to
 * a view that is already inflated. The subclass supplies the setters and the binding logic, and
 * the getters here only return the last values stored.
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

public abstract class AndAuthAppToAppAccountListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView contAsGuest;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAccountList;

  /**
   * These are protected so the implementing subclass can write them in its setters, and they stay
   * null until setFragment and setViewModel are called.
   */
  @Bindable
  protected com.dornerel.authenticator.sso.ui.SSOAccountListFragment mFragment;

  @Bindable
  protected com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for change listeners,
   * and the subclass passes 2.
   */
  protected AndAuthAppToAppAccountListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView contAsGuest,
      androidx.recyclerview.widget.RecyclerView rvAccountList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contAsGuest = contAsGuest;
    this.rvAccountList = rvAccountList;
  }

  public abstract void setFragment(@Nullable com.dornerel.authenticator.sso.ui.SSOAccountListFragment fragment);

  @Nullable
  public com.dornerel.authenticator.sso.ui.SSOAccountListFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel viewModel);

  @Nullable
  public com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AndAuthAppToAppAccountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, as do the other overloads that take no
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static AndAuthAppToAppAccountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the and_auth_app_to_app_account_list layout into root, attaching it only when
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<AndAuthAppToAppAccountListBinding>inflateInternal(inflater, R.layout.and_auth_app_to_app_account_list, root, attachToRoot, component);
  }

  @NonNull
  public static AndAuthAppToAppAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthAppToAppAccountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the layout params of the root element are not
    // applied.
    return ViewDataBinding.<AndAuthAppToAppAccountListBinding>inflateInternal(inflater, R.layout.and_auth_app_to_app_account_list, null, false, component);
  }

  public static AndAuthAppToAppAccountListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthAppToAppAccountListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must be the root of this layout, since the cast expects the
    // binding created for that layout id.
    return (AndAuthAppToAppAccountListBinding)bind(component, view, R.layout.and_auth_app_to_app_account_list);
  }
}
