/*
 * Declares the binding type for the item_ism layout. It holds final references to an icon image
 * and a title text view, and its static factories inflate the layout or bind an existing view. It
 * declares no bindable variables, so anything shown in the icon and title must be set on the
 * exposed views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ItemIsmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The subclass passes views already cast from its binding array, in the order declared here.
   */
  protected ItemIsmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated row is added to root.
   */
  @NonNull
  public static ItemIsmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIsmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIsmBinding>inflateInternal(inflater, R.layout.item_ism, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static ItemIsmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIsmBinding>inflateInternal(inflater, R.layout.item_ism, null, false, component);
  }

  /**
   * Expects a view inflated from item_ism, whose bound children become ivIcon and tvTitle.
   */
  public static ItemIsmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIsmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIsmBinding)bind(component, view, R.layout.item_ism);
  }
}
