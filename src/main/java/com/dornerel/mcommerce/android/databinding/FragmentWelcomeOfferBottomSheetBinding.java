/*
 * Declares the typed view references and six bindable variables for the welcome offer bottom sheet
 * layout, and leaves the variable setters to a generated subclass. The static inflate and bind
 * factories all end in ViewDataBinding.inflateInternal or bind with the
 * fragment_welcome_offer_bottom_sheet layout id, so the subclass constructor receives views that
 * are already mapped. Getters return whatever the subclass setters last stored, which is null
 * until a setter runs.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.ui.WelcomeOfferBottomSheetFragment;
import com.gg.uma.feature.deals.uimodel.DealUiModel;
import com.dornerel.coreui.customviews.WelcomeOfferClipButton;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.util.Utils;

/**
 * Abstract so that the layout-specific subclass owns dirty tracking and executeBindings, while
 * callers hold this type.
 */
public abstract class FragmentWelcomeOfferBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allCouponItemRootLayout;

  @NonNull
  public final WelcomeOfferClipButton clipDealButtonWelcomeOffer;

  @NonNull
  public final AppCompatImageView forUWelcomeOfferIv;

  @NonNull
  public final AppCompatTextView headingDealsWelcomeOfferTv;

  @NonNull
  public final AppCompatImageView ivDealImage;

  @NonNull
  public final AppCompatTextView maybeWelcomeOfferTv;

  @NonNull
  public final AppCompatTextView subHeadingDealsWelcomeOfferTv;

  @NonNull
  public final View topLineView;

  @NonNull
  public final AppCompatTextView tvDealDesc;

  @NonNull
  public final AppCompatTextView tvDealExpiry;

  @NonNull
  public final AppCompatTextView tvDealName;

  @NonNull
  public final AppCompatTextView tvDealPrice;

  @NonNull
  public final AppCompatTextView tvOfferDetailsLink;

  @NonNull
  public final ScrollView welcomeOfferScrollView;

  @Bindable
  protected Integer mPosition;

  /**
   * Read by the subclass click callback at tap time, which passes the clip-button click on to it.
   */
  @Bindable
  protected WelcomeOfferBottomSheetFragment mWelcomeOfferFragment;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected Utils mUtils;

  /**
   * Source of every deal text, image and content description that the subclass shows.
   */
  @Bindable
  protected DealUiModel mDealmodel;

  @Bindable
  protected UtilFeatureFlagRetriever mUtilsFeature;

  /**
   * Only assigns fields; the local field count goes to ViewDataBinding, which uses it to size its
   * observer slots.
   */
  protected FragmentWelcomeOfferBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout allCouponItemRootLayout,
      WelcomeOfferClipButton clipDealButtonWelcomeOffer, AppCompatImageView forUWelcomeOfferIv,
      AppCompatTextView headingDealsWelcomeOfferTv, AppCompatImageView ivDealImage,
      AppCompatTextView maybeWelcomeOfferTv, AppCompatTextView subHeadingDealsWelcomeOfferTv,
      View topLineView, AppCompatTextView tvDealDesc, AppCompatTextView tvDealExpiry,
      AppCompatTextView tvDealName, AppCompatTextView tvDealPrice,
      AppCompatTextView tvOfferDetailsLink, ScrollView welcomeOfferScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCouponItemRootLayout = allCouponItemRootLayout;
    this.clipDealButtonWelcomeOffer = clipDealButtonWelcomeOffer;
    this.forUWelcomeOfferIv = forUWelcomeOfferIv;
    this.headingDealsWelcomeOfferTv = headingDealsWelcomeOfferTv;
    this.ivDealImage = ivDealImage;
    this.maybeWelcomeOfferTv = maybeWelcomeOfferTv;
    this.subHeadingDealsWelcomeOfferTv = subHeadingDealsWelcomeOfferTv;
    this.topLineView = topLineView;
    this.tvDealDesc = tvDealDesc;
    this.tvDealExpiry = tvDealExpiry;
    this.tvDealName = tvDealName;
    this.tvDealPrice = tvDealPrice;
    this.tvOfferDetailsLink = tvOfferDetailsLink;
    this.welcomeOfferScrollView = welcomeOfferScrollView;
  }

  @NonNull
  public static FragmentWelcomeOfferBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeOfferBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The deprecated overloads take the component as a plain Object; inflateInternal returns the
    // generated subclass instance for this layout id.
    return ViewDataBinding.<FragmentWelcomeOfferBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_welcome_offer_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentWelcomeOfferBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the intended parent lets its layout params apply to the root even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeOfferBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelcomeOfferBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_welcome_offer_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeOfferBottomSheetBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelcomeOfferBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding generated for this layout id.
    return (FragmentWelcomeOfferBottomSheetBinding)bind(component, view, R.layout.fragment_welcome_offer_bottom_sheet);
  }

  @Nullable
  public Integer getPosition() {
    // Null until setPosition runs.
    return mPosition;
  }

  /**
   * In the generated subclass this setter only stores the value and requests no rebind.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public WelcomeOfferBottomSheetFragment getWelcomeOfferFragment() {
    return mWelcomeOfferFragment;
  }

  public abstract void setWelcomeOfferFragment(
      @Nullable WelcomeOfferBottomSheetFragment welcomeOfferFragment);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * The subclass stores this value without marking anything dirty, so no rebind follows.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public Utils getUtils() {
    return mUtils;
  }

  /**
   * Stored by the subclass without setting a dirty bit or requesting a rebind.
   */
  public abstract void setUtils(@Nullable Utils utils);

  @Nullable
  public DealUiModel getDealmodel() {
    return mDealmodel;
  }

  /**
   * Setting this in the subclass marks the deal views dirty and schedules a rebind.
   */
  public abstract void setDealmodel(@Nullable DealUiModel dealmodel);

  @Nullable
  public UtilFeatureFlagRetriever getUtilsFeature() {
    return mUtilsFeature;
  }

  /**
   * Stored by the subclass without setting a dirty bit or requesting a rebind.
   */
  public abstract void setUtilsFeature(@Nullable UtilFeatureFlagRetriever utilsFeature);
}
