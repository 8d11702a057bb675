/*
 * Defines the binding type for the deal-carousel view holder layout. It exposes four views as
 * final fields and holds two bindable variables: the zone model and a click listener. The inflate
 * and bind factories resolve the layout resource and delegate to ViewDataBinding. A concrete
 * subclass supplies the setters and decides whether those variables ever reach the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneDealCarouselBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView boostPointsEmptyStateCv;

  /**
   * In the Impl this is the root view, mapped at index 0, and not a child looked up by id.
   */
  @NonNull
  public final LinearLayout clCarouselLayout;

  /**
   * Mapped by id at index 2 in the Impl.
   */
  @NonNull
  public final CarouselView cvDashboardDeals;

  /**
   * Mapped by id at index 1 in the Impl.
   */
  @NonNull
  public final ComposeView sectionHeaderComposeView;

  /**
   * Named after its type rather than model, so setVariable matches it under its own id.
   */
  @Bindable
  protected AEMZoneUiModel mAemZoneUiModel;

  /**
   * Only a reference is kept here; the getter returns it unchanged, possibly null.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Only subclasses call this; the Impl passes 0 for _localFieldCount and fills the four views
   * from its mapped array.
   */
  protected ViewholderAemZoneDealCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView boostPointsEmptyStateCv, LinearLayout clCarouselLayout,
      CarouselView cvDashboardDeals, ComposeView sectionHeaderComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boostPointsEmptyStateCv = boostPointsEmptyStateCv;
    this.clCarouselLayout = clCarouselLayout;
    this.cvDashboardDeals = cvDashboardDeals;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
  }

  /**
   * Abstract, so storing the value and any rebind are left to the subclass.
   */
  public abstract void setAemZoneUiModel(@Nullable AEMZoneUiModel AemZoneUiModel);

  @Nullable
  public AEMZoneUiModel getAemZoneUiModel() {
    return mAemZoneUiModel;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderAemZoneDealCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so the caller needs none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneDealCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the caller adds the
    // returned root itself.
    return ViewDataBinding.<ViewholderAemZoneDealCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_deal_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneDealCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneDealCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned root has no parent layout parameters until it is attached.
    return ViewDataBinding.<ViewholderAemZoneDealCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_deal_carousel, null, false, component);
  }

  @NonNull
  public static ViewholderAemZoneDealCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneDealCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of the same layout resource that inflate uses, or the cast to this
    // type does not hold.
    return (ViewholderAemZoneDealCarouselBinding)bind(component, view, R.layout.viewholder_aem_zone_deal_carousel);
  }
}
