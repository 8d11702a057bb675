/*
 * Declares the typed binding for the medium banner layout. It exposes each bound view as a final
 * field, holds the three bindable variables (model, click listener and carousel flag), and offers
 * static factories that either inflate the layout or attach to a view that is already inflated.
 * The setters are abstract, and the concrete subclass stores each value, marks it dirty and
 * schedules a rebind. The getters here just return the stored field. Each factory overload without
 * a component passes the library's default component to the overload that takes one, and both
 * paths end in the library's inflateInternal or bind for this single layout id.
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
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

/**
 * Instances come only from the static inflate and bind methods, which pick the concrete subclass
 * for the layout id.
 */
public abstract class ViewholderAemZoneMediumBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvMediumBanner;

  @NonNull
  public final ComposeView dpcatCv;

  @NonNull
  public final FrameLayout flMediumBanner;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivAemCardBgImage;

  /**
   * Typed as a plain View, not an image view; the subclass sets only its background colour and
   * hands it to the image adapter.
   */
  @NonNull
  public final View ivAemCardBlurImage;

  /**
   * Binding of an included layout rather than a view, so it has its own variables, pending state
   * and lifecycle owner, which the subclass forwards to it.
   */
  @NonNull
  public final LabelLayoutBinding labelMediumBanner;

  @NonNull
  public final ComposeView priceBugCv;

  @NonNull
  public final AppCompatImageView textPlate;

  @NonNull
  public final AppCompatTextView tvAemCardHeader;

  @NonNull
  public final AppCompatTextView tvAemCardHeaderBottom;

  @NonNull
  public final AppCompatTextView tvAemCardOpenApp;

  @NonNull
  public final AppCompatTextView tvAemCardSubHeader;

  @NonNull
  public final AppCompatTextView tvAemCardSubHeaderBottom;

  /**
   * Written only through the abstract setModel; until that is called, getModel returns null.
   */
  @Bindable
  protected AEMZoneUiModel mModel;

  @Bindable
  protected OnClick mListener;

  /**
   * Boxed Boolean, so it may be null; the subclass unboxes null as false, which means not
   * carousel.
   */
  @Bindable
  protected Boolean mIsCarouselMode;

  protected ViewholderAemZoneMediumBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, CardView cvMediumBanner,
      ComposeView dpcatCv, FrameLayout flMediumBanner, Guideline guideline,
      AppCompatImageView ivAemCardBgImage, View ivAemCardBlurImage,
      LabelLayoutBinding labelMediumBanner, ComposeView priceBugCv, AppCompatImageView textPlate,
      AppCompatTextView tvAemCardHeader, AppCompatTextView tvAemCardHeaderBottom,
      AppCompatTextView tvAemCardOpenApp, AppCompatTextView tvAemCardSubHeader,
      AppCompatTextView tvAemCardSubHeaderBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cvMediumBanner = cvMediumBanner;
    this.dpcatCv = dpcatCv;
    this.flMediumBanner = flMediumBanner;
    this.guideline = guideline;
    this.ivAemCardBgImage = ivAemCardBgImage;
    this.ivAemCardBlurImage = ivAemCardBlurImage;
    this.labelMediumBanner = labelMediumBanner;
    this.priceBugCv = priceBugCv;
    this.textPlate = textPlate;
    this.tvAemCardHeader = tvAemCardHeader;
    this.tvAemCardHeaderBottom = tvAemCardHeaderBottom;
    this.tvAemCardOpenApp = tvAemCardOpenApp;
    this.tvAemCardSubHeader = tvAemCardSubHeader;
    this.tvAemCardSubHeaderBottom = tvAemCardSubHeaderBottom;
  }

  public abstract void setModel(@Nullable AEMZoneUiModel model);

  @Nullable
  public AEMZoneUiModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setIsCarouselMode(@Nullable Boolean isCarouselMode);

  @Nullable
  public Boolean getIsCarouselMode() {
    return mIsCarouselMode;
  }

  @NonNull
  public static ViewholderAemZoneMediumBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneMediumBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<ViewholderAemZoneMediumBannerBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_medium_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneMediumBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneMediumBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is left
    // detached.
    return ViewDataBinding.<ViewholderAemZoneMediumBannerBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_medium_banner, null, false, component);
  }

  public static ViewholderAemZoneMediumBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneMediumBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind looks up the binding class for this layout id; the cast holds only if the
    // view was inflated from that layout.
    return (ViewholderAemZoneMediumBannerBinding)bind(component, view, R.layout.viewholder_aem_zone_medium_banner);
  }
}
