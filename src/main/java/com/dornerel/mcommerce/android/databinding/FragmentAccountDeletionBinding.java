/*
 * Binding type for the fragment_account_deletion layout. It keeps final references to seven views,
 * including a platform Toolbar, a WebView and a UMAProgressDialog, plus one bindable
 * AccountDeletionViewModel. Instances come from the static inflate and bind methods, which go
 * through ViewDataBinding. A concrete subclass such as FragmentAccountDeletionBindingImpl passes
 * the located views into the protected constructor and implements setViewModel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.accountdeletion.viewmodel.AccountDeletionViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentAccountDeletionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final CardView pageDescriptionCardView;

  @NonNull
  public final ConstraintLayout parentLayoutHelpAndSupport;

  /**
   * This is android.widget.Toolbar, not the AndroidX Toolbar, so callers must use the framework
   * Toolbar API on it.
   */
  @NonNull
  public final Toolbar toolbarDeleteAccount;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  @NonNull
  public final WebView umaWebview;

  /**
   * Stored by the subclass setViewModel, which also registers the model for change callbacks.
   * getViewModel returns null until then.
   */
  @Bindable
  protected AccountDeletionViewModel mViewModel;

  /**
   * Views are matched by position. FragmentAccountDeletionBindingImpl supplies them from its
   * bindings array, where parentLayoutHelpAndSupport is slot 0 (the root) and tvDeleteAccount is
   * slot 1.
   */
  protected FragmentAccountDeletionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgInfo, CardView pageDescriptionCardView,
      ConstraintLayout parentLayoutHelpAndSupport, Toolbar toolbarDeleteAccount,
      TextView tvDeleteAccount, UMAProgressDialog umaProgressDialog, WebView umaWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgInfo = imgInfo;
    this.pageDescriptionCardView = pageDescriptionCardView;
    this.parentLayoutHelpAndSupport = parentLayoutHelpAndSupport;
    this.toolbarDeleteAccount = toolbarDeleteAccount;
    this.tvDeleteAccount = tvDeleteAccount;
    this.umaProgressDialog = umaProgressDialog;
    this.umaWebview = umaWebview;
  }

  public abstract void setViewModel(@Nullable AccountDeletionViewModel viewModel);

  public AccountDeletionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentAccountDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_account_deletion, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAccountDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountDeletionBinding>inflateInternal(inflater, R.layout.fragment_account_deletion, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and no attachment, so the caller must place getRoot() into a
   * container itself.
   */
  @NonNull
  public static FragmentAccountDeletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_account_deletion, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAccountDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountDeletionBinding>inflateInternal(inflater, R.layout.fragment_account_deletion, null, false, component);
  }

  /**
   * Wraps an existing view inflated from fragment_account_deletion, using the default component.
   */
  public static FragmentAccountDeletionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAccountDeletionBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding for this layout id, so the result is
    // cast to this type.
    return (FragmentAccountDeletionBinding)bind(component, view, R.layout.fragment_account_deletion);
  }
}
