/*
 * Binds the member V2 screen, made of seven views and four included layout bindings, to one
 * MemberViewModelV2. Changes arrive through setViewModel, invalidateAll or onFieldChange. Each of
 * these ORs a bit into mDirtyFlags under the lock and asks for a rebind. executeBindings later
 * copies the bits, re-reads only the model values whose mask matches, applies them to visibility
 * and padding, and then runs the included bindings. Bits 0x800 (full invalidation) and 0x10 (new
 * model) appear in every mask, while each observed property id sets one bit of its own.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentMemberV2BindingImpl extends FragmentMemberV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 to 6 are views of this layout and 7 to 10 are the included bindings.
        // Each setIncludes names the parent slot that holds the includes: slot 0 holds the tab bar
        // and rewards layouts at 7 and 8, slot 1 the savings app bar at 9, and slot 2 the
        // celebration layout at 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"viewholder_new_member_tab", "fragment_account_rewards_and_savings"},
            new int[] {7, 8},
            new int[] {R.layout.viewholder_new_member_tab,
                R.layout.fragment_account_rewards_and_savings});
        sIncludes.setIncludes(1, 
            new String[] {"savings_breakdown_view_app_bar_layout"},
            new int[] {9},
            new int[] {R.layout.savings_breakdown_view_app_bar_layout});
        sIncludes.setIncludes(2, 
            new String[] {"celebration_moments_layout"},
            new int[] {10},
            new int[] {R.layout.celebration_moments_layout});
        // No view is looked up by resource id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FragmentMemberV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMemberV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 6 matches the ids 0 to 5 that onFieldChange handles.
        super(bindingComponent, root, 6
            , (com.dornerel.mcommerce.android.databinding.CelebrationMomentsLayoutBinding) bindings[10]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.ViewholderNewMemberTabBinding) bindings[7]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[6]
            , (com.dornerel.mcommerce.android.databinding.FragmentAccountRewardsAndSavingsBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.SavingsBreakdownViewAppBarLayoutBinding) bindings[9]
            );
        // Makes this binding the container of each included binding, so their rebinds run inside
        // this one's executeBindings, which calls executeBindingsOn for all four.
        setContainedBinding(this.celebrationMoments);
        this.contextualComposeView.setTag(null);
        // The three container views are kept only so their markers can be cleared here. No binding
        // expression writes to them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mergeProgressBarComposeView.setTag(null);
        setContainedBinding(this.profileNavigatorBar);
        this.progressBar.setTag(null);
        setContainedBinding(this.rewardsSavings);
        this.rvMember.setTag(null);
        setContainedBinding(this.savingsBreakdownViewAppBar);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x800, so the first pass computes and applies
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method sets 0x800, and it is in every mask in executeBindings, so it
                // forces every read and every view update once.
                mDirtyFlags = 0x800L;
        }
        // The included bindings keep their own flags, so each must be invalidated separately.
        profileNavigatorBar.invalidateAll();
        rewardsSavings.invalidateAll();
        savingsBreakdownViewAppBar.invalidateAll();
        celebrationMoments.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts too, because executeBindings runs those
        // bindings. The checks go in field order and stop at the first true.
        if (profileNavigatorBar.hasPendingBindings()) {
            return true;
        }
        if (rewardsSavings.hasPendingBindings()) {
            return true;
        }
        if (savingsBreakdownViewAppBar.hasPendingBindings()) {
            return true;
        }
        if (celebrationMoments.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1888 is accepted, the same id that setViewModel notifies with. Any
        // other id returns false and stores nothing.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2 ViewModel) {
        // Observing the model as local field 4 replaces any earlier registration, so the old
        // model's changes no longer reach onFieldChange. Passing null removes the observation.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask, so a new model, or null, re-reads all properties. With
            // null, every boolean becomes false and the progress value becomes null.
            mDirtyFlags |= 0x10L;
        }
        // Lets anything observing this binding's viewModel property hear about the change.
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so the included bindings observe with the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        profileNavigatorBar.setLifecycleOwner(lifecycleOwner);
        rewardsSavings.setLifecycleOwner(lifecycleOwner);
        savingsBreakdownViewAppBar.setLifecycleOwner(lifecycleOwner);
        celebrationMoments.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the base class schedule a rebind. Slot 4 is the view model,
        // registered in setViewModel, and slot 0 is its progress field, registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressBarShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeRewardsSavings((com.dornerel.mcommerce.android.databinding.FragmentAccountRewardsAndSavingsBinding) object, fieldId);
            case 2 :
                return onChangeSavingsBreakdownViewAppBar((com.dornerel.mcommerce.android.databinding.SavingsBreakdownViewAppBarLayoutBinding) object, fieldId);
            case 3 :
                return onChangeCelebrationMoments((com.dornerel.mcommerce.android.databinding.CelebrationMomentsLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2) object, fieldId);
            case 5 :
                return onChangeProfileNavigatorBar((com.dornerel.mcommerce.android.databinding.ViewholderNewMemberTabBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarShown(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelProgressBarShown, int fieldId) {
        // A change with id 0 sets bit 0x1, which only the progress-bar mask 0x811 tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Changes in the included bindings set bits (0x2, 0x4, 0x8, 0x20) that no mask in
     * executeBindings tests. No model value is re-read; the pass only runs the included bindings
     * again.
     */
    private boolean onChangeRewardsSavings(com.dornerel.mcommerce.android.databinding.FragmentAccountRewardsAndSavingsBinding RewardsSavings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSavingsBreakdownViewAppBar(com.dornerel.mcommerce.android.databinding.SavingsBreakdownViewAppBarLayoutBinding SavingsBreakdownViewAppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCelebrationMoments(com.dornerel.mcommerce.android.databinding.CelebrationMomentsLayoutBinding CelebrationMoments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2 ViewModel, int fieldId) {
        // Id 0 means the whole model changed, so bit 0x10 re-reads every property. Every other
        // property id sets one bit that reaches one mask. For example, 1472 sets 0x400, which only
        // 0xc10 and 0xfd1 match, so only the list padding is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1471) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1465) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1453) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1461) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1472) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // An unlisted property id returns false, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeProfileNavigatorBar(com.dornerel.mcommerce.android.databinding.ViewholderNewMemberTabBinding ProfileNavigatorBar, int fieldId) {
        if (fieldId == 0) {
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
        // A null model leaves these defaults in place: false for each visibility flag, null for
        // the progress value, and dimen_0_dp for the padding.
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelProgressBarShown = null;
        boolean viewModelShouldDisplayCelebrationMoments = false;
        boolean viewModelShouldShowContextualComposeView = false;
        com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2 viewModel = mViewModel;
        boolean viewModelShouldShowSavingsBreakdownView = false;
        boolean viewModelShouldShowMergeProgressComposeView = false;
        float viewModelRvMemberResourcesGetDimension = 0;
        java.lang.Boolean viewModelIsProgressBarShownGetValue = null;
        boolean viewModelShouldShowSavingsBreakdownAppbar = false;

        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives during the pass sets fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xfd1 is the union of every mask that reads the model. Child-only bits skip all of these
        // reads.
        if ((dirtyFlags & 0xfd1L) != 0) {

            if ((dirtyFlags & 0x811L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isProgressBarShown
                        viewModelProgressBarShown = viewModel.isProgressBarShown();
                    }
                    // Re-registering slot 0 keeps the observer on the current ObservableField. A
                    // null field, which includes the case of a null model, removes the old
                    // observation.
                    updateRegistration(0, viewModelProgressBarShown);


                    if (viewModelProgressBarShown != null) {
                        // read viewModel.isProgressBarShown.get()
                        viewModelIsProgressBarShownGetValue = viewModelProgressBarShown.get();
                    }
            }
            if ((dirtyFlags & 0x910L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShouldDisplayCelebrationMoments()
                        viewModelShouldDisplayCelebrationMoments = viewModel.getShouldDisplayCelebrationMoments();
                    }
            }
            if ((dirtyFlags & 0x850L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowSavingsBreakdownAppbar
                        viewModelShouldShowSavingsBreakdownAppbar = viewModel.getShouldShowSavingsBreakdownAppbar();
                    }
            }
            if ((dirtyFlags & 0xa10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowContextualComposeView
                        viewModelShouldShowContextualComposeView = viewModel.getShouldShowContextualComposeView();
                    }
            }
            if ((dirtyFlags & 0x890L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowMergeProgressComposeView
                        viewModelShouldShowMergeProgressComposeView = viewModel.getShouldShowMergeProgressComposeView();
                    }
            }
            // Runs when bit 0x400, 0x10 or 0x800 is set. getDimension turns dimen_80_dp when the
            // flag is true, or dimen_0_dp otherwise (including a null model), into a pixel float
            // for the bottom padding.
            if ((dirtyFlags & 0xc10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shouldShowSavingsBreakdownView
                    viewModelShouldShowSavingsBreakdownView = viewModel.getShouldShowSavingsBreakdownView();
                }
                dirtyFlags |= ((viewModelShouldShowSavingsBreakdownView) ? (0x2000L) : (0x1000L));
                // read viewModel.shouldShowSavingsBreakdownView ? @dimen/dimen_80_dp : @dimen/dimen_0_dp
                viewModelRvMemberResourcesGetDimension = rvMember.getResources().getDimension(((viewModelShouldShowSavingsBreakdownView) ? (R.dimen.dimen_80_dp) : (R.dimen.dimen_0_dp)));
            }
        }
        // Each view is written only under the mask its value was read under, so views whose inputs
        // did not change are left alone. For example, a 1465 change (bit 0x80) updates only the
        // merge progress compose view.
        if ((dirtyFlags & 0x910L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.celebrationMoments.getRoot(), viewModelShouldDisplayCelebrationMoments);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.contextualComposeView, viewModelShouldShowContextualComposeView);
        }
        if ((dirtyFlags & 0x890L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mergeProgressBarComposeView, viewModelShouldShowMergeProgressComposeView);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            // Receives a nullable Boolean, which is null when the model or its field is null.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.progressBar, viewModelIsProgressBarShownGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.rvMember, viewModelRvMemberResourcesGetDimension);
        }
        if ((dirtyFlags & 0x850L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.savingsBreakdownViewAppBar.getRoot(), viewModelShouldShowSavingsBreakdownAppbar);
        }
        // The included bindings run last, after the visibility of their roots has been set above.
        executeBindingsOn(profileNavigatorBar);
        executeBindingsOn(rewardsSavings);
        executeBindingsOn(savingsBreakdownViewAppBar);
        executeBindingsOn(celebrationMoments);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
