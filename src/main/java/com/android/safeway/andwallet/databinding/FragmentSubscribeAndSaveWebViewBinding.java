/*
 * Typed handle for a layout with a header section that holds the btnCross image and the
 * toolbarTitle text, a plain View and a WebView. It has no bindable variables, so callers work
 * only with the public view references. The static inflate and bind methods create the hierarchy,
 * or attach to an existing one, through the Data Binding library.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;

public abstract class FragmentSubscribeAndSaveWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCross;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final View myMaterialDialogLineView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webView;

  /**
   * Each parameter must already be a view in the inflated hierarchy. The fields are final, so the
   * references stay tied to that one hierarchy for the life of the binding.
   */
  protected FragmentSubscribeAndSaveWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnCross, ConstraintLayout headerLayout,
      View myMaterialDialogLineView, TextView toolbarTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCross = btnCross;
    this.headerLayout = headerLayout;
    this.myMaterialDialogLineView = myMaterialDialogLineView;
    this.toolbarTitle = toolbarTitle;
    this.webView = webView;
  }

  /**
   * Inflates with the default binding component. A non-null root supplies layout parameters, and
   * it receives the views only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSubscribeAndSaveWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscribeAndSaveWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscribeAndSaveWebViewBinding>inflateInternal(inflater, R.layout.fragment_subscribe_and_save_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscribeAndSaveWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscribeAndSaveWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot give a detached hierarchy that the caller must add to a
    // container itself.
    return ViewDataBinding.<FragmentSubscribeAndSaveWebViewBinding>inflateInternal(inflater, R.layout.fragment_subscribe_and_save_web_view, null, false, component);
  }

  public static FragmentSubscribeAndSaveWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit component. The cast relies on the view having been inflated
   * from fragment_subscribe_and_save_web_view.
   */
  @Deprecated
  public static FragmentSubscribeAndSaveWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSubscribeAndSaveWebViewBinding)bind(component, view, R.layout.fragment_subscribe_and_save_web_view);
  }
}
