/*
 * Turns two wallet models into text. A rewards model, cast to MyGroceryRewardsUiModel, supplies a
 * count, that count's visibility and a title string resource. A deals model, cast to
 * MyGroceryDealsUiModel, supplies the deals count. Each setter stores its model and sets one dirty
 * bit; executeBindings then recomputes and writes only the views that depend on the dirty model,
 * and bit 0x4 forces both groups.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the wallet's rewards and deals cards: the rewards card's title
 * (rewardsModel.rewardsAndDealsTitleText) and count (rewardsModel.rewardsCount, hidden when the count
 * failed to load), and the deals card's count (dealsModel.dealsCount); the holder sets one model or
 * the other, and the clicks.
 */
public class ViewholderRewardsDealsCardBindingImpl extends ViewholderRewardsDealsCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cl_deals, 1);
        // Slots 1 and 2 hold the two card containers. Slots 3 to 5 are text views found by binding
        // tags, and slot 0 is the root.
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cl_rewards, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the deals count.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Receives the rewards title.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewholderRewardsDealsCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderRewardsDealsCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the mapping tags of the three tagged text views and the root once they are
        // assigned.
        this.rewardsCountTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 makes both the 0x5 and 0x6 masks in executeBindings match, so every view
                // is rewritten.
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
        // Both ids accept the same declared type; the narrower casts happen later, in
        // executeBindings.
        if (com.dornerel.mcommerce.android.BR.rewardsModel == variableId) {
            setRewardsModel((com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.dealsModel == variableId) {
            setDealsModel((com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardsModel(@Nullable com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel RewardsModel) {
        this.mRewardsModel = RewardsModel;
        synchronized(this) {
            // Bit 0x1 selects only the rewards views for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.rewardsModel);
        super.requestRebind();
    }
    @Override
    public void setDealsModel(@Nullable com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel DealsModel) {
        this.mDealsModel = DealsModel;
        synchronized(this) {
            // Bit 0x2 selects only the deals count. For example, a lone setDealsModel leaves dirty
            // flags at 0x2, which matches 0x6 but not 0x5, so only mboundView4 is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.dealsModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are tracked, so nothing is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a setter called during this pass
            // schedule another pass.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel rewardsModel = mRewardsModel;
        com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel dealsModel = mDealsModel;
        java.lang.String rewardsModelRewardsCount = null;
        java.lang.String rewardsModelTitle = null;
        // These are the defaults kept when a model is null: null text, and visibility 0, which
        // equals View.VISIBLE.
        int rewardsModelRewardsCountVisibility = 0;
        java.lang.String dealsModelDealsCount = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // 0x5 is 0x1 or 0x4. The cast requires rewardsModel to be a MyGroceryRewardsUiModel or
            // null; another subtype throws ClassCastException.
            com.gg.uma.feature.wallet.model.MyGroceryRewardsUiModel rewardsModelCast = ((com.gg.uma.feature.wallet.model.MyGroceryRewardsUiModel) (rewardsModel));
            java.lang.Integer rewardsModelCastRewardsCount = null;
            boolean rewardsModelCastRewardsCountApiFailed = false;
            int rewardsModelCastRewardsAndDealsTitleText = 0;
            // With a null model, the count and title stay null and the failed flag stays false.
            if (rewardsModelCast != null) {
                // read ((MyGroceryRewardsUiModel) rewardsModel).rewardsCount
                rewardsModelCastRewardsCount = rewardsModelCast.getRewardsCount();
                // read ((MyGroceryRewardsUiModel) rewardsModel).rewardsCountApiFailed
                rewardsModelCastRewardsCountApiFailed = rewardsModelCast.getRewardsCountApiFailed();
                // read ((MyGroceryRewardsUiModel) rewardsModel).rewardsAndDealsTitleText
                rewardsModelCastRewardsAndDealsTitleText = rewardsModelCast.getRewardsAndDealsTitleText();
                // read String.valueOf(((MyGroceryRewardsUiModel) rewardsModel).rewardsCount)
                rewardsModelRewardsCount = java.lang.String.valueOf(rewardsModelCastRewardsCount);
                // read getRoot().getContext().getString(((MyGroceryRewardsUiModel) rewardsModel).rewardsAndDealsTitleText)
                rewardsModelTitle = getRoot().getContext().getString(rewardsModelCastRewardsAndDealsTitleText);
            }
            // read ((MyGroceryRewardsUiModel) rewardsModel).rewardsCountApiFailed ? View.GONE : View.VISIBLE
            rewardsModelRewardsCountVisibility = ((rewardsModelCastRewardsCountApiFailed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 is 0x2 or 0x4. The deals model must be a MyGroceryDealsUiModel or null; a null
            // model leaves the text null.
            com.gg.uma.feature.wallet.model.MyGroceryDealsUiModel dealsModelCast = ((com.gg.uma.feature.wallet.model.MyGroceryDealsUiModel) (dealsModel));
            if (dealsModelCast != null) {
                // read String.valueOf(((MyGroceryDealsUiModel) dealsModel).dealsCount)
                dealsModelDealsCount = java.lang.String.valueOf(dealsModelCast.getDealsCount());
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The rewards count goes to rewardsCountTv, and the title, resolved from its resource
            // id through the root's context, goes to mboundView5.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardsCountTv, rewardsModelRewardsCount);
            // A failed count load hides the count with GONE; otherwise, including when the model
            // is null, the count is VISIBLE.
            this.rewardsCountTv.setVisibility(rewardsModelRewardsCountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, rewardsModelTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only the deals count is written here, to mboundView4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dealsModelDealsCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewardsModel
        flag 1 (0x2L): dealsModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
