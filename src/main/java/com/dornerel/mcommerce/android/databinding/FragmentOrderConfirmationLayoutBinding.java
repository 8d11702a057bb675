/*
 * Declares the typed view holder for the order confirmation layout. It keeps final references to
 * each view and each included-layout binding, plus four nullable bindable variables: fragment,
 * listener, main view model and screen view model. Callers get an instance through the static
 * inflate or bind methods, which pass the layout resource to ViewDataBinding. The data binding
 * runtime then builds the concrete subclass, which receives every view through the protected
 * constructor. Variables are written through the abstract setters that the subclass implements and
 * read back through the getters.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.checkout.NewOrderConfirmationFragment;
import com.gg.uma.feature.checkout.adapter.RecommendedProductListener;
import com.raltetia.roktsdk.Widget;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel;

/**
 * Abstract so that the layout's binding expressions live in a subclass; this class only exposes
 * views, variables and factory methods.
 */
public abstract class FragmentOrderConfirmationLayoutBinding extends ViewDataBinding {
  /**
   * A field typed as another binding class holds the binding of an included layout rather than a
   * plain view, so that layout's own views and variables are reached through it.
   */
  @NonNull
  public final OrderConfirmationCartPreviewLayoutBinding CartItemsDeliveryAndMarketPlace;

  /**
   * The Barrier fields are ConstraintLayout helpers that follow the edge of whichever referenced
   * view extends furthest. They are exposed here like any other view that has an id.
   */
  @NonNull
  public final Barrier barrier12;

  @NonNull
  public final Barrier barrierBag;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierBottomNonMpLayout;

  @NonNull
  public final Barrier barrierBottomOrder;

  @NonNull
  public final Barrier barrierBottomRoktPlacementRedesign;

  @NonNull
  public final Barrier barrierOrderDetails;

  @NonNull
  public final Barrier barrierTest;

  /**
   * Each view field is final and is assigned exactly once, in the constructor, from the argument
   * of the same name.
   */
  @NonNull
  public final TextView btnContinueShopping;

  @NonNull
  public final ConstraintLayout clContinueShopping;

  @NonNull
  public final ConstraintLayout clEbtTransactionDetails;

  @NonNull
  public final ConstraintLayout clMarketplaceOrderDetails;

  @NonNull
  public final ConstraintLayout clMarketplaceOrderOperation;

  @NonNull
  public final ConstraintLayout clRoktWidget;

  @NonNull
  public final ScrollView confirmScrollView;

  @NonNull
  public final View dividerEbtTransaction;

  @NonNull
  public final View dividerWarningsDetails;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View emptyViewOrder;

  @NonNull
  public final AppCompatImageView endGlyph;

  @NonNull
  public final ImageView flashIconText;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final TextView highlightSavingsThankYouTxt;

  @NonNull
  public final ImageButton ivCloseButton;

  @NonNull
  public final ImageView ivOrderConfirmationAnimationV2;

  @NonNull
  public final ImageView ivRestrictedItem;

  /**
   * A ComposeView hosts Compose content inside this view-based layout; nothing in this class sets
   * that content.
   */
  @NonNull
  public final ComposeView layoutByobBanner;

  @NonNull
  public final LayoutDoorDashBannerBinding layoutDoorDashBanner;

  @NonNull
  public final LayoutManageSnsV2Binding layoutManageSnsV2;

  @NonNull
  public final LayoutOrderConfirmationOrderSummaryBinding layoutOrderSummaryNew;

  @NonNull
  public final ComposeView layoutSincerelyHealthInfoCompose;

  @NonNull
  public final LayoutLowInventoryPopupBinding lowInventory;

  @NonNull
  public final TextView marketplaceSellerNameLogo;

  @NonNull
  public final LogoImageViewBinding mpStoreLogo;

  @NonNull
  public final ComposeView orderConfirmationTitleSectionComposeView;

