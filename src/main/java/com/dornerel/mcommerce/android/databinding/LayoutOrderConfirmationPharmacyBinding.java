/*
 * Exposes the four views of the pharmacy section of order confirmation, an image and three texts,
 * as typed final fields and holds the OrderConfirmationViewModel bound to them. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_order_confirmation_pharmacy. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setViewModel is left to a subclass, and getViewModel
 * returns null until it has been called.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel;

public abstract class LayoutOrderConfirmationPharmacyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView pharmacyImage;

  @NonNull
  public final AppCompatTextView pharmacySignInto;

  @NonNull
  public final AppCompatTextView pharmacySubtitle;

  @NonNull
  public final AppCompatTextView pharmacyTitle;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns it as it stands.
   */
  @Bindable
  protected OrderConfirmationViewModel mViewModel;

  /**
   * Stores each view resolved by the subclass once; _localFieldCount tells the base class how many
   * observables this binding may watch.
   */
  protected LayoutOrderConfirmationPharmacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView pharmacyImage, AppCompatTextView pharmacySignInto,
      AppCompatTextView pharmacySubtitle, AppCompatTextView pharmacyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pharmacyImage = pharmacyImage;
    this.pharmacySignInto = pharmacySignInto;
    this.pharmacySubtitle = pharmacySubtitle;
    this.pharmacyTitle = pharmacyTitle;
  }

  public abstract void setViewModel(@Nullable OrderConfirmationViewModel viewModel);

  @Nullable
  public OrderConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutOrderConfirmationPharmacyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutOrderConfirmationPharmacyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a parentless root with no container layout
    // params applied.
    return ViewDataBinding.<LayoutOrderConfirmationPharmacyBinding>inflateInternal(inflater, R.layout.layout_order_confirmation_pharmacy, null, false, component);
  }

  @NonNull
  public static LayoutOrderConfirmationPharmacyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutOrderConfirmationPharmacyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the layout is added to root at once; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<LayoutOrderConfirmationPharmacyBinding>inflateInternal(inflater, R.layout.layout_order_confirmation_pharmacy, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderConfirmationPharmacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutOrderConfirmationPharmacyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class pick the matching binding; the cast holds only for a view
    // inflated from this layout.
    return (LayoutOrderConfirmationPharmacyBinding)bind(component, view, R.layout.layout_order_confirmation_pharmacy);
  }
}
