/*
 * Fills a bottom sheet's header, subtitle and go-to-purchases link from a
 * PurchaseHistoryStickyBottomSheetData object, and applies fixed accessibility settings to its
 * close icon, link and header. setPurchaseHistoryAemData stores the object, sets a dirty bit and
 * requests a rebind. executeBindings later snapshots the bits, clears them and updates only what
 * they mark. One bit tracks the data object. A second bit, set by invalidateAll, triggers the
 * one-time accessibility setup and also passes the data test, so the constructor's call to
 * invalidateAll makes the first pass do both.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.ism.configuration.PurchaseHistoryStickyBottomSheetData;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class PurchaseHistoryStickyBottomSheetBindingImpl extends PurchaseHistoryStickyBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only the image view, which no expression uses, is looked
        // up by id, and it lands at index 5 of the bindings array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PurchaseHistoryStickyBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array. Indices 0–4 hold the root and the views that
        // expressions touch, and index 5 holds the image found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PurchaseHistoryStickyBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGoToPurchases.setTag(null);
        this.tvHeader.setTag(null);
        this.tvSubtitle.setTag(null);
        // Links the root view back to this binding so a later lookup from the view finds this
        // instance.
        setRootTag(root);
        // Called last, once every view field is set; it replaces the all-ones initial flags with
        // the single setup bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops other pending bits, but 0x2 still passes the
                // 0x3 test in executeBindings, so a full invalidation also rereads the data
                // object.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only one variable id is known here; any other id returns false, so a caller can tell
        // that the variable does not belong to this layout.
        if (1280 == variableId) {
            setPurchaseHistoryAemData((PurchaseHistoryStickyBottomSheetData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPurchaseHistoryAemData(@Nullable PurchaseHistoryStickyBottomSheetData PurchaseHistoryAemData) {
        // The field is written before the bit is set so the next executeBindings sees the new
        // object; a null argument is allowed and clears all three texts.
        this.mPurchaseHistoryAemData = PurchaseHistoryAemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1280);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever arrives, so this always
        // reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a setter running during binding
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String purchaseHistoryAemDataSubTitle = null;
        com.gg.uma.feature.ism.configuration.PurchaseHistoryStickyBottomSheetData purchaseHistoryAemData = mPurchaseHistoryAemData;
        java.lang.String purchaseHistoryAemDataHeaderTitle = null;
        java.lang.String purchaseHistoryAemDataPrimaryCta = null;

        // Example: after the first bind, setPurchaseHistoryAemData leaves mDirtyFlags at 0x1. 0x1
        // & 0x3 is nonzero, so the texts are reread here, while 0x1 & 0x2 is zero, so the
        // accessibility block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (purchaseHistoryAemData != null) {
                    // read purchaseHistoryAemData.subTitle
                    purchaseHistoryAemDataSubTitle = purchaseHistoryAemData.getSubTitle();
                    // read purchaseHistoryAemData.headerTitle
                    purchaseHistoryAemDataHeaderTitle = purchaseHistoryAemData.getHeaderTitle();
                    // read purchaseHistoryAemData.primaryCta
                    purchaseHistoryAemDataPrimaryCta = purchaseHistoryAemData.getPrimaryCta();
                }
        }
        // No setter sets 0x2, so this block runs only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            CustomBindingAdaptersKt.addButtonAnnouncement(this.ivClose, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvGoToPurchases, true);
            CustomBindingAdapters.setUnderline(this.tvGoToPurchases, true);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.tvHeader, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // The link's text doubles as its spoken description; when the data object or its
                // primaryCta is null, both become null.
                this.tvGoToPurchases.setContentDescription(purchaseHistoryAemDataPrimaryCta);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoToPurchases, purchaseHistoryAemDataPrimaryCta);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, purchaseHistoryAemDataHeaderTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, purchaseHistoryAemDataSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): purchaseHistoryAemData
        flag 1 (0x2L): null
    flag mapping end*/
}
