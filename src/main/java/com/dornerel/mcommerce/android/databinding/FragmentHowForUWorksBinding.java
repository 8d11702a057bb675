/*
 * Declares the toolbar and web view of the how-it-works screen with no bindable variables. inflate
 * and bind create the binding for the fragment_how_for_u_works layout, the shorter forms passing
 * the default DataBindingComponent to the deprecated ones, which inflate or bind and cast the
 * result.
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

public abstract class FragmentHowForUWorksBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarHowForU;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * The two views are stored as final fields; _localFieldCount is passed to the base class as
   * given.
   */
  protected FragmentHowForUWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbarHowForU, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarHowForU = toolbarHowForU;
    this.webView = webView;
  }

  @NonNull
  public static FragmentHowForUWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentHowForUWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentHowForUWorksBinding>inflateInternal(inflater, R.layout.fragment_how_for_u_works, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHowForUWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHowForUWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<FragmentHowForUWorksBinding>inflateInternal(inflater, R.layout.fragment_how_for_u_works, null, false, component);
  }

  public static FragmentHowForUWorksBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHowForUWorksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this binding type.
    return (FragmentHowForUWorksBinding)bind(component, view, R.layout.fragment_how_for_u_works);
  }
}
