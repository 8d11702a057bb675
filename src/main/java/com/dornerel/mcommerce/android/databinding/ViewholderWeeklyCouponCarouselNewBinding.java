/*
 * Binds the weekly coupon carousel layout through fifteen final view references. They cover a
 * header area, a RecyclerView, a clip button with its parent frame, a large card, a
 * redeemed-reward block with an image and four text fields, and a ComposeView. Five bindable
 * variables live in protected fields: the carousel model, one coupon's data, a click listener, a
 * nullable Boolean header flag and a nullable Integer position. Their setters are abstract, so
 * which views refresh on each change is up to the subclass, while the getters return the last
 * stored value. Instances come from inflate or bind on a single layout resource.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel;
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData;
import com.dornerel.coreui.customviews.BonusPathActivateButton;
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderWeeklyCouponCarouselNewBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and marked non-null, so callers can reach
   * the views without lookups.
   */
  @NonNull
  public final BonusPathActivateButton btnClipChallenge;

  @NonNull
  public final FrameLayout btnClipDealParent;

  @NonNull
  public final ConstraintLayout clLargeCard;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView cvDashboardCoupon;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final AppCompatImageView ivRedeemedRewardImage;

  /**
   * Hosts Compose content inside the view layout; this class does not set that content.
   */
  @NonNull
  public final ComposeView sectionHeaderComposeView;

  @NonNull
  public final AppCompatTextView tvOfferDetailsLink;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardDesc;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardExpiry;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardName;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardPrice;

  @NonNull
  public final ButtonAnnouncingTextView tvSalutationHeader;

  /**
   * Holds data for a single coupon, separate from mModel, which holds the whole carousel.
   */
  @Bindable
  protected WeeklyCouponUiData mCouponModel;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected WeeklyCouponCarouselUiModel mModel;

  /**
   * Boxed, so null is possible and distinct from false; readers must handle all three states.
   */
  @Bindable
  protected Boolean mNewDSSectionHeaderEnabled;

  /**
   * Boxed Integer that stays null until setPosition is called.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The fifteen views arrive in alphabetical field order. Two ConstraintLayouts and several
   * AppCompatTextViews share types, so swapping arguments of the same type would still compile.
   */
  protected ViewholderWeeklyCouponCarouselNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BonusPathActivateButton btnClipChallenge,
      FrameLayout btnClipDealParent, ConstraintLayout clLargeCard, ConstraintLayout clRoot,
      RecyclerView cvDashboardCoupon, View divider, RelativeLayout headerView,
      AppCompatImageView ivRedeemedRewardImage, ComposeView sectionHeaderComposeView,
      AppCompatTextView tvOfferDetailsLink, AppCompatTextView tvRedeemedRewardDesc,
      AppCompatTextView tvRedeemedRewardExpiry, AppCompatTextView tvRedeemedRewardName,
      AppCompatTextView tvRedeemedRewardPrice, ButtonAnnouncingTextView tvSalutationHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClipChallenge = btnClipChallenge;
    this.btnClipDealParent = btnClipDealParent;
    this.clLargeCard = clLargeCard;
    this.clRoot = clRoot;
    this.cvDashboardCoupon = cvDashboardCoupon;
    this.divider = divider;
    this.headerView = headerView;
    this.ivRedeemedRewardImage = ivRedeemedRewardImage;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
    this.tvOfferDetailsLink = tvOfferDetailsLink;
    this.tvRedeemedRewardDesc = tvRedeemedRewardDesc;
    this.tvRedeemedRewardExpiry = tvRedeemedRewardExpiry;
    this.tvRedeemedRewardName = tvRedeemedRewardName;
    this.tvRedeemedRewardPrice = tvRedeemedRewardPrice;
    this.tvSalutationHeader = tvSalutationHeader;
  }

  /**
   * Abstract; the subclass decides whether setting the coupon data marks bindings dirty.
   */
  public abstract void setCouponModel(@Nullable WeeklyCouponUiData couponModel);

  @Nullable
  public WeeklyCouponUiData getCouponModel() {
    return mCouponModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable WeeklyCouponCarouselUiModel model);

  @Nullable
  public WeeklyCouponCarouselUiModel getModel() {
    return mModel;
  }

  /**
   * Abstract setter for the header flag; a null argument is allowed.
   */
  public abstract void setNewDSSectionHeaderEnabled(@Nullable Boolean newDSSectionHeaderEnabled);

  @Nullable
  public Boolean getNewDSSectionHeaderEnabled() {
    return mNewDSSectionHeaderEnabled;
  }

  /**
   * Abstract setter for the position; a null position is allowed.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderWeeklyCouponCarouselNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderWeeklyCouponCarouselNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so parent layout parameters are not applied; use the
    // root-taking overload for list rows.
    return ((ViewholderWeeklyCouponCarouselNewBinding)inflateInternal(inflater, R.layout.viewholder_weekly_coupon_carousel_new, null, false, component));
  }

  @NonNull
  public static ViewholderWeeklyCouponCarouselNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderWeeklyCouponCarouselNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass the parent with attachToRoot false to keep its layout parameters while leaving the
    // adding of the view to the caller.
    return ((ViewholderWeeklyCouponCarouselNewBinding)inflateInternal(inflater, R.layout.viewholder_weekly_coupon_carousel_new, root, attachToRoot, component));
  }

  @NonNull
  public static ViewholderWeeklyCouponCarouselNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderWeeklyCouponCarouselNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a root already inflated from this same layout rather than inflating a new one.
    return ((ViewholderWeeklyCouponCarouselNewBinding)bind(component, view, R.layout.viewholder_weekly_coupon_carousel_new));
  }
}
