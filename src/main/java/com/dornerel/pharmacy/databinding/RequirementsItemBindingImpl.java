/*
 * Concrete binding for one requirement row. setRequirement stores a String, sets dirty bit 0x1 and
 * asks for a rebind. executeBindings writes the stored text into the base's requirementText view
 * when bit 0x1 or the full-refresh bit 0x2 is set. Nothing is observed, so the text changes only
 * through setRequirement, or through setVariable with BR.requirement.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

/**
 * One requirement of the pharmacy list, its text in requirementText.
 */
public class RequirementsItemBindingImpl extends RequirementsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id map stays empty, so the root and requirementText are both found by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RequirementsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RequirementsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // requirementText is assigned by the base constructor, so its tag can be cleared only
        // after super returns.
        this.requirementText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, dropping any pending 0x1, because the full refresh rereads
                // the requirement anyway.
                mDirtyFlags = 0x2L;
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
        // A non-String value fails the cast with a ClassCastException. Any other variable id
        // returns false instead.
        if (com.dornerel.pharmacy.BR.requirement == variableId) {
            setRequirement((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
                return variableSet;
    }

    public void setRequirement(@Nullable java.lang.String Requirement) {
        this.mRequirement = Requirement;
        synchronized(this) {
            // Bit 0x1 marks the requirement. notifyPropertyChanged and requestRebind then tell
            // observers and schedule executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.pharmacy.BR.requirement);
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
        // The field is read once, so the text written below is consistent for this pass.
        java.lang.String requirement = mRequirement;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requirementText, requirement);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): requirement
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
