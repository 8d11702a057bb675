/*
 * Declares the views and bindable model of the default hero carousel item layout, plus static
 * factories that inflate that layout or bind an existing view to it. A subclass implements
 * setModel and stores the model in mModel, and the constructor only keeps the five view references
 * the subclass passes in.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.ism.ui.DefaultIsmHeroCarousalUIModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderIsmHeroCarouselDefaultItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout defaultCarouselItem;

  @NonNull
  public final AppCompatImageView defaultImage;

  @NonNull
  public final Guideline heroCarouselBannerDivider;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected DefaultIsmHeroCarousalUIModel mModel;

  /**
   * The subclass passes in the views it pulled from the inflated layout, and each is stored once
   * in a final field.
   */
  protected ViewholderIsmHeroCarouselDefaultItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout defaultCarouselItem, AppCompatImageView defaultImage,
      Guideline heroCarouselBannerDivider, AppCompatTextView subTitle, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultCarouselItem = defaultCarouselItem;
    this.defaultImage = defaultImage;
    this.heroCarouselBannerDivider = heroCarouselBannerDivider;
    this.subTitle = subTitle;
    this.title = title;
  }

  public abstract void setModel(@Nullable DefaultIsmHeroCarousalUIModel model);

  /**
   * Returns whatever the subclass's setModel last stored, or null before any call.
   */
  @Nullable
  public DefaultIsmHeroCarousalUIModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderIsmHeroCarouselDefaultItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderIsmHeroCarouselDefaultItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates viewholder_ism_hero_carousel_default_item and returns its binding,
    // attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ViewholderIsmHeroCarouselDefaultItemBinding>inflateInternal(inflater, R.layout.viewholder_ism_hero_carousel_default_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderIsmHeroCarouselDefaultItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderIsmHeroCarouselDefaultItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is created unattached and gets no layout params from a parent.
    return ViewDataBinding.<ViewholderIsmHeroCarouselDefaultItemBinding>inflateInternal(inflater, R.layout.viewholder_ism_hero_carousel_default_item, null, false, component);
  }

  public static ViewholderIsmHeroCarouselDefaultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderIsmHeroCarouselDefaultItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated, and the cast holds only for a view from this layout.
    return (ViewholderIsmHeroCarouselDefaultItemBinding)bind(component, view, R.layout.viewholder_ism_hero_carousel_default_item);
  }
}
