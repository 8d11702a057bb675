/*
 * Declares the view holder for a refund confirmation header, with two text views and two bindable
 * strings: header text and sub text. The setters are abstract and left to a subclass, and the
 * getters return whatever was last stored in the protected fields. Every inflate and bind overload
 * resolves against new_refund_order_confirmation_header. The deprecated overloads let the caller
 * pass a binding component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class NewRefundOrderConfirmationHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headerSubText;

  @NonNull
  public final AppCompatTextView headerText;

  /**
   * Bindable sub text; it stays null until setPageHeaderSubText stores a value.
   */
  @Bindable
  protected String mPageHeaderSubText;

  /**
   * Bindable header text; it stays null until setPageHeaderText stores a value.
   */
  @Bindable
  protected String mPageHeaderText;

  /**
   * Stores only the two text views; no text is assigned here.
   */
  protected NewRefundOrderConfirmationHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView headerSubText, AppCompatTextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerSubText = headerSubText;
    this.headerText = headerText;
  }

  /**
   * Abstract; the implementing subclass decides how the value reaches headerSubText.
   */
  public abstract void setPageHeaderSubText(@Nullable String PageHeaderSubText);

  @Nullable
  public String getPageHeaderSubText() {
    return mPageHeaderSubText;
  }

  public abstract void setPageHeaderText(@Nullable String PageHeaderText);

  @Nullable
  public String getPageHeaderText() {
    return mPageHeaderText;
  }

  /**
   * Supplies the default binding component and forwards to the four-argument form.
   */
  @NonNull
  public static NewRefundOrderConfirmationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRefundOrderConfirmationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewRefundOrderConfirmationHeaderBinding>inflateInternal(inflater, R.layout.new_refund_order_confirmation_header, root, attachToRoot, component);
  }

  @NonNull
  public static NewRefundOrderConfirmationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRefundOrderConfirmationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the header is inflated detached.
    return ViewDataBinding.<NewRefundOrderConfirmationHeaderBinding>inflateInternal(inflater, R.layout.new_refund_order_confirmation_header, null, false, component);
  }

  public static NewRefundOrderConfirmationHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base-class result, so the view must be the root of this layout.
   */
  @Deprecated
  public static NewRefundOrderConfirmationHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewRefundOrderConfirmationHeaderBinding)bind(component, view, R.layout.new_refund_order_confirmation_header);
  }
}
