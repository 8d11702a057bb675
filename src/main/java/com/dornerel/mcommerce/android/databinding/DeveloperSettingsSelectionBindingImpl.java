/*
 * Implements the selection screen binding: the RecyclerView is itself the layout root, and on
 * rebind the view model's selection flags list is handed to
 * BaseObservableViewModel.setRecyclerViewProperties for that list. setViewModel registers the
 * model for change notifications and requests a rebind, while setFragment only stores the
 * reference and triggers nothing.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DeveloperSettingsSelectionBindingImpl extends DeveloperSettingsSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DeveloperSettingsSelectionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the root view is the RecyclerView, stored as bindings[0] and passed up
        // as settingsSelectionListView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DeveloperSettingsSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.settingsSelectionListView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it is part of mask 0x5 in executeBindings, so the
                // first pass always pushes the list data.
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
        if (677 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.DeveloperSettingsSelection) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.DeveloperSettingsSelection Fragment) {
        // No dirty bit, notifyPropertyChanged or requestRebind here, so a new fragment changes
        // nothing on screen by itself; bit 0x2 from the flag mapping is never set by this class.
        this.mFragment = Fragment;
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsSelectionViewModel ViewModel) {
        // Slot 0 holds the subscription to the view model's property changes; replacing the model
        // moves it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsSelectionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsSelectionViewModel ViewModel, int fieldId) {
        // Only the whole-object notification, field id 0, marks 0x1; notifications for single
        // properties return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        java.util.ArrayList viewModelSelectionFlags = null;
        com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsSelectionViewModel viewModel = mViewModel;

        // Runs for a new model or a full refresh; with a null model the list argument below stays
        // null.
        if ((dirtyFlags & 0x5L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.selectionFlags
                        viewModelSelectionFlags = viewModel.getSelectionFlags();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Receives the current selection flags list whenever bit 0x1 or 0x4 was set.
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.settingsSelectionListView, viewModelSelectionFlags);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
