/*
 * Renders one MissingItem into a refunded-item row. The constructor maps four tagged views, using
 * the root itself as orderItemLayout, and invalidates so the first pass binds even before an item
 * is set. setItem stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings takes
 * and clears the bits under the lock, reads the item's description, price, last-item flag, content
 * description and quantity, and derives formatted texts and a background from them. Each pass that
 * runs writes all four views at once.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class NewRefundedItemBindingImpl extends NewRefundedItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public NewRefundedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views, with no included layouts and no views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NewRefundedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root itself, so orderItemLayout is both the row container and the
        // root, and no separate root field is kept.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.orderItemLayout.setTag(null);
        this.productName.setTag(null);
        this.quantity.setTag(null);
        this.totalItemPrice.setTag(null);
        setRootTag(root);
        // With no item yet, the first pass still formats both quantity strings with 0 and picks
        // the background for a row that is not last.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone meets the 0x3 mask, so a full refresh runs the whole bind pass.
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
        // 850 is the only variable id this layout accepts; any other id returns false.
        if (850 == variableId) {
            setItem((com.dornerel.mcommerce.android.model.MissingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dornerel.mcommerce.android.model.MissingItem Item) {
        // A null item is accepted and leads to the empty-row values described in executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(850);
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
            // Copying and clearing under the lock lets a setItem that runs during the pass set its
            // bit again and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.MissingItem item = mItem;
        java.lang.String itemItemDescription = null;
        java.lang.String itemFormattedV2TotalPrice = null;
        java.lang.String itemContentDescriptionV2 = null;
        boolean itemIsLastItem = false;
        int itemQtyInt = 0;
        android.graphics.drawable.Drawable androidxAppcompatContentResAppCompatResourcesGetDrawableOrderItemLayoutGetContextItemIsLastItemBoolean0BgFullBorderTopLessRoundedCornerBgFullBorderTopBottomLessRoundedCorner = null;
        java.lang.String itemQty = null;
        java.lang.String formattedAndroidResourcesGetStringRStringTotalTextItemFormattedV2TotalPrice = null;
        java.lang.String qtyAndroidResourcesGetStringRStringRefundQtyItemQtyInt = null;
        java.lang.String qtyAndroidResourcesGetStringRStringQuantityItemQtyInt = null;

        // Either bit runs the whole block, so a new item and a full refresh do the same work.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every field stays null and isLastItem false. safeUnbox also
                // turns a null Boolean from isLastItem() into false. A null qty reaches
                // Integer.parseInt below and falls back to 0.
                if (item != null) {
                    // read item.itemDescription
                    itemItemDescription = item.getItemDescription();
                    // read item.formattedV2TotalPrice
                    itemFormattedV2TotalPrice = item.getFormattedV2TotalPrice();
                    // read item.isLastItem()
                    itemIsLastItem = androidx.databinding.ViewDataBinding.safeUnbox(item.isLastItem());
                    // read item.contentDescriptionV2
                    itemContentDescriptionV2 = item.getContentDescriptionV2();
                    // read item.qty
                    itemQty = item.getQty();
                }


                // read String.format(android.resources.getString(R.string.total_text), item.formattedV2TotalPrice)
                formattedAndroidResourcesGetStringRStringTotalTextItemFormattedV2TotalPrice = java.lang.String.format(totalItemPrice.getResources().getString(R.string.total_text), itemFormattedV2TotalPrice);

            // Bits 0x8 and 0x4 are set only in the local copy and never read. After this, qty is
            // parsed as a whole number: "3" gives 3, while "2.5", "" or null give 0.
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemIsLastItem) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read item.qty.toInt()
            try {
                // parseInt also rejects numbers outside the int range, so a qty of "3000000000"
                // becomes 0 as well.
                itemQtyInt = java.lang.Integer.parseInt(itemQty);
            } catch (java.lang.NumberFormatException e) {
                itemQtyInt = 0;
            }
                // read String.format(android.resources.getString(R.string.refund_qty), item.qty.toInt())
                qtyAndroidResourcesGetStringRStringRefundQtyItemQtyInt = java.lang.String.format(quantity.getResources().getString(R.string.refund_qty), java.lang.Integer.valueOf(itemQtyInt));
                // read String.format(android.resources.getString(R.string.quantity), item.qty.toInt())
                qtyAndroidResourcesGetStringRStringQuantityItemQtyInt = java.lang.String.format(quantity.getResources().getString(R.string.quantity), java.lang.Integer.valueOf(itemQtyInt));

                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(orderItemLayout.getContext(), ((item.isLastItem()) ? @drawable/bg_full_border_top_less_rounded_corner : @drawable/bg_full_border_top_bottom_less_rounded_corner))
            androidxAppcompatContentResAppCompatResourcesGetDrawableOrderItemLayoutGetContextItemIsLastItemBoolean0BgFullBorderTopLessRoundedCornerBgFullBorderTopBottomLessRoundedCorner = androidx.appcompat.content.res.AppCompatResources.getDrawable(orderItemLayout.getContext(), itemIsLastItem? R.drawable.bg_full_border_top_less_rounded_corner:R.drawable.bg_full_border_top_bottom_less_rounded_corner);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // isLastItem true selects bg_full_border_top_less_rounded_corner and false selects
            // bg_full_border_top_bottom_less_rounded_corner; the drawable is resolved through
            // AppCompatResources with the layout's context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.orderItemLayout, androidxAppcompatContentResAppCompatResourcesGetDrawableOrderItemLayoutGetContextItemIsLastItemBoolean0BgFullBorderTopLessRoundedCornerBgFullBorderTopBottomLessRoundedCorner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, itemItemDescription);
            // The visible text uses the refund_qty string, while the content description below
            // uses the quantity string with the same number; for example, a qty of "2" formats
            // both with 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantity, qtyAndroidResourcesGetStringRStringRefundQtyItemQtyInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalItemPrice, formattedAndroidResourcesGetStringRStringTotalTextItemFormattedV2TotalPrice);
            // Content descriptions are written only when the build SDK level is at least 4;
            // otherwise both views keep their earlier descriptions.
            if(getBuildSdkInt() >= 4) {
                this.orderItemLayout.setContentDescription(itemContentDescriptionV2);
                this.quantity.setContentDescription(qtyAndroidResourcesGetStringRStringQuantityItemQtyInt);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
