/*
 * Declares the typed binding for the hero canvas banner layout: nine view references, including a
 * nested label layout binding, two bindable variables (a click listener and an AEMZoneUiModel)
 * with getters, and static factories that inflate or bind that layout. Setting the variables is
 * left to a subclass, and the getters return whatever value was last stored there.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemHeroCanvasItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeroCanvasBanner;

  @NonNull
  public final AppCompatTextView heroCarouselBannerBody;

  @NonNull
  public final Guideline heroCarouselBannerDivider;

  @NonNull
  public final AppCompatTextView heroCarouselBannerTitle;

  @NonNull
  public final AppCompatButton heroCarouselCTAButton;

  /**
   * Marked nullable, unlike the other views, so callers must check it before reaching into the
   * nested label views.
   */
  @Nullable
  public final LabelLayoutBinding includeLabels;

  @NonNull
  public final AppCompatImageView ivHeroCarouselBannerImage;

  @NonNull
  public final ShimmerContainer shimmerView;

  @NonNull
  public final AppCompatImageView textPlate;

  @Nullable
  @Bindable
  protected OnClick mListener;

  @Nullable
  @Bindable
  protected AEMZoneUiModel mModel;

  /**
   * Stores the views handed over from the mapped layout slots; _localFieldCount is passed through
   * for the subclass's observable slots.
   */
  protected ViewholderAemHeroCanvasItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHeroCanvasBanner, AppCompatTextView heroCarouselBannerBody,
      Guideline heroCarouselBannerDivider, AppCompatTextView heroCarouselBannerTitle,
      AppCompatButton heroCarouselCTAButton, LabelLayoutBinding includeLabels,
      AppCompatImageView ivHeroCarouselBannerImage, ShimmerContainer shimmerView,
      AppCompatImageView textPlate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeroCanvasBanner = clHeroCanvasBanner;
    this.heroCarouselBannerBody = heroCarouselBannerBody;
    this.heroCarouselBannerDivider = heroCarouselBannerDivider;
    this.heroCarouselBannerTitle = heroCarouselBannerTitle;
    this.heroCarouselCTAButton = heroCarouselCTAButton;
    this.includeLabels = includeLabels;
    this.ivHeroCarouselBannerImage = ivHeroCarouselBannerImage;
    this.shimmerView = shimmerView;
    this.textPlate = textPlate;
  }

  /**
   * Abstract so the subclass decides which dirty bits and notifications a new listener triggers.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * The model is nullable; the subclass decides how its views handle a null model.
   */
  public abstract void setModel(@Nullable AEMZoneUiModel model);

  @Nullable
  public AEMZoneUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderAemHeroCanvasItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAemHeroCanvasItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates viewholder_aem_hero_canvas_item with root as parent, attaching only
    // when attachToRoot is true, and casts the result to this type.
    return ((ViewholderAemHeroCanvasItemBinding)inflateInternal(inflater, R.layout.viewholder_aem_hero_canvas_item, root, attachToRoot, component));
  }

  @NonNull
  public static ViewholderAemHeroCanvasItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAemHeroCanvasItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back unattached and the caller must add it.
    return ((ViewholderAemHeroCanvasItemBinding)inflateInternal(inflater, R.layout.viewholder_aem_hero_canvas_item, null, false, component));
  }

  @NonNull
  public static ViewholderAemHeroCanvasItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAemHeroCanvasItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one.
    return ((ViewholderAemHeroCanvasItemBinding)bind(component, view, R.layout.viewholder_aem_hero_canvas_item));
  }
}
