/*
 * Holds typed references to the views of the fragment_product_details_layout resource and the
 * three bindable variables that drive it, so a fragment uses one object instead of repeated view
 * lookups. A concrete subclass passes the views into the protected constructor, which stores each
 * one in a public final field, so the references never change after construction. The variables
 * are written only through abstract setters that the subclass implements, and they are read back
 * through plain getters. Static inflate and bind factories create an instance or attach one to an
 * existing view, and each shorter overload delegates to a longer one with the default binding
 * component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel;

public abstract class FragmentProductDetailsLayoutBinding extends ViewDataBinding {
  /**
   * Barrier, like the Group further down, is a ConstraintLayout helper that draws nothing itself.
   * It positions the views constrained to it from a set of referenced views, so hiding or resizing
   * those referenced views can move other views.
   */
  @NonNull
  public final Barrier bottomAddCtaTopBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final ConstraintLayout clReturnProduct;

  /**
   * ComposeView fields host Jetpack Compose content inside this view hierarchy and show nothing
   * until content is set on them.
   */
  @NonNull
  public final ComposeView cvUltraSkinnyBannerGoogle;

  @NonNull
  public final AppCompatImageView guaranteedFreshIcon;

  @NonNull
  public final ConstraintLayout guaranteedFreshLayout;

  @NonNull
  public final AppCompatTextView guaranteedFreshTextView;

  @NonNull
  public final ComposeView horizontalProductCardComposeView;

  @NonNull
  public final ConstraintLayout imageConstraintLayout;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final ImageView imageProductCopy;

  @NonNull
  public final AppCompatImageView imgMkpBannerImage;

  @NonNull
  public final View listTooltipView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout mkpBannerLayout;

  @NonNull
  public final AppCompatTextView mkpSoldAndShippedByText;

  @NonNull
  public final MultipleImageView multipleImgView;

  @NonNull
  public final ConstraintLayout newOfferConstraintlayout;

  /**
   * The RecyclerView fields display no rows until an adapter and a layout manager are attached to
   * them.
   */
  @NonNull
  public final RecyclerView offerListRv;

  @NonNull
  public final ComposeView offerOnThisSectionHeaderComposeView;

  @NonNull
  public final View offerView;

  @NonNull
  public final Barrier offerlistBottomBarrier;

  @NonNull
  public final ConstraintLayout productDetailHeaderConstraintLayout;

  /**
   * Binding of an included layout, exposed as its own binding object; its views are reached
   * through this object rather than as fields of this class.
   */
  @NonNull
  public final ProductDetailHeaderBinding productDetailHeaderLayout;

  @NonNull
  public final ProductDetailHeaderRedesignBinding productDetailHeaderRedesign;

  @NonNull
  public final RecyclerView productDetailsIngredientList;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting
   * visibility on the group overrides visibility set on those views one by one.
   */
  @NonNull
  public final Group productImageGroup;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView rootScrollLayout;

  @NonNull
  public final AppCompatButton saveAndScheduleButton;

  @NonNull
  public final ConstraintLayout scheduleAndSaveCtaConstraintLayout;

  /**
   * A second included-layout binding, reached the same way as the header bindings above.
   */
  @NonNull
  public final LayoutScheduleAndSaveBinding scheduleAndSaveCtsView;

  @NonNull
  public final View seperatorOffersProductDetails;

  @NonNull
  public final ComposeView stickyCTA;

  @NonNull
  public final AppCompatTextView textNextScheduledOrderDate;

  @NonNull
  public final ComposeView textNextScheduledOrderDatePds;

  @NonNull
  public final RelativeLayout textNextScheduledOrderDateRelLayout;

  @NonNull
  public final AppCompatTextView txtMkpBannerSubTitle;

  @NonNull
  public final AppCompatTextView txtMkpBannerTitle;

  @NonNull
  public final AppCompatTextView txtReturnProduct;

  @NonNull
  public final AppCompatTextView txtReturnProductLink;

  @NonNull
  public final View view;

  @NonNull
  public final View viewSaperatorCarousel;

  @NonNull
  public final View viewSeparatorCtaOffer;

  /**
   * The three variables are protected so the subclass setters can store them; each one stays null
   * until its setter is called.
   */
  @Bindable
  protected ProductDetailsViewModel mViewModel;

  @Bindable
  protected ProductDetailsFragment mFragment;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  /**
   * _localFieldCount goes to the base class untouched. The view arguments arrive in the same order
   * as the fields and are stored unchanged, so a subclass passing them out of order would silently
   * swap two fields of the same type.
   */
  protected FragmentProductDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bottomAddCtaTopBarrier, Barrier bottomBarrier,
      CarouselView carouselView, ConstraintLayout clReturnProduct,
      ComposeView cvUltraSkinnyBannerGoogle, AppCompatImageView guaranteedFreshIcon,
      ConstraintLayout guaranteedFreshLayout, AppCompatTextView guaranteedFreshTextView,
      ComposeView horizontalProductCardComposeView, ConstraintLayout imageConstraintLayout,
      ImageView imageProduct, ImageView imageProductCopy, AppCompatImageView imgMkpBannerImage,
      View listTooltipView, ConstraintLayout mainLayout, ConstraintLayout mkpBannerLayout,
      AppCompatTextView mkpSoldAndShippedByText, MultipleImageView multipleImgView,
      ConstraintLayout newOfferConstraintlayout, RecyclerView offerListRv,
      ComposeView offerOnThisSectionHeaderComposeView, View offerView,
      Barrier offerlistBottomBarrier, ConstraintLayout productDetailHeaderConstraintLayout,
      ProductDetailHeaderBinding productDetailHeaderLayout,
      ProductDetailHeaderRedesignBinding productDetailHeaderRedesign,
      RecyclerView productDetailsIngredientList, Group productImageGroup,
      ConstraintLayout rootLayout, NestedScrollView rootScrollLayout,
      AppCompatButton saveAndScheduleButton, ConstraintLayout scheduleAndSaveCtaConstraintLayout,
      LayoutScheduleAndSaveBinding scheduleAndSaveCtsView, View seperatorOffersProductDetails,
      ComposeView stickyCTA, AppCompatTextView textNextScheduledOrderDate,
      ComposeView textNextScheduledOrderDatePds,
      RelativeLayout textNextScheduledOrderDateRelLayout, AppCompatTextView txtMkpBannerSubTitle,
      AppCompatTextView txtMkpBannerTitle, AppCompatTextView txtReturnProduct,
      AppCompatTextView txtReturnProductLink, View view, View viewSaperatorCarousel,
      View viewSeparatorCtaOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAddCtaTopBarrier = bottomAddCtaTopBarrier;
    this.bottomBarrier = bottomBarrier;
    this.carouselView = carouselView;
    this.clReturnProduct = clReturnProduct;
    this.cvUltraSkinnyBannerGoogle = cvUltraSkinnyBannerGoogle;
    this.guaranteedFreshIcon = guaranteedFreshIcon;
    this.guaranteedFreshLayout = guaranteedFreshLayout;
    this.guaranteedFreshTextView = guaranteedFreshTextView;
    this.horizontalProductCardComposeView = horizontalProductCardComposeView;
    this.imageConstraintLayout = imageConstraintLayout;
    this.imageProduct = imageProduct;
    this.imageProductCopy = imageProductCopy;
    this.imgMkpBannerImage = imgMkpBannerImage;
    this.listTooltipView = listTooltipView;
    this.mainLayout = mainLayout;
    this.mkpBannerLayout = mkpBannerLayout;
    this.mkpSoldAndShippedByText = mkpSoldAndShippedByText;
    this.multipleImgView = multipleImgView;
    this.newOfferConstraintlayout = newOfferConstraintlayout;
    this.offerListRv = offerListRv;
    this.offerOnThisSectionHeaderComposeView = offerOnThisSectionHeaderComposeView;
    this.offerView = offerView;
    this.offerlistBottomBarrier = offerlistBottomBarrier;
    this.productDetailHeaderConstraintLayout = productDetailHeaderConstraintLayout;
    this.productDetailHeaderLayout = productDetailHeaderLayout;
    this.productDetailHeaderRedesign = productDetailHeaderRedesign;
    this.productDetailsIngredientList = productDetailsIngredientList;
    this.productImageGroup = productImageGroup;
    this.rootLayout = rootLayout;
    this.rootScrollLayout = rootScrollLayout;
    this.saveAndScheduleButton = saveAndScheduleButton;
    this.scheduleAndSaveCtaConstraintLayout = scheduleAndSaveCtaConstraintLayout;
    this.scheduleAndSaveCtsView = scheduleAndSaveCtsView;
    this.seperatorOffersProductDetails = seperatorOffersProductDetails;
    this.stickyCTA = stickyCTA;
    this.textNextScheduledOrderDate = textNextScheduledOrderDate;
    this.textNextScheduledOrderDatePds = textNextScheduledOrderDatePds;
    this.textNextScheduledOrderDateRelLayout = textNextScheduledOrderDateRelLayout;
    this.txtMkpBannerSubTitle = txtMkpBannerSubTitle;
    this.txtMkpBannerTitle = txtMkpBannerTitle;
    this.txtReturnProduct = txtReturnProduct;
    this.txtReturnProductLink = txtReturnProductLink;
    this.view = view;
    this.viewSaperatorCarousel = viewSaperatorCarousel;
    this.viewSeparatorCtaOffer = viewSeparatorCtaOffer;
  }

  /**
   * Implemented by the subclass; getViewModel below only returns what the last call stored, or
   * null before any call.
   */
  public abstract void setViewModel(@Nullable ProductDetailsViewModel viewModel);

  @Nullable
  public ProductDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel; getFragment returns the last stored value or null.
   */
  public abstract void setFragment(@Nullable ProductDetailsFragment fragment);

  @Nullable
  public ProductDetailsFragment getFragment() {
    return mFragment;
  }

  /**
   * Abstract; getMainViewModel mirrors the other two getters.
   */
  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil, which may be null when none was
   * set.
   */
  @NonNull
  public static FragmentProductDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own component. inflateInternal inflates this layout, with
   * root and attachToRoot having their usual LayoutInflater meaning, and returns its binding.
   */
  @Deprecated
  @NonNull
  public static FragmentProductDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductDetailsLayoutBinding>inflateInternal(inflater, R.layout.fragment_product_details_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached and gets no layout params from a
   * parent; the caller has to add or return the view itself.
   */
  @NonNull
  public static FragmentProductDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductDetailsLayoutBinding>inflateInternal(inflater, R.layout.fragment_product_details_layout, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from this same layout instead of inflating a new
   * one.
   */
  @NonNull
  public static FragmentProductDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductDetailsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast narrows its result to
    // this class.
    return (FragmentProductDetailsLayoutBinding)bind(component, view, R.layout.fragment_product_details_layout);
  }
}
