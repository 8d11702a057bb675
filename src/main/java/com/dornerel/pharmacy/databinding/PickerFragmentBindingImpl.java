/*
 * Connects a picker screen's views to a ShopperInformationViewModel so that the save button is
 * enabled or disabled by the view model's saveStateButton LiveData. A bit mask of dirty flags
 * records what needs rebinding: 0x1 for the LiveData, 0x2 for the view model and 0x4 for a full
 * invalidation. Setting the view model, or a change notice for either observed object, sets a bit
 * and requests a rebind. executeBindings then takes and clears the bits under the lock,
 * re-observes the LiveData and pushes its unboxed value into btnSave.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class PickerFragmentBindingImpl extends PickerFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 2 to 5 are found by id. Slots 0 (the
        // root layout) and 1 (btnSave) are not listed here, and the constructor clears their tags
        // once they are captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.tv_header, 4);
        sViewsWithIds.put(R.id.rvStates, 5);
    }

    public PickerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 6 slots, one for each index from 0 to 5 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PickerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds the saveStateButton LiveData and
        // slot 1 holds the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (View) bindings[2]
            , (android.widget.Button) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.btnSave.setTag(null);
        this.designBottomSheet.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass binds the button even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x4 still lies inside the 0x7 mask, so the next
                // executeBindings updates everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings stay pending while any bit is set, and only executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller can
        // tell that it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel ViewModel) {
        // Moves observation in slot 1 to the new view model, so change notices come from that
        // object only.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaveStateButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaveStateButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSaveStateButton, int fieldId) {
        // Only a whole-object change (BR._all) marks the LiveData dirty; any other field id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel ViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them inside one lock, so a change that
            // arrives during binding sets new bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelSaveStateButtonGetValue = null;
        com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSaveStateButton = null;
        boolean viewModelSaveStateButtonBoolean = false;

        // Example: right after setViewModel, dirtyFlags is 0x2, and 0x2 & 0x7 is 2, so the
        // LiveData is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.saveStateButton
                    viewModelSaveStateButton = viewModel.getSaveStateButton();
                }
                // Passes null when there is no view model or the getter returns null, which leaves
                // slot 0 observing nothing.
                updateLiveDataRegistration(0, viewModelSaveStateButton);


                if (viewModelSaveStateButton != null) {
                    // read viewModel.saveStateButton.getValue()
                    viewModelSaveStateButtonGetValue = viewModelSaveStateButton.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.saveStateButton.getValue())
                viewModelSaveStateButtonBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveStateButtonGetValue);
        }
        // Uses the same mask as above, so the button is updated whenever any bit was set.
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnSave.setEnabled(viewModelSaveStateButtonBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.saveStateButton
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
