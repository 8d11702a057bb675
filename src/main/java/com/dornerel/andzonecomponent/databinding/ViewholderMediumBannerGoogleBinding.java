/*
 * Binding base type for the medium Google banner list item: it exposes the layout's named views as
 * public final fields, and it holds two bindable variables, the ad model and a shimmer flag. The
 * static inflate and bind factories all end in ViewDataBinding, using
 * R.layout.viewholder_medium_banner_google, and return the concrete subclass that the data-binding
 * runtime selects. Callers set the variables through the abstract setters, and the subclass turns
 * those calls into deferred view updates.
 */
package com.dornerel.andzonecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andzonecomponent.R;
import com.dornerel.andzonecomponent.model.AdsUIModel;
import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;

/**
 * Subclasses fill every view field once, in the constructor. After that the fields never change,
 * so holders may cache this binding.
 */
public abstract class ViewholderMediumBannerGoogleBinding extends ViewDataBinding {
  @NonNull
  public final View contentLayout;

  @NonNull
  public final CardView cvMediumBannerGoogle;

  @NonNull
  public final View labels;

  @NonNull
  public final AppCompatTextView mdCtaText;

  @NonNull
  public final AppCompatTextView mdDescription;

  @NonNull
  public final AppCompatTextView mdTitle;

  @NonNull
  public final ShimmerContainer shimmerView;

  @NonNull
  public final AppCompatTextView sponsoredLabel;

  /**
   * Last model passed to setAemZoneUiModel. The implementation reads it on each rebind, and a null
   * model leaves the banner texts and image empty.
   */
  @Bindable
  protected AdsUIModel mAemZoneUiModel;

  /**
   * Boxed so that null is allowed. The implementation unboxes null as false, which shows the card
   * and hides the shimmer.
   */
  @Bindable
  protected Boolean mShowShimmer;

  /**
   * The views arrive already located by the subclass. _localFieldCount is the number of observable
   * fields the runtime must track.
   */
  protected ViewholderMediumBannerGoogleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View contentLayout, CardView cvMediumBannerGoogle, View labels,
      AppCompatTextView mdCtaText, AppCompatTextView mdDescription, AppCompatTextView mdTitle,
      ShimmerContainer shimmerView, AppCompatTextView sponsoredLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.cvMediumBannerGoogle = cvMediumBannerGoogle;
    this.labels = labels;
    this.mdCtaText = mdCtaText;
    this.mdDescription = mdDescription;
    this.mdTitle = mdTitle;
    this.shimmerView = shimmerView;
    this.sponsoredLabel = sponsoredLabel;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the views
   * change on the next binding pass rather than at once.
   */
  public abstract void setAemZoneUiModel(@Nullable AdsUIModel aemZoneUiModel);

  @Nullable
  public AdsUIModel getAemZoneUiModel() {
    return mAemZoneUiModel;
  }

  public abstract void setShowShimmer(@Nullable Boolean showShimmer);

  @Nullable
  public Boolean getShowShimmer() {
    return mShowShimmer;
  }

  @NonNull
  public static ViewholderMediumBannerGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMediumBannerGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout params and is attached only when attachToRoot is true.
    return ViewDataBinding.<ViewholderMediumBannerGoogleBinding>inflateInternal(inflater, R.layout.viewholder_medium_banner_google, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMediumBannerGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMediumBannerGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout params from XML cannot be resolved until it is added
    // to a container.
    return ViewDataBinding.<ViewholderMediumBannerGoogleBinding>inflateInternal(inflater, R.layout.viewholder_medium_banner_google, null, false, component);
  }

  @NonNull
  public static ViewholderMediumBannerGoogleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMediumBannerGoogleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this same layout, or the cast and lookup fail.
    return (ViewholderMediumBannerGoogleBinding)bind(component, view, R.layout.viewholder_medium_banner_google);
  }
}
