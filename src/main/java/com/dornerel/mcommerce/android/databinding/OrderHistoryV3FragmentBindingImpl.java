/*
 * Keeps the order history screen's views in step with an OrderHistoryV3ViewModel. setViewModel and
 * the change callbacks from the view model and its three ObservableBoolean flags set bits in
 * mDirtyFlags; executeBindings later reads only the values those bits cover and pushes them to the
 * views through binding adapters. Bits 0x1, 0x2 and 0x4 stand for the pull-to-refresh, progress
 * and empty-view flags, 0x8 for the view model itself, 0x10 to 0x80 for its orders and three
 * visibility properties, and 0x100 for a full rebind. Dirty bits are read and written only inside
 * synchronized(this), so callbacks can mark work while a pass is running.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.base.BaseUiModel;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.orderhistory.viewmodel.OrderHistoryV3ViewModel;
import com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

import java.util.List;

public class OrderHistoryV3FragmentBindingImpl extends OrderHistoryV3FragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to slots 9 to 12 of the bindings
        // array, after the tagged views in slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 9);
        sViewsWithIds.put(R.id.tbOrderHistoryV3, 10);
        sViewsWithIds.put(R.id.img_empty_basket, 11);
        sViewsWithIds.put(R.id.lbl_no_orders, 12);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public OrderHistoryV3FragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots, one per bound or id-registered view, and the private
        // constructor casts each slot to its widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OrderHistoryV3FragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding tracks: slots 0 to 2 for the three
        // ObservableBoolean flags and slot 3 for the view model, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (View) bindings[7]
            , (Group) bindings[6]
            , (AppCompatImageView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (RecyclerView) bindings[3]
            , (UMAProgressDialog) bindings[2]
            , (SwipeRefreshLayout) bindings[9]
            , (Toolbar) bindings[10]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (UMAProgressDialog) bindings[8]
            , (UMAProgressDialog) bindings[5]
            );
        // Clears the tags that marked these views for mapBindings; setRootTag then tags the root
        // so the binding can be looked up from that view.
        this.emptyView.setTag(null);
        this.groupNoOrders.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderHistoryItems.setTag(null);
        this.orderHistoryPullToRefreshV3.setTag(null);
        this.tvNoActiveOrders.setTag(null);
        this.tvOrderTitleV3.setTag(null);
        this.umaEmptyViewProgressDialog.setTag(null);
        this.umaProgressDialog.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; nothing reaches the views until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any partial bits. That is enough because 0x100
                // is part of every mask in executeBindings, so it refreshes every view.
                mDirtyFlags = 0x100L;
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
        // viewModel
        if (1888 == variableId) {
            setViewModel((OrderHistoryV3ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderHistoryV3ViewModel ViewModel) {
        // Moves the listener in slot 3 off the previous view model and onto this one; a null
        // argument only drops the old listener.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask of executeBindings except the title one, so a new view
            // model refreshes all views except the header announcement, which only 0x100 drives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowPullToRefreshView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgressView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowEmptyView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gg.uma.feature.orderhistory.viewmodel.OrderHistoryV3ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowPullToRefreshView(androidx.databinding.ObservableBoolean ViewModelShowPullToRefreshView, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableBoolean sends when its value is set;
        // any other id is ignored.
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
    private boolean onChangeViewModelShowEmptyView(androidx.databinding.ObservableBoolean ViewModelShowEmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.orderhistory.viewmodel.OrderHistoryV3ViewModel ViewModel, int fieldId) {
        // fieldId 0 means every property may have changed, so it marks the same bit as replacing
        // the view model; the ids below each mark a single property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // orders
        else if (fieldId == 1097) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // orderHistoryItemListVisibility
        else if (fieldId == 1082) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // noActiveOrdersTextViewVisibility
        else if (fieldId == 1021) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // noOnlineOrdersVisibility
        else if (fieldId == 1028) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Any other property id is ignored and triggers no rebind. positionToFocus has no bit of
        // its own and is read again only when orders, the view model or a full rebind is dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits under the lock. A change that arrives during this pass
        // sets fresh bits and is handled in the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the view model or one of its flags is null: false
        // for every visibility, no orders and position 0.
        boolean viewModelShowPullToRefreshViewGet = false;
        int viewModelPositionToFocus = 0;
        boolean viewModelShowEmptyViewGet = false;
        List<BaseUiModel> viewModelOrders = null;
        boolean viewModelNoOnlineOrdersVisibility = false;
        boolean viewModelOrderHistoryItemListVisibility = false;
        boolean viewModelNoActiveOrdersTextViewVisibility = false;
        boolean viewModelShowProgressViewGet = false;
        ObservableBoolean viewModelShowPullToRefreshView = null;
        ObservableBoolean viewModelShowProgressView = null;
        ObservableBoolean viewModelShowEmptyView = null;
        OrderHistoryV3ViewModel viewModel = mViewModel;

        // 0x1ff covers every bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {
                // Example: a change to orders sets only 0x10. Since 0x10 & 0x118 is nonzero,
                // orders and positionToFocus are read and the list adapter runs below. Every other
                // mask ANDs to zero, so those views are left as they are.
                if ((dirtyFlags & 0x118L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.positionToFocus
                        viewModelPositionToFocus = viewModel.getPositionToFocus();
                        // read viewModel.orders
                        viewModelOrders = viewModel.getOrders();
                    }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.noOnlineOrdersVisibility
                        viewModelNoOnlineOrdersVisibility = viewModel.getNoOnlineOrdersVisibility();
                    }
                }
                if ((dirtyFlags & 0x128L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.orderHistoryItemListVisibility
                        viewModelOrderHistoryItemListVisibility = viewModel.getOrderHistoryItemListVisibility();
                    }
                }
                if ((dirtyFlags & 0x148L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.noActiveOrdersTextViewVisibility
                        viewModelNoActiveOrdersTextViewVisibility = viewModel.getNoActiveOrdersTextViewVisibility();
                    }
                }
                if ((dirtyFlags & 0x109L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showPullToRefreshView
                            viewModelShowPullToRefreshView = viewModel.getShowPullToRefreshView();
                        }
                        // Re-registers slot 0 on whichever observable the view model returns now,
                        // so later set() calls on that object mark bit 0x1. A null value only
                        // drops the old listener.
                        updateRegistration(0, viewModelShowPullToRefreshView);

                        if (viewModelShowPullToRefreshView != null) {
                            // read viewModel.showPullToRefreshView.get()
                            viewModelShowPullToRefreshViewGet = viewModelShowPullToRefreshView.get();
                        }
                }
                if ((dirtyFlags & 0x10aL) != 0) {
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
                if ((dirtyFlags & 0x10cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showEmptyView
                            viewModelShowEmptyView = viewModel.getShowEmptyView();
                        }
                        updateRegistration(2, viewModelShowEmptyView);

                        if (viewModelShowEmptyView != null) {
                            // read viewModel.showEmptyView.get()
                            viewModelShowEmptyViewGet = viewModelShowEmptyView.get();
                        }
                }
        }
        if ((dirtyFlags & 0x10cL) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.emptyView, viewModelShowEmptyViewGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.groupNoOrders, viewModelNoOnlineOrdersVisibility);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.orderHistoryItems, viewModelOrderHistoryItemListVisibility);
        }
        if ((dirtyFlags & 0x118L) != 0) {
            // Receives the view model along with the list and the scroll position. All three are
            // read under the same bits, so they always come from the same pass.
            DataBindingAdapter.setRecyclerViewPropertiesForOrderHistory(this.orderHistoryItems, viewModelOrders, viewModel, viewModelPositionToFocus);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // The pull-to-refresh view is a UMAProgressDialog, so it goes through the progress
            // dialog adapter rather than the generic one.
            CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.orderHistoryPullToRefreshV3, viewModelShowPullToRefreshViewGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.tvNoActiveOrders, viewModelNoActiveOrdersTextViewVisibility);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on a full rebind, because its argument is a constant and no other bit can
            // change it.
            CustomBindingAdaptersKt.addHeaderAnnounce(this.tvOrderTitleV3, true);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            // Both progress dialogs follow the same showProgressView value.
            CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.umaEmptyViewProgressDialog, viewModelShowProgressViewGet);
            CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.umaProgressDialog, viewModelShowProgressViewGet);
        }
    }
}
