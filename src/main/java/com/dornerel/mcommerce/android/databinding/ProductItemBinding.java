/*
 * Declares the binding type for the product_item layout. It holds fifteen view references that the
 * constructor sets once, and three variables (product, position and view model). Their setters are
 * abstract, and their getters return the protected fields a subclass writes. The static inflate
 * overloads build the layout through ViewDataBinding.inflateInternal with R.layout.product_item.
 * The bind overloads attach a binding to a view that is already inflated. Every overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() and delegates to its deprecated
 * counterpart.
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

public abstract class ProductItemBinding extends ViewDataBinding {
  /**
   * Each public view field is final and is assigned once in the constructor from the view the
   * subclass mapped.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final android.widget.TextView buyItAgain;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemParentLayout;

  @NonNull
  public final com.dornerel.mcommerce.android.customviews.CouponView offer;

  @NonNull
  public final com.dornerel.mcommerce.android.customviews.ProductPriceView price;

  @NonNull
  public final android.widget.TextView pricePerWeight;

  @NonNull
  public final android.widget.TextView restrictedItemOverlay;

  @NonNull
  public final android.widget.TextView sponsored;

  @NonNull
  public final com.dornerel.coreui.customviews.StepperView stepper;

  @NonNull
  public final android.widget.TextView tvViewNoItemRedesign;

  @NonNull
  public final com.dornerel.coreui.customviews.ButtonAnnouncingTextView tvViewSimilarRedesign;

  @NonNull
  public final android.view.View view1;

  /**
   * The getters return this field, which stays null until a subclass setter writes it.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mProduct;

  /**
   * Holds the item's position. It is 0 until setPosition is called.
   */
  @Bindable
  protected int mPosition;

  /**
   * Holds the view model. It stays null until a subclass setter stores one.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mViewModel;

  /**
   * A subclass passes the mapped views in this exact order. _localFieldCount tells ViewDataBinding
   * how many observable fields the subclass tracks.
   */
  protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier barrier,
      android.widget.TextView buyItAgain,
      android.widget.TextView description,
      androidx.constraintlayout.widget.Guideline guideline,
      android.widget.ImageView image,
      androidx.constraintlayout.widget.ConstraintLayout itemParentLayout,
      com.dornerel.mcommerce.android.customviews.CouponView offer,
      com.dornerel.mcommerce.android.customviews.ProductPriceView price,
      android.widget.TextView pricePerWeight,
      android.widget.TextView restrictedItemOverlay,
      android.widget.TextView sponsored,
      com.dornerel.coreui.customviews.StepperView stepper,
      android.widget.TextView tvViewNoItemRedesign,
      com.dornerel.coreui.customviews.ButtonAnnouncingTextView tvViewSimilarRedesign,
      android.view.View view1) {
    // The superclass is set up first, then each view is stored in its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.buyItAgain = buyItAgain;
    this.description = description;
    this.guideline = guideline;
    this.image = image;
    this.itemParentLayout = itemParentLayout;
    this.offer = offer;
    this.price = price;
    this.pricePerWeight = pricePerWeight;
    this.restrictedItemOverlay = restrictedItemOverlay;
    this.sponsored = sponsored;
    this.stepper = stepper;
    this.tvViewNoItemRedesign = tvViewNoItemRedesign;
    this.tvViewSimilarRedesign = tvViewSimilarRedesign;
    this.view1 = view1;
  }

  /**
   * Abstract, so each subclass decides whether setting a product marks the binding dirty and
   * requests a rebind.
   */
  public abstract void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product);

  @Nullable
  public com.dornerel.mcommerce.android.model.ProductModel getProduct() {
    return mProduct;
  }

  /**
   * As with setProduct, the subclass decides whether a new position triggers a rebind.
   */
  public abstract void setPosition(int position);

  /**
   * Returns the last position stored by a subclass, or 0 if none was stored.
   */
  public int getPosition() {
    return mPosition;
  }

  /**
   * The subclass chooses how a new view model is stored and whether it leads to a rebind.
   */
  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.product_item. It adds the result to root only when attachToRoot is true
    // and returns the binding for the new view.
    return ViewDataBinding.<ProductItemBinding>inflateInternal(inflater, R.layout.product_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the new view is not attached to anything
    // and its root layout_ attributes are not resolved into layout parameters.
    return ViewDataBinding.<ProductItemBinding>inflateInternal(inflater, R.layout.product_item, null, false, component);
  }

  public static ProductItemBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by R.layout.product_item and casts it to this type.
    return (ProductItemBinding)bind(component, view, R.layout.product_item);
  }
}
