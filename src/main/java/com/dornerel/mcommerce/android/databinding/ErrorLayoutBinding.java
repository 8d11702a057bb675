/*
 * Base binding for error_layout. It exposes an alert image, an apology TextView and a try-again
 * view as public final fields, plus two variables, a click listener and a visibility Boolean. Both
 * setters are abstract, so subclasses decide what a value does to the views, and the getters
 * return the last stored value, null before any set. The inflate overloads inflate
 * R.layout.error_layout and the bind overloads wrap an existing view, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAlertLarge;

  @NonNull
  public final TextView tvCenterApologies;

  /**
   * Typed as ButtonAnnouncingTextView, so the layout's try-again view must be of that class for
   * the subclass's cast to succeed.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.ButtonAnnouncingTextView tvTryAgainButton;

  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  /**
   * As a boxed Boolean it has null as a third state besides true and false, and getIsVisible
   * returns it unchanged.
   */
  @Bindable
  protected java.lang.Boolean mIsVisible;

  protected ErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivAlertLarge,
      TextView tvCenterApologies,
      com.dornerel.coreui.customviews.ButtonAnnouncingTextView tvTryAgainButton) {
    // The views are stored after the super call in parameter order, so a subclass must pass the
    // image, the apology text and the try-again view in that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlertLarge = ivAlertLarge;
    this.tvCenterApologies = tvCenterApologies;
    this.tvTryAgainButton = tvTryAgainButton;
  }

  /**
   * Abstract, so each subclass stores the listener and decides how it reaches the views.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Abstract, so a subclass decides how true, false or null affects the layout.
   */
  public abstract void setIsVisible(@Nullable java.lang.Boolean isVisible);

  @Nullable
  public java.lang.Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.error_layout is inflated into root and is attached to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ErrorLayoutBinding>inflateInternal(inflater, R.layout.error_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so no parent layout params apply and the
    // caller adds the root itself.
    return ViewDataBinding.<ErrorLayoutBinding>inflateInternal(inflater, R.layout.error_layout, null, false, component);
  }

  public static ErrorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ErrorLayoutBinding)bind(component, view, R.layout.error_layout);
  }
}
