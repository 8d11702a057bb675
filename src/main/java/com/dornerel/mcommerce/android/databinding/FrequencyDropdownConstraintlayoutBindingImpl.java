/*
 * Binds the frequency dropdown layout so that one boolean from the main activity view model
 * decides which of two text-and-dropdown pairs is shown. Setting that view model registers it in
 * observer slot 0 and marks dirty bit 0x1, a change notification from it sets the same bit, and
 * invalidateAll sets 0x4. executeBindings takes and clears the bits under the lock, and when 0x1
 * or 0x4 is set it reads isSnsPDSIntegrationEnabled and sets four visibilities from it. A null
 * view model reads as false.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FrequencyDropdownConstraintlayoutBindingImpl extends FrequencyDropdownConstraintlayoutBinding {

    /**
     * No included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression, mapped to slots 5 to 8 of the bindings
        // array; the tagged views fill slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.frequency_text_rel_layout, 6);
        sViewsWithIds.put(R.id.frequency_autoCompleteTextView_rel_layout, 7);
        sViewsWithIds.put(R.id.autoCompleteTextView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrequencyDropdownConstraintlayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: the root at 0, tagged views at 1 to 4, and the
        // id-only views at 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrequencyDropdownConstraintlayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observer slots: 0 for the main activity view model and 1 for the
        // include-layout view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        // The tags only served mapBindings to locate these views, so they are reset to null once
        // the views are held in fields.
        this.frequencyAutoCompleteTextView.setTag(null);
        this.frequencyAutoCompleteTextViewPds.setTag(null);
        this.frequencyText.setTag(null);
        this.frequencyTextPds.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first rebind so the four visibilities are set even before any variable is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the invalidateAll bit, which
                // executeBindings treats the same as a view model change.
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
        // An unmatched id leaves variableSet false, so the caller learns that this layout has no
        // such variable.
        if (924 == variableId) {
            setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (757 == variableId) {
            setIncludeLayoutViewModel((com.gg.uma.feature.subscriptions.viewmodel.ScheduleAndSaveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel) {
        // Observes the new view model in slot 0, so its later notifications reach case 0 of
        // onFieldChange.
        updateRegistration(0, MainActivityViewModel);
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(924);
        super.requestRebind();
    }
    public void setIncludeLayoutViewModel(@Nullable com.gg.uma.feature.subscriptions.viewmodel.ScheduleAndSaveViewModel IncludeLayoutViewModel) {

        this.mIncludeLayoutViewModel = IncludeLayoutViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeIncludeLayoutViewModel((com.gg.uma.feature.subscriptions.viewmodel.ScheduleAndSaveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty; any other field id returns false and changes
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLayoutViewModel(com.gg.uma.feature.subscriptions.viewmodel.ScheduleAndSaveViewModel IncludeLayoutViewModel, int fieldId) {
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
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mainActivityViewModelSnsPDSIntegrationEnabled = false;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        int mainActivityViewModelSnsPDSIntegrationEnabledViewGONEViewVISIBLE = 0;
        int mainActivityViewModelSnsPDSIntegrationEnabledViewVISIBLEViewGONE = 0;

        // 0x5 is the view-model bit 0x1 plus invalidateAll 0x4. Example: enabled true gives
        // frequencyText and frequencyAutoCompleteTextView GONE and both Pds views VISIBLE; false,
        // or a null view model, gives the reverse.
        if ((dirtyFlags & 0x5L) != 0) {

                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.isSnsPDSIntegrationEnabled()
                    mainActivityViewModelSnsPDSIntegrationEnabled = mainActivityViewModel.isSnsPDSIntegrationEnabled();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(mainActivityViewModelSnsPDSIntegrationEnabled) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
                        // read mainActivityViewModel.isSnsPDSIntegrationEnabled() ? View.GONE : View.VISIBLE
                        mainActivityViewModelSnsPDSIntegrationEnabledViewGONEViewVISIBLE = ((mainActivityViewModelSnsPDSIntegrationEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read mainActivityViewModel.isSnsPDSIntegrationEnabled() ? View.VISIBLE : View.GONE
                        mainActivityViewModelSnsPDSIntegrationEnabledViewVISIBLEViewGONE = ((mainActivityViewModelSnsPDSIntegrationEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.frequencyAutoCompleteTextView.setVisibility(mainActivityViewModelSnsPDSIntegrationEnabledViewGONEViewVISIBLE);
            this.frequencyAutoCompleteTextViewPds.setVisibility(mainActivityViewModelSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            this.frequencyText.setVisibility(mainActivityViewModelSnsPDSIntegrationEnabledViewGONEViewVISIBLE);
            this.frequencyTextPds.setVisibility(mainActivityViewModelSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainActivityViewModel
        flag 1 (0x2L): includeLayoutViewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
