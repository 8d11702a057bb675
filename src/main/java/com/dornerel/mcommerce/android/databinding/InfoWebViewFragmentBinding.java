/*
 * Wraps the info_web_view_fragment layout and exposes its WebView. There are no bindable
 * variables, so the binding only provides that view. inflate builds the view tree, optionally
 * attached to a parent, and bind wraps a tree already inflated from this layout. Overloads without
 * a component use DataBindingUtil's default component.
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

public abstract class InfoWebViewFragmentBinding extends ViewDataBinding {
    /**
     * The WebView loads nothing until the caller gives it a URL or content.
     */
    @NonNull
    public final WebView webView;
  protected InfoWebViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static InfoWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params are not yet applied.
    return ViewDataBinding.<InfoWebViewFragmentBinding>inflateInternal(inflater, R.layout.info_web_view_fragment, null, false, component);
  }

  @NonNull
  public static InfoWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root during inflation.
    return ViewDataBinding.<InfoWebViewFragmentBinding>inflateInternal(inflater, R.layout.info_web_view_fragment, root, attachToRoot, component);
  }

  public static InfoWebViewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoWebViewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from info_web_view_fragment for this cast to hold.
    return (InfoWebViewFragmentBinding)bind(component, view, R.layout.info_web_view_fragment);
  }
}
