/*
 * Concrete header binding that maps the layout's views into a four-slot array, hands them to the
 * parent constructor and applies one setup call to the remove-all text. All state is one
 * dirty-flag word guarded by this object's lock. invalidateAll sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the word and, when that bit is set, applies the button
 * announcement to removeallTxt.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ProductItemHeaderBindingImpl extends ProductItemHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The alertIcon and header_name ids land in slots 2 and 3. Slot 0 (the root card) and slot
        // 1 (the remove-all text) are filled by mapBindings without entries here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alertIcon, 2);
        sViewsWithIds.put(R.id.header_name, 3);
    }

    public ProductItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the two views filled without ids, after the views are already held in
        // fields.
        this.headerParentLayout.setTag(null);
        this.removeallTxt.setTag(null);
        setRootTag(root);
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
        // No variables exist, so every id is reported as accepted and nothing is stored.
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
            // Copying and zeroing the flags under the lock means an invalidateAll arriving during
            // the view update leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.removeallTxt, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
