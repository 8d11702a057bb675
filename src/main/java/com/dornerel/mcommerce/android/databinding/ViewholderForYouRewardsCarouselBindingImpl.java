/*
 * Binds the rewards carousel row: it finds the row's views and an included see-all header, then
 * applies spacing and visibility chosen by a feature flag, plus a listener and carousel model for
 * that header. Setters record pending work as bits in mDirtyFlags and call requestRebind.
 * executeBindings later takes and clears those bits, applies only the groups they select, and
 * finally runs the header binding's own pending work. A full invalidation (bit 0x20) is the only
 * path that reads the feature flag and the resources.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public class ViewholderForYouRewardsCarouselBindingImpl extends ViewholderForYouRewardsCarouselBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots, matching the count given to mapBindings; the view in slot 1 hosts the
        // included layout_see_all, whose binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_see_all"},
            new int[] {5},
            new int[] { R.layout.layout_see_all});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no bound expressions get slots 6 and 7, so mapBindings still
        // returns them for the base-class fields.
        sViewsWithIds.put(R.id.cl_my_order, 6);
        sViewsWithIds.put(R.id.my_rewards_section_header_compose_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding mboundView1;

    public ViewholderForYouRewardsCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 8-element array indexed by the
        // slot numbers above; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderForYouRewardsCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the view model, is handled
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Each tag used to locate a bound view is cleared once that view is captured.
        this.cvRewards.setTag(null);
        this.headerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) bindings[5];
        // Registers mboundView1 as a child binding so its rebind requests go through this binding.
        setContainedBinding(this.mboundView1);
        this.tvRewardsHeader.setTag(null);
        this.tvRewardsRedeemDesc.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Until this call, mDirtyFlags has every bit set; it then holds exactly 0x20, so the first
        // pass applies every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x20 alone selects every group in
                // executeBindings, because the masks 0x28 and 0x30 both include it.
                mDirtyFlags = 0x20L;
        }
        // The included header is invalidated too; otherwise its own bindings would stay stale.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, because executeBindings ends by running
        // it.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unrecognised id returns false, so the caller can tell that this layout has no such
        // variable. Example: id 905 routes to setListener and returns true.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.reward.uimodel.RewardsItemUiData) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1827 == variableId) {
            setUicarouselmodel((com.gg.uma.feature.member.uimodel.RewardsUiModel) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.member.viewmodel.RewardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.reward.uimodel.RewardsItemUiData Model) {
        this.mModel = Model;
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 marks the listener to be forwarded to the included header on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setUicarouselmodel(@Nullable com.gg.uma.feature.member.uimodel.RewardsUiModel Uicarouselmodel) {
        this.mUicarouselmodel = Uicarouselmodel;
        synchronized(this) {
            // Bit 0x10 marks the carousel model to be forwarded as the header's model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1827);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.member.viewmodel.RewardsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header gets the same owner, so it observes under the row's lifecycle.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.member.viewmodel.RewardsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.member.viewmodel.RewardsViewModel ViewModel, int fieldId) {
        // field id 0 stands for any property change
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 records the change, and returning true tells the base class to schedule
                // a rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a setter that runs during binding
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.member.uimodel.RewardsUiModel uicarouselmodel = mUicarouselmodel;
        boolean dsSectionHeadersPart2Enabled = false;
        float cvRewardsTopMargin = 0f;
        float mboundView0PaddingTop = 0f;
        java.lang.String mboundView1Title = null;

        // Example: with the flag true, the carousel top margin is dimen_0_dp, the root top padding
        // is margin_0, and the header layout and redeem text are hidden. With the flag false, they
        // are dimen_8_dp and favourites_tab_bar_gap, and both views are shown.
        if ((dirtyFlags & 0x20L) != 0) {
            // The flag is read only here, so a later change appears only after invalidateAll.
            dsSectionHeadersPart2Enabled = UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled();
            if(dsSectionHeadersPart2Enabled) {
                    dirtyFlags |= 0x140L;
            } else {
                    dirtyFlags |= 0x280L;
            }
            cvRewardsTopMargin = (dsSectionHeadersPart2Enabled) ? cvRewards.getResources().getDimension(R.dimen.dimen_0_dp) : cvRewards.getResources().getDimension(R.dimen.dimen_8_dp);
            mboundView0PaddingTop = (dsSectionHeadersPart2Enabled) ? mboundView0.getResources().getDimension(R.dimen.margin_0) : mboundView0.getResources().getDimension(R.dimen.favourites_tab_bar_gap);
            mboundView1Title = getRoot().getResources().getString(R.string.rewards);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            CustomBindingAdapters.setTopMargin(this.cvRewards, cvRewardsTopMargin);
            CustomBindingAdaptersKt.setVisibility(this.headerLayout, !dsSectionHeadersPart2Enabled);
            ViewBindingAdapter.setPaddingTop(this.mboundView0, mboundView0PaddingTop);
            this.mboundView1.setTitle(mboundView1Title);
            CustomBindingAdaptersKt.setVisibility(this.tvRewardsRedeemDesc, !dsSectionHeadersPart2Enabled);
            if (getBuildSdkInt() >= 4) {
                // The content description is the header string with the heading_text string
                // appended.
                this.tvRewardsHeader.setContentDescription(tvRewardsHeader.getResources().getString(R.string.grocery_rewards_header).concat(tvRewardsHeader.getResources().getString(R.string.heading_text)));
            }
        }
        // Example: after only setListener, the bits are 0x8. 0x8 & 0x20 is 0, so the block above
        // is skipped; 0x8 & 0x28 is nonzero, so the listener is forwarded; 0x8 & 0x30 is 0, so the
        // model is left alone.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView1.setListener(listener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView1.setModel(uicarouselmodel);
        }
        // Runs the header's pending bindings in the same pass, after its listener and model were
        // set above.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
