/*
 * Binds a recipe card view holder. Five variables are stored by setters: a show-time-and-calories
 * flag, a recipe model, and sponsored, cooking-time and calories flags. Each setter marks one
 * dirty bit and schedules a rebind. A later executeBindings pass snapshots and clears those bits,
 * then derives texts, content descriptions and visibilities only for the groups whose bits are
 * set, and writes them to the views. invalidateAll sets a separate bit that every group's mask
 * contains, which forces a full pass, and the dirty flags are only read or written inside
 * synchronized(this).
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.Utils;

public class ViewholderAemzoneRecipeItemBindingImpl extends ViewholderAemzoneRecipeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 9 to 11 in the array that
        // mapBindings fills, so the constructor can pass them to the superclass along with the
        // bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_served_count, 9);
        sViewsWithIds.put(R.id.barrierCookingTimeCalorie, 10);
        sViewsWithIds.put(R.id.tv_sponsored, 11);
    }

    public ViewholderAemzoneRecipeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 12-slot array; the count must cover the
        // highest slot index used, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewholderAemzoneRecipeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable objects are tracked, which is why
        // onFieldChange can just return false.
        super(bindingComponent, root, 0
            , (Barrier) bindings[10]
            , (LinearLayout) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[11]
            );
        // The bound views are found through tags set in the layout; clearing them after mapping
        // leaves each view's tag free for other use.
        this.clCookingTimeAndCalorie.setTag(null);
        this.ivMeal.setTag(null);
        this.ivSeparatorDot.setTag(null);
        this.receiptContainer.setTag(null);
        this.tvCookingTime.setTag(null);
        this.tvMealsCalories.setTag(null);
        this.tvMealsDescription.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with only the full-refresh bit, so the first
        // pass runs every group once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; every mask tested in executeBindings (0x21, 0x22,
                // 0x25, 0x28, 0x30, 0x38) contains it, and a test of 0x20 alone gates the button
                // announcement on the container.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a setter whose pass has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable was not taken; the Boolean
        // ids are unboxed into primitive parameters, so a null value for them throws
        // NullPointerException.
        boolean variableSet = true;
        if (1631 == variableId) {
            setShowTimeAndCaloriesLabel((Boolean) variable);
        }
        else if (1313 == variableId) {
            setRecipeModel((MealsRecipeUiModel) variable);
        }
        else if (837 == variableId) {
            setIsSponsoredLabelAvailable((Boolean) variable);
        }
        else if (777 == variableId) {
            setIsCookingTimeAvailable((Boolean) variable);
        }
        else if (772 == variableId) {
            setIsCaloriesAvailable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, OR in its own bit (0x1 here, then 0x2,
     * 0x4, 0x8 and 0x10 for the four below), notify listeners with the property id, then request a
     * rebind; the views change only later, in executeBindings.
     */
    public void setShowTimeAndCaloriesLabel(boolean ShowTimeAndCaloriesLabel) {
        this.mShowTimeAndCaloriesLabel = ShowTimeAndCaloriesLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1631);
        super.requestRebind();
    }
    public void setRecipeModel(@Nullable MealsRecipeUiModel RecipeModel) {
        this.mRecipeModel = RecipeModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1313);
        super.requestRebind();
    }
    public void setIsSponsoredLabelAvailable(boolean IsSponsoredLabelAvailable) {
        this.mIsSponsoredLabelAvailable = IsSponsoredLabelAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(837);
        super.requestRebind();
    }
    public void setIsCookingTimeAvailable(boolean IsCookingTimeAvailable) {
        this.mIsCookingTimeAvailable = IsCookingTimeAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(777);
        super.requestRebind();
    }
    public void setIsCaloriesAvailable(boolean IsCaloriesAvailable) {
        this.mIsCaloriesAvailable = IsCaloriesAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(772);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // its bit on the fresh value and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so that every derived value in this pass comes from one
        // snapshot.
        boolean showTimeAndCaloriesLabel = mShowTimeAndCaloriesLabel;
        MealsRecipeUiModel recipeModel = mRecipeModel;
        boolean isSponsoredLabelAvailable = mIsSponsoredLabelAvailable;
        boolean isCookingTimeAvailable = mIsCookingTimeAvailable;
        boolean isCaloriesAvailable = mIsCaloriesAvailable;
        int timeAndCaloriesVisibility = 0;
        int cookingTimeVisibility = 0;
        int caloriesVisibility = 0;
        int separatorDotVisibility = 0;
        boolean carouselHeightFlag = false;
        boolean isPriceAvailable = false;
        boolean isOriginalPriceAvailable = false;
        Integer recipeModelCalories = null;
        String recipeModelName = null;
        String recipeModelEstDigitPrice = null;
        String recipeModelRecipeTime = null;
        String recipeModelDigitPrice = null;
        String recipeModelImage = null;
        CharSequence recipeModelDigitBasePrice = null;
        String recipeModelRecipeTimeContentDesc = null;
        String caloriesText = null;
        String cookingTimeContentDescription = null;
        String priceContentDescription = null;
        String originalPriceContentDescription = null;

        // Runs when the show flag changed or on a full refresh; false gives GONE rather than
        // INVISIBLE, so the hidden container takes no space.
        if ((dirtyFlags & 0x21L) != 0) {
                if (showTimeAndCaloriesLabel) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            timeAndCaloriesVisibility = ((showTimeAndCaloriesLabel) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // With a null model every string stays null and both price flags stay false, so
                // the price views are bound with false.
                if (recipeModel != null) {
                        recipeModelCalories = recipeModel.getCalories();
                        recipeModelName = recipeModel.getName();
                        recipeModelEstDigitPrice = recipeModel.getEstDigitPrice();
                        recipeModelRecipeTime = recipeModel.recipeTime();
                        recipeModelDigitPrice = recipeModel.getDigitPrice();
                        recipeModelImage = recipeModel.getImage();
                        isPriceAvailable = recipeModel.isPriceAvailable();
                        isOriginalPriceAvailable = recipeModel.isOriginalPriceAvailable();
                        recipeModelDigitBasePrice = recipeModel.getDigitBasePrice();
                        recipeModelRecipeTimeContentDesc = recipeModel.recipeTimeContentDesc();
                }

                // safeUnbox turns a null calorie count into 0, so the calories text is still
                // formatted, from 0.
                int unboxedCalories = ViewDataBinding.safeUnbox(recipeModelCalories);
                // String concatenation turns a null part into the text "null"; a digit price of
                // 3.50 yields "Estimated 3.50 per serving".
                priceContentDescription = "Estimated " + recipeModelDigitPrice + " per serving";
                originalPriceContentDescription = "Original price " + recipeModelDigitBasePrice;
                cookingTimeContentDescription = recipeModelRecipeTimeContentDesc + " prep time";
            // The format string is read from the calories view's own resources and receives the
            // number as returned by Utils.getFormattedNumber.
            caloriesText = String.format(tvMealsCalories.getResources().getString(R.string.recipes_calories_abbreviation), Utils.getFormattedNumber(unboxedCalories));
        }
        if ((dirtyFlags & 0x25L) != 0) {
                if (isSponsoredLabelAvailable) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {
                if (isCookingTimeAvailable) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            // Computed from the field's value before the separator block below may clear the local
            // copy, so the cooking time view follows only its own flag.
            cookingTimeVisibility = ((isCookingTimeAvailable) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x38L) != 0) {
                if ((dirtyFlags & 0x30L) != 0) {
                        if (isCaloriesAvailable) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (isCaloriesAvailable) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                }

                if ((dirtyFlags & 0x30L) != 0) {
                        // A cooking-time change alone (0x8) enters the outer block but skips this
                        // step, leaving the default 0; the final calories write uses the same 0x30
                        // mask, so that default is never applied.
                        caloriesVisibility = ((isCaloriesAvailable) ? (View.VISIBLE) : (View.GONE));
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                if (showTimeAndCaloriesLabel) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if (isCookingTimeAvailable) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        if ((dirtyFlags & 0x25L) != 0) {
                // True whenever the sponsored label is available, otherwise the show flag decides;
                // sponsored false with show true gives true, and both false gives false.
                carouselHeightFlag = (isSponsoredLabelAvailable) ? (true) : (showTimeAndCaloriesLabel);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                    // the separator dot is shown only when both cooking time and calories are shown
                    if (!isCaloriesAvailable) {
                            // Only the local copy changes, and only after cookingTimeVisibility
                            // was computed; if this ran earlier, the cooking time text would also
                            // hide whenever calories are unavailable. For example, cooking true
                            // with calories false gives a GONE dot but a VISIBLE cooking time.
                            isCookingTimeAvailable = false;
                    }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (isCookingTimeAvailable) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
                separatorDotVisibility = ((isCookingTimeAvailable) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x21L) != 0) {
                this.clCookingTimeAndCalorie.setVisibility(timeAndCaloriesVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // All model-dependent views are written together under the 0x22 mask, so a new model
            // refreshes the image, texts, prices and price visibility in one step.
            DataBindingAdapter.bindRecipeImageFromUrl(this.ivMeal, recipeModelImage);
            TextViewBindingAdapter.setText(this.tvCookingTime, recipeModelRecipeTime);
            TextViewBindingAdapter.setText(this.tvMealsCalories, caloriesText);
            TextViewBindingAdapter.setText(this.tvMealsDescription, recipeModelName);
            TextViewBindingAdapter.setText(this.tvOriginalPrice, recipeModelDigitBasePrice);
            DataBindingAdapter.isVisible(this.tvOriginalPrice, isOriginalPriceAvailable);
            TextViewBindingAdapter.setText(this.tvPrice, recipeModelEstDigitPrice);
            DataBindingAdapter.isVisible(this.tvPrice, isPriceAvailable);

            // setContentDescription exists from API level 4, so the check keeps these calls off
            // older platforms.
            if(getBuildSdkInt() >= 4) {
                this.tvCookingTime.setContentDescription(cookingTimeContentDescription);
                this.tvOriginalPrice.setContentDescription(originalPriceContentDescription);
                this.tvPrice.setContentDescription(priceContentDescription);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.ivSeparatorDot.setVisibility(separatorDotVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // Runs only on a full refresh and never for a single variable change, so the
                // announcement is applied once per invalidateAll.
                CustomBindingAdaptersKt.addButtonAnnouncement(this.receiptContainer, true);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The height is applied again whenever the sponsored flag, the show flag or a full
            // refresh marks it dirty, using the flag derived above.
            DataBindingAdapter.setRecipeCarouselHeight(this.receiptContainer, carouselHeightFlag);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.tvCookingTime.setVisibility(cookingTimeVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.tvMealsCalories.setVisibility(caloriesVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
