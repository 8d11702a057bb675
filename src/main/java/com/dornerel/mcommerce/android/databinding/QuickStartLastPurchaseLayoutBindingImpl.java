/*
 * Finds the six views of quick_start_last_purchase_layout in one pass over the inflated tree and
 * passes them to the parent constructor. Pending work is tracked in a single dirty bit guarded by
 * the instance lock. invalidateAll sets that bit and requests a rebind; executeBindings clears it
 * and, if it was set, calls addButtonAnnouncement on tvSelectAndAdd. setVariable and onFieldChange
 * never set the bit, so only invalidateAll leads to that call.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class QuickStartLastPurchaseLayoutBindingImpl extends QuickStartLastPurchaseLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are slots in the array from mapBindings: R.id.quick_start_subtitle goes to slot
        // 3, which the private constructor passes as quickStartSubtitle. Slots 0 and 1, the root
        // container and tvSelectAndAdd, are filled from view tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.quick_start_title, 2);
        sViewsWithIds.put(R.id.quick_start_subtitle, 3);
        sViewsWithIds.put(R.id.rv_last_purchase, 4);
        sViewsWithIds.put(R.id.tv_offer, 5);
    }

    public QuickStartLastPurchaseLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 sizes the array with one slot per view, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuickStartLastPurchaseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags that were used to find these two views.
        this.quickStartContainer.setTag(null);
        this.tvSelectAndAdd.setTag(null);
        setRootTag(root);
        // The initializer of mDirtyFlags has already run once super returns, so this call replaces
        // its all-ones value with the single bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the lock means an invalidateAll that arrives during the
            // pass sets the bit again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSelectAndAdd, true);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
