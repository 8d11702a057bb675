/*
 * Declares the abstract binding for the fragment_way_finder layout: one public final field per
 * view or included layout binding, the bindable variables, and static factories that inflate or
 * bind that layout. The constructor only stores what a subclass passes in, so every view field
 * stays fixed for the life of the binding. Variables live in protected fields. The getters read
 * them, and the setters are abstract, so the work of storing values falls to a concrete subclass.
 * Because the class is abstract, each factory must return an instance of such a subclass, typed as
 * this class.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderNavigationViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.model.ProductCardDetails;

import me.lanleza.ui.contentview.ContentView;

public abstract class FragmentWayFinderBinding extends ViewDataBinding {
  /**
   * Public and final, so callers use the views directly but cannot replace them after
   * construction.
   */
  public final View bottomSheetHead;

  /**
   * Holds the binding of an included layout; that layout's views and variables are reached through
   * it, not through this class.
   */
  public final BottomSheetStoreMapProductDetailsBinding bottomSheetProductCard;

  /**
   * Another included layout binding, reached the same way as bottomSheetProductCard.
   */
  public final BottomSheetStoreMapBackgroundLocPermissionBinding bottomSheetStoreMapBackgroundLocPermission;

  public final CardView bottomSheetStoreMapSkipPermissionModal;

  public final ConstraintLayout clForLocateButton;

  public final ConstraintLayout clLbd;

  public final AppCompatTextView dealsCount;

  public final View dealsDivider;

  public final AppCompatTextView dealsTv;

  public final MaterialTextView directionTitle;

  public final FloatingActionButton directionsButton;

  public final LinearLayoutCompat directionsLayout;

  public final View dividerExitMap;

  public final View emptyView;

  public final AppCompatTextView etSearchProduct;

  public final FloatingActionButton icLocateUser;

  public final ImageButton ivMyLocation;

  public final ImageButton ivMyLocationConstraint;

  public final AppCompatImageView ivScanProductBarcode;

  public final AppCompatImageView ivSearch;

  public final AppCompatImageView ivStoreMapBack;

  public final AppCompatImageView ivStoreMapLoadingError;

  public final CardView layoutWalkToLock;

  public final LinearLayout llExitMap;

  public final LinearLayout locateUserLayout;

  public final ConstraintLayout map;

  public final ContentView mapView;

  public final CoordinatorLayout plottedProductCardDetails;

  public final Button primaryButton;

  public final CardView productCardView;

  public final AppCompatImageView productIcon;

  public final MaterialTextView productNameTextView;

  public final ProductPriceView productPrice;

  public final LottieAnimationView progressIndicator;

  public final LottieAnimationView progressWalkToLock;

  public final RecyclerView rvIsmDeals;

  public final ConstraintLayout searchViewContainerLayout;

  public final CoordinatorLayout skipModelView;

  /**
   * Also an included layout binding rather than a plain view.
   */
  public final StoreMapStickyBottomSheetBinding stickyBottomSheet;

  public final CoordinatorLayout stickyBottomSheetLayout;

  public final CardView storeBottomSheet;

  public final CoordinatorLayout storeBottomSheetCoordinator;

  public final ConstraintLayout textLayout;

  public final LinearLayout topLayout;

  public final MaterialTextView tvAbc;

  public final AppCompatTextView tvErrorMessage;

  public final AppCompatTextView tvExitMap;

  public final AppCompatTextView tvKeepWalkingMsg;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  public final TextView tvWalkTheTalkTitle;

  public final MaterialTextView txtDistanceToProduct;

  public final ConstraintLayout wayFinderErrorLayout;

  @Bindable
  protected String mAisleNumber;

  @Bindable
  protected String mContinueButtonText;

  @Bindable
  protected String mErrorMessage;

  /**
   * Primitive flags start as false and cannot hold null, unlike the String and object variables.
   */
  @Bindable
  protected boolean mIsError;

  @Bindable
  protected boolean mIsLoading;

  /**
   * The view model is nullable and stays null until a value is stored.
   */
  @Bindable
  protected WayFinderNavigationViewModel mNavigationViewModel;

  @Bindable
  protected ProductCardDetails mProductCardDetails;

  @Bindable
  protected boolean mShouldHideSearchView;

  @Bindable
  protected String mAfsContext;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets the size of its table of observed
   * objects; the view arguments come in the same order as the fields.
   */
  protected FragmentWayFinderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSheetHead,
      BottomSheetStoreMapProductDetailsBinding bottomSheetProductCard,
      BottomSheetStoreMapBackgroundLocPermissionBinding bottomSheetStoreMapBackgroundLocPermission,
      CardView bottomSheetStoreMapSkipPermissionModal, ConstraintLayout clForLocateButton,
      ConstraintLayout clLbd, AppCompatTextView dealsCount, View dealsDivider,
      AppCompatTextView dealsTv, MaterialTextView directionTitle,
      FloatingActionButton directionsButton, LinearLayoutCompat directionsLayout,
      View dividerExitMap, View emptyView, AppCompatTextView etSearchProduct,
      FloatingActionButton icLocateUser, ImageButton ivMyLocation, ImageButton ivMyLocationConstraint,
      AppCompatImageView ivScanProductBarcode, AppCompatImageView ivSearch,
      AppCompatImageView ivStoreMapBack, AppCompatImageView ivStoreMapLoadingError,
      CardView layoutWalkToLock, LinearLayout llExitMap, LinearLayout locateUserLayout,
      ConstraintLayout map, ContentView mapView, CoordinatorLayout plottedProductCardDetails,
      Button primaryButton, CardView productCardView, AppCompatImageView productIcon,
      MaterialTextView productNameTextView, ProductPriceView productPrice,
      LottieAnimationView progressIndicator, LottieAnimationView progressWalkToLock,
      RecyclerView rvIsmDeals, ConstraintLayout searchViewContainerLayout,
      CoordinatorLayout skipModelView, StoreMapStickyBottomSheetBinding stickyBottomSheet,
      CoordinatorLayout stickyBottomSheetLayout, CardView storeBottomSheet,
      CoordinatorLayout storeBottomSheetCoordinator, ConstraintLayout textLayout,
      LinearLayout topLayout, MaterialTextView tvAbc, AppCompatTextView tvErrorMessage,
      AppCompatTextView tvExitMap, AppCompatTextView tvKeepWalkingMsg, TextView tvSubTitle,
      TextView tvTitle, TextView tvWalkTheTalkTitle, MaterialTextView txtDistanceToProduct,
      ConstraintLayout wayFinderErrorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // No null checks are made, so whatever the subclass passes, null included, becomes the final
    // field value.
    this.bottomSheetHead = bottomSheetHead;
    this.bottomSheetProductCard = bottomSheetProductCard;
    this.bottomSheetStoreMapBackgroundLocPermission = bottomSheetStoreMapBackgroundLocPermission;
    this.bottomSheetStoreMapSkipPermissionModal = bottomSheetStoreMapSkipPermissionModal;
    this.clForLocateButton = clForLocateButton;
    this.clLbd = clLbd;
    this.dealsCount = dealsCount;
    this.dealsDivider = dealsDivider;
    this.dealsTv = dealsTv;
    this.directionTitle = directionTitle;
    this.directionsButton = directionsButton;
    this.directionsLayout = directionsLayout;
    this.dividerExitMap = dividerExitMap;
    this.emptyView = emptyView;
    this.etSearchProduct = etSearchProduct;
    this.icLocateUser = icLocateUser;
    this.ivMyLocation = ivMyLocation;
    this.ivMyLocationConstraint = ivMyLocationConstraint;
    this.ivScanProductBarcode = ivScanProductBarcode;
    this.ivSearch = ivSearch;
    this.ivStoreMapBack = ivStoreMapBack;
    this.ivStoreMapLoadingError = ivStoreMapLoadingError;
    this.layoutWalkToLock = layoutWalkToLock;
    this.llExitMap = llExitMap;
    this.locateUserLayout = locateUserLayout;
    this.map = map;
    this.mapView = mapView;
    this.plottedProductCardDetails = plottedProductCardDetails;
    this.primaryButton = primaryButton;
    this.productCardView = productCardView;
    this.productIcon = productIcon;
    this.productNameTextView = productNameTextView;
    this.productPrice = productPrice;
    this.progressIndicator = progressIndicator;
    this.progressWalkToLock = progressWalkToLock;
    this.rvIsmDeals = rvIsmDeals;
    this.searchViewContainerLayout = searchViewContainerLayout;
    this.skipModelView = skipModelView;
    this.stickyBottomSheet = stickyBottomSheet;
    this.stickyBottomSheetLayout = stickyBottomSheetLayout;
    this.storeBottomSheet = storeBottomSheet;
    this.storeBottomSheetCoordinator = storeBottomSheetCoordinator;
    this.textLayout = textLayout;
    this.topLayout = topLayout;
    this.tvAbc = tvAbc;
    this.tvErrorMessage = tvErrorMessage;
    this.tvExitMap = tvExitMap;
    this.tvKeepWalkingMsg = tvKeepWalkingMsg;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvWalkTheTalkTitle = tvWalkTheTalkTitle;
    this.txtDistanceToProduct = txtDistanceToProduct;
    this.wayFinderErrorLayout = wayFinderErrorLayout;
  }

  /**
   * Uses DataBindingUtil's default component; root supplies layout parameters and, when
   * attachToRoot is true, also becomes the parent of the inflated view.
   */
  @NonNull
  public static FragmentWayFinderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component typed as Object; inflateInternal inflates
   * fragment_way_finder and returns its binding.
   */
  @Deprecated
  @NonNull
  public static FragmentWayFinderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentWayFinderBinding>inflateInternal(inflater, R.layout.fragment_way_finder, root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentWayFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with an explicit component; root is null and attachToRoot is
   * false.
   */
  @Deprecated
  @NonNull
  public static FragmentWayFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentWayFinderBinding>inflateInternal(inflater, R.layout.fragment_way_finder, null, false, _bindingComponent);
  }

  /**
   * Binds a view that is already inflated; it is meant to be the root of a fragment_way_finder
   * layout.
   */
  @NonNull
  public static FragmentWayFinderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWayFinderBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Passes the layout id on with the view, and the result is cast to this binding type.
    return (FragmentWayFinderBinding)bind(_bindingComponent, view, R.layout.fragment_way_finder);
  }

  /**
   * Returns the stored value as it is, which is null until a value has been stored.
   */
  @Nullable
  public String getAisleNumber() {
    return mAisleNumber;
  }

  @Nullable
  public String getContinueButtonText() {
    return mContinueButtonText;
  }

  @Nullable
  public String getErrorMessage() {
    return mErrorMessage;
  }

  /**
   * False until true has been stored; getIsLoading and getShouldHideSearchView behave the same
   * way.
   */
  public boolean getIsError() {
    return mIsError;
  }

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @Nullable
  public WayFinderNavigationViewModel getNavigationViewModel() {
    return mNavigationViewModel;
  }

  @Nullable
  public ProductCardDetails getProductCardDetails() {
    return mProductCardDetails;
  }

  public boolean getShouldHideSearchView() {
    return mShouldHideSearchView;
  }

  @Nullable
  public String getAfsContext() {
    return mAfsContext;
  }

  /**
   * Abstract: storing the value and any rebind it causes are left to the subclass, and nothing in
   * this class calls these setters.
   */
  public abstract void setAisleNumber(@Nullable String aisleNumber);

  public abstract void setContinueButtonText(@Nullable String continueButtonText);

  public abstract void setErrorMessage(@Nullable String errorMessage);

  public abstract void setIsError(boolean isError);

  public abstract void setIsLoading(boolean isLoading);

  /**
   * Takes the same nullable view model type that getNavigationViewModel returns.
   */
  public abstract void setNavigationViewModel(
      @Nullable WayFinderNavigationViewModel navigationViewModel);

  public abstract void setProductCardDetails(@Nullable ProductCardDetails productCardDetails);

  public abstract void setShouldHideSearchView(boolean shouldHideSearchView);

  /**
   * Declared last, like the other setters, with no default here.
   */
  public abstract void setAfsContext(@Nullable String afsContext);
}
