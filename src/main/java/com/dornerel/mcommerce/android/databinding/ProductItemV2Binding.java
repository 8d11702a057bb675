/*
 * Holds typed references to every view of the product_item_v2 layout, plus the bindable variables
 * that drive it, so a product cell can be inflated or attached once and then filled through the
 * setters. Each inflate and bind factory ends in ViewDataBinding with R.layout.product_item_v2,
 * using DataBindingUtil's default component when none is passed. That call yields the concrete
 * subclass, which implements the abstract setters. The getters only read back the protected
 * m-prefixed fields, so before anything writes them they return null, false or 0.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.personalization.buyitagain.adapter.BuyItAgainProductsAdapter;
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper;
import com.dornerel.coreui.customviews.SelectWeightStepperView;
import com.dornerel.coreui.customviews.StepperListView;
import com.dornerel.coreui.customviews.UMAStepperView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.customviews.UMACouponView;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.catalog.AisleInfo;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView;

/**
 * Abstract, so a concrete subclass supplies the setters and the rebinding work. Callers get an
 * instance from inflate or bind rather than from the protected constructor.
 */
public abstract class ProductItemV2Binding extends ViewDataBinding {
  /**
   * Barrier and Guideline references only position other views inside a ConstraintLayout and draw
   * nothing themselves. They are exposed like the other views so their constraints can be read or
   * adjusted at runtime.
   */
  @NonNull
  public final Barrier addCtaBarrier;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierForSellerName;

  @NonNull
  public final Barrier barrierForSellerNameNew;

  @NonNull
  public final AppCompatTextView buyItAgain;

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
  public final ConstraintLayout mkpCrossSellerSoldBySection;

  @NonNull
  public final AppCompatTextView mtoCustomizeButton;

  /**
   * offer and offerNew are two separate coupon views, and both exist in every inflated cell. The
   * same holds for the other pairs below ending in New or Atl, so changing one view of a pair
   * leaves its twin as it was.
   */
  @NonNull
  public final UMACouponView offer;

  @NonNull
  public final UMACouponView offerNew;

  @NonNull
  public final ProductPriceView price;

  @NonNull
  public final AppCompatTextView pricePerWeight;

  @NonNull
  public final AppCompatImageView productImageNewDesign;

  @NonNull
  public final AppCompatTextView restrictedItemOverlay;

  @NonNull
  public final AppCompatTextView scheduleAndSaveTextView;

  @NonNull
  public final AppCompatButton selectWeightButton;

  @NonNull
  public final AppCompatButton selectWeightButtonAtl;

  @NonNull
  public final SelectWeightStepperView selectWeightStepper;

  @NonNull
  public final SelectWeightStepperView selectWeightStepperAtl;

  @NonNull
  public final Barrier snapLabelBottomBarrier;

  @NonNull
  public final AppCompatTextView sponsored;

  @NonNull
  public final StepperListView stepperAddToList;

  @NonNull
  public final UMAStepperView stepperV2;

  @NonNull
  public final ToggleButton toggleAddProductToLists;

  @NonNull
  public final ConstraintLayout tooltipToggleButtonPcp;

  @NonNull
  public final AppCompatTextView tvAisleInformation;

  @NonNull
  public final LinearLayout tvAisleInformationLinear;

  @NonNull
  public final AppCompatTextView tvAvgRating;

  @NonNull
  public final AppCompatTextView tvMto;

  @NonNull
  public final AppCompatTextView tvPreparationTime;

  @NonNull
  public final AppCompatTextView tvSnapLabel;

  @NonNull
  public final AppCompatTextView tvSoldBySellerTxt;

  @NonNull
  public final AppCompatTextView tvSoldShippedByTxt;

  @NonNull
  public final ButtonAnnouncingTextView tvViewNoItemRedesign;

  @NonNull
  public final ButtonAnnouncingTextView tvViewNoItemRedesignNew;

  @NonNull
  public final ButtonAnnouncingTextView tvViewSimilarRedesign;

