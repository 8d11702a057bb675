/*
 * Binds the household-members screen to a HouseholdMembersViewModel. It maps the inflated view
 * tree and three included layouts into fields, observes the view model and four of its
 * ObservableField<Boolean> values, and pushes their values into the views. Every change source
 * sets a bit in mDirtyFlags, and requestRebind schedules executeBindings. That pass snapshots and
 * clears the bits, recomputes only the values whose masks intersect them, applies those values to
 * views, then runs the included bindings. The two click callbacks forward button taps to the view
 * model's onClick with a fixed action string.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.household.viewmodel.HouseholdMembersViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

/**
 * Implementing OnClickListener.Listener lets the two OnClickListener objects built in the
 * constructor call back into _internalCallbackOnClick, each with its own source id (1 or 2).
 */
public class FragmentHouseholdMembersBindingImpl extends FragmentHouseholdMembersBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots, 0 to 13, match the length of the bindings array that mapBindings fills;
        // each include entry pairs a layout name with its slot and its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The root in slot 0 hosts the invitation tile include in slot 9 and the invitation info
        // include in slot 10.
        sIncludes.setIncludes(0, 
            new String[] {"household_view_invitation_tile_layout", "household_invitation_info_layout"},
            new int[] {9, 10},
            new int[] {R.layout.household_view_invitation_tile_layout,
                R.layout.household_invitation_info_layout});
        // The ScrollView in slot 3 hosts the no-family landing include in slot 8, so hiding
        // mboundView3 in executeBindings hides that whole include.
        sIncludes.setIncludes(3, 
            new String[] {"household_no_family_landing_layout"},
            new int[] {8},
            new int[] {R.layout.household_no_family_landing_layout});
        // Views listed here are located by id rather than by binding tag, which puts the back
        // arrow, the divider line and the barrier in slots 11, 12 and 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_arrow_house_hold_member, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.hhm_bottom_barrier, 13);
    }
    // views
    private final ScrollView mboundView3;
    // click listeners
    private final View.OnClickListener mCallback667;
    /**
     * Both listeners are created once in the constructor and never replaced, so executeBindings
     * attaches them only on a full invalidation (bit 0x10000).
     */
    private final View.OnClickListener mCallback668;

    /**
     * mapBindings walks root and fills a 14-element array indexed by the slots set up in the
     * static block; the private constructor then casts each slot to its field.
     */
    public FragmentHouseholdMembersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to super is the count of local observable ids, 0 to 7, that onFieldChange
     * dispatches on; each cast must match the view type in that slot or construction fails with
     * ClassCastException.
     */
    private FragmentHouseholdMembersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (AppCompatImageView) bindings[11]
            , (AppCompatButton) bindings[7]
            , (AppCompatImageView) bindings[2]
            , (UMAProgressDialog) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (RecyclerView) bindings[4]
            , (HouseholdViewInvitationTileLayoutBinding) bindings[9]
            , (Barrier) bindings[13]
            , (AppCompatTextView) bindings[6]
            , (HouseholdInvitationInfoLayoutBinding) bindings[10]
            , (HouseholdNoFamilyLandingLayoutBinding) bindings[8]
            , (View) bindings[12]
            , (ConstraintLayout) bindings[0]
            );
        // The tags served only to locate views during mapBindings and are cleared once the fields
        // hold the views.
        this.btnInviteFamilyMember.setTag(null);
        this.editHhMember.setTag(null);
        this.familyMemberProgressBar.setTag(null);
        this.familyMemberTitle.setTag(null);
        this.familyMembersList.setTag(null);
        // Each include is registered as a child of this binding, so invalidateAll,
        // hasPendingBindings and executeBindings below can drive it.
        setContainedBinding(this.hhViewInviteInfoLayout);
        this.hhmMaxDesc.setTag(null);
        setContainedBinding(this.householdInfoLayout);
        setContainedBinding(this.householdNoFamilyLandingLayout);
        this.mboundView3 = (ScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleBar.setTag(null);
        // Storing this binding on the root view lets the root be mapped back to its binding.
        setRootTag(root);
        // listeners
        mCallback667 = new OnClickListener(this, 1);
        // Source id 1 is used for the edit icon and 2 for the invite button; executeBindings
        // attaches them that way, and _internalCallbackOnClick switches on the id.
        mCallback668 = new OnClickListener(this, 2);
        // This replaces the all-ones initial flag value with bit 0x10000, which every top-level
        // mask in executeBindings includes, and schedules the first pass so every view gets its
        // initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR is enough, because 0x10000 alone already forces
                // every value to be recomputed.
                mDirtyFlags = 0x10000L;
        }
        // The included bindings are invalidated too, so a full refresh also reaches their views.
        householdNoFamilyLandingLayout.invalidateAll();
        hhViewInviteInfoLayout.invalidateAll();
        householdInfoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock first; a pending include also counts,
        // because executeBindings finishes by running the includes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (householdNoFamilyLandingLayout.hasPendingBindings()) {
            return true;
        }
        if (hhViewInviteInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (householdInfoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1888 is the only variable id this binding accepts; any other id returns false, telling
        // the caller the variable was not set here.
        if (1888 == variableId) {
            setViewModel((HouseholdMembersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(HouseholdMembersViewModel ViewModel) {
        // Registering the view model as local id 7 routes its property notifications to
        // onChangeViewModel; passing a different object replaces the earlier observer.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every view-model mask in executeBindings, so a new view model
            // recomputes every derived value and is handed to the three includes.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1888);
        // requestRebind schedules executeBindings instead of running it immediately, so several
        // setter calls in a row are applied in one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner makes the three includes observe with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        householdNoFamilyLandingLayout.setLifecycleOwner(lifecycleOwner);
        hhViewInviteInfoLayout.setLifecycleOwner(lifecycleOwner);
        householdInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 2 and 5 are the includes, 1, 3, 4 and 6 are the ObservableFields registered
        // in executeBindings, and 7 is the view model; true means a bit was set and a rebind is
        // due, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHouseholdNoFamilyLandingLayout((HouseholdNoFamilyLandingLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsInviteMemberButtonEnabled((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeHhViewInviteInfoLayout((HouseholdViewInvitationTileLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModelShouldShowMaxMembersLimit((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelProgressBarShown((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeHouseholdInfoLayout((HouseholdInvitationInfoLayoutBinding) object, fieldId);
            case 6 :
                return onChangeViewModelIsHHInviteCtaVisible((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModel((HouseholdMembersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHouseholdNoFamilyLandingLayout(HouseholdNoFamilyLandingLayoutBinding HouseholdNoFamilyLandingLayout, int fieldId) {
        // Bit 0x1, like 0x4 and 0x20 for the other includes, appears in no mask in
        // executeBindings, so it only triggers a pass that ends in executeBindingsOn for the
        // includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInviteMemberButtonEnabled(ObservableField<Boolean> ViewModelIsInviteMemberButtonEnabled, int fieldId) {
        // An ObservableField reports a new value as fieldId 0; bit 0x2 is part of mask 0x10282,
        // which recomputes the invite button's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHhViewInviteInfoLayout(HouseholdViewInvitationTileLayoutBinding HhViewInviteInfoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowMaxMembersLimit(ObservableField<Boolean> ViewModelShouldShowMaxMembersLimit, int fieldId) {
        // Bit 0x8 appears only in mask 0x10088, so a change re-reads the limit flag and toggles
        // hhmMaxDesc.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarShown(ObservableField<Boolean> ViewModelProgressBarShown, int fieldId) {
        // Bit 0x10 appears only in mask 0x10090, which re-reads the flag that drives
        // familyMemberProgressBar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHouseholdInfoLayout(HouseholdInvitationInfoLayoutBinding HouseholdInfoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHHInviteCtaVisible(ObservableField<Boolean> ViewModelIsHHInviteCtaVisible, int fieldId) {
        // Bit 0x40 appears in mask 0x100c0, which controls the invite button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(HouseholdMembersViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole view model changed and sets 0x80, the same bit setViewModel
        // sets; each other id below maps to one bit from 0x100 to 0x8000, and the masks in
        // executeBindings decide which reads that bit refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1576) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1557) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1534) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1542) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1580) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 1559) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1442) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 767) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // Field ids not listed above do not affect this layout and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving mid-pass sets a
        // fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mViewModel once gives the whole pass one view model even if setViewModel runs
        // meanwhile; each read below null-checks it and otherwise keeps the defaults (false, null,
        // 0).
        HouseholdMembersViewModel viewModel = mViewModel;
        boolean viewModelShowEnhancedViewInviteUI = false;
        boolean viewModelShowHhMemberRadioButton = false;
        Drawable editHhMemberDrawable = null;
        String editHhMemberContentDescription = null;
        Drawable viewModelSetHouseholdButtonBackground = null;
        int familyMemberTitleTextColor = 0;
        Boolean viewModelProgressBarShownGet = null;
        String viewModelInviteFamilyMemberButtonContentDescription = null;
        boolean safeUnboxViewModelIsHHInviteCtaVisible = false;
        boolean viewModelShowEditHouseholdMemberOptionVisible = false;
        boolean safeUnboxViewModelShouldShowMaxMembersLimit = false;
        boolean viewModelShowOldViewInviteUI = false;
        boolean notViewModelShowNoFamilyLandingScreen = false;
        boolean viewModelShowNoFamilyLandingScreen = false;
        float familyMembersListTopMargin = 0f;
        boolean safeUnboxViewModelIsInviteMemberButtonEnabled = false;

        // Mask 0x1ffda leaves out 0x1, 0x4 and 0x20, so a pass caused only by the includes skips
        // all of these reads.
        if ((dirtyFlags & 0x1ffdaL) != 0) {

            if (((dirtyFlags & 0x10880L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.showEnhancedViewInviteUI
                        viewModelShowEnhancedViewInviteUI = viewModel.getShowEnhancedViewInviteUI();
                    }
            }
            if (((dirtyFlags & 0x10088L) != 0)) {
                    ObservableField<Boolean> viewModelShouldShowMaxMembersLimit = null;
                    if (viewModel != null) {
                        // read viewModel.shouldShowMaxMembersLimit
                        viewModelShouldShowMaxMembersLimit = viewModel.getShouldShowMaxMembersLimit();
                    }
                    // Registering again on every read makes the observer follow whichever
                    // ObservableField instance the view model now returns; a null field removes
                    // the observer, and the limit text is then treated as hidden.
                    updateRegistration(3, viewModelShouldShowMaxMembersLimit);

                // read safeUnbox(viewModel.shouldShowMaxMembersLimit.get())
                safeUnboxViewModelShouldShowMaxMembersLimit = ViewDataBinding.safeUnbox(viewModelShouldShowMaxMembersLimit != null ? viewModelShouldShowMaxMembersLimit.get() : null);
            }
            if (((dirtyFlags & 0x10282L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.showHhMemberRadioButton
                        viewModelShowHhMemberRadioButton = viewModel.getShowHhMemberRadioButton();
                    }
                // Bits 0x40000 and 0x20000 record which branch the enabled state needs, so only
                // one of isRemoveHouseholdButtonEnabled or isInviteMemberButtonEnabled is read
                // further down.
                if((dirtyFlags & 0x10282L) != 0) {
                    if(viewModelShowHhMemberRadioButton) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // The icon and its description depend only on the view model and this flag, not on
                // the invite-enabled field, which is why this mask omits 0x2.
                if (((dirtyFlags & 0x10280L) != 0)) {
                    if (!viewModelShowHhMemberRadioButton) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x80000L;
                    }

                    // edit icon outside edit mode, cancel icon while editing
                    editHhMemberDrawable = AppCompatResources.getDrawable(editHhMember.getContext(), !viewModelShowHhMemberRadioButton ? R.drawable.edit_hh_member_icon : R.drawable.cancel_edit_mode_icon);
                    // The description follows the icon: the edit text outside edit mode and the
                    // close text while editing.
                    editHhMemberContentDescription = editHhMember.getResources().getString(!viewModelShowHhMemberRadioButton ? R.string.edit_hh_member_ada_description : R.string.close);
                }
            }
            if (((dirtyFlags & 0x14080L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.setHouseholdButtonBackground
                        viewModelSetHouseholdButtonBackground = viewModel.getSetHouseholdButtonBackground();
                    }
            }
            if (((dirtyFlags & 0x10180L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.showNoFamilyLandingScreen
                        viewModelShowNoFamilyLandingScreen = viewModel.getShowNoFamilyLandingScreen();
                    }
                if((dirtyFlags & 0x10180L) != 0) {
                    if(viewModelShowNoFamilyLandingScreen) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                // The negated flag drives the list's visibility and, through the 0x1000000 branch,
                // the edit icon's visibility.
                notViewModelShowNoFamilyLandingScreen = !viewModelShowNoFamilyLandingScreen;

                    // Example: on the no-family landing screen the title uses the section-header
                    // color, and otherwise the medium banner text color.
                    if (viewModelShowNoFamilyLandingScreen) {
                        familyMemberTitleTextColor = getColorFromResource(familyMemberTitle, R.color.section_headers_title_color);
                    } else {
                        familyMemberTitleTextColor = getColorFromResource(familyMemberTitle, R.color.medium_banner_text_color);
                    }
            }
            if (((dirtyFlags & 0x10090L) != 0)) {
                    ObservableField<Boolean> viewModelProgressBarShown = null;
                    if (viewModel != null) {
                        // read viewModel.progressBarShown
                        viewModelProgressBarShown = viewModel.isProgressBarShown();
                    }
                    // Local id 4 observes the progress field; if that field is null,
                    // viewModelProgressBarShownGet stays null and is passed unchanged to
                    // setVisibility.
                    updateRegistration(4, viewModelProgressBarShown);

                    if (viewModelProgressBarShown != null) {
                        // read viewModel.progressBarShown.get()
                        viewModelProgressBarShownGet = viewModelProgressBarShown.get();
                    }
            }
            if (((dirtyFlags & 0x18080L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.inviteFamilyMemberButtonContentDescription
                        viewModelInviteFamilyMemberButtonContentDescription = viewModel.getInviteFamilyMemberButtonContentDescription();
                    }
            }
            if (((dirtyFlags & 0x100c0L) != 0)) {
                    ObservableField<Boolean> isHHInviteCtaVisible = null;
                    if (viewModel != null) {
                        // read viewModel.isHHInviteCtaVisible
                        isHHInviteCtaVisible = viewModel.isHHInviteCtaVisible();
                    }
                    // Local id 6 follows the same register-then-unbox pattern, so a null field
                    // hides the invite button.
                    updateRegistration(6, isHHInviteCtaVisible);

                // read safeUnbox(viewModel.isHHInviteCtaVisible.get())
                safeUnboxViewModelIsHHInviteCtaVisible = ViewDataBinding.safeUnbox(isHHInviteCtaVisible != null ? isHHInviteCtaVisible.get() : null);
            }
            if (((dirtyFlags & 0x12080L) != 0)) {
                    boolean viewModelShowHouseholdInvitationView = false;
                    if (viewModel != null) {
                        // read viewModel.showHouseholdInvitationView
                        viewModelShowHouseholdInvitationView = viewModel.getShowHouseholdInvitationView();
                    }
                if((dirtyFlags & 0x12080L) != 0) {
                    if(viewModelShowHouseholdInvitationView) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // getDimension returns pixels as a float: true picks margin_16, false picks
                // margin_0.
                familyMembersListTopMargin = familyMembersList.getResources().getDimension(viewModelShowHouseholdInvitationView ? R.dimen.margin_16 : R.dimen.margin_0);
            }
            if (((dirtyFlags & 0x10580L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.showEditHouseholdMemberOptionVisible
                        viewModelShowEditHouseholdMemberOptionVisible = viewModel.getShowEditHouseholdMemberOptionVisible();
                    }
                // Bit 0x1000000 signals below that the edit option is visible, so the landing flag
                // must be known before the icon's visibility can be decided.
                if((dirtyFlags & 0x10580L) != 0) {
                    if(viewModelShowEditHouseholdMemberOptionVisible) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            if (((dirtyFlags & 0x11080L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.showOldViewInviteUI
                        viewModelShowOldViewInviteUI = viewModel.getShowOldViewInviteUI();
                    }
            }
        }

        // This branch runs only when the edit-mode flag was just read as false. Example: outside
        // edit mode with the field holding null, safeUnbox gives false and the button is disabled.
        if (((dirtyFlags & 0x20000L) != 0)) {
                ObservableField<Boolean> viewModelIsInviteMemberButtonEnabled = null;
                if (viewModel != null) {
                    // read viewModel.isInviteMemberButtonEnabled
                    viewModelIsInviteMemberButtonEnabled = viewModel.isInviteMemberButtonEnabled();
                }
                updateRegistration(1, viewModelIsInviteMemberButtonEnabled);

                safeUnboxViewModelIsInviteMemberButtonEnabled = ViewDataBinding.safeUnbox(viewModelIsInviteMemberButtonEnabled != null ? viewModelIsInviteMemberButtonEnabled.get() : null);
        }
        boolean viewModelIsRemoveHouseholdButtonEnabled = false;
        // This is the edit-mode counterpart; the value is a plain boolean, so no observer is
        // registered for it.
        if (((dirtyFlags & 0x40000L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.isRemoveHouseholdButtonEnabled
                    viewModelIsRemoveHouseholdButtonEnabled = viewModel.isRemoveHouseholdButtonEnabled();
                }
        }
        // The landing flag is re-read when the edit option is visible, so its negation is current
        // even when mask 0x10180 was not dirty in this pass.
        if (((dirtyFlags & 0x1000000L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.showNoFamilyLandingScreen
                    viewModelShowNoFamilyLandingScreen = viewModel.getShowNoFamilyLandingScreen();
                }
            if((dirtyFlags & 0x10180L) != 0) {
                if(viewModelShowNoFamilyLandingScreen) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

            notViewModelShowNoFamilyLandingScreen = !viewModelShowNoFamilyLandingScreen;
        }

        // in edit mode the button removes members, otherwise it invites them
        boolean btnInviteFamilyMemberEnabled = ((dirtyFlags & 0x10282L) != 0) ? (viewModelShowHhMemberRadioButton ? viewModelIsRemoveHouseholdButtonEnabled : safeUnboxViewModelIsInviteMemberButtonEnabled) : false;
        // Because of operator precedence this reads (dirty && optionVisible) ? !landing : false.
        // Example: option visible and landing screen shown gives false, so the icon is hidden.
        boolean editHhMemberVisible = ((dirtyFlags & 0x10580L) != 0) && viewModelShowEditHouseholdMemberOptionVisible ? notViewModelShowNoFamilyLandingScreen : false;

        // The invite button's visibility comes from isHHInviteCtaVisible, unboxed with null
        // treated as false.
        if ((dirtyFlags & 0x100c0L) != 0) {
            DataBindingAdapter.isVisible(this.btnInviteFamilyMember, safeUnboxViewModelIsHHInviteCtaVisible);
        }
        if ((dirtyFlags & 0x14080L) != 0) {
            ViewBindingAdapter.setBackground(this.btnInviteFamilyMember, viewModelSetHouseholdButtonBackground);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            // View.setContentDescription exists from API level 4, so the call is made only on
            // level 4 and above.
            if (getBuildSdkInt() >= 4) {
                this.btnInviteFamilyMember.setContentDescription(viewModelInviteFamilyMemberButtonContentDescription);
            }
        }
        if ((dirtyFlags & 0x10282L) != 0) {
            this.btnInviteFamilyMember.setEnabled(btnInviteFamilyMemberEnabled);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // Listeners are attached only on a full invalidation, since the callback objects never
            // change.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnInviteFamilyMember, mCallback668);
            InstrumentationCallbacks.setOnClickListenerCalled(this.editHhMember, mCallback667);
            if (getBuildSdkInt() >= 4) {
                // The title's description is the title string followed directly by the heading
                // string, with no separator between them.
                this.familyMemberTitle.setContentDescription(familyMemberTitle.getResources().getString(R.string.family_members_title).concat(familyMemberTitle.getResources().getString(R.string.heading_text)));
            }
        }
        if ((dirtyFlags & 0x10280L) != 0) {
            // The edit icon is shown as the view background, switching between the edit and cancel
            // drawables chosen above.
            ViewBindingAdapter.setBackground(this.editHhMember, editHhMemberDrawable);
            if (getBuildSdkInt() >= 4) {
                this.editHhMember.setContentDescription(editHhMemberContentDescription);
            }
        }
        if ((dirtyFlags & 0x10580L) != 0) {
            // The edit icon's visibility is the combined result from above: option visible and no
            // landing screen.
            CustomBindingAdaptersKt.setVisibility(this.editHhMember, editHhMemberVisible);
        }
        if ((dirtyFlags & 0x10090L) != 0) {
            // The progress bar receives the raw Boolean, which may be null.
            CustomBindingAdapters.setVisibility(this.familyMemberProgressBar, viewModelProgressBarShownGet);
        }
        if ((dirtyFlags & 0x10180L) != 0) {
            this.familyMemberTitle.setTextColor(familyMemberTitleTextColor);
            // The list and the ScrollView holding the landing include take opposite visibilities
            // from the same flag.
            CustomBindingAdaptersKt.setVisibility(this.familyMembersList, notViewModelShowNoFamilyLandingScreen);
            CustomBindingAdaptersKt.setVisibility(this.mboundView3, viewModelShowNoFamilyLandingScreen);
        }
        if ((dirtyFlags & 0x12080L) != 0) {
            // The top margin is applied with the pixel value computed from the invitation-view
            // flag.
            CustomBindingAdapters.setTopMargin(this.familyMembersList, familyMembersListTopMargin);
        }
        if ((dirtyFlags & 0x10880L) != 0) {
            // The tile include and the info include below read separate flags, so both, one or
            // neither may be visible.
            CustomBindingAdaptersKt.setVisibility(this.hhViewInviteInfoLayout.getRoot(), viewModelShowEnhancedViewInviteUI);
        }
        if ((dirtyFlags & 0x10080L) != 0) {
            // The view model is handed to the includes only when the view model itself changed or
            // on a full refresh.
            this.hhViewInviteInfoLayout.setViewModel(viewModel);
            this.householdInfoLayout.setViewModel(viewModel);
            this.householdNoFamilyLandingLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x10088L) != 0) {
            DataBindingAdapter.isVisible(this.hhmMaxDesc, safeUnboxViewModelShouldShowMaxMembersLimit);
        }
        if ((dirtyFlags & 0x11080L) != 0) {
            // The info include's root shows or hides with showOldViewInviteUI.
            CustomBindingAdaptersKt.setVisibility(this.householdInfoLayout.getRoot(), viewModelShowOldViewInviteUI);
        }
        // The includes run after this binding's own updates, so they already see the view model
        // passed to them in this pass.
        executeBindingsOn(householdNoFamilyLandingLayout);
        executeBindingsOn(hhViewInviteInfoLayout);
        executeBindingsOn(householdInfoLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Id 1 comes from the edit icon and id 2 from the invite button; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HouseholdMembersViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model bound, the tap is ignored.
                if (viewModelJavaLangObjectNull) {

                    // The action string is passed twice, around a 0, together with the tapped
                    // view.
                    viewModel.onClick("EDIT_HH_MEMBER", 0, "EDIT_HH_MEMBER", callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HouseholdMembersViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The invite button always sends NAVIGATE_TO_REMOVE_MEMBER, whatever the edit
                    // mode.
                    viewModel.onClick("NAVIGATE_TO_REMOVE_MEMBER", 0, "NAVIGATE_TO_REMOVE_MEMBER", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
