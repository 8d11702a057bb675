/*
 * Abstract data-binding class for the uma_core_ui_expandable_sticky_banner resource; its single
 * bound view is a ComposeView. The static inflate and bind methods all route into
 * ViewDataBinding's inflateInternal and bind helpers with this resource's id. They use
 * DataBindingUtil's default component unless one is supplied.
 * UmaCoreUiExpandableStickyBannerBindingImpl provides the concrete behaviour.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class UmaCoreUiExpandableStickyBannerBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView stickyBanner;

  /**
   * The component, root and _localFieldCount are passed unchanged to ViewDataBinding; only
   * stickyBanner is stored here.
   */
  protected UmaCoreUiExpandableStickyBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView stickyBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stickyBanner = stickyBanner;
  }

  @NonNull
  public static UmaCoreUiExpandableStickyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaCoreUiExpandableStickyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UmaCoreUiExpandableStickyBannerBinding>inflateInternal(inflater, R.layout.uma_core_ui_expandable_sticky_banner, root, attachToRoot, component);
  }

  @NonNull
  public static UmaCoreUiExpandableStickyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaCoreUiExpandableStickyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root comes back detached.
    return ViewDataBinding.<UmaCoreUiExpandableStickyBannerBinding>inflateInternal(inflater, R.layout.uma_core_ui_expandable_sticky_banner, null, false, component);
  }

  public static UmaCoreUiExpandableStickyBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaCoreUiExpandableStickyBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this resource's id and casts the result to this type.
    return (UmaCoreUiExpandableStickyBannerBinding)bind(component, view, R.layout.uma_core_ui_expandable_sticky_banner);
  }
}
