/*
 * Defines the typed binding for the layout_fp_perks_title_item layout: title and subtitle text
 * views are exposed as final fields, and an FPBenefitsCarouselItemModel is the only bindable
 * variable. Static inflate and bind overloads create an instance from a LayoutInflater or from an
 * inflated view, and each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent(). setModel is abstract, so applying the model to the views
 * happens in the subclass, while getModel returns the stored field.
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

import com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutFpPerksTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textViewFPBenefitsItemSubTitle;

  @NonNull
  public final AppCompatTextView textViewFPBenefitsItemTitle;

  /**
   * Model handed to setModel; it supplies the title and subtitle text.
   */
  @Bindable
  protected FPBenefitsCarouselItemModel mModel;

  /**
   * The views arrive already located in the inflated hierarchy, so the constructor only stores
   * them.
   */
  protected LayoutFpPerksTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textViewFPBenefitsItemSubTitle, AppCompatTextView textViewFPBenefitsItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewFPBenefitsItemSubTitle = textViewFPBenefitsItemSubTitle;
    this.textViewFPBenefitsItemTitle = textViewFPBenefitsItemTitle;
  }

  public abstract void setModel(@Nullable FPBenefitsCarouselItemModel model);

  @Nullable
  public FPBenefitsCarouselItemModel getModel() {
    return mModel;
  }

  /**
   * When attachToRoot is true the item is added to root; root may be null when a list adapter
   * attaches the view later.
   */
  @NonNull
  public static LayoutFpPerksTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpPerksTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_fp_perks_title_item and returns the binding built for that layout.
    return ViewDataBinding.<LayoutFpPerksTitleItemBinding>inflateInternal(inflater, R.layout.layout_fp_perks_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpPerksTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpPerksTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFpPerksTitleItemBinding>inflateInternal(inflater, R.layout.layout_fp_perks_title_item, null, false, component);
  }

  /**
   * The view must be the root of a layout_fp_perks_title_item hierarchy, because the result is
   * cast to this binding type.
   */
  @NonNull
  public static LayoutFpPerksTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpPerksTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFpPerksTitleItemBinding)bind(component, view, R.layout.layout_fp_perks_title_item);
  }
}
