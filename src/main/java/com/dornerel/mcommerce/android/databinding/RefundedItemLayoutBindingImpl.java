/*
 * Fills a refunded-item row from a MissingItem. setItem, or setVariable with id 850, stores the
 * item and marks it dirty. executeBindings later copies the item's description, quantity, unit
 * price and total price into four text views, and puts its content description on the row's
 * ConstraintLayout. The constructor gets the views from one mapBindings pass. A single flag word,
 * guarded by synchronized(this), links the setters to the bind pass: setters OR bits in, and
 * executeBindings reads and clears them in one locked step.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class RefundedItemLayoutBindingImpl extends RefundedItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are found by id and placed in slots 5 to 7.
        // Slots 0 to 4 hold the tagged views, so the array has 8 slots, the count given to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quantity, 5);
        sViewsWithIds.put(R.id.price, 6);
        sViewsWithIds.put(R.id.dividerLine, 7);
    }

    public RefundedItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the array that the private constructor
        // unpacks into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RefundedItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The tags of the captured views are cleared. setRootTag then links this binding to the
        // root view, and invalidateAll schedules the first full bind.
        this.itemPrice.setTag(null);
        this.itemQuantity.setTag(null);
        this.orderItemLayout.setTag(null);
        this.productName.setTag(null);
        this.totalItemPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than OR-ing them, leaving only bit 0x2, the
                // rebind-everything bit. The 0x3 mask in executeBindings treats that bit the same
                // as a changed item.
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
        // Only id 850 is taken. Any other id returns false, so the caller knows the value was not
        // stored.
        if (850 == variableId) {
            setItem((com.dornerel.mcommerce.android.model.MissingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dornerel.mcommerce.android.model.MissingItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps a pending full-rebind bit set. Listeners of id 850 are told of the
            // change before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(850);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields, and this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together means a setter that runs during this pass sets
        // fresh bits and gets a pass of its own, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemContentDescription = null;
        java.lang.String itemItemDescription = null;
        com.dornerel.mcommerce.android.model.MissingItem item = mItem;
        java.lang.String javaLangStringItemQuantity = null;
        java.lang.String itemQtyJavaLangObjectNull = null;
        java.lang.String itemFormattedPrice = null;
        java.lang.String itemFormattedTotalPrice = null;
        java.lang.String javaLangObjectITEMQuantity = null;

        // Example: after setItem, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so every value is
        // read again. After invalidateAll the flags are 0x2, with the same result. A null item
        // leaves every value null, so all texts and the description are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.contentDescription
                    itemContentDescription = item.getContentDescription();
                    // read item.itemDescription
                    itemItemDescription = item.getItemDescription();
                    // read item.qty
                    itemQtyJavaLangObjectNull = item.getQty();
                    // read item.formattedPrice
                    itemFormattedPrice = item.getFormattedPrice();
                    // read item.formattedTotalPrice
                    itemFormattedTotalPrice = item.getFormattedTotalPrice();
                }


                // toString is called only on a non-null qty, so a missing quantity reaches the
                // text view as null instead of throwing.
                if (itemQtyJavaLangObjectNull != null) {
                    // read item.qty.toString()
                    javaLangStringItemQuantity = itemQtyJavaLangObjectNull.toString();
                }
                javaLangObjectITEMQuantity = (javaLangStringItemQuantity);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPrice, itemFormattedPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemQuantity, javaLangObjectITEMQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, itemItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalItemPrice, itemFormattedTotalPrice);
            // The content description is written only when getBuildSdkInt reports 4 or higher. The
            // four texts are always written.
            if(getBuildSdkInt() >= 4) {
                this.orderItemLayout.setContentDescription(itemContentDescription);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
