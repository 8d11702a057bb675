/*
 * Declares the web view layout's binding: one WebView field and a bindable vm slot of type
 * WebViewModel, with static factories that inflate or bind wallet_webview_fragment. setVm is left
 * to the concrete binding, which registers for the view model's changes. getVm just returns the
 * last value stored.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;

public abstract class WalletWebviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.webkit.WebView webview;

  @Bindable
  protected com.android.safeway.andwallet.viewmodel.WebViewModel mVm;

  protected WalletWebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.webkit.WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  public abstract void setVm(@Nullable com.android.safeway.andwallet.viewmodel.WebViewModel vm);

  /**
   * Null until setVm, or setVariable with BR.vm, has run.
   */
  @Nullable
  public com.android.safeway.andwallet.viewmodel.WebViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static WalletWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static WalletWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletWebviewFragmentBinding>inflateInternal(inflater, R.layout.wallet_webview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WalletWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WalletWebviewFragmentBinding>inflateInternal(inflater, R.layout.wallet_webview_fragment, null, false, component);
  }

  public static WalletWebviewFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from wallet_webview_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletWebviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (WalletWebviewFragmentBinding)bind(component, view, R.layout.wallet_webview_fragment);
  }
}
