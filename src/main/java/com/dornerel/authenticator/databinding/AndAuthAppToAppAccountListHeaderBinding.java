/*
 * Declares the typed handle for one row of the app-to-app account list. It holds the row's account
 * container, banner logo container and selection checkbox, plus four bound values: the account,
 * its position, the adapter stored as the item click listener and a row view model. The subclass
 * supplies the setters and binding logic, and the getters return the last stored values. The
 * static methods inflate the row layout or attach to a row view that is already inflated.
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

public abstract class AndAuthAppToAppAccountListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View accountContainer;

  @NonNull
  public final android.view.View bannerLogoContainer;

  @NonNull
  public final android.widget.CheckBox btnSelect;

  /**
   * These are protected so the implementing subclass can store them in its setters, and the
   * reference fields stay null until they are set.
   */
  @Bindable
  protected com.dornerel.authenticator.sso.model.AppsAccount mAccount;

  /**
   * This is an int, so it reads 0 until setPosition is called, which is the same as the first
   * row's index.
   */
  @Bindable
  protected int mPosition;

  /**
   * Holds the list's adapter under the item click listener variable.
   */
  @Bindable
  protected com.dornerel.authenticator.sso.adapter.SSOAccountListAdapter mItemClickListener;

  @Bindable
  protected com.dornerel.authenticator.sso.viewmodel.SSOAccountListHeaderViewModel mViewModel;

  /**
   * Receives the three id views found in the inflated row, and the count of observable slots the
   * subclass needs.
   */
  protected AndAuthAppToAppAccountListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View accountContainer,
      android.view.View bannerLogoContainer,
      android.widget.CheckBox btnSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountContainer = accountContainer;
    this.bannerLogoContainer = bannerLogoContainer;
    this.btnSelect = btnSelect;
  }

  public abstract void setAccount(@Nullable com.dornerel.authenticator.sso.model.AppsAccount account);

  @Nullable
  public com.dornerel.authenticator.sso.model.AppsAccount getAccount() {
    return mAccount;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setItemClickListener(@Nullable com.dornerel.authenticator.sso.adapter.SSOAccountListAdapter itemClickListener);

  @Nullable
  public com.dornerel.authenticator.sso.adapter.SSOAccountListAdapter getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setViewModel(@Nullable com.dornerel.authenticator.sso.viewmodel.SSOAccountListHeaderViewModel viewModel);

  @Nullable
  public com.dornerel.authenticator.sso.viewmodel.SSOAccountListHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AndAuthAppToAppAccountListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static AndAuthAppToAppAccountListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the and_auth_app_to_app_account_list_header layout, the row this binding belongs
    // to, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<AndAuthAppToAppAccountListHeaderBinding>inflateInternal(inflater, R.layout.and_auth_app_to_app_account_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static AndAuthAppToAppAccountListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthAppToAppAccountListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the layout params of the row's root are not applied.
    return ViewDataBinding.<AndAuthAppToAppAccountListHeaderBinding>inflateInternal(inflater, R.layout.and_auth_app_to_app_account_list_header, null, false, component);
  }

  public static AndAuthAppToAppAccountListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthAppToAppAccountListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the header layout for the cast to hold.
    return (AndAuthAppToAppAccountListHeaderBinding)bind(component, view, R.layout.and_auth_app_to_app_account_list_header);
  }
}
