/*
 * Shows either the product image or a "+N" remaining-items text, depending on isLastItem, and
 * loads the product's image URL. The setters for isLastItem, remainingItems and product store the
 * value, set bit 0x1, 0x2 or 0x4 and request a rebind. executeBindings copies those bits and
 * updates only the views tied to the bits that are set. No fields are observed, so a change inside
 * a ProductModel reaches the views only when setProduct is called again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ViewholderQuickBasketBannerItemBindingImpl extends ViewholderQuickBasketBannerItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included, and no view is found by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView remainingItemsText;

    public ViewholderQuickBasketBannerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the container, 1 the image and 2 the remaining-items text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderQuickBasketBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observed local fields, onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.remainingItemsText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.remainingItemsText.setTag(null);
        this.qbItemContainer.setTag(null);
        this.quickBasketImg.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask checked in executeBindings (0x11, 0x12 and 0x14), so
                // it refreshes all three groups of views.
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
        // An id not listed here returns false. A value of the wrong type throws ClassCastException
        // at the cast.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(809);
        super.requestRebind();
    }
    public void setRemainingItems(@Nullable java.lang.String RemainingItems) {
        this.mRemainingItems = RemainingItems;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1328);
        super.requestRebind();
    }
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }
    public void setTotalItems(@Nullable java.lang.Integer TotalItems) {
        this.mTotalItems = TotalItems;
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
            // Clearing under the lock keeps any bits set by setters during this pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLastItem = mIsLastItem;
        java.lang.String remainingItems = mRemainingItems;
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        String productImageUrl = null;
        int isLastItemBooleanViewGONEViewVISIBLE = 0;
        boolean isLastItemBoolean = false;
        java.lang.String remainingItemsItems = null;
        java.lang.String remainingItemsRemainingItems = null;
        int isLastItemBooleanViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x11L) != 0) {
                    // read safeUnbox(isLastItem)
            isLastItemBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLastItem);
            if((dirtyFlags & 0x11L) != 0) {
                if(isLastItemBoolean) {
                        // 0x140 and 0xa0 only record, in the local copy, which branch was taken;
                        // no later check reads them.
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }


                    // read safeUnbox(isLastItem) ? View.GONE : View.VISIBLE
                    isLastItemBooleanViewGONEViewVISIBLE = ((isLastItemBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read safeUnbox(isLastItem) ? View.VISIBLE : View.GONE
                    isLastItemBooleanViewVISIBLEViewGONE = ((isLastItemBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: remainingItems "3" gives the text "+3", and the content description is that
        // same value with "items" appended.
        if ((dirtyFlags & 0x12L) != 0) {





                    // read (remainingItems) + ("items")
                    remainingItemsItems = (remainingItems) + ("items");
                    // read ("+") + (remainingItems)
                    remainingItemsRemainingItems = ("+") + (remainingItems);
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // A null product leaves productImageUrl null, and that null is still passed to
                // setProductImageUrl below.
                if (product != null) {
                    // read product.imageUrl
                    productImageUrl = product.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingItemsText, remainingItemsRemainingItems);
            if (getBuildSdkInt() >= 4) {
                this.remainingItemsText.setContentDescription(remainingItemsItems);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The two views switch in opposite directions: for the last item the text shows and
            // the image hides.
            this.remainingItemsText.setVisibility(isLastItemBooleanViewVISIBLEViewGONE);
            this.quickBasketImg.setVisibility(isLastItemBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.quickBasketImg, productImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLastItem
        flag 1 (0x2L): remainingItems
        flag 2 (0x4L): product
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(isLastItem) == false
        flag 6 (0x40L): safeUnbox(isLastItem) == true
        flag 7 (0x80L): safeUnbox(isLastItem) == false
        flag 8 (0x100L): safeUnbox(isLastItem) == true
    flag mapping end*/
}
