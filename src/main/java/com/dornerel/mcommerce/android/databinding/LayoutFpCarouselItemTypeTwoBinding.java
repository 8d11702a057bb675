/*
 * Declares the typed view handles and the model slot for the second carousel item layout, plus
 * static factories that inflate or bind that layout. Every factory resolves to inflateInternal or
 * bind with R.layout.layout_fp_carousel_item_type_two, and the concrete binding returned supplies
 * setModel. Callers set a model afterwards to fill the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel;
import com.google.android.material.card.MaterialCardView;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutFpCarouselItemTypeTwoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView annualUnSubcriberHeader;

  @NonNull
  public final MaterialCardView cardViewBenefitsCarousel;

  @NonNull
  public final AppCompatImageView imageViewBenefitsCarousel;

  @NonNull
  public final AppCompatTextView textViewFPBenefitsItemSubTitle;

  @NonNull
  public final AppCompatTextView textViewFPBenefitsItemTitle;

  /**
   * Written by setModel in the concrete binding and read back by getModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected FPBenefitsCarouselItemModel mModel;

  protected LayoutFpCarouselItemTypeTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView annualUnSubcriberHeader,
      MaterialCardView cardViewBenefitsCarousel, AppCompatImageView imageViewBenefitsCarousel,
      AppCompatTextView textViewFPBenefitsItemSubTitle,
      AppCompatTextView textViewFPBenefitsItemTitle) {
    // The handles are final and assigned once here, from views the subclass has already located.
    super(_bindingComponent, _root, _localFieldCount);
    this.annualUnSubcriberHeader = annualUnSubcriberHeader;
    this.cardViewBenefitsCarousel = cardViewBenefitsCarousel;
    this.imageViewBenefitsCarousel = imageViewBenefitsCarousel;
    this.textViewFPBenefitsItemSubTitle = textViewFPBenefitsItemSubTitle;
    this.textViewFPBenefitsItemTitle = textViewFPBenefitsItemTitle;
  }

  public abstract void setModel(@Nullable FPBenefitsCarouselItemModel model);

  @Nullable
  public FPBenefitsCarouselItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutFpCarouselItemTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned view is attached to nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpCarouselItemTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, no parent layout params are applied to the inflated root.
    return ViewDataBinding.<LayoutFpCarouselItemTypeTwoBinding>inflateInternal(inflater, R.layout.layout_fp_carousel_item_type_two, null, false, component);
  }

  @NonNull
  public static LayoutFpCarouselItemTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpCarouselItemTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFpCarouselItemTypeTwoBinding>inflateInternal(inflater, R.layout.layout_fp_carousel_item_type_two, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpCarouselItemTypeTwoBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpCarouselItemTypeTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutFpCarouselItemTypeTwoBinding)bind(component, view, R.layout.layout_fp_carousel_item_type_two);
  }
}
