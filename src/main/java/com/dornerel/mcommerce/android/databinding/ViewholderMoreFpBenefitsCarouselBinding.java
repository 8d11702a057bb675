/*
 * Declares the carousel and title views for the benefits carousel layout, plus three bindable
 * values: a click listener, a model and a position. Static factories inflate the layout or bind an
 * existing view. The getters return protected fields that only the subclass setters write. Every
 * factory path uses R.layout.viewholder_more_fp_benefits_carousel, with either the given component
 * or the default one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.uimodel.MoreFPBenefitsCarouselUiModel;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderMoreFpBenefitsCarouselBinding extends ViewDataBinding {
  @NonNull
  public final CarouselView cvFreshPassBenefitsCarousel;

  @NonNull
  public final AppCompatTextView textViewFPBenefits;

  /**
   * Stays null until a subclass setter stores a listener.
   */
  @Bindable
  protected OnClick mItemClickListener;

  @Bindable
  protected MoreFPBenefitsCarouselUiModel mModel;

  /**
   * Boxed, so null means no position has been set, which is different from position 0.
   */
  @Bindable
  protected Integer mPosition;

  protected ViewholderMoreFpBenefitsCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarouselView cvFreshPassBenefitsCarousel,
      AppCompatTextView textViewFPBenefits) {
    // Calls super first, then assigns each final view field once.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvFreshPassBenefitsCarousel = cvFreshPassBenefitsCarousel;
    this.textViewFPBenefits = textViewFPBenefits;
  }

  public abstract void setItemClickListener(@Nullable OnClick itemClickListener);

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setModel(@Nullable MoreFPBenefitsCarouselUiModel model);

  @Nullable
  public MoreFPBenefitsCarouselUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderMoreFpBenefitsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMoreFpBenefitsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is added to
    // root.
    return ViewDataBinding.<ViewholderMoreFpBenefitsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_more_fp_benefits_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMoreFpBenefitsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMoreFpBenefitsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderMoreFpBenefitsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_more_fp_benefits_carousel, null, false, component);
  }

  public static ViewholderMoreFpBenefitsCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMoreFpBenefitsCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ViewholderMoreFpBenefitsCarouselBinding)bind(component, view, R.layout.viewholder_more_fp_benefits_carousel);
  }
}
