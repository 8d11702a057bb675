/*
 * Connects the search-results layout to a SearchResultsViewModel: slot 1 watches the view model
 * and slot 0 watches its search-deals LiveData, and each sets its own bit in mDirtyFlags.
 * executeBindings snapshots those bits, re-reads the LiveData and passes it with the view model to
 * the RecyclerView adapter. On a full invalidation it also calls the button-announcement adapter
 * on the root layout. The constructor's invalidateAll makes the first pass do both.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentDealsSearchResultBindingImpl extends FragmentDealsSearchResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the progress dialog is found by id, at index 2; the root and the RecyclerView come
        // from binding tags at indices 0 and 1.
        sViewsWithIds.put(R.id.uma_progress_dialog, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDealsSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDealsSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, matching the two cases of onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchDealsRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit: it is in mask 0x7 and is the only bit that triggers
                // the announcement call.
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
        // Only id 1892 is accepted; any other id returns false.
        if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.search.SearchResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.gg.uma.feature.search.SearchResultsViewModel Viewmodel) {
        // Moves slot 1's observer to the new view model, or drops it for null, and then marks 0x2
        // so that the LiveData slot is re-read.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSearchDealsLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.search.SearchResultsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSearchDealsLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewmodelSearchDealsLiveData, int fieldId) {
        // fieldId 0 is the whole-value change that LiveData reports; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.search.SearchResultsViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear under the lock mean that a change during the pass schedules a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewmodelSearchDealsLiveData = null;
        com.gg.uma.feature.search.SearchResultsViewModel viewmodel = mViewmodel;

        // Any of the three bits re-reads the LiveData; with a null view model, the slot-0 observer
        // is dropped and the adapter receives null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.searchDealsLiveData
                    viewmodelSearchDealsLiveData = viewmodel.getSearchDealsLiveData();
                }
            updateLiveDataRegistration(0, viewmodelSearchDealsLiveData);


            if (viewmodelSearchDealsLiveData != null) {
                // read viewmodel.searchDealsLiveData.getValue()
                viewmodelSearchDealsLiveData.getValue();
            }
        }
        // Only a full invalidation reaches this call, so setting a new view model or a LiveData
        // update does not repeat it.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView0, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a LiveData update sets only 0x1, so the pass skips the announcement and
            // calls only this adapter.
            com.gg.uma.databinding.DataBindingAdapter.setSearchDealsToRecyclerView(this.searchDealsRecyclerView, viewmodelSearchDealsLiveData, viewmodel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
