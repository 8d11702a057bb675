/*
 * Keeps the toast message and copies it into the layout's text view, mboundView2, on each binding
 * pass. Only the close icon has an id mapping; the root and the text view are found through layout
 * tags. Setting the message ORs 0x1 into mDirtyFlags and schedules a pass. The constructor's
 * invalidateAll sets 0x2, so the first pass writes the text even if no message was ever set, and
 * in that case it passes null.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The made-to-order item limit toast, showing its message.
 */
public class MtoWarningToastLayoutBindingImpl extends MtoWarningToastLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the close icon; slots 0 and 2 are filled from tags, which gives the three
        // slots requested below.
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.ivCloseWarningToast, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MtoWarningToastLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MtoWarningToastLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so any earlier bits are replaced by the single
                // full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Returns true from construction until the first pass, and after each set until
                // the next pass runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.dornerel.mcommerce.android.BR.toastMessage == variableId) {
            // A value that is not a String makes this cast throw ClassCastException rather than
            // return false.
            setToastMessage((java.lang.String) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
                return variableSet;
    }

    public void setToastMessage(@Nullable java.lang.String ToastMessage) {
        this.mToastMessage = ToastMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.toastMessage);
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
            // The flags are cleared inside the lock, so a concurrent setToastMessage either lands
            // before this point and is drawn now, or lands after it and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String toastMessage = mToastMessage;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: only invalidateAll ran, so the flags are 0x2 and mToastMessage is null; 0x2
            // & 0x3 is nonzero, so the text view receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, toastMessage);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toastMessage
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
