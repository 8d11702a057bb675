/*
 * Wraps the item_compose_view layout, whose bound view is a ComposeView exposed as
 * itemComposeView, and holds one bindable OnClick listener. The inflate and bind factories without
 * a component argument forward with DataBindingUtil.getDefaultComponent(). setListener is
 * abstract, and getListener gives null until it is called.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;

/**
 * itemComposeView is final and assigned once, so its content can be set on this field after
 * inflation.
 */
public abstract class ItemComposeViewBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView itemComposeView;

  @Bindable
  protected OnClick mListener;

  /**
   * The single ComposeView is stored as the public itemComposeView field.
   */
  protected ItemComposeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView itemComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemComposeView = itemComposeView;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters for the ComposeView.
   */
  @NonNull
  public static ItemComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths use R.layout.item_compose_view. A layout rename must reach this method and
   * its two-argument twin.
   */
  @NonNull
  @Deprecated
  public static ItemComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemComposeViewBinding>inflateInternal(inflater, R.layout.item_compose_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComposeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and false, the ComposeView is returned detached.
   */
  @NonNull
  @Deprecated
  public static ItemComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemComposeViewBinding>inflateInternal(inflater, R.layout.item_compose_view, null, false, component);
  }

  public static ItemComposeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from item_compose_view.
   */
  @Deprecated
  public static ItemComposeViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemComposeViewBinding)bind(component, view, R.layout.item_compose_view);
  }
}
