/*
 * Abstract data-binding class for the bottom_sheet_lb_weight_stepper_v2 layout. It holds final
 * references to that layout's twelve views, including a ProductPriceView for the per-pound price
 * and a WheelView, plus bindable product and view model variables. Instances come only from the
 * static inflate and bind methods, which pass the layout id to ViewDataBinding and get back a
 * concrete subclass. That subclass implements setProduct and setViewModel and fills the views. The
 * getters return the last stored value, or null before a setter runs.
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

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.mcommerce.android.widget.WheelView;

public abstract class BottomSheetLbWeightStepperV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton bottomSheetLbAdd;

  @NonNull
  public final AppCompatTextView bottomSheetLbEstimatedTotalText;

  @NonNull
  public final AppCompatTextView bottomSheetLbFinalCostByWeightText;

  @NonNull
  public final AppCompatImageView bottomSheetLbIvClose;

  @NonNull
  public final WheelView bottomSheetLbNpProductWeight;

  @NonNull
  public final ProductPriceView bottomSheetLbPricePerPoundText;

  @NonNull
  public final AppCompatImageView bottomSheetLbProductImage;

  @NonNull
  public final View bottomSheetLbSeparatingLine;

  @NonNull
  public final AppCompatTextView bottomSheetLbTotalText;

  @NonNull
  public final AppCompatTextView bottomSheetLbTvDescription;

  @NonNull
  public final AppCompatTextView bottomSheetLbTvProductName;

  @NonNull
  public final View bottomSheetLbViewHandle;

  /**
   * Protected so the concrete setter can store the product; getProduct returns it unchanged.
   */
  @Bindable
  protected ProductModel mProduct;

  /**
   * Stays null until setViewModel assigns it.
   */
  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * The views arrive already found in the inflated layout and are stored in parameter order.
   * _localFieldCount tells the superclass how many observable fields to track.
   */
  protected BottomSheetLbWeightStepperV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton bottomSheetLbAdd,
      AppCompatTextView bottomSheetLbEstimatedTotalText,
      AppCompatTextView bottomSheetLbFinalCostByWeightText,
      AppCompatImageView bottomSheetLbIvClose, WheelView bottomSheetLbNpProductWeight,
      ProductPriceView bottomSheetLbPricePerPoundText, AppCompatImageView bottomSheetLbProductImage,
      View bottomSheetLbSeparatingLine, AppCompatTextView bottomSheetLbTotalText,
      AppCompatTextView bottomSheetLbTvDescription, AppCompatTextView bottomSheetLbTvProductName,
      View bottomSheetLbViewHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLbAdd = bottomSheetLbAdd;
    this.bottomSheetLbEstimatedTotalText = bottomSheetLbEstimatedTotalText;
    this.bottomSheetLbFinalCostByWeightText = bottomSheetLbFinalCostByWeightText;
    this.bottomSheetLbIvClose = bottomSheetLbIvClose;
    this.bottomSheetLbNpProductWeight = bottomSheetLbNpProductWeight;
    this.bottomSheetLbPricePerPoundText = bottomSheetLbPricePerPoundText;
    this.bottomSheetLbProductImage = bottomSheetLbProductImage;
    this.bottomSheetLbSeparatingLine = bottomSheetLbSeparatingLine;
    this.bottomSheetLbTotalText = bottomSheetLbTotalText;
    this.bottomSheetLbTvDescription = bottomSheetLbTvDescription;
    this.bottomSheetLbTvProductName = bottomSheetLbTvProductName;
    this.bottomSheetLbViewHandle = bottomSheetLbViewHandle;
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
  public static BottomSheetLbWeightStepperV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetLbWeightStepperV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the v2 layout into root, attaching it only if attachToRoot is true,
    // and returns its binding cast to this type.
    return ViewDataBinding.<BottomSheetLbWeightStepperV2Binding>inflateInternal(inflater, R.layout.bottom_sheet_lb_weight_stepper_v2, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetLbWeightStepperV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetLbWeightStepperV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return the view unattached, without layout params from a parent.
    return ViewDataBinding.<BottomSheetLbWeightStepperV2Binding>inflateInternal(inflater, R.layout.bottom_sheet_lb_weight_stepper_v2, null, false, component);
  }

  public static BottomSheetLbWeightStepperV2Binding bind(@NonNull View view) {
    // Delegates with the default component, the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetLbWeightStepperV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, and the cast holds only for a
    // view inflated from bottom_sheet_lb_weight_stepper_v2.
    return (BottomSheetLbWeightStepperV2Binding)bind(component, view, R.layout.bottom_sheet_lb_weight_stepper_v2);
  }
}
