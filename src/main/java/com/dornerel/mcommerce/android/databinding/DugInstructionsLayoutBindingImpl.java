/*
 * Binds one instruction row: an instruction model and a last-item flag are written into a
 * ConstraintLayout root, a divider and two text views. Each setter stores its value, sets a bit in
 * mDirtyFlags under the object lock, calls notifyPropertyChanged and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. The constructor ends with invalidateAll, so the first pass writes every view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DugInstructionsLayoutBindingImpl extends DugInstructionsLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DugInstructionsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the root; index 0 is kept as the root layout
        // and indexes 1 to 3 go to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DugInstructionsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // invalidateAll sets flag 0x4, which both masks in executeBindings (0x5 and 0x6) include,
        // so the first pass binds the text views and the divider alike.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone selects every block in
                // executeBindings and any pending model or last-item bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.checkout.model.DugInstruction) variable);
        }
        else if (809 == variableId) {
            setIsLastItem((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.checkout.model.DugInstruction Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORing keeps bits already pending, so a model change and a last-item change made
            // before one rebind are both applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setIsLastItem(@Nullable java.lang.Boolean IsLastItem) {
        this.mIsLastItem = IsLastItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(809);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no field change ever marks this binding dirty; only the setters
        // and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step; a setter that runs during the
            // pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.checkout.model.DugInstruction model = mModel;
        java.lang.Boolean isLastItem = mIsLastItem;
        java.lang.String modelInstructionNumberInt = null;
        int modelInstructionNumber = 0;
        java.lang.String modelInstruction = null;

        // Mask 0x5 means the model changed or everything was invalidated. With a null model the
        // number stays 0, so the number view shows "0" and the instruction text is null; an
        // instruction number of 12 becomes the string "12".
        if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.instructionNumber
                    modelInstructionNumber = model.getInstructionNumber();
                    // read model.instruction
                    modelInstruction = model.getInstruction();
                }


                // read ("") + (model.instructionNumber)
                modelInstructionNumberInt = ("") + (modelInstructionNumber);
        }
        // Mask 0x6 means the last-item flag changed or everything was invalidated, so a model-only
        // change leaves the divider alone; a null Boolean is passed to the adapter as is.
        if ((dirtyFlags & 0x6L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.divider, isLastItem);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The root's content description copies the instruction text, and is set only when
            // getBuildSdkInt() returns at least 4.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(modelInstruction);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInstructionLine, modelInstruction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInstructionNumber, modelInstructionNumberInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): isLastItem
        flag 2 (0x4L): null
    flag mapping end*/
}
