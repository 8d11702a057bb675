/*
 * Declares the views and bindable variables of the exclusive stores carousel layout: a card root,
 * a carousel, an image, two guidelines and a Compose host view. Static inflate and bind methods
 * obtain a concrete instance through ViewDataBinding. Where no component is passed, they use
 * DataBindingUtil's default one. The model and listener live in protected fields exposed by
 * getters, and their setters are abstract, left to the subclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.HomeExclusiveDealsUiModel;
import com.google.android.material.card.MaterialCardView;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderExclusiveStoresCarouselBinding extends ViewDataBinding {
  /**
   * The view references are final and are set once in the constructor, from views the subclass has
   * located.
   */
  @NonNull
  public final CarouselView cvExclusiveStoreDeals;

  @NonNull
  public final MaterialCardView cvRoot;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineDealCard;

  @NonNull
  public final AppCompatImageView ivExclusiveStores;

  /**
   * A ComposeView hosts Compose content inside this view-based layout; nothing in this class sets
   * that content.
   */
  @NonNull
  public final ComposeView sectionHeaderComposeView;

  /**
   * The bindable fields are nullable and stay null until a setter runs.
   */
  @Bindable
  protected HomeExclusiveDealsUiModel mModel;

  @Bindable
  protected OnClick mListener;

  protected ViewholderExclusiveStoresCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarouselView cvExclusiveStoreDeals, MaterialCardView cvRoot,
      Guideline guideline, Guideline guidelineDealCard, AppCompatImageView ivExclusiveStores,
      ComposeView sectionHeaderComposeView) {
    // The base class reserves _localFieldCount observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvExclusiveStoreDeals = cvExclusiveStoreDeals;
    this.cvRoot = cvRoot;
    this.guideline = guideline;
    this.guidelineDealCard = guidelineDealCard;
    this.ivExclusiveStores = ivExclusiveStores;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
  }

  @NonNull
  public static ViewholderExclusiveStoresCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderExclusiveStoresCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderExclusiveStoresCarouselBinding>inflateInternal(inflater, R.layout.viewholder_exclusive_stores_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderExclusiveStoresCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderExclusiveStoresCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root receives no layout parameters from one.
    return ViewDataBinding.<ViewholderExclusiveStoresCarouselBinding>inflateInternal(inflater, R.layout.viewholder_exclusive_stores_carousel, null, false, component);
  }

  public static ViewholderExclusiveStoresCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderExclusiveStoresCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view is the root of this layout.
    return (ViewholderExclusiveStoresCarouselBinding)bind(component, view, R.layout.viewholder_exclusive_stores_carousel);
  }

  @Nullable
  public HomeExclusiveDealsUiModel getModel() {
    return mModel;
  }

  /**
   * The setter is abstract, so the subclass decides whether setting the model changes any view.
   */
  public abstract void setModel(@Nullable HomeExclusiveDealsUiModel model);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable OnClick listener);
}
