/*
 * Exposes the WebView of the ztp_webview_fragment layout and a bindable WebViewModel named vm. vm
 * is read with getVm and written through the abstract setVm of the concrete subclass. Inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout's id, and bind overloads
 * attach to an already inflated root. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;

public abstract class ZtpWebviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.webkit.WebView webview;

  /**
   * Starts null; the subclass's setVm assigns it and also starts observing the new model.
   */
  @Bindable
  protected com.dornerel.andztp.viewmodel.WebViewModel mVm;

  /**
   * The subclass passes one local field here, the slot it uses to observe vm.
   */
  protected ZtpWebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.webkit.WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  /**
   * Implementations both store and observe the model, so later url changes rebind the WebView.
   */
  public abstract void setVm(@Nullable com.dornerel.andztp.viewmodel.WebViewModel vm);

  @Nullable
  public com.dornerel.andztp.viewmodel.WebViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ZtpWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ZtpWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZtpWebviewFragmentBinding>inflateInternal(inflater, R.layout.ztp_webview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller must place the returned root.
    return ViewDataBinding.<ZtpWebviewFragmentBinding>inflateInternal(inflater, R.layout.ztp_webview_fragment, null, false, component);
  }

  public static ZtpWebviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZtpWebviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a ztp_webview_fragment layout.
    return (ZtpWebviewFragmentBinding)bind(component, view, R.layout.ztp_webview_fragment);
  }
}
