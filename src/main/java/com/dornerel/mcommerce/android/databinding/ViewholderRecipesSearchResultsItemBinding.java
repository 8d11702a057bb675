/*
 * Declares the binding for one recipe search result row. It holds eleven final view references,
 * one bindable recipe model and static factories that inflate the row layout or wrap an existing
 * view. The abstract setter leaves it to a concrete subclass to push the model into the views,
 * while getRecipeModel returns the last stored model, which may be null. Factories without a
 * component argument pass DataBindingUtil's default component to their deprecated counterparts,
 * which do the actual inflate or bind against the row layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.google.android.material.imageview.ShapeableImageView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderRecipesSearchResultsItemBinding extends ViewDataBinding {
  /**
   * The barrier and the cooking time and calorie container are exposed here, but the concrete
   * binding never writes data to them.
   */
  @NonNull
  public final Barrier barrierCookingTimeCalorie;

  @NonNull
  public final ConstraintLayout clCookingTimeAndCalorie;

  @NonNull
  public final ShapeableImageView ivRecipes;

  @NonNull
  public final AppCompatImageView ivSeparatorDot;

  @NonNull
  public final ConstraintLayout recipesContainer;

  @NonNull
  public final AppCompatTextView tvCookingTime;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvRecipesCalories;

  @NonNull
  public final AppCompatTextView tvRecipesDescription;

  /**
   * No binding expression sets this view's text or visibility, so any change to it must come from
   * outside the binding.
   */
  @NonNull
  public final AppCompatTextView tvSponsored;

  /**
   * Recipe model stored by the concrete setter; it is null until one is set, or after null is
   * passed.
   */
  @Bindable
  protected MealsRecipeUiModel mRecipeModel;

  /**
   * Argument order must match the subclass's casts from its bindings array; a mismatch fails the
   * cast at construction or puts views in the wrong fields.
   */
  protected ViewholderRecipesSearchResultsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierCookingTimeCalorie,
      ConstraintLayout clCookingTimeAndCalorie, ShapeableImageView ivRecipes,
      AppCompatImageView ivSeparatorDot, ConstraintLayout recipesContainer,
      AppCompatTextView tvCookingTime, AppCompatTextView tvOriginalPrice,
      AppCompatTextView tvPrice, AppCompatTextView tvRecipesCalories,
      AppCompatTextView tvRecipesDescription, AppCompatTextView tvSponsored) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierCookingTimeCalorie = barrierCookingTimeCalorie;
    this.clCookingTimeAndCalorie = clCookingTimeAndCalorie;
    this.ivRecipes = ivRecipes;
    this.ivSeparatorDot = ivSeparatorDot;
    this.recipesContainer = recipesContainer;
    this.tvCookingTime = tvCookingTime;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvRecipesCalories = tvRecipesCalories;
    this.tvRecipesDescription = tvRecipesDescription;
    this.tvSponsored = tvSponsored;
  }

  /**
   * Abstract, so how a new model reaches the views is decided by the concrete subclass.
   */
  public abstract void setRecipeModel(@Nullable MealsRecipeUiModel RecipeModel);

  @Nullable
  public MealsRecipeUiModel getRecipeModel() {
    return mRecipeModel;
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view to a
   * container.
   */
  @NonNull
  public static ViewholderRecipesSearchResultsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with the default component; when attachToRoot is true, the row is added to root
   * during inflation.
   */
  @NonNull
  public static ViewholderRecipesSearchResultsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRecipesSearchResultsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderRecipesSearchResultsItemBinding>inflateInternal(inflater, R.layout.viewholder_recipes_search_results_item, null, false, component);
  }

  /**
   * Performs the inflate for the overloads above; component may be null.
   */
  @NonNull
  @Deprecated
  public static ViewholderRecipesSearchResultsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderRecipesSearchResultsItemBinding>inflateInternal(inflater, R.layout.viewholder_recipes_search_results_item, root, attachToRoot, component);
  }

  /**
   * The view is expected to be the root of the recipe row layout, because the result is cast to
   * this binding type.
   */
  @NonNull
  public static ViewholderRecipesSearchResultsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRecipesSearchResultsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderRecipesSearchResultsItemBinding)bind(component, view, R.layout.viewholder_recipes_search_results_item);
  }
}
