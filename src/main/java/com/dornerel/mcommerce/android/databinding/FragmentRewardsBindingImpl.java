/*
 * Binds the rewards screen layout: it holds the root views, a barrier and seven included child
 * bindings, and keeps them in step with a RewardsViewModel, a click listener, a position and a
 * toolbar visibility flag. Setters and change callbacks only record work as bits in one shared
 * dirty mask and request a rebind. executeBindings later copies and clears that mask under the
 * object lock and updates only the views whose bits are set. Changes on the view model, its two
 * LiveData values and the child bindings arrive through onFieldChange, keyed by the local slot
 * number each was registered under. Each parent pass ends by running the pending bindings of every
 * included child.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentRewardsBindingImpl extends FragmentRewardsBinding {

    /**
     * Describes the seven included layouts, all nested in the view at slot 0; mapBindings uses it
     * to find each include and store its child binding at the paired slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag; here only the barrier, which is
     * stored at slot 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 is the size of the bindings array: slot 0 is the root layout, slots 1 to 3 are other
        // bound views, slots 4 to 10 are the includes and slot 11 is the barrier.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The three arrays line up by position: tool_bar goes to slot 4 with R.layout.tool_bar,
        // reward_scorecard to slot 5, and so on through reward_points_toggle_on at slot 10.
        // Reordering one array without the others would put a binding of the wrong type in a slot,
        // and the casts in the constructor would then throw.
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar", "reward_scorecard", "rewards_dont_expire_scorecard", "simplified_rewards_points_scorecard", "rewards_simplified_v2_scorecard", "cash_rewards_toggle_on", "reward_points_toggle_on"},
            new int[] {4, 5, 6, 7, 8, 9, 10},
            new int[] {R.layout.tool_bar, R.layout.reward_scorecard, R.layout.rewards_dont_expire_scorecard, R.layout.simplified_rewards_points_scorecard, R.layout.rewards_simplified_v2_scorecard, R.layout.cash_rewards_toggle_on, R.layout.reward_points_toggle_on});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reward_score_card_barrier, 11);
    }

    /**
     * Public entry point: mapBindings walks the root view once and fills a 12-element array, which
     * the private constructor then unpacks into fields.
     */
    public FragmentRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable slots, matching ids 0 to 9 in onFieldChange. Each
        // array element is cast to the type the superclass constructor expects, so a slot holding
        // another type throws ClassCastException here.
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
        // Clearing the tags removes the markers mapBindings used to find these views, now that the
        // views are held in fields.
        this.forYouList.setTag(null);
        // Marks each include as contained by this binding, so a rebind the child requests is
        // routed through this parent.
        setContainedBinding(this.layoutCashRewardToggleOn);
        setContainedBinding(this.layoutRewardPointsToggleOn);
        setContainedBinding(this.layoutRewardsDontExpireScorecard);
        setContainedBinding(this.layoutRewardsScorecard);
        setContainedBinding(this.layoutRewardsSimplifiedV2Scorecard);
        setContainedBinding(this.layoutSimplifiedRewardsPointsScorecard);
        this.progressBar.setTag(null);
        this.progressSpinner.setTag(null);
        this.rvRewards.setTag(null);
        setContainedBinding(this.toolbar);
        // Tags the root with this binding so the library can look the binding up from the view
        // later.
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass writes every view, including the constant
        // toolbar settings.
        invalidateAll();
    }

    /**
     * Overwrites the mask with bit 0x200000 rather than ORing it in; every guard in
     * executeBindings includes that bit, so the next pass refreshes all views. Children are
     * invalidated as well because their masks are separate. Bit layout of mDirtyFlags: bits 0 to 9
     * follow local slots 0 to 9 (bit 9, 0x200, is the view model), 0x400 is the listener, 0x800
     * toolbar visibility, 0x1000 position, 0x2000 to 0x100000 single view-model properties, and
     * 0x200000 everything.
     */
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
        // The rebind is only scheduled here; views change when executeBindings runs.
        requestRebind();
    }

    /**
     * True if this binding's own mask has any bit set or any of the seven children still has work.
     * The own mask is read under the same lock the setters use when they write it.
     */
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

    /**
     * Lets callers that only know variable ids set values: each of the four known ids is cast and
     * forwarded to its typed setter, so a value of the wrong type throws ClassCastException. An
     * unknown id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1801 == variableId) {
            setToolbarVisibility((java.lang.Boolean) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.member.viewmodel.RewardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each of the four setters follows the same order: store the value, set its dirty bit under
     * the lock, notify observers of this binding that the property changed, then schedule a
     * rebind. Bit 0x400 drives only the block that hands the listener to the six scorecard and
     * toggle includes.
     */
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    /**
     * Bit 0x800 affects only the toolbar root's visibility in executeBindings.
     */
    @Override
    public void setToolbarVisibility(@Nullable java.lang.Boolean toolbarVisibility) {
        this.mToolbarVisibility = toolbarVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1801);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 forwards the position to the six scorecard and toggle includes, not to the
     * toolbar.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    /**
     * Registers the view model under local slot 9 before storing it, so its property-change
     * notifications come back through onFieldChange. Bit 0x200 then reruns every view-model block
     * in executeBindings, because each of their masks includes it.
     */
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.member.viewmodel.RewardsViewModel Viewmodel) {
        updateRegistration(9, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    /**
     * Passes the same owner to every include, which the children need in order to observe any
     * LiveData they bind; the parent's own LiveData registrations use the owner given to super.
     */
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

    /**
     * Routes a change by the local slot it was registered under: 0 and 7 are the view model's two
     * LiveData values, 9 is the view model, and the rest are the included bindings. A true result
     * means a dirty bit was set and a rebind is wanted; slots outside 0 to 9 return false.
     */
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
                return onChangeToolbar((com.dornerel.mcommerce.android.databinding.ToolBarBinding) object, fieldId);
            case 5 :
                return onChangeLayoutCashRewardToggleOn((com.dornerel.mcommerce.android.databinding.CashRewardsToggleOnBinding) object, fieldId);
            case 6 :
                return onChangeLayoutRewardsSimplifiedV2Scorecard((com.dornerel.mcommerce.android.databinding.RewardsSimplifiedV2ScorecardBinding) object, fieldId);
            case 7 :
                return onChangeViewmodelRewardsListLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 8 :
                return onChangeLayoutRewardsScorecard((com.dornerel.mcommerce.android.databinding.RewardScorecardBinding) object, fieldId);
            case 9 :
                return onChangeViewmodel((com.gg.uma.feature.member.viewmodel.RewardsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData update is reported with field id 0, and any other id is ignored. Bit 0x1 reruns
     * the read of isAPILoading and the progressBar visibility.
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
     * The child-binding handlers set their slot's bit (here 0x2) only for field id 0. These bits
     * appear in none of the guards in executeBindings, so the pass they trigger acts only through
     * the executeBindingsOn calls at its end.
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
    private boolean onChangeToolbar(com.dornerel.mcommerce.android.databinding.ToolBarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCashRewardToggleOn(com.dornerel.mcommerce.android.databinding.CashRewardsToggleOnBinding LayoutCashRewardToggleOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRewardsSimplifiedV2Scorecard(com.dornerel.mcommerce.android.databinding.RewardsSimplifiedV2ScorecardBinding LayoutRewardsSimplifiedV2Scorecard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reruns the block that reads the rewards list LiveData and reconfigures rvRewards.
     */
    private boolean onChangeViewmodelRewardsListLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewmodelRewardsListLiveData, int fieldId) {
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
     * Field id 0 means the whole view model changed and sets bit 0x200, which reruns all
     * view-model blocks; each other known property id sets one narrower bit instead.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.member.viewmodel.RewardsViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1357) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1354) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 1359) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1352) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 1498) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 207) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 1610) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 1353) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        // Unlisted property ids return false, so they trigger no rebind.
        return false;
    }

    /**
     * Reads every needed value into locals first, then writes the views, and guards each step with
     * a mask of the bits that can change it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the shared mask in one locked step means a change that arrives
        // during this pass sets a fresh bit and gets its own pass, instead of being cleared
        // unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.gg.uma.base.BaseUiModel> rewardsListLiveDataGetValue = null;
        int layoutRewardPointsToggleOnViewModelShowRewardPointsToggleOnUIViewVISIBLEViewGONE = 0;
        com.gg.uma.feature.reward.uimodel.CashRewardsToggleOnUiModel CashRewardToggleOnCashRewardsToggleOnUiModel = null;
        // The fields are copied once, so every view written in this pass sees the same values.
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Boolean toolbarVisibility = mToolbarVisibility;
        java.lang.Integer position = mPosition;
        int viewmodelRewardsLoadingImplShowForYouListLaViewVISIBLEViewGONE = 0;
        boolean showRewardPointsToggleOn1 = false;
        com.gg.uma.feature.member.viewmodel.RewardsViewModel viewmodel = mViewmodel;
        boolean viewmodelRewardsSimplifiedV2ScoreCardVisibility = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsAPILoading = null;
        java.lang.Boolean viewmodelIsAPILoadingGetValue = null;
        boolean viewmodelIsAPILoadingGetValueBooleanValue = false;
        com.gg.uma.feature.reward.uimodel.RewardPointsToggleOnUiModel viewmodelRewardPointsToggleOnUiModel = null;
        com.gg.uma.feature.reward.uimodel.RewardPointsToggleOffUiModel viewmodelRewardPointsToggleOffUiModel = null;
        boolean viewmodelRewardsScoreCardVisibility = false;
        com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel viewmodelRewardSummaryUiDataModel = null;
        boolean viewmodelRewardsPointsScoreCardVisibility = false;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewmodelRewardsListLiveData = null;
        boolean showCashRewardsToggleOn1 = false;
        boolean viewmodelRewardsLoadingValue = false;
        int viewmodelRewardsLoadingImplShowForYouListLaColorViewDrawableTransparentWhiteInt0 = 0;
        int showCashRewardsToggleOnUIViewVISIBLEViewGONE = 0;

        // 0x3fe281 is the union of all bits that need view-model reads (0x1, 0x80, 0x200, 0x2000
        // to 0x100000 and 0x200000). A pass caused only by the listener, position or toolbar
        // visibility skips every read.
        if ((dirtyFlags & 0x3fe281L) != 0) {
            if ((dirtyFlags & 0x280200L) != 0) {
                    // read viewmodel != null ? viewmodel.showRewardPointsToggleOnUI : null
                    java.lang.Boolean viewmodelShowRewardPointsToggleOnUI = null;
                    if (viewmodel != null) {
                        viewmodelShowRewardPointsToggleOnUI = viewmodel.getShowRewardPointsToggleOnUI();
                    }
                    // safeUnbox turns a null Boolean, as when viewmodel is null, into false, so
                    // the include is then set to GONE.
                    showRewardPointsToggleOn1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowRewardPointsToggleOnUI);
                if((dirtyFlags & 0x280200L) != 0) {
                    if(showRewardPointsToggleOn1) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    layoutRewardPointsToggleOnViewModelShowRewardPointsToggleOnUIViewVISIBLEViewGONE = ((showRewardPointsToggleOn1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x240200L) != 0) {
                    if (viewmodel != null) {
                        CashRewardToggleOnCashRewardsToggleOnUiModel = viewmodel.getCashRewardsToggleOnUiModel();
                    }
            }
            // Example: the isAPILoading LiveData emits true, onFieldChange slot 0 sets 0x1, this
            // guard matches, the value unboxes to true and the progressBar is made visible further
            // down.
            if ((dirtyFlags & 0x200201L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isAPILoading
                        viewmodelIsAPILoading = viewmodel.isAPILoading();
                    }
                    // Registering on each pass keeps slot 0 pointed at whatever LiveData the
                    // current view model returns, so that LiveData's next emission arrives as
                    // onFieldChange slot 0.
                    updateLiveDataRegistration(0, viewmodelIsAPILoading);
                    if (viewmodelIsAPILoading != null) {
                        viewmodelIsAPILoadingGetValue = viewmodelIsAPILoading.getValue();
                    }
                    viewmodelIsAPILoadingGetValueBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsAPILoadingGetValue);
            }
            if ((dirtyFlags & 0x300200L) != 0) {
                    if (viewmodel != null) {
                        viewmodelRewardPointsToggleOnUiModel = viewmodel.getRewardPointsToggleOnUiModel();
                    }
            }
            if ((dirtyFlags & 0x210200L) != 0) {
                    if (viewmodel != null) {
                        viewmodelRewardPointsToggleOffUiModel = viewmodel.getRewardPointsToggleOffUiModel();
                    }
            }
            // These two scorecard visibilities have no property bit of their own, so they are
            // reread only on a whole-view-model change, a new view model or a full invalidate.
            if ((dirtyFlags & 0x200200L) != 0) {
                    if (viewmodel != null) {
                        viewmodelRewardsSimplifiedV2ScoreCardVisibility = viewmodel.getRewardsSimplifiedV2ScoreCardVisibility();
                        viewmodelRewardsScoreCardVisibility = viewmodel.getRewardsScoreCardVisibility();
                    }
            }
            if ((dirtyFlags & 0x204200L) != 0) {
                    if (viewmodel != null) {
                        viewmodelRewardSummaryUiDataModel = viewmodel.getRewardSummaryUiDataModel();
                    }
            }
            if ((dirtyFlags & 0x208200L) != 0) {
                    if (viewmodel != null) {
                        viewmodelRewardsPointsScoreCardVisibility = viewmodel.getRewardsPointsScoreCardVisibility();
                    }
            }
            if ((dirtyFlags & 0x220200L) != 0) {
                    // read viewmodel != null ? viewmodel.showCashRewardsToggleOnUI : null
                    java.lang.Boolean viewmodelShowCashRewardsToggleOnUI = null;
                    if (viewmodel != null) {
                        viewmodelShowCashRewardsToggleOnUI = viewmodel.getShowCashRewardsToggleOnUI();
                    }
                    showCashRewardsToggleOn1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowCashRewardsToggleOnUI);
                if((dirtyFlags & 0x220200L) != 0) {
                    if(showCashRewardsToggleOn1) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    showCashRewardsToggleOnUIViewVISIBLEViewGONE = ((showCashRewardsToggleOn1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x200280L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.rewardsListLiveData
                        viewmodelRewardsListLiveData = viewmodel.getRewardsListLiveData();
                    }
                    // Slot 7 watches the rewards list LiveData. The LiveData object itself, not
                    // its current value, is what goes to the RecyclerView adapter call below.
                    updateLiveDataRegistration(7, viewmodelRewardsListLiveData);
                    if (viewmodelRewardsListLiveData != null) {
                        rewardsListLiveDataGetValue = viewmodelRewardsListLiveData.getValue();
                    }
            }
            // Example: property 1357 sets 0x2000. If loading is true, the spinner becomes VISIBLE
            // and forYouList gets the fresh_pass_almond_color background; if false, the spinner is
            // GONE and the background is transparent_white. 0x2000 matches no other guard, so
            // nothing else is reread.
            if ((dirtyFlags & 0x202200L) != 0) {
                    if (viewmodel != null) {
                        viewmodelRewardsLoadingValue = viewmodel.getRewardsLoadingState();
                    }
                if((dirtyFlags & 0x202200L) != 0) {
                    if(viewmodelRewardsLoadingValue) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read viewmodel.rewardsLoadingState ? View.VISIBLE : View.GONE
                    viewmodelRewardsLoadingImplShowForYouListLaViewVISIBLEViewGONE = ((viewmodelRewardsLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // The color is resolved through forYouList and later wrapped in a color
                    // drawable to become its background.
                    viewmodelRewardsLoadingImplShowForYouListLaColorViewDrawableTransparentWhiteInt0 = getColorFromResource(forYouList, ((viewmodelRewardsLoadingValue) ? (R.color.fresh_pass_almond_color) : (R.color.transparent_white)));
            }
        }
        // From here on, only views are written, using the values computed above; each guard
        // repeats the mask of the read that fed it.
        if ((dirtyFlags & 0x202200L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.forYouList, androidx.databinding.adapters.Converters.convertColorToDrawable(viewmodelRewardsLoadingImplShowForYouListLaColorViewDrawableTransparentWhiteInt0));
            this.progressSpinner.setVisibility(viewmodelRewardsLoadingImplShowForYouListLaViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x220200L) != 0) {
            this.layoutCashRewardToggleOn.getRoot().setVisibility(showCashRewardsToggleOnUIViewVISIBLEViewGONE);
        }
        // The listener goes to the six scorecard and toggle includes but not to the toolbar.
        if ((dirtyFlags & 0x200400L) != 0) {
            this.layoutCashRewardToggleOn.setListener(listener);
            this.layoutRewardPointsToggleOn.setListener(listener);
            this.layoutRewardsDontExpireScorecard.setListener(listener);
            this.layoutRewardsScorecard.setListener(listener);
            this.layoutRewardsSimplifiedV2Scorecard.setListener(listener);
            this.layoutSimplifiedRewardsPointsScorecard.setListener(listener);
        }
        if ((dirtyFlags & 0x240200L) != 0) {
            this.layoutCashRewardToggleOn.setModel(CashRewardToggleOnCashRewardsToggleOnUiModel);
        }
        if ((dirtyFlags & 0x201000L) != 0) {
            this.layoutCashRewardToggleOn.setPosition(position);
            this.layoutRewardPointsToggleOn.setPosition(position);
            this.layoutRewardsDontExpireScorecard.setPosition(position);
            this.layoutRewardsScorecard.setPosition(position);
            this.layoutRewardsSimplifiedV2Scorecard.setPosition(position);
            this.layoutSimplifiedRewardsPointsScorecard.setPosition(position);
        }
        if ((dirtyFlags & 0x280200L) != 0) {
            this.layoutRewardPointsToggleOn.getRoot().setVisibility(layoutRewardPointsToggleOnViewModelShowRewardPointsToggleOnUIViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300200L) != 0) {
            this.layoutRewardPointsToggleOn.setModel(viewmodelRewardPointsToggleOnUiModel);
        }
        // The main and simplified V2 scorecards get their visibility through the isVisible
        // adapter, from the two values read together under 0x200200.
        if ((dirtyFlags & 0x200200L) != 0) {
            this.layoutRewardPointsToggleOn.setViewmodel(viewmodel);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.layoutRewardsScorecard.getRoot(), viewmodelRewardsScoreCardVisibility);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.layoutRewardsSimplifiedV2Scorecard.getRoot(), viewmodelRewardsSimplifiedV2ScoreCardVisibility);
            this.layoutSimplifiedRewardsPointsScorecard.setViewmodel(viewmodel);
        }
        // Bit 0x200000, set by invalidateAll, writes the values that never change. The
        // don't-expire scorecard is always hidden, and the toolbar gets its title, back arrow, no
        // divider line, the text_size_16 font size and its text color from resources.
        if ((dirtyFlags & 0x200000L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.layoutRewardsDontExpireScorecard.getRoot(), false);
            this.toolbar.setSetToolBarText(getRoot().getResources().getString(R.string.rewards_summary));
            this.toolbar.setBackArrow(true);
            this.toolbar.setDivisorLine(false);
            this.toolbar.setFontSize(getRoot().getResources().getDimension(R.dimen.text_size_16));
            this.toolbar.setFontColor(getColorFromResource(getRoot(), R.color.neutral_brown_text_color));
        }
        if ((dirtyFlags & 0x204200L) != 0) {
            this.layoutRewardsDontExpireScorecard.setScorecard(viewmodelRewardSummaryUiDataModel);
            this.layoutRewardsScorecard.setScorecard(viewmodelRewardSummaryUiDataModel);
            this.layoutRewardsSimplifiedV2Scorecard.setScorecard(viewmodelRewardSummaryUiDataModel);
            this.layoutSimplifiedRewardsPointsScorecard.setScorecard(viewmodelRewardSummaryUiDataModel);
        }
        if ((dirtyFlags & 0x208200L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.layoutSimplifiedRewardsPointsScorecard.getRoot(), viewmodelRewardsPointsScoreCardVisibility);
        }
        if ((dirtyFlags & 0x210200L) != 0) {
            this.layoutSimplifiedRewardsPointsScorecard.setRewardPointsToggleOffUiModel(viewmodelRewardPointsToggleOffUiModel);
        }
        if ((dirtyFlags & 0x200201L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.progressBar, viewmodelIsAPILoadingGetValueBooleanValue);
        }
        // Receives the LiveData and the view model rather than a list snapshot. It reruns on a new
        // list emission (0x80), a whole-view-model change or a new view model.
        if ((dirtyFlags & 0x200280L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForRewards(this.rvRewards, viewmodelRewardsListLiveData, viewmodel);
        }
        // toolbarVisibility is passed on as a possibly null Boolean; how null is treated is left
        // to CustomBindingAdapters.setVisibility.
        if ((dirtyFlags & 0x200800L) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.toolbar.getRoot(), toolbarVisibility);
        }
        // The children run after the parent has pushed the listener, position, models and view
        // model into them, so they bind the new values in this same pass.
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
