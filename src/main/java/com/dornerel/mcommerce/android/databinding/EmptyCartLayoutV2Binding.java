/*
 * Declares typed access to the v2 empty cart layout: a CTA button, a CTA label and an empty cart
 * image. It also declares two bindable variables, a shop-now click listener and a CartViewModelV2.
 * A subclass hands in the cast views through the constructor and implements both setters, while
 * the getters return the stored fields. The static inflate and bind overloads pass
 * DataBindingUtil's default component to ViewDataBinding with the empty_cart_layout_v2 id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2;
import com.dornerel.mcommerce.android.R;

public abstract class EmptyCartLayoutV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton ctaButton;

  @NonNull
  public final AppCompatTextView ctaLabel;

  @NonNull
  public final AppCompatImageView emptyCartImage;

  @Bindable
  protected View.OnClickListener mShopNowListener;

  @Bindable
  protected CartViewModelV2 mViewModel;

  /**
   * The views arrive already found and cast, and are stored in final fields, so they cannot be
   * replaced after construction.
   */
  protected EmptyCartLayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton ctaButton, AppCompatTextView ctaLabel, AppCompatImageView emptyCartImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaButton = ctaButton;
    this.ctaLabel = ctaLabel;
    this.emptyCartImage = emptyCartImage;
  }

  /**
   * Abstract, so whether setting the listener triggers a rebind depends on the implementation.
   */
  public abstract void setShopNowListener(@Nullable View.OnClickListener shopNowListener);

  public abstract void setViewModel(@Nullable CartViewModelV2 viewModel);

  @Nullable
  public View.OnClickListener getShopNowListener() {
    return mShopNowListener;
  }

  @Nullable
  public CartViewModelV2 getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static EmptyCartLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers do not need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyCartLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyCartLayoutV2Binding>inflateInternal(inflater, R.layout.empty_cart_layout_v2, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyCartLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyCartLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the view is inflated detached with no parent layout
    // params.
    return ViewDataBinding.<EmptyCartLayoutV2Binding>inflateInternal(inflater, R.layout.empty_cart_layout_v2, null, false, component);
  }

  public static EmptyCartLayoutV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyCartLayoutV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, which relies on empty_cart_layout_v2 being registered to this binding
    // type.
    return (EmptyCartLayoutV2Binding)bind(component, view, R.layout.empty_cart_layout_v2);
  }
}
