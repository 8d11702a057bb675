/*
 * Declares the abstract binding for the cart basket header layout. It holds final references to
 * the header views, including two nested bindings for the store logo and the promo banner, and six
 * bindable variables used by the layout. Static inflate and bind methods produce an instance for
 * the viewholder_cart_item_basket_header layout, either by inflating it or by attaching to an
 * existing view. The variable setters are abstract, so storing a value and scheduling a rebind are
 * left to a subclass. The getters here only return the last stored field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel;
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel;
import com.dornerel.coreui.customviews.UMAAlert;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderCartItemBasketHeaderBinding extends ViewDataBinding {
  @NonNull
  public final UMAAlert alcoholRestrictionAlert;

  @NonNull
  public final UMAAlert alert;

  @NonNull
  public final UMAAlert alertDugLegal;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * A nested binding rather than a plain view, so the logo's own views and variables are reached
   * through this object.
   */
  @NonNull
  public final LogoImageViewBinding ivStoreLogo;

  @NonNull
  public final ConstraintLayout layoutHeaderInfo;

  /**
   * Also a nested binding, giving access to the promo banner layout's views.
   */
  @NonNull
  public final LayoutFirstTimeCustomerPromoBannerBinding layoutPromoBanner;

  @NonNull
  public final ConstraintLayout logoTitleLayout;

  @NonNull
  public final View marketplaceStoreDivider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvCartDrop;

  @NonNull
  public final AppCompatTextView tvDeliveryWindow;

  @NonNull
  public final AppCompatTextView tvPickupAddress;

  @NonNull
  public final AppCompatTextView tvRemoveOrderLabel;

  @NonNull
  public final AppCompatTextView tvStoreCartSlotSelectionEstTotalLabel;

  @NonNull
  public final AppCompatTextView tvStoreCartTotal;

  @NonNull
  public final AppCompatTextView tvStoreCartTotalSlotSelection;

  @NonNull
  public final AppCompatTextView tvStoreTitle;

  /**
   * The bindable variables are protected so a subclass setter can store them. They start null, and
   * the Boolean flags stay null rather than false until set.
   */
  @Bindable
  protected Boolean mIsBannerCart;

  @Bindable
  protected Boolean mIsWineOrder;

  @Bindable
  protected OnClick mRemoveListener;

  @Bindable
  protected String mStoreTitleContentDescription;

  @Bindable
  protected BasketUiModel mUiModel;

  @Bindable
  protected MarketplaceViewModel mViewModel;

  /**
   * Only stores the view references. _localFieldCount goes to the base class, which uses it to
   * size its observable-slot tracking.
   */
  protected ViewholderCartItemBasketHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UMAAlert alcoholRestrictionAlert, UMAAlert alert, UMAAlert alertDugLegal,
      Barrier barrier, Guideline guidelineEnd, Guideline guidelineStart,
      LogoImageViewBinding ivStoreLogo, ConstraintLayout layoutHeaderInfo,
      LayoutFirstTimeCustomerPromoBannerBinding layoutPromoBanner, ConstraintLayout logoTitleLayout,
      View marketplaceStoreDivider, ConstraintLayout rootLayout, AppCompatTextView tvCartDrop,
      AppCompatTextView tvDeliveryWindow, AppCompatTextView tvPickupAddress,
      AppCompatTextView tvRemoveOrderLabel,
      AppCompatTextView tvStoreCartSlotSelectionEstTotalLabel, AppCompatTextView tvStoreCartTotal,
      AppCompatTextView tvStoreCartTotalSlotSelection, AppCompatTextView tvStoreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alcoholRestrictionAlert = alcoholRestrictionAlert;
    this.alert = alert;
    this.alertDugLegal = alertDugLegal;
    this.barrier = barrier;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivStoreLogo = ivStoreLogo;
    this.layoutHeaderInfo = layoutHeaderInfo;
    this.layoutPromoBanner = layoutPromoBanner;
    this.logoTitleLayout = logoTitleLayout;
    this.marketplaceStoreDivider = marketplaceStoreDivider;
    this.rootLayout = rootLayout;
    this.tvCartDrop = tvCartDrop;
    this.tvDeliveryWindow = tvDeliveryWindow;
    this.tvPickupAddress = tvPickupAddress;
    this.tvRemoveOrderLabel = tvRemoveOrderLabel;
    this.tvStoreCartSlotSelectionEstTotalLabel = tvStoreCartSlotSelectionEstTotalLabel;
    this.tvStoreCartTotal = tvStoreCartTotal;
    this.tvStoreCartTotalSlotSelection = tvStoreCartTotalSlotSelection;
    this.tvStoreTitle = tvStoreTitle;
  }

  /**
   * Uses the default binding component. attachToRoot has the LayoutInflater meaning of adding the
   * inflated view to root.
   */
  @NonNull
  public static ViewholderCartItemBasketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartItemBasketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through inflateInternal with the header layout id, returning the binding typed for
    // that layout.
    return ViewDataBinding.<ViewholderCartItemBasketHeaderBinding>inflateInternal(inflater, R.layout.viewholder_cart_item_basket_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartItemBasketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this overload ends in inflateInternal with a null root and attachToRoot
    // false, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartItemBasketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderCartItemBasketHeaderBinding>inflateInternal(inflater, R.layout.viewholder_cart_item_basket_header, null, false, component);
  }

  public static ViewholderCartItemBasketHeaderBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCartItemBasketHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the header layout id to bind the given view with the supplied component.
    return (ViewholderCartItemBasketHeaderBinding)bind(component, view, R.layout.viewholder_cart_item_basket_header);
  }

  /**
   * Abstract setter. The getter below only returns whatever the subclass stored in mIsBannerCart.
   */
  public abstract void setIsBannerCart(@Nullable Boolean isBannerCart);

  @Nullable
  public Boolean getIsBannerCart() {
    return mIsBannerCart;
  }

  public abstract void setIsWineOrder(@Nullable Boolean isWineOrder);

  @Nullable
  public Boolean getIsWineOrder() {
    return mIsWineOrder;
  }

  public abstract void setRemoveListener(@Nullable OnClick removeListener);

  @Nullable
  public OnClick getRemoveListener() {
    return mRemoveListener;
  }

  public abstract void setStoreTitleContentDescription(
      @Nullable String storeTitleContentDescription);

  @Nullable
  public String getStoreTitleContentDescription() {
    return mStoreTitleContentDescription;
  }

  /**
   * The basket model and view model setters are abstract like the others. Until a subclass sets
   * them, getUiModel and getViewModel return null.
   */
  public abstract void setUiModel(@Nullable BasketUiModel uiModel);

  @Nullable
  public BasketUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setViewModel(@Nullable MarketplaceViewModel viewModel);

  @Nullable
  public MarketplaceViewModel getViewModel() {
    return mViewModel;
  }
}
