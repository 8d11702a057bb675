/*
 * Builds the wallet screen binding from a four-slot array: slot 0 is the root CoordinatorLayout,
 * slots 1 and 2 are the bindings of the two included sheets, and slot 3 is edtDollarOther.
 * Invalidation, pending-state checks and the lifecycle owner are passed on to both sheets. Setting
 * viewModelWallet marks bit 0x1 and requests a rebind. executeBindings then hands the model to
 * each sheet's setViewModel and runs the sheets' own pending bindings in the same pass.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the pay-in-store wallet: its two bottom sheets (the wallet sheet and the location request
 * sheet) get the wallet's view model, which their bindings declare as viewModel.
 */
public class ZtpWalletFragmentBindingImpl extends ZtpWalletFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Index 0 says the includes sit directly inside the root view; names, slots 1 and 2, and
        // layout ids are paired by position.
        sIncludes.setIncludes(0, 
            new String[] {"ztp_wallet_bottom_sheet", "ztp_wallet_bottom_sheet_request_location"},
            new int[] {1, 2},
            new int[] {com.dornerel.andztp.R.layout.ztp_wallet_bottom_sheet, com.dornerel.andztp.R.layout.ztp_wallet_bottom_sheet_request_location});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.andztp.R.id.edtDollarOther, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ZtpWalletFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ZtpWalletFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the model itself is not observed, so only a call to
        // setViewModelWallet causes it to be forwarded again.
        super(bindingComponent, root, 0
            , (com.dornerel.andztp.databinding.ZtpWalletBottomSheetBinding) bindings[1]
            , (com.dornerel.andztp.databinding.ZtpWalletBottomSheetRequestLocationBinding) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        // Marks each sheet's binding as contained in this one; executeBindings below runs them
        // through executeBindingsOn.
        setContainedBinding(this.bottomSheetHome);
        setContainedBinding(this.bottomSheetHomeRequestLocation);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh and lies inside the 0x3 mask, so the next
                // executeBindings forwards the model even when it did not change.
                mDirtyFlags = 0x2L;
        }
        bottomSheetHome.invalidateAll();
        bottomSheetHomeRequestLocation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either sheet counts as pending for this binding.
        if (bottomSheetHome.hasPendingBindings()) {
            return true;
        }
        if (bottomSheetHomeRequestLocation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.dornerel.andztp.BR.viewModelWallet == variableId) {
            setViewModelWallet((com.dornerel.andztp.viewmodel.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelWallet(@Nullable com.dornerel.andztp.viewmodel.WalletViewModel ViewModelWallet) {
        // Assigned before the flag is set, so an executeBindings that sees bit 0x1 also reads the
        // new model.
        this.mViewModelWallet = ViewModelWallet;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.andztp.BR.viewModelWallet);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each sheet gets the same owner, so any LiveData they observe follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        bottomSheetHome.setLifecycleOwner(lifecycleOwner);
        bottomSheetHomeRequestLocation.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0;
        }
        com.dornerel.andztp.viewmodel.WalletViewModel viewModelWallet = mViewModelWallet;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.bottomSheetHome.setViewModel(viewModelWallet);
            this.bottomSheetHomeRequestLocation.setViewModel(viewModelWallet);
        }
        executeBindingsOn(bottomSheetHome);
        executeBindingsOn(bottomSheetHomeRequestLocation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelWallet
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
