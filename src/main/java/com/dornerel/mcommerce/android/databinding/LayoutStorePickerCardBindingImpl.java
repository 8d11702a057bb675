/*
 * Binds the store picker card, where only isFromHome drives the views: it decides whether the
 * store-info section and its button layout are shown. The first pass also marks the card root and
 * the address text for button announcements. setIsFromHome stores the value, sets its dirty bit
 * and requests a rebind; executeBindings reads the flags, turns the Boolean into VISIBLE or GONE
 * and applies it. setDugObject only stores the object, and executeBindings does not read it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutStorePickerCardBindingImpl extends LayoutStorePickerCardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four views listed here are found by their ids and placed in slots 4 to 7; the tagged
        // views fill slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner_logo, 4);
        sViewsWithIds.put(R.id.banner_logo_bottom_barrier, 5);
        sViewsWithIds.put(R.id.distance, 6);
        sViewsWithIds.put(R.id.btn_store_info, 7);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    // 0x2: isFromHome, 0x4: initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutStorePickerCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the four tagged views and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutStorePickerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags on the four views that were found by tag.
        this.layoutStoreInfo.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.storeInfoButtonLayout.setTag(null);
        this.tvStoreAddress.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the initial bit 0x4, so the first
        // pass sets visibility and announcements.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Two ids are accepted, one for each setter; anything else returns false.
        if (478 == variableId) {
            setDugObject((com.dornerel.mcommerce.android.model.DugObject) variable);
        }
        else if (799 == variableId) {
            setIsFromHome((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDugObject(@Nullable com.dornerel.mcommerce.android.model.DugObject DugObject) {
        this.mDugObject = DugObject;
    }

    @Override
    public void setIsFromHome(@Nullable java.lang.Boolean IsFromHome) {
        this.mIsFromHome = IsFromHome;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(799);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromHome = mIsFromHome;
        int isFromHomeViewVISIBLEViewGONE = 0;
        boolean isFromHomeBoolean0 = false;

        // 0x6 is the isFromHome bit plus the initial bit. safeUnbox turns a null Boolean into
        // false, so null or false gives GONE and only true gives VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {


                // read safeUnbox(isFromHome)
                isFromHomeBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(isFromHome);
            if((dirtyFlags & 0x6L) != 0) {
                if(isFromHomeBoolean0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(isFromHome) ? View.VISIBLE : View.GONE
                isFromHomeViewVISIBLEViewGONE = ((isFromHomeBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutStoreInfo.setVisibility(isFromHomeViewVISIBLEViewGONE);
            this.storeInfoButtonLayout.setVisibility(isFromHomeViewVISIBLEViewGONE);
        }
        // The announcements depend on no variable, so they are applied once, on the initial pass
        // only.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView0, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvStoreAddress, true);
        }
    }
}
