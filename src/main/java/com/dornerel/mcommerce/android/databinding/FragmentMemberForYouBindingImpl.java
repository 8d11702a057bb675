/*
 * Binds the member For You screen. It ties seven included layouts (a toolbar, four scorecards and
 * two toggle cards), two progress views, a ConstraintLayout and a RecyclerView to a
 * MemberForYouViewModel, a click listener, a toolbar-visibility flag and a position. Setters and
 * change callbacks only record what changed as bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes a snapshot of those bits, reads just the view-model values they call
 * for, and pushes them into the matching views and child bindings. Each child binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * The variable fields (mListener, mToolbarVisibility, mPosition, mViewmodel) and the view fields
 * are not declared here and come from FragmentMemberForYouBinding. This class adds mDirtyFlags and
 * the binding logic. mDirtyFlags starts with every bit set, but the constructor's invalidateAll
 * replaces that with the single full-refresh bit 0x200000.
 */
public class FragmentMemberForYouBindingImpl extends FragmentMemberForYouBinding  {

    /**
     * Tells mapBindings that the seven included layouts under the view at slot 0 fill slots 4
     * through 10. The layout names, slot numbers and R.layout ids are parallel arrays, so their
     * positions must stay aligned with the casts in the private constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that mapBindings finds by id rather than by tag; here only the barrier, placed in slot
     * 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 12 here must equal the array size passed to mapBindings in the public constructor,
        // which is the highest slot (11) plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar", "reward_scorecard", "rewards_dont_expire_scorecard", "simplified_rewards_points_scorecard", "rewards_simplified_v2_scorecard", "cash_rewards_toggle_on", "reward_points_toggle_on"},
            new int[] {4, 5, 6, 7, 8, 9, 10},
            new int[] {R.layout.tool_bar, R.layout.reward_scorecard, R.layout.rewards_dont_expire_scorecard, R.layout.simplified_rewards_points_scorecard, R.layout.rewards_simplified_v2_scorecard, R.layout.cash_rewards_toggle_on, R.layout.reward_points_toggle_on});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reward_score_card_barrier, 11);
    }

    /**
     * mapBindings walks the view tree under root, fills a 12-element array using sIncludes and
     * sViewsWithIds, and hands it to the private constructor.
     */
    public FragmentMemberForYouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the type the superclass expects. The 10 is the number of observable
     * registration slots, which matches localFieldId 0 to 9 in onFieldChange; adding an observed
     * field means raising it.
     */
    private FragmentMemberForYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dornerel.mcommerce.android.databinding.CashRewardsToggleOnBinding) bindings[9]
            , (com.dornerel.mcommerce.android.databinding.RewardPointsToggleOnBinding) bindings[10]
            , (com.dornerel.mcommerce.android.databinding.RewardsDontExpireScorecardBinding) bindings[6]
            , (com.dornerel.mcommerce.android.databinding.RewardScorecardBinding) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.RewardsSimplifiedV2ScorecardBinding) bindings[8]
            , (com.dornerel.mcommerce.android.databinding.SimplifiedRewardsPointsScorecardBinding) bindings[7]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[3]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.ToolBarBinding) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views, so they no longer carry
        // layout markers.
        this.forYouList.setTag(null);
        // Marks each included binding as contained by this one, so a rebind it requests goes
        // through this binding's pass instead of running on its own.
        setContainedBinding(this.layoutCashRewardToggleOn);
        setContainedBinding(this.layoutRewardPointsToggleOn);
        setContainedBinding(this.layoutRewardsDontExpireScorecard);
        setContainedBinding(this.layoutRewardsScorecard);
        setContainedBinding(this.layoutRewardsSimplifiedV2Scorecard);
        setContainedBinding(this.layoutSimplifiedRewardsPointsScorecard);
        this.progressBar.setTag(null);
        this.progressSpinner.setTag(null);
        this.rvMemberForYou.setTag(null);
        setContainedBinding(this.toolbar);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first full bind, which also applies the one-time toolbar setup gated on bit
        // 0x200000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        toolbar.invalidateAll();
        layoutRewardsScorecard.invalidateAll();
        layoutRewardsDontExpireScorecard.invalidateAll();
        layoutSimplifiedRewardsPointsScorecard.invalidateAll();
        layoutRewardsSimplifiedV2Scorecard.invalidateAll();
        layoutCashRewardToggleOn.invalidateAll();
        layoutRewardPointsToggleOn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutRewardsScorecard.hasPendingBindings()) {
            return true;
        }
        if (layoutRewardsDontExpireScorecard.hasPendingBindings()) {
            return true;
        }
        if (layoutSimplifiedRewardsPointsScorecard.hasPendingBindings()) {
            return true;
        }
        if (layoutRewardsSimplifiedV2Scorecard.hasPendingBindings()) {
            return true;
        }
        if (layoutCashRewardToggleOn.hasPendingBindings()) {
            return true;
        }
        if (layoutRewardPointsToggleOn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (900 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1786 == variableId) {
            setToolbarVisibility((java.lang.Boolean) variable);
        }
        else if (1189 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1878 == variableId) {
            setViewmodel((com.gg.uma.feature.member.viewmodel.MemberForYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same pattern: store the value, set its own dirty bit under the
     * lock, notify observers of the property, then request a rebind. Bit 0x400 is tested only by
     * the block that hands the listener to the six non-toolbar children.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(900);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is tested only by the block that sets the toolbar root's visibility.
     */
    public void setToolbarVisibility(@Nullable java.lang.Boolean ToolbarVisibility) {
        this.mToolbarVisibility = ToolbarVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1786);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is tested only by the block that passes the position to the six non-toolbar
     * children.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(1189);
        super.requestRebind();
    }
    /**
     * updateRegistration runs before the field is assigned. It drops observation of the previous
     * view model and observes the new one, which may be null, in slot 9, so its property changes
     * reach onChangeViewmodel. Bit 0x200 appears in almost every view-model mask, so swapping the
     * view model refreshes all derived values.
     */
    public void setViewmodel(@Nullable com.gg.uma.feature.member.viewmodel.MemberForYouViewModel Viewmodel) {
        updateRegistration(9, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1878);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        layoutRewardsScorecard.setLifecycleOwner(lifecycleOwner);
        layoutRewardsDontExpireScorecard.setLifecycleOwner(lifecycleOwner);
        layoutSimplifiedRewardsPointsScorecard.setLifecycleOwner(lifecycleOwner);
        layoutRewardsSimplifiedV2Scorecard.setLifecycleOwner(lifecycleOwner);
        layoutCashRewardToggleOn.setLifecycleOwner(lifecycleOwner);
        layoutRewardPointsToggleOn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsAPILoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLayoutRewardPointsToggleOn((com.dornerel.mcommerce.android.databinding.RewardPointsToggleOnBinding) object, fieldId);
            case 2 :
                return onChangeLayoutRewardsDontExpireScorecard((com.dornerel.mcommerce.android.databinding.RewardsDontExpireScorecardBinding) object, fieldId);
            case 3 :
                return onChangeLayoutSimplifiedRewardsPointsScorecard((com.dornerel.mcommerce.android.databinding.SimplifiedRewardsPointsScorecardBinding) object, fieldId);
            case 4 :
                return onChangeViewmodelForYouListLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 5 :
                return onChangeToolbar((com.dornerel.mcommerce.android.databinding.ToolBarBinding) object, fieldId);
            case 6 :
                return onChangeLayoutCashRewardToggleOn((com.dornerel.mcommerce.android.databinding.CashRewardsToggleOnBinding) object, fieldId);
            case 7 :
                return onChangeLayoutRewardsSimplifiedV2Scorecard((com.dornerel.mcommerce.android.databinding.RewardsSimplifiedV2ScorecardBinding) object, fieldId);
            case 8 :
                return onChangeLayoutRewardsScorecard((com.dornerel.mcommerce.android.databinding.RewardScorecardBinding) object, fieldId);
            case 9 :
                return onChangeViewmodel((com.gg.uma.feature.member.viewmodel.MemberForYouViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * For a LiveData slot, fieldId 0 is the only change reported. It sets 0x1, which reruns only
     * the block with mask 0x200201 (the progress bar).
     */
    private boolean onChangeViewmodelIsAPILoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsAPILoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Child-binding bits 0x2 through 0x100 only mark this binding dirty, so hasPendingBindings
     * reports true until the next pass clears them. The child's own views are refreshed by
     * executeBindingsOn at the end of executeBindings.
     */
    private boolean onChangeLayoutRewardPointsToggleOn(com.dornerel.mcommerce.android.databinding.RewardPointsToggleOnBinding LayoutRewardPointsToggleOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRewardsDontExpireScorecard(com.dornerel.mcommerce.android.databinding.RewardsDontExpireScorecardBinding LayoutRewardsDontExpireScorecard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSimplifiedRewardsPointsScorecard(com.dornerel.mcommerce.android.databinding.SimplifiedRewardsPointsScorecardBinding LayoutSimplifiedRewardsPointsScorecard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the block with mask 0x200210, which re-registers the list LiveData and
     * rebinds the RecyclerView.
     */
    private boolean onChangeViewmodelForYouListLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewmodelForYouListLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.dornerel.mcommerce.android.databinding.ToolBarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCashRewardToggleOn(com.dornerel.mcommerce.android.databinding.CashRewardsToggleOnBinding LayoutCashRewardToggleOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRewardsSimplifiedV2Scorecard(com.dornerel.mcommerce.android.databinding.RewardsSimplifiedV2ScorecardBinding LayoutRewardsSimplifiedV2Scorecard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRewardsScorecard(com.dornerel.mcommerce.android.databinding.RewardScorecardBinding LayoutRewardsScorecard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 means the whole view model changed. It sets 0x200, the same bit setViewmodel sets,
     * so every view-model-derived block reruns. Each other listed property id sets exactly one
     * bit, and that bit selects one compute block and its matching apply block in executeBindings.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.member.viewmodel.MemberForYouViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 644) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1348) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 1352) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1346) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 1490) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 213) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 1594) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 1347) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at defaults and are set only inside the compute block whose mask equals the
        // apply block that uses them. A default therefore reaches a view only when viewmodel is
        // null, for example null models or false visibility flags.
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Boolean toolbarVisibility = mToolbarVisibility;
        com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel rewardsCashDontExpireScCardUIData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsAPILoading = null;
        java.lang.Boolean viewmodelIsAPILoadingGetValue = null;
        boolean viewmodelIsAPILoadingGetValueBoolean = false;
        com.gg.uma.feature.reward.uimodel.RewardPointsToggleOnUiModel rewardPointsToggleOnUIModel = null;
        int layoutCashRewardToggleOnShowCashRewardsToggleOnUIModelInt8VisibleInt0Gone = 0;
        boolean foryouLoadingState = false;
        java.lang.Integer position = mPosition;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewmodelForYouListLiveData = null;
        java.util.List<com.gg.uma.base.BaseUiModel> viewmodelForYouListLiveDataValue = null;
        int layoutRewardPointsToggleOnShowRewardPointsToggleOnUIModelInt8VisibleInt0Gone = 0;
        int forYouListBackgroundColor = 0;
        com.gg.uma.feature.reward.uimodel.RewardPointsToggleOffUiModel rewardPointsToggleOffUiModel = null;
        boolean showRewardsScoreCardUIBoolean = false;
        com.gg.uma.feature.member.viewmodel.MemberForYouViewModel viewmodel = mViewmodel;
        com.gg.uma.feature.reward.uimodel.CashRewardsToggleOnUiModel cashRewardsToggleOnUIModel = null;
        java.lang.Boolean viewmodelShowCashRewardsToggleOnUIBoolean = false;
        boolean showCashRewardsToggleOnUI = false;
        boolean showSimplifiedV2RewardsCardUIBoolean = false;
        int forYouLoadingStateInt8 = 0;
        java.lang.Boolean viewmodelShowRewardPointsToggleOnUIBoolean = false;
        boolean showRewardPointsToggleOnUI = false;
        boolean rewardsPointsScoreCardVisibility = false;

        // This mask is the union of all the view-model compute masks. When only the listener,
        // toolbar visibility or position changed (bits 0x400, 0x800, 0x1000), no view-model getter
        // is called.
        if ((dirtyFlags & 0x3fe211L) != 0) {


            // Example: property 1594 changes, so 0x80000 is set and matches 0x280200. A true
            // result gives VISIBLE. A false result, or a null view model (which forces false
            // through safeUnbox), gives GONE for the reward points toggle card.
            if ((dirtyFlags & 0x280200L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.showRewardPointsToggleOnUI
                        viewmodelShowRewardPointsToggleOnUIBoolean = viewmodel.getShowRewardPointsToggleOnUI();
                    }
                    else {
                        viewmodelShowRewardPointsToggleOnUIBoolean = false;
                    }
                    // read ViewDataBinding.safeUnbox(viewmodel.showRewardPointsToggleOnUI)
                    showRewardPointsToggleOnUI = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowRewardPointsToggleOnUIBoolean);
                // The branch bits added here are written only to the local copy and never back to
                // mDirtyFlags, so they do not affect later passes.
                if((dirtyFlags & 0x280200L) != 0) {
                    if(showRewardPointsToggleOnUI) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // read showRewardPointsToggleOnUI ? View.VISIBLE : View.GONE
                    layoutRewardPointsToggleOnShowRewardPointsToggleOnUIModelInt8VisibleInt0Gone = (showRewardPointsToggleOnUI) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x240200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.cashRewardsToggleOnUiModel
                        cashRewardsToggleOnUIModel = viewmodel.getCashRewardsToggleOnUiModel();
                    }
            }
            // Reruns on a LiveData value change (0x1), a view-model swap or a full refresh.
            if ((dirtyFlags & 0x200201L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isAPILoading
                        viewmodelIsAPILoading = viewmodel.isAPILoading();
                    }
                    // Registration happens on every pass, so a new LiveData object replaces the
                    // old observation in slot 0, and a null one leaves nothing observed there.
                    updateLiveDataRegistration(0, viewmodelIsAPILoading);


                    // A missing LiveData or a null value both unbox to false, which hides the
                    // progress bar.
                    if (viewmodelIsAPILoading != null) {
                        // read viewmodel.isAPILoading.getValue()
                        viewmodelIsAPILoadingGetValue = viewmodelIsAPILoading.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewmodel.isAPILoading.getValue())
                    viewmodelIsAPILoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsAPILoadingGetValue);
            }
            if ((dirtyFlags & 0x300200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.rewardPointsToggleOnUiModel
                        rewardPointsToggleOnUIModel = viewmodel.getRewardPointsToggleOnUiModel();
                    }
            }
            if ((dirtyFlags & 0x210200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.rewardPointsToggleOffUiModel
                        rewardPointsToggleOffUiModel = viewmodel.getRewardPointsToggleOffUiModel();
                    }
            }
            // These two scorecard flags have no property bit of their own. They are re-read only
            // on setViewmodel, a whole-object change (fieldId 0) or invalidateAll.
            if ((dirtyFlags & 0x200200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.rewardsSimplifiedV2ScoreCardVisibility
                        showSimplifiedV2RewardsCardUIBoolean = viewmodel.getRewardsSimplifiedV2ScoreCardVisibility();
                        // read viewmodel.rewardsScoreCardVisibility
                        showRewardsScoreCardUIBoolean = viewmodel.getRewardsScoreCardVisibility();
                    }
            }
            // The same summary model is later given to all four scorecard children.
            if ((dirtyFlags & 0x204200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.rewardSummaryUiDataModel
                        rewardsCashDontExpireScCardUIData = viewmodel.getRewardSummaryUiDataModel();
                    }
            }
            // Slot 4 is re-registered on every pass, so its value changes come back through
            // onChangeViewmodelForYouListLiveData as bit 0x10.
            if ((dirtyFlags & 0x200210L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.forYouListLiveData
                        viewmodelForYouListLiveData = viewmodel.getForYouListLiveData();
                    }
                    updateLiveDataRegistration(4, viewmodelForYouListLiveData);


                    if (viewmodelForYouListLiveData != null) {
                        // read viewmodel.forYouListLiveData.value
                        viewmodelForYouListLiveDataValue = viewmodelForYouListLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x208200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.rewardsPointsScoreCardVisibility
                        rewardsPointsScoreCardVisibility = viewmodel.getRewardsPointsScoreCardVisibility();
                    }
            }
            // Example: when forYouLoadingState is true, the spinner becomes VISIBLE and forYouList
            // gets the almond color. When it is false, or the view model is null, the spinner is
            // GONE and the background is transparent white. The color resource is resolved through
            // forYouList.
            if ((dirtyFlags & 0x202200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.forYouLoadingState
                        foryouLoadingState = viewmodel.getForYouLoadingState();
                    }
                if((dirtyFlags & 0x202200L) != 0) {
                    if(foryouLoadingState) {
                            dirtyFlags |= 0x2800000L;
                    }
                    else {
                            dirtyFlags |= 0x1400000L;
                    }
                }
                    // read foryouLoadingState ? View.VISIBLE : View.GONE
                    forYouLoadingStateInt8 = ((foryouLoadingState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read foryouLoadingState ? @color/fresh_pass_almond_color : @color/transparent_white
                    forYouListBackgroundColor = getColorFromResource(forYouList, (foryouLoadingState) ? R.color.fresh_pass_almond_color : R.color.transparent_white);
            }
            // Same pattern as the reward points toggle, but driven by bit 0x20000 and the cash
            // toggle card.
            if ((dirtyFlags & 0x220200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showCashRewardsToggleOnUI
                        viewmodelShowCashRewardsToggleOnUIBoolean = viewmodel.getShowCashRewardsToggleOnUI();
                    }
                    else {
                        viewmodelShowCashRewardsToggleOnUIBoolean = false;
                    }
                    // read ViewDataBinding.safeUnbox(viewmodel.showCashRewardsToggleOnUI)
                    showCashRewardsToggleOnUI = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowCashRewardsToggleOnUIBoolean);
                if((dirtyFlags & 0x220200L) != 0) {
                    if(showCashRewardsToggleOnUI) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    // read showCashRewardsToggleOnUI ? View.VISIBLE : View.GONE
                    layoutCashRewardToggleOnShowCashRewardsToggleOnUIModelInt8VisibleInt0Gone = ((showCashRewardsToggleOnUI) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
    }
        // Each apply block tests the same mask as the compute block that filled its locals, so it
        // writes only values computed in this pass.
        if ((dirtyFlags & 0x202200L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.forYouList, androidx.databinding.adapters.Converters.convertColorToDrawable(forYouListBackgroundColor));
            this.progressSpinner.setVisibility(forYouLoadingStateInt8);
        }
        if ((dirtyFlags & 0x220200L) != 0) {

            this.layoutCashRewardToggleOn.getRoot().setVisibility(layoutCashRewardToggleOnShowCashRewardsToggleOnUIModelInt8VisibleInt0Gone);
        }
        // The listener goes to the six scorecard and toggle children but not to the toolbar.
        if ((dirtyFlags & 0x200400L) != 0) {

            this.layoutCashRewardToggleOn.setListener(listener);
            this.layoutRewardPointsToggleOn.setListener(listener);
            this.layoutRewardsDontExpireScorecard.setListener(listener);
            this.layoutRewardsScorecard.setListener(listener);
            this.layoutRewardsSimplifiedV2Scorecard.setListener(listener);
            this.layoutSimplifiedRewardsPointsScorecard.setListener(listener);
        }
        if ((dirtyFlags & 0x240200L) != 0) {

            this.layoutCashRewardToggleOn.setModel(cashRewardsToggleOnUIModel);
        }
        // The position is passed as the boxed Integer, so null reaches the children unchanged.
        if ((dirtyFlags & 0x201000L) != 0) {

            this.layoutCashRewardToggleOn.setPosition(position);
            this.layoutRewardPointsToggleOn.setPosition(position);
            this.layoutRewardsDontExpireScorecard.setPosition(position);
            this.layoutRewardsScorecard.setPosition(position);
            this.layoutRewardsSimplifiedV2Scorecard.setPosition(position);
            this.layoutSimplifiedRewardsPointsScorecard.setPosition(position);
        }
        if ((dirtyFlags & 0x280200L) != 0) {

            this.layoutRewardPointsToggleOn.getRoot().setVisibility(layoutRewardPointsToggleOnShowRewardPointsToggleOnUIModelInt8VisibleInt0Gone);
        }
        if ((dirtyFlags & 0x300200L) != 0) {

            this.layoutRewardPointsToggleOn.setModel(rewardPointsToggleOnUIModel);
        }
        // Runs only on a view-model swap, a whole-object change or a full refresh. It passes the
        // view model to two children and sets the visibility of two scorecards from the flags read
        // in the 0x200200 block.
        if ((dirtyFlags & 0x200200L) != 0) {

            this.layoutRewardPointsToggleOn.setViewmodel(viewmodel);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.layoutRewardsScorecard.getRoot(), showRewardsScoreCardUIBoolean);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.layoutRewardsSimplifiedV2Scorecard.getRoot(), showSimplifiedV2RewardsCardUIBoolean);
            this.layoutSimplifiedRewardsPointsScorecard.setViewmodel(viewmodel);
        }
        // Runs only after invalidateAll. It applies fixed toolbar text, back arrow, divider, font
        // size and color from the root's resources, and always hides the dont-expire scorecard.
        if ((dirtyFlags & 0x200000L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.layoutRewardsDontExpireScorecard.getRoot(), false);
            this.toolbar.setSetToolBarText(getRoot().getResources().getString(R.string.rewards_summary));
            this.toolbar.setBackArrow(true);
            this.toolbar.setDivisorLine(false);
            this.toolbar.setFontSize(getRoot().getResources().getDimension(R.dimen.text_size_16));
            this.toolbar.setFontColor(getColorFromResource(getRoot(), R.color.neutral_brown_text_color));
        }
        // One summary model feeds all four scorecards, including the dont-expire card that the
        // full-refresh block hides.
        if ((dirtyFlags & 0x204200L) != 0) {

            this.layoutRewardsDontExpireScorecard.setScorecard(rewardsCashDontExpireScCardUIData);
            this.layoutRewardsScorecard.setScorecard(rewardsCashDontExpireScCardUIData);
            this.layoutRewardsSimplifiedV2Scorecard.setScorecard(rewardsCashDontExpireScCardUIData);
            this.layoutSimplifiedRewardsPointsScorecard.setScorecard(rewardsCashDontExpireScCardUIData);
        }
        if ((dirtyFlags & 0x208200L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.layoutSimplifiedRewardsPointsScorecard.getRoot(), rewardsPointsScoreCardVisibility);
        }
        if ((dirtyFlags & 0x210200L) != 0) {

            this.layoutSimplifiedRewardsPointsScorecard.setRewardPointsToggleOffUiModel(rewardPointsToggleOffUiModel);
        }
        // The progress bar follows the unboxed LiveData value: false or missing hides it.
        if ((dirtyFlags & 0x200201L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.progressBar, viewmodelIsAPILoadingGetValueBoolean);
        }
        // The adapter receives the LiveData object and the view model rather than the current list
        // value.
        if ((dirtyFlags & 0x200210L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForMemberForYou(this.rvMemberForYou, viewmodelForYouListLiveData, viewmodel);
        }
        // The boxed Boolean is passed as is, so a null value reaches CustomBindingAdapters
        // unchanged.
        if ((dirtyFlags & 0x200800L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.toolbar.getRoot(), toolbarVisibility);
        }
        // The children are executed after this binding has pushed their variables above, so they
        // bind with the values set in this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(layoutRewardsScorecard);
        executeBindingsOn(layoutRewardsDontExpireScorecard);
        executeBindingsOn(layoutSimplifiedRewardsPointsScorecard);
        executeBindingsOn(layoutRewardsSimplifiedV2Scorecard);
        executeBindingsOn(layoutCashRewardToggleOn);
        executeBindingsOn(layoutRewardPointsToggleOn);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
