/*
 * Pushes a recipe model into the search result row. setRecipeModel stores the model, sets a dirty
 * bit and requests a rebind, and executeBindings later reads every needed value from the model in
 * one pass. From those values it derives texts, spoken descriptions and the visibility of the
 * calories text, the cooking time text and the dot between them, then writes them to the views.
 * Bit 0x1 marks a new model and bit 0x2 the first full bind, which also installs a button
 * announcement on the container. The flags are read and cleared under the binding's lock, so a
 * model set during a pass triggers another one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.Utils;

public class ViewholderRecipesSearchResultsItemBindingImpl extends ViewholderRecipesSearchResultsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sponsored, 8);
        // Three views are found by id, in slots 8 to 10, and none of them is bound to data; slots
        // 0 to 7 come from the layout's binding tags.
        sViewsWithIds.put(R.id.clCookingTimeAndCalorie, 9);
        sViewsWithIds.put(R.id.barrierCookingTimeCalorie, 10);
    }
    // 0x1 recipeModel, 0x2 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderRecipesSearchResultsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds eleven views, indices 0 to 10, which the private constructor casts in
        // the order the superclass constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewholderRecipesSearchResultsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has nothing to react to and always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Tags are cleared only on the eight views that receive bindings; setRootTag then ties the
        // root to this binding, and invalidateAll queues the first pass.
        this.ivRecipes.setTag(null);
        this.ivSeparatorDot.setTag(null);
        this.recipesContainer.setTag(null);
        this.tvCookingTime.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvRecipesCalories.setTag(null);
        this.tvRecipesDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-bind bit remains; since 0x2 also lies in mask 0x3, the first
                // pass runs the model block as well as the one-time announcement setup.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means model or initial-bind work not yet applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1313 is the only variable id this layout accepts; any other id returns false and changes
        // nothing.
        if (1313 == variableId) {
            setRecipeModel((com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecipeModel(@Nullable com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel RecipeModel) {
        this.mRecipeModel = RecipeModel;
        synchronized(this) {
            // Set under the lock before requestRebind, so the pass it schedules sees the new
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1313);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing the flags inside the lock keeps bits raised while views
            // update for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer recipeModelCalories = null;
        boolean recipeModelIsPriceAvailable = false;
        java.lang.String recipeModelContentDescriptionRecipesSearch = null;
        java.lang.String recipeModelRecipeTimeContentDesc = null;
        java.lang.String recipeModelName = null;
        java.lang.String recipeModelEstDigitPrice = null;
        com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel recipeModel = mRecipeModel;
        java.lang.String recipeModelRecipeTime = null;
        java.lang.String recipeModelGetRecipeTime = null;
        java.lang.String formatRecipeStringCalories = null;
        java.lang.CharSequence recipeModelDigitBasePrice = null;
        java.lang.String contentDescCookingTime = null;
        int recipeModelCaloriesJavaLangIntegerUnboxed = 0;
        java.lang.String recipeModelDigitPrice = null;
        boolean hasCalories = false;
        boolean hasRecipeTime = false;
        int tvRecipesCaloriesVisibility = 0;
        int tvCookingTimeVisibility = 0;
        java.lang.String recipeModelImage = null;
        java.lang.String recipeModelContDescPrice = null;
        int ivSeparatorDotVisibility = 0;
        boolean recipeModelIsOriginalPriceAvailable = false;
        java.lang.String recipeModelContDescOriginalPrice = null;

        // Mask 0x3 covers both a new model and the first bind, so every value below is recomputed
        // in either case.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model skips every read, leaving null texts, calories 0 and both
                // availability flags false; the views below then hide calories, cooking time and
                // the dot.
                if (recipeModel != null) {
                    // read recipeModel.calories
                    recipeModelCalories = recipeModel.getCalories();
                    // read recipeModel.name
                    recipeModelName = recipeModel.getName();
                    // read recipeModel.estDigitPrice
                    recipeModelEstDigitPrice = recipeModel.getEstDigitPrice();
                    // read recipeModel.contentDescriptionRecipesSearch
                    recipeModelContentDescriptionRecipesSearch = recipeModel.getContentDescriptionRecipesSearch();
                    // read recipeModel.recipeTime()
                    recipeModelRecipeTime = recipeModel.recipeTime();
                    // read recipeModel.digitPrice
                    recipeModelDigitPrice = recipeModel.getDigitPrice();
                    // read recipeModel.image
                    recipeModelImage = recipeModel.getImage();
                    // read recipeModel.isPriceAvailable
                    recipeModelIsPriceAvailable = recipeModel.isPriceAvailable();
                    // read recipeModel.isOriginalPriceAvailable
                    recipeModelIsOriginalPriceAvailable = recipeModel.isOriginalPriceAvailable();
                    // read recipeModel.digitBasePrice
                    recipeModelDigitBasePrice = recipeModel.getDigitBasePrice();
                    // read recipeModel.recipeTimeContentDesc
                    recipeModelRecipeTimeContentDesc = recipeModel.recipeTimeContentDesc();
                    // read recipeModel.recipeTime
                    recipeModelGetRecipeTime = recipeModel.getRecipeTime();
                }


                // read safeUnbox(recipeModel.calories)
                recipeModelCaloriesJavaLangIntegerUnboxed = ViewDataBinding.safeUnbox(recipeModelCalories);
                // read ("Estimated " + recipeModel.digitPrice + " per serving")
                recipeModelContDescPrice = ("Estimated " + recipeModelDigitPrice) + " per serving";
                // read ("Original price " + recipeModel.digitBasePrice)
                recipeModelContDescOriginalPrice = ("Original price " + recipeModelDigitBasePrice);
                // read (recipeModel.recipeTimeContentDesc + " prep time")
                contentDescCookingTime = (recipeModelRecipeTimeContentDesc + " prep time");
                // read !TextUtils.isEmpty(recipeModel.recipeTime)
                hasRecipeTime = !TextUtils.isEmpty(recipeModelGetRecipeTime);
                // safeUnbox turns a null calories value into 0, so null and 0 both count as no
                // calories. For example, 350 makes hasCalories true and the calories text VISIBLE,
                // with its text built from the calories abbreviation string and
                // Utils.getFormattedNumber(350).
                hasCalories = recipeModelCaloriesJavaLangIntegerUnboxed != 0;
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasCalories) {
                            dirtyFlags |= 0x208L;
                    }
                    else {
                            dirtyFlags |= 0x104L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasRecipeTime) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read hasCalories ? View.VISIBLE : View.GONE
                tvRecipesCaloriesVisibility = (hasCalories ? View.VISIBLE : View.GONE);
                // read String.format(tvRecipesCalories.resources.getString(R.string.recipes_calories_abbreviation), Utils.getFormattedNumber(calories))
                formatRecipeStringCalories = String.format(tvRecipesCalories.getResources().getString(R.string.recipes_calories_abbreviation), Utils.getFormattedNumber(recipeModelCaloriesJavaLangIntegerUnboxed));
                // read hasRecipeTime ? View.VISIBLE : View.GONE
                tvCookingTimeVisibility = (hasRecipeTime ? View.VISIBLE : View.GONE);
        }

        // hasCalories and hasRecipeTime are only computed under the same 0x3 mask, so here they
        // always reflect the current pass. For example, calories 0 with a cooking time of "20 min"
        // leaves the dot GONE while the time stays VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            // the separator dot shows only when both calories and cooking time are shown
            boolean showSeparatorDot = hasCalories && hasRecipeTime;
            if (showSeparatorDot) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            ivSeparatorDotVisibility = (showSeparatorDot ? View.VISIBLE : View.GONE);
        }
        // Every model-derived view update sits behind mask 0x3, so a pass with no bits set leaves
        // the row untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            // The image view and the model's image value go to a shared binding adapter; with no
            // model, the adapter receives null.
            com.gg.uma.databinding.DataBindingAdapter.bindRecipeSearchResultsImageUrl(this.ivRecipes, recipeModelImage);
            this.ivSeparatorDot.setVisibility(ivSeparatorDotVisibility);
            // The text comes from recipeTime(), while the visibility applied next was decided by
            // whether getRecipeTime() is empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCookingTime, recipeModelRecipeTime);
            this.tvCookingTime.setVisibility(tvCookingTimeVisibility);
            // Original price and price visibility follow the model's own availability flags, not
            // whether their texts are empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, recipeModelDigitBasePrice);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvOriginalPrice, recipeModelIsOriginalPriceAvailable);
            // The visible price is estDigitPrice, while the spoken description set below is built
            // from digitPrice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, recipeModelEstDigitPrice);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvPrice, recipeModelIsPriceAvailable);
            // The formatted calories text is set even when hasCalories is false; only the
            // visibility call after it hides the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecipesCalories, formatRecipeStringCalories);
            this.tvRecipesCalories.setVisibility(tvRecipesCaloriesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecipesDescription, recipeModelName);
            // The four content descriptions are applied only when getBuildSdkInt() is at least 4;
            // otherwise those views keep whatever descriptions they had.
            if (getBuildSdkInt() >= 4) {
                this.recipesContainer.setContentDescription(recipeModelContentDescriptionRecipesSearch);
                this.tvCookingTime.setContentDescription(contentDescCookingTime);
                this.tvOriginalPrice.setContentDescription(recipeModelContDescOriginalPrice);
                this.tvPrice.setContentDescription(recipeModelContDescPrice);
            }
        }
        // Only invalidateAll sets bit 0x2, so model changes never install the announcement again.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.recipesContainer, true);
        }
    }
}
