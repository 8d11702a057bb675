/*
 * Binds the fragment_bonus_path_detail layout and exposes fourteen of its views: three Barriers,
 * three ConstraintLayouts, the BonusPathActivateButton, image and text views, and a divider View.
 * It also has three @Bindable variables: a BonusPathDetailsViewModel, an OfferObject and a
 * UtilFeatureFlagRetriever. The inflate overloads end in ViewDataBinding.inflateInternal and the
 * bind overloads in the inherited bind, with R.layout.fragment_bonus_path_detail as the layout.
 * DataBindingUtil's default component is used when none is given. The setters are abstract, so a
 * subclass chooses how each variable is observed and when the views rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.deals.viewmodel.BonusPathDetailsViewModel;
import com.dornerel.coreui.customviews.BonusPathActivateButton;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public abstract class FragmentBonusPathDetailBinding extends ViewDataBinding {
  /**
   * Barrier is a ConstraintLayout helper that takes its position from the furthest edge among the
   * views it references. Here it is exposed like any other view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bonusPathDetailLayout;

  @NonNull
  public final Barrier btnAddToListBarrier;

  @NonNull
  public final BonusPathActivateButton btnClipChallenge;

  @NonNull
  public final TextView dealDetailContainer;

  @NonNull
  public final View divider2;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final ConstraintLayout offerDetailConstraintLayout;

  @NonNull
  public final AppCompatTextView offerExpiryDate;

  @NonNull
  public final ConstraintLayout offerHeader;

  @NonNull
  public final AppCompatImageView offerImg;

  @NonNull
  public final AppCompatTextView offerPrice;

  @NonNull
  public final TextView offerTermsText;

  @NonNull
  public final AppCompatTextView offerTitle;

  /**
   * The three variable fields are null until their setters run, and each getter returns its field
   * directly.
   */
  @Bindable
  protected BonusPathDetailsViewModel mBonuspathviewmodel;

  @Bindable
  protected OfferObject mModelData;

  @Bindable
  protected UtilFeatureFlagRetriever mUtilsFeature;

  /**
   * Each view is stored in declared order. Several arguments share a type (three Barriers, three
   * ConstraintLayouts, three AppCompatTextViews), so swapping two of them still compiles but
   * points a field at the wrong view.
   */
  protected FragmentBonusPathDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout bonusPathDetailLayout, Barrier btnAddToListBarrier,
      BonusPathActivateButton btnClipChallenge, TextView dealDetailContainer, View divider2,
      Barrier headerBarrier, ConstraintLayout offerDetailConstraintLayout,
      AppCompatTextView offerExpiryDate, ConstraintLayout offerHeader, AppCompatImageView offerImg,
      AppCompatTextView offerPrice, TextView offerTermsText, AppCompatTextView offerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bonusPathDetailLayout = bonusPathDetailLayout;
    this.btnAddToListBarrier = btnAddToListBarrier;
    this.btnClipChallenge = btnClipChallenge;
    this.dealDetailContainer = dealDetailContainer;
    this.divider2 = divider2;
    this.headerBarrier = headerBarrier;
    this.offerDetailConstraintLayout = offerDetailConstraintLayout;
    this.offerExpiryDate = offerExpiryDate;
    this.offerHeader = offerHeader;
    this.offerImg = offerImg;
    this.offerPrice = offerPrice;
    this.offerTermsText = offerTermsText;
    this.offerTitle = offerTitle;
  }

  @NonNull
  public static FragmentBonusPathDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBonusPathDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentBonusPathDetailBinding>inflateInternal(inflater, R.layout.fragment_bonus_path_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBonusPathDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBonusPathDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view to its
    // container.
    return ViewDataBinding.<FragmentBonusPathDetailBinding>inflateInternal(inflater, R.layout.fragment_bonus_path_detail, null, false, component);
  }

  public static FragmentBonusPathDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBonusPathDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is created for the view, so the view must be the root of
    // fragment_bonus_path_detail.
    return (FragmentBonusPathDetailBinding)bind(component, view, R.layout.fragment_bonus_path_detail);
  }

  /**
   * Abstract. The concrete subclass handles registration, dirty marking and the rebind request.
   */
  public abstract void setBonuspathviewmodel(@Nullable BonusPathDetailsViewModel bonuspathviewmodel);

  public BonusPathDetailsViewModel getBonuspathviewmodel() {
    return mBonuspathviewmodel;
  }

  public abstract void setModelData(@Nullable OfferObject modelData);

  public OfferObject getModelData() {
    return mModelData;
  }

  public abstract void setUtilsFeature(@Nullable UtilFeatureFlagRetriever utilsFeature);

  public UtilFeatureFlagRetriever getUtilsFeature() {
    return mUtilsFeature;
  }
}
