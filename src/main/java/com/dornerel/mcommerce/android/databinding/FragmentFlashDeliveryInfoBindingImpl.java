/*
 * Fills the flash-delivery sheet from a single string. setMarketingMessage stores the string,
 * raises dirty bit 0x1 and schedules a rebind; executeBindings then writes it as both the text and
 * the content description of the message view. A second bit, 0x2, is set only by invalidateAll and
 * drives the header announcement on the headline. Views are found once in the constructor: slots
 * 3–6 by id and slots 0–2 by their binding tags.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class FragmentFlashDeliveryInfoBindingImpl extends FragmentFlashDeliveryInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Fixed slots for the views referenced only by id; mapBindings puts them at indices 3–6 of
        // the 7-slot array.
        sViewsWithIds.put(R.id.bottom_sheet_head, 3);
        sViewsWithIds.put(R.id.iv_flash, 4);
        sViewsWithIds.put(R.id.btn_got_it, 5);
        sViewsWithIds.put(R.id.tv_legal, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentFlashDeliveryInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFlashDeliveryInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the message is a plain string, so only its setter triggers
        // rebinding, and onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHeadline.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which applies the headline announcement and the initial
        // message.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2; both tests in executeBindings (0x2 and 0x3) include it, so a full
                // rebind redoes everything.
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
        // Only the marketing-message variable id is accepted; any other id returns false.
        if (943 == variableId) {
            setMarketingMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMarketingMessage(@Nullable java.lang.String MarketingMessage) {
        this.mMarketingMessage = MarketingMessage;
        synchronized(this) {
            // Raises only the message bit, so the headline announcement is not repeated.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(943);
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
        // Reads the field after the mask snapshot; a setter call that lands afterwards raises 0x1
        // again and causes one more pass.
        java.lang.String marketingMessage = mMarketingMessage;
        if ((dirtyFlags & 0x2L) != 0) {

            CustomBindingAdaptersKt.addHeaderAnnounce(this.tvHeadline, true);
        }
        // Mask 0x3 means the message changed or a full rebind is due. After a lone
        // setMarketingMessage the mask is 0x1, so only this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, marketingMessage);
            // The content description is set only when the build SDK check is at least 4; a null
            // message gives null text and a null description.
            if(getBuildSdkInt() >= 4) {
                this.tvMessage.setContentDescription(marketingMessage);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): marketingMessage
        flag 1 (0x2L): null
    flag mapping end*/
}
