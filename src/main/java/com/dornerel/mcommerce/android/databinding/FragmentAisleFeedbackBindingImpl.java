/*
 * Keeps the aisle feedback screen in step with a MyListViewModel by tracking three dirty bits and
 * replaying them in executeBindings. Setting the view model, a property change on it, or a new
 * value in its aisle feedback LiveData each sets a bit and requests a rebind. executeBindings then
 * snapshots and clears the bits, re-reads the LiveData and hands it with the view model to the
 * RecyclerView adapter helper. The toolbar title is applied only on a full invalidation, which the
 * constructor triggers once.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.mcommerce.android.R;

public class FragmentAisleFeedbackBindingImpl extends FragmentAisleFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are located by id: toolbar_list_tools goes to slot 3
        // and uma_progress_dialog to slot 4 of the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_list_tools, 3);
        sViewsWithIds.put(R.id.uma_progress_dialog, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAisleFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 5 view slots: 0 is the root ConstraintLayout, 1 toolBar, 2 rvList, and 3 and 4 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAisleFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 2 observable slots, slot 0 for the aisle feedback LiveData and slot 1 for the
        // view model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dornerel.coreui.customviews.UMANavigationToolbar) bindings[1]
            , (android.widget.Toolbar) bindings[3]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to locate the bound views once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        this.toolBar.setTag(null);
        setRootTag(root);
        // Forces the first pass to run every binding, including the one-time toolbar setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone still passes the 0x7 mask, so both the list
                // block and the toolbar block run.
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
        // Only variable id 1892 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        // Moves observation in slot 1 from the previous view model to this one, so its later
        // property notifications reach onChangeViewmodel.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x7 mask, so the next pass fetches the LiveData from the new
            // view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelAisleFeedbackLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.feature.mylist.model.AisleFeedbackUiModel>>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelAisleFeedbackLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.feature.mylist.model.AisleFeedbackUiModel>> ViewmodelAisleFeedbackLiveData, int fieldId) {
        // Only a notification with field id 0 marks the list dirty; any other id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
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
            // Snapshot and clear under the lock so a change arriving mid-pass sets fresh bits and
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.gg.uma.feature.mylist.model.AisleFeedbackUiModel> viewmodelAisleFeedbackLiveDataGetValue = null;
        com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.feature.mylist.model.AisleFeedbackUiModel>> viewmodelAisleFeedbackLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewmodel != null) {
                // read viewmodel.aisleFeedbackLiveData
                viewmodelAisleFeedbackLiveData = viewmodel.getAisleFeedbackLiveData();
            }
            // Runs even when viewmodel is null, registering null so slot 0 stops observing a
            // LiveData from an earlier view model.
            updateLiveDataRegistration(0, viewmodelAisleFeedbackLiveData);


            if (viewmodelAisleFeedbackLiveData != null) {
                // read viewmodel.aisleFeedbackLiveData.getValue()
                viewmodelAisleFeedbackLiveDataGetValue = viewmodelAisleFeedbackLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            DataBindingAdapter.setRecyclerViewPropertiesForFeedbackScreen(this.rvList, viewmodelAisleFeedbackLiveData, viewmodel, viewmodel);
        }
        // Only 0x4, set by invalidateAll, applies the title from R.string.aisle_feedback; changing
        // the view model alone leaves the toolbar untouched.
        if ((dirtyFlags & 0x4L) != 0) {

            DataBindingAdapter.setUMANavigationToolbarProperties(this.toolBar, null, null, null, null, this.toolBar.getResources().getString(R.string.aisle_feedback), null, false, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.aisleFeedbackLiveData
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
