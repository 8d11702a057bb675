/*
 * Concrete binding for the white stepper layout; it declares no variables and no observable
 * fields, so a rebind only clears a dirty flag. mapBindings walks the inflated tree and fills a
 * six-slot array: slot 0 is the root and slots 1 to 5 come from the sViewsWithIds table. The
 * private constructor casts each slot to its field type. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock.
 */
package com.dornerel.coreui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.R;

public class UmaCoreUiWhiteStepperViewBindingImpl extends UmaCoreUiWhiteStepperViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // size passed to mapBindings is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addButton, 1);
        sViewsWithIds.put(R.id.constraint1, 2);
        sViewsWithIds.put(R.id.umaStepperMinus, 3);
        sViewsWithIds.put(R.id.umaStepperQty, 4);
        sViewsWithIds.put(R.id.umaStepperPlus, 5);
    }

    public UmaCoreUiWhiteStepperViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views must be found before the private constructor runs, so the super constructor
        // receives them ready.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UmaCoreUiWhiteStepperViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table, not parameter order: umaStepperPlus reads slot 5 and
        // umaStepperQty slot 4, and viewSwitcher reads slot 0 because it is the layout's root.
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[3]
            , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[5]
            , (android.widget.TextSwitcher) bindings[4]
            , (android.widget.ViewSwitcher) bindings[0]
            );
        // The root's plain tag is cleared, then setRootTag records this binding on the root view.
        this.viewSwitcher.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit used, since there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views; resetting the flag makes
            // hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
