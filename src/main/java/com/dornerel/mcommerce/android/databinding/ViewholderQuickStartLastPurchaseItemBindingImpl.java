/*
 * Binds one product tile. The tile shows either the product image or a "+N" count text, depending
 * on whether it is the last item. Setters for the last-item flag, remaining count and product each
 * OR in a dirty bit and request a rebind. executeBindings takes and clears the bits under a lock,
 * then updates only the views that depend on the bits that are set. The total-item value is only
 * stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderQuickStartLastPurchaseItemBindingImpl extends ViewholderQuickStartLastPurchaseItemBinding  {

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
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    /**
     * Maps three views. Index 0 is the container, index 1 is the image, and index 2 is the count
     * text view, which stays private.
     */
    public ViewholderQuickStartLastPurchaseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderQuickStartLastPurchaseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.inStoreLastPurchaseItemContainer.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.productImg.setTag(null);
        // Links the root to this binding so that bind can later find it again.
        setRootTag(root);
        // Sets the 0x10 flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask (0x11, 0x12, 0x14), so this flag alone redraws all
                // views. On a tile with nothing set, the text is GONE, the image is VISIBLE and
                // the image URL is null.
                mDirtyFlags = 0x10L;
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
        // The ids match the ones the setters announce. Any other id returns false and changes
        // nothing.
        if (809 == variableId) {
            setIsLastItem((java.lang.Boolean) variable);
        }
        else if (1328 == variableId) {
            setRemainingItems((java.lang.String) variable);
        }
        else if (1228 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (1810 == variableId) {
            setTotalItems((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLastItem(@Nullable java.lang.Boolean IsLastItem) {
        this.mIsLastItem = IsLastItem;
        synchronized(this) {
            // Bit 0x1 reaches only the 0x11 blocks, which are the two visibility setters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(809);
        super.requestRebind();
    }
    public void setRemainingItems(@Nullable java.lang.String RemainingItems) {
        this.mRemainingItems = RemainingItems;
        synchronized(this) {
            // Bit 0x2 reaches only the count text and its content description.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1328);
        super.requestRebind();
    }
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x4 reaches only the image URL.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }
    public void setTotalItems(@Nullable java.lang.Integer TotalItems) {
        // Only the field changes. It sets no dirty bit, requests no rebind, and executeBindings
        // does not read it.
        this.mTotalItems = TotalItems;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together keeps changes made during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLastItem = mIsLastItem;
        java.lang.String remainingItems = mRemainingItems;
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        java.lang.String remainingItemsItems = null;
        boolean safeUnboxIsLastItem = false;
        int isLastItemViewVISIBLEViewGONE = 0;
        java.lang.String ProductImageUrl = null;
        int isLastItemViewGONEViewVISIBLE = 0;
        java.lang.String plusRemainingItems = null;

        if ((dirtyFlags & 0x11L) != 0) {

                    // A null Boolean leaves the flag false, so it is treated as "not last".
                    if(isLastItem != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(isLastItem)
                        safeUnboxIsLastItem = androidx.databinding.ViewDataBinding.safeUnbox(isLastItem);
                    }
            if((dirtyFlags & 0x11L) != 0) {
                if(safeUnboxIsLastItem) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isLastItem) ? View.VISIBLE : View.GONE
                isLastItemViewVISIBLEViewGONE = safeUnboxIsLastItem ? View.VISIBLE : View.GONE;
                // read androidx.databinding.ViewDataBinding.safeUnbox(isLastItem) ? View.GONE : View.VISIBLE
                isLastItemViewGONEViewVISIBLE = safeUnboxIsLastItem ? View.GONE : View.VISIBLE;
        }

        // Builds both strings from the same value. "3" gives "+3" as the text and "3items" as the
        // description. Under Java string concatenation a null value gives "+null" and "nullitems".
        if ((dirtyFlags & 0x12L) != 0) {

                    // read "+" + (remainingItems)
                    plusRemainingItems = "+" + (remainingItems);
                // read (remainingItems) + ("items")
                remainingItemsItems = (remainingItems) + ("items");
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // A null product leaves the URL null, and that null is still passed to the image
                // setter.
                if (product != null) {
                    // read product.imageUrl
                    ProductImageUrl = product.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The content description is set only when the build SDK level is at least 4; the text
            // is set either way.
            if (getBuildSdkInt() >= 4) {
                this.mboundView2.setContentDescription(remainingItemsItems);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, plusRemainingItems);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView2.setVisibility(isLastItemViewVISIBLEViewGONE);
            this.productImg.setVisibility(isLastItemViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The product image is loaded through a static helper that takes the image view and
            // the URL.
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.productImg, ProductImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLastItem
        flag 1 (0x2L): remainingItems
        flag 2 (0x4L): product
        flag 3 (0x8L): totalItems
        flag 4 (0x10L): null
        flags 5-8 (0x20L-0x100L): isLastItem visibility branches
    flag mapping end*/
}
