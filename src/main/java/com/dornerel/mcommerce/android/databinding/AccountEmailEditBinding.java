/*
 * Typed binding for the account_email_edit layout. It holds the two email fields, the included
 * save button binding, the scroll view and two bindable variables, a fragment and a view model.
 * The concrete subclass implements setFragment and setViewModel, and the getters return the stored
 * fields. The inflate overloads reach inflateInternal with the layout id, and bind wraps a view
 * that is already inflated; both use DataBindingUtil's default component unless one is passed.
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

import com.dornerel.mcommerce.android.R;

public abstract class AccountEmailEditBinding extends ViewDataBinding {
  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText editConfirmEmailAddress;

  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText editEmailAddress;

  /**
   * An included layout is exposed as its own binding rather than as a view, so its views are
   * reached through it.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding llBottomSave;

  @NonNull
  public final android.widget.ScrollView svLayout;

  @Bindable
  protected com.dornerel.mcommerce.android.ui.AccountEmailEditFragment mFragment;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.AccountEmailViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observer slots from it; the views
   * arrive already found in the inflated tree.
   */
  protected AccountEmailEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.FormEditText editConfirmEmailAddress,
      com.dornerel.coreui.customviews.FormEditText editEmailAddress,
      com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding llBottomSave,
      android.widget.ScrollView svLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editConfirmEmailAddress = editConfirmEmailAddress;
    this.editEmailAddress = editEmailAddress;
    this.llBottomSave = llBottomSave;
    this.svLayout = svLayout;
  }

  /**
   * getFragment returns mFragment, so it reflects only what the subclass's implementation stores
   * there.
   */
  public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.AccountEmailEditFragment fragment);

  @Nullable
  public com.dornerel.mcommerce.android.ui.AccountEmailEditFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.AccountEmailViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.AccountEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccountEmailEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static AccountEmailEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root as LayoutInflater does, and the
    // binding still refers to the layout's own root.
    return ViewDataBinding.<AccountEmailEditBinding>inflateInternal(inflater, R.layout.account_email_edit, root, attachToRoot, component);
  }

  @NonNull
  public static AccountEmailEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountEmailEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root view itself.
    return ViewDataBinding.<AccountEmailEditBinding>inflateInternal(inflater, R.layout.account_email_edit, null, false, component);
  }

  public static AccountEmailEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountEmailEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the account_email_edit layout id.
    return (AccountEmailEditBinding)bind(component, view, R.layout.account_email_edit);
  }
}
