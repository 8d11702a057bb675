/*
 * Fills the base binding's view fields from an array built over the layout and writes the four
 * string variables into text views when bindings execute. Each setter ORs its own bit into
 * mDirtyFlags under the instance lock, then requests a rebind. executeBindings takes a snapshot of
 * the flags, clears them, and updates only the views whose bit is set. Bit 0x10 is set only by
 * invalidateAll. Because of that, the header-announce call runs on the first pass and after a full
 * invalidation, but not after single setter calls.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class PlBrandMismatchV2BindingImpl extends PlBrandMismatchV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the array slots 5 to 7 to views that have ids but no binding expressions. Slots 0 to 4
     * are found through their binding tags, which is why the constructor clears those tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb_brand_mismatch, 5);
        sViewsWithIds.put(R.id.link_cancel, 6);
        sViewsWithIds.put(R.id.layout_save, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlBrandMismatchV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers slots 0 to 7, every index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PlBrandMismatchV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observable objects are bound; this is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.bodytext.setTag(null);
        this.buttonShop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.tvBrandMismatch.setTag(null);
        // Registers this binding on the root view so that a later bind call on the same view can
        // find it.
        setRootTag(root);
        // Marks every view dirty so that the first executeBindings pass writes all the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10 is part of every mask in
                // executeBindings and so refreshes every view on its own.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit is still set, meaning a setter or invalidateAll ran
            // after the last executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 727 header, 1798 toolBarTitle, 147 buttonTitle, 1725 subHeader
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller knows the variable was not accepted. For a
        // known id, a value that is not a String fails the cast.
        boolean variableSet = true;
        if (727 == variableId) {
            setHeader((String) variable);
        }
        else if (1798 == variableId) {
            setToolBarTitle((String) variable);
        }
        else if (147 == variableId) {
            setButtonTitle((String) variable);
        }
        else if (1725 == variableId) {
            setSubHeader((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable String Header) {
        // The field is stored before the dirty bit is set, so a pass triggered by the rebind reads
        // the new value.
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(727);
        super.requestRebind();
    }
    @Override
    public void setToolBarTitle(@Nullable String ToolBarTitle) {
        this.mToolBarTitle = ToolBarTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1798);
        super.requestRebind();
    }
    @Override
    public void setButtonTitle(@Nullable String ButtonTitle) {
        this.mButtonTitle = ButtonTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setSubHeader(@Nullable String SubHeader) {
        this.mSubHeader = SubHeader;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1725);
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
            // The flags are taken and cleared under the lock. A setter that runs during the pass
            // sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String header = mHeader;
        java.lang.String toolBarTitle = mToolBarTitle;
        java.lang.String buttonTitle = mButtonTitle;
        java.lang.String subHeader = mSubHeader;

        // Example: after only setSubHeader, the flags are 0x8. Then 0x8 & 0x18 is 0x8, so bodytext
        // updates, while 0x8 & 0x14 is 0, so buttonShop is left alone.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodytext, subHeader);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonShop, buttonTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, header);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandMismatch, toolBarTitle);
        }
        // Only the invalidation bit reaches this call.
        if ((dirtyFlags & 0x10L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvBrandMismatch, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): toolBarTitle
        flag 2 (0x4L): buttonTitle
        flag 3 (0x8L): subHeader
        flag 4 (0x10L): null
    flag mapping end*/
}
