/*
 * Abstract data-binding class for the bottom_sheet_lb_weight_stepper layout. It holds final
 * references to the layout's ten views and two bindable variables, a product and a view model.
 * Callers get an instance through the static inflate or bind methods, which pass the layout id to
 * ViewDataBinding and receive a concrete subclass. That subclass implements the setters and writes
 * the product's data into the views. The getters return whatever the last setter stored, or null
 * before any setter is called.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.mcommerce.android.widget.WheelView;

public abstract class BottomSheetLbWeightStepperBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton add;

  @NonNull
  public final AppCompatTextView estimatedTotalText;

  @NonNull
  public final AppCompatTextView finalCostByWeightText;

  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final WheelView npProductWeight;

  @NonNull
  public final AppCompatTextView pricePerPoundText;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productNameTextView;

  @NonNull
  public final View seperatingLine;

  @NonNull
  public final AppCompatTextView totalText;

  /**
   * Backing field for the product variable. It is protected so the subclass setter can assign it,
   * and getProduct returns it unchanged.
   */
  @Bindable
  protected ProductModel mProduct;

  /**
   * Backing field for the view model; it stays null until setViewModel is called.
   */
  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * Receives the views already found in the inflated hierarchy, in this parameter order, along
   * with the count of observable local fields that the superclass keeps listener slots for.
   */
  protected BottomSheetLbWeightStepperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton add, AppCompatTextView estimatedTotalText,
      AppCompatTextView finalCostByWeightText, AppCompatImageButton ivClose,
      WheelView npProductWeight, AppCompatTextView pricePerPoundText, AppCompatImageView productImage,
      AppCompatTextView productNameTextView, View seperatingLine, AppCompatTextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.estimatedTotalText = estimatedTotalText;
    this.finalCostByWeightText = finalCostByWeightText;
    this.ivClose = ivClose;
    this.npProductWeight = npProductWeight;
    this.pricePerPoundText = pricePerPoundText;
    this.productImage = productImage;
    this.productNameTextView = productNameTextView;
    this.seperatingLine = seperatingLine;
    this.totalText = totalText;
  }

  public abstract void setProduct(@Nullable ProductModel Product);

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel ViewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomSheetLbWeightStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetLbWeightStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns its binding object cast to this type.
    return ViewDataBinding.<BottomSheetLbWeightStepperBinding>inflateInternal(inflater, R.layout.bottom_sheet_lb_weight_stepper, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetLbWeightStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetLbWeightStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return the inflated view unattached and without layout params from a
    // parent.
    return ViewDataBinding.<BottomSheetLbWeightStepperBinding>inflateInternal(inflater, R.layout.bottom_sheet_lb_weight_stepper, null, false, component);
  }

  public static BottomSheetLbWeightStepperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetLbWeightStepperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists; the cast holds only for a view inflated from
    // bottom_sheet_lb_weight_stepper.
    return (BottomSheetLbWeightStepperBinding)bind(component, view, R.layout.bottom_sheet_lb_weight_stepper);
  }
}