  /**
   * Both pharmacy fields share one binding type, so the same included layout appears twice and
   * each copy is driven on its own.
   */
  @NonNull
  public final LayoutOrderConfirmationPharmacyBinding pharmacyLayoutInHours;

  @NonNull
  public final LayoutOrderConfirmationPharmacyBinding pharmacyLayoutOutHours;

  @NonNull
  public final LinearLayout progressDialog;

  @NonNull
  public final ConstraintLayout recommendedLayout;

  /**
   * This class sets no adapter or layout manager on its RecyclerView fields; it only supplies the
   * references.
   */
  @NonNull
  public final RecyclerView recyclerviewRecommendedProductsV2;

  /**
   * Widget comes from an imported SDK package and is held as an ordinary view reference.
   */
  @NonNull
  public final Widget roktWidget;

  @NonNull
  public final RecyclerView rvEbtTransactionDetailsList;

  @NonNull
  public final RecyclerView rvMarketplaceInstructions;

  @NonNull
  public final CarouselView rvRecipes;

  @NonNull
  public final AppCompatImageView startGlyph;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * This is the platform android.widget.Toolbar, not the AppCompat one, so it cannot be passed
   * where an androidx Toolbar type is required.
   */
  @NonNull
  public final Toolbar tbCheckout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvEbtTransactionTitle;

  @NonNull
  public final AppCompatTextView tvHsOrderUpdate;

  @NonNull
  public final TextView tvMarketplaceInstructionsLabel;

  @NonNull
  public final TextView tvMarketplaceOrderOperation;

  @NonNull
  public final TextView tvMarketplaceOrderSummaryDetails;

  @NonNull
  public final TextView tvRestrictedItem;

  @NonNull
  public final AppCompatTextView tvSavingsText;

  @NonNull
  public final AppCompatTextView tvSubCopyPhrase;

  @NonNull
  public final TextView txtDeliveryInstructions;

  @NonNull
  public final TextView txtMarketplaceDeliveryPickupAddress;

  @NonNull
  public final TextView txtMarketplaceOrderNumber;

  @NonNull
  public final TextView txtMarketplaceServiceTypeLabel;

  @NonNull
  public final TextView txtMarketplaceSlotDataTime;

  @NonNull
  public final TextView txtMarketplaceTotalItems;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View viewSeparatorMarketplace;

  @Bindable
  protected NewOrderConfirmationFragment mFragment;

