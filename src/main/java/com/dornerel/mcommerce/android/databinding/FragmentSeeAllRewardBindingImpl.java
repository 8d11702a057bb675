/*
 * Binds the see-all rewards screen to a SeeAllRewardsViewModel. The subtitle text and its content
 * description come from the reward balance, the tabs are built from the reward UI model, and a
 * RecyclerView shows the selected tab's filtered items. Setters and LiveData observers only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes those bits under the lock,
 * clears them, and rereads and applies only the groups whose bits are set. The constructor must
 * end with invalidateAll so that the first pass writes every view, including the fixed heading
 * style and margin that only that pass applies.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentSeeAllRewardBindingImpl extends FragmentSeeAllRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. The ids listed here are views reached only by id, and
        // they fill binding slots 5 to 8, after the root in slot 0 and the bound views in slots 1
        // to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reward_title_bar, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.rewards_tab_bar_container, 7);
        sViewsWithIds.put(R.id.chevron, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSeeAllRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy into a nine-entry array, one slot per view
        // counted here, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSeeAllRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots and matches localFieldId 0, 1 and 2 in
        // onFieldChange; the casts assume the layout places these view types at these indices.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Tags are cleared only on the root container and on the views that executeBindings writes
        // to; the id-only views keep theirs.
        this.clipHeading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rewardSubTitle.setTag(null);
        this.rewardsTabBar.setTag(null);
        this.rvSeeAllRewards.setTag(null);
        // Stores this binding on the root view so that a later lookup from the view returns this
        // instance.
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, replaces its all-ones value with the
        // invalidate-all bit 0x10, and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR: 0x10 alone selects every group in
                // executeBindings, because it is part of both 0x15 and 0x16 and is the only bit of
                // the one-time block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; there are no included
            // bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than the listener's and the viewmodel's return false, so the caller can tell
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.reward.viewmodel.SeeAllRewardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the listener; no dirty bit, property notification or rebind request follows.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }

    public void setViewmodel(@Nullable com.gg.uma.feature.reward.viewmodel.SeeAllRewardsViewModel Viewmodel) {
        // Moves observation slot 2 to the new viewmodel so that its property changes come back
        // through onFieldChange case 2.
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is in both 0x15 and 0x16, so a new viewmodel causes its UI model and its
            // filtered list to be reread on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration. Returning true asks the caller to schedule a rebind; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSeeAllRewardUiModel((androidx.lifecycle.LiveData<com.gg.uma.feature.reward.uimodel.SeeAllRewardUiModel>) object, fieldId);
            case 1 :
                return onChangeViewmodelSelectedTabFilteredData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.feature.reward.uimodel.RewardsItemUiData>>) object, fieldId);
            case 2 :
                return onChangeViewmodel((com.gg.uma.feature.reward.viewmodel.SeeAllRewardsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSeeAllRewardUiModel(androidx.lifecycle.LiveData<com.gg.uma.feature.reward.uimodel.SeeAllRewardUiModel> ViewmodelSeeAllRewardUiModel, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the UI model dirty;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSelectedTabFilteredData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.feature.reward.uimodel.RewardsItemUiData>> ViewmodelSelectedTabFilteredData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.reward.viewmodel.SeeAllRewardsViewModel Viewmodel, int fieldId) {
        // For the viewmodel itself, fieldId 0 means any bindable property may have changed, so the
        // whole 0x4 group is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared together under the lock, so a change that arrives
            // during this pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.gg.uma.feature.reward.uimodel.SeeAllRewardUiModel> viewmodelSeeAllRewardUiModel = null;
        java.lang.String viewmodelGetUsePointsDescription = null;
        java.lang.String viewmodelGetUsePointsText = null;
        java.util.List<com.gg.uma.feature.reward.uimodel.RewardsItemUiData> viewmodelSelectedTabFilteredDataValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.feature.reward.uimodel.RewardsItemUiData>> viewmodelSelectedTabFilteredData = null;
        com.gg.uma.feature.reward.uimodel.SeeAllRewardUiModel viewmodelSeeAllRewardUiModelValue = null;
        com.gg.uma.feature.reward.viewmodel.SeeAllRewardsViewModel viewmodel = mViewmodel;
        // Stays 0 when the viewmodel, its LiveData or the LiveData's value is null. The text
        // getters are still called with that 0 whenever the viewmodel exists.
        int viewmodelSeeAllRewardUiModelValueBalance = 0;

        // 0x15 combines 0x10, 0x4 and 0x1: invalidate all, a new viewmodel, or a new UI model
        // value. For example, a list emission sets only 0x2, and 0x2 & 0x15 is 0, so this block is
        // skipped.
        if ((dirtyFlags & 0x15L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.seeAllRewardUiModel
                    viewmodelSeeAllRewardUiModel = viewmodel.getSeeAllRewardUiModel();
                }
                // Called even with null, so the slot stops observing a LiveData that belonged to a
                // replaced viewmodel.
                updateLiveDataRegistration(0, viewmodelSeeAllRewardUiModel);


                if (viewmodelSeeAllRewardUiModel != null) {
                    // read viewmodel.seeAllRewardUiModel.getValue()
                    viewmodelSeeAllRewardUiModelValue = viewmodelSeeAllRewardUiModel.getValue();
                }


                if (viewmodelSeeAllRewardUiModelValue != null) {
                    // read viewmodel.seeAllRewardUiModel.getValue().getBalance()
                    viewmodelSeeAllRewardUiModelValueBalance = viewmodelSeeAllRewardUiModelValue.getBalance();
                }


                if (viewmodel != null) {
                    // read viewmodel.getUsePointsText(viewmodelSeeAllRewardUiModelValueBalance)
                    viewmodelGetUsePointsText = viewmodel.getUsePointsText(viewmodelSeeAllRewardUiModelValueBalance);
                    // read viewmodel.getUsePointsDescription(viewmodelSeeAllRewardUiModelValueBalance)
                    viewmodelGetUsePointsDescription = viewmodel.getUsePointsDescription(viewmodelSeeAllRewardUiModelValueBalance);
                }
        }
        // 0x16 combines 0x10, 0x4 and 0x2. The same list emission gives 0x2 & 0x16 = 0x2, so only
        // the list is reread and only the RecyclerView is rebound.
        if ((dirtyFlags & 0x16L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.selectedTabFilteredData
                    viewmodelSelectedTabFilteredData = viewmodel.getSelectedTabFilteredData();
                }
                updateLiveDataRegistration(1, viewmodelSelectedTabFilteredData);


                if (viewmodelSelectedTabFilteredData != null) {
                    // read viewmodel.selectedTabFilteredData.getValue()
                    viewmodelSelectedTabFilteredDataValue = viewmodelSelectedTabFilteredData.getValue();
                }
        }
        // Sets the fixed heading text, style, header announcement and subtitle margin. Only the
        // invalidate-all pass applies these, so later rebinds leave them untouched.
        if ((dirtyFlags & 0x10L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setTextStyle(this.clipHeading, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clipHeading, clipHeading.getResources().getString(R.string.cartv2_gr_points_cta));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.clipHeading, true);
            com.gg.uma.databinding.DataBindingAdapter.setTextStyle(this.rewardSubTitle, false);
            com.gg.uma.databinding.DataBindingAdapter.setMarginTop(this.rewardSubTitle, rewardSubTitle.getResources().getDimension(R.dimen.margin_0));
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardSubTitle, viewmodelGetUsePointsText);
            // The tabs adapter receives the whole UI model value and the viewmodel, and either may
            // be null here.
            com.gg.uma.databinding.DataBindingAdapter.addRewardsTabs(this.rewardsTabBar, viewmodelSeeAllRewardUiModelValue, viewmodel);
            // The content description is set only when getBuildSdkInt reports at least 4; the
            // subtitle text above is set regardless.
            if (getBuildSdkInt() >= 4) {
                this.rewardSubTitle.setContentDescription(viewmodelGetUsePointsDescription);
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The list may be null when the viewmodel or its LiveData is null, or when the
            // LiveData holds no value yet.
            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForSeeAllReward(this.rvSeeAllRewards, viewmodelSelectedTabFilteredDataValue, viewmodel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewmodel.seeAllRewardUiModel
        0x2L: viewmodel.selectedTabFilteredData
        0x4L: viewmodel
        0x10L: invalidate all
    flag mapping end*/
}
