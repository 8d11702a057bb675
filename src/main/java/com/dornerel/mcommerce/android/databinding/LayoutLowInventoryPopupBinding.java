package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel;

/**
 * Views and variables of layout_low_inventory_popup. The concrete class holds the binding logic
 * behind the abstract setters.
 */
public abstract class LayoutLowInventoryPopupBinding extends ViewDataBinding {
  @Bindable
  protected String mError;

  /**
   * Changed only through setViewModel. The getter returns the last value set, which may be null.
   */
  @Bindable
  protected OrderConfirmationViewModel mViewModel;

  public final AppCompatImageView ivReviewSubsExpiry;

  public final ConstraintLayout lowInventoryWrapper;

  public final ConstraintLayout lytRoot;

  public final AppCompatTextView tvLowInventoryMessage;

  /**
   * Each view is fixed at construction and never reassigned.
   */
  protected LayoutLowInventoryPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivReviewSubsExpiry, ConstraintLayout lowInventoryWrapper,
      ConstraintLayout lytRoot, AppCompatTextView tvLowInventoryMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReviewSubsExpiry = ivReviewSubsExpiry;
    this.lowInventoryWrapper = lowInventoryWrapper;
    this.lytRoot = lytRoot;
    this.tvLowInventoryMessage = tvLowInventoryMessage;
  }

  /**
   * The error text decides whether the low inventory wrapper is shown.
   */
  public abstract void setError(@Nullable String Error);

  @Nullable
  public String getError() {
    return mError;
  }

  public abstract void setViewModel(@Nullable OrderConfirmationViewModel ViewModel);

  @Nullable
  public OrderConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutLowInventoryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid direct dependency on DataBinderMapper implementation in the
   * support library.
   */
  @NonNull
  @Deprecated
  public static LayoutLowInventoryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates layout_low_inventory_popup. If attachToRoot is true, the new view is added to root.
    return inflateInternal(inflater, R.layout.layout_low_inventory_popup, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static LayoutLowInventoryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid direct dependency on DataBinderMapper implementation in the
   * support library.
   */
  @NonNull
  @Deprecated
  public static LayoutLowInventoryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent is given, so the view is returned unattached.
    return inflateInternal(inflater, R.layout.layout_low_inventory_popup, null, false, _bindingComponent);
  }

  @NonNull
  public static LayoutLowInventoryPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid direct dependency on DataBinderMapper implementation in the
   * support library.
   */
  @Deprecated
  public static LayoutLowInventoryPopupBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The view must be the root of layout_low_inventory_popup for the cast to hold.
    return (LayoutLowInventoryPopupBinding)bind(_bindingComponent, view, R.layout.layout_low_inventory_popup);
  }
}
