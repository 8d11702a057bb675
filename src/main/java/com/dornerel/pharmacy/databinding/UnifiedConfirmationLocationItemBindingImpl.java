/*
 * Implements the confirmation location item binding by tracking, in a bit mask, which view-model
 * properties changed and pushing only the affected values into the views on each rebind.
 * setViewModel and the view model's property-change notifications set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the mask under the object lock, calls the
 * needed getters, and writes text, content descriptions and visibility. The two edit labels share
 * one click dispatcher that routes by source id to the view model's navigation methods. Listener
 * wiring and the fixed heading descriptions run only when the mask holds bit 0x20, which
 * invalidateAll sets.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class UnifiedConfirmationLocationItemBindingImpl extends UnifiedConfirmationLocationItemBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an ID but no bound expression go to slots 7 and 8 of the bindings array;
        // slots 0 to 6 hold the views tied to expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dividerLine1, 7);
        sViewsWithIds.put(R.id.barrier6, 8);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public UnifiedConfirmationLocationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover every view in the layout; mapBindings fills the array by walking down
        // from the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UnifiedConfirmationLocationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots, matching the single registration slot 0 used for
        // the view model. Each array slot is cast to the type its field expects, e.g. slot 3
        // becomes editLocationTextView and slot 0 the root ConstraintLayout.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tags mapBindings used to locate these views, then tags the root so a later
        // bind call can find this binding from it.
        this.editLocationTextView.setTag(null);
        this.editScheduleTextView.setTag(null);
        this.locationTitle.setTag(null);
        this.parentLayout.setTag(null);
        this.scheduleLocation.setTag(null);
        this.scheduleTime.setTag(null);
        this.scheduleTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        // Runs after the views and callbacks are assigned, so the first rebind finds them all set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 0x20, replacing the all-ones start value. Every read
                // mask in executeBindings contains 0x20, so this one bit both runs the one-time
                // setup and refreshes all four view-model values.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than viewModel, telling the caller this layout
        // does not declare it.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel ViewModel) {
        // Moves the observation in slot 0 from the previous view model to this one, so its
        // property notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every read mask, so swapping the view model re-reads all four
            // properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is registered, so any other slot id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x1, which refreshes everything; each named property sets
        // only its own bit. For example, a displayDate change sets 0x10, so only scheduleTime text
        // is rewritten. Returning true lets the base class request a rebind; unknown property ids
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.addressContentDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.vaccinationLocation) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showThankYouView) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.displayDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask in one locked step means a change that arrives while
            // the views are being written sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressContentDescription = null;
        java.lang.String vaccinationLocation = null;
        com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel viewModel = mViewModel;
        boolean showThankYouViewGone = false;
        java.lang.String displayDate = null;

        // 0x3f is the union of all six bits; with none set, nothing is read and the views keep
        // their current values.
        if ((dirtyFlags & 0x3fL) != 0) {



                // With a null view model the string stays null and is written to the view as null.
                if ((dirtyFlags & 0x23L) != 0 && viewModel != null) {
                    // read viewModel.addressContentDescription
                    addressContentDescription = viewModel.getAddressContentDescription();
                }
                if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
                    // read viewModel.vaccinationLocation
                    vaccinationLocation = viewModel.getVaccinationLocation();
                }
                // With a null view model showThankYouView stays false, so showThankYouViewGone
                // becomes true; the edit labels receive this negated value.
                if ((dirtyFlags & 0x29L) != 0) {
                    boolean showThankYouView = false;
                    if (viewModel != null) {
                        // read viewModel.showThankYouView
                        showThankYouView = viewModel.getShowThankYouView();
                    }
                    // read !viewModel.showThankYouView
                    showThankYouViewGone = !showThankYouView;
                }
                if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                    // read viewModel.displayDate
                    displayDate = viewModel.getDisplayDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.editLocationTextView, mCallback46);
            // This block runs only when bit 0x20 is set, so the click listeners, button
            // announcements and heading descriptions are applied once rather than on every
            // property change.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.editLocationTextView, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.editScheduleTextView, mCallback47);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.editScheduleTextView, true);
            // Each title's description is its string resource with the word heading appended, e.g.
            // a title string Time gives Time heading.
            if (getBuildSdkInt() >= 4) {
                this.locationTitle.setContentDescription(locationTitle.getResources().getString(R.string.unified_confirmation_location_title)+" heading");
                this.scheduleTitle.setContentDescription(scheduleTitle.getResources().getString(R.string.unified_confirmation_time_title)+" heading");
            }
        }
        // Same mask as the read above, so the visibility is written only in passes that computed
        // showThankYouViewGone.
        if ((dirtyFlags & 0x29L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.editLocationTextView, showThankYouViewGone);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.editScheduleTextView, showThankYouViewGone);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // A null addressContentDescription, as when no view model is bound, is passed
                // through unchanged.
                this.scheduleLocation.setContentDescription(addressContentDescription);
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduleLocation, vaccinationLocation);
        }
        // scheduleTime is rewritten only when bit 0x10, 0x1 or 0x20 is set.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduleTime, displayDate);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel viewModel = mViewModel;



        // The view model is read once into a local before this switch, so the null check and the
        // navigation call act on the same object even if setViewModel runs meanwhile.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel.navigateToVaccineSchedulerScreen()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model bound, a click on the edit-schedule label does nothing.
                if (viewModelJavaLangObjectNull) {




                    viewModel.navigateToVaccineSchedulerScreen();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel.navigateToStoreLocationScreen()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model bound, a click on the edit-location label does nothing.
                if (viewModelJavaLangObjectNull) {




                    viewModel.navigateToStoreLocationScreen();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.addressContentDescription
        flag 2 (0x4L): viewModel.vaccinationLocation
        flag 3 (0x8L): viewModel.showThankYouView
        flag 4 (0x10L): viewModel.displayDate
        flag 5 (0x20L): null
    flag mapping end*/
}
