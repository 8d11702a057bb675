/*
 * Declares the binding for R.layout.pharmacy_webview, exposing its WebView as
 * pharmacyWebViewContainer; it has no bindable variables. The inflate and bind overloads that take
 * no component pass DataBindingUtil.getDefaultComponent() to the deprecated forms. Those forms
 * inflate or look up that layout and return it typed as this class.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;

public abstract class PharmacyWebviewBinding extends ViewDataBinding {

  @NonNull
  public final WebView pharmacyWebViewContainer;

  protected PharmacyWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView pharmacyWebViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The WebView comes from the concrete constructor, which takes it from the mapped views.
    this.pharmacyWebViewContainer = pharmacyWebViewContainer;
  }

  @NonNull
  public static PharmacyWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PharmacyWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PharmacyWebviewBinding>inflateInternal(inflater, R.layout.pharmacy_webview, root, attachToRoot, component);
  }

  @NonNull
  public static PharmacyWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PharmacyWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached and without parent
    // layout params.
    return ViewDataBinding.<PharmacyWebviewBinding>inflateInternal(inflater, R.layout.pharmacy_webview, null, false, component);
  }

  public static PharmacyWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PharmacyWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PharmacyWebviewBinding)bind(component, view, R.layout.pharmacy_webview);
  }
}
