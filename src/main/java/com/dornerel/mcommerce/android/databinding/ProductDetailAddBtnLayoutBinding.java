/*
 * Declares the binding for the product-detail add area. It holds the four views the layout exposes
 * and the two view models the layout reads, and offers static inflate and bind factories. Each
 * factory that takes no component passes DataBindingUtil's default component to its deprecated
 * overload, and that overload inflates or binds R.layout.product_detail_add_btn_layout. The
 * view-model setters are abstract: the concrete subclass stores the model, starts observing it and
 * requests a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.SelectWeightStepperView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel;

public abstract class ProductDetailAddBtnLayoutBinding extends ViewDataBinding {
  @Bindable
  protected MainActivityViewModel mMainViewModel;

  /**
   * The product-details model that supplies the product, its stock state and its weight data.
   */
  @Bindable
  protected ProductDetailsViewModel mViewModel;

  @NonNull
  public final TextView outOfStockTextView;

  /**
   * This is the binding of an included layout, not a plain view. Its views are reached through
   * getRoot() or its own fields.
   */
  @NonNull
  public final AddButtonLayoutBinding quantityButtonLayout;

  @NonNull
  public final AppCompatButton selectWeightButton;

  @NonNull
  public final SelectWeightStepperView selectWeightStepper;

  /**
   * The subclass looks up the views before this runs. _localFieldCount sizes the table of observed
   * objects that ViewDataBinding keeps.
   */
  protected ProductDetailAddBtnLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView outOfStockTextView,
      AddButtonLayoutBinding quantityButtonLayout, AppCompatButton selectWeightButton,
      SelectWeightStepperView selectWeightStepper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outOfStockTextView = outOfStockTextView;
    this.quantityButtonLayout = quantityButtonLayout;
    this.selectWeightButton = selectWeightButton;
    this.selectWeightStepper = selectWeightStepper;
  }

  /**
   * Implemented by the subclass. It also swaps the observed object and schedules a rebind, so it
   * should be called rather than assigning the field directly.
   */
  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setViewModel(@Nullable ProductDetailsViewModel viewModel);

  @Nullable
  public ProductDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under root, attaching to it only when attachToRoot is true.
   */
  @NonNull
  public static ProductDetailAddBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailAddBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductDetailAddBtnLayoutBinding>inflateInternal(inflater, R.layout.product_detail_add_btn_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the new root gets no layout params from
   * a parent.
   */
  @NonNull
  public static ProductDetailAddBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailAddBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductDetailAddBtnLayoutBinding>inflateInternal(inflater, R.layout.product_detail_add_btn_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout, using the default component.
   */
  public static ProductDetailAddBtnLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailAddBtnLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id matching this binding type.
    return (ProductDetailAddBtnLayoutBinding)bind(component, view, R.layout.product_detail_add_btn_layout);
  }
}
