/*
 * Binds a household footer layout to a UI model, a click listener and a household view model. The
 * layout holds a primary button plus accept and decline buttons. Setters and observable callbacks
 * store their input, set a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object lock, recomputes only the derived values whose inputs are
 * marked, and pushes them to the views. Observables sit in registration slots 0 to 4, and
 * onFieldChange maps their change events back to bits. Accept and decline clicks come back through
 * _internalCallbackOnClick, which reads the current listener at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the generated click Listener so each button's OnClickListener routes back here with
 * its own source id.
 */
@SuppressWarnings("ALL")
public class LayoutNewHhFooterBindingImpl extends LayoutNewHhFooterBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: this layout maps no included layouts and no extra views by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback360;
    /**
     * Decline-button callback with source id 1; mCallback360 above is the accept-button callback
     * with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback359;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects 4 views in the order the private constructor casts them: 0 root layout,
     * 1 primary button, 2 decline button, 3 accept button.
     */
    public LayoutNewHhFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutNewHhFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable registration slots, matching the localFieldId cases 0
        // to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        // Clears the tags the views were found by, so their tag slots are left empty once mapping
        // is done.
        this.btnHouseholdAccept.setTag(null);
        this.btnHouseholdDecline.setTag(null);
        this.hhFooterPrimaryBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback360 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback359 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Needed for the first pass: no setter sets bit 0x100, and without it the click callbacks
        // would never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs 0x100, the bit every mask in executeBindings contains, so
            // one pass recomputes and reapplies everything. mDirtyFlags starts at -1L, so bindings
            // already count as pending before this first call.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit is a change not yet applied to the views; executeBindings resets it to
        // zero.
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
        // Each id is the same one the matching setter passes to notifyPropertyChanged. An unknown
        // id returns false and changes nothing, and a mismatched object type makes the cast throw.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.household.model.HouseholdMemberBottomSheetUiModel) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.household.model.HouseholdMemberBottomSheetUiModel UiModel) {
        // Bit 0x20 drives the button-text block (mask 0x120) and the enabled block (mask 0x121).
        // Changes inside the model are seen only through its isSaveBtnEnabled field, which is
        // registered in slot 0.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        // No mask in executeBindings tests 0x40, because the click callbacks read
        // mItemClickListener when a click arrives. A new listener therefore takes effect on the
        // next click.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel ViewModel) {
        // Slot 4 observes the view model itself, so its property notifications reach
        // onChangeViewModel. Bit 0x10 is in every view-model mask (0x190, 0x112, 0x114, 0x118), so
        // a new view model re-reads the progress state and all three LiveData, re-registering them
        // in slots 1 to 3.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the changed observable was registered in. Each case casts to
        // that slot's type and turns the change into one dirty bit, and returning true makes the
        // binding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelIsSaveBtnEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelInviteAcceptedHouseholdMemberUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelViewInviteNewHouseholdMemberUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHouseholdMemberUiModelLiveData((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.household.model.HouseholdMemberBottomSheetUiModel>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelIsSaveBtnEnabled(androidx.databinding.ObservableField<java.lang.Boolean> UiModelIsSaveBtnEnabled, int fieldId) {
        // Bit 0x1 refreshes only the primary button's enabled state through mask 0x121; its text,
        // under mask 0x120, is not re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInviteAcceptedHouseholdMemberUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInviteAcceptedHouseholdMemberUIVisibility, int fieldId) {
        // Bit 0x2 refreshes only the root padding block (mask 0x112).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewInviteNewHouseholdMemberUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelViewInviteNewHouseholdMemberUIVisibility, int fieldId) {
        // Bit 0x4 refreshes only the accept and decline visibility block (mask 0x114).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHouseholdMemberUiModelLiveData(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.household.model.HouseholdMemberBottomSheetUiModel> ViewModelHouseholdMemberUiModelLiveData, int fieldId) {
        // Bit 0x8 re-reads the LiveData's ui model and with it the primary button's visibility
        // (mask 0x118).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel ViewModel, int fieldId) {
        // fieldId 0 marks 0x10, the same as setting a new view model. A notification with id 1266
        // marks 0x80, which only the progress mask 0x190 contains, so only the accept and decline
        // enabled state is re-read. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1266) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving while views are updated sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals so the whole pass works from one consistent set even if
        // a setter runs meanwhile.
        com.gg.uma.feature.household.model.HouseholdMemberBottomSheetUiModel uiModel = mUiModel;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel viewModel = mViewModel;
        boolean uiModelIsSaveBtnEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> uiModelIsSaveBtnEnabled = null;
        java.lang.String uiModelHouseholdMemberBottomSheetButtonText = null;

        // 0x121 is uiModel (0x20), its isSaveBtnEnabled field (0x1) or a full invalidate (0x100).
        // With a null uiModel the observable stays null, slot 0 is unregistered, and safeUnbox
        // turns the missing value into false, disabling the primary button.
        if ((dirtyFlags & 0x121L) != 0) {
            if (uiModel != null) {
                // read uiModel.isSaveBtnEnabled
                uiModelIsSaveBtnEnabled = uiModel.isSaveBtnEnabled();
            }
            updateRegistration(0, uiModelIsSaveBtnEnabled);
            // read uiModel.isSaveBtnEnabled.get()
            uiModelIsSaveBtnEnabledGet = ViewDataBinding.safeUnbox(uiModelIsSaveBtnEnabled != null ? uiModelIsSaveBtnEnabled.get() : null);
            // Example: dirty bits 0x1 alone pass 0x121, but 0x1 & 0x120 is 0, so the button text
            // is not re-read when only the enabled field changes.
            if ((dirtyFlags & 0x120L) != 0) {
                if (uiModel != null) {
                    // read uiModel.getHouseholdMemberBottomSheetButtonText
                    uiModelHouseholdMemberBottomSheetButtonText = uiModel.getHouseholdMemberBottomSheetButtonText();
                }
            }
        }

        boolean viewModelProgressBarShown = false;
        boolean viewModelProgressBarShownNot = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInviteAcceptedHouseholdMemberUIVisibility = null;
        boolean viewModelInviteAcceptedHouseholdMemberUIVisibilityGetValue = false;
        float viewModelInviteAcceptedHouseholdMemberUIVisibilityDimenPadding16DimenPadding4 = 0f;
        float viewModelInviteAcceptedHouseholdMemberUIVisibilityDimenPadding16DimenMargin0 = 0f;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelViewInviteNewHouseholdMemberUIVisibility = null;
        boolean viewModelViewInviteNewHouseholdMemberUIVisibilityGetValue = false;
        int viewModelViewInviteNewHouseholdMemberUIVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.household.model.HouseholdMemberBottomSheetUiModel> viewModelHouseholdMemberUiModelLiveData = null;
        com.gg.uma.feature.household.model.HouseholdMemberBottomSheetUiModel viewModelHouseholdMemberUiModelLiveDataGetValue = null;
        boolean viewModelHouseholdMemberUiModelLiveDataHouseholdMemberBottomSheetButtonVisibility = false;
        int viewModelHouseholdMemberUiModelLiveDataHouseholdMemberBottomSheetButtonVisibilityViewVISIBLEViewGONE = 0;

        // 0x19e gathers every view-model bit (0x2, 0x4, 0x8, 0x10, 0x80) plus 0x100; each inner
        // block narrows this to its own inputs.
        if ((dirtyFlags & 0x19eL) != 0) {

            // Re-read for a new view model, its 1266 notification or a full invalidate. With a
            // null view model the value stays false, so both buttons end up enabled.
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressBarShown
                    viewModelProgressBarShown = viewModel.isProgressBarShown();
                }
                // read !viewModel.progressBarShown
                viewModelProgressBarShownNot = !viewModelProgressBarShown;
            }

            // Re-registering slot 1 on the current view model's LiveData makes its later value
            // changes raise bit 0x2.
            if ((dirtyFlags & 0x112L) != 0) {
                if (viewModel != null) {
                    // read viewModel.InviteAcceptedHouseholdMemberUIVisibility
                    viewModelInviteAcceptedHouseholdMemberUIVisibility = viewModel.getInviteAcceptedHouseholdMemberUIVisibility();
                }
                updateLiveDataRegistration(1, viewModelInviteAcceptedHouseholdMemberUIVisibility);
                // read viewModel.InviteAcceptedHouseholdMemberUIVisibility.getValue()
                viewModelInviteAcceptedHouseholdMemberUIVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelInviteAcceptedHouseholdMemberUIVisibility != null ? viewModelInviteAcceptedHouseholdMemberUIVisibility.getValue() : null);

                if((dirtyFlags & 0x112L) != 0) {
                    if(viewModelInviteAcceptedHouseholdMemberUIVisibilityGetValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.InviteAcceptedHouseholdMemberUIVisibility.getValue() ? padding_16 : padding_4
                viewModelInviteAcceptedHouseholdMemberUIVisibilityDimenPadding16DimenPadding4 = ((viewModelInviteAcceptedHouseholdMemberUIVisibilityGetValue) ? (mboundView0.getResources().getDimension(R.dimen.padding_16)) : (mboundView0.getResources().getDimension(R.dimen.padding_4)));
                // read viewModel.InviteAcceptedHouseholdMemberUIVisibility.getValue() ? padding_16 : margin_0
                viewModelInviteAcceptedHouseholdMemberUIVisibilityDimenPadding16DimenMargin0 = ((viewModelInviteAcceptedHouseholdMemberUIVisibilityGetValue) ? (mboundView0.getResources().getDimension(R.dimen.padding_16)) : (mboundView0.getResources().getDimension(R.dimen.margin_0)));
            }

            // Slot 2 follows this LiveData, whose Boolean shows or hides accept and decline
            // together; null counts as false, so both buttons become GONE.
            if ((dirtyFlags & 0x114L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewInviteNewHouseholdMemberUIVisibility
                    viewModelViewInviteNewHouseholdMemberUIVisibility = viewModel.getViewInviteNewHouseholdMemberUIVisibility();
                }
                updateLiveDataRegistration(2, viewModelViewInviteNewHouseholdMemberUIVisibility);
                // read viewModel.viewInviteNewHouseholdMemberUIVisibility.getValue()
                viewModelViewInviteNewHouseholdMemberUIVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelViewInviteNewHouseholdMemberUIVisibility != null ? viewModelViewInviteNewHouseholdMemberUIVisibility.getValue() : null);

                if((dirtyFlags & 0x114L) != 0) {
                    if(viewModelViewInviteNewHouseholdMemberUIVisibilityGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read viewModel.viewInviteNewHouseholdMemberUIVisibility.getValue() ? View.VISIBLE : View.GONE
                viewModelViewInviteNewHouseholdMemberUIVisibilityViewVISIBLEViewGONE = ((viewModelViewInviteNewHouseholdMemberUIVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Slot 3 follows a LiveData holding a household ui model, a source separate from
            // mUiModel. A null LiveData or a null value leaves the flag false, hiding the primary
            // button.
            if ((dirtyFlags & 0x118L) != 0) {
                if (viewModel != null) {
                    // read viewModel.householdMemberUiModelLiveData
                    viewModelHouseholdMemberUiModelLiveData = viewModel.getHouseholdMemberUiModelLiveData();
                }
                updateLiveDataRegistration(3, viewModelHouseholdMemberUiModelLiveData);
                // read viewModel.householdMemberUiModelLiveData.getValue()
                viewModelHouseholdMemberUiModelLiveDataGetValue = viewModelHouseholdMemberUiModelLiveData != null ? viewModelHouseholdMemberUiModelLiveData.getValue(): null;
                if(viewModelHouseholdMemberUiModelLiveDataGetValue != null) {
                    // read viewModel.householdMemberUiModelLiveData.getValue().getHouseholdMemberBottomSheetButtonVisibility()
                    viewModelHouseholdMemberUiModelLiveDataHouseholdMemberBottomSheetButtonVisibility = viewModelHouseholdMemberUiModelLiveDataGetValue.getHouseholdMemberBottomSheetButtonVisibility();
                }

                if((dirtyFlags & 0x118L) != 0) {
                        if(viewModelHouseholdMemberUiModelLiveDataHouseholdMemberBottomSheetButtonVisibility) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }
                // read viewModel.householdMemberUiModelLiveData.getValue().getHouseholdMemberBottomSheetButtonVisibility() ? View.VISIBLE : View.GONE
                viewModelHouseholdMemberUiModelLiveDataHouseholdMemberBottomSheetButtonVisibilityViewVISIBLEViewGONE = ((viewModelHouseholdMemberUiModelLiveDataHouseholdMemberBottomSheetButtonVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Enabled is the negation of progressBarShown, so both buttons are disabled while it
            // is true.
            this.btnHouseholdAccept.setEnabled(viewModelProgressBarShownNot);
            this.btnHouseholdDecline.setEnabled(viewModelProgressBarShownNot);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on full invalidation, because the callbacks are final objects built in the
            // constructor: accept gets id 2 and decline gets id 1.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnHouseholdAccept, mCallback360);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnHouseholdDecline, mCallback359);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            this.btnHouseholdAccept.setVisibility(viewModelViewInviteNewHouseholdMemberUIVisibilityViewVISIBLEViewGONE);
            this.btnHouseholdDecline.setVisibility(viewModelViewInviteNewHouseholdMemberUIVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // The text comes from mUiModel, while the visibility applied below comes from the view
            // model's LiveData value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hhFooterPrimaryBtn, uiModelHouseholdMemberBottomSheetButtonText);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.hhFooterPrimaryBtn.setEnabled(uiModelIsSaveBtnEnabledGet);
        }
        if ((dirtyFlags & 0x118L) != 0) {
            this.hhFooterPrimaryBtn.setVisibility(viewModelHouseholdMemberUiModelLiveDataHouseholdMemberBottomSheetButtonVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            // Example: a true value gives padding_16 for top, start and end. A false or null value
            // gives margin_0 on top and padding_4 at start and end.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, viewModelInviteAcceptedHouseholdMemberUIVisibilityDimenPadding16DimenMargin0);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, viewModelInviteAcceptedHouseholdMemberUIVisibilityDimenPadding16DimenPadding4);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, viewModelInviteAcceptedHouseholdMemberUIVisibilityDimenPadding16DimenPadding4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each callback was built with: 1 for decline, 2 for accept. With a
        // null listener the click is dropped, and the listener receives the text of a string
        // resource, not a fixed key.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if(itemClickListenerJavaLangObjectNull) {
                    // decline button: report the decline label
                    itemClickListener.onClick(btnHouseholdDecline.getResources().getString(R.string.household_member_txt_decline));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if(itemClickListenerJavaLangObjectNull) {
                    // accept button: report the accept label
                    itemClickListener.onClick(btnHouseholdAccept.getResources().getString(R.string.household_member_txt_accept));
                }
                break;
            }
        }
    }
}
