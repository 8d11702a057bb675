/*
 * Binds one boolean, hideHeader, to the visibility of the second view in a row whose root is a
 * ConstraintLayout. The setter stores the value, marks a dirty bit and requests a rebind.
 * executeBindings later reads and clears those bits under the instance lock and applies GONE or
 * VISIBLE. The constructor maps both views, then marks the initial-bind bit, so the first pass
 * runs even before any value is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderEmptyHeaderBindingImpl extends ViewholderEmptyHeaderBinding  {

    /**
     * There are no included layouts and no id-mapped views, so mapBindings locates both views from
     * the layout's tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView1;

    public ViewholderEmptyHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the root layout and index 1 is the view whose
        // visibility follows hideHeader.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderEmptyHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Each tag is cleared once its view has a slot in bindings. Then setRootTag stores this
        // binding on the root, so the binding can be found again from the view.
        this.emptyRootLayout.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with only the initial-bind bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending hideHeader bit is dropped. Bit
                // 0x2 alone still makes executeBindings apply the current value.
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
        // Any id other than 739 returns false, so the caller learns the variable was not consumed.
        boolean variableSet = true;
        // 739: hideHeader
        if (739 == variableId) {
            // The cast throws ClassCastException for a value that is not a Boolean; null passes
            // through.
            setHideHeader((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideHeader(@Nullable Boolean HideHeader) {
        this.mHideHeader = HideHeader;
        synchronized(this) {
            // Bit 0x1 marks hideHeader as changed; the lock pairs with the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(739);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count given to super is 0), so
        // there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means a setter that runs during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideHeader = mHideHeader;
        int hideHeaderViewGONEViewVISIBLE = 0;

        // Mask 0x3 matches a hideHeader change or the initial bind. safeUnbox turns null into
        // false, so null or false gives VISIBLE and only true gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read hideHeader
                    boolean hideHeaderJavaLangBooleanFalse = false;
                    // read ViewDataBinding.safeUnbox(hideHeader)
                    hideHeaderJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(hideHeader);
                if((dirtyFlags & 0x3L) != 0) {
                    if(hideHeaderJavaLangBooleanFalse) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read hideHeader ? View.GONE : View.VISIBLE
                    hideHeaderViewGONEViewVISIBLE = ((hideHeaderJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the inner view changes; the root layout keeps the visibility it was inflated
            // with.
            this.mboundView1.setVisibility(hideHeaderViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hideHeader
        flag 1 (0x2L): null
        flag 2 (0x4L): hideHeader ? View.GONE : View.VISIBLE
        flag 3 (0x8L): hideHeader ? View.GONE : View.VISIBLE
    flag mapping end*/
}
