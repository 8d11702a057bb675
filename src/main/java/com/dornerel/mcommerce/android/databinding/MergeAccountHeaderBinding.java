/*
 * Keeps typed references to the back icon, close icon and Compose host view of the
 * merge_account_header layout, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Each shorter factory passes
 * DataBindingUtil.getDefaultComponent() on to a longer overload, so the deprecated overloads that
 * take an explicit component do the real inflating or binding. The class keeps no state beyond the
 * three final view references set once in the constructor.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Declares only the view references; the concrete binding that fills them comes from the inflate
 * and bind calls below.
 */
public abstract class MergeAccountHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView maBackIcon;

  @NonNull
  public final AppCompatImageView maCloseIcon;

  @NonNull
  public final ComposeView progressiveSelectorComposeView;

  protected MergeAccountHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView maBackIcon, AppCompatImageView maCloseIcon,
      ComposeView progressiveSelectorComposeView) {
    // The local field count is handed to ViewDataBinding so it can size its tracking of observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.maBackIcon = maBackIcon;
    this.maCloseIcon = maCloseIcon;
    this.progressiveSelectorComposeView = progressiveSelectorComposeView;
  }

  @NonNull
  public static MergeAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false still lets the parent's LayoutParams apply to the
    // inflated root without adding it to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MergeAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MergeAccountHeaderBinding>inflateInternal(inflater, R.layout.merge_account_header, root, attachToRoot, component);
  }

  @NonNull
  public static MergeAccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MergeAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root carries no container LayoutParams until
    // someone adds it to a ViewGroup.
    return ViewDataBinding.<MergeAccountHeaderBinding>inflateInternal(inflater, R.layout.merge_account_header, null, false, component);
  }

  public static MergeAccountHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergeAccountHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from merge_account_header; the cast assumes the binding
    // looked up for that layout is of this type.
    return (MergeAccountHeaderBinding)bind(component, view, R.layout.merge_account_header);
  }
}
