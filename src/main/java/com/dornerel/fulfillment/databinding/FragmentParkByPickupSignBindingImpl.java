/*
 * Keeps the parking-sign step's image and button text in step with an observable
 * ParkByAPickupSignViewModel. setViewModel registers the model as observed slot 0 and marks bit
 * 0x1. Property changes reach onFieldChange, which sets one dirty bit per property, and
 * executeBindings reads all pending bits as one batch. Mask 0x17 (bits 0, 1, 2, 4) drives the
 * image and mask 0x1b (bits 0, 1, 3, 4) drives the button. A new model or a full invalidation
 * therefore refreshes both views, while one property change may refresh only one.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the park-by-a-pickup-sign step: its picture (viewModel.displayDugLightDrawable) and the
 * parking-spot button's text (viewModel.getButtonText), both chosen by dugLightArrivalEnabled.
 */
public class FragmentParkByPickupSignBindingImpl extends FragmentParkByPickupSignBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions get fixed slots 3 to 5. Slot 0 is the root, and slots
        // 1 and 2, the button and the image, are found by mapBindings from the layout's binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.parkByPickupSignDescText, 3);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.parkByPickupSignLayout, 4);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.tvCannotFindASpot, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentParkByPickupSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the button, the image and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentParkByPickupSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which holds the view model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the binding tags on the two bound views once they have been mapped.
        this.btnTellUsYourParkingSpot.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-rebind flag and is in both masks used by executeBindings,
                // so invalidation redraws the image and resets the button text.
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
        // Only BR.viewModel is accepted, and any other id returns false. A value of another type
        // makes the cast throw ClassCastException.
        if (com.dornerel.fulfillment.BR.viewModel == variableId) {
            setViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.ParkByAPickupSignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrivalV2.viewmodel.ParkByAPickupSignViewModel ViewModel) {
        // Moves the change listener from the previous model to this one, so later property changes
        // arrive at onFieldChange as local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that viewModel changed, then schedules executeBindings.
        notifyPropertyChanged(com.dornerel.fulfillment.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field.
                return onChangeViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.ParkByAPickupSignViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrivalV2.viewmodel.ParkByAPickupSignViewModel ViewModel, int fieldId) {
        if (fieldId == com.dornerel.fulfillment.BR._all) {
            synchronized(this) {
                    // BR._all means any property may have changed, so it is treated like a new
                    // model: bit 0x1, which is in both masks.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.fulfillment.BR.dugLightArrivalEnabled) {
            synchronized(this) {
                    // 0x2 is in both 0x17 and 0x1b, so a change to dugLightArrivalEnabled
                    // refreshes the image and the button text together.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.fulfillment.BR.displayDugLightDrawable) {
            synchronized(this) {
                    // 0x4 is only in the image mask. For example, 0x4 & 0x17 = 0x4 redraws the
                    // image, while 0x4 & 0x1b = 0 leaves the button text alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.fulfillment.BR.getButtonText) {
            synchronized(this) {
                    // 0x8 matches only 0x1b, so only the button text is reset.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other properties set no bit and return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the lock, so a change that arrives while the
            // views are being written sets fresh bits and gets its own pass.
            mDirtyFlags = 0;
        }
        // Reads the model once into a local, so both bindings use the same instance even if
        // setViewModel runs meanwhile.
        com.dornerel.fulfillment.dugarrivalV2.viewmodel.ParkByAPickupSignViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelDisplayDugLightDrawable = null;
        java.lang.String viewModelGetButtonText = null;

        if ((dirtyFlags & 0x17L) != 0) {
            // With no model both values stay null, and the image and text are then cleared below.
            if (viewModel != null) {
                // read viewModel.displayDugLightDrawable
                viewModelDisplayDugLightDrawable = viewModel.getDisplayDugLightDrawable();
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            if (viewModel != null) {
                // read viewModel.getButtonText
                viewModelGetButtonText = viewModel.getGetButtonText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x17L) != 0) {
            // Views are written only after all values are read, and each only when its own mask
            // matched.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelDisplayDugLightDrawable);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTellUsYourParkingSpot, viewModelGetButtonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.dugLightArrivalEnabled
        flag 2 (0x4L): viewModel.displayDugLightDrawable
        flag 3 (0x8L): viewModel.getButtonText
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
