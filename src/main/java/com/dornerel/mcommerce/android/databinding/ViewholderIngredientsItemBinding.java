/*
 * Declares the views of the product ingredients row and the two data inputs it binds: a
 * ProductDetail model and a ProductDetailsViewModel. The fields cover the ingredients text with
 * its show-more toggle, a list of marketing titles, compose hosts for the section header and
 * nutrition, and two warning blocks, each with its image and text inside a layout. The setters for
 * both inputs are left to the subclass, while the getters here return the stored fields. Instances
 * come from inflating the row layout or from bind on an existing view, both through the default
 * component unless one is passed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductDetail;
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel;

public abstract class ViewholderIngredientsItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final AppCompatImageView chemicalDisclosureWarningImageView;

  @NonNull
  public final AppCompatTextView chemicalDisclosureWarningText;

  @NonNull
  public final ConstraintLayout clChemicalDisclosureWarning;

  @NonNull
  public final ConstraintLayout clProp65Warning;

  @NonNull
  public final ConstraintLayout clWarning;

  @NonNull
  public final AppCompatTextView detailContent;

  @NonNull
  public final ComposeView ingredientsSectionHeaderComposeView;

  @NonNull
  public final RecyclerView marketingTitles;

  /**
   * This is the binding of an included layout rather than a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final ProductDetailItemBinding nutrientsLayout;

  @NonNull
  public final ComposeView nutritionComposeView;

  @NonNull
  public final View productDetailSeperatingLine;

  @NonNull
  public final AppCompatImageView prop65WarningImageView;

  @NonNull
  public final AppCompatTextView prop65WarningText;

  @NonNull
  public final AppCompatTextView showMoreLessTxt;

  /**
   * Null until setModel runs; getModel returns whatever the subclass setter last stored.
   */
  @Bindable
  protected ProductDetail mModel;

  /**
   * Follows the same pattern as the model: written by the subclass setter and read by
   * getViewmodel.
   */
  @Bindable
  protected ProductDetailsViewModel mViewmodel;

  /**
   * Takes the fifteen views in alphabetical order of their field names; _localFieldCount goes to
   * the base class untouched.
   */
  protected ViewholderIngredientsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bottomBarrier,
      AppCompatImageView chemicalDisclosureWarningImageView,
      AppCompatTextView chemicalDisclosureWarningText, ConstraintLayout clChemicalDisclosureWarning,
      ConstraintLayout clProp65Warning, ConstraintLayout clWarning,
      AppCompatTextView detailContent, ComposeView ingredientsSectionHeaderComposeView,
      RecyclerView marketingTitles, ProductDetailItemBinding nutrientsLayout,
      ComposeView nutritionComposeView, View productDetailSeperatingLine,
      AppCompatImageView prop65WarningImageView, AppCompatTextView prop65WarningText,
      AppCompatTextView showMoreLessTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.chemicalDisclosureWarningImageView = chemicalDisclosureWarningImageView;
    this.chemicalDisclosureWarningText = chemicalDisclosureWarningText;
    this.clChemicalDisclosureWarning = clChemicalDisclosureWarning;
    this.clProp65Warning = clProp65Warning;
    this.clWarning = clWarning;
    this.detailContent = detailContent;
    this.ingredientsSectionHeaderComposeView = ingredientsSectionHeaderComposeView;
    this.marketingTitles = marketingTitles;
    this.nutrientsLayout = nutrientsLayout;
    this.nutritionComposeView = nutritionComposeView;
    this.productDetailSeperatingLine = productDetailSeperatingLine;
    this.prop65WarningImageView = prop65WarningImageView;
    this.prop65WarningText = prop65WarningText;
    this.showMoreLessTxt = showMoreLessTxt;
  }

  public abstract void setModel(@Nullable ProductDetail Model);

  @Nullable
  public ProductDetail getModel() {
    return mModel;
  }

  public abstract void setViewmodel(@Nullable ProductDetailsViewModel Viewmodel);

  @Nullable
  public ProductDetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component; with attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static ViewholderIngredientsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload that every parented inflate path reaches; it supplies the ingredients layout id
   * to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ViewholderIngredientsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderIngredientsItemBinding>inflateInternal(inflater, R.layout.viewholder_ingredients_item, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller adds the returned root view.
   */
  @NonNull
  public static ViewholderIngredientsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderIngredientsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderIngredientsItemBinding>inflateInternal(inflater, R.layout.viewholder_ingredients_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from the ingredients layout, using the default component.
   */
  public static ViewholderIngredientsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderIngredientsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base lookup for this layout id to this binding type.
    return (ViewholderIngredientsItemBinding)bind(component, view, R.layout.viewholder_ingredients_item);
  }
}
