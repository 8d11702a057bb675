/*
 * Abstract binding for the payment_fragment_cvv_info sibling layout named
 * payment_webview_fragment. It exposes a single WebView and declares no bindable variables. Its
 * static inflate and bind factories resolve the layout through ViewDataBinding, and the overloads
 * without a component argument forward to deprecated ones that take DataBindingUtil's default
 * component.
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

public abstract class PaymentWebviewFragmentBinding extends ViewDataBinding {

  /**
   * The layout's only mapped view. The subclass takes it from index 0 of the bindings array, which
   * makes it the root of the layout.
   */
  @NonNull
  public final WebView paymentWebView;

  /**
   * The subclass passes a local field count of 0 because this layout observes nothing.
   */
  protected PaymentWebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView paymentWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentWebView = paymentWebView;
  }

  @NonNull
  public static PaymentWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the WebView is returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  @Deprecated
  public static PaymentWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the generic result of inflateInternal to this binding type.
    return (PaymentWebviewFragmentBinding)ViewDataBinding.<PaymentWebviewFragmentBinding>inflateInternal(inflater, R.layout.payment_webview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  @Deprecated
  public static PaymentWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with attachToRoot false means the WebView has no parent layout parameters.
    return (PaymentWebviewFragmentBinding)ViewDataBinding.<PaymentWebviewFragmentBinding>inflateInternal(inflater, R.layout.payment_webview_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from payment_webview_fragment, without inflating it
   * again.
   */
  public static PaymentWebviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static PaymentWebviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PaymentWebviewFragmentBinding)ViewDataBinding.<PaymentWebviewFragmentBinding>bind(component, view, R.layout.payment_webview_fragment);
  }
}
