/*
 * Binds one kitchen card view holder by filling six views from a MyKitchenCardUIModel and sending
 * taps on the card to an OnClick listener. Setters store the model or listener, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, then refreshes only the views whose inputs changed. The click callback is attached
 * on a full-refresh pass, and it reads the current model and listener when the card is tapped, so
 * swapping the listener needs no view update.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderMykitchenCardBindingImpl extends ViewholderMykitchenCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Single click callback with source id 1; it routes taps on cvMyKitchen back to
     * _internalCallbackOnClick on this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback443;

    public ViewholderMykitchenCardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six tagged views into an array indexed by their layout tag, with
        // the root at index 0; with no id table, only tagged views are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderMykitchenCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags used to locate these views are cleared once the views have been captured in
        // fields.
        this.cvMyKitchen.setTag(null);
        this.myKitchenImage.setTag(null);
        this.tvAemCardHeaderBottom.setTag(null);
        this.tvCookingTime.setTag(null);
        this.tvMealsCalories.setTag(null);
        this.tvServedCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback443 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // The field initializer has already set every bit; invalidateAll narrows that to 0x8, so
        // the first pass binds all content and attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full refresh: it passes both the 0x9 content mask and the 0x8
                // listener mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including one set by a setter before the scheduled rebind has run,
            // means the views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches a layout variable id to its typed setter; an unknown id returns false so the
        // caller knows the variable is not declared here, and a value of the wrong type fails the
        // cast.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 alone makes the next pass re-read the model without reattaching the click
            // callback.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stored: no dirty bit or rebind follows, and neither executeBindings nor the click
        // callback reads mPosition.
        this.mPosition = Position;
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 matches neither mask in executeBindings, so setting only the listener
            // changes no view; the new listener still takes effect because the click callback
            // reads mListener at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (local field count 0), so no change
        // notification can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel model = mModel;
        java.lang.String modelRecipeTimeContentDesc = null;
        java.lang.String modelServing = null;
        java.lang.String modelImageUrl = null;
        java.lang.String modelContentDescription = null;
        java.lang.String modelRecipeTime = null;
        java.lang.String modelTitle = null;
        java.lang.Integer modelCalories = null;
        java.lang.String modelRecipeTimeContentDescPrepTime = null;
        java.lang.String caloriesText = null;

        // 0x9 combines model bit 0x1 and full-refresh bit 0x8. After construction dirtyFlags is
        // 0x8, and 0x8 & 0x9 = 0x8, so every model field is read.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null model every local stays null, and the calorie text formats 0 because
                // safeUnbox turns a null Integer into 0.
                if (model != null) {
                    // read model.recipeTimeContentDesc()
                    modelRecipeTimeContentDesc = model.recipeTimeContentDesc();
                    // read model.Serving
                    modelServing = model.getServing();
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.ContentDescription
                    modelContentDescription = model.getContentDescription();
                    // read model.recipeTime()
                    modelRecipeTime = model.recipeTime();
                    // read model.Title
                    modelTitle = model.getTitle();
                    // read model.Calories
                    modelCalories = model.getCalories();
                }


                // read model.recipeTimeContentDesc() + " prep time"
                modelRecipeTimeContentDescPrepTime = modelRecipeTimeContentDesc + " prep time";
                // read String.format(R.string.recipes_calories_abbreviation, Utils.getFormattedNumber(safeUnbox(model.Calories)))
                caloriesText = java.lang.String.format(tvMealsCalories.getResources().getString(R.string.recipes_calories_abbreviation), com.dornerel.mcommerce.android.util.Utils.getFormattedNumber(androidx.databinding.ViewDataBinding.safeUnbox(modelCalories)));
        }
        // The mask matches the one above, so views are written exactly when the locals were
        // computed and otherwise keep their previous values.
        if ((dirtyFlags & 0x9L) != 0) {
            // View.setContentDescription exists from API level 4, which is why the write is
            // guarded by this check.
            if(getBuildSdkInt() >= 4) {
                // api target 4
                this.cvMyKitchen.setContentDescription(modelContentDescription);
                this.tvCookingTime.setContentDescription(modelRecipeTimeContentDescPrepTime);
            }
            com.gg.uma.databinding.DataBindingAdapter.bindSellerImage(this.myKitchenImage, modelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAemCardHeaderBottom, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCookingTime, modelRecipeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMealsCalories, caloriesText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServedCount, modelServing);
        }
        // Only a full refresh reaches here, so the callback and button announcement are set once
        // per invalidateAll and not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.cvMyKitchen, mCallback443);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.cvMyKitchen, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel model = mModel;
        // Both fields are read at tap time, so the listener receives whatever model is bound when
        // the card is tapped; sourceId is not checked because this binding has a single callback.
        com.gg.uma.base.listener.OnClick listener = mListener;

        // With no listener set, the tap does nothing.
        if (listener != null) {
            listener.onClick(callbackArg_0, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
