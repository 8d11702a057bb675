/*
 * Declares the small banner layout's binding: public references to its views, including the nested
 * label layout binding and a shimmer container, plus bindable listener and model fields whose
 * setters a concrete subclass implements. Every static inflate and bind method resolves to
 * R.layout.viewholder_aem_zone_small_banner, so the returned binding always matches that layout.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneSmallBannerBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;
  
  @NonNull
  public final CardView cvSmallBanner;
  
  @NonNull
  public final ComposeView dpcatCv;
  
  @NonNull
  public final Guideline guideline;
  
  @NonNull
  public final AppCompatImageView ivAemCardBgImage;
  
  /**
   * Held as the included label layout's binding object rather than as a view.
   */
  @NonNull
  public final LabelLayoutBinding labelSmallBanner;
  
  @NonNull
  public final ShimmerContainer shimmerView;
  
  @NonNull
  public final AppCompatTextView tvAemCardHeader;
  
  @NonNull
  public final AppCompatTextView tvAemCardSubHeader;
  
  /**
   * Stored by the subclass's setListener; getListener returns this last value without triggering a
   * rebind.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Stored by the subclass's setModel; getModel returns whatever was last stored, possibly null.
   */
  @Bindable
  protected AEMZoneUiModel mModel;

  protected ViewholderAemZoneSmallBannerBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout container, CardView cvSmallBanner,
      ComposeView dpcatCv, Guideline guideline, AppCompatImageView ivAemCardBgImage,
      LabelLayoutBinding labelSmallBanner, ShimmerContainer shimmerView,
      AppCompatTextView tvAemCardHeader, AppCompatTextView tvAemCardSubHeader) {
    // _localFieldCount is the number of observable fields the subclass tracks, passed straight to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cvSmallBanner = cvSmallBanner;
    this.dpcatCv = dpcatCv;
    this.guideline = guideline;
    this.ivAemCardBgImage = ivAemCardBgImage;
    this.labelSmallBanner = labelSmallBanner;
    this.shimmerView = shimmerView;
    this.tvAemCardHeader = tvAemCardHeader;
    this.tvAemCardSubHeader = tvAemCardSubHeader;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable AEMZoneUiModel model);

  @Nullable
  public AEMZoneUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderAemZoneSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the small banner layout against root, attaching it only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<ViewholderAemZoneSmallBannerBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_small_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneSmallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ViewholderAemZoneSmallBannerBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_small_banner, null, false, component);
  }

  public static ViewholderAemZoneSmallBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneSmallBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view; the cast holds only when the view is the root of the small banner
    // layout.
    return (ViewholderAemZoneSmallBannerBinding)bind(component, view, R.layout.viewholder_aem_zone_small_banner);
  }
}
