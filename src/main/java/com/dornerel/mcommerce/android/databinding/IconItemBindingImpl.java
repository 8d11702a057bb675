/*
 * Binds the icon item's three values into its views. The URL goes to the preview icon, the flag
 * shows or hides the circle, and the name, wrapped in a subscribed string when the flag is true,
 * becomes the root's content description. The mask bits are 0x1 name, 0x2 URL, 0x4 flag and 0x8
 * full pass. executeBindings tests combinations of them so that each view is written only when one
 * of its inputs changed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class IconItemBindingImpl extends IconItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so mapBindings fills every slot from the layout's own tagged
        // views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public IconItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers slot 0 for the root, slot 1 for the icon and slot 2 for the circle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.ivCartPreviewCircle.setTag(null);
        this.ivCartPreviewIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the 0xd, 0xc and 0xa masks, so this one bit reruns every binding.
                mDirtyFlags = 0x8L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged. A value of the wrong
        // type throws ClassCastException.
        if (857 == variableId) {
            setItemName((java.lang.String) variable);
        }
        else if (752 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (836 == variableId) {
            setIsSnsSub((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemName(@Nullable java.lang.String ItemName) {
        this.mItemName = ItemName;
        synchronized(this) {
            // Set under the lock that executeBindings uses to take the mask, so the change lands
            // either in the current pass or in the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(857);
        super.requestRebind();
    }
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(752);
        super.requestRebind();
    }
    public void setIsSnsSub(@Nullable java.lang.Boolean IsSnsSub) {
        this.mIsSnsSub = IsSnsSub;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(836);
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
        // The fields are read once, so one pass uses a consistent set even if a setter runs
        // meanwhile.
        java.lang.Boolean isSnsSub = mIsSnsSub;
        java.lang.String imageUrl = mImageUrl;
        java.lang.String itemName = mItemName;
        int isSnsSubViewVISIBLEViewGONE = 0;
        java.lang.String javaLangStringRWrapperStringSubscribedItemName = null;
        boolean isSnsSubBoolean = false;

        // 0xd means name, flag or full pass. The content description depends on both name and
        // flag, so any of these three needs the unboxed flag.
        if ((dirtyFlags & 0xdL) != 0) {



                // read safeUnbox(isSnsSub)
                isSnsSubBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSnsSub);
            // Adds 0x20 when the subscribed string is needed and 0x10 otherwise. For example, a
            // name change with the flag true gives 0x1, and 0x1 & 0xd is nonzero, so 0x20 is added
            // and the string is formatted below.
            if((dirtyFlags & 0xdL) != 0) {
                if(isSnsSubBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0xc means flag or full pass only. A change to the name alone does not reach the
            // visibility branch.
            if((dirtyFlags & 0xcL) != 0) {
                if(isSnsSubBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (safeUnbox(isSnsSub)) ? (View.VISIBLE) : (View.GONE)
                isSnsSubViewVISIBLEViewGONE = ((isSnsSubBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The resource is formatted with the name only on the true branch, so a false flag never
        // reads the subscribed string.
        if ((dirtyFlags & 0x20L) != 0) {

                javaLangStringRWrapperStringSubscribedItemName = mboundView0.getResources().getString(R.string.subscribed, itemName);
        }
        java.lang.String isSnsSubBooleanJavaLangStringRWrapperStringSubscribedItemNameItemName = null;
        // Chooses the formatted string when the flag is true and the bare name, which may be null,
        // otherwise.
        if ((dirtyFlags & 0xdL) != 0) {

                // read (safeUnbox(isSnsSub)) ? (@string/subscribed(itemName)) : (itemName)
                isSnsSubBooleanJavaLangStringRWrapperStringSubscribedItemNameItemName = ((isSnsSubBoolean) ? (javaLangStringRWrapperStringSubscribedItemName) : (itemName));
        }
        // A change to the name alone leaves the circle's visibility as it was.
        if ((dirtyFlags & 0xcL) != 0) {

            this.ivCartPreviewCircle.setVisibility(isSnsSubViewVISIBLEViewGONE);
        }
        // 0xa means URL or full pass. A null URL is still handed to setProductImageUrl.
        if ((dirtyFlags & 0xaL) != 0) {

            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.ivCartPreviewIcon, imageUrl);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The check guards setContentDescription, which exists from API level 4.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(isSnsSubBooleanJavaLangStringRWrapperStringSubscribedItemNameItemName);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemName
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): isSnsSub
        flag 3 (0x8L): null
    flag mapping end*/
}
