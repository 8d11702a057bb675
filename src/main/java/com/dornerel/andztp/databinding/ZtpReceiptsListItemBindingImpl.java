/*
 * Binds one receipt list item: a receipt id, a date, a total and a click handler. Each setter
 * stores its value, sets one dirty bit and requests a rebind. executeBindings then updates only
 * the views whose bits are set. Clicks on the inner layout pass through a reused
 * OnClickListenerImpl to the view model's onReceiptClicked.
 */
package com.dornerel.andztp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;
import com.dornerel.andztp.model.Receipt;
import com.dornerel.andztp.viewmodel.GetAllReceiptsViewModel;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public class ZtpReceiptsListItemBindingImpl extends ZtpReceiptsListItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by synchronized(this); bit 1 is the view model, 2 the receipt, 4 the date, 8 the
     * total and 16 a full invalidation.
     */
    private long mDirtyFlags;

    /**
     * Cached across passes so each new view model re-points the same listener instead of
     * allocating a fresh one.
     */
    @Nullable
    private ZtpReceiptsListItemBindingImpl.OnClickListenerImpl mVmOnReceiptClickedAndroidViewViewOnClickListener;

    public ZtpReceiptsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 views are collected; sViewsWithIds adds txtDivider, which is located by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ZtpReceiptsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 is the divider and 3 the price, swapped relative to the base constructor's
        // argument order; the divider's tag is left untouched below.
        super(bindingComponent, root, 1, (CardView)bindings[0], (ConstraintLayout)bindings[1], (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[3]);
        // -1 marks every bit dirty until invalidateAll below replaces it with 16.
        this.mDirtyFlags = -1L;
        this.receiptItem.setTag((Object)null);
        this.relativeLayout.setTag((Object)null);
        this.txtDate.setTag((Object)null);
        this.txtPrice.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Each mask in executeBindings (17, 18, 20, 24) includes 16, so after this call every
            // view is refreshed.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Ids are checked in turn; one matching none returns false without touching any field.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.receipt == variableId) {
            this.setReceipt((Receipt)variable);
        } else if (BR.date == variableId) {
            this.setDate((String)variable);
        } else if (BR.vm == variableId) {
            this.setVm((GetAllReceiptsViewModel)variable);
        } else {
            if (BR.finalTotal != variableId) {
                return false;
            }

            this.setFinalTotal((String)variable);
        }

        return true;
    }

    /**
     * Only setVm registers an observer, so changes inside a Receipt show up only when this setter
     * is called again.
     */
    public void setReceipt(@Nullable Receipt Receipt) {
        this.mReceipt = Receipt;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.receipt);
        super.requestRebind();
    }

    public void setDate(@Nullable String Date) {
        this.mDate = Date;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.date);
        super.requestRebind();
    }

    public void setVm(@Nullable GetAllReceiptsViewModel Vm) {
        // Observation slot 0 moves to the new view model before the field is replaced.
        this.updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setFinalTotal(@Nullable String FinalTotal) {
        this.mFinalTotal = FinalTotal;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.finalTotal);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeVm((GetAllReceiptsViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(GetAllReceiptsViewModel Vm, int fieldId) {
        // Only whole-object notifications mark the item dirty; property-specific notifications
        // from the view model return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Receipt receipt = this.mReceipt;
        String date = this.mDate;
        GetAllReceiptsViewModel vm = this.mVm;
        String finalTotal = this.mFinalTotal;
        // 18 = 16|2; a null receipt leaves the id null, which clears the tag below.
        String receiptGet_id = (dirtyFlags & 18L) != 0L && receipt != null ? receipt.get_id() : null;

        ZtpReceiptsListItemBindingImpl.OnClickListenerImpl onReceiptClickedListener = null;
        // 17 = 16|1; with no view model the listener stays null, which removes any click listener
        // from the layout.
        if ((dirtyFlags & 17L) != 0L && vm != null) {
            ZtpReceiptsListItemBindingImpl.OnClickListenerImpl VmOnReceiptClickedAndroidViewViewOnClickListener = this.mVmOnReceiptClickedAndroidViewViewOnClickListener;
            if (VmOnReceiptClickedAndroidViewViewOnClickListener == null) {
                VmOnReceiptClickedAndroidViewViewOnClickListener = new ZtpReceiptsListItemBindingImpl.OnClickListenerImpl();
                this.mVmOnReceiptClickedAndroidViewViewOnClickListener = VmOnReceiptClickedAndroidViewViewOnClickListener;
            }

            // setValue returns the cached instance here, now pointing at vm, because vm is not
            // null.
            onReceiptClickedListener = VmOnReceiptClickedAndroidViewViewOnClickListener.setValue(vm);
        }

        if ((dirtyFlags & 17L) != 0L) {
            this.relativeLayout.setOnClickListener(onReceiptClickedListener);
        }

        if ((dirtyFlags & 18L) != 0L) {
            // Stores the receipt id as the inner layout's tag; that same view is what
            // onReceiptClicked receives.
            this.relativeLayout.setTag((Object) receiptGet_id);
        }

        // 20 = 16|4 for the date and 24 = 16|8 below for the total.
        if ((dirtyFlags & 20L) != 0L) {
            TextViewBindingAdapter.setText(this.txtDate, (CharSequence)date);
        }

        if ((dirtyFlags & 24L) != 0L) {
            TextViewBindingAdapter.setText(this.txtPrice, (CharSequence)finalTotal);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps txtDivider's id to binding index 4, which the constructor reads as the divider.
        sViewsWithIds.put(R.id.txtDivider, 4);
    }

    /**
     * One instance per binding, re-pointed through setValue at whichever view model is current.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private GetAllReceiptsViewModel value;

        public void onClick(View view) {
            // Runs the ViewSwazzledHooks pre-click hook, then forwards the clicked view to the
            // view model.
            ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
            this.value.onReceiptClicked(view);
        }

        public ZtpReceiptsListItemBindingImpl.OnClickListenerImpl setValue(GetAllReceiptsViewModel value) {
            this.value = value;
            // Returning null for a null value lets the result go straight to setOnClickListener
            // and clear the listener.
            return value == null ? null : this;
        }
    }
}
