/*
 * Connects a household-members bottom sheet layout to two inputs: a plain UI model that supplies
 * the header, message, content descriptions and icon choice, and an observable view model that
 * supplies the invitation accept message, expiry date and visibility states. The setters and
 * change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits, reads only the values behind the bits that are set, and pushes them into
 * the views. Each bit names one input: 0x1 is the visibility LiveData, 0x2 the view model object,
 * 0x4 the UI model, 0x8 the expiry date, 0x10 the pending-invitation state, 0x20 the accept
 * message, and 0x40 a full invalidate.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutHouseholdMembersBottomsheetNewUiBindingImpl extends LayoutHouseholdMembersBottomsheetNewUiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included sub-layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the view with id hhd_icon in slot 7 of the bindings array, the one view here that
        // is located by its id.
        sViewsWithIds.put(R.id.hhd_icon, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutHouseholdMembersBottomsheetNewUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are mapped: slot 0 is the root ConstraintLayout and slots 1 to 7 are the
        // views passed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutHouseholdMembersBottomsheetNewUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the visibility LiveData and slot
        // 1 is the view model.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views.
        this.hhNewHeaderTitle.setTag(null);
        this.hhdInviteWelcome.setTag(null);
        this.ivHouseholdWelcome.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAcceptInviteHouseholdMember.setTag(null);
        this.tvExpDateHouseholdMember.setTag(null);
        this.tvHouseholdBottomSheetHeaderTitle.setTag(null);
        // Links the root view to this binding so that a later bind on the same root returns this
        // instance.
        setRootTag(root);
        // Schedules the first full bind; no view holds bound values until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because 0x40 falls inside every
                // mask that executeBindings tests, so the next pass rewrites every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still shows an older value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id that is not one of the two variables returns false and the binding does not
        // change.
        boolean variableSet = true;
        // 1826: uiModel, 1888: viewModel
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.household.model.HouseholdMemberBottomSheetUiModel) variable);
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
        // Unlike setViewModel, this does not register an observer, so later changes inside the UI
        // model only reach the views when this setter is called again.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel ViewModel) {
        // Observes the view model in local slot 1, which sends its property changes to
        // onFieldChange case 1; the observer on any earlier view model is dropped.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the indexes given to updateLiveDataRegistration and
        // updateRegistration, and a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewInviteNewHouseholdMemberUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewInviteNewHouseholdMemberUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelViewInviteNewHouseholdMemberUIVisibility, int fieldId) {
        // Only the LiveData value itself is tracked here, so the bit is set only for field id 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed, and 0x2 is part of each view-model mask
        // (0x4a, 0x52, 0x53, 0x62), so every view-model value is read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // invitation expiry date changed
        else if (fieldId == 766) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // "not first pending invitation" state changed
        else if (fieldId == 1031) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // invitation accept message changed
        else if (fieldId == 765) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Other property ids of the view model do not affect this layout and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy and clearing the flags under the lock means a change that arrives during
        // this pass sets new bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.household.model.HouseholdMemberBottomSheetUiModel uiModel = mUiModel;
        com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel viewModel = mViewModel;
        java.lang.String uiModelHouseholdMemberBottomSheetMsgContentDesc = null;
        java.lang.String uiModelHouseholdMemberBottomSheetMesssage = null;
        java.lang.String uiModelHouseholdMemberBottomSheetHeader = null;
        boolean uiModelShouldShowInviteIcon = false;
        int uiModelShouldShowInviteIconViewGONEViewVISIBLE = 0;
        int uiModelShouldShowInviteIconViewVISIBLEViewGONE = 0;
        java.lang.String viewModelInvitationExpDate = null;
        java.lang.String viewModelInvitationAcceptMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelViewInviteNewHouseholdMemberUIVisibility = null;
        boolean viewModelViewInviteNewHouseholdMemberUIVisibilityGetValue = false;
        boolean viewModelIsNotFirstPendingInvitation = false;
        int viewModelIsNotFirstPendingInvitationViewVISIBLEViewGONE = 0;
        boolean notViewModelIsNotFirstPendingInvitation = false;
        boolean showExpDate = false;
        int showExpDateViewVISIBLEViewGONE = 0;

        // 0x44 is the UI-model bit together with the full-invalidate bit.
        if ((dirtyFlags & 0x44L) != 0) {
            // With a null UI model the strings stay null and the icon flag stays false, so the
            // welcome image is shown and the invite icon view is hidden.
            if (uiModel != null) {
                // read uiModel.householdMemberBottomSheetMsgContentDesc
                uiModelHouseholdMemberBottomSheetMsgContentDesc = uiModel.getHouseholdMemberBottomSheetMsgContentDesc();
                // read uiModel.shouldShowInviteIcon
                uiModelShouldShowInviteIcon = uiModel.getShouldShowInviteIcon();
                // read uiModel.householdMemberBottomSheetMesssage
                uiModelHouseholdMemberBottomSheetMesssage = uiModel.getHouseholdMemberBottomSheetMesssage();
                // read uiModel.householdMemberBottomSheetHeader
                uiModelHouseholdMemberBottomSheetHeader = uiModel.getHouseholdMemberBottomSheetHeader();
            }
            if ((dirtyFlags & 0x44L) != 0) {
                if (uiModelShouldShowInviteIcon) {
                    dirtyFlags |= 0x10000L | 0x4000L;
                }
                else {
                    dirtyFlags |= 0x8000L | 0x2000L;
                }
            }
            // read uiModel.shouldShowInviteIcon ? View.GONE : View.VISIBLE
            uiModelShouldShowInviteIconViewGONEViewVISIBLE = ((uiModelShouldShowInviteIcon) ? 0x8 : 0x0);
            // read uiModel.shouldShowInviteIcon ? View.VISIBLE : View.GONE
            uiModelShouldShowInviteIconViewVISIBLEViewGONE = ((uiModelShouldShowInviteIcon) ? 0x0 : 0x8);
        }
        // 0x7b joins every bit that depends on the view model, so none of the view-model reads run
        // when only the UI model changed.
        if ((dirtyFlags & 0x7bL) != 0) {
            if ((dirtyFlags & 0x4aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.invitationExpDate
                    viewModelInvitationExpDate = viewModel.getInvitationExpDate();
                }
            }
            if ((dirtyFlags & 0x53L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getViewInviteNewHouseholdMemberUIVisibility()
                    viewModelViewInviteNewHouseholdMemberUIVisibility = viewModel.getViewInviteNewHouseholdMemberUIVisibility();
                }
                // This runs even when the LiveData is null, which drops the observer on any
                // earlier LiveData; a new value then arrives through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelViewInviteNewHouseholdMemberUIVisibility);
                // read viewModel.getViewInviteNewHouseholdMemberUIVisibility().getValue()
                viewModelViewInviteNewHouseholdMemberUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewInviteNewHouseholdMemberUIVisibility != null ? viewModelViewInviteNewHouseholdMemberUIVisibility.getValue() : null);
                if ((dirtyFlags & 0x53L) != 0) {
                    if (viewModelViewInviteNewHouseholdMemberUIVisibilityGetValue) {
                        // 0x100 marks the visible case and decides whether the pending-invitation
                        // check below is run.
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.invitationAcceptMessage
                    viewModelInvitationAcceptMessage = viewModel.getInvitationAcceptMessage();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isNotFirstPendingInvitation
                    viewModelIsNotFirstPendingInvitation = viewModel.isNotFirstPendingInvitation();
                }
                if ((dirtyFlags & 0x52L) != 0) {
                    if (viewModelIsNotFirstPendingInvitation) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.isNotFirstPendingInvitation ? View.VISIBLE : View.GONE
                viewModelIsNotFirstPendingInvitationViewVISIBLEViewGONE = ((viewModelIsNotFirstPendingInvitation) ? 0x0 : 0x8);
            }
        }
        // the expiry date only matters while the invite UI is visible
        if ((dirtyFlags & 0x100L) != 0) {
            // The state is read again here because the 0x52 block above may not have run in this
            // pass.
            if (viewModel != null) {
                // read viewModel.isNotFirstPendingInvitation
                viewModelIsNotFirstPendingInvitation = viewModel.isNotFirstPendingInvitation();
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (viewModelIsNotFirstPendingInvitation) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            // read !viewModel.isNotFirstPendingInvitation
            notViewModelIsNotFirstPendingInvitation = !viewModelIsNotFirstPendingInvitation;
        }
        if ((dirtyFlags & 0x53L) != 0) {
            // The expiry date is shown only when the invite UI is visible and this is the first
            // pending invitation; for example, value true with isNotFirstPendingInvitation false
            // gives true, while a false value gives false whatever the pending state is.
            showExpDate = ((viewModelViewInviteNewHouseholdMemberUIVisibilityGetValue) ? notViewModelIsNotFirstPendingInvitation : false);
            if ((dirtyFlags & 0x53L) != 0) {
                if (showExpDate) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            showExpDateViewVISIBLEViewGONE = ((showExpDate) ? 0x0 : 0x8);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Content descriptions are set only on SDK level 4 and above.
            if (getBuildSdkInt() >= 4) {
                this.hhNewHeaderTitle.setContentDescription(uiModelHouseholdMemberBottomSheetMsgContentDesc);
                this.tvHouseholdBottomSheetHeaderTitle.setContentDescription(uiModelHouseholdMemberBottomSheetHeader);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hhNewHeaderTitle, uiModelHouseholdMemberBottomSheetMesssage);
            this.hhdInviteWelcome.setVisibility(uiModelShouldShowInviteIconViewVISIBLEViewGONE);
            this.ivHouseholdWelcome.setVisibility(uiModelShouldShowInviteIconViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHouseholdBottomSheetHeaderTitle, uiModelHouseholdMemberBottomSheetHeader);
        }
        // The text and the visibility of the accept message use separate masks, so a change in one
        // does not rewrite the other.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAcceptInviteHouseholdMember, viewModelInvitationAcceptMessage);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.tvAcceptInviteHouseholdMember.setVisibility(viewModelIsNotFirstPendingInvitationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpDateHouseholdMember, viewModelInvitationExpDate);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            this.tvExpDateHouseholdMember.setVisibility(showExpDateViewVISIBLEViewGONE);
        }
        // 0x40 is set only by invalidateAll, so the header announcement is applied on a full bind
        // and not on later property changes.
        if ((dirtyFlags & 0x40L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvHouseholdBottomSheetHeaderTitle, true);
        }
    }
    /**
     * The all-ones start value is replaced by invalidateAll in the constructor before any bind
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
