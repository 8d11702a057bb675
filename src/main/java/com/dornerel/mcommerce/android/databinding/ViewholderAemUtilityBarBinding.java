/*
 * Declares the typed binding for the utility bar view holder layout, which exposes only a
 * ComposeView and has no bindable variables. The static factories either inflate the layout or
 * attach to an existing view of it, and the overloads without a component use the default binding
 * component.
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

public abstract class ViewholderAemUtilityBarBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView flashComposeView;

  /**
   * The single ComposeView is handed in after the view tree is mapped and kept in a final field.
   */
  protected ViewholderAemUtilityBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView flashComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flashComposeView = flashComposeView;
  }

  @NonNull
  public static ViewholderAemUtilityBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemUtilityBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemUtilityBarBinding>inflateInternal(inflater, R.layout.viewholder_aem_utility_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemUtilityBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemUtilityBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ViewholderAemUtilityBarBinding>inflateInternal(inflater, R.layout.viewholder_aem_utility_bar, null, false, component);
  }

  public static ViewholderAemUtilityBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemUtilityBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from viewholder_aem_utility_bar.
    return (ViewholderAemUtilityBarBinding)bind(component, view, R.layout.viewholder_aem_utility_bar);
  }
}
