/*
 * Binds sns_icon_item, a LinearLayout root with one ImageView, both found through their binding
 * tags because no id map is used. setImageUrl and setItemName store the value, set their own dirty
 * bit, notify observers and request a rebind. executeBindings later copies the pending bits,
 * clears them and pushes only the changed values: the URL to the image through the product image
 * setter, and the name to the root's content description. The constructor marks everything dirty,
 * so the first pass applies both values even while they are null.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a subscribe-and-save preview icon: the product image from imageUrl (as the cart preview's
 * icon item loads it) and the item's name as the row's description.
 */
public class SnsIconItemBindingImpl extends SnsIconItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SnsIconItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SnsIconItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit, and both masks in executeBindings include it, so a
                // full invalidation refreshes both the image and the description.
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
        // An unknown id returns false so the caller can tell the variable is not part of this
        // layout; a value of the wrong type fails at the cast with ClassCastException.
        if (com.dornerel.mcommerce.android.BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.itemName == variableId) {
            setItemName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear the bits,
            // so a change made while a pass is starting is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setItemName(@Nullable java.lang.String ItemName) {
        this.mItemName = ItemName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.itemName);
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
        java.lang.String imageUrl = mImageUrl;
        java.lang.String itemName = mItemName;

        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.mboundView1, imageUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 4
            if(getBuildSdkInt() >= 4) {
            
                this.mboundView0.setContentDescription(itemName);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): itemName
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
