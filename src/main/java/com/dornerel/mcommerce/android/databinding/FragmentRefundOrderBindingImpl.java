/*
 * Binds the refund-orders list screen to a RefundOrdersViewModel. setViewModel and the observable
 * callbacks only set bits in mDirtyFlags, and executeBindings later takes and clears those bits
 * and updates just the views whose inputs changed. The view model's progress flag, retrieve-error
 * flag and refund order list decide whether the progress dialog, the included error layout or the
 * RecyclerView is shown. A click on the error layout comes back through _internalCallbackOnClick
 * and asks the view model to fetch the orders again. The included error layout's binding is
 * invalidated, checked for pending work and executed together with this one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRefundOrderBindingImpl extends FragmentRefundOrderBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots; the error_layout include sits inside the view in slot 1,
        // and its binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"error_layout"},
            new int[] {4},
            new int[] {com.dornerel.mcommerce.android.R.layout.error_layout});
        // These views have ids but no expressions, so they are mapped to slots 5 and 6 so that
        // mapBindings still finds them for the base class fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tb_refund_order, 5);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_item_details_title, 6);
    }
    /**
     * Bit 0x1 is the progress observable, 0x2 the error layout, 0x4 the view model, 0x8 and 0x10
     * view model fields 1339 and 1323, and 0x20 a full rebind; 0x40 and 0x80 are only set on the
     * local copy inside executeBindings. The field starts with every bit set, but the
     * constructor's invalidateAll replaces that with 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback541;

    public FragmentRefundOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 7-element array indexed by the
        // slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRefundOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, ids 0 to 2, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.dornerel.mcommerce.android.databinding.ErrorLayoutBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[3]
            );
        setContainedBinding(this.layoutErrorMissingItems);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refundOrderRecyclerView.setTag(null);
        this.umaProgressDialog.setTag(null);
        setRootTag(root);
        // listeners
        mCallback541 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // It assigns rather than ORs, because 0x20 is part of every mask that
                // executeBindings tests and so already covers the other bits.
                mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated too, otherwise it would keep its old state after a
        // full rebind.
        layoutErrorMissingItems.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutErrorMissingItems.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1888 is the only variable id handled; for any other id nothing changes and false is
        // returned.
        if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.RefundOrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.RefundOrdersViewModel ViewModel) {
        // Observes the new view model under local id 2 so its property changes reach
        // onChangeViewModel; passing null stops observing.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutErrorMissingItems.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result means a flag was set and a rebind is needed; unknown local ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowProgressView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLayoutErrorMissingItems((com.dornerel.mcommerce.android.databinding.ErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.RefundOrdersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowProgressView(androidx.databinding.ObservableBoolean ViewModelShowProgressView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutErrorMissingItems(com.dornerel.mcommerce.android.databinding.ErrorLayoutBinding LayoutErrorMissingItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.RefundOrdersViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed, so it dirties the same bit as setting a new
        // view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1339) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1323) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes that arrive during binding
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowProgressViewGet = false;
        java.util.List<com.dornerel.mcommerce.android.model.RefundOrder> viewModelRefundOrderList = null;
        boolean viewModelRetrieveItemsError = false;
        boolean viewModelRefundOrderListEmpty = false;
        boolean errorLayoutVisible = false;
        boolean recyclerViewVisible = false;
        com.dornerel.mcommerce.android.viewmodel.RefundOrdersViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowProgressView = null;

        // 0x3d covers every bit that can affect the progress, error or list values, so a change
        // flagged only by 0x2 skips this block.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    viewModelShowProgressView = viewModel.getShowProgressView();
                }
                // Re-registers local id 0 on whichever observable the view model returns now, so a
                // replaced ObservableBoolean is tracked; null unregisters.
                updateRegistration(0, viewModelShowProgressView);
                if (viewModelShowProgressView != null) {
                    viewModelShowProgressViewGet = viewModelShowProgressView.get();
                }
            }
            if ((dirtyFlags & 0x3cL) != 0) {
                if (viewModel != null) {
                    viewModelRetrieveItemsError = viewModel.getRetrieveItemsError();
                }
                // Records which side of the error/empty choice is needed: 0x80 means the list's
                // emptiness must be read, and 0x40 means it need not be.
                if(viewModelRetrieveItemsError) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelRefundOrderList = viewModel.getRefundOrderList();
                }
            }
        }
        // This runs even when only field 1339 changed (flags 0x8, so list mask 0x34 is not hit),
        // because error visibility then depends on the list. A null list leaves the empty flag
        // false.
        if ((dirtyFlags & 0x80L) != 0) {
                if (viewModel != null) {
                    viewModelRefundOrderList = viewModel.getRefundOrderList();
                }
                if (viewModelRefundOrderList != null) {
                    viewModelRefundOrderListEmpty = viewModelRefundOrderList.isEmpty();
                }
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            // the error view is shown only when loading failed and there are no items
            errorLayoutVisible = viewModelRetrieveItemsError ? viewModelRefundOrderListEmpty : false;
            recyclerViewVisible = !errorLayoutVisible;
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            this.layoutErrorMissingItems.setIsVisible(errorLayoutVisible);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.refundOrderRecyclerView, recyclerViewVisible);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // 0x20 only comes from invalidateAll, so the click listener is attached once per full
            // rebind rather than on every change.
            this.layoutErrorMissingItems.setOnClick(mCallback541);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The view model is passed along with the list; both are null when no view model is
            // bound.
            com.gg.uma.databinding.DataBindingAdapter.setItemDetailsRecyclerView(this.refundOrderRecyclerView, viewModelRefundOrderList, viewModel);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.umaProgressDialog, viewModelShowProgressViewGet);
        }
        executeBindingsOn(layoutErrorMissingItems);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.dornerel.mcommerce.android.viewmodel.RefundOrdersViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click with no view model bound does nothing; sourceId is not checked because only one
        // callback is created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.fetchRefundOrders();
        }
    }
}
