/*
 * Binds the views of the product_eligible_item_list layout to final fields and holds six variables
 * for layout expressions: an AisleInfo, a ProductModel, a MainActivityViewModel, two boolean flags
 * and an int position. A binding is obtained through inflate, which creates the layout, or through
 * bind, which wraps an existing view. Both forward the layout id to ViewDataBinding helpers, using
 * the default binding component unless one is passed. The caller then supplies the variables
 * through the setters, which a subclass implements, and the getters read the stored values back
 * from the protected fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.SelectWeightStepperView;
import com.dornerel.coreui.customviews.UMAStepperView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.customviews.UMACouponView;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.catalog.AisleInfo;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Abstract because the six setters have no body here, so the static helpers can only return
 * instances of a subclass, typed as this class.
 */
public abstract class ProductEligibleItemListBinding extends ViewDataBinding {
  /**
   * Barriers and the guideline are ConstraintLayout helpers that are never drawn. A barrier
   * follows the outermost edge of the views it references and a guideline holds a position set in
   * the layout, so other views can be constrained to them.
   */
  @NonNull
  public final Barrier addCtaBarrier;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clPricePerWtAndSponsored;

  @NonNull
  public final CardView dealsCardview;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Barrier imageBarrier;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final UMACouponView offer;

  @NonNull
  public final ProductPriceView price;

  @NonNull
  public final AppCompatTextView pricePerWeight;

  @NonNull
  public final ImageView productImageNewDesign;

  @NonNull
  public final TextView restrictedItemOverlay;

  @NonNull
  public final AppCompatTextView scheduleAndSaveTextView;

  @NonNull
  public final AppCompatButton selectWeightButton;

  @NonNull
  public final SelectWeightStepperView selectWeightStepper;

  @NonNull
  public final AppCompatTextView sponsored;

  @NonNull
  public final UMAStepperView stepperV2;

  @NonNull
  public final AppCompatTextView tvAisleInformation;

  @NonNull
  public final LinearLayout tvAisleInformationLinear;

  @NonNull
  public final TextView tvAvgRating;

  @NonNull
  public final TextView tvPreparationTime;

  @NonNull
  public final AppCompatTextView tvWayFinderMapLink;

  /**
   * Typed only as View, so code using it gets no subclass-specific methods without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Reference variables start as null and their setters accept null, so code reading getAisleInfo,
   * getProduct or getViewModel has to handle a missing value.
   */
  @Bindable
  protected AisleInfo mAisleInfo;

  /**
   * Primitive variables start at their Java defaults, so both flags are false and mPosition is 0
   * until a setter runs; for example, getExpandCard returns false on a freshly inflated binding.
   */
  @Bindable
  protected boolean mExpandCard;

  @Bindable
  protected boolean mIsArProductInProductList;

  @Bindable
  protected int mPosition;

  @Bindable
  protected ProductModel mProduct;

  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * Each view argument is stored in the final field of the same name. _localFieldCount goes to
   * ViewDataBinding, which uses it to track the observable fields referenced from the layout.
   */
  protected ProductEligibleItemListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier addCtaBarrier, Barrier barrier,
      ConstraintLayout clPricePerWtAndSponsored, CardView dealsCardview,
      AppCompatTextView description, Guideline guideline, Barrier imageBarrier,
      ConstraintLayout itemParentLayout, UMACouponView offer, ProductPriceView price,
      AppCompatTextView pricePerWeight, ImageView productImageNewDesign,
      TextView restrictedItemOverlay, AppCompatTextView scheduleAndSaveTextView,
      AppCompatButton selectWeightButton, SelectWeightStepperView selectWeightStepper,
      AppCompatTextView sponsored, UMAStepperView stepperV2, AppCompatTextView tvAisleInformation,
      LinearLayout tvAisleInformationLinear, TextView tvAvgRating, TextView tvPreparationTime,
      AppCompatTextView tvWayFinderMapLink, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCtaBarrier = addCtaBarrier;
    this.barrier = barrier;
    this.clPricePerWtAndSponsored = clPricePerWtAndSponsored;
    this.dealsCardview = dealsCardview;
    this.description = description;
    this.guideline = guideline;
    this.imageBarrier = imageBarrier;
    this.itemParentLayout = itemParentLayout;
    this.offer = offer;
    this.price = price;
    this.pricePerWeight = pricePerWeight;
    this.productImageNewDesign = productImageNewDesign;
    this.restrictedItemOverlay = restrictedItemOverlay;
    this.scheduleAndSaveTextView = scheduleAndSaveTextView;
    this.selectWeightButton = selectWeightButton;
    this.selectWeightStepper = selectWeightStepper;
    this.sponsored = sponsored;
    this.stepperV2 = stepperV2;
    this.tvAisleInformation = tvAisleInformation;
    this.tvAisleInformationLinear = tvAisleInformationLinear;
    this.tvAvgRating = tvAvgRating;
    this.tvPreparationTime = tvPreparationTime;
    this.tvWayFinderMapLink = tvWayFinderMapLink;
    this.view1 = view1;
  }

  /**
   * Uses the default binding component; root supplies layout params, and attachToRoot decides
   * whether the inflated view is also added to root.
   */
  @NonNull
  public static ProductEligibleItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductEligibleItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A component passed here replaces the default that the non-deprecated overloads supply; the
    // layout id fixes which layout is inflated.
    return ViewDataBinding.<ProductEligibleItemListBinding>inflateInternal(inflater, R.layout.product_eligible_item_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, so the caller must add the root
   * view to a container.
   */
  @NonNull
  public static ProductEligibleItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductEligibleItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductEligibleItemListBinding>inflateInternal(inflater, R.layout.product_eligible_item_list, null, false, component);
  }

  /**
   * Takes a view already inflated from product_eligible_item_list. The cast in the overload below
   * is needed because the base helper returns ViewDataBinding.
   */
  public static ProductEligibleItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductEligibleItemListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProductEligibleItemListBinding)bind(component, view, R.layout.product_eligible_item_list);
  }

  public abstract void setAisleInfo(@Nullable AisleInfo aisleInfo);

  public abstract void setExpandCard(boolean expandCard);

  public abstract void setIsArProductInProductList(boolean isArProductInProductList);

  /**
   * Takes a primitive int, so unlike the nullable setters it cannot clear the value; rebinding for
   * another item overwrites it instead.
   */
  public abstract void setPosition(int position);

  public abstract void setProduct(@Nullable ProductModel product);

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public AisleInfo getAisleInfo() {
    return mAisleInfo;
  }

  public boolean getExpandCard() {
    return mExpandCard;
  }

  public boolean getIsArProductInProductList() {
    return mIsArProductInProductList;
  }

  public int getPosition() {
    return mPosition;
  }

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }
}
