/*
 * Pushes a payments model's estimated-item list and a listener into a recycler view through one
 * adapter call, and marks the header for accessibility announcement. Neither variable is observed:
 * setPayments and setListener only store the value, set a dirty bit and request a rebind. So a
 * change inside a payments object that is already set shows only after setPayments is called
 * again. executeBindings re-runs the list adapter whenever any bit is set and applies the header
 * announcement only on a full invalidation.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

import java.util.List;

public class LayoutYourOrderPaymentSectionBindingImpl extends LayoutYourOrderPaymentSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has no binding expression, so it is looked up by id into slot 3 of the 4
        // slots that mapBindings fills.
        sViewsWithIds.put(R.id.divider, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutYourOrderPaymentSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutYourOrderPaymentSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for change callbacks, which is why
        // onFieldChange returns false for every input.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.estimatedTotalList.setTag(null);
        // The root ConstraintLayout sits at slot 0 and is kept here because the base class
        // declares no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPaymentHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 alone drives a full pass, because the 0x7 mask used for the list includes
            // it, so the list and the header announcement are both applied.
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
        if (1139 == variableId) {
            setPayments((com.gg.uma.feature.itemdetails.model.YourOrderPaymentsMethodModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter.Listener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPayments(@Nullable com.gg.uma.feature.itemdetails.model.YourOrderPaymentsMethodModel Payments) {
        this.mPayments = Payments;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1139);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a setter that runs during binding sets a
        // new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.itemdetails.model.YourOrderPaymentsMethodModel payments = mPayments;
        // Stays null when payments is null, so the adapter call below receives a null list
        // together with the current listener.
        List getListEstimatedItemsPayments = null;
        com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter.Listener listener = mListener;

        // Any of payments, listener or full invalidation (0x1, 0x2 or 0x4) re-reads the list. For
        // example, setting only the listener (0x2) still passes the current list again.
        if ((dirtyFlags & 0x7L) != 0) {


                if (((dirtyFlags & 0x7L) != 0) && payments != null) {
                    // read payments.getListEstimatedItems()
                    getListEstimatedItemsPayments = payments.getListEstimatedItems();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list and the listener always travel together, so changing either one rebinds
            // both.
            com.gg.uma.databinding.DataBindingAdapter.setItemsDetailsSummarySectionItems(this.estimatedTotalList, getListEstimatedItemsPayments, listener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidation (0x4), since its input is the constant true.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvPaymentHeader, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payments
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