  @NonNull
  public final ButtonAnnouncingTextView tvViewSimilarRedesignNew;

  @NonNull
  public final AppCompatTextView tvWayFinderMapLink;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @Bindable
  protected AisleInfo mAisleInfo;

  @Bindable
  protected BuyItAgainProductsAdapter.BiaSimilarProductListener mBiaSimilarProductListener;

  @Bindable
  protected boolean mExpandCard;

  @Bindable
  protected boolean mIsArProductInProductList;

  @Bindable
  protected boolean mIsFromBuyItAgainLanding;

  /**
   * Until a value is set this stays 0, which getPosition cannot tell apart from a real first
   * position.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected ProductModel mProduct;

  @Bindable
  protected boolean mShowAddToListCTA;

  @Bindable
  protected StoreDetailsHelper mStoreDetailsHelper;

  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * Receives views already found in the inflated hierarchy and keeps them in final fields, so
   * every reference is fixed for the binding's lifetime. _localFieldCount goes to ViewDataBinding,
   * which sizes its table of observed fields from it.
   */
  protected ProductItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier addCtaBarrier, Barrier barrier, Barrier barrierForSellerName,
      Barrier barrierForSellerNameNew, AppCompatTextView buyItAgain,
      ConstraintLayout clPricePerWtAndSponsored, CardView dealsCardview,
      AppCompatTextView description, Guideline guideline, Barrier imageBarrier,
      ConstraintLayout itemParentLayout, ConstraintLayout mkpCrossSellerSoldBySection,
      AppCompatTextView mtoCustomizeButton, UMACouponView offer, UMACouponView offerNew,
      ProductPriceView price, AppCompatTextView pricePerWeight,
      AppCompatImageView productImageNewDesign, AppCompatTextView restrictedItemOverlay,
      AppCompatTextView scheduleAndSaveTextView, AppCompatButton selectWeightButton,
      AppCompatButton selectWeightButtonAtl, SelectWeightStepperView selectWeightStepper,
      SelectWeightStepperView selectWeightStepperAtl, Barrier snapLabelBottomBarrier,
      AppCompatTextView sponsored, StepperListView stepperAddToList, UMAStepperView stepperV2,
      ToggleButton toggleAddProductToLists, ConstraintLayout tooltipToggleButtonPcp,
      AppCompatTextView tvAisleInformation, LinearLayout tvAisleInformationLinear,
      AppCompatTextView tvAvgRating, AppCompatTextView tvMto, AppCompatTextView tvPreparationTime,
      AppCompatTextView tvSnapLabel, AppCompatTextView tvSoldBySellerTxt,
      AppCompatTextView tvSoldShippedByTxt, ButtonAnnouncingTextView tvViewNoItemRedesign,
      ButtonAnnouncingTextView tvViewNoItemRedesignNew,
      ButtonAnnouncingTextView tvViewSimilarRedesign,
      ButtonAnnouncingTextView tvViewSimilarRedesignNew, AppCompatTextView tvWayFinderMapLink,
      View view, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCtaBarrier = addCtaBarrier;
    this.barrier = barrier;
    this.barrierForSellerName = barrierForSellerName;
    this.barrierForSellerNameNew = barrierForSellerNameNew;
    this.buyItAgain = buyItAgain;
    this.clPricePerWtAndSponsored = clPricePerWtAndSponsored;
    this.dealsCardview = dealsCardview;
    this.description = description;
    this.guideline = guideline;
    this.imageBarrier = imageBarrier;
    this.itemParentLayout = itemParentLayout;
    this.mkpCrossSellerSoldBySection = mkpCrossSellerSoldBySection;
    this.mtoCustomizeButton = mtoCustomizeButton;
    this.offer = offer;
    this.offerNew = offerNew;
    this.price = price;
    this.pricePerWeight = pricePerWeight;
    this.productImageNewDesign = productImageNewDesign;
    this.restrictedItemOverlay = restrictedItemOverlay;
    this.scheduleAndSaveTextView = scheduleAndSaveTextView;
    this.selectWeightButton = selectWeightButton;
    this.selectWeightButtonAtl = selectWeightButtonAtl;
    this.selectWeightStepper = selectWeightStepper;
    this.selectWeightStepperAtl = selectWeightStepperAtl;
    this.snapLabelBottomBarrier = snapLabelBottomBarrier;
    this.sponsored = sponsored;
    this.stepperAddToList = stepperAddToList;
    this.stepperV2 = stepperV2;
    this.toggleAddProductToLists = toggleAddProductToLists;
    this.tooltipToggleButtonPcp = tooltipToggleButtonPcp;
    this.tvAisleInformation = tvAisleInformation;
    this.tvAisleInformationLinear = tvAisleInformationLinear;
    this.tvAvgRating = tvAvgRating;
    this.tvMto = tvMto;
    this.tvPreparationTime = tvPreparationTime;
    this.tvSnapLabel = tvSnapLabel;
    this.tvSoldBySellerTxt = tvSoldBySellerTxt;
    this.tvSoldShippedByTxt = tvSoldShippedByTxt;
    this.tvViewNoItemRedesign = tvViewNoItemRedesign;
    this.tvViewNoItemRedesignNew = tvViewNoItemRedesignNew;
    this.tvViewSimilarRedesign = tvViewSimilarRedesign;
    this.tvViewSimilarRedesignNew = tvViewSimilarRedesignNew;
    this.tvWayFinderMapLink = tvWayFinderMapLink;
    this.view = view;
    this.view1 = view1;
  }

  /**
   * The setters are abstract, so storing the value and scheduling a rebind happen in the concrete
   * subclass, not here.
   */
  public abstract void setAisleInfo(@Nullable AisleInfo aisleInfo);

  public abstract void setBiaSimilarProductListener(
      @Nullable BuyItAgainProductsAdapter.BiaSimilarProductListener biaSimilarProductListener);

  public abstract void setExpandCard(boolean expandCard);

  public abstract void setIsArProductInProductList(boolean isArProductInProductList);

  public abstract void setIsFromBuyItAgainLanding(boolean isFromBuyItAgainLanding);

  public abstract void setPosition(int position);

  public abstract void setProduct(@Nullable ProductModel product);

  public abstract void setShowAddToListCTA(boolean showAddToListCTA);

  public abstract void setStoreDetailsHelper(@Nullable StoreDetailsHelper storeDetailsHelper);

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  /**
   * Returns the field as stored, which is null until a value has been written.
   */
  @Nullable
  public AisleInfo getAisleInfo() {
    return mAisleInfo;
  }

  @Nullable
  public BuyItAgainProductsAdapter.BiaSimilarProductListener getBiaSimilarProductListener() {
    return mBiaSimilarProductListener;
  }

  /**
   * The boolean getters return false until their field is written.
   */
  public boolean getExpandCard() {
    return mExpandCard;
  }

  public boolean getIsArProductInProductList() {
    return mIsArProductInProductList;
  }

  public boolean getIsFromBuyItAgainLanding() {
    return mIsFromBuyItAgainLanding;
  }

  public int getPosition() {
    return mPosition;
  }

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  public boolean getShowAddToListCTA() {
    return mShowAddToListCTA;
  }

  @Nullable
  public StoreDetailsHelper getStoreDetailsHelper() {
    return mStoreDetailsHelper;
  }

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true the inflated view is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ProductItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects which binding class the library builds, so every factory
    // in this class names product_item_v2.
    return ViewDataBinding.<ProductItemV2Binding>inflateInternal(inflater, R.layout.product_item_v2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and its layout parameters wait
   * until the caller adds it to a container.
   */
  @NonNull
  public static ProductItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductItemV2Binding>inflateInternal(inflater, R.layout.product_item_v2, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The view is expected to
   * come from product_item_v2, because that layout id picks the binding class.
   */
  public static ProductItemV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general binding result to this class.
    return (ProductItemV2Binding)bind(component, view, R.layout.product_item_v2);
  }
}
