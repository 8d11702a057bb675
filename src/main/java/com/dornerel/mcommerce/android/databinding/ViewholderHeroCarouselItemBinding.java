/*
 * Declares the binding for the viewholder_hero_carousel_item layout. It exposes seven views
 * (banner container, title, body, divider guideline, call-to-action button, image and a
 * ShimmerContainer) and two bindable variables, a click listener and an AEMZoneUiModel. The
 * setters are abstract, so what a new listener or model does to the views depends on the subclass;
 * the getters return the stored fields. The static inflate and bind overloads all load or validate
 * against viewholder_hero_carousel_item, and the overloads without a component use
 * DataBindingUtil's default component.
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
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderHeroCarouselItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeroCarouselBanner;

  @NonNull
  public final AppCompatTextView heroCarouselBannerBody;

  @NonNull
  public final Guideline heroCarouselBannerDivider;

  @NonNull
  public final AppCompatTextView heroCarouselBannerTitle;

  @NonNull
  public final AppCompatButton heroCarouselCTAButton;

  @NonNull
  public final AppCompatImageView ivHeroCarouselBannerImage;

  @NonNull
  public final ShimmerContainer shimmerView;

  /**
   * These fields hold whatever the subclass setters last stored, and the getters below return them
   * unchanged.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected AEMZoneUiModel mModel;

  /**
   * The subclass must pass the views in this exact order, matching the field assignments below; a
   * mismatch would put the wrong view in a field of the same type, such as swapping title and
   * body.
   */
  protected ViewholderHeroCarouselItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHeroCarouselBanner,
      AppCompatTextView heroCarouselBannerBody, Guideline heroCarouselBannerDivider,
      AppCompatTextView heroCarouselBannerTitle, AppCompatButton heroCarouselCTAButton,
      AppCompatImageView ivHeroCarouselBannerImage, ShimmerContainer shimmerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeroCarouselBanner = clHeroCarouselBanner;
    this.heroCarouselBannerBody = heroCarouselBannerBody;
    this.heroCarouselBannerDivider = heroCarouselBannerDivider;
    this.heroCarouselBannerTitle = heroCarouselBannerTitle;
    this.heroCarouselCTAButton = heroCarouselCTAButton;
    this.ivHeroCarouselBannerImage = ivHeroCarouselBannerImage;
    this.shimmerView = shimmerView;
  }

  /**
   * Set variables through these setters or through setVariable, so the subclass can react to the
   * change.
   */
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
  public static ViewholderHeroCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload forwards to the four-argument one with the default component; attachToRoot
    // decides whether the new root joins the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderHeroCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<ViewholderHeroCarouselItemBinding>inflateInternal(inflater, R.layout.viewholder_hero_carousel_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderHeroCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-less form leads to inflateInternal with a null parent, so the root is returned
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderHeroCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderHeroCarouselItemBinding>inflateInternal(inflater, R.layout.viewholder_hero_carousel_item, null, false, component);
  }

  public static ViewholderHeroCarouselItemBinding bind(@NonNull View view) {
    // Binding an existing view also uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderHeroCarouselItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from viewholder_hero_carousel_item.
    return (ViewholderHeroCarouselItemBinding)bind(component, view, R.layout.viewholder_hero_carousel_item);
  }
}
