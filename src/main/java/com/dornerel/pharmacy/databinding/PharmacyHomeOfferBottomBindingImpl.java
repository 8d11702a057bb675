/*
 * Fills the bottom offer layout's title and body from the bound LandingBanner. A long bit mask
 * tracks what is stale: 0x1 for the banner and 0x2 for a full invalidation. setLandingBanner and
 * invalidateAll only set bits and request a rebind. When executeBindings runs, it takes and clears
 * the mask under the object's lock, then writes the banner's title and body string resources
 * through setStringRes.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class PharmacyHomeOfferBottomBindingImpl extends PharmacyHomeOfferBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots 3 and 4; slots 0 to 2 are filled
        // from the binding tags on the root, title and body.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offer_image, 3);
        sViewsWithIds.put(R.id.offer_learn_more, 4);
    }

    public PharmacyHomeOfferBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PharmacyHomeOfferBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views; setRootTag lets a later bind on
        // the root find this binding.
        this.bannerLayout.setTag(null);
        this.offerBody.setTag(null);
        this.offerTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so a pending 0x1 is dropped; 0x2 alone still makes
                // executeBindings redo the whole update.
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
        if (BR.landingBanner == variableId) {
            setLandingBanner((com.dornerel.pharmacy.model.LandingBanner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLandingBanner(@Nullable com.dornerel.pharmacy.model.LandingBanner LandingBanner) {
        this.mLandingBanner = LandingBanner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.landingBanner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share one lock, so a banner set during a pass sets a fresh bit
        // and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.pharmacy.model.LandingBanner landingBanner = mLandingBanner;
        // Zero is kept when the banner is null, so both views get resource 0 from setStringRes.
        int landingBannerBodyRes = 0;
        int landingBannerTitleRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (landingBanner != null) {
                    // read landingBanner.titleRes
                    landingBannerTitleRes = landingBanner.getTitleRes();
                    // read landingBanner.bodyRes
                    landingBannerBodyRes = landingBanner.getBodyRes();
                }
        }
        // Either bit triggers the update. After setLandingBanner alone the mask is 0x1, and 0x1 &
        // 0x3 = 1; after construction it is 0x2, and 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setStringRes(this.offerBody, landingBannerBodyRes);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setStringRes(this.offerTitle, landingBannerTitleRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): landingBanner
        flag 1 (0x2L): null
    flag mapping end*/
}