  @Bindable
  protected RecommendedProductListener mListener;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected OrderConfirmationViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable objects the
   * subclass can register. Every other argument is stored unchanged in the field of the same name.
   */
  protected FragmentOrderConfirmationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrderConfirmationCartPreviewLayoutBinding CartItemsDeliveryAndMarketPlace,
      Barrier barrier12, Barrier barrierBag, Barrier barrierBottom,
      Barrier barrierBottomNonMpLayout, Barrier barrierBottomOrder,
      Barrier barrierBottomRoktPlacementRedesign, Barrier barrierOrderDetails, Barrier barrierTest,
      TextView btnContinueShopping, ConstraintLayout clContinueShopping,
      ConstraintLayout clEbtTransactionDetails, ConstraintLayout clMarketplaceOrderDetails,
      ConstraintLayout clMarketplaceOrderOperation, ConstraintLayout clRoktWidget,
      ScrollView confirmScrollView, View dividerEbtTransaction, View dividerWarningsDetails,
      View emptyView, View emptyViewOrder, AppCompatImageView endGlyph, ImageView flashIconText,
      ConstraintLayout fragmentContainer, TextView highlightSavingsThankYouTxt,
      ImageButton ivCloseButton, ImageView ivOrderConfirmationAnimationV2, ImageView ivRestrictedItem,
      ComposeView layoutByobBanner, LayoutDoorDashBannerBinding layoutDoorDashBanner,
      LayoutManageSnsV2Binding layoutManageSnsV2,
      LayoutOrderConfirmationOrderSummaryBinding layoutOrderSummaryNew,
      ComposeView layoutSincerelyHealthInfoCompose, LayoutLowInventoryPopupBinding lowInventory,
      TextView marketplaceSellerNameLogo, LogoImageViewBinding mpStoreLogo,
      ComposeView orderConfirmationTitleSectionComposeView,
      LayoutOrderConfirmationPharmacyBinding pharmacyLayoutInHours,
      LayoutOrderConfirmationPharmacyBinding pharmacyLayoutOutHours, LinearLayout progressDialog,
      ConstraintLayout recommendedLayout, RecyclerView recyclerviewRecommendedProductsV2,
      Widget roktWidget, RecyclerView rvEbtTransactionDetailsList,
      RecyclerView rvMarketplaceInstructions, CarouselView rvRecipes, AppCompatImageView startGlyph,
      AppCompatTextView subtitle, Toolbar tbCheckout, AppCompatTextView title,
      TextView tvEbtTransactionTitle, AppCompatTextView tvHsOrderUpdate,
      TextView tvMarketplaceInstructionsLabel, TextView tvMarketplaceOrderOperation,
      TextView tvMarketplaceOrderSummaryDetails, TextView tvRestrictedItem,
      AppCompatTextView tvSavingsText, AppCompatTextView tvSubCopyPhrase,
      TextView txtDeliveryInstructions, TextView txtMarketplaceDeliveryPickupAddress,
      TextView txtMarketplaceOrderNumber, TextView txtMarketplaceServiceTypeLabel,
      TextView txtMarketplaceSlotDataTime, TextView txtMarketplaceTotalItems, View vDivider,
      View viewSeparatorMarketplace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CartItemsDeliveryAndMarketPlace = CartItemsDeliveryAndMarketPlace;
    this.barrier12 = barrier12;
    this.barrierBag = barrierBag;
    this.barrierBottom = barrierBottom;
    this.barrierBottomNonMpLayout = barrierBottomNonMpLayout;
    this.barrierBottomOrder = barrierBottomOrder;
    this.barrierBottomRoktPlacementRedesign = barrierBottomRoktPlacementRedesign;
    this.barrierOrderDetails = barrierOrderDetails;
    this.barrierTest = barrierTest;
    this.btnContinueShopping = btnContinueShopping;
    this.clContinueShopping = clContinueShopping;
    this.clEbtTransactionDetails = clEbtTransactionDetails;
    this.clMarketplaceOrderDetails = clMarketplaceOrderDetails;
    this.clMarketplaceOrderOperation = clMarketplaceOrderOperation;
    this.clRoktWidget = clRoktWidget;
    this.confirmScrollView = confirmScrollView;
    this.dividerEbtTransaction = dividerEbtTransaction;
    this.dividerWarningsDetails = dividerWarningsDetails;
    this.emptyView = emptyView;
    this.emptyViewOrder = emptyViewOrder;
    this.endGlyph = endGlyph;
    this.flashIconText = flashIconText;
    this.fragmentContainer = fragmentContainer;
    this.highlightSavingsThankYouTxt = highlightSavingsThankYouTxt;
    this.ivCloseButton = ivCloseButton;
    this.ivOrderConfirmationAnimationV2 = ivOrderConfirmationAnimationV2;
    this.ivRestrictedItem = ivRestrictedItem;
    this.layoutByobBanner = layoutByobBanner;
    this.layoutDoorDashBanner = layoutDoorDashBanner;
    this.layoutManageSnsV2 = layoutManageSnsV2;
    this.layoutOrderSummaryNew = layoutOrderSummaryNew;
    this.layoutSincerelyHealthInfoCompose = layoutSincerelyHealthInfoCompose;
    this.lowInventory = lowInventory;
    this.marketplaceSellerNameLogo = marketplaceSellerNameLogo;
    this.mpStoreLogo = mpStoreLogo;
    this.orderConfirmationTitleSectionComposeView = orderConfirmationTitleSectionComposeView;
    this.pharmacyLayoutInHours = pharmacyLayoutInHours;
    this.pharmacyLayoutOutHours = pharmacyLayoutOutHours;
    this.progressDialog = progressDialog;
    this.recommendedLayout = recommendedLayout;
    this.recyclerviewRecommendedProductsV2 = recyclerviewRecommendedProductsV2;
    this.roktWidget = roktWidget;
    this.rvEbtTransactionDetailsList = rvEbtTransactionDetailsList;
    this.rvMarketplaceInstructions = rvMarketplaceInstructions;
    this.rvRecipes = rvRecipes;
    this.startGlyph = startGlyph;
    this.subtitle = subtitle;
    this.tbCheckout = tbCheckout;
    this.title = title;
    this.tvEbtTransactionTitle = tvEbtTransactionTitle;
    this.tvHsOrderUpdate = tvHsOrderUpdate;
    this.tvMarketplaceInstructionsLabel = tvMarketplaceInstructionsLabel;
    this.tvMarketplaceOrderOperation = tvMarketplaceOrderOperation;
    this.tvMarketplaceOrderSummaryDetails = tvMarketplaceOrderSummaryDetails;
    this.tvRestrictedItem = tvRestrictedItem;
    this.tvSavingsText = tvSavingsText;
    this.tvSubCopyPhrase = tvSubCopyPhrase;
    this.txtDeliveryInstructions = txtDeliveryInstructions;
    this.txtMarketplaceDeliveryPickupAddress = txtMarketplaceDeliveryPickupAddress;
    this.txtMarketplaceOrderNumber = txtMarketplaceOrderNumber;
    this.txtMarketplaceServiceTypeLabel = txtMarketplaceServiceTypeLabel;
    this.txtMarketplaceSlotDataTime = txtMarketplaceSlotDataTime;
    this.txtMarketplaceTotalItems = txtMarketplaceTotalItems;
    this.vDivider = vDivider;
    this.viewSeparatorMarketplace = viewSeparatorMarketplace;
  }

  /**
   * The getters below simply return the protected fields, so each getter returns null until the
   * subclass has stored a value through its setter.
   */
  public abstract void setListener(@Nullable RecommendedProductListener listener);

  public abstract void setViewModel(@Nullable OrderConfirmationViewModel viewModel);

  public abstract void setFragment(@Nullable NewOrderConfirmationFragment fragment);

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  /**
   * Returns the stored reference directly, with nothing copied or computed.
   */
  @Nullable
  public RecommendedProductListener getListener() {
    return mListener;
  }

  @Nullable
  public OrderConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public NewOrderConfirmationFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil. attachToRoot follows the usual LayoutInflater
   * rule, so when it is true the new view is added to root.
   */
  @NonNull
  public static FragmentOrderConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A deprecated overload that takes an explicit component object. inflateInternal inflates
    // fragment_order_confirmation_layout and returns the matching binding.
    return ViewDataBinding.<FragmentOrderConfirmationLayoutBinding>inflateInternal(inflater, R.layout.fragment_order_confirmation_layout, root, attachToRoot, component);
  }

  /**
   * A convenience form with no parent, which delegates to the two-argument overload with the
   * default component.
   */
  @NonNull
  public static FragmentOrderConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is fixed to null and attachToRoot to false, so the view is created detached and
    // takes no layout params from a parent.
    return ViewDataBinding.<FragmentOrderConfirmationLayoutBinding>inflateInternal(inflater, R.layout.fragment_order_confirmation_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_order_confirmation_layout instead of inflating a
   * new one, using the default component.
   */
  public static FragmentOrderConfirmationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderConfirmationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding produced for this layout id is this type.
    return (FragmentOrderConfirmationLayoutBinding)bind(component, view, R.layout.fragment_order_confirmation_layout);
  }
}
