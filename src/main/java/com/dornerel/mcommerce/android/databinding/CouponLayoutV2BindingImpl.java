/*
 * Binds the coupon card layout, which has no data variables, so its only work is one binding pass
 * that passes five text views to addButtonAnnouncement with true. The public constructor maps the
 * view tree into a fourteen-slot array. The private constructor hands the slots to the parent in
 * its field order and calls invalidateAll, which sets flag 0x1 and requests a rebind.
 * executeBindings then runs the pass when that flag is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class CouponLayoutV2BindingImpl extends CouponLayoutV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.unclippedCouponGroup, 6);
        sViewsWithIds.put(R.id.ivOfferUnclipped, 7);
        sViewsWithIds.put(R.id.clippedCouponGroup, 8);
        sViewsWithIds.put(R.id.ivOfferclipped, 9);
        sViewsWithIds.put(R.id.tvclipped, 10);
        sViewsWithIds.put(R.id.txtOfferClippedL2, 11);
        sViewsWithIds.put(R.id.multipleCouponGroup, 12);
        sViewsWithIds.put(R.id.ivScissorsClip, 13);
    }

    public CouponLayoutV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the size of the bindings array, one more than the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CouponLayoutV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange never
        // reporting a change; the casts must follow the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            );
        // The tags were only needed so mapBindings could find these views, and clearing them frees
        // the tag for other use.
        this.parent.setTag(null);
        this.txtClippedDetails.setTag(null);
        this.txtMultipleOffersLink.setTag(null);
        this.txtOfferClipped.setTag(null);
        this.txtOfferUnclipped.setTag(null);
        this.txtUnclippedDetails.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and requests a rebind, so the first pass
        // applies the announcements.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses, so assigning it instead of OR-ing loses
                // nothing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked so the read does not race a pass that is clearing the flags; true from
        // construction until the first pass runs.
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
        // No observable fields are registered, so nothing here can schedule a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means an invalidateAll that arrives during the pass
        // sets the flag again, and the next pass handles it instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Example: after construction dirtyFlags is 0x1, so all five calls run; a second pass
            // without invalidateAll sees 0 and does nothing.
            if ((dirtyFlags & 0x1L) != 0) {
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.txtClippedDetails, true);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.txtMultipleOffersLink, true);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.txtOfferClipped, true);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.txtOfferUnclipped, true);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.txtUnclippedDetails, true);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
