/*
 * Typed view holder for the fragment_webview layout: it exposes six views of that layout as final
 * fields and offers static factories that either inflate the layout or bind a view already
 * inflated from it. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart, which passes
 * R.layout.fragment_webview to the ViewDataBinding helpers. The class is abstract and declares no
 * variables, so a concrete subclass supplies the binding behaviour, while the view fields are set
 * once in the constructor and never reassigned.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentWebviewBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View chatBotLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarWebview;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog;

  @NonNull
  public final android.webkit.WebView umaWebview;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout webviewRootLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView webviewTvTitle;

  /**
   * Protected, so it is reached through a subclass; the six views are stored exactly as given, and
   * _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View chatBotLayout,
      androidx.appcompat.widget.Toolbar toolbarWebview,
      com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog,
      android.webkit.WebView umaWebview,
      androidx.constraintlayout.widget.ConstraintLayout webviewRootLayout,
      androidx.appcompat.widget.AppCompatTextView webviewTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBotLayout = chatBotLayout;
    this.toolbarWebview = toolbarWebview;
    this.umaProgressDialog = umaProgressDialog;
    this.umaWebview = umaWebview;
    this.webviewRootLayout = webviewRootLayout;
    this.webviewTvTitle = webviewTvTitle;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the returned root view comes back detached and without parent
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, null, false, component);
  }

  public static FragmentWebviewBinding bind(@NonNull View view) {
    // Binds without inflating, so view must already hold the fragment_webview hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the helper returning the binding type registered for
    // R.layout.fragment_webview.
    return (FragmentWebviewBinding)bind(component, view, R.layout.fragment_webview);
  }
}
