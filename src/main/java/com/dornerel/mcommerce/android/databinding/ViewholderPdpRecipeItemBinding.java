/*
 * Declares the recipe-item layout's views, its three bindable variables and the static factories
 * that inflate or bind it, while leaving the setters to a subclass. Every inflate overload ends in
 * inflateInternal with the recipe item layout id, and every bind overload ends in the base bind
 * method. The shorter overloads fill in the default binding component. The getters return the
 * protected fields, which this class never assigns itself.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderPdpRecipeItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierCookingTimeCalorie;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCookingTimeAndCalorie;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMeal;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSeparatorDot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCookingTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMealsCalories;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMealsDescription;
    /**
     * These fields hold the current variable values; only the abstract setters, implemented
     * elsewhere, are meant to write them, and the getters below read them directly.
     */
    @Bindable
    protected boolean mIsCaloriesAvailable;
    @Bindable
    protected boolean mIsCookingTimeAvailable;
    @Bindable
    protected com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel mRecipeModel;

    /**
     * Passes the observed-field count to the base class and keeps each view that has already been
     * found; the fields are final, so the same views stay bound for the binding's lifetime.
     */
    protected ViewholderPdpRecipeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrierCookingTimeCalorie
        , androidx.constraintlayout.widget.ConstraintLayout clCookingTimeAndCalorie
        , androidx.appcompat.widget.AppCompatImageView ivMeal
        , androidx.appcompat.widget.AppCompatImageView ivSeparatorDot
        , androidx.appcompat.widget.AppCompatTextView tvCookingTime
        , androidx.appcompat.widget.AppCompatTextView tvMealsCalories
        , androidx.appcompat.widget.AppCompatTextView tvMealsDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierCookingTimeCalorie = barrierCookingTimeCalorie;
        this.clCookingTimeAndCalorie = clCookingTimeAndCalorie;
        this.ivMeal = ivMeal;
        this.ivSeparatorDot = ivSeparatorDot;
        this.tvCookingTime = tvCookingTime;
        this.tvMealsCalories = tvMealsCalories;
        this.tvMealsDescription = tvMealsDescription;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container itself.
     */
    public static ViewholderPdpRecipeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderPdpRecipeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewholderPdpRecipeItemBinding>inflateInternal(inflater, R.layout.viewholder_pdp_recipe_item, null, false, component);
    }

    /**
     * Uses the default component; when attachToRoot is true the inflated layout is added to root,
     * otherwise root only supplies layout parameters.
     */
    public static ViewholderPdpRecipeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderPdpRecipeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ViewholderPdpRecipeItemBinding>inflateInternal(inflater, R.layout.viewholder_pdp_recipe_item, parent, attachToParent, component);
    }
    /**
     * For a view already inflated from this layout, looks up or creates its binding with the
     * default component instead of inflating a new one.
     */
    public static ViewholderPdpRecipeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderPdpRecipeItemBinding bind(View view, Object component) {
        // Casts the base result to this type, which holds only when the view comes from the recipe
        // item layout id passed here.
        return (ViewholderPdpRecipeItemBinding)bind(component, view, R.layout.viewholder_pdp_recipe_item);
    }
    /**
     * Each abstract setter pairs with a concrete getter that returns the protected field, so a
     * getter reflects only what the subclass setter stored; the booleans read false and the recipe
     * model reads null before any set.
     */
    public abstract void setIsCaloriesAvailable(boolean isCaloriesAvailable);
    public boolean getIsCaloriesAvailable() {
        return mIsCaloriesAvailable;
    }

    public abstract void setIsCookingTimeAvailable(boolean isCookingTimeAvailable);
    public boolean getIsCookingTimeAvailable() {
        return mIsCookingTimeAvailable;
    }

    public abstract void setRecipeModel(@Nullable com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel RecipeModel);
    @Nullable
    public com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel getRecipeModel() {
        return mRecipeModel;
    }
}
