/*
 * Drives the receipt list screen from a GetAllReceiptsViewModel. showError switches between the
 * error panel and the list with its pull-to-refresh container, errorString fills the no-receipts
 * text, and showProgress drives the refresh spinner. The view model is observed in slot 0, so its
 * property-change events reach onFieldChange, which sets one dirty bit per property. setViewModel
 * and invalidateAll set their own bits, and executeBindings updates only the views whose inputs
 * changed. A pull on swipeRefresh reaches _internalCallbackOnRefresh, which calls onRefresh on the
 * view model that is current at that moment.
 */
package com.android.safeway.receipts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.receipts.BR;
import com.android.safeway.receipts.R;

public class ReceiptsListFragmentBindingImpl extends ReceiptsListFragmentBinding implements com.android.safeway.receipts.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the ComposeView is found by id, at slot 5; the casts below take slots 0 to 4 as the
        // root, error panel, no-receipts text, swipe container and list.
        sViewsWithIds.put(R.id.digitalReceiptMigrationView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback4;

    public ReceiptsListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReceiptsListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the view model that setViewModel registers.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.lytError.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvReceipts.setTag(null);
        this.swipeRefresh.setTag(null);
        this.txtNoReceipts.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.android.safeway.receipts.generated.callback.OnRefreshListener(this, 1);
        // This runs after mCallback4 is built with this binding as its listener, so the
        // full-refresh bit it sets lets the first pass attach that listener to swipeRefresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means full refresh: it matches every mask in executeBindings, including
                // the one that attaches the refresh listener.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.receipts.viewmodel.GetAllReceiptsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.android.safeway.receipts.viewmodel.GetAllReceiptsViewModel ViewModel) {
        // Moves the observation in slot 0 to the new view model, so later property changes from
        // the old one no longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 belongs to the 0x13, 0x15 and 0x19 masks, so it re-reads all three
            // properties but leaves the listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.android.safeway.receipts.viewmodel.GetAllReceiptsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.android.safeway.receipts.viewmodel.GetAllReceiptsViewModel ViewModel, int fieldId) {
        // BR._all signals that every property may have changed, so it is treated like a new view
        // model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.errorString) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property id is reported as not handled, so it triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.safeway.receipts.viewmodel.GetAllReceiptsViewModel viewModel = mViewModel;
        boolean viewModelShowProgress = false;
        java.lang.String viewModelErrorString = null;
        boolean viewModelShowError = false;
        int viewModelShowErrorViewVISIBLEViewGONE = 0;
        int viewModelShowErrorViewGONEViewVISIBLE = 0;

        // Mask bits are 0x1 for the view model, 0x2 for showError, 0x4 for errorString, 0x8 for
        // showProgress and 0x10 for a full refresh; each group below reads its property only when
        // its own bit, 0x1 or 0x10 is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {

                    // A null view model leaves showError false, so the list and the swipe
                    // container show and the error panel hides.
                    if (viewModel != null) {
                        // read viewModel.showError
                        viewModelShowError = viewModel.getShowError();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelShowError) {
                            dirtyFlags |= 0x140L;
                    }
                    else {
                            dirtyFlags |= 0xa0L;
                    }
                }


                    // read viewModel.showError ? View.VISIBLE : View.GONE
                    viewModelShowErrorViewVISIBLEViewGONE = ((viewModelShowError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.showError ? View.GONE : View.VISIBLE
                    viewModelShowErrorViewGONEViewVISIBLE = ((viewModelShowError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorString
                        viewModelErrorString = viewModel.getErrorString();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {

            // Example: showProgress true shows the spinner; a null view model gives false and
            // hides it.
            this.swipeRefresh.setRefreshing(viewModelShowProgress);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full refresh; replacing the view model does not reattach it, and
            // the callback still reaches the new one because it reads mViewModel when it fires.
            this.swipeRefresh.setOnRefreshListener(mCallback4);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // When showError is true, the error panel is VISIBLE and the list and swipe container
            // are GONE; false reverses all three.
            this.lytError.setVisibility(viewModelShowErrorViewVISIBLEViewGONE);
            this.rvReceipts.setVisibility(viewModelShowErrorViewGONEViewVISIBLE);
            this.swipeRefresh.setVisibility(viewModelShowErrorViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNoReceipts, viewModelErrorString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // read the field once so a concurrent change cannot null it between check and call
        com.android.safeway.receipts.viewmodel.GetAllReceiptsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
