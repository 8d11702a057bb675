/*
 * Holds the nine views of the mobile banner unit layout as public final fields, and its two
 * bindable inputs, an MkpMobileBannerUiModel and an OnClick listener, as protected fields. The
 * setters are abstract, so the subclass decides how a new value marks views for rebinding; the
 * getters return the stored fields as they are. The inflate and bind factories mirror each other:
 * the component-free overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which name R.layout.viewholder_mkp_mobile_banner_unit.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.marketplace.uimodel.MkpMobileBannerUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderMkpMobileBannerUnitBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout mkpBannerContainer;

  @NonNull
  public final AppCompatTextView mkpBannerSponsoredLabel;

  @NonNull
  public final AppCompatImageView mkpIvBannerCardBgImage;

  @NonNull
  public final ConstraintLayout mkpLabels;

  @NonNull
  public final CardView mkpSkinnyBanner;

  @NonNull
  public final AppCompatTextView mkpTvBannerCardHeader;

  @NonNull
  public final AppCompatTextView mkpTvBannerCardSubHeader;

  @NonNull
  public final AppCompatTextView mkpTvBannerCardSubHeader1;

  /**
   * The source of the four banner texts. In the implementation, a null model sets each of those
   * texts to null.
   */
  @Bindable
  protected MkpMobileBannerUiModel mDataModel;

  /**
   * Read when a click happens, so replacing the listener needs no view update.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Each view argument is stored unchanged in the field with the matching name. The fields are
   * marked NonNull.
   */
  protected ViewholderMkpMobileBannerUnitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, ConstraintLayout mkpBannerContainer,
      AppCompatTextView mkpBannerSponsoredLabel, AppCompatImageView mkpIvBannerCardBgImage,
      ConstraintLayout mkpLabels, CardView mkpSkinnyBanner, AppCompatTextView mkpTvBannerCardHeader,
      AppCompatTextView mkpTvBannerCardSubHeader, AppCompatTextView mkpTvBannerCardSubHeader1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.mkpBannerContainer = mkpBannerContainer;
    this.mkpBannerSponsoredLabel = mkpBannerSponsoredLabel;
    this.mkpIvBannerCardBgImage = mkpIvBannerCardBgImage;
    this.mkpLabels = mkpLabels;
    this.mkpSkinnyBanner = mkpSkinnyBanner;
    this.mkpTvBannerCardHeader = mkpTvBannerCardHeader;
    this.mkpTvBannerCardSubHeader = mkpTvBannerCardSubHeader;
    this.mkpTvBannerCardSubHeader1 = mkpTvBannerCardSubHeader1;
  }

  /**
   * Implementations store the model in mDataModel, which is what getDataModel returns.
   */
  public abstract void setDataModel(@Nullable MkpMobileBannerUiModel DataModel);

  @Nullable
  public MkpMobileBannerUiModel getDataModel() {
    return mDataModel;
  }

  /**
   * Implementations store the listener in mListener, which is what getListener returns.
   */
  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderMkpMobileBannerUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderMkpMobileBannerUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderMkpMobileBannerUnitBinding>inflateInternal(inflater, R.layout.viewholder_mkp_mobile_banner_unit, null, false, component);
  }

  @NonNull
  public static ViewholderMkpMobileBannerUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderMkpMobileBannerUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderMkpMobileBannerUnitBinding>inflateInternal(inflater, R.layout.viewholder_mkp_mobile_banner_unit, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMkpMobileBannerUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderMkpMobileBannerUnitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, so the view must come from the banner unit layout.
    return (ViewholderMkpMobileBannerUnitBinding)bind(component, view, R.layout.viewholder_mkp_mobile_banner_unit);
  }
}
