/*
 * Binds two strings onto a header layout of three views: the root ConstraintLayout, headerText and
 * headerSubText. Each setter stores its value, sets its own dirty bit under the instance lock and
 * requests a rebind. executeBindings later takes and clears the bits in one locked step and writes
 * only the text whose bit is set. A full invalidate, done by the constructor and by any
 * invalidateAll call, also runs addHeaderAnnounce on headerText, so that call is not repeated when
 * only the texts change.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewRefundOrderConfirmationHeaderBindingImpl extends NewRefundOrderConfirmationHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewRefundOrderConfirmationHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views from the inflated tree; there are no included
        // layouts and no views found by id alone, so each slot comes from a binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewRefundOrderConfirmationHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags that mapBindings read to locate these views.
        this.headerSubText.setTag(null);
        this.headerText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings writes both texts and runs the header
        // announce setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of ORing them in, because 0x4 alone already meets
                // every mask in executeBindings (0x6, 0x4 and 0x5).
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
        // Any other id returns false, so the caller learns this layout has no such variable; a
        // value that is not a String fails the cast.
        if (1113 == variableId) {
            setPageHeaderText((String) variable);
        }
        else if (1112 == variableId) {
            setPageHeaderSubText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageHeaderText(@Nullable String PageHeaderText) {
        // Only the flag update is synchronized; the field is written before the lock is taken.
        this.mPageHeaderText = PageHeaderText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1113);
        super.requestRebind();
    }
    @Override
    public void setPageHeaderSubText(@Nullable String PageHeaderSubText) {
        this.mPageHeaderSubText = PageHeaderSubText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1112);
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
            // Copying and clearing in one locked step means a setter that runs during this pass
            // sets its bit again and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pageHeaderText = mPageHeaderText;
        java.lang.String pageHeaderSubText = mPageHeaderSubText;

        // Mask 0x6 means the subtext bit or a full refresh. For example, after setPageHeaderText
        // alone the flags are 0x1, so this block and the announce block are skipped and only the
        // 0x5 block writes headerText.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerSubText, pageHeaderSubText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.headerText, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, pageHeaderText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): pageHeaderText
        flag 1 (0x2L): pageHeaderSubText
        flag 2 (0x4L): null
    flag mapping end*/
}
