/*
 * Binds one receipt row: date and total text, plus an inner layout tagged with the receipt id that
 * forwards clicks to the view model. Each setter stores its value, sets one bit in mDirtyFlags
 * under the object's lock and requests a rebind. executeBindings later takes and clears those bits
 * in one step and updates only the views whose bits are set. The view model is also observed in
 * slot 0, so a whole-object change on it marks it dirty.
 */
package com.android.safeway.receipts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.safeway.receipts.BR;
import com.android.safeway.receipts.R;

public class ReceiptsListItemBindingImpl extends ReceiptsListItemBinding implements com.android.safeway.receipts.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has an id but no expression, so it is only placed at index 4 of the view
        // array and is never updated.
        sViewsWithIds.put(R.id.txtDivider, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ReceiptsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReceiptsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; only the view model, in slot 0, is watched.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Tags on the four bound views are cleared before any binding runs; relativeLayout's tag
        // is later set to the receipt id.
        this.receiptItem.setTag(null);
        this.relativeLayout.setTag(null);
        this.txtDate.setTag(null);
        this.txtPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.android.safeway.receipts.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x10 alone means a full rebind, because every mask
                // tested in executeBindings includes it. It also replaces the all-ones start
                // value.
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
        if (BR.date == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.android.safeway.receipts.viewmodel.GetAllReceiptsViewModel) variable);
        }
        else if (BR.finalTotal == variableId) {
            setFinalTotal((java.lang.String) variable);
        }
        else if (BR.receipt == variableId) {
            setReceipt((com.android.safeway.receipts.model.Receipt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDate(@Nullable java.lang.String Date) {
        this.mDate = Date;
        synchronized(this) {
            // For example, setDate alone leaves the flags at 0x2, so in executeBindings only the
            // 0x12 test passes: txtDate is redrawn, while the tag and price stay as they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }
    public void setVm(@Nullable com.android.safeway.receipts.viewmodel.GetAllReceiptsViewModel Vm) {
        // Observing the new view model in slot 0 routes its change events to onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setFinalTotal(@Nullable java.lang.String FinalTotal) {
        this.mFinalTotal = FinalTotal;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.finalTotal);
        super.requestRebind();
    }
    public void setReceipt(@Nullable com.android.safeway.receipts.model.Receipt Receipt) {
        this.mReceipt = Receipt;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.receipt);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.android.safeway.receipts.viewmodel.GetAllReceiptsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.android.safeway.receipts.viewmodel.GetAllReceiptsViewModel Vm, int fieldId) {
        // Only a whole-object change counts; a single-field change returns false and leaves the
        // flags as they were.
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
        // Reading and zeroing under the lock means a setter that runs during this pass sets its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String date = mDate;
        // The view model bit 0x1 gates no view update below; vm is read only when a click arrives.
        com.android.safeway.receipts.viewmodel.GetAllReceiptsViewModel vm = mVm;
        java.lang.String finalTotal = mFinalTotal;
        com.android.safeway.receipts.model.Receipt receipt = mReceipt;
        java.lang.String receiptId = null;

        // Mask 0x18 means the receipt changed or a full rebind is due. With no receipt, receiptId
        // stays null and the tag is reset to null.
        if ((dirtyFlags & 0x18L) != 0) {
                if (receipt != null) {
                    // read receipt.get_id()
                    receiptId = receipt.get_id();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // the click listener is only attached on a full rebind
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.relativeLayout, mCallback3);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.relativeLayout.setTag(receiptId);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, date);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, finalTotal);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.android.safeway.receipts.viewmodel.GetAllReceiptsViewModel vm = mVm;
        com.android.safeway.receipts.model.Receipt receipt = mReceipt;

        // A click does nothing until both the view model and the receipt are set; sourceId is not
        // checked because this row has only callback 1.
        if ((vm) != (null) && (receipt) != (null)) {
            vm.onReceiptClicked(receipt.get_id(), receipt.getSource());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): date
        flag 2 (0x4L): finalTotal
        flag 3 (0x8L): receipt
        flag 4 (0x10L): null
    flag mapping end*/
}
