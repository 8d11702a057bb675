/*
 * Declares the typed handle for the medium banner layout: eight non-null view references, two
 * bindable variables (a click listener and the zone model), and static factories that inflate or
 * bind that layout. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.viewholder_aem_zone_medium_banner_google. The object returned is therefore the concrete
 * subclass that writes values into the views. Callers set the variables through the abstract
 * setters, and the getters only read back the protected fields those setters fill.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneMediumBannerGoogleBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvMediumBannerGoogle;

  @NonNull
  public final ConstraintLayout labels;

  @NonNull
  public final AppCompatTextView mdCtaText;

  @NonNull
  public final AppCompatTextView mdDescription;

  @NonNull
  public final LinearLayout mdLinearLayout;

  @NonNull
  public final AppCompatTextView mdTitle;

  @NonNull
  public final ShimmerContainer shimmerView;

  @NonNull
  public final AppCompatTextView sponsoredLabel;

  /**
   * Holds the last listener passed to setListener; the click path reads it again on each click, so
   * it can be replaced at any time without a rebind.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Holds the last zone model passed to setAemZoneUiModel; null is allowed, and the getter returns
   * it as is.
   */
  @Bindable
  protected AEMZoneUiModel mAemZoneUiModel;

  /**
   * Arguments are matched by position, and four of them share the type AppCompatTextView, so
   * swapping two in a call would compile yet point a field at the wrong view.
   */
  protected ViewholderAemZoneMediumBannerGoogleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvMediumBannerGoogle, ConstraintLayout labels,
      AppCompatTextView mdCtaText, AppCompatTextView mdDescription, LinearLayout mdLinearLayout,
      AppCompatTextView mdTitle, ShimmerContainer shimmerView, AppCompatTextView sponsoredLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMediumBannerGoogle = cvMediumBannerGoogle;
    this.labels = labels;
    this.mdCtaText = mdCtaText;
    this.mdDescription = mdDescription;
    this.mdLinearLayout = mdLinearLayout;
    this.mdTitle = mdTitle;
    this.shimmerView = shimmerView;
    this.sponsoredLabel = sponsoredLabel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setAemZoneUiModel(@Nullable AEMZoneUiModel aemZoneUiModel);

  @Nullable
  public AEMZoneUiModel getAemZoneUiModel() {
    return mAemZoneUiModel;
  }

  @NonNull
  public static ViewholderAemZoneMediumBannerGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; as with LayoutInflater, attachToRoot false uses
    // root only to supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneMediumBannerGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneMediumBannerGoogleBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_medium_banner_google, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneMediumBannerGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneMediumBannerGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ViewholderAemZoneMediumBannerGoogleBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_medium_banner_google, null, false, component);
  }

  public static ViewholderAemZoneMediumBannerGoogleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneMediumBannerGoogleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, because bind looks up the
    // binding class by the given layout id.
    return (ViewholderAemZoneMediumBannerGoogleBinding)bind(component, view, R.layout.viewholder_aem_zone_medium_banner_google);
  }
}
