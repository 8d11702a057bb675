/*
 * Typed access to the two views of the static_webview_laout_with_chat layout (a chat view and a
 * WebView) through Android data binding. Callers get an instance in one of two ways: inflate the
 * layout with an inflate overload, or wrap a view that is already inflated with bind. Every
 * overload without a component argument forwards to its twin that takes one, passing
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the framework returns a
 * concrete subclass that fills both final fields through the constructor.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class StaticWebviewLaoutWithChatBinding extends ViewDataBinding {
  @NonNull
  public final View chatBotLayout;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed local fields from
   * it; the two views are stored once and never reassigned.
   */
  protected StaticWebviewLaoutWithChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View chatBotLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBotLayout = chatBotLayout;
    this.webView = webView;
  }

  @NonNull
  public static StaticWebviewLaoutWithChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticWebviewLaoutWithChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout is inflated. When attachToRoot is false, root only supplies
    // layout params and the inflated view is left detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.static_webview_laout_with_chat, root, attachToRoot, component);
  }

  @NonNull
  public static StaticWebviewLaoutWithChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticWebviewLaoutWithChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the layout's root detached, without layout
    // params from any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.static_webview_laout_with_chat, null, false, component);
  }

  public static StaticWebviewLaoutWithChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaticWebviewLaoutWithChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the framework which binding class to build for a view that was inflated
    // elsewhere.
    return (StaticWebviewLaoutWithChatBinding)bind(component, view, R.layout.static_webview_laout_with_chat);
  }
}
