/*
 * Binds the layout_fp_un_subcribed_price_card layout. Eight views (a gift-box image, two content
 * containers and five text views) are exposed as final fields that the constructor sets once.
 * Three bindable variables, a view model, a position and a price card model, sit in protected
 * fields, and a subclass supplies their setters. The inflate and bind factories all resolve to
 * ViewDataBinding.inflateInternal or bind with that layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.fp.uimodel.FPPriceCardDataUiModel;
import com.gg.uma.feature.member.viewmodel.FPViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutFpUnSubcribedPriceCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivGiftBox;

  @NonNull
  public final ConstraintLayout priceCardContent;

  @NonNull
  public final AppCompatTextView priceCardPrice;

  @NonNull
  public final AppCompatTextView priceCardSpecialOfferPill;

  @NonNull
  public final AppCompatTextView priceCardSubtext;

  @NonNull
  public final AppCompatTextView priceCardTitle;

  @NonNull
  public final ConstraintLayout snapCardContent;

  @NonNull
  public final AppCompatTextView snapEligibleText;

  @Bindable
  protected FPViewModel mViewModel;

  @Bindable
  protected Integer mPosition;

  /**
   * getModel returns this field as stored; the subclass setter decides whether assigning it
   * refreshes the views.
   */
  @Bindable
  protected FPPriceCardDataUiModel mModel;

  /**
   * Each view argument is assigned to the field of the same name. Swapping two arguments of the
   * same type still compiles but binds the wrong view.
   */
  protected LayoutFpUnSubcribedPriceCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivGiftBox, ConstraintLayout priceCardContent,
      AppCompatTextView priceCardPrice, AppCompatTextView priceCardSpecialOfferPill,
      AppCompatTextView priceCardSubtext, AppCompatTextView priceCardTitle,
      ConstraintLayout snapCardContent, AppCompatTextView snapEligibleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGiftBox = ivGiftBox;
    this.priceCardContent = priceCardContent;
    this.priceCardPrice = priceCardPrice;
    this.priceCardSpecialOfferPill = priceCardSpecialOfferPill;
    this.priceCardSubtext = priceCardSubtext;
    this.priceCardTitle = priceCardTitle;
    this.snapCardContent = snapCardContent;
    this.snapEligibleText = snapEligibleText;
  }

  /**
   * The setters are abstract, so each concrete binding decides which dirty bits a value sets and
   * whether it requests a rebind. The getters only return the protected fields.
   */
  public abstract void setViewModel(@Nullable FPViewModel viewModel);

  @Nullable
  public FPViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setModel(@Nullable FPPriceCardDataUiModel model);

  @Nullable
  public FPPriceCardDataUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutFpUnSubcribedPriceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpUnSubcribedPriceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutFpUnSubcribedPriceCardBinding>inflateInternal(inflater, R.layout.layout_fp_un_subcribed_price_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpUnSubcribedPriceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpUnSubcribedPriceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the root view detached.
    return ViewDataBinding.<LayoutFpUnSubcribedPriceCardBinding>inflateInternal(inflater, R.layout.layout_fp_un_subcribed_price_card, null, false, component);
  }

  @NonNull
  public static LayoutFpUnSubcribedPriceCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpUnSubcribedPriceCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout; the cast narrows the base-class result to this
    // type.
    return (LayoutFpUnSubcribedPriceCardBinding)bind(component, view, R.layout.layout_fp_un_subcribed_price_card);
  }
}
