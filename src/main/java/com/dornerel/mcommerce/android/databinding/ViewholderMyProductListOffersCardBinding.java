/*
 * Declares the abstract binding for the deals card in my list. It keeps final references to the
 * card's views, including a FrameLayout overlay, a ConstraintLayout underlay, a slide-to-reveal
 * container, the deal image and several detail and store texts. It also holds five bindable
 * variables: the click listener, the position, the deals model, the list view model and the offer
 * type. Their setters are abstract, so how a change reaches the views is up to the implementing
 * subclass. Instances come from the static inflate or bind factories, which all resolve to the
 * viewholder_my_product_list_offers_card layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdaria.listservices.Constants;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.MyListDealsUiModel;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.coreui.customviews.UMASlideToRevealLayout;
import com.dornerel.mcommerce.android.R;

/**
 * Every view field is final and is assigned once in the constructor, so the binding stays tied to
 * one inflated card.
 */
public abstract class ViewholderMyProductListOffersCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout checkBoxLayout;

  @NonNull
  public final ConstraintLayout clMyListDealsItemUnderlay;

  @NonNull
  public final FrameLayout cvMyListDealsItemOverlay;

  @NonNull
  public final ConstraintLayout dealCardConstraintLayout;

  @NonNull
  public final AppCompatImageView ivDealsImage;

  @NonNull
  public final AppCompatTextView offerTypeTxt;

  @NonNull
  public final UMASlideToRevealLayout slideToRefreshLayout;

  @NonNull
  public final AppCompatTextView tvDeals;

  @NonNull
  public final AppCompatTextView tvDealsDetails;

  @NonNull
  public final AppCompatTextView tvDealsStoreDetails;

  @NonNull
  public final AppCompatTextView tvGroceryRewardDetails;

  @NonNull
  public final AppCompatTextView tvGroceryRewardStoreDetails;

  @NonNull
  public final AppCompatTextView tvRemoveDealItem;

  @NonNull
  public final AppCompatImageView viewItemCardChecker;

  /**
   * The bindable variables start as null, and each getter returns whatever its setter last stored.
   */
  @Bindable
  protected OnClick mClickListener;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected MyListDealsUiModel mUiModel;

  @Bindable
  protected MyListViewModel mMyListViewModel;

  @Bindable
  protected Constants.OfferType mOfferType;

  /**
   * Only stores the views it is given, in parameter order, after passing _bindingComponent, _root
   * and _localFieldCount unchanged to ViewDataBinding.
   */
  protected ViewholderMyProductListOffersCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout checkBoxLayout,
      ConstraintLayout clMyListDealsItemUnderlay, FrameLayout cvMyListDealsItemOverlay,
      ConstraintLayout dealCardConstraintLayout, AppCompatImageView ivDealsImage,
      AppCompatTextView offerTypeTxt, UMASlideToRevealLayout slideToRefreshLayout,
      AppCompatTextView tvDeals, AppCompatTextView tvDealsDetails,
      AppCompatTextView tvDealsStoreDetails, AppCompatTextView tvGroceryRewardDetails,
      AppCompatTextView tvGroceryRewardStoreDetails, AppCompatTextView tvRemoveDealItem,
      AppCompatImageView viewItemCardChecker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxLayout = checkBoxLayout;
    this.clMyListDealsItemUnderlay = clMyListDealsItemUnderlay;
    this.cvMyListDealsItemOverlay = cvMyListDealsItemOverlay;
    this.dealCardConstraintLayout = dealCardConstraintLayout;
    this.ivDealsImage = ivDealsImage;
    this.offerTypeTxt = offerTypeTxt;
    this.slideToRefreshLayout = slideToRefreshLayout;
    this.tvDeals = tvDeals;
    this.tvDealsDetails = tvDealsDetails;
    this.tvDealsStoreDetails = tvDealsStoreDetails;
    this.tvGroceryRewardDetails = tvGroceryRewardDetails;
    this.tvGroceryRewardStoreDetails = tvGroceryRewardStoreDetails;
    this.tvRemoveDealItem = tvRemoveDealItem;
    this.viewItemCardChecker = viewItemCardChecker;
  }

  /**
   * The setters are abstract, so whether a change marks the binding dirty or requests a rebind
   * depends on the subclass.
   */
  public abstract void setClickListener(@Nullable OnClick ClickListener);

  @Nullable
  public OnClick getClickListener() {
    return mClickListener;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setUiModel(@Nullable MyListDealsUiModel UiModel);

  @Nullable
  public MyListDealsUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * Unlike the other variables, the list view model is a screen-level object rather than a
   * per-item value.
   */
  public abstract void setMyListViewModel(@Nullable MyListViewModel MyListViewModel);

  @Nullable
  public MyListViewModel getMyListViewModel() {
    return mMyListViewModel;
  }

  /**
   * The offer type is an enum from Constants.OfferType and is null until a caller sets it.
   */
  public abstract void setOfferType(@Nullable Constants.OfferType OfferType);

  @Nullable
  public Constants.OfferType getOfferType() {
    return mOfferType;
  }

  /**
   * Delegates to the four-argument overload with the default DataBindingComponent from
   * DataBindingUtil.
   */
  @NonNull
  public static ViewholderMyProductListOffersCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the offers card through ViewDataBinding.inflateInternal and casts the result, because
   * that layout resource maps to this binding type.
   */
  @Deprecated
  @NonNull
  public static ViewholderMyProductListOffersCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewholderMyProductListOffersCardBinding)ViewDataBinding.<ViewholderMyProductListOffersCardBinding>inflateInternal(inflater, R.layout.viewholder_my_product_list_offers_card, root, attachToRoot, component);
  }

  /**
   * Delegates to the two-argument overload with the default DataBindingComponent.
   */
  @NonNull
  public static ViewholderMyProductListOffersCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * to a container.
   */
  @Deprecated
  @NonNull
  public static ViewholderMyProductListOffersCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewholderMyProductListOffersCardBinding)ViewDataBinding.<ViewholderMyProductListOffersCardBinding>inflateInternal(inflater, R.layout.viewholder_my_product_list_offers_card, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view is expected to
   * be the root of the offers card layout.
   */
  public static ViewholderMyProductListOffersCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component, the view and the offers card layout id to ViewDataBinding.bind and casts
   * the result to this type.
   */
  @Deprecated
  public static ViewholderMyProductListOffersCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderMyProductListOffersCardBinding)bind(component, view, R.layout.viewholder_my_product_list_offers_card);
  }
}
