/*
 * Shows a ReasonItem's reason text on a MaterialRadioButton and sets the button's checked state
 * from isChecked. Each of the two setters ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings then updates only the property whose own bit, or the full-rebind bit, is set.
 * Both views are found by mapBindings without an id map.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One cancellation reason of the FreshPass plan: its text and whether it is the chosen one (the
 * row takes the click, so the button itself is not clickable).
 */
public class ItemCancelSubscriptionReasonBindingImpl extends ItemCancelSubscriptionReasonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.radiobutton.MaterialRadioButton mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemCancelSubscriptionReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout in slot 0 and the radio button in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCancelSubscriptionReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.radiobutton.MaterialRadioButton) bindings[1];
        // The button's tag is cleared once mapBindings has placed it in slot 1.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag and falls in both masks 0x5 and 0x6, so both the
                // text and the checked state are written.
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
        if (com.dornerel.mcommerce.android.BR.model == variableId) {
            setModel((com.dornerel.mcommerce.android.model.ReasonItem) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.isChecked == variableId) {
            // Unboxing a null here throws NullPointerException, and a value that is not a Boolean
            // throws ClassCastException.
            setIsChecked((boolean) variable);
        }
        else {
            // An unknown id leaves both fields untouched and reports false.
            variableSet = false;
        }
                return variableSet;
    }

    /**
     * Bit 0x1, which reaches only the text.
     */
    public void setModel(@Nullable com.dornerel.mcommerce.android.model.ReasonItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.model);
        super.requestRebind();
    }
    /**
     * Bit 0x2, which reaches only the checked state.
     */
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.isChecked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when model is null, and setText with null then clears the button's text.
        java.lang.String modelReason = null;
        com.dornerel.mcommerce.android.model.ReasonItem model = mModel;
        boolean isChecked = mIsChecked;

        // 0x5 is model plus the full-rebind flag.
        if ((dirtyFlags & 0x5L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    if (model != null) {
                        // read model.reason
                        modelReason = model.getReason();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Guarded by the same 0x5 mask so that a null left over from a skipped read never
            // overwrites the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelReason);
        }
        // 0x6 is isChecked plus the full-rebind flag. Example: setIsChecked(true) alone leaves
        // dirtyFlags at 0x2, and 0x2 & 0x5 is 0. So the text is kept while the button becomes
        // checked.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, isChecked);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): isChecked
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
