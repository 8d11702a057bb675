/*
 * Implements the relationship picker binding. It locates the layout's views once at construction,
 * records pending changes as bits in mDirtyFlags, and on each rebind enables or disables the save
 * button from the view model's saveRelationshipButton LiveData. setViewModel and the change
 * callbacks from the observed view model or LiveData only set bits and request a rebind.
 * executeBindings later takes and clears the bits under the object lock, re-reads the LiveData
 * value and applies it. btnSave is the one view whose state executeBindings sets.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class RelationshipPickerFragmentBindingImpl extends RelationshipPickerFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to their index in the bindings array that mapBindings fills. Indexes 0 and 1,
     * the coordinator and the save button, are absent here; they are located from the views' tags,
     * which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.design_bottom_sheet, 2);
        sViewsWithIds.put(R.id.bottom_sheet_head, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.tv_header, 5);
        sViewsWithIds.put(R.id.rvRelationship, 6);
    }

    public RelationshipPickerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the highest index in sViewsWithIds (6) plus one. A view added there at a larger
        // index needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RelationshipPickerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the index each view was given, e.g. bindings[1] is the save button
        // and bindings[6] the RecyclerView. The 2 reserves the two observer slots used by
        // updateRegistration and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.bottomSheetCoordinator.setTag(null);
        this.btnSave.setTag(null);
        // Attaches this binding to the root view, so the root can later be traced back to the
        // binding.
        setRootTag(root);
        // Forces a first pass even before any view model is set. With mViewModel null the LiveData
        // reference stays null, safeUnbox(null) yields false, and btnSave starts disabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because executeBindings treats any
                // of the three bits alike.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel ViewModel) {
        // Moves observer slot 1 from the previous view model to this one, or just clears it for
        // null, so notifications from the old view model stop reaching onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // ViewDataBinding is itself observable, so listeners on this binding learn that its
        // viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given at registration: 0 is the saveRelationshipButton
        // LiveData and 1 is the view model. Returning true asks for a rebind, and any other slot
        // yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaveRelationshipButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaveRelationshipButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSaveRelationshipButton, int fieldId) {
        // Only a BR._all notification marks the LiveData dirty; any other field id returns false
        // and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel ViewModel, int fieldId) {
        // Notifications naming a single view model property are ignored, since no individual
        // property is bound in this layout; only BR._all marks it dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change arriving while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSaveRelationshipButtonGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSaveRelationshipButton1 = null;
        java.lang.Boolean viewModelSaveRelationshipButtonGetValue1 = null;
        com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel viewModel = mViewModel;

        // 0x7 covers all three flags, so a change to the view model, to its LiveData or a full
        // invalidate each re-read the button state.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.saveRelationshipButton
                    viewModelSaveRelationshipButton1 = viewModel.getSaveRelationshipButton();
                }
                // Re-points slot 0 at the current view model's LiveData, or clears it when there
                // is none, so a replaced view model's LiveData stops being observed. LiveData
                // changes are only delivered once a lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, viewModelSaveRelationshipButton1);


                if (viewModelSaveRelationshipButton1 != null) {
                    // read viewModel.saveRelationshipButton.getValue()
                    viewModelSaveRelationshipButtonGetValue1 = viewModelSaveRelationshipButton1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.saveRelationshipButton.getValue())
                viewModelSaveRelationshipButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveRelationshipButtonGetValue1);
        }
        // Same mask as above, so the enabled state is reapplied on every rebind, even when only
        // the view model reference changed.
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnSave.setEnabled(viewModelSaveRelationshipButtonGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.saveRelationshipButton
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
