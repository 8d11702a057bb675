/*
 * Binds a recipe item view: a recipe model supplies the image, name, cooking time and calories,
 * and two boolean flags decide which of the calorie text, cooking-time text and separator dot are
 * visible. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. Bit 0x1 is the recipe model, 0x2 calorie availability, 0x4 cooking-time
 * availability and 0x8 a full invalidation, which every mask in executeBindings includes.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.Utils;

public class ViewholderPdpRecipeItemBindingImpl extends ViewholderPdpRecipeItemBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expressions; mapBindings fills their slots (6 and 7)
        // so they can be handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clCookingTimeAndCalorie, 6);
        sViewsWithIds.put(R.id.barrierCookingTimeCalorie, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewholderPdpRecipeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7: the root at 0, the bound views at 1 to 5 and the
        // id-only views at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderPdpRecipeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameter order. Zero observable fields means
        // nothing is watched, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only views that carry binding expressions get their tags cleared; the id-only views at 6
        // and 7 are left alone.
        this.ivMeal.setTag(null);
        this.ivSeparatorDot.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCookingTime.setTag(null);
        this.tvMealsCalories.setTag(null);
        this.tvMealsDescription.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x8 alone and schedules the first bind, which
        // then runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already selects every binding block
                // and makes the single-variable bits redundant until the next bind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a setter whose bind has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only when the id matches one of the three variables; any other id returns
        // false and changes nothing.
        boolean variableSet = true;
        // 1313: recipeModel, 772: isCaloriesAvailable, 777: isCookingTimeAvailable
        if (1313 == variableId) {
                        setRecipeModel((com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel) variable);
        }
        else if (772 == variableId) {
                        // The cast unboxes, so the value must be a non-null Boolean; null throws
                        // NullPointerException.
                        setIsCaloriesAvailable((boolean) variable);
        }
        else if (777 == variableId) {
                        setIsCookingTimeAvailable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecipeModel(@Nullable com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel RecipeModel) {
            this.mRecipeModel = RecipeModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told the property changed before the rebind is scheduled; the views
        // themselves are touched only in executeBindings.
        notifyPropertyChanged(1313);
        super.requestRebind();
    }
    @Override
    public void setIsCaloriesAvailable(boolean IsCaloriesAvailable) {
            this.mIsCaloriesAvailable = IsCaloriesAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(772);
        super.requestRebind();
    }
    @Override
    public void setIsCookingTimeAvailable(boolean IsCookingTimeAvailable) {
            this.mIsCookingTimeAvailable = IsCookingTimeAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(777);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits in one locked step means a setter that runs during binding
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Template generated binding code: variables
        com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel mRecipeModel = this.mRecipeModel;
        boolean isCaloriesAvailable = mIsCaloriesAvailable;
        boolean isCookingTimeAvailable = mIsCookingTimeAvailable;
        int mIntVisibilityIsCaloriesAvailableViewVisibleViewGoneComputedValue = 0;
        int mIntVisibilityIsCookingTimeAvailableViewVisibleViewGoneComputedValue = 0;
        int mIntVisibilitySeparatorDotComputedValue = 0;
        java.lang.String mRecipeModelName = null;
        int integerSafeUnboxRecipeModelCalories = 0;
        java.lang.String mRecipeModelImage = null;
        java.lang.String tvMealsCaloriesAndroidStringFormatTvMealsCaloriesAndroidStringRecipes_calories_title0StringUtilsGetFormattedNumberRecipeModelCaloriesIntegerSafeUnboxRecipeModelCalories = null;
        java.lang.String tvCookingTimeAndroidStringFormatTvCookingTimeAndroidStringRecipes_cooking_time_titleRecipeModelRecipeTime = null;
        java.lang.Integer recipeModelCalories = null;
        java.lang.String recipeModelRecipeTime = null;

        // Template generated binding code: Read variables
        if ((dirtyFlags & 0x9L) != 0) {



                // A null model leaves the image, name, calories and recipe time null. The calories
                // then unbox to 0, and the null recipe time is passed to String.format as is.
                if (mRecipeModel != null) {
                    // read recipeModel.calories and recipeModel.recipeTime
                    recipeModelCalories = mRecipeModel.getCalories();
                    recipeModelRecipeTime = mRecipeModel.getRecipeTime();
                    // read recipeModel.name
                    mRecipeModelName = mRecipeModel.getName();
                    // read recipeModel.image
                    mRecipeModelImage = mRecipeModel.getImage();
                }


                // read safeUnbox(recipeModel.calories)
                integerSafeUnboxRecipeModelCalories = androidx.databinding.ViewDataBinding.safeUnbox(recipeModelCalories);
                // read String.format(@string/recipes_cooking_time_title, recipeModel.recipeTime)
                tvCookingTimeAndroidStringFormatTvCookingTimeAndroidStringRecipes_cooking_time_titleRecipeModelRecipeTime = java.lang.String.format(tvCookingTime.getResources().getString(R.string.recipes_cooking_time_title), recipeModelRecipeTime);


                // read String.format(@string/recipes_calories_title, Utils.getFormattedNumber(recipeModel.calories))
                tvMealsCaloriesAndroidStringFormatTvMealsCaloriesAndroidStringRecipes_calories_title0StringUtilsGetFormattedNumberRecipeModelCaloriesIntegerSafeUnboxRecipeModelCalories = java.lang.String.format(tvMealsCalories.getResources().getString(R.string.recipes_calories_title), Utils.getFormattedNumber(integerSafeUnboxRecipeModelCalories));
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

                // the separator dot is shown only when both calories and cooking time are shown
                mIntVisibilitySeparatorDotComputedValue = ((isCaloriesAvailable && isCookingTimeAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

                // read isCaloriesAvailable ? android.view.View.VISIBLE : android.view.View.GONE
                mIntVisibilityIsCaloriesAvailableViewVisibleViewGoneComputedValue = ((isCaloriesAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc is bit 0x4 or a full invalidation. Example: after setIsCaloriesAvailable alone,
        // dirtyFlags is 0x2, so the 0xe and 0xa blocks run and the cooking-time visibility is left
        // as it was.
        if ((dirtyFlags & 0xcL) != 0) {

                // read isCookingTimeAvailable ? android.view.View.VISIBLE : android.view.View.GONE
                mIntVisibilityIsCookingTimeAvailableViewVisibleViewGoneComputedValue = ((isCookingTimeAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Template generated binding code: Binding variables
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs on a model change or a full invalidation, and rebinds the image, cooking time,
            // calories and name together even when only one of them differs.
            com.gg.uma.databinding.DataBindingAdapter.bindMealImageFromUrl(this.ivMeal, mRecipeModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCookingTime, tvCookingTimeAndroidStringFormatTvCookingTimeAndroidStringRecipes_cooking_time_titleRecipeModelRecipeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMealsCalories, tvMealsCaloriesAndroidStringFormatTvMealsCaloriesAndroidStringRecipes_calories_title0StringUtilsGetFormattedNumberRecipeModelCaloriesIntegerSafeUnboxRecipeModelCalories);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMealsDescription, mRecipeModelName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on full invalidation (0x8), so after construction or an invalidateAll
            // call; none of the setters re-run it.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView0, true);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: calories true and cooking time false make the dot GONE, the calorie text
            // VISIBLE and the cooking-time text GONE.
            this.ivSeparatorDot.setVisibility(mIntVisibilitySeparatorDotComputedValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.tvCookingTime.setVisibility(mIntVisibilityIsCookingTimeAvailableViewVisibleViewGoneComputedValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.tvMealsCalories.setVisibility(mIntVisibilityIsCaloriesAvailableViewVisibleViewGoneComputedValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
