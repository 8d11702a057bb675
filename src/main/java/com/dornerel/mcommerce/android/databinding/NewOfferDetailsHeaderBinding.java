/*
 * Declares the typed handle for the offer details header layout. It exposes public fields for text
 * views, an image, buttons, barriers and constraint containers, and seven bindable variables: the
 * OfferObject, its Integer position, an OnClick listener, an OffersDetailsViewModel, Utils and
 * UtilFeatureFlagRetriever helpers, and a Boolean mIsFromOfferDetails. The setters are abstract
 * and left to a subclass, while the getters return the protected backing fields. Every inflate and
 * bind overload targets the same layout resource and falls back to the default binding component
 * when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.api.util.Utils;
import com.gg.uma.base.listener.OnClick;
import com.dornerel.coreui.customviews.BonusPathActivateButton;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel;

public abstract class NewOfferDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addedTo;

  /**
   * Barrier fields are ConstraintLayout helpers that position views from the edge of a group of
   * views. They are exposed like other views but draw no content.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton btnAddToList;

  @NonNull
  public final Barrier btnAddToListBarrier;

  @NonNull
  public final BonusPathActivateButton btnClipChallenge;

  @NonNull
  public final ConstraintLayout clAisleNumber;

  @NonNull
  public final Barrier clippedBarrier;

  @NonNull
  public final AppCompatTextView myList;

  @NonNull
  public final AppCompatTextView offerDesc;

  @NonNull
  public final AppCompatTextView offerExpiryDate;

  @NonNull
  public final AppCompatImageView offerImg;

  @NonNull
  public final AppCompatTextView offerPrice;

  @NonNull
  public final AppCompatTextView offerTitle;

  @NonNull
  public final AppCompatTextView offerTypeTxt;

  @NonNull
  public final Barrier stateBarrier;

  @NonNull
  public final AppCompatTextView tvAisle;

  @NonNull
  public final AppCompatTextView tvClipped;

  @NonNull
  public final AppCompatTextView tvClippedAdded;

  @NonNull
  public final AppCompatTextView tvOfferCompletedNdoOffers;

  @NonNull
  public final AppCompatTextView tvRedeemFreshPassOffer;

  @NonNull
  public final AppCompatTextView tvRemoveFromList;

  @NonNull
  public final AppCompatTextView tvStartShoppingFreshPassOffer;

  /**
   * tvState and tvWeeklyAdded are typed as ConstraintLayout despite their text-view style names,
   * so TextView methods are not available on them.
   */
  @NonNull
  public final ConstraintLayout tvState;

  @NonNull
  public final AppCompatTextView tvValid;

  @NonNull
  public final AppCompatTextView tvViewList;

  @NonNull
  public final ConstraintLayout tvWeeklyAdded;

  @NonNull
  public final AppCompatTextView tvWeeklyAddedDivider;

  /**
   * Backing fields of the bindable variables, each null until its setter runs. mPosition is a
   * boxed Integer, so unboxing it while null throws NullPointerException.
   */
  @Bindable
  protected Boolean mIsFromOfferDetails;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected OfferObject mModelData;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Utils mUtilsApi;

  @Bindable
  protected UtilFeatureFlagRetriever mUtilsFeature;

  @Bindable
  protected OffersDetailsViewModel mViewModel;

  /**
   * Stores the views it receives in the final fields. _localFieldCount and the component go to
   * ViewDataBinding unchanged.
   */
  protected NewOfferDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addedTo, Barrier barrier, AppCompatButton btnAddToList,
      Barrier btnAddToListBarrier, BonusPathActivateButton btnClipChallenge,
      ConstraintLayout clAisleNumber, Barrier clippedBarrier, AppCompatTextView myList,
      AppCompatTextView offerDesc, AppCompatTextView offerExpiryDate, AppCompatImageView offerImg,
      AppCompatTextView offerPrice, AppCompatTextView offerTitle, AppCompatTextView offerTypeTxt,
      Barrier stateBarrier, AppCompatTextView tvAisle, AppCompatTextView tvClipped,
      AppCompatTextView tvClippedAdded, AppCompatTextView tvOfferCompletedNdoOffers,
      AppCompatTextView tvRedeemFreshPassOffer, AppCompatTextView tvRemoveFromList,
      AppCompatTextView tvStartShoppingFreshPassOffer, ConstraintLayout tvState,
      AppCompatTextView tvValid, AppCompatTextView tvViewList, ConstraintLayout tvWeeklyAdded,
      AppCompatTextView tvWeeklyAddedDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addedTo = addedTo;
    this.barrier = barrier;
    this.btnAddToList = btnAddToList;
    this.btnAddToListBarrier = btnAddToListBarrier;
    this.btnClipChallenge = btnClipChallenge;
    this.clAisleNumber = clAisleNumber;
    this.clippedBarrier = clippedBarrier;
    this.myList = myList;
    this.offerDesc = offerDesc;
    this.offerExpiryDate = offerExpiryDate;
    this.offerImg = offerImg;
    this.offerPrice = offerPrice;
    this.offerTitle = offerTitle;
    this.offerTypeTxt = offerTypeTxt;
    this.stateBarrier = stateBarrier;
    this.tvAisle = tvAisle;
    this.tvClipped = tvClipped;
    this.tvClippedAdded = tvClippedAdded;
    this.tvOfferCompletedNdoOffers = tvOfferCompletedNdoOffers;
    this.tvRedeemFreshPassOffer = tvRedeemFreshPassOffer;
    this.tvRemoveFromList = tvRemoveFromList;
    this.tvStartShoppingFreshPassOffer = tvStartShoppingFreshPassOffer;
    this.tvState = tvState;
    this.tvValid = tvValid;
    this.tvViewList = tvViewList;
    this.tvWeeklyAdded = tvWeeklyAdded;
    this.tvWeeklyAddedDivider = tvWeeklyAddedDivider;
  }

  /**
   * Each setter accepts null. Which views depend on each variable is decided by the implementing
   * subclass.
   */
  public abstract void setIsFromOfferDetails(@Nullable Boolean IsFromOfferDetails);

  public abstract void setListener(@Nullable OnClick Listener);

  public abstract void setModelData(@Nullable OfferObject ModelData);

  public abstract void setPosition(@Nullable Integer Position);

  public abstract void setUtilsApi(@Nullable Utils UtilsApi);

  public abstract void setUtilsFeature(@Nullable UtilFeatureFlagRetriever UtilsFeature);

  public abstract void setViewModel(@Nullable OffersDetailsViewModel ViewModel);

  /**
   * Getters return the value last stored by the matching setter, or null if none was, and trigger
   * no binding.
   */
  @Nullable
  public Boolean getIsFromOfferDetails() {
    return mIsFromOfferDetails;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public OfferObject getModelData() {
    return mModelData;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public Utils getUtilsApi() {
    return mUtilsApi;
  }

  @Nullable
  public UtilFeatureFlagRetriever getUtilsFeature() {
    return mUtilsFeature;
  }

  @Nullable
  public OffersDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true, LayoutInflater adds the inflated
   * root to root.
   */
  @NonNull
  public static NewOfferDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout resource id and the given component to inflateInternal, which inflates the
   * layout and builds this binding type.
   */
  @NonNull
  @Deprecated
  public static NewOfferDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewOfferDetailsHeaderBinding>inflateInternal(inflater, R.layout.new_offer_details_header, root, attachToRoot, component);
  }

  @NonNull
  public static NewOfferDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  @Deprecated
  public static NewOfferDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewOfferDetailsHeaderBinding>inflateInternal(inflater, R.layout.new_offer_details_header, null, false, component);
  }

  /**
   * Wraps a view already inflated from new_offer_details_header instead of inflating a new one.
   */
  public static NewOfferDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewOfferDetailsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewOfferDetailsHeaderBinding)bind(component, view, R.layout.new_offer_details_header);
  }
}
