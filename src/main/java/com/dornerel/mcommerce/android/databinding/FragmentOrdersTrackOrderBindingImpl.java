/*
 * Concrete binding for the track-order layout that keeps the RecyclerView and two accessibility
 * hooks in step with the view model through a bit mask of pending work. setViewModel and observed
 * property changes set bits in mDirtyFlags and request a rebind, and executeBindings later
 * snapshots the bits and applies only the work they call for. The constructor first finds the
 * views, then clears their lookup tags, then calls invalidateAll so the first pass does
 * everything. All reads and writes of mDirtyFlags happen under the instance lock.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

import java.util.List;

public class FragmentOrdersTrackOrderBindingImpl extends FragmentOrdersTrackOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions go into fixed slots 4 and 5 of the bindings
        // array; slots 0 to 3 are views that mapBindings finds without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOrdersTrackOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 sizes the bindings array to cover slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOrdersTrackOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clearing the lookup tags after mapping leaves the views free for other uses of setTag.
        this.bottomSheetClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.trackOrdersListRecyclerView.setTag(null);
        this.trackingOrdersToolbarTitle.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial mask with 0x4, so the first pass runs both the
        // announcement setup and the list binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any narrower bits because 0x4 alone already
                // passes the 0x7 test in executeBindings.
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
        // Only this id is accepted; any other id returns false so the caller knows the variable
        // does not belong to this layout.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.orderdetail.viewmodel.TrackOrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gg.uma.feature.orderdetail.viewmodel.TrackOrderListViewModel ViewModel) {
        // Registers the new model in observer slot 0 so its property changes reach onFieldChange;
        // passing null only removes the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable routes here, so listeners on this binding hear about
        // the new model.
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.gg.uma.feature.orderdetail.viewmodel.TrackOrderListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.orderdetail.viewmodel.TrackOrderListViewModel ViewModel, int fieldId) {
        // A change reported with id 0 sets the same bit as a new view model; id 1820 sets bit 0x2.
        // Either one makes executeBindings rebind the list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1820) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means any change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List trackingOrderList = null;
        com.gg.uma.feature.orderdetail.viewmodel.TrackOrderListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the list stays null, and the adapter setter below still
                // runs with two nulls.
                if (viewModel != null) {
                    // read viewModel.trackingOrderList
                    trackingOrderList = viewModel.getTrackingOrdersList();
                }
        }
        // Only bit 0x4 triggers this step, so the announcement hooks are added at construction and
        // after invalidateAll, never on a simple model or list change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.bottomSheetClose, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.trackingOrdersToolbarTitle, true);
        }
        // Any of the three bits rebinds the adapter. For example, a mask of 0x2 skips the 0x4
        // block but still passes 0x2 & 0x7 here.
        if ((dirtyFlags & 0x7L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewAdapterForTrackOrderList(this.trackOrdersListRecyclerView, trackingOrderList, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.trackingOrderList
        flag 2 (0x4L): null
    flag mapping end*/
}
