/*
 * Keeps the car-selection screen's views in step with its view model. Property changes on the view
 * model set bits in mDirtyFlags through onChangeViewModel. executeBindings then re-reads only the
 * affected values and applies them: the save button's enabled state and text, the visibility of
 * the selected-car and shadow images, and the car drawable chosen from the vehicle and color-theme
 * IDs. Bit 0x40 means full refresh and is part of every read mask, so invalidateAll re-applies
 * everything and also attaches the save-button listener and the header announcements.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

public class FragmentDugArrivalV2CarSelectionBindingImpl extends FragmentDugArrivalV2CarSelectionBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have no bound expression and are located by ID into slots 6 to 9.
        sViewsWithIds.put(R.id.textViewSubTitle, 6);
        sViewsWithIds.put(R.id.imageViewCarBg, 7);
        sViewsWithIds.put(R.id.recyclerViewVehicle, 8);
        sViewsWithIds.put(R.id.recyclerViewColor, 9);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback5;

    public FragmentDugArrivalV2CarSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 root layout, 1 selected-car image, 2 shadow image, 3 type label, 4 color
        // label, 5 save button, 6 subtitle, 7 background image, 8 vehicle list, 9 color list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDugArrivalV2CarSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the view model at local field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Only the views located by tag (slots 0 to 5) have their tags cleared; the views mapped
        // by ID are left as they are.
        this.btnSave.setTag(null);
        this.imageViewSelectedCar.setTag(null);
        this.imageViewVarShadow.setTag(null);
        this.layoutCarSelection.setTag(null);
        this.textViewColor.setTag(null);
        this.textViewType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough because every read mask in executeBindings includes it.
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalCarSelectionViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalCarSelectionViewModelV2 ViewModel) {
        // Moves observation to the new view model; bit 0x1 is present in every mask, so all
        // properties are re-read.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalCarSelectionViewModelV2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalCarSelectionViewModelV2 ViewModel, int fieldId) {
        // Maps each view-model property ID to its bit and returns true so a rebind is scheduled;
        // unknown IDs return false. For example, a ctaText change sets 0x20, which only the 0x61
        // mask matches, so only the button text is reapplied.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.vehicleId) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.vehicleColorThemeId) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.vehicleVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.ctaVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.ctaText) {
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
            // Snapshots and clears the flags under the lock, so bits set during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelGetCtaVisibility = false;
        boolean viewModelVehicleVisibility = false;
        java.lang.Integer viewModelVehicleColorThemeId = null;
        java.lang.String viewModelCtaText = null;
        com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalCarSelectionViewModelV2 viewModel = mViewModel;
        java.lang.Integer viewModelVehicleId = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x51 is full refresh, view model or ctaVisibility. That value drives the save
            // button's enabled state, not its visibility.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ctaVisibility
                        viewModelGetCtaVisibility = viewModel.getCtaVisibility();
                    }
            }
            // Mask 0x47 reads vehicleId and vehicleColorThemeId together because the drawable
            // needs both, so a change to either re-reads both. With no view model both stay null
            // and are passed on as null.
            if ((dirtyFlags & 0x47L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.vehicleColorThemeId
                        viewModelVehicleColorThemeId = viewModel.getVehicleColorThemeId();
                        // read viewModel.vehicleId
                        viewModelVehicleId = viewModel.getVehicleId();
                    }
            }
            // Mask 0x49 covers vehicleVisibility, which is applied to both the selected-car and
            // shadow images.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehicleVisibility
                        viewModelVehicleVisibility = viewModel.getVehicleVisibility();
                    }
            }
            // Mask 0x61 covers ctaText; with no view model the button text stays null.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.ctaText
                        viewModelCtaText = viewModel.getCtaText();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x51L) != 0) {

            this.btnSave.setEnabled(viewModelGetCtaVisibility);
        }
        // Runs only on a full refresh: it attaches the click listener and marks the two labels for
        // header announcements.
        if ((dirtyFlags & 0x40L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnSave, mCallback5);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewColor, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewType, true);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSave, viewModelCtaText);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imageViewSelectedCar, viewModelVehicleVisibility);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imageViewVarShadow, viewModelVehicleVisibility);
        }
        if ((dirtyFlags & 0x47L) != 0) {

            // Receives both boxed IDs, either of which can be null when no view model is set.
            com.dornerel.fulfillment.dugarrival.utils.BindingAdaptersExtKt.drawableStyle(this.imageViewSelectedCar, viewModelVehicleId, viewModelVehicleColorThemeId);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalCarSelectionViewModelV2 viewModel = mViewModel;



        // A click that arrives with no view model set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes a null first argument and a fixed tag string that identifies the save action.
            viewModel.onClick(null, "save_vehicle_details");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.vehicleId
        flag 2 (0x4L): viewModel.vehicleColorThemeId
        flag 3 (0x8L): viewModel.vehicleVisibility
        flag 4 (0x10L): viewModel.ctaVisibility
        flag 5 (0x20L): viewModel.ctaText
        flag 6 (0x40L): null
    flag mapping end*/
}
