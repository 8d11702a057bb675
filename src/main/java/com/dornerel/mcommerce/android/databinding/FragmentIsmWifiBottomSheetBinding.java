/*
 * Binding for the fragment_ism_wifi_bottom_sheet layout, exposing its single ComposeView and the
 * usual inflate and bind entry points. It declares no bindable variables, so callers inflate or
 * bind and then work with composeView directly.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentIsmWifiBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected FragmentIsmWifiBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentIsmWifiBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent() and reach
    // inflateInternal through the deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIsmWifiBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIsmWifiBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_ism_wifi_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIsmWifiBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIsmWifiBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view stays detached.
    return ViewDataBinding.<FragmentIsmWifiBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_ism_wifi_bottom_sheet, null, false, component);
  }

  public static FragmentIsmWifiBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIsmWifiBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (FragmentIsmWifiBottomSheetBinding)bind(component, view, R.layout.fragment_ism_wifi_bottom_sheet);
  }
}
