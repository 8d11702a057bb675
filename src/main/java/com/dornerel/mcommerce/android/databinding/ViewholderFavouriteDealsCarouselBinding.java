/*
 * Wraps the favourite-deals carousel row layout. It exposes the row's eleven identified views as
 * final fields and holds three bindable inputs: the carousel model, the row position and the click
 * listener. Callers get an instance from inflate for a new hierarchy, or from bind for a hierarchy
 * that is already inflated. The abstract setters are implemented by a concrete subclass, which
 * pushes the values into the views. The getters return whatever the last setter stored, and the
 * views show a new value only after the subclass runs its pending bindings.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.FavouriteDealCarouselUiModel;
import com.dornerel.coreui.customviews.ClipButtonV2;
import com.dornerel.mcommerce.android.R;

/**
 * Binding class to display Favourite Deals Carousel
 */

public abstract class ViewholderFavouriteDealsCarouselBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and marked non-null, so callers can use it
   * directly without checks, for example to give rvFavoriteDeals an adapter.
   */
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ClipButtonV2 btnClipDeal;

  @NonNull
  public final ConstraintLayout clLargeCard;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatImageView ivRedeemedRewardImage;

  @NonNull
  public final RecyclerView rvFavoriteDeals;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardDesc;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardExpiry;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardName;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardPrice;

  @NonNull
  public final AppCompatTextView tvSalutationHeader;

  /**
   * Written only through the subclass setters; it reads as null until a model has been set.
   */
  @Bindable
  protected FavouriteDealCarouselUiModel mModel;

  /**
   * A boxed Integer, so it stays null until a position is set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  /**
   * _localFieldCount tells the base class how many observable fields this layout tracks. The views
   * arrive already resolved from the subclass's bindings array.
   */
  protected ViewholderFavouriteDealsCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomContainer, ClipButtonV2 btnClipDeal,
      ConstraintLayout clLargeCard, RelativeLayout headerLayout, AppCompatImageView ivRedeemedRewardImage,
      RecyclerView rvFavoriteDeals, AppCompatTextView tvRedeemedRewardDesc,
      AppCompatTextView tvRedeemedRewardExpiry, AppCompatTextView tvRedeemedRewardName,
      AppCompatTextView tvRedeemedRewardPrice, AppCompatTextView tvSalutationHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.btnClipDeal = btnClipDeal;
    this.clLargeCard = clLargeCard;
    this.headerLayout = headerLayout;
    this.ivRedeemedRewardImage = ivRedeemedRewardImage;
    this.rvFavoriteDeals = rvFavoriteDeals;
    this.tvRedeemedRewardDesc = tvRedeemedRewardDesc;
    this.tvRedeemedRewardExpiry = tvRedeemedRewardExpiry;
    this.tvRedeemedRewardName = tvRedeemedRewardName;
    this.tvRedeemedRewardPrice = tvRedeemedRewardPrice;
    this.tvSalutationHeader = tvSalutationHeader;
  }

  /**
   * Implementations record the value, mark it dirty and schedule a rebind. The views change on the
   * next binding pass, not inside this call.
   */
  public abstract void setModel(@Nullable FavouriteDealCarouselUiModel Model);

  @Nullable
  public FavouriteDealCarouselUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component. attachToRoot follows LayoutInflater rules, so with a null
   * root the row comes back unattached.
   */
  @NonNull
  public static ViewholderFavouriteDealsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates viewholder_favourite_deals_carousel and returns its binding object.
   */
  @NonNull
  @Deprecated
  public static ViewholderFavouriteDealsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFavouriteDealsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_favourite_deals_carousel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so no parent layout params are applied to the root.
   */
  @NonNull
  public static ViewholderFavouriteDealsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFavouriteDealsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderFavouriteDealsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_favourite_deals_carousel, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from this layout, using the default
   * component.
   */
  public static ViewholderFavouriteDealsCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderFavouriteDealsCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderFavouriteDealsCarouselBinding)bind(component, view, R.layout.viewholder_favourite_deals_carousel);
  }
}
