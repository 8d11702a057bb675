/*
 * Fills the basket discount row from a BasketDiscount: the name text shows the discount's name,
 * and the value text shows the amount with a "-$" prefix. Each text falls back to an empty string
 * when its value or the whole discount is null. setDiscount and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, and it writes both TextViews when bit 0x1 (discount set) or 0x2 (full refresh) is present.
 * No observable fields are watched, so changes inside an already-set discount appear only after
 * setDiscount or invalidateAll runs again.
 */
package com.android.safeway.receipts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.receipts.BR;
import com.android.safeway.receipts.R;

public class ReceiptsBasketDiscountItemBindingImpl extends ReceiptsBasketDiscountItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings fills a five-slot array: this id table puts lytEmployeeDiscount at slot 3
        // and lytDivider2 at slot 4, and slots 0 to 2 hold the root, name and value views, as the
        // casts below show.
        sViewsWithIds.put(R.id.lytEmployeeDiscount, 3);
        sViewsWithIds.put(R.id.lytDivider2, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ReceiptsBasketDiscountItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReceiptsBasketDiscountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is registered for change tracking, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags that were used to locate these views are cleared once the references are held.
        this.mboundView0.setTag(null);
        this.txtBasketDiscountName.setTag(null);
        this.txtDiscountVal.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings writes both texts even before any discount is
        // set, which gives two empty strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces the all-ones initial mask and any pending
                // bits with the single full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.discount == variableId) {
            setDiscount((com.android.safeway.receipts.model.BasketDiscount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiscount(@Nullable com.android.safeway.receipts.model.BasketDiscount Discount) {
        this.mDiscount = Discount;
        // Setters and executeBindings may run on different threads, so the mask is changed under
        // the same lock that executeBindings uses.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.discount);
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
            // Because the mask is cleared while the lock is held, a setter that runs during this
            // pass sets fresh bits and schedules another rebind, so its change is not lost.
            mDirtyFlags = 0;
        }
        com.android.safeway.receipts.model.BasketDiscount discount = mDiscount;
        java.lang.String discountName = null;
        java.lang.String discountAmount = null;
        boolean discountNameNotNull = false;
        boolean discountAmountNotNull = false;
        java.lang.String discountNegativeVal = null;
        java.lang.String discountNameNotNullDiscountNameJavaLangStringEmpty = null;
        java.lang.String discountAmountNotNullDiscountNegativeValJavaLangStringEmpty = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (discount != null) {
                    // read discount.name
                    discountName = discount.getName();
                    // read discount.amount
                    discountAmount = discount.getAmount();
                }


                // read discount.name != null
                discountNameNotNull = (discountName) != (null);
                // read discount.amount != null
                discountAmountNotNull = (discountAmount) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(discountNameNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(discountAmountNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Bit 0x20 is set above only when the amount is non-null, so the concatenation never sees
        // a null amount; for amount "2.50" the value text becomes "-$2.50".
        if ((dirtyFlags & 0x20L) != 0) {

                // read "-$" + discount.amount
                discountNegativeVal = "-$" + discountAmount;
        }

        // Example: a discount with a null name and amount "1.00" gives an empty name text and
        // "-$1.00", and a null discount gives two empty texts.
        if ((dirtyFlags & 0x3L) != 0) {

                // read discount.name != null ? discount.name : ""
                discountNameNotNullDiscountNameJavaLangStringEmpty = ((discountNameNotNull) ? (discountName) : (""));
                // read discount.amount != null ? "-$" + discount.amount : ""
                discountAmountNotNullDiscountNegativeValJavaLangStringEmpty = ((discountAmountNotNull) ? (discountNegativeVal) : (""));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBasketDiscountName, discountNameNotNullDiscountNameJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDiscountVal, discountAmountNotNullDiscountNegativeValJavaLangStringEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
