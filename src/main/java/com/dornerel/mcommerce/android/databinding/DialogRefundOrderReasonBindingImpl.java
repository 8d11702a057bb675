/*
 * Maps the inflated refund reason views into the parent's fields and tracks which inputs changed
 * as bits in mDirtyFlags. On each pass it pushes the refund item and view model into those views.
 * Setters and change callbacks only set bits and request a rebind; executeBindings later takes a
 * snapshot of the bits, clears them, and runs just the blocks whose mask matches. The included
 * stepper binding is carried along, and this class hands it invalidation, the lifecycle owner and
 * its own binding pass. Every access to mDirtyFlags is synchronized on the instance, so a setter
 * or callback cannot lose bits against a pass that is reading and clearing them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class DialogRefundOrderReasonBindingImpl extends DialogRefundOrderReasonBinding {

    /**
     * Slot 12 of the bindings array, inside the root at slot 0, holds the included
     * uma_stepper_view layout; 16 is the total slot count.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"uma_stepper_view"},
            new int[] {12},
            new int[] {R.layout.uma_stepper_view});
        // Views that have ids but no expressions get fixed slots 13 to 15, so they can still be
        // handed to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrierTop, 13);
        sViewsWithIds.put(R.id.refundReasonRadioGroupNew, 14);
        sViewsWithIds.put(R.id.barrierBottom, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty bits: 0x1 viewModel, 0x2 stepper, 0x4 refundItem, 0x8 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree once and fills a 16-slot array, which the private
     * constructor then hands out to the fields.
     */
    public DialogRefundOrderReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogRefundOrderReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index matches the layout. For example, bindings[12] is the stepper declared in
        // sIncludes and bindings[14] is the id-only refundReasonRadioGroupNew. The 2 counts the
        // observed sources: the view model at local field 0 and the stepper at 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioGroup) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.dornerel.coreui.databinding.UmaStepperViewBinding) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.cancelTextView.setTag(null);
        this.damagedRadioButton.setTag(null);
        this.expiredRadioButton.setTag(null);
        this.ivCloseButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.missingRadioButton.setTag(null);
        this.poorSubstituteRadioButton.setTag(null);
        this.productNameTextView.setTag(null);
        this.refundReasonRadioGroup.setTag(null);
        this.scrollviewNewRefundReasonCodes.setTag(null);
        this.selectReasonTextview.setTag(null);
        // Marks the stepper as contained in this binding, so its rebinds go through this one
        // rather than running on their own.
        setContainedBinding(this.stepper);
        this.submitButton.setTag(null);
        setRootTag(root);
        // The first pass then runs with only the initial-binding bit set, so every block runs,
        // including the one-time accessibility adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: pending bits are replaced by 0x8, and every block
                // mask (0xc, 0x9, 0x8) includes 0x8, so no block is skipped.
                mDirtyFlags = 0x8L;
        }
        // The stepper keeps its own dirty state, so it is invalidated separately before the rebind
        // is scheduled.
        stepper.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work counts as pending if either this binding or the included stepper still has bits
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stepper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are matched against the same constants that the setters pass to
        // notifyPropertyChanged. An unknown id returns false, so the caller can tell that this
        // layout has no such variable; a value of the wrong type fails the cast with
        // ClassCastException.
        if (1320 == variableId) {
            setRefundItem((com.dornerel.mcommerce.android.model.MissingItem) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x4 is marked and the item is not registered for change callbacks. The 0xc block
     * runs only on 0x4 or 0x8, so changes inside the item reach the views only when this setter or
     * invalidateAll runs again.
     */
    public void setRefundItem(@Nullable com.dornerel.mcommerce.android.model.MissingItem RefundItem) {
        this.mRefundItem = RefundItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1320);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel ViewModel) {
        // updateRegistration on local field 0 moves the change listener from any previous view
        // model to this one, so its notifications arrive in onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The stepper gets the same owner, so values observed in its layout follow the same
        // lifecycle.
        stepper.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 for the view model and 1 for the
        // stepper. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel) object, fieldId);
            case 1 :
                return onChangeStepper((com.dornerel.coreui.databinding.UmaStepperViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel ViewModel, int fieldId) {
        // Only fieldId 0 is acted on; any other field id returns false and leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepper(com.dornerel.coreui.databinding.UmaStepperViewBinding Stepper, int fieldId) {
        // This sets bit 0x2, which no block in executeBindings tests; the stepper is instead
        // refreshed by executeBindingsOn at the end of every pass.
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
            // Snapshotting and clearing under the lock means a setter that runs during this pass
            // sets fresh bits and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentDescriptionForRefundReason4PoopSubstituteButton = null;
        java.lang.String viewModelSubmitButtonText = null;
        boolean refundItemIsSubstituted = false;
        java.lang.String stringUtilitiesStringStringToTitleCaseRefundItemItemDescription = null;
        boolean viewModelIsMkpEasyReturnsEnabled = false;
        // Both inputs are read once into locals, so the whole pass works on one item and one view
        // model even if the fields are reassigned meanwhile.
        com.dornerel.mcommerce.android.model.MissingItem refundItem = mRefundItem;
        java.lang.String viewModelContentDescriptionForRefundReason1DamagedItemButton = null;
        boolean refundItemSelectedReasonPOOR_SUBSTITUTEViewModelSubmitButtonText112 = false;
        boolean refundItemSelectedReasonEXPIREDViewModelSubmitButtonText165 = false;
        boolean viewModelMkpEasyReturnsEnabledViewScrollviewNewRefundReasonCodesAndroidVISIBLEViewScrollviewNewRefundReasonCodesAndroidGONE138 = false;
        boolean refundItemSelectedReasonMISSINGViewModelSubmitButtonText151 = false;
        boolean refundItemSelectedReasonDAMAGEDViewModelSubmitButtonText190 = false;
        com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel viewModel = mViewModel;
        java.lang.String viewModelContentDescriptionForRefundReason3ExpiredItemButton = null;
        java.lang.String viewModelContentDescriptionForRefundReason2MissingItemButton = null;

        // Mask 0xc covers refundItem (0x4) and the initial pass (0x8). For example, after only
        // setRefundItem the flags are 0x4: this block runs while both 0x9 blocks are skipped, and
        // the reason groups keep their last visibility.
        if ((dirtyFlags & 0xcL) != 0) {
                java.lang.Boolean refundItemSubstituted = null;
                java.lang.String refundItemItemDescription = null;

                // With a null item every value keeps its default: no reason matches, the
                // descriptions and submit text stay null, and refundItemSubstituted stays null.
                if (refundItem != null) {
                    // read refundItem.isSubstituted()
                    refundItemSubstituted = refundItem.isSubstituted();
                    // read refundItem.getSubmitButtonText()
                    viewModelSubmitButtonText = refundItem.getSubmitButtonText();
                    // read refundItem.getContentDescriptionForRefundReason(1, damagedRadioButton.getResources().getString(R.string.damaged_item))
                    viewModelContentDescriptionForRefundReason1DamagedItemButton = refundItem.getContentDescriptionForRefundReason(1, damagedRadioButton.getResources().getString(R.string.damaged_item));
                    // read refundItem.getContentDescriptionForRefundReason(2, missingRadioButton.getResources().getString(R.string.missing_item))
                    viewModelContentDescriptionForRefundReason2MissingItemButton = refundItem.getContentDescriptionForRefundReason(2, missingRadioButton.getResources().getString(R.string.missing_item));
                    // read refundItem.getContentDescriptionForRefundReason(3, expiredRadioButton.getResources().getString(R.string.expired_item))
                    viewModelContentDescriptionForRefundReason3ExpiredItemButton = refundItem.getContentDescriptionForRefundReason(3, expiredRadioButton.getResources().getString(R.string.expired_item));
                    // read refundItem.getItemDescription()
                    refundItemItemDescription = refundItem.getItemDescription();
                    // read refundItem.getContentDescriptionForRefundReason(4, poorSubstituteRadioButton.getResources().getString(R.string.poor_substitute))
                    viewModelContentDescriptionForRefundReason4PoopSubstituteButton = refundItem.getContentDescriptionForRefundReason(4, poorSubstituteRadioButton.getResources().getString(R.string.poor_substitute));
                    // read refundItem.getSelectedReason()
                    com.dornerel.mcommerce.android.model.RefundReason refundItemSelectedReason = refundItem.getSelectedReason();

                    // read (refundItem.getSelectedReason()) == (RefundReason.POOR_SUBSTITUTE)
                    refundItemSelectedReasonPOOR_SUBSTITUTEViewModelSubmitButtonText112 = (refundItemSelectedReason) == (com.dornerel.mcommerce.android.model.RefundReason.POOR_SUBSTITUTE);

                    // read (refundItem.getSelectedReason()) == (RefundReason.EXPIRED)
                    refundItemSelectedReasonEXPIREDViewModelSubmitButtonText165 = (refundItemSelectedReason) == (com.dornerel.mcommerce.android.model.RefundReason.EXPIRED);

                    // read (refundItem.getSelectedReason()) == (RefundReason.MISSING)
                    refundItemSelectedReasonMISSINGViewModelSubmitButtonText151 = (refundItemSelectedReason) == (com.dornerel.mcommerce.android.model.RefundReason.MISSING);

                    // read (refundItem.getSelectedReason()) == (RefundReason.DAMAGED)
                    refundItemSelectedReasonDAMAGEDViewModelSubmitButtonText190 = (refundItemSelectedReason) == (com.dornerel.mcommerce.android.model.RefundReason.DAMAGED);
                }

                // safeUnbox turns a null Boolean into false, so the poor-substitute visibility
                // flag is false when either the item or its substituted value is null.
                refundItemIsSubstituted = androidx.databinding.ViewDataBinding.safeUnbox(refundItemSubstituted);
                // read StringUtils.toTitleCase(refundItem.getItemDescription())
                stringUtilitiesStringStringToTitleCaseRefundItemItemDescription = com.dornerel.mcommerce.android.util.StringUtils.toTitleCase(refundItemItemDescription);
        }
        // Mask 0x9 covers viewModel (0x1) and the initial pass; with a null view model, the easy
        // returns flag stays false.
        if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMkpEasyReturnsEnabled()
                    viewModelIsMkpEasyReturnsEnabled = viewModel.isMkpEasyReturnsEnabled();
                }
            // With the flag true, refundReasonRadioGroup receives false and
            // scrollviewNewRefundReasonCodes receives true, and the reverse happens when the flag
            // is false.
            viewModelMkpEasyReturnsEnabledViewScrollviewNewRefundReasonCodesAndroidVISIBLEViewScrollviewNewRefundReasonCodesAndroidGONE138 = !viewModelIsMkpEasyReturnsEnabled;
        }
        // These accessibility adapters depend on no variable, so they run only on the initial
        // pass.
        if ((dirtyFlags & 0x8L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.cancelTextView, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivCloseButton, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.selectReasonTextview, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Each button is checked only when the selected reason is its own enum constant, so at
            // most one of the four is checked, and none is when the reason is null or another
            // value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.damagedRadioButton, refundItemSelectedReasonDAMAGEDViewModelSubmitButtonText190);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.expiredRadioButton, refundItemSelectedReasonEXPIREDViewModelSubmitButtonText165);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.missingRadioButton, refundItemSelectedReasonMISSINGViewModelSubmitButtonText151);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.poorSubstituteRadioButton, refundItemSelectedReasonPOOR_SUBSTITUTEViewModelSubmitButtonText112);
            // The poor-substitute option's visibility follows the item's substituted flag.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.poorSubstituteRadioButton, refundItemIsSubstituted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameTextView, stringUtilitiesStringStringToTitleCaseRefundItemItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewModelSubmitButtonText);
            // Content descriptions are set directly only when getBuildSdkInt() is at least 4. The
            // submit button reuses its visible text as its description.
            if (getBuildSdkInt() >= 4) {
                this.damagedRadioButton.setContentDescription(viewModelContentDescriptionForRefundReason1DamagedItemButton);
                this.expiredRadioButton.setContentDescription(viewModelContentDescriptionForRefundReason3ExpiredItemButton);
                this.missingRadioButton.setContentDescription(viewModelContentDescriptionForRefundReason2MissingItemButton);
                this.poorSubstituteRadioButton.setContentDescription(viewModelContentDescriptionForRefundReason4PoopSubstituteButton);
                this.submitButton.setContentDescription(viewModelSubmitButtonText);
            }
        }
        // These run on viewModel or initial passes, using the flag and its inverse computed above.
        if ((dirtyFlags & 0x9L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.refundReasonRadioGroup, viewModelMkpEasyReturnsEnabledViewScrollviewNewRefundReasonCodesAndroidVISIBLEViewScrollviewNewRefundReasonCodesAndroidGONE138);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.scrollviewNewRefundReasonCodes, viewModelIsMkpEasyReturnsEnabled);
        }
        // Runs the stepper's own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(stepper);
    }
}
