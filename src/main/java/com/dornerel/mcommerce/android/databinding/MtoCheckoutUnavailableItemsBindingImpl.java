/*
 * Binds one UnavailableItems value to its checkout row: the item name goes to a text view and the
 * image URL to the icon through a product image adapter. Setting the item sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2; executeBindings takes and clears both under a
 * lock and, when either is set, reads the two values and writes both views. The divider is found
 * by id and is never bound.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class MtoCheckoutUnavailableItemsBindingImpl extends MtoCheckoutUnavailableItemsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has no binding tag, so it is found by id and placed at slot 3, after the
        // tagged views in slots 0 to 2.
        sViewsWithIds.put(R.id.divider_line, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MtoCheckoutUnavailableItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views: root at 0, icon at 1, name at 2 and divider at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MtoCheckoutUnavailableItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on those slot positions; changing the layout's tags or ids without
        // matching them fails here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.itemName.setTag(null);
        // Assigned after the super call because the base constructor does not take the root as a
        // field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x2 alone passes the 0x3 mask, so the full refresh
                // still happens.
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
        // Any other id returns false so callers know the variable is not part of this layout.
        if (1834 == variableId) {
            setUnavailableItems((com.dornerel.mcommerce.android.model.checkout.UnavailableItems) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUnavailableItems(@Nullable com.dornerel.mcommerce.android.model.checkout.UnavailableItems UnavailableItems) {
        this.mUnavailableItems = UnavailableItems;
        synchronized(this) {
            // The lock keeps this OR from racing the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Observers learn of the new item before the views update on the next frame.
        notifyPropertyChanged(1834);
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
            // Clearing inside the lock means a setter call during binding is kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String unavailableItemsItemName = null;
        // Read once into a local so both views are bound from the same item.
        com.dornerel.mcommerce.android.model.checkout.UnavailableItems unavailableItems = mUnavailableItems;
        java.lang.String unavailableItemsImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null, so the name text is cleared and the
                // image adapter gets a null URL.
                if (unavailableItems != null) {
                    // read unavailableItems.getItemName()
                    unavailableItemsItemName = unavailableItems.getItemName();
                    // read unavailableItems.getImageUrl()
                    unavailableItemsImageUrl = unavailableItems.getImageUrl();
                }
        }
        // Both views share one gate: either dirty bit rewrites the name and the icon together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, unavailableItemsItemName);
            // The project's product image adapter handles loading from the URL into the icon.
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.viewIcon, unavailableItemsImageUrl);
        }
    }
    /**
     * Set before the constructor body runs; the constructor's invalidateAll replaces this with
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
