/*
 * Gives typed access to a layout that holds a ComposeView inside a ConstraintLayout; it has no
 * bindable variables, so the binding only exposes those two views. Every inflate and bind path
 * uses R.layout.fragment_scan_ocr_preview_compose and falls back to DataBindingUtil's default
 * component when none is passed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentScanOcrPreviewComposeBinding extends ViewDataBinding {
  /**
   * Host for Compose content; this binding stores it but sets nothing on it.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both views are stored as passed, with no null or type check.
   */
  protected FragmentScanOcrPreviewComposeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentScanOcrPreviewComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanOcrPreviewComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null. attachToRoot decides whether the new tree is added to root.
    return ViewDataBinding.<FragmentScanOcrPreviewComposeBinding>inflateInternal(inflater, R.layout.fragment_scan_ocr_preview_compose, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanOcrPreviewComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanOcrPreviewComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentScanOcrPreviewComposeBinding>inflateInternal(inflater, R.layout.fragment_scan_ocr_preview_compose, null, false, component);
  }

  public static FragmentScanOcrPreviewComposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanOcrPreviewComposeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts because ViewDataBinding's static bind returns the general type.
    return (FragmentScanOcrPreviewComposeBinding)bind(component, view, R.layout.fragment_scan_ocr_preview_compose);
  }
}
