/*
 * Declares the views and two bindable variables, a zone UI model and a click listener, for the
 * older ultra skinny banner layout. The layout holds a container, a banner image, a title, a
 * shimmer view and a sponsored label. Subclasses implement both setters, and the getters return
 * the last stored values. Static factories inflate
 * viewholder_aem_zone_ultra_skinny_banner_google_old or attach a binding to a view already
 * inflated from it. They use the default component when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneUltraSkinnyBannerGoogleOldBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cvUltraSkinnyBannerGoogle;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final AppCompatTextView mdTitle;

  @NonNull
  public final ShimmerContainer shimmerView;

  @NonNull
  public final AppCompatTextView sponsoredLabel;

  /**
   * Stored by the subclass's setAemZoneUiModel and read back by getAemZoneUiModel.
   */
  @Bindable
  protected AEMZoneUiModel mAemZoneUiModel;

  /**
   * Stored by the subclass's setListener and read back by getListener.
   */
  @Bindable
  protected OnClick mListener;

  protected ViewholderAemZoneUltraSkinnyBannerGoogleOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cvUltraSkinnyBannerGoogle,
      AppCompatImageView imgBanner, AppCompatTextView mdTitle, ShimmerContainer shimmerView,
      AppCompatTextView sponsoredLabel) {
    // The subclass locates all five views in the inflated layout and hands them over here;
    // _localFieldCount tells the base class how many observed fields to reserve.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvUltraSkinnyBannerGoogle = cvUltraSkinnyBannerGoogle;
    this.imgBanner = imgBanner;
    this.mdTitle = mdTitle;
    this.shimmerView = shimmerView;
    this.sponsoredLabel = sponsoredLabel;
  }

  /**
   * Implemented by the subclass, which decides how the stored model reaches the views.
   */
  public abstract void setAemZoneUiModel(@Nullable AEMZoneUiModel aemZoneUiModel);

  @Nullable
  public AEMZoneUiModel getAemZoneUiModel() {
    return mAemZoneUiModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderAemZoneUltraSkinnyBannerGoogleOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneUltraSkinnyBannerGoogleOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; attachToRoot decides whether the
    // view joins root.
    return ViewDataBinding.<ViewholderAemZoneUltraSkinnyBannerGoogleOldBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_ultra_skinny_banner_google_old, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneUltraSkinnyBannerGoogleOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneUltraSkinnyBannerGoogleOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the new view is left detached.
    return ViewDataBinding.<ViewholderAemZoneUltraSkinnyBannerGoogleOldBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_ultra_skinny_banner_google_old, null, false, component);
  }

  public static ViewholderAemZoneUltraSkinnyBannerGoogleOldBinding bind(@NonNull View view) {
    // Attaches using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneUltraSkinnyBannerGoogleOldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ViewholderAemZoneUltraSkinnyBannerGoogleOldBinding)bind(component, view, R.layout.viewholder_aem_zone_ultra_skinny_banner_google_old);
  }
}
