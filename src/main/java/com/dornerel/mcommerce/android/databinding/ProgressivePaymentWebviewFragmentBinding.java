/*
 * Exposes typed references to the views of the progressive_payment_webview_fragment layout: back
 * and close icons, a header view, a progress bar, a title and a WebView. No variable is bound, so
 * callers get an instance from one of the static inflate or bind methods and then work with the
 * views directly. Each factory goes through the data binding library with a binding component,
 * either the default one or one the caller passes.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ProgressivePaymentWebviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView bottomSheetClose;

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final ProgressBar paymentProgressDialog;

  @NonNull
  public final AppCompatTextView paymentTitle;

  @NonNull
  public final WebView progressivePaymentWebView;

  /**
   * Stores each view the concrete binding found while mapping the layout; the fields are final, so
   * they stay fixed for the binding's lifetime.
   */
  protected ProgressivePaymentWebviewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, ImageView bottomSheetClose, View bottomSheetHead,
      ProgressBar paymentProgressDialog, AppCompatTextView paymentTitle,
      WebView progressivePaymentWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetHead = bottomSheetHead;
    this.paymentProgressDialog = paymentProgressDialog;
    this.paymentTitle = paymentTitle;
    this.progressivePaymentWebView = progressivePaymentWebView;
  }

  @NonNull
  public static ProgressivePaymentWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressivePaymentWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.progressive_payment_webview_fragment and builds its binding; attachToRoot
    // decides whether the root view is added to root or root only supplies layout parameters.
    return ViewDataBinding.<ProgressivePaymentWebviewFragmentBinding>inflateInternal(inflater, R.layout.progressive_payment_webview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressivePaymentWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default binding component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressivePaymentWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ProgressivePaymentWebviewFragmentBinding>inflateInternal(inflater, R.layout.progressive_payment_webview_fragment, null, false, component);
  }

  @NonNull
  public static ProgressivePaymentWebviewFragmentBinding bind(@NonNull View view) {
    // Delegates using the default binding component held by DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressivePaymentWebviewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view hierarchy already inflated from this layout; the cast assumes that layout id
    // resolves to this binding type.
    return (ProgressivePaymentWebviewFragmentBinding)bind(component, view, R.layout.progressive_payment_webview_fragment);
  }
}
