/*
 * Binds a household-members bottom sheet layout to a view model and a click listener, and routes
 * both into five included child layouts. The setters and the change callbacks only set bits in a
 * shared dirty-flag word under a lock and request a rebind. executeBindings later takes and clears
 * that word, reads the view model's flags, LiveData values and resources, and applies each group
 * of results only when that group's bits are set. It then flushes every child binding in the same
 * pass. LiveData values update the views only while a lifecycle owner is set, and that owner is
 * passed on to all five children.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.household.model.HouseholdMemberBottomSheetUiModel;
import com.gg.uma.feature.household.model.InviteHouseholdMemberUiModel;
import com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel;
import com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

/**
 * Each local field the binding watches (index 0 to 8) owns one dirty bit. Bit 0x1000 stands for a
 * full rebind and is part of every mask that executeBindings tests.
 */
public class FragmentHouseholdMembersBottomsheetBindingImpl extends FragmentHouseholdMembersBottomsheetBinding {

    /**
     * Records which child layouts are included under which parent view slot, so mapBindings can
     * build their binding objects.
     */
    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array.
     */
    private static final  android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 to 4 hold tagged views, 5 to 9 hold included bindings and
        // 10 holds the barrier.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The root (slot 0) directly includes the footer layout, whose binding lands in slot 9.
        sIncludes.setIncludes(0, 
            new String[] {"layout_new_hh_footer"},
            new int[] {9},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_new_hh_footer});
        // The inner ConstraintLayout in slot 3 holds four included layouts, stored in slots 5 to 8
        // in the order listed. The constructor casts each slot to its binding type by these same
        // indexes.
        sIncludes.setIncludes(3, 
            new String[] {"layout_household_members_bottomsheet", "layout_household_members_bottomsheet_new_ui", "layout_invite_household_member", "layout_view_invite_household_member"},
            new int[] {5, 6, 7, 8},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_household_members_bottomsheet,
                            com.dornerel.mcommerce.android.R.layout.layout_household_members_bottomsheet_new_ui,
                            com.dornerel.mcommerce.android.R.layout.layout_invite_household_member,
                            com.dornerel.mcommerce.android.R.layout.layout_view_invite_household_member});
        // Only the barrier needs a lookup by id, at slot 10, because it has no tag of its own.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.hhd_barrier, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    /**
     * Inflation entry point: mapBindings walks the root view into an 11-element array, which the
     * private constructor then unpacks by index.
     */
    public FragmentHouseholdMembersBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the field type the parent class expects. Changing any slot index
     * above without changing the matching cast would bind the wrong view.
     */
    private FragmentHouseholdMembersBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields, which matches the cases 0 to 8 that
        // onFieldChange handles.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dornerel.mcommerce.android.databinding.LayoutInviteHouseholdMemberBinding) bindings[7]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.LayoutHouseholdMembersBottomsheetBinding) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.LayoutHouseholdMembersBottomsheetNewUiBinding) bindings[6]
            , (com.dornerel.mcommerce.android.databinding.LayoutNewHhFooterBinding) bindings[9]
            , (com.dornerel.mcommerce.android.databinding.LayoutViewInviteHouseholdMemberBinding) bindings[8]
            );
        // Clearing the layout tags here stops the views from being mapped again as unbound
        // expression holders.
        this.householdMembersBottomSheetRoot.setTag(null);
        // Attaching each included binding as a child lets a change in that child reach this
        // binding through onFieldChange with BR._all.
        setContainedBinding(this.inviteHouseholdMember);
        this.inviteHouseholdMemberProgressbar.setTag(null);
        this.ivHouseholdBottomSheetClose.setTag(null);
        this.ivHouseholdHandler.setTag(null);
        setContainedBinding(this.layoutHouseholdMembersBottomsheet);
        setContainedBinding(this.layoutHouseholdMembersBottomsheetNewUi);
        setContainedBinding(this.layoutNewHhFooter);
        // This inner container has no id, so it is kept only as a private field taken from slot 3.
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.viewInviteHouseholdMember);
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        // The field starts as all ones, and this call replaces it with 0x1000, so the first
        // executeBindings computes every group.
        invalidateAll();
    }

    /**
     * Assigns 0x1000 outright rather than OR-ing it in, so a full rebind wipes any partial bits.
     * It then invalidates all five children before scheduling this binding's own rebind.
     */
    @Override
    public void invalidateAll() {
        // Every read or write of mDirtyFlags takes this same lock, so setters on other threads
        // cannot lose bits while executeBindings takes its snapshot.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Each child is marked dirty too, so the executeBindingsOn calls at the end of
        // executeBindings redraw them fully.
        layoutHouseholdMembersBottomsheet.invalidateAll();
        layoutHouseholdMembersBottomsheetNewUi.invalidateAll();
        inviteHouseholdMember.invalidateAll();
        viewInviteHouseholdMember.invalidateAll();
        layoutNewHhFooter.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if any of the five children does.
     * The first true answer stops the checks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked outside the lock, because their own pending state is kept in their
        // own bindings.
        if (layoutHouseholdMembersBottomsheet.hasPendingBindings()) {
            return true;
        }
        if (layoutHouseholdMembersBottomsheetNewUi.hasPendingBindings()) {
            return true;
        }
        if (inviteHouseholdMember.hasPendingBindings()) {
            return true;
        }
        if (viewInviteHouseholdMember.hasPendingBindings()) {
            return true;
        }
        if (layoutNewHhFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used when variables are set by numeric id. Only the two ids handled here are
     * accepted, and any other id returns false so the caller knows nothing was stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (851 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel) variable);
        }
        else {
            // Unknown ids leave every field and dirty bit untouched.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and marks bit 0x200. executeBindings tests that bit with mask 0x1200 and
     * then passes the listener to the footer and the view-invite children.
     */
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding that the listener property changed, then schedules
        // the rebind that applies it.
        notifyPropertyChanged(851);
        super.requestRebind();
    }
    /**
     * Replaces the view model and marks bit 0x80, which is part of every computed group, so all of
     * its flags, LiveData and resources are read again on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel ViewModel) {
        // Registers the view model as observed local field 7 before storing it. Its property
        // changes then reach onChangeViewModel, and the registration moves off any previous view
        // model.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * LiveData is observed only while a lifecycle owner is set. The owner is therefore passed to
     * every included child too, or their own LiveData bindings would stay stale.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHouseholdMembersBottomsheet.setLifecycleOwner(lifecycleOwner);
        layoutHouseholdMembersBottomsheetNewUi.setLifecycleOwner(lifecycleOwner);
        inviteHouseholdMember.setLifecycleOwner(lifecycleOwner);
        viewInviteHouseholdMember.setLifecycleOwner(lifecycleOwner);
        layoutNewHhFooter.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change from a watched object to its handler by the local field index given at
     * registration. Each handler sets that field's dirty bit and returns true only for the
     * property ids it cares about.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNewHhFooter((com.dornerel.mcommerce.android.databinding.LayoutNewHhFooterBinding) object, fieldId);
            case 1 :
                return onChangeLayoutHouseholdMembersBottomsheet((com.dornerel.mcommerce.android.databinding.LayoutHouseholdMembersBottomsheetBinding) object, fieldId);
            case 2 :
                return onChangeViewModelInviteNewHouseholdMemberUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeInviteHouseholdMember((com.dornerel.mcommerce.android.databinding.LayoutInviteHouseholdMemberBinding) object, fieldId);
            case 4 :
                return onChangeViewModelInviteNewHouseholdMemberUiModelLiveData((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.household.model.InviteHouseholdMemberUiModel>) object, fieldId);
            case 5 :
                return onChangeViewModelHouseholdMemberUiModelLiveData((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.household.model.HouseholdMemberBottomSheetUiModel>) object, fieldId);
            case 6 :
                return onChangeViewInviteHouseholdMember((com.dornerel.mcommerce.android.databinding.LayoutViewInviteHouseholdMemberBinding) object, fieldId);
            case 7 :
                return onChangeViewModel((com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel) object, fieldId);
            case 8 :
                return onChangeLayoutHouseholdMembersBottomsheetNewUi((com.dornerel.mcommerce.android.databinding.LayoutHouseholdMembersBottomsheetNewUiBinding) object, fieldId);
        }
        // Unknown indexes report no change, so no rebind is requested.
        return false;
    }
    /**
     * Included children report only BR._all, which marks their dirty bit so this binding is
     * considered changed.
     */
    private boolean onChangeLayoutNewHhFooter(com.dornerel.mcommerce.android.databinding.LayoutNewHhFooterBinding LayoutNewHhFooter, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHouseholdMembersBottomsheet(com.dornerel.mcommerce.android.databinding.LayoutHouseholdMembersBottomsheetBinding LayoutHouseholdMembersBottomsheet, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 is the visibility LiveData registered in executeBindings. Its bit 0x4 feeds
     * mask 0x1084, which decides whether the invite child is shown.
     */
    private boolean onChangeViewModelInviteNewHouseholdMemberUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInviteNewHouseholdMemberUIVisibility, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInviteHouseholdMember(com.dornerel.mcommerce.android.databinding.LayoutInviteHouseholdMemberBinding InviteHouseholdMember, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0x1090, which passes the invite UI model into the invite child.
     */
    private boolean onChangeViewModelInviteNewHouseholdMemberUiModelLiveData(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.household.model.InviteHouseholdMemberUiModel> ViewModelInviteNewHouseholdMemberUiModelLiveData, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds mask 0x10a0, which picks the handle and close drawables and hands the UI
     * model to three children.
     */
    private boolean onChangeViewModelHouseholdMemberUiModelLiveData(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.household.model.HouseholdMemberBottomSheetUiModel> ViewModelHouseholdMemberUiModelLiveData, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewInviteHouseholdMember(com.dornerel.mcommerce.android.databinding.LayoutViewInviteHouseholdMemberBinding ViewInviteHouseholdMember, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A full change (BR._all) sets 0x80 and redoes every view-model group. Property id 1266 sets
     * only 0x400, so just the progress-bar and close-enabled group reruns. Property id 1467 sets
     * only 0x800, which reruns just the view-invite visibility group.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel ViewModel, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1266) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1467) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHouseholdMembersBottomsheetNewUi(com.dornerel.mcommerce.android.databinding.LayoutHouseholdMembersBottomsheetNewUiBinding LayoutHouseholdMembersBottomsheetNewUi, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits, computes the values only for the groups whose masks are
     * hit, then applies them under the same masks and finally flushes the children.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the shared flags inside the lock means a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener and view model are read once into locals, so the whole pass works on one
        // consistent pair even if a setter runs at the same time.
        OnClick itemClickListener = mItemClickListener;
        HouseholdMembersBottomSheetViewModel viewModel = mViewModel;
        float inviteHouseholdMemberPadding = 0;
        HouseholdMemberBottomSheetUiModel uiModel = null;
        boolean uiModelReDesign = false;
        int newUiVisibility;
        float rootPadding;
        int oldUiVisibility;
        float closePadding;
        InviteHouseholdMemberUiModel inviteUiModel;
        int inviteHouseholdMemberVisibility;
        int viewInviteHouseholdMemberVisibility;
        boolean progressBarShown;
        Drawable closeDrawable;
        int footerVisibility;
        boolean closeEnabled;
        Drawable handlerDrawable;

        // 0x1cb4 is the union of every mask below that needs computing (0x4, 0x10, 0x20, 0x80,
        // 0x400, 0x800, plus 0x1000). A change to only the listener (0x200) or a child binding
        // skips all of this.
        if ((dirtyFlags & 0x1cb4L) != 0) {
                // Defaults to GONE, so the view-invite child stays hidden unless the view model
                // asks for the old view-invite UI.
                viewInviteHouseholdMemberVisibility = View.GONE;
                // Layout mode depends only on the view model itself (0x80) or a full rebind
                // (0x1000).
                if ((dirtyFlags & 0x1080L) != 0) {
                        boolean viewModelShouldShowReDesignFooter = false;
                        boolean viewModelReDesignInviteFlow = false;
                        // With a null view model both flags stay false. That gives the old layout:
                        // old UI visible, new UI and footer hidden, zero padding on the close
                        // button and invite child, and padding_16 on the root.
                        if (viewModel != null) {
                            // read viewModel.shouldShowReDesignFooter()
                            viewModelShouldShowReDesignFooter = viewModel.shouldShowReDesignFooter();
                            // read viewModel.reDesignInviteFlow()
                            viewModelReDesignInviteFlow = viewModel.reDesignInviteFlow();
                        }
                    if((dirtyFlags & 0x1080L) != 0) {
                        if(viewModelShouldShowReDesignFooter) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    if((dirtyFlags & 0x1080L) != 0) {
                        if(viewModelReDesignInviteFlow) {
                                dirtyFlags |= 0x110000000L;
                        }
                        else {
                                dirtyFlags |= 0x88000000L;
                        }
                    }
                        // The redesign flow swaps the two member layouts. When the flag is true
                        // the new UI is VISIBLE and the old one GONE, and the reverse when it is
                        // false. The padding moves from the root to the close button and invite
                        // child.
                        footerVisibility = ((viewModelShouldShowReDesignFooter) ? (View.VISIBLE) : (View.GONE));

                        // read viewModel.reDesignInviteFlow() ? @dimen/margin_16 : @dimen/margin_0
                        inviteHouseholdMemberPadding = ((viewModelReDesignInviteFlow) ? (getRoot().getResources().getDimension(R.dimen.margin_16)) : (getRoot().getResources().getDimension(R.dimen.margin_0)));
                        newUiVisibility = ((viewModelReDesignInviteFlow) ? (View.VISIBLE) : (View.GONE));

                        // read viewModel.reDesignInviteFlow() ? @dimen/padding_0 : @dimen/padding_16
                        rootPadding = householdMembersBottomSheetRoot.getResources().getDimension(viewModelReDesignInviteFlow ? R.dimen.padding_0 : R.dimen.padding_16);
                        oldUiVisibility = ((viewModelReDesignInviteFlow) ? (View.GONE) : (View.VISIBLE));

                        // read viewModel.reDesignInviteFlow() ? @dimen/margin_16 : @dimen/margin_0
                        closePadding = viewModelReDesignInviteFlow ? ivHouseholdBottomSheetClose.getResources().getDimension(R.dimen.margin_16) : ivHouseholdBottomSheetClose.getResources().getDimension(R.dimen.margin_0);
                }
                else {
                        // These zeros are never applied, because the apply step tests the same
                        // 0x1080 mask.
                        closePadding = 0;
                        rootPadding = 0;
                        footerVisibility = 0;
                        oldUiVisibility = 0;
                        newUiVisibility = 0;
                }

                // The LiveData getter is called again on each qualifying pass, so a view model
                // that returns a new LiveData instance is picked up and observed.
                if ((dirtyFlags & 0x1084L) != 0) {
                        MutableLiveData<Boolean> inviteNewHouseholdMemberUIVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.InviteNewHouseholdMemberUIVisibility
                            inviteNewHouseholdMemberUIVisibility = viewModel.getInviteNewHouseholdMemberUIVisibility();
                        }
                        // Moves the observation of local field 2 onto the current LiveData,
                        // dropping any earlier one. With null it only unregisters.
                        updateLiveDataRegistration(2, inviteNewHouseholdMemberUIVisibility);

                        // A null LiveData or a null value unboxes to false, so the invite child is
                        // GONE until the view model posts true.
                        boolean safeInviteNewHouseholdMemberUIVisibility = ViewDataBinding.safeUnbox(inviteNewHouseholdMemberUIVisibility != null ? inviteNewHouseholdMemberUIVisibility.getValue() : null);
                    if((dirtyFlags & 0x1084L) != 0) {
                        if(safeInviteNewHouseholdMemberUIVisibility) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                        inviteHouseholdMemberVisibility = ((safeInviteNewHouseholdMemberUIVisibility) ? (View.VISIBLE) : (View.GONE));
                }
                else {
                        // Placeholder only: the apply step for invite visibility uses the same
                        // mask, so this value is never written to a view.
                        inviteHouseholdMemberVisibility = 0;
                }

                // Reruns on a view-model change or property id 1467 (bit 0x800).
                if ((dirtyFlags & 0x1880L) != 0) {
                        boolean viewModelShouldShowOldViewInviteUI = false;
                        if (viewModel != null) {
                            // read viewModel.shouldShowOldViewInviteUI
                            viewModelShouldShowOldViewInviteUI = viewModel.getShouldShowOldViewInviteUI();
                        }
                    if((dirtyFlags & 0x1880L) != 0) {
                        if(viewModelShouldShowOldViewInviteUI) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                        // When the flag is false, the GONE default set above is kept.
                        if (viewModelShouldShowOldViewInviteUI) {
                                viewInviteHouseholdMemberVisibility = View.VISIBLE;
                        }
                }
                else {
                        viewInviteHouseholdMemberVisibility = 0;
                }

                // Reruns on a view-model change or property id 1266 (bit 0x400).
                if ((dirtyFlags & 0x1480L) != 0) {
                        // The close button is enabled only while no progress is shown. For
                        // example, a true isProgressBarShown gives a disabled close button.
                        progressBarShown = false;
                        if (viewModel != null) {
                            // read viewModel.isProgressBarShown
                            progressBarShown = viewModel.isProgressBarShown();
                        }

                        // read (!viewModel.isProgressBarShown())
                        closeEnabled = !(progressBarShown);
                }
                else {
                        progressBarShown = false;
                        closeEnabled = false;
                }

                // Reruns on a view-model change or a new value in the invite UI model LiveData
                // (bit 0x10).
                if ((dirtyFlags & 0x1090L) != 0) {
                        MutableLiveData<InviteHouseholdMemberUiModel> inviteUiModelLiveData = null;
                        if (viewModel != null) {
                            // read viewModel.InviteNewHouseholdMemberUiModelLiveData
                            inviteUiModelLiveData = viewModel.getInviteNewHouseholdMemberUiModelLiveData();
                        }
                     // Observes this LiveData as local field 4 so later posts set bit 0x10.
                     updateLiveDataRegistration(4, inviteUiModelLiveData);

                        // A missing view model, LiveData or value sends null into the invite
                        // child.
                        inviteUiModel = null;
                        if (inviteUiModelLiveData != null) {
                            // read viewModel.InviteNewHouseholdMemberUiModelLiveData.getValue()
                            inviteUiModel = inviteUiModelLiveData.getValue();
                        }
                }
                else {
                        inviteUiModel = null;
                }

                // Reruns on a view-model change or a new value in the member UI model LiveData
                // (bit 0x20).
                if ((dirtyFlags & 0x10a0L) != 0) {
                        MutableLiveData<HouseholdMemberBottomSheetUiModel> uiModelLiveData = null;
                        if (viewModel != null) {
                            // read viewModel.HouseholdMemberUiModelLiveData
                            uiModelLiveData = viewModel.getHouseholdMemberUiModelLiveData();
                        }
                     // Observes this LiveData as local field 5 so later posts set bit 0x20.
                     updateLiveDataRegistration(5, uiModelLiveData);

                        if (uiModelLiveData != null) {
                            // read viewModel.HouseholdMemberUiModelLiveData.getValue()
                            uiModel = uiModelLiveData.getValue();
                        }

                        // With no UI model the redesign flag stays false, so the default handle
                        // and the close_outlined_24 icon are used.
                        if (uiModel != null) {
                            // read uiModel.getReDesign()
                            uiModelReDesign = uiModel.getReDesign();
                        }
                    if((dirtyFlags & 0x10a0L) != 0) {
                        if(uiModelReDesign) {
                                dirtyFlags |= 0x41000000L;
                        }
                        else {
                                dirtyFlags |= 0x20800000L;
                        }
                    }

                        // Drawables are loaded through AppCompatResources with each view's own
                        // context, so the theme of that view resolves them.
                        handlerDrawable = AppCompatResources.getDrawable(ivHouseholdHandler.getContext(), uiModelReDesign ? R.drawable.bg_handle : R.drawable.ic_handle_bottom_sheet);

                        closeDrawable = uiModelReDesign ? AppCompatResources.getDrawable(ivHouseholdBottomSheetClose.getContext(), R.drawable.ic_close_button_new) : AppCompatResources.getDrawable(ivHouseholdBottomSheetClose.getContext(), R.drawable.close_outlined_24);
                }
                else {
                        handlerDrawable = null;
                        closeDrawable = null;
                }
        }
        else {
                // Nothing was computed, so every value is a placeholder, and none of the apply
                // blocks below will run for these groups.
                inviteHouseholdMemberPadding = 0;
                closePadding = 0;
                rootPadding = 0;
                closeDrawable = null;
                inviteUiModel = null;
                handlerDrawable = null;
                closeEnabled = false;
                footerVisibility = 0;
                oldUiVisibility = 0;
                inviteHouseholdMemberVisibility = 0;
                newUiVisibility = 0;
                viewInviteHouseholdMemberVisibility = 0;
                progressBarShown = false;
        }

                    // This group applies the layout mode. It sets padding on the root, the invite
                    // child and the close button, swaps the old and new member layouts, toggles
                    // the footer and passes the view model to four children.
                    if((dirtyFlags & 0x1080L) != 0) {
                            ViewBindingAdapter.setPaddingStart(this.householdMembersBottomSheetRoot, rootPadding);

                            ViewBindingAdapter.setPaddingEnd(this.householdMembersBottomSheetRoot, rootPadding);

                            ViewBindingAdapter.setPaddingStart(this.inviteHouseholdMember.getRoot(), inviteHouseholdMemberPadding);

                            ViewBindingAdapter.setPaddingEnd(this.inviteHouseholdMember.getRoot(), inviteHouseholdMemberPadding);

                        // The four children that depend on the view model get it again whenever it
                        // or the whole binding changes.
                        this.inviteHouseholdMember.setViewModel(viewModel);

                            ViewBindingAdapter.setPaddingStart(this.ivHouseholdBottomSheetClose, closePadding);

                            ViewBindingAdapter.setPaddingEnd(this.ivHouseholdBottomSheetClose, closePadding);

                        // Because visibility is set on each child's root, a hidden layout still
                        // keeps its binding and UI model up to date.
                        this.layoutHouseholdMembersBottomsheet.getRoot().setVisibility(oldUiVisibility);
                        this.layoutHouseholdMembersBottomsheetNewUi.getRoot().setVisibility(newUiVisibility);
                        this.layoutHouseholdMembersBottomsheetNewUi.setViewModel(viewModel);
                        this.layoutNewHhFooter.setViewModel(viewModel);
                        this.layoutNewHhFooter.getRoot().setVisibility(footerVisibility);

                        this.viewInviteHouseholdMember.setViewModel(viewModel);
                    }
                    // The visibility group runs separately from the view-model group, so a post to
                    // the visibility LiveData alone toggles the invite child without touching
                    // padding or layouts.
                    if((dirtyFlags & 0x1084L) != 0) {
                        this.inviteHouseholdMember.getRoot().setVisibility(inviteHouseholdMemberVisibility);
                    }
                    if((dirtyFlags & 0x1090L) != 0) {
                        this.inviteHouseholdMember.setUiModel(inviteUiModel);
                    }
                    // The progress dialog and the close button change together, so the close
                    // button is disabled while progress is visible.
                    if((dirtyFlags & 0x1480L) != 0) {
                        CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.inviteHouseholdMemberProgressbar, progressBarShown);
                        this.ivHouseholdBottomSheetClose.setEnabled(closeEnabled);
                    }
                    // The same member UI model feeds the old layout, the new layout and the
                    // footer, together with the drawables derived from its redesign flag.
                    if((dirtyFlags & 0x10a0L) != 0) {
                        ImageViewBindingAdapter.setImageDrawable(this.ivHouseholdBottomSheetClose, closeDrawable);
                        ImageViewBindingAdapter.setImageDrawable(this.ivHouseholdHandler, handlerDrawable);
                        this.layoutHouseholdMembersBottomsheet.setUiModel(uiModel);
                        this.layoutHouseholdMembersBottomsheetNewUi.setUiModel(uiModel);
                        this.layoutNewHhFooter.setUiModel(uiModel);
                    }
                    // 0x1200 covers a listener change or a full rebind. Only the footer and the
                    // view-invite child receive the listener.
                    if((dirtyFlags & 0x1200L) != 0) {
                        this.layoutNewHhFooter.setItemClickListener(itemClickListener);
                        this.viewInviteHouseholdMember.setItemClickListener(itemClickListener);
                    }
                    // Shows the view-invite child only when the old view-invite flag was true in
                    // this pass, and otherwise hides it.
                    if((dirtyFlags & 0x1880L) != 0) {
                        this.viewInviteHouseholdMember.getRoot().setVisibility(viewInviteHouseholdMemberVisibility);
                    }
        // The children are flushed last, so the view models, UI models and listeners just passed
        // to them are bound in this same frame and not on a later pass.
        executeBindingsOn(layoutHouseholdMembersBottomsheet);
        executeBindingsOn(layoutHouseholdMembersBottomsheetNewUi);
        executeBindingsOn(inviteHouseholdMember);
        executeBindingsOn(viewInviteHouseholdMember);
        executeBindingsOn(layoutNewHhFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
