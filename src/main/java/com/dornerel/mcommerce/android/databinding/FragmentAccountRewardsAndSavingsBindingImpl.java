/*
 * Keeps the rewards-and-savings header views in step with a MemberViewModelV2. The view model is
 * observed through listener slot 1 and its pointsAvailable ObservableField through slot 0. Their
 * change callbacks reach onFieldChange, which ORs a bit into mDirtyFlags. executeBindings then
 * takes those bits under the lock and refreshes only the views their masks cover: the points text,
 * the savings content description, and, on a full invalidation, the fixed coin icon and
 * accessibility settings.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.mcommerce.android.R;

public class FragmentAccountRewardsAndSavingsBindingImpl extends FragmentAccountRewardsAndSavingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to their slots in the array
        // mapBindings fills: view_rewards goes to slot 4 and end_space to slot 5, matching the
        // constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_rewards, 4);
        sViewsWithIds.put(R.id.end_space, 5);
    }
    /**
     * Bits: 0x1 means the pointsAvailable field changed, 0x2 the view model was replaced or fully
     * changed, 0x4 view model property 896 changed, and 0x8 a full invalidation. The all-ones
     * start value is overwritten with 0x8 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentAccountRewardsAndSavingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, /* numBindings = */6, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentAccountRewardsAndSavingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable listener slots (pointsAvailable at 0, the view model
        // at 1), not a count of views.
        super(bindingComponent, root, /* numBindings = */ 2, (androidx.legacy.widget.Space) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.header.setTag(null);
        this.icRewards.setTag(null);
        this.rewardsCount.setTag(null);
        this.savings.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; until a view model is set, that pass binds only the fixed
        // icon and accessibility settings plus null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough because 0x8 lies in every mask
                // executeBindings tests.
                mDirtyFlags = 0x8L;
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
        // Moves listener slot 1 to the new view model, or clears it for null, before storing it,
        // so later notifications arrive as onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in both the 0xe and 0xb masks, so the next pass rereads both the savings
            // description and the points field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPointsAvailable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-value notification an ObservableField sends from set; it marks only
     * 0x1, so the points text is refreshed and the savings description is not.
     */
    private boolean onChangeViewModelPointsAvailable(androidx.databinding.ObservableField<java.lang.String> ViewModelPointsAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 replays setViewModel's 0x2. Id 896 sets 0x4, which only the 0xe mask contains, so just
     * the savings description is reread. Any other id returns false and queues no rebind.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 896) {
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
            // Snapshot and clear happen in one locked step, so a change flagged while this pass
            // runs sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLifetimeSavingsContentDescription = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPointsAvailable = null;
        com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2 viewModel = mViewModel;
        java.lang.String viewModelPointsAvailableGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if (((dirtyFlags & 0xeL) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.lifetimeSavingsContentDescription
                        viewModelLifetimeSavingsContentDescription = viewModel.getLifetimeSavingsContentDescription();
                    }
            }
            if (((dirtyFlags & 0xbL) != 0)) {


                    if (viewModel != null) {
                        // read viewModel.pointsAvailable
                        viewModelPointsAvailable = viewModel.getPointsAvailable();
                    }
                    // Re-registers slot 0 on every pass through this branch, so a field instance
                    // that has changed, or become null, moves or drops the listener.
                    updateRegistration(0, viewModelPointsAvailable);


                    if (viewModelPointsAvailable != null) {
                        // read viewModel.pointsAvailable.get()
                        viewModelPointsAvailableGet = viewModelPointsAvailable.get();
                    }
            }
        }
        // Fixed resources do not depend on the view model, so they are applied only after
        // invalidateAll.
        if ((0x8L & dirtyFlags) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.icRewards, AppCompatResources.getDrawable(icRewards.getContext(), R.drawable.rewards_simplified_points_coin));
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.rewardsCount, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.rewardsCount, true);
            // When 0x8 is set, 0xb is also true further down. This string is the content
            // description, so the pointsAvailable text set in the same pass leaves it in place.
            this.rewardsCount.setContentDescription(rewardsCount.getResources().getString(R.string.points_scorecard));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.rewardsCount, viewModelPointsAvailableGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // setContentDescription needs API level 4, hence the build check.
            if (getBuildSdkInt() >= 4) {
                this.savings.setContentDescription(viewModelLifetimeSavingsContentDescription);
            }
        }
    }
}
