/*
 * Binds an out-of-stock row to two variables. OutOfStockData is observed for changes and supplies
 * the image URL, quantity, title and their content descriptions. SubstitutionViewItem is not
 * observed, and its first-item flag selects the top margin. Setters set bits in mDirtyFlags and
 * request a rebind, and executeBindings reads and clears them. The mask 0x5 covers the data views
 * and 0x6 covers the margin. The header announcement runs only after invalidateAll (0x4).
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ItemOutOfStockBindingImpl extends ItemOutOfStockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The description text and the bottom line have ids but no expressions, so they are stored
        // in slots 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.out_of_stock_description, 5);
        sViewsWithIds.put(R.id.oos_bottom_line, 6);
    }

    public ItemOutOfStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, views without ids at 1 to 4, and the two views with ids at 5
        // and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOutOfStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.ivOrderedItemImage.setTag(null);
        this.lytRoot.setTag(null);
        this.tvOrderedItemDescription.setTag(null);
        this.tvOrderedItemQuantity.setTag(null);
        this.tvOrderedItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own is enough, because both test masks (0x5 and 0x6) include it, so
                // every branch runs.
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
        // Unknown ids return false, so the caller knows the variable is not part of this layout.
        if (1768 == variableId) {
            setSubstitutionViewItem((com.gg.uma.feature.reviewsubstitutions.model.SubstitutionViewItem) variable);
        }
        else if (1111 == variableId) {
            setOutOfStockData((com.gg.uma.feature.reviewsubstitutions.model.OutOfStockData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubstitutionViewItem(@Nullable com.gg.uma.feature.reviewsubstitutions.model.SubstitutionViewItem SubstitutionViewItem) {
        // Not registered for observation. A change to isFirstItem on the same object shows up only
        // after this setter is called again.
        this.mSubstitutionViewItem = SubstitutionViewItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1768);
        super.requestRebind();
    }
    public void setOutOfStockData(@Nullable com.gg.uma.feature.reviewsubstitutions.model.OutOfStockData OutOfStockData) {
        // Starts observing the new object as local field 0 and stops observing the previous one.
        // Property changes inside the data then reach onFieldChange.
        updateRegistration(0, OutOfStockData);
        this.mOutOfStockData = OutOfStockData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1111);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOutOfStockData((com.gg.uma.feature.reviewsubstitutions.model.OutOfStockData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOutOfStockData(com.gg.uma.feature.reviewsubstitutions.model.OutOfStockData OutOfStockData, int fieldId) {
        // Field id 0 means a change to the whole object. Any other field id returns false and does
        // not rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // This stays 0 unless the 0x6 branch runs, and it is used only inside that same branch.
        float getResourcesFloat0DimensionOosItemTopMarginLytRootAndroidResourcesFloat8DimensionOosItemTopMargin = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.reviewsubstitutions.model.SubstitutionViewItem substitutionViewItem = mSubstitutionViewItem;
        boolean substitutionViewItemIsFirstItem = false;
        java.lang.String outOfStockDataOriginalImageURL = null;
        java.lang.String outOfStockDataQuantity = null;
        java.lang.String outOfStockDataTitle = null;
        java.lang.String outOfStockDataQuantityDescription = null;
        com.gg.uma.feature.reviewsubstitutions.model.OutOfStockData outOfStockData = mOutOfStockData;
        java.lang.String outOfStockDataTitleDescription = null;

        // The mask 0x6 is 0x2 (substitutionViewItem) plus 0x4 (invalidateAll).
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves isFirstItem false, which selects margin_0.
                if (substitutionViewItem != null) {
                    // read substitutionViewItem.isFirstItem
                    substitutionViewItemIsFirstItem = substitutionViewItem.isFirstItem();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(substitutionViewItemIsFirstItem) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read substitutionViewItem.isFirstItem ? @dimen/margin_8 : @dimen/margin_0
                if (substitutionViewItemIsFirstItem){
                        // getDimension returns pixels as a float. The first item gets margin_8 and
                        // every other item gets margin_0.
                        getResourcesFloat0DimensionOosItemTopMarginLytRootAndroidResourcesFloat8DimensionOosItemTopMargin = lytRoot.getResources().getDimension(R.dimen.margin_8);
                }
                else{
                        getResourcesFloat0DimensionOosItemTopMarginLytRootAndroidResourcesFloat8DimensionOosItemTopMargin = lytRoot.getResources().getDimension(R.dimen.margin_0);
                }
        }
        // The mask 0x5 is 0x1 (outOfStockData) plus 0x4 (invalidateAll). With null data, every
        // value stays null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (outOfStockData != null) {
                    // read outOfStockData.qtyContentDescription
                    outOfStockDataQuantityDescription = outOfStockData.getQtyContentDescription();
                    // read outOfStockData.titleDescription
                    outOfStockDataTitleDescription = outOfStockData.getTitleDescription();
                    // read outOfStockData.originalImageURL
                    outOfStockDataOriginalImageURL = outOfStockData.getOriginalImageURL();
                    // read outOfStockData.qty
                    outOfStockDataQuantity = outOfStockData.getQty();
                    // read outOfStockData.title
                    outOfStockDataTitle = outOfStockData.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The URL is null when the data or its URL is missing, and it is passed on as null.
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivOrderedItemImage, outOfStockDataOriginalImageURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderedItemQuantity, outOfStockDataQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderedItemTitle, outOfStockDataTitle);
            // Content descriptions are set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.tvOrderedItemQuantity.setContentDescription(outOfStockDataQuantityDescription);
                this.tvOrderedItemTitle.setContentDescription(outOfStockDataTitleDescription);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Applies the margin chosen above to the root layout.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.lytRoot, getResourcesFloat0DimensionOosItemTopMarginLytRootAndroidResourcesFloat8DimensionOosItemTopMargin);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The ordered-item description gets no text here, only the header announcement, and
            // only on a full rebind.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvOrderedItemDescription, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): outOfStockData
        flag 1 (0x2L): substitutionViewItem
        flag 2 (0x4L): null
        flag 3 (0x8L): substitutionViewItem.isFirstItem is false
        flag 4 (0x10L): substitutionViewItem.isFirstItem is true
    flag mapping end*/
}
