/*
 * Connects the saved-car layout to a DugArrivalSavedCarViewModelV2. Notifications for vehicleId,
 * vehicleColorThemeId and selectedVehicleAndColor each set one bit of mDirtyFlags. executeBindings
 * re-reads properties under masks built from those bits: the two ids are always read and applied
 * together to mboundView1 through drawableStyle, and the text goes to mboundView2. The two click
 * listeners are attached on full refresh only and look up mViewModel when clicked.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the saved-car step: the car's picture in its colour (viewModel.vehicleId styled by
 * vehicleColorThemeId, as the car selection step draws it), the car and colour line
 * (viewModel.selectedVehicleAndColor), and the edit and confirm actions, reported to
 * viewModel.onClick as update_selected_vehicle and confirm_selected_vehicle.
 */
public class FragmentDugArrivalV2SavedCarBindingImpl extends FragmentDugArrivalV2SavedCarBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    /**
     * mapBindings finds just the five tagged views, indices 0 to 4, since there are no includes
     * and no id-only views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 gets the vehicle picture and mboundView2 the vehicle-and-colour text.
     * mboundView3 and mboundView4 get the edit and confirm listeners.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentDugArrivalV2SavedCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots, cast by index in the private constructor. All five views are
        // private fields here, because the superclass exposes none.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDugArrivalV2SavedCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in 0x17, 0x19 and 0x10, so a full refresh redraws the picture, resets
                // the text and attaches both listeners.
                mDirtyFlags = 0x10L;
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
        if (com.dornerel.fulfillment.BR.viewModel == variableId) {
            setViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalSavedCarViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalSavedCarViewModelV2 ViewModel) {
        // This moves the observation onto the new model. The 0x1 bit then refreshes the picture
        // and the text but not the listeners.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.fulfillment.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalSavedCarViewModelV2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalSavedCarViewModelV2 ViewModel, int fieldId) {
        // BR._all sets the model bit, which refreshes both bindings, and each named property sets
        // its own bit. Any other id returns false, so no rebind follows.
        if (fieldId == com.dornerel.fulfillment.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.fulfillment.BR.vehicleId) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.fulfillment.BR.vehicleColorThemeId) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.fulfillment.BR.selectedVehicleAndColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the flags under the lock leaves changes made during this pass
        // as bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalSavedCarViewModelV2 viewModel = mViewModel;
        // When the model is null these stay null, so drawableStyle gets two nulls and setText gets
        // null.
        java.lang.Integer viewModelVehicleId = null;
        java.lang.Integer viewModelVehicleColorThemeId = null;
        java.lang.String viewModelSelectedVehicleAndColor = null;

        // 0x17 is 0x10 | 0x4 | 0x2 | 0x1, so a change to either vehicleId or vehicleColorThemeId
        // re-reads both, because drawableStyle takes the pair. For example, with only 0x4 set, 0x4
        // & 0x17 = 0x4, so both ids are read. 0x4 & 0x19 is zero, so the text is skipped.
        if ((dirtyFlags & 0x17L) != 0) {
            if (viewModel != null) {
                // read viewModel.vehicleId
                viewModelVehicleId = viewModel.getVehicleId();
                // read viewModel.vehicleColorThemeId
                viewModelVehicleColorThemeId = viewModel.getVehicleColorThemeId();
            }
        }
        // 0x19 is 0x10 | 0x8 | 0x1, the mask for selectedVehicleAndColor.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.selectedVehicleAndColor
                viewModelSelectedVehicleAndColor = viewModel.getSelectedVehicleAndColor();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x17L) != 0) {
            // The Integer values are passed as they are, including null.
            com.dornerel.fulfillment.dugarrival.utils.BindingAdaptersExtKt.drawableStyle(this.mboundView1, viewModelVehicleId, viewModelVehicleColorThemeId);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSelectedVehicleAndColor);
        }
        // Listeners are attached on the full-refresh bit only. The handlers read mViewModel at
        // click time, so a later model needs no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView3.setOnClickListener(mCallback11);
            this.mboundView4.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 sends CLICK_ACTION_UPDATE_SELECTED_VEHICLE from mboundView3, and id 2 sends
        // CLICK_ACTION_CONFIRM_SELECTED_VEHICLE from mboundView4. Any other id is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalSavedCarViewModelV2 viewModel = mViewModel;

                // A click with no model set is dropped, and onClick always receives null as its
                // first argument.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(null, com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalSavedCarViewModelV2.CLICK_ACTION_UPDATE_SELECTED_VEHICLE);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalSavedCarViewModelV2 viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(null, com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalSavedCarViewModelV2.CLICK_ACTION_CONFIRM_SELECTED_VEHICLE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.vehicleId
        flag 2 (0x4L): viewModel.vehicleColorThemeId
        flag 3 (0x8L): viewModel.selectedVehicleAndColor
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
