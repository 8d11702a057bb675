/*
 * Copies seven strings from the lifetime-savings model into the card view: the lifetime title,
 * description, value and value content description, and the year-to-date description, value and
 * value content description. Setting the model marks bit 0x1 and schedules a rebind.
 * executeBindings then reads the model once and pushes all seven values together whenever the
 * model or a full refresh is pending. The position variable is stored, but no binding expression
 * reads it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoyaltyhubFpLifetimeSavingsBindingImpl extends LoyaltyhubFpLifetimeSavingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoyaltyhubFpLifetimeSavingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are bound: index 0 is the ConstraintLayout root and index 1 the savings card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LoyaltyhubFpLifetimeSavingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.FpLifeTimeSavingsCardView) bindings[1]
            );
        this.fpLifeTimeSavingsCard.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit included in the 0x5 mask of executeBindings. The
                // first pass therefore fills the card even before a model is set, leaving all
                // seven values null.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns false for any other id; a value of the wrong type fails its cast.
            if (975 == variableId) {
                setModel((com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForULifeTimeSavingsUiModel) variable);
            }
            else if (1201 == variableId) {
                setPosition((java.lang.Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForULifeTimeSavingsUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 and the refresh bit together form the 0x5 mask that gates the whole card
            // update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Stores the value only; executeBindings never reads position, so no dirty bit or rebind
        // follows.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a model set during this pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForULifeTimeSavingsUiModel model = mModel;

        String modelLifeTimeSavingsDesc = null;
        String modelLifeTimeSavingsValue = null;
        String modelLifeTimeSavingsTitle = null;
        String modelTimeSavingsValue = null;
        String modelLifeTimeSavingsValueContentDesc = null;
        String modelTimeSavingsDesc = null;
        String modelTimeSavingsValueContentDesc = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model every local stays null and the card receives null for all
                // seven values. The two null checks read different getters but act as one.
                if (model != null) {
                    // read model.lifeTimeSavingsDesc
                    modelLifeTimeSavingsDesc = model.getLifeTimeSavingsDesc();
                    // read model.lifeTimeSavingsValue
                    modelLifeTimeSavingsValue = model.getLifeTimeSavingsValue();
                    // read model.lifeTimeSavingsTitle
                    modelLifeTimeSavingsTitle = model.getLifeTimeSavingsTitle();
                    // read model.yearToDateSavingsValue
                    modelTimeSavingsValue = model.getYearToDateSavingsValue();
                }
                if (model != null) {
                    // read model.lifeTimeSavingsValueContentDesc
                    modelLifeTimeSavingsValueContentDesc = model.getLifeTimeSavingsValueContentDesc();
                    // read model.yearToDateSavingsDesc
                    modelTimeSavingsDesc = model.getYearToDateSavingsDesc();
                    // read model.yearToDateSavingsValueContentDesc
                    modelTimeSavingsValueContentDesc = model.getYearToDateSavingsValueContentDesc();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All seven setters run together even when only one value changed, because the single
            // model bit cannot tell which field differs. Example: a new model that differs only in
            // its year-to-date value still resets the title and the lifetime texts.
            this.fpLifeTimeSavingsCard.setLifeSavingsDesc(modelLifeTimeSavingsDesc);
            this.fpLifeTimeSavingsCard.setLifeSavingsValue(modelLifeTimeSavingsValue);
            this.fpLifeTimeSavingsCard.setLifeSavingsValueContentDesc(modelLifeTimeSavingsValueContentDesc);
            this.fpLifeTimeSavingsCard.setTimeSavingsDesc(modelTimeSavingsDesc);
            this.fpLifeTimeSavingsCard.setTimeSavingsValue(modelTimeSavingsValue);
            this.fpLifeTimeSavingsCard.setTimeSavingsValueContentDesc(modelTimeSavingsValueContentDesc);
            this.fpLifeTimeSavingsCard.setTitleText(modelLifeTimeSavingsTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
