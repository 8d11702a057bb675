/*
 * Declares the typed binding for the cart item image preview layout. It holds the ConstraintLayout
 * field rootLayout and two OnClick listener properties, remove and checkout, whose setters the
 * implementing subclass supplies. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the viewholder_cart_items_image_preview layout id, and both bind overloads end in
 * ViewDataBinding.bind with that id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The getters return the stored fields as they are, so they
 * show whatever the last setter stored, null included.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderCartItemsImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Marked bindable so the subclass can announce changes to this property through
   * notifyPropertyChanged when its setter runs.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mRemoveListener;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mCheckoutListener;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the image preview
   * implementation passes 0.
   */
  protected ViewholderCartItemsImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setRemoveListener(@Nullable com.gg.uma.base.listener.OnClick removeListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getRemoveListener() {
    // Null until setRemoveListener has been called with a value.
    return mRemoveListener;
  }

  public abstract void setCheckoutListener(@Nullable com.gg.uma.base.listener.OnClick checkoutListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getCheckoutListener() {
    return mCheckoutListener;
  }

  @NonNull
  public static ViewholderCartItemsImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers with no
    // custom component need not fetch one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ViewholderCartItemsImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCartItemsImagePreviewBinding>inflateInternal(inflater, R.layout.viewholder_cart_items_image_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartItemsImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartItemsImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is attached nowhere and gets no layout
    // params from a parent.
    return ViewDataBinding.<ViewholderCartItemsImagePreviewBinding>inflateInternal(inflater, R.layout.viewholder_cart_items_image_preview, null, false, component);
  }

  public static ViewholderCartItemsImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCartItemsImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated, matching it against this layout id, and casts the
    // library's result to this type.
    return (ViewholderCartItemsImagePreviewBinding)bind(component, view, R.layout.viewholder_cart_items_image_preview);
  }
}
