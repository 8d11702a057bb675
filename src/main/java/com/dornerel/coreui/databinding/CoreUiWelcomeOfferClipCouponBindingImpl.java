/*
 * Finds the four views of the welcome offer clip coupon layout and hands them to the base binding,
 * but binds no data to them. The root is found by its binding tag and the three children by id
 * through sViewsWithIds, and only the root's tag is cleared. The dirty flag follows the usual
 * cycle, where invalidateAll sets it and executeBindings clears it, though executeBindings changes
 * no view.
 */
package com.dornerel.coreui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public class CoreUiWelcomeOfferClipCouponBindingImpl extends CoreUiWelcomeOfferClipCouponBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clip_coupon_layout, 1);
        sViewsWithIds.put(R.id.button_text, 2);
        sViewsWithIds.put(R.id.iv_color, 3);
    }

    public CoreUiWelcomeOfferClipCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 for the root and 1 to 3 for the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CoreUiWelcomeOfferClipCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.welcomeOfferClipConstraintLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a pass, so hasPendingBindings reports true until
        // that pass has run.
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
        // Only resets the flag, which is what makes hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
