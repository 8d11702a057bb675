/*
 * Fills one instruction row from a WugInstruction and hides or shows the divider from isLastItem.
 * The setters store a value, raise bit 0x1 (model) or 0x2 (isLastItem) under the lock and request
 * a rebind. executeBindings then applies only the groups whose bits, or the initial-binding bit
 * 0x4, are set. The model group writes the instruction text to the line view and the root's
 * content description, and the number as a string to the number view. The isLastItem group sets
 * only the divider's visibility.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WugInstructionsLayoutBindingImpl extends WugInstructionsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WugInstructionsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the divider, line and number views, at the indices cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WugInstructionsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the divider, slot 2 the instruction line and slot 1 the instruction number,
        // passed in the order the parent constructor expects.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInstructionLine.setTag(null);
        this.tvInstructionNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks used in executeBindings (0x5 and 0x6), so a full
                // invalidation refreshes the text and the divider.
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

    /**
     * Accepts only ids 970 (model) and 806 (isLastItem) and returns false for any other id. A
     * value of the wrong type throws at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (970 == variableId) {
            setModel((com.gg.uma.feature.checkout.model.WugInstruction) variable);
        }
        else if (806 == variableId) {
            setIsLastItem((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.checkout.model.WugInstruction Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(970);
        super.requestRebind();
    }

    public void setIsLastItem(@Nullable java.lang.Boolean IsLastItem) {
        this.mIsLastItem = IsLastItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(806);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and zeroes the flags atomically so that a setter racing this pass keeps its
            // bit for the next one.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.checkout.model.WugInstruction model = mModel;
        java.lang.Boolean isLastItem = mIsLastItem;
        java.lang.String modelInstructionNumberJavaLangObjectNullInstructionNumber = null;
        java.lang.String modelInstruction = null;
        int modelInstructionNumber = 0;

        // 0x5 is model (0x1) or initial (0x4); an isLastItem-only change skips this work.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the text stays null and the number stays 0, so the number view
                // shows "0". With instructionNumber 3, the number view gets "" + 3, which is "3".
                if (model != null) {
                    // read model.instructionNumber
                    modelInstructionNumber = model.getInstructionNumber();
                    // read model.instruction
                    modelInstruction = model.getInstruction();
                }


                // read ("") + (model.instructionNumber)
                modelInstructionNumberJavaLangObjectNullInstructionNumber = ("") + (modelInstructionNumber);
        }
        // 0x6 is isLastItem (0x2) or initial (0x4); a model change alone leaves the divider as it
        // is.
        if ((dirtyFlags & 0x6L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.divider, isLastItem);
        }
        // Uses the same mask as the computing block. Without it, an isLastItem-only pass would
        // write the null defaults and blank the text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (getBuildSdkInt() >= 4) {
                    // The whole row's content description is the instruction text;
                    // setContentDescription needs API level 4, hence the check.
                    this.mboundView0.setContentDescription(modelInstruction);
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInstructionLine, modelInstruction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInstructionNumber, modelInstructionNumberJavaLangObjectNullInstructionNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): isLastItem
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
