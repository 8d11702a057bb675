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

/**
 * Binding for the viewholder_cart_gifting layout. It exposes only a ComposeView and no variables,
 * so its content is set on layoutGifting directly.
 */
public abstract class ViewholderCartGiftingBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView layoutGifting;

  protected ViewholderCartGiftingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView layoutGifting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGifting = layoutGifting;
  }

  @NonNull
  public static ViewholderCartGiftingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the result is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding framework.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewholderCartGiftingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared layout id for both inflate overloads and for bind.
    return ViewDataBinding.<ViewholderCartGiftingBinding>inflateInternal(inflater, R.layout.viewholder_cart_gifting, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartGiftingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding framework.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewholderCartGiftingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false means the caller must add the returned root to a parent.
    return ViewDataBinding.<ViewholderCartGiftingBinding>inflateInternal(inflater, R.layout.viewholder_cart_gifting, null, false, component);
  }

  @NonNull
  public static ViewholderCartGiftingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding framework.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ViewholderCartGiftingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a viewholder_cart_gifting layout.
    return (ViewholderCartGiftingBinding)bind(component, view, R.layout.viewholder_cart_gifting);
  }
}
