/*
 * Binds the in-store purchase history screen to an InStorePurchaseHistoryViewModel: it maps the
 * inflated layout's views into the base binding's fields, watches the view model and two of its
 * ObservableBoolean properties, and pushes their values into visibility and list adapters. Each
 * change only sets a bit in mDirtyFlags and asks for a rebind; executeBindings later reads and
 * clears those bits under the lock and updates only the views whose bits are set. Bit 0x1 is
 * pull-to-refresh, 0x2 progress, 0x4 the view model as a whole, 0x8 items, 0x10 list visibility,
 * 0x20 empty-state visibility and 0x40 a full invalidation.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class InstorePurchaseHistoryFragmentBindingImpl extends InstorePurchaseHistoryFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views with ids get array slots 5 to 10; slots 0 to 4 hold views that the layout tags as
        // bound, so both ranges must stay within the 11 slots passed to mapBindings.
        sViewsWithIds.put(R.id.google_ads_container, 5);
        sViewsWithIds.put(R.id.shimmerView, 6);
        sViewsWithIds.put(R.id.fl_container_google_ads, 7);
        sViewsWithIds.put(R.id.img_empty_basket, 8);
        sViewsWithIds.put(R.id.lbl_no_orders, 9);
        sViewsWithIds.put(R.id.link_online, 10);
    }

    public InstorePurchaseHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an 11-element array indexed by the slot
        // numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private InstorePurchaseHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sets aside three observer slots: 0 for showPullToRefreshView, 1 for
        // showProgressView and 2 for the view model. The casts must follow the parameter order of
        // the base constructor, not slot order.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[1]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[3]
            );
        // Clearing the binding tags stops a later bind on these views from mistaking them for
        // unbound layout views.
        this.groupNoOrders.setTag(null);
        this.orderHistoryItems.setTag(null);
        this.orderHistoryPullToRefreshV3.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.umaProgressDialog.setTag(null);
        setRootTag(root);
        // This sets the 0x40 bit, so the first executeBindings pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the single full-refresh bit, and every mask tested in executeBindings
                // includes it, so one bit makes every block run.
                mDirtyFlags = 0x40L;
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
        // Only variable id 1888 is accepted; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.orderhistory.viewmodel.InStorePurchaseHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.orderhistory.viewmodel.InStorePurchaseHistoryViewModel ViewModel) {
        // Slot 2 is moved to the new view model, so property changes on it reach onFieldChange
        // with localFieldId 2; a null view model leaves that slot with nothing to watch.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of every mask below, so a new view model refreshes all five bound
            // properties.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot given to updateRegistration, so these cases must match
        // slots 0, 1 and 2.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowPullToRefreshView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgressView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.orderhistory.viewmodel.InStorePurchaseHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowPullToRefreshView(androidx.databinding.ObservableBoolean ViewModelShowPullToRefreshView, int fieldId) {
        // Field id 0 means the whole observable changed; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgressView(androidx.databinding.ObservableBoolean ViewModelShowProgressView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.orderhistory.viewmodel.InStorePurchaseHistoryViewModel ViewModel, int fieldId) {
        // A whole-object change marks 0x4 and so refreshes everything, while the named properties
        // below each mark a single bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // items
        else if (fieldId == 864) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // orderHistoryItemListVisibility
        else if (fieldId == 1082) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // noActiveOrdersTextViewVisibility
        else if (fieldId == 1021) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a change that comes in while
            // the views are being updated sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.orderhistory.viewmodel.InStorePurchaseHistoryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowPullToRefreshView = null;
        java.util.List<com.gg.uma.base.BaseUiModel> viewModelItems = null;
        androidx.databinding.ObservableBoolean viewModelShowProgressView = null;
        boolean viewModelOrderHistoryItemListVisibility = false;
        boolean viewModelShowProgressViewGet = false;
        boolean viewModelNoActiveOrdersTextViewVisibility = false;
        boolean viewModelShowPullToRefreshViewGet = false;

        // 0x7f covers all seven bits; when none is set, the reads are skipped and the locals keep
        // their null or false defaults.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x45 is 0x40, 0x4 and 0x1. For example, if only the progress observable changed,
                // dirtyFlags is 0x2, this test gives 0 and the progress test on 0x46 gives 0x2, so
                // only the progress view is touched.
                if ((dirtyFlags & 0x45L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showPullToRefreshView
                            viewModelShowPullToRefreshView = viewModel.getShowPullToRefreshView();
                        }
                        // Re-registering slot 0 on each pass moves the listener to the observable
                        // the current view model returns, so a new view model with a different
                        // instance is still watched.
                        updateRegistration(0, viewModelShowPullToRefreshView);

                        if (viewModelShowPullToRefreshView != null) {
                            // read viewModel.showPullToRefreshView.get()
                            viewModelShowPullToRefreshViewGet = viewModelShowPullToRefreshView.get();
                        }
                }
                if ((dirtyFlags & 0x46L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showProgressView
                            viewModelShowProgressView = viewModel.getShowProgressView();
                        }
                        updateRegistration(1, viewModelShowProgressView);

                        if (viewModelShowProgressView != null) {
                            // read viewModel.showProgressView.get()
                            viewModelShowProgressViewGet = viewModelShowProgressView.get();
                        }
                }

                // Plain getters on the view model are read here with no observable registration;
                // their updates arrive only through the view model's property notifications
                // handled in onChangeViewModel.
                if ((dirtyFlags & 0x54L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.orderHistoryItemListVisibility
                            viewModelOrderHistoryItemListVisibility = viewModel.getOrderHistoryItemListVisibility();
                        }
                }
                if ((dirtyFlags & 0x4cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                        }
                }

                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.noActiveOrdersTextViewVisibility
                            viewModelNoActiveOrdersTextViewVisibility = viewModel.getNoActiveOrdersTextViewVisibility();
                        }
                }
        }
        // When the view model is null the visibility flags stay false, so the empty-state group
        // and the list get false visibility rather than keeping old values.
        if ((dirtyFlags & 0x64L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.groupNoOrders, viewModelNoActiveOrdersTextViewVisibility);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.orderHistoryItems, viewModelOrderHistoryItemListVisibility);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // The list data and the view model are both passed in, so this block runs on bit 0x8
            // or on any change of the view model itself.
            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForOrderHistory(this.orderHistoryItems, viewModelItems, viewModel, 0);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The pull-to-refresh progress dialog and the plain progress dialog use separate
            // observables and masks, so each can be shown or hidden alone.
            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.orderHistoryPullToRefreshV3, viewModelShowPullToRefreshViewGet);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.umaProgressDialog, viewModelShowProgressViewGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
