/*
 * Concrete binding for the banner cash summary layout. The constructor maps the seven views of the
 * hierarchy into an array, passes six of them to the parent by index, keeps the root, then calls
 * invalidateAll to schedule a first pass. setVariable accepts only the data variable. No
 * observable is registered, and executeBindings writes nothing to the views, so the views show
 * only what the layout itself gives them.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;

public class BannerCashSummaryLayoutBindingImpl extends BannerCashSummaryLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, which is found without
        // an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_credit_layout, 1);
        sViewsWithIds.put(R.id.account_type, 2);
        sViewsWithIds.put(R.id.account_amount, 3);
        sViewsWithIds.put(R.id.gift_card_layout, 4);
        sViewsWithIds.put(R.id.account_type_gift, 5);
        sViewsWithIds.put(R.id.account_amount_gift, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BannerCashSummaryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root at slot 0 plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BannerCashSummaryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since nothing in this layout is observed; this is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this layout's only full-invalidate bit. Any nonzero value makes
                // hasPendingBindings report true until executeBindings clears it.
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
        // Returns false for any variable id other than data, which tells the caller that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.android.safeway.andwallet.model.BannerCashHistoryCredit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.android.safeway.andwallet.model.BannerCashHistoryCredit Data) {
        // Stores the value without setting a dirty flag or requesting a rebind.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones value is assigned once the parent constructor returns. The constructor's
     * invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
