/*
 * Typed binding for bottom_sheet_product_qty_stepper. It holds a close image, an included quantity
 * stepper binding, a save button and one bindable product model. The subclass implements
 * setProduct, and getProduct returns the stored field. The inflate and bind overloads resolve the
 * layout by its id through ViewDataBinding, using DataBindingUtil's default component when none is
 * given.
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

public abstract class BottomSheetProductQtyStepperBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  /**
   * The included stepper layout comes as its own binding, so its views are reached through it.
   */
  @NonNull
  public final ProductQuantityStepperViewBinding llStepperView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton save;

  @Bindable
  protected com.gg.uma.feature.mylist.model.MyProductListUiModel mProduct;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observer slots from it; the three
   * views arrive already found in the inflated tree.
   */
  protected BottomSheetProductQtyStepperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivClose, ProductQuantityStepperViewBinding llStepperView,
      androidx.appcompat.widget.AppCompatButton save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llStepperView = llStepperView;
    this.save = save;
  }

  public abstract void setProduct(@Nullable com.gg.uma.feature.mylist.model.MyProductListUiModel product);

  @Nullable
  public com.gg.uma.feature.mylist.model.MyProductListUiModel getProduct() {
    // Returns only what the subclass's setProduct stored in mProduct.
    return mProduct;
  }

  @NonNull
  public static BottomSheetProductQtyStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, the same one that the one-argument inflate and
    // bind use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static BottomSheetProductQtyStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetProductQtyStepperBinding>inflateInternal(inflater, R.layout.bottom_sheet_product_qty_stepper, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetProductQtyStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetProductQtyStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached: the caller must add the root view and supply its layout params.
    return ViewDataBinding.<BottomSheetProductQtyStepperBinding>inflateInternal(inflater, R.layout.bottom_sheet_product_qty_stepper, null, false, component);
  }

  public static BottomSheetProductQtyStepperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetProductQtyStepperBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout, looked up by the
    // bottom_sheet_product_qty_stepper layout id.
    return (BottomSheetProductQtyStepperBinding)bind(component, view, R.layout.bottom_sheet_product_qty_stepper);
  }
}
