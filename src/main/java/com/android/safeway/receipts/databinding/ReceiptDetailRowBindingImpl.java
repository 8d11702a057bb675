/*
 * Binds one receipt line item to a row layout. The setters store the item or the header flag, mark
 * a dirty bit and request a rebind. executeBindings later reads a snapshot of those bits, works
 * out texts, colors and visibilities, and pushes them into the views. Bit 0x4 marks a new receipt
 * item, 0x8 a new showHeader value, 0x10 a full invalidate and 0x1 a whole view-model change. So
 * mask 0x14 drives everything derived from the item, and mask 0x18 drives the header visibility.
 * Higher bits live only in a local copy during one pass, as markers of which branch a condition
 * took, and every access to mDirtyFlags is synchronized on the binding.
 */
package com.android.safeway.receipts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.android.safeway.receipts.BR;
import com.android.safeway.receipts.R;
import com.android.safeway.receipts.model.Item;
import com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel;

public class ReceiptDetailRowBindingImpl extends ReceiptDetailRowBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding tag go into fixed slots 14, 15 and 16 of the
        // bindings array, after the tagged views in slots 0 through 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytItem, 14);
        sViewsWithIds.put(R.id.txtClubSavings, 15);
        sViewsWithIds.put(R.id.txtDivider1, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The slot 12 text view has no field in the base class; it is kept here because the quantity
     * text and its content description are written to it.
     */
    @NonNull
    private final android.widget.TextView mboundView12;

    /**
     * mapBindings walks the root view tree and fills a 17-slot array, placing tagged views by
     * their tag index and the id-only views by sViewsWithIds.
     */
    public ReceiptDetailRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the count of observable local fields, which matches the single case handled in
     * onFieldChange, and hands the array slots to the base class in the order of its constructor
     * parameters.
     */
    private ReceiptDetailRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // These tags were only needed to locate views during mapping, so they are cleared and the
        // views keep no leftover binding tag.
        this.lytClubSaving.setTag(null);
        this.lytHeaderItemType.setTag(null);
        this.lytReducedPrice.setTag(null);
        this.lytRegularPrice.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.txtClubSavingsValue.setTag(null);
        this.txtHeaderType.setTag(null);
        this.txtItemName.setTag(null);
        this.txtPrice.setTag(null);
        this.txtReducedPrice.setTag(null);
        this.txtReducedPriceValue.setTag(null);
        this.txtRegularPrice.setTag(null);
        this.txtRegularPriceValue.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so the initial all-ones value is dropped and only
                // 0x10 remains; that bit satisfies both the 0x14 and the 0x18 masks in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.constants == variableId) {
                setConstants((com.android.safeway.receipts.util.Constants) variable);
            }
            else if (BR.receiptItem == variableId) {
                setReceiptItem((com.android.safeway.receipts.model.Item) variable);
            }
            else if (BR.showHeader == variableId) {
                setShowHeader((java.lang.Boolean) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setConstants(@Nullable com.android.safeway.receipts.util.Constants Constants) {
        this.mConstants = Constants;
    }
    /**
     * Marks bit 0x4 under the lock, notifies observers of the property, then requests a rebind;
     * the new item shows up on the next executeBindings pass, not right away.
     */
    public void setReceiptItem(@Nullable com.android.safeway.receipts.model.Item ReceiptItem) {
        this.mReceiptItem = ReceiptItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.receiptItem);
        super.requestRebind();
    }
    /**
     * Bit 0x8 matches mask 0x18 but not 0x14, so a new header flag changes only the header
     * visibility.
     */
    public void setShowHeader(@Nullable java.lang.Boolean ShowHeader) {
        this.mShowHeader = ShowHeader;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showHeader);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true; a change to a
        // single property returns false.
        if (fieldId == BR._all) {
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
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item and the header flag are read once, so the whole pass works on consistent
        // values.
        Item receiptItem = mReceiptItem;
        java.lang.Boolean showHeader = mShowHeader;
        java.lang.String receiptItemDepartment = null;
        java.lang.String receiptItemRegularPrice = null;
        java.lang.String receiptItemName = null;
        java.lang.Boolean receiptItemWeightItem = null;
        java.lang.String reducedPriceTotal = null;
        java.lang.String itemQuantity = null;
        java.lang.String reducedPrice = null;
        java.lang.String itemSavings = null;
        boolean departmentNotNull = false;
        boolean regularPriceNotNull = false;
        boolean nameNotNull = false;
        boolean quantityNotNull = false;
        boolean savingsNotNull = false;
        boolean receiptItemWeightItemSafeUnboxed = false;
        boolean isItemPricingRefund = false;
        java.lang.String departmentDescription = null;
        java.lang.String nameDescription = null;
        java.lang.String priceDescription = null;
        java.lang.String quantityDescription = null;
        java.lang.String reducedPriceLabel = null;
        java.lang.String reducedPriceValue = null;
        java.lang.String regularPriceValue = null;
        java.lang.String clubSavingsValue = null;
        // These defaults apply when no item bit is set, and in that case the final block that
        // writes them is skipped too. Club savings starts as VISIBLE and is hidden further down
        // unless its conditions hold.
        int backgroundColor = 0;
        int headerVISIBLEGONE = 0;
        boolean quantityNotZero = false;
        boolean savingsNotBlank = false;
        boolean regularPriceNotBlank = false;
        boolean isDepartmentRefund = false;
        int priceTextColor = 0;
        java.lang.String priceText = null;
        java.lang.String quantityLabel = null;
        java.lang.String quantityText = null;
        boolean reducedPriceStrikeThrough = false;
        boolean notRefund = false;
        int regularPriceVISIBLEGONE = 0;
        int reducedPriceVISIBLEGONE = 0;
        int clubSavingVISIBLEGONE = View.VISIBLE;

        if ((dirtyFlags & 0x14L) != 0) {
            // With a null item every getter result stays null; the null checks that follow then
            // show an empty department and name and hide the quantity, regular price and
            // strike-through.
            if (receiptItem != null) {
                // read receiptItem.department
                receiptItemDepartment = receiptItem.getDepartment();
                // read receiptItem.regularPrice
                receiptItemRegularPrice = receiptItem.getRegularPrice();
                // read receiptItem.name
                receiptItemName = receiptItem.getName();
                // read receiptItem.weightItem
                receiptItemWeightItem = receiptItem.getWeightItem();
                // read receiptItem.reducedPriceTotal
                reducedPriceTotal = receiptItem.getReducedPriceTotal();
                // read receiptItem.quantity
                itemQuantity = receiptItem.getQuantity();
                // read receiptItem.reducedPrice
                reducedPrice = receiptItem.getReducedPrice();
                // read receiptItem.getDiscount()
                itemSavings = receiptItem.getDiscount();
            }
            departmentNotNull = receiptItemDepartment != null;
            // Each content description puts a spoken label in front of the value; for example,
            // department "PRODUCE" gives "department PRODUCE".
            departmentDescription = "department " + receiptItemDepartment;
            java.lang.String regularPriceText = "$" + receiptItemRegularPrice;
            regularPriceNotNull = receiptItemRegularPrice != null;
            nameNotNull = receiptItemName != null;
            nameDescription = "item name " + receiptItemName;
            // safeUnbox turns a null weight flag into false, so an item with no flag is priced per
            // each.
            receiptItemWeightItemSafeUnboxed = ViewDataBinding.safeUnbox(receiptItemWeightItem);
            priceDescription = "final price is $" + reducedPriceTotal;
            quantityNotNull = itemQuantity != null;
            quantityDescription = "Quantity " + itemQuantity;
            java.lang.String reducedPriceText = "$" + reducedPrice;
            savingsNotNull = itemSavings != null;
            java.lang.String savingsText = "-$" + itemSavings;

            // Each of these blocks records which branch a condition took as a high bit in the
            // local copy. Later steps test those bits before computing values that depend on them;
            // for example, 0x100000000 is set only when the quantity is non-null.
            if ((dirtyFlags & 0x14L) != 0) {
                if (departmentNotNull) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (regularPriceNotNull) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (nameNotNull) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (receiptItemWeightItemSafeUnboxed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (receiptItemWeightItemSafeUnboxed) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (quantityNotNull) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (savingsNotNull) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
            // read receiptItem.department.equalsIgnoreCase("REFUNDS")
            isItemPricingRefund = (receiptItemDepartment != null) ? receiptItemDepartment.equalsIgnoreCase("REFUNDS") : false;
            if ((dirtyFlags & 0x14L) != 0) {
                if (isItemPricingRefund) {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x80000000000L;
                }
            }
            // Unit suffix added to every per-unit price: for a weight item, reduced price "2.50"
            // shows as "$2.50/lb", and for any other item as "$2.50/each".
            java.lang.String receiptItemWeightItemLbEach = receiptItemWeightItemSafeUnboxed ? "/lb" : "/each";
            // Refund rows get their own background color, and the reduced-price label switches to
            // the plain price string.
            backgroundColor = getColorFromResource(this.mboundView0, isItemPricingRefund ? R.color.uma_primary_1 : R.color.receipts_white);
            reducedPriceLabel = this.txtReducedPrice.getResources().getString(isItemPricingRefund ? R.string.receipts_price : R.string.receipts_reduced_price);
            reducedPriceValue = reducedPriceText + receiptItemWeightItemLbEach;
            regularPriceValue = regularPriceText + receiptItemWeightItemLbEach;
            clubSavingsValue = savingsText + receiptItemWeightItemLbEach;
        }
        // Header visibility depends only on showHeader; null unboxes to false and hides the header
        // with GONE.
        if ((dirtyFlags & 0x18L) != 0) {
            // read safeUnbox(showHeader)
            boolean showHeaderSafeUnboxed = ViewDataBinding.safeUnbox(showHeader);
            if ((dirtyFlags & 0x18L) != 0) {
                if (showHeaderSafeUnboxed) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            headerVISIBLEGONE = showHeaderSafeUnboxed ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x100000000L) != 0) {
            // read !receiptItem.quantity.equalsIgnoreCase("0")
            quantityNotZero = !((itemQuantity != null) ? itemQuantity.equalsIgnoreCase("0") : false);
        }
        if ((dirtyFlags & 0x400000000000L) != 0) {
            // Savings count as blank when null or when nothing is left after trimming whitespace.
            java.lang.String savingsTrimmed = (itemSavings != null) ? itemSavings.trim() : null;
            savingsNotBlank = savingsTrimmed != null && savingsTrimmed.length() > 0;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null department or name shows as an empty string.
            if (!departmentNotNull) {
                receiptItemDepartment = "";
            }
            // This always equals isItemPricingRefund, because that value is already false when the
            // department is null.
            isDepartmentRefund = departmentNotNull ? isItemPricingRefund : false;
            if (!nameNotNull) {
                receiptItemName = "";
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (isDepartmentRefund) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                }
            }
            // Refund rows color the total with the refund color and add a minus sign, so total
            // "4.99" becomes "-$4.99"; other rows show "$4.99" in the normal text color.
            priceTextColor = getColorFromResource(this.txtPrice, isDepartmentRefund ? R.color.uma_primary_1 : R.color.receipts_text_color);
            priceText = (isDepartmentRefund ? "-$" : "$") + reducedPriceTotal;
        }
        else {
            receiptItemDepartment = null;
            receiptItemName = null;
        }
        if ((dirtyFlags & 0x1000000000L) != 0) {
            // Reached only when bit 0x1000000000 was set earlier, which means the regular price is
            // non-null.
            java.lang.String regularPriceTrimmed = (receiptItemRegularPrice != null) ? receiptItemRegularPrice.trim() : null;
            regularPriceNotBlank = regularPriceTrimmed != null && regularPriceTrimmed.length() > 0;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Forces each derived flag to false when its source value was null, because the block
            // that would have computed it did not run.
            if (!quantityNotNull) {
                quantityNotZero = false;
            }
            if (!regularPriceNotNull) {
                regularPriceNotBlank = false;
            }
            if (!savingsNotNull) {
                savingsNotBlank = false;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (quantityNotZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (regularPriceNotBlank) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (savingsNotBlank) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
        }
        else {
            savingsNotBlank = false;
            quantityNotZero = false;
            regularPriceNotBlank = false;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Weight items add "lb " after the quantity, so quantity "1.25" gives "1.25lb "; other
            // items show the quantity alone.
            quantityLabel = itemQuantity + (receiptItemWeightItemSafeUnboxed ? "lb " : "");
        }
        if ((dirtyFlags & 0x10000000000L) != 0) {
            // read !receiptItem.getDiscount().equals("0.00")
            reducedPriceStrikeThrough = !((itemSavings != null) ? itemSavings.equals("0.00") : false);
        }
        if ((dirtyFlags & 0x4000000000L) != 0) {
            // notRefund is first computed here for the regular-price decision, and only when the
            // regular price is non-blank.
            notRefund = !isItemPricingRefund;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The regular price row shows only for a non-blank regular price on a row that is not
            // a refund, and strike-through is cleared when the savings are blank.
            quantityText = !quantityNotZero ? "" : quantityLabel;
            boolean showRegularPrice = regularPriceNotBlank ? notRefund : false;
            if (!savingsNotBlank) {
                reducedPriceStrikeThrough = false;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (showRegularPrice) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (reducedPriceStrikeThrough) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            regularPriceVISIBLEGONE = showRegularPrice ? View.VISIBLE : View.GONE;
        }
        else {
            reducedPriceStrikeThrough = false;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The reduced price row shows when there is a discount to strike through or the row is
            // a refund; for example, savings of "0.00" on a normal item hide it.
            boolean showReducedPrice = reducedPriceStrikeThrough ? true : isItemPricingRefund;
            if ((dirtyFlags & 0x14L) != 0) {
                if (showReducedPrice) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            reducedPriceVISIBLEGONE = showReducedPrice ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // notRefund is reused for club savings: it is recomputed when strike-through is on and
            // forced to false otherwise, so club savings show only for a discounted item that is
            // not a refund.
            notRefund = !isItemPricingRefund;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (!reducedPriceStrikeThrough) {
                notRefund = false;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (notRefund) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if (!notRefund) {
                clubSavingVISIBLEGONE = View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // Views are written only on an item pass or a full pass; a change to showHeader alone
            // skips this block and touches only the header below.
            this.lytClubSaving.setVisibility(clubSavingVISIBLEGONE);
            this.lytReducedPrice.setVisibility(reducedPriceVISIBLEGONE);
            this.lytRegularPrice.setVisibility(regularPriceVISIBLEGONE);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            TextViewBindingAdapter.setText(this.mboundView12, quantityText);
            TextViewBindingAdapter.setText(this.txtClubSavingsValue, clubSavingsValue);
            TextViewBindingAdapter.setText(this.txtHeaderType, receiptItemDepartment);
            TextViewBindingAdapter.setText(this.txtItemName, receiptItemName);
            TextViewBindingAdapter.setText(this.txtPrice, priceText);
            this.txtPrice.setTextColor(priceTextColor);
            TextViewBindingAdapter.setText(this.txtReducedPrice, reducedPriceLabel);
            TextViewBindingAdapter.setText(this.txtReducedPriceValue, reducedPriceValue);
            // The regular price label and its value are struck through together whenever a
            // discount applies.
            ReceiptDetailsViewModel.strikeThrough(this.txtRegularPrice, reducedPriceStrikeThrough);
            TextViewBindingAdapter.setText(this.txtRegularPriceValue, regularPriceValue);
            ReceiptDetailsViewModel.strikeThrough(this.txtRegularPriceValue, reducedPriceStrikeThrough);
            // Content descriptions are set only when the build SDK level is 4 or higher.
            if(getBuildSdkInt() >= 4) {
                // api target 4
                this.mboundView12.setContentDescription(quantityDescription);
                this.txtHeaderType.setContentDescription(departmentDescription);
                this.txtItemName.setContentDescription(nameDescription);
                this.txtPrice.setContentDescription(priceDescription);
            }
        }
        if((dirtyFlags & 0x18L) != 0) {
            // The header row is written on a showHeader change or a full pass.
            this.lytHeaderItemType.setVisibility(headerVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
