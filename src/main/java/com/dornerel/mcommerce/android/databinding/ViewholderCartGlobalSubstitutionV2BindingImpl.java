/*
 * Binds a cart view model to a layout holding an alert and a checkbox, using a dirty-bit mask so
 * each pass refreshes only what changed. Setters and observed view-model changes set bits in
 * mDirtyFlags and schedule a rebind. executeBindings then reads and clears the mask under the
 * instance lock and pushes only the values whose bits are set. The checkbox works both ways: a
 * user toggle writes the new state back through the inverse listener and also reports it through
 * the checked-change callback. Listeners are attached on the full rebind that the constructor's
 * invalidateAll requests.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2;

public class ViewholderCartGlobalSubstitutionV2BindingImpl extends ViewholderCartGlobalSubstitutionV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener.Listener {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback584;
    @NonNull
    private androidx.databinding.InverseBindingListener ctvGlobalSubstitutionandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getGlobalNoSubstitutionChecked()
            //         is viewModel.setGlobalNoSubstitutionChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = ctvGlobalSubstitution.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CartViewModelV2 viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setGlobalNoSubstitutionChecked(((boolean) (callbackArg_0)));
            }
        }
    };

    /**
     * Bit mask of pending work. 0x1 means the view model was replaced or changed as a whole, 0x2
     * means field 710 changed, and 0x4 means a full rebind. Every bit is set until the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ViewholderCartGlobalSubstitutionV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped from the layout: index 0 is the root ConstraintLayout, 1 the
        // alert and 2 the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3 , sIncludes, sViewsWithIds));
    }
    private ViewholderCartGlobalSubstitutionV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, slot 0, which setViewModel uses for the view model.
        super(bindingComponent, root, 1
            , (com.dornerel.coreui.customviews.UMAAlert) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            );
        // Clears the tags that the mapping step used to find these views.
        this.alert.setTag(null);
        this.ctvGlobalSubstitution.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback584 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 1);
        // Schedules the first full bind, which is also when the checkbox listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone makes executeBindings refresh every view and
                // attach the listeners, because every mask it tests includes 0x4.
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
        // 1888 is the same id that setViewModel announces through notifyPropertyChanged. Any other
        // id leaves the binding unchanged and returns false.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2 ViewModel) {
        // Replaces the observable in slot 0 with the new view model, so that its property changes
        // arrive in onFieldChange.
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
                // Slot 0 is the only observed field. Any other slot returns false, so no rebind is
                // scheduled.
                return onChangeViewModel((com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2 ViewModel, int fieldId) {
        // fieldId 0 means every property may have changed, so it is treated like a new view model
        // (0x1) and both the alert and the checkbox refresh. Field 710 sets only 0x2, which
        // executeBindings uses just for the checkbox. For example, flags of 0x2 pass the 0x7 test
        // but fail 0x5, so only globalNoSubstitutionChecked is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 710) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property ids return false, so no rebind is scheduled for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask under the lock. Bits flagged while binding runs then
            // land in a fresh mask and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLegalAskMessage = null;
        com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2 viewModel = mViewModel;
        java.lang.String viewModelLegalAskMessageAnnouncementText = null;
        boolean viewModelLegalAskMessageVisible = false;
        boolean viewModelGlobalNoSubstitutionChecked = false;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With no view model, both strings stay null, and the visibility expression then
                // yields true: only a non-null empty message hides the alert.
                if (viewModel != null) {
                    // read viewModel.legalAskMessage
                    viewModelLegalAskMessage = viewModel.getLegalAskMessage();
                    // read viewModel.legalAskMessageAnnouncementText
                    viewModelLegalAskMessageAnnouncementText = viewModel.getLegalAskMessageAnnouncementText();
                }
                // the alert is shown unless the legal ask message is empty
                viewModelLegalAskMessageVisible = !((viewModelLegalAskMessage != null) ? (viewModelLegalAskMessage.isEmpty()) : (false));
            }
            // Read whenever any bit is set, because a new view model, a full rebind or a change to
            // field 710 can each alter the checkbox state. The value stays false when no view
            // model is bound.
            if (viewModel != null) {
                // read viewModel.globalNoSubstitutionChecked
                viewModelGlobalNoSubstitutionChecked = viewModel.getGlobalNoSubstitutionChecked();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // content description is only set on API 4 and above
            if (getBuildSdkInt() >= 4) {
                this.alert.setContentDescription(viewModelLegalAskMessageAnnouncementText);
            }
            this.alert.setText(viewModelLegalAskMessage);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.alert, viewModelLegalAskMessageVisible);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ctvGlobalSubstitution, viewModelGlobalNoSubstitutionChecked);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full rebind (0x4), so listeners are attached once per invalidation
            // rather than on every data change. One call attaches both: mCallback584 for the event
            // and the inverse listener for the two-way write.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ctvGlobalSubstitution, mCallback584, ctvGlobalSubstitutionandroidCheckedAttrChanged);
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2 viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Passes the toggled button and its new checked state to the view model.
            viewModel.onGlobalNoSubstitutionChanged(callbackArg_0, callbackArg_1);
        }
    }
}
