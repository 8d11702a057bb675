/*
 * Defines the binding type for the banner-carousel view holder layout. It exposes the carousel and
 * the section-header Compose view as final fields and holds one bindable model. Callers get an
 * instance through the inflate or bind factories, which resolve the layout resource and hand off
 * to ViewDataBinding. A concrete subclass supplies setModel and the logic that pushes the model
 * into the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneBannerCarouselBinding extends ViewDataBinding {
  @NonNull
  public final CarouselView cvBanner;

  @NonNull
  public final ComposeView sectionHeaderComposeView;

  /**
   * Read by the subclass when bindings run; getModel returns whatever was last set, which may be
   * null.
   */
  @Bindable
  protected AEMZoneUiModel mModel;

  /**
   * Only subclasses call this, passing views already found in the inflated hierarchy; the Impl
   * passes 0 for _localFieldCount, so no observable fields are watched.
   */
  protected ViewholderAemZoneBannerCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarouselView cvBanner, ComposeView sectionHeaderComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBanner = cvBanner;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
  }

  public abstract void setModel(@Nullable AEMZoneUiModel Model);

  @Nullable
  public AEMZoneUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderAemZoneBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so the caller needs none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ViewholderAemZoneBannerCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_banner_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneBannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no parent layout parameters until the caller attaches it
    // somewhere.
    return ViewDataBinding.<ViewholderAemZoneBannerCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_banner_carousel, null, false, component);
  }

  @NonNull
  public static ViewholderAemZoneBannerCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneBannerCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of the same layout resource that inflate uses, or the cast to this
    // type does not hold.
    return (ViewholderAemZoneBannerCarouselBinding)bind(component, view, R.layout.viewholder_aem_zone_banner_carousel);
  }
}
