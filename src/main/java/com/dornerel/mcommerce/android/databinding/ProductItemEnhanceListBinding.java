/*
 * Exposes the views and bindable values of the product_item_enhance_list layout as one
 * ViewDataBinding. The static inflate overloads build that layout and the bind overloads wrap a
 * view already inflated from it; every path reaches ViewDataBinding with the same layout id. The
 * constructor stores each child view once in a public final field, so callers reach views without
 * lookups. Six @Bindable values (aisle info, card expansion, AR flag, position, product, view
 * model) are written only through abstract setters that a concrete subclass supplies, and are read
 * back through the plain getters here.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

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
import com.dornerel.coreui.customviews.StepperListView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.customviews.UMACouponView;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.catalog.AisleInfo;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Must be subclassed before any instance can exist, because all six setters and the binding
 * lifecycle methods inherited from ViewDataBinding are left to a concrete implementation.
 */
public abstract class ProductItemEnhanceListBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor. Rebinding changes what a view
   * shows, never which view a field refers to.
   */
  @NonNull
  public final Barrier addCtaBarrier;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView buyItAgain;

  @NonNull
  public final ConstraintLayout clPricePerWtAndSponsored;

  @NonNull
  public final CardView dealsCardview;

  @NonNull
  public final TextView description;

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
  public final TextView pricePerWeight;

  @NonNull
  public final ImageView productImageNewDesign;

  @NonNull
  public final TextView restrictedItemOverlay;

  @NonNull
  public final TextView scheduleAndSaveTextView;

  @NonNull
  public final AppCompatButton selectWeightButton;

  @NonNull
  public final SelectWeightStepperView selectWeightStepper;

  @NonNull
  public final TextView sponsored;

  @NonNull
  public final StepperListView stepperAddToList;

  @NonNull
  public final ToggleButton toggleAddProductToLists;

  @NonNull
  public final ConstraintLayout tooltipToggleButtonPcp;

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

  @NonNull
  public final View view1;

  /**
   * These fields back the getters below and hold Java defaults (null, false, 0) until a setter
   * assigns them. A getter called before the first set therefore returns null, false or 0 rather
   * than failing.
   */
  @Bindable
  protected AisleInfo mAisleInfo;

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
   * The component, root and _localFieldCount go to ViewDataBinding unchanged. The views are then
   * stored in the order they are declared, so an argument swapped at a call site would put a view
   * of the same type into the wrong field without a compile error.
   */
  protected ProductItemEnhanceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier addCtaBarrierValue, Barrier barrierValue, TextView buyItAgainValue,
      ConstraintLayout clPricePerWtAndSponsoredValue, CardView dealsCardviewValue,
      TextView descriptionValue, Guideline guidelineValue, Barrier imageBarrierValue,
      ConstraintLayout itemParentLayoutValue, UMACouponView offerValue, ProductPriceView priceValue,
      TextView pricePerWeightValue, ImageView productImageNewDesignValue,
      TextView restrictedItemOverlayValue, TextView scheduleAndSaveTextViewValue,
      AppCompatButton selectWeightButtonValue, SelectWeightStepperView selectWeightStepperValue,
      TextView sponsoredValue, StepperListView stepperAddToListValue,
      ToggleButton toggleAddProductToListsValue, ConstraintLayout tooltipToggleButtonPcpValue,
      AppCompatTextView tvAisleInformationValue, LinearLayout tvAisleInformationLinearValue,
      TextView tvAvgRatingValue, TextView tvPreparationTimeValue,
      AppCompatTextView tvWayFinderMapLinkValue, View view1Value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCtaBarrier = addCtaBarrierValue;
    this.barrier = barrierValue;
    this.buyItAgain = buyItAgainValue;
    this.clPricePerWtAndSponsored = clPricePerWtAndSponsoredValue;
    this.dealsCardview = dealsCardviewValue;
    this.description = descriptionValue;
    this.guideline = guidelineValue;
    this.imageBarrier = imageBarrierValue;
    this.itemParentLayout = itemParentLayoutValue;
    this.offer = offerValue;
    this.price = priceValue;
    this.pricePerWeight = pricePerWeightValue;
    this.productImageNewDesign = productImageNewDesignValue;
    this.restrictedItemOverlay = restrictedItemOverlayValue;
    this.scheduleAndSaveTextView = scheduleAndSaveTextViewValue;
    this.selectWeightButton = selectWeightButtonValue;
    this.selectWeightStepper = selectWeightStepperValue;
    this.sponsored = sponsoredValue;
    this.stepperAddToList = stepperAddToListValue;
    this.toggleAddProductToLists = toggleAddProductToListsValue;
    this.tooltipToggleButtonPcp = tooltipToggleButtonPcpValue;
    this.tvAisleInformation = tvAisleInformationValue;
    this.tvAisleInformationLinear = tvAisleInformationLinearValue;
    this.tvAvgRating = tvAvgRatingValue;
    this.tvPreparationTime = tvPreparationTimeValue;
    this.tvWayFinderMapLink = tvWayFinderMapLinkValue;
    this.view1 = view1Value;
  }

  /**
   * Abstract, so the concrete binding decides how a new aisle value reaches the views. Passing
   * null is allowed by the annotation and clears the held value.
   */
  public abstract void setAisleInfo(@Nullable AisleInfo aisleInfo);

  /**
   * Reads the held field directly. It does not trigger or wait for a rebind.
   */
  @Nullable
  public AisleInfo getAisleInfo() {
    return mAisleInfo;
  }

  /**
   * The boolean and int setters cannot be cleared to null. Callers reset them by passing false or
   * 0, which matches the field defaults.
   */
  public abstract void setExpandCard(boolean expandCard);

  public boolean getExpandCard() {
    return mExpandCard;
  }

  public abstract void setIsArProductInProductList(boolean isArProductInProductList);

  public boolean getIsArProductInProductList() {
    return mIsArProductInProductList;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setProduct(@Nullable ProductModel product);

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  /**
   * The view model is stored like any other bindable value. The annotation permits null, so a
   * binding may exist with no view model attached.
   */
  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default DataBindingComponent. With attachToRoot false, root only supplies
   * layout parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static ProductItemEnhanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflating path ends here or in the two-argument form below. Both name
   * R.layout.product_item_enhance_list, so a change of layout resource has to touch both calls.
   */
  @NonNull
  @Deprecated
  public static ProductItemEnhanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductItemEnhanceListBinding>inflateInternal(inflater, R.layout.product_item_enhance_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static ProductItemEnhanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemEnhanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag produce a detached view whose layout parameters come
    // only from the container it is later added to.
    return ViewDataBinding.<ProductItemEnhanceListBinding>inflateInternal(inflater, R.layout.product_item_enhance_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from product_item_enhance_list, using the default
   * component.
   */
  public static ProductItemEnhanceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemEnhanceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being of this type. Passing a
    // view from a different layout breaks that assumption.
    return (ProductItemEnhanceListBinding)bind(component, view, R.layout.product_item_enhance_list);
  }
}
