/*
 * Declares the view handles and two bindable variables, a click listener and an AEM zone UI model,
 * for the small banner layout, plus static factories that inflate or bind that layout. The
 * constructor stores the six views a subclass passes in as final fields. The abstract setters
 * leave it to the subclass how a new variable reaches the views. Factories without a component
 * argument use DataBindingUtil.getDefaultComponent() and delegate to the overload that takes one.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;
import com.dornerel.mcommerce.android.R;

@SuppressWarnings("AppCompatCustomView")
public abstract class ViewholderAemZoneSmallBannerGoogleBinding extends ViewDataBinding {
  @NonNull
  public final CardView clSmallBannerGoogle;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final AppCompatTextView mdCtaText;

  @NonNull
  public final AppCompatTextView mdTitle;

  @NonNull
  public final ShimmerContainer shimmerView;

  @NonNull
  public final AppCompatTextView sponsoredLabel;

  /**
   * Only subclasses write mListener and mAemZoneUiModel; the getters return whatever was last
   * stored, or null before any set.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected AEMZoneUiModel mAemZoneUiModel;

  /**
   * The views are stored as given, so a subclass must pass the views of
   * R.layout.viewholder_aem_zone_small_banner_google in this parameter order.
   */
  protected ViewholderAemZoneSmallBannerGoogleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView clSmallBannerGoogle, AppCompatImageView imgBanner,
      AppCompatTextView mdCtaText, AppCompatTextView mdTitle, ShimmerContainer shimmerView,
      AppCompatTextView sponsoredLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSmallBannerGoogle = clSmallBannerGoogle;
    this.imgBanner = imgBanner;
    this.mdCtaText = mdCtaText;
    this.mdTitle = mdTitle;
    this.shimmerView = shimmerView;
    this.sponsoredLabel = sponsoredLabel;
  }

  public abstract void setListener(OnClick listener);

  public abstract void setAemZoneUiModel(AEMZoneUiModel aemZoneUiModel);

  public OnClick getListener() {
    return mListener;
  }

  public AEMZoneUiModel getAemZoneUiModel() {
    return mAemZoneUiModel;
  }

  @NonNull
  public static ViewholderAemZoneSmallBannerGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneSmallBannerGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new view stays detached and root only informs its layout
    // parameters.
    return ViewDataBinding.<ViewholderAemZoneSmallBannerGoogleBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_small_banner_google, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneSmallBannerGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneSmallBannerGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent at all here, so the caller must add the returned binding's root view to a
    // container.
    return ViewDataBinding.<ViewholderAemZoneSmallBannerGoogleBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_small_banner_google, null, false, component);
  }

  public static ViewholderAemZoneSmallBannerGoogleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneSmallBannerGoogleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the inherited bind finds or creates
    // the binding for it.
    return (ViewholderAemZoneSmallBannerGoogleBinding)bind(component, view, R.layout.viewholder_aem_zone_small_banner_google);
  }
}
