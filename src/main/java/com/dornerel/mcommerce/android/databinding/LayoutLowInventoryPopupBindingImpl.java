/*
 * Binds the low-inventory popup layout to an error string and an order-confirmation view model,
 * and shows lowInventoryWrapper only when the error is not empty. setError sets bit 0x2 and
 * requests a rebind. executeBindings then takes and clears the bits under the object lock and
 * recomputes the wrapper's visibility when the error bit or the full-invalidation bit 0x4 is set.
 * The view model is only stored; no binding step reads it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class LayoutLowInventoryPopupBindingImpl extends LayoutLowInventoryPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views are found by resource id into slots 2 and 3 of the four-slot array;
        // mapBindings fills slots 0 and 1 from root.
        sViewsWithIds.put(R.id.iv_review_subs_expiry, 2);
        sViewsWithIds.put(R.id.tvLowInventoryMessage, 3);
    }

    public LayoutLowInventoryPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutLowInventoryPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base fields take slots in the order 2, 1, 0, 3; lytRoot is the root in slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Only the two views taken from slots 0 and 1 have their tags cleared; the id-found views
        // keep theirs.
        this.lowInventoryWrapper.setTag(null);
        this.lytRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full rebind and is part of mask 0x6, so the first pass
                // computes the wrapper's visibility even before any error is set.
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
        // Unknown ids change nothing and return false.
        if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel) variable);
        }
        else if (551 == variableId) {
            setError((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel ViewModel) {
        // Stores the reference only: it sets no dirty bit, requests no rebind and registers no
        // observer.
        this.mViewModel = ViewModel;
    }
    public void setError(@Nullable java.lang.String Error) {
        // Bit 0x2 is the error bit that, with 0x4, gates the visibility update in executeBindings.
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(551);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes changes reported for observable field 0 to onChangeViewModel; any other local
        // field returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an error set during this pass sets a bit that the
        // next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String error = mError;
        boolean javaLangStringErrorIsEmpty = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null error leaves javaLangStringErrorIsEmpty false, so the wrapper is shown, the
            // same as for a non-empty message.
            if (error != null) {
                // read error.isEmpty()
                javaLangStringErrorIsEmpty = error.isEmpty();
            }
        }

        // Example: "Only 2 left" gives isEmpty false, so setVisibility receives true; an empty
        // string gives isEmpty true, so it receives false and the wrapper is hidden.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.lowInventoryWrapper, !(javaLangStringErrorIsEmpty));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): error
        flag 2 (0x4L): null
    flag mapping end*/
}
