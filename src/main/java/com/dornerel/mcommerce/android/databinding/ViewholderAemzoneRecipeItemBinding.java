/*
 * Declares the typed view fields and bindable variables for the recipe item layout, plus static
 * entry points that inflate or bind that layout. A subclass implements the five setters, and each
 * getter returns the protected field that setter fills. The inflate and bind overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated variants. Those
 * variants resolve R.layout.viewholder_aemzone_recipe_item and return the result as this type.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemzoneRecipeItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierCookingTimeCalorie;

  @NonNull
  public final LinearLayout clCookingTimeAndCalorie;

  @NonNull
  public final AppCompatImageView ivMeal;

  @NonNull
  public final AppCompatImageView ivSeparatorDot;

  @NonNull
  public final ConstraintLayout receiptContainer;

  @NonNull
  public final AppCompatTextView tvCookingTime;

  @NonNull
  public final AppCompatTextView tvMealsCalories;

  @NonNull
  public final AppCompatTextView tvMealsDescription;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvServedCount;

  @NonNull
  public final AppCompatTextView tvSponsored;

  /**
   * The bindable flags and the recipe model hold the values last given to the setters; the
   * booleans are false and the model null until set.
   */
  @Bindable
  protected boolean mIsCaloriesAvailable;

  @Bindable
  protected boolean mIsCookingTimeAvailable;

  @Bindable
  protected boolean mIsSponsoredLabelAvailable;

  @Bindable
  protected boolean mShowTimeAndCaloriesLabel;

  @Bindable
  protected MealsRecipeUiModel mRecipeModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored as given
   * in its matching final field.
   */
  protected ViewholderAemzoneRecipeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierCookingTimeCalorie, LinearLayout clCookingTimeAndCalorie,
      AppCompatImageView ivMeal, AppCompatImageView ivSeparatorDot,
      ConstraintLayout receiptContainer, AppCompatTextView tvCookingTime,
      AppCompatTextView tvMealsCalories, AppCompatTextView tvMealsDescription,
      AppCompatTextView tvOriginalPrice, AppCompatTextView tvPrice, AppCompatTextView tvServedCount,
      AppCompatTextView tvSponsored) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierCookingTimeCalorie = barrierCookingTimeCalorie;
    this.clCookingTimeAndCalorie = clCookingTimeAndCalorie;
    this.ivMeal = ivMeal;
    this.ivSeparatorDot = ivSeparatorDot;
    this.receiptContainer = receiptContainer;
    this.tvCookingTime = tvCookingTime;
    this.tvMealsCalories = tvMealsCalories;
    this.tvMealsDescription = tvMealsDescription;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvServedCount = tvServedCount;
    this.tvSponsored = tvSponsored;
  }

  /**
   * Abstract so the concrete binding can store the value and schedule a rebind; the matching
   * getter only returns the field.
   */
  public abstract void setIsCaloriesAvailable(boolean isCaloriesAvailable);

  public boolean getIsCaloriesAvailable() {
    return mIsCaloriesAvailable;
  }

  public abstract void setIsCookingTimeAvailable(boolean isCookingTimeAvailable);

  public boolean getIsCookingTimeAvailable() {
    return mIsCookingTimeAvailable;
  }

  public abstract void setIsSponsoredLabelAvailable(boolean isSponsoredLabelAvailable);

  public boolean getIsSponsoredLabelAvailable() {
    return mIsSponsoredLabelAvailable;
  }

  public abstract void setShowTimeAndCaloriesLabel(boolean showTimeAndCaloriesLabel);

  public boolean getShowTimeAndCaloriesLabel() {
    return mShowTimeAndCaloriesLabel;
  }

  /**
   * Accepts null, in which case getRecipeModel returns null.
   */
  public abstract void setRecipeModel(@Nullable MealsRecipeUiModel recipeModel);

  @Nullable
  public MealsRecipeUiModel getRecipeModel() {
    return mRecipeModel;
  }

  @NonNull
  public static ViewholderAemzoneRecipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; root may be null, and then there
    // is no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemzoneRecipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemzoneRecipeItemBinding>inflateInternal(inflater, R.layout.viewholder_aemzone_recipe_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemzoneRecipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemzoneRecipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemzoneRecipeItemBinding>inflateInternal(inflater, R.layout.viewholder_aemzone_recipe_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ViewholderAemzoneRecipeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemzoneRecipeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the binding is built for this layout before it is cast to this
    // type.
    return (ViewholderAemzoneRecipeItemBinding)bind(component, view, R.layout.viewholder_aemzone_recipe_item);
  }
}
