/*
 * Declares the binding for a layout with a call-to-action label and an empty-cart image. It holds
 * both views and two nullable string variables, and a concrete subclass supplies the setters that
 * push those strings into the views. The static inflate and bind methods build an instance from
 * layout_empty_cart_icon_label.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class LayoutEmptyCartIconLabelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ctaLabel;

  @NonNull
  public final AppCompatImageView emptyCartImage;

  @Bindable
  protected String mEmptyCartCtaLabel;

  @Bindable
  protected String mEmptyCartImageUrl;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected LayoutEmptyCartIconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView ctaLabel, AppCompatImageView emptyCartImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaLabel = ctaLabel;
    this.emptyCartImage = emptyCartImage;
  }

  /**
   * The setters are abstract so the implementation can mark its dirty bits and request a rebind.
   * The getters only return the last stored value.
   */
  public abstract void setEmptyCartCtaLabel(@Nullable String EmptyCartCtaLabel);

  @Nullable
  public String getEmptyCartCtaLabel() {
    return mEmptyCartCtaLabel;
  }

  public abstract void setEmptyCartImageUrl(@Nullable String EmptyCartImageUrl);

  @Nullable
  public String getEmptyCartImageUrl() {
    return mEmptyCartImageUrl;
  }

  @NonNull
  public static LayoutEmptyCartIconLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyCartIconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The non-deprecated overloads route here with the default binding component.
    return ViewDataBinding.<LayoutEmptyCartIconLabelBinding>inflateInternal(inflater, R.layout.layout_empty_cart_icon_label, null, false, component);
  }

  @NonNull
  public static LayoutEmptyCartIconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyCartIconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyCartIconLabelBinding>inflateInternal(inflater, R.layout.layout_empty_cart_icon_label, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyCartIconLabelBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyCartIconLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEmptyCartIconLabelBinding)bind(component, view, R.layout.layout_empty_cart_icon_label);
  }
}
