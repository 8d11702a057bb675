/*
 * mapBindings fills four slots: the two text views listed in the static table go to the
 * superclass, slot 0 is the root layout, and slot 3 is an image view that the table does not list
 * and that mapBindings places from its tag. One click callback with source id 1 is built in the
 * constructor. The first executeBindings pass attaches it to that image, and each later click
 * reads the current listener and calls dismissBottomSheet when it is not null.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the household member info sheet's close image to the sheet's dismissBottomSheet (the
 * sheet writes its texts itself).
 */
public class FragmentHouseholdMembersInfoBottomSheetBindingImpl extends FragmentHouseholdMembersInfoBottomSheetBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without a bound expression appear here; the clickable image is placed in slot
        // 3 by mapBindings instead.
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tvHouseholdInfoSheetDesc, 1);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tvHouseholdInfoSheetHeaderTitle, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The close image that receives the click callback.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback725;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentHouseholdMembersInfoBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, text views 1 and 2, image 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHouseholdMembersInfoBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        // Clearing the image's tag removes the tag used to place it in slot 3.
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback725 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // The callback just built carries this binding and source id 1, so clicks reach
        // _internalCallbackOnClick with sourceId 1; invalidateAll comes after it so the first pass
        // has a callback to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit that tells executeBindings to attach the click callback.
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
        // Only the listener id is accepted; other ids return false, and a value of another type
        // throws ClassCastException at the cast.
        if (com.dornerel.mcommerce.android.BR.listener == variableId) {
            setListener((com.gg.uma.feature.household.ui.HouseholdMembersInfoBottomSheetFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.feature.household.ui.HouseholdMembersInfoBottomSheetFragment Listener) {
        // Storing the field first means any click after this point already dispatches to the new
        // listener.
        this.mListener = Listener;
        synchronized(this) {
            // Example: after the first pass the flags are 0; this makes them 0x1. The next
            // executeBindings sees 0x1 & 0x2 == 0 and does not reattach the callback, which is not
            // needed because the callback reads mListener at click time.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for the listener property are told it changed before the rebind is
        // scheduled.
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.listener);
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
        com.gg.uma.feature.household.ui.HouseholdMembersInfoBottomSheetFragment listener = mListener;

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only when bit 0x2 is set, which happens through invalidateAll, so the callback
            // is attached on the first pass and after each full invalidation.
            this.mboundView3.setOnClickListener(mCallback725);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the only id built in the constructor, so any other id falls through and
        // does nothing.
        switch(sourceId) {
            case 1: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.gg.uma.feature.household.ui.HouseholdMembersInfoBottomSheetFragment listener = mListener;

                // The listener is read at click time, so a click before setListener, or after it
                // is set to null, is ignored.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // The click dismisses the sheet through the fragment's own method.
                    listener.dismissBottomSheet();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
