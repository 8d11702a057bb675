/*
 * Abstract binding type for a card layout: it holds seven of the card's views as non-null final
 * fields and declares two bindable variables, the AEMZoneUiModel data and a click listener. The
 * setters are abstract and left to a subclass, and the getters return the stored fields. Inflation
 * goes through inflateInternal with this card's layout resource, and binding goes through bind
 * with the same resource. Both fill in the default binding component when the caller passes none.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;
import com.dornerel.mcommerce.android.R;

public abstract class FlexModuleTwoEqualHorizontalAemCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTextPlate;

  @NonNull
  public final CardView cvAemCard;

  @NonNull
  public final Guideline glTextPlate;

  @NonNull
  public final AppCompatImageView ivCardImage;

  @NonNull
  public final ShimmerContainer shimmerView;

  @NonNull
  public final AppCompatTextView tvCtaText;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected AEMZoneUiModel mDataModel;

  @Bindable
  protected OnClick mListener;

  /**
   * The subclass supplies the views already cast from its mapped slot array, in this parameter
   * order.
   */
  protected FlexModuleTwoEqualHorizontalAemCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTextPlate, CardView cvAemCard,
      Guideline glTextPlate, AppCompatImageView ivCardImage, ShimmerContainer shimmerView,
      AppCompatTextView tvCtaText, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTextPlate = clTextPlate;
    this.cvAemCard = cvAemCard;
    this.glTextPlate = glTextPlate;
    this.ivCardImage = ivCardImage;
    this.shimmerView = shimmerView;
    this.tvCtaText = tvCtaText;
    this.tvTitle = tvTitle;
  }

  /**
   * The setter is abstract, so whether a new data model triggers a rebind depends on the subclass.
   */
  public abstract void setDataModel(@Nullable AEMZoneUiModel dataModel);

  @Nullable
  public AEMZoneUiModel getDataModel() {
    return mDataModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static FlexModuleTwoEqualHorizontalAemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is whatever DataBindingUtil.setDefaultComponent
    // last stored and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlexModuleTwoEqualHorizontalAemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is the concrete binding that the data-binding mapper creates for this
    // layout from the inflated root.
    return ViewDataBinding.<FlexModuleTwoEqualHorizontalAemCardBinding>inflateInternal(inflater, R.layout.flex_module_two_equal_horizontal_aem_card, root, attachToRoot, component);
  }

  @NonNull
  public static FlexModuleTwoEqualHorizontalAemCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlexModuleTwoEqualHorizontalAemCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // This matches the four-argument form with no parent and attachToRoot false, so the card has
    // no parent layout params until it is added to a parent.
    return ViewDataBinding.<FlexModuleTwoEqualHorizontalAemCardBinding>inflateInternal(inflater, R.layout.flex_module_two_equal_horizontal_aem_card, null, false, component);
  }

  public static FlexModuleTwoEqualHorizontalAemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlexModuleTwoEqualHorizontalAemCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast, so the view must be the root of this card layout.
    return (FlexModuleTwoEqualHorizontalAemCardBinding)bind(component, view, R.layout.flex_module_two_equal_horizontal_aem_card);
  }
}
