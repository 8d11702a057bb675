/*
 * Declares the typed binding for a list-to-cart item row. It holds thirteen named views, among
 * them an image, a description, a price view, a coupon view, a checkbox and two stepper views. It
 * also has four bindable inputs: the main activity view model, a product, a list-to-cart view
 * model and a checked state. Implementations supply the setters, getters return whatever the
 * setters last stored, and the static helpers inflate R.layout.viewholder_list_to_cart_item or
 * attach to a view already inflated from it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel;
import com.dornerel.coreui.customviews.MiddleMultilineTextView;
import com.dornerel.coreui.customviews.SelectWeightStepperView;
import com.dornerel.coreui.customviews.StepperViewV2;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.customviews.UMACouponViewNewDesign;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class ViewholderListToCartItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor from the views the implementation
   * maps out of the layout.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatImageView ivProductImage;

  @NonNull
  public final ConstraintLayout listBasketItem;

  @NonNull
  public final UMACouponViewNewDesign offer;

  @NonNull
  public final ProductPriceView price;

  @NonNull
  public final AppCompatCheckBox productCheckBox;

  @NonNull
  public final MiddleMultilineTextView productDesc;

  @NonNull
  public final SelectWeightStepperView selectWeightStepper;

  @NonNull
  public final ConstraintLayout stepperConstraintLayout;

  @NonNull
  public final View stepperOverlay;

  @NonNull
  public final StepperViewV2 stepperV2;

  @NonNull
  public final AppCompatTextView tvPricePerQuantity;

  @NonNull
  public final AppCompatTextView tvSelectWeight;

  /**
   * The four inputs start null and change only through the abstract setters, so a getter called
   * before binding returns null.
   */
  @Bindable
  protected MainActivityViewModel mViewModel;

  @Bindable
  protected ProductModel mProduct;

  @Bindable
  protected MyListToCartViewModel mMylistToCartViewModel;

  /**
   * A boxed Boolean, so an unset checked state (null) is distinct from false.
   */
  @Bindable
  protected Boolean mChecked;

  protected ViewholderListToCartItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLine, AppCompatImageView ivProductImage,
      ConstraintLayout listBasketItem, UMACouponViewNewDesign offer, ProductPriceView price,
      AppCompatCheckBox productCheckBox, MiddleMultilineTextView productDesc,
      SelectWeightStepperView selectWeightStepper, ConstraintLayout stepperConstraintLayout,
      View stepperOverlay, StepperViewV2 stepperV2, AppCompatTextView tvPricePerQuantity,
      AppCompatTextView tvSelectWeight) {
    // The local field count is passed to ViewDataBinding, which uses it to size its tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.ivProductImage = ivProductImage;
    this.listBasketItem = listBasketItem;
    this.offer = offer;
    this.price = price;
    this.productCheckBox = productCheckBox;
    this.productDesc = productDesc;
    this.selectWeightStepper = selectWeightStepper;
    this.stepperConstraintLayout = stepperConstraintLayout;
    this.stepperOverlay = stepperOverlay;
    this.stepperV2 = stepperV2;
    this.tvPricePerQuantity = tvPricePerQuantity;
    this.tvSelectWeight = tvSelectWeight;
  }

  /**
   * Each implementation decides which views every input refreshes and when.
   */
  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  public abstract void setProduct(@Nullable ProductModel product);

  public abstract void setMylistToCartViewModel(@Nullable MyListToCartViewModel mylistToCartViewModel);

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  @Nullable
  public MyListToCartViewModel getMylistToCartViewModel() {
    return mMylistToCartViewModel;
  }

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  @NonNull
  public static ViewholderListToCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, LayoutInflater adds the row to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderListToCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overload for a caller-supplied component, inflating this item's layout id.
    return ViewDataBinding.<ViewholderListToCartItemBinding>inflateInternal(inflater, R.layout.viewholder_list_to_cart_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderListToCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderListToCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the row is returned detached.
    return ViewDataBinding.<ViewholderListToCartItemBinding>inflateInternal(inflater, R.layout.viewholder_list_to_cart_item, null, false, component);
  }

  public static ViewholderListToCartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderListToCartItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view of this layout and casts the result to this type.
    return (ViewholderListToCartItemBinding)bind(component, view, R.layout.viewholder_list_to_cart_item);
  }
}
