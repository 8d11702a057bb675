/*
 * Binds the order details fragment layout to an OrderDetailsViewModel. It shows or hides the
 * progress and pull-to-refresh views, sets the title text and passes the view model down to the
 * included layout. Changes are recorded as bits in mDirtyFlags. Observable fields and the view
 * model report changes through onFieldChange, which maps a local slot and a property id to one
 * bit, while setViewModel and invalidateAll set bits directly. executeBindings snapshots and
 * clears those bits, runs only the blocks whose mask matches, and then rebinds the included layout
 * it owns.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentOrderDetailsBindingImpl extends FragmentOrderDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots hold the views found in the layout; slot 1 is the container of the included
        // layout, whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_order_details_new_ui"},
            new int[] {6},
            new int[] {R.layout.layout_order_details_new_ui});
        // Views that have an id but no binding expression get fixed slots 7 and 8 so the
        // constructor can pick them out of the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_order_detail, 7);
        sViewsWithIds.put(R.id.barrier_footers, 8);
    }
    // views
    @NonNull
    private final View mboundView4;

    public FragmentOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 9-element array using the two tables above;
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (com.dornerel.mcommerce.android.databinding.LayoutOrderDetailsNewUiBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.Toolbar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[5]
            );
        // Marks the included binding as owned by this one, which executeBindings later drives
        // through executeBindingsOn.
        setContainedBinding(this.layoutOrderDetailsNewUi);
        // Slot 4 has no field in the base class, so it is kept here for the progress visibility
        // binding.
        this.mboundView4 = (android.view.View) bindings[4];
        // Clearing the tags removes the markers mapBindings used to locate each bound view.
        this.mboundView4.setTag(null);
        this.orderDetailsHost.setTag(null);
        this.orderDetailsPullToRefresh.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tvOrderTitle.setTag(null);
        this.umaProgressDialog.setTag(null);
        setRootTag(root);
        // Starts from bit 0x20 alone, so the first executeBindings runs every block, including the
        // one-time header announcement.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR: 0x20 is part of every mask tested in
                // executeBindings, so any older bits add nothing.
                mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated too, so a full refresh reaches its views.
        layoutOrderDetailsNewUi.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the included-layout bit 0x2, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutOrderDetailsNewUi.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1888 is accepted; any other id leaves the binding unchanged and is
        // reported with false.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel ViewModel) {
        // Local slot 3 now listens to the new view model, so its property changes arrive in
        // onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every view-model mask (0x29, 0x2c, 0x38, 0x28). A new view model
            // therefore refreshes both visibilities, the title text and the included layout, but
            // not the header announcement, which needs 0x20.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        this.layoutOrderDetailsNewUi.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; each handler turns a matching
        // property id into one dirty bit and returns true, and unknown slots or ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowPullToRefreshView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLayoutOrderDetailsNewUi((com.dornerel.mcommerce.android.databinding.LayoutOrderDetailsNewUiBinding) object, fieldId);
            case 2 :
                return onChangeViewModelShowProgressView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowPullToRefreshView(androidx.databinding.ObservableBoolean ViewModelShowPullToRefreshView, int fieldId) {
        // fieldId 0 means the whole observable changed; bit 0x1 is included only in the
        // pull-to-refresh mask 0x29 and the outer check 0x3d.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutOrderDetailsNewUi(com.dornerel.mcommerce.android.databinding.LayoutOrderDetailsNewUiBinding LayoutOrderDetailsNewUi, int fieldId) {
        // Bit 0x2 only marks the binding as pending; the included layout itself is refreshed by
        // executeBindingsOn, which runs on every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgressView(androidx.databinding.ObservableBoolean ViewModelShowProgressView, int fieldId) {
        // Bit 0x4 feeds the progress mask 0x2c and no other inner block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x8, the same bit setViewModel uses. Property id 1547 sets
        // 0x10, which of the inner masks only the title mask 0x38 includes, so just the title text
        // is reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1547) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so changes arriving during this pass set
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults cover a missing view model: both booleans stay false, so both
        // visibilities become GONE, and the title text stays null.
        int viewModelShowPullToRefreshViewViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowPullToRefreshView = null;
        java.lang.String viewModelShowFlashDugToolBar = null;
        int viewModelShowProgressViewViewVISIBLEViewGONE = 0;
        boolean viewModelShowPullToRefreshView2 = false;
        boolean viewModelShowProgressView2 = false;
        com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowProgressView = null;

        // 0x3d covers every bit except 0x2, so a change only in the included layout skips reading
        // the view model.
        if ((dirtyFlags & 0x3dL) != 0) {


                // Example: showPullToRefreshView fires and sets 0x1. Because 0x1 & 0x29 is
                // nonzero, this block rereads it, while 0x1 & 0x2c and 0x1 & 0x38 are zero, so the
                // other blocks are skipped.
                if ((dirtyFlags & 0x29L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showPullToRefreshView
                            viewModelShowPullToRefreshView = viewModel.getShowPullToRefreshView();
                        }
                        // Re-registering slot 0 on each pass keeps the listener on the observable
                        // the view model currently returns.
                        updateRegistration(0, viewModelShowPullToRefreshView);


                        if (viewModelShowPullToRefreshView != null) {
                            // read viewModel.showPullToRefreshView.get()
                            viewModelShowPullToRefreshView2 = viewModelShowPullToRefreshView.get();
                        }
                    if((dirtyFlags & 0x29L) != 0) {
                        if(viewModelShowPullToRefreshView2) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read viewModel.showPullToRefreshView.get() ? View.VISIBLE : View.GONE
                        viewModelShowPullToRefreshViewViewVISIBLEViewGONE = ((viewModelShowPullToRefreshView2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Same pattern for the progress view, using slot 2 and mask 0x2c.
                if ((dirtyFlags & 0x2cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showProgressView
                            viewModelShowProgressView = viewModel.getShowProgressView();
                        }
                        updateRegistration(2, viewModelShowProgressView);


                        if (viewModelShowProgressView != null) {
                            // read viewModel.showProgressView.get()
                            viewModelShowProgressView2 = viewModelShowProgressView.get();
                        }
                    if((dirtyFlags & 0x2cL) != 0) {
                        if(viewModelShowProgressView2) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read viewModel.showProgressView.get() ? View.VISIBLE : View.GONE
                        viewModelShowProgressViewViewVISIBLEViewGONE = ((viewModelShowProgressView2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The title text depends on a new view model (0x8), on property id 1547 (0x10) and
                // on a full refresh (0x20).
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showFlashDugToolBar
                            viewModelShowFlashDugToolBar = viewModel.getShowFlashDugToolBar();
                        }
                }
        }
        // Only a new view model or a full refresh passes it down; changes to observables inside
        // the view model do not.
        if ((dirtyFlags & 0x28L) != 0) {

            this.layoutOrderDetailsNewUi.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Slot 4 and the progress dialog always receive the same visibility value.
            this.mboundView4.setVisibility(viewModelShowProgressViewViewVISIBLEViewGONE);
            this.umaProgressDialog.setVisibility(viewModelShowProgressViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.orderDetailsPullToRefresh.setVisibility(viewModelShowPullToRefreshViewViewVISIBLEViewGONE);
        }
        // Only the initial all-ones value and invalidateAll set 0x20, so the header announcement
        // does not repeat on ordinary changes.
        if ((dirtyFlags & 0x20L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvOrderTitle, true);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderTitle, viewModelShowFlashDugToolBar);
        }
        // Runs on every pass, after this layout's views are set, so the included layout flushes
        // its own pending bindings last.
        executeBindingsOn(layoutOrderDetailsNewUi);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showPullToRefreshView
        flag 1 (0x2L): layoutOrderDetailsNewUi
        flag 2 (0x4L): viewModel.showProgressView
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.showFlashDugToolBar
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.showPullToRefreshView.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.showPullToRefreshView.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showProgressView.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.showProgressView.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
