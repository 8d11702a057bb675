/*
 * Binds a SavingsUiData model and an OnClick listener to the savings section view: a container
 * whose top margin comes from the model, an included "see all" layout, a RecyclerView, a Compose
 * header view and a text container. Setters store a value, set a dirty bit and request a rebind,
 * and executeBindings later reads and clears those bits and applies only the matching parts. A
 * full invalidation also reads UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled() to choose
 * between the Compose header and the classic see-all container and to set the list's top margin.
 * The included layoutSeeAll binding receives the same model, listener and lifecycle owner and is
 * executed at the end of each pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.dashboard.home.uimodel.SavingsUiData;
import com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

import java.util.List;

public class ViewholderSavingsBindingImpl extends ViewholderSavingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots, indices 0 to 7, which mapBindings fills from the root view and the
        // constructor below casts by index.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The layout_see_all include sits under the view at index 1 (tvSeeAllContainer), and its
        // binding is stored at slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"layout_see_all"},
            new int[] {5},
            new int[] {R.layout.layout_see_all});
        // Views that need an id reference but have no bound expressions get slot 6 (the header
        // text) and slot 7 (the hyphen RadioGroup).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_savings_header, 6);
        sViewsWithIds.put(R.id.hyphen_container, 7);
    }
    @NonNull
    private final LayoutSeeAllBinding layoutSeeAll;
    /**
     * Starts with every bit set and is overwritten with 0x4 by the invalidateAll call at the end
     * of the constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewholderSavingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root ConstraintLayout, stored as savingsContainer, and the casts must match
     * the slot numbers registered in the static block.
     */
    private ViewholderSavingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioGroup) bindings[7]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ComposeView) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (RelativeLayout) bindings[1]
            );
        this.layoutSeeAll = (LayoutSeeAllBinding) bindings[5];
        // Registers the included binding as a child of this binding so it is tied to this
        // binding's lifecycle and rebinding.
        setContainedBinding(this.layoutSeeAll);
        // Clears the tags that mapBindings used to find these views, so each view's tag is free
        // again once the binding exists.
        this.relContainer.setTag(null);
        this.rvSavingsItemList.setTag(null);
        this.savingsContainer.setTag(null);
        this.savingsSectionHeaderComposeView.setTag(null);
        this.tvSeeAllContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and it takes in the model (0x1) and listener (0x2)
                // work through the masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated too, so its own bindings also run on the next pass.
        layoutSeeAll.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding.
        if (layoutSeeAll.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ids 975 and 905 are accepted, and any other id returns false so the caller
        // knows that the variable does not belong to this layout.
        if (975 == variableId) {
            setModel((SavingsUiData) variable);
        }
        else if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SavingsUiData Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, which leads executeBindings to redo the
            // model-dependent block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 marks the listener as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutSeeAll.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so new values reach this binding only through the
        // setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SavingsUiData model = mModel;
        OnClick listener = mListener;
        boolean modelListSizeLesserThan7 = false;
        float modelMarginTop = 0f;

        // Mask 0x5 matches a model change or a full refresh. For example, setModel alone gives
        // 0x1, so this block runs and the listener block (mask 0x6) is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                List<SavingsItemUiData> modelList = null;
                if (model != null) {
                    modelList = model.getSavingsList();
                    modelMarginTop = model.getMarginTop();
                }
                // true when the list is missing or holds fewer than 7 items
                if (modelList == null || modelList.size() < 7) {
                    modelListSizeLesserThan7 = true;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                dirtyFlags |= UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled() ? 0x10L : 0x8L;
        }
        // Mask 0x6 matches a listener change or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutSeeAll.setListener(listener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.layoutSeeAll.setModel(model);
            // relContainer receives true when the list is null or short. For example, 6 items give
            // true and 7 give false.
            DataBindingAdapter.isVisible(this.relContainer, (modelListSizeLesserThan7));
            // When the model is null, the margin stays at its default of 0f.
            CustomBindingAdapters.setTopMargin(this.savingsContainer, (modelMarginTop));
        }
        // The feature flag is read only on a full refresh, so a change in the flag shows here only
        // after invalidateAll. When the flag is true, the list margin is dimen_0_dp, the Compose
        // header gets true and tvSeeAllContainer gets false, and when it is false each of these is
        // reversed.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutSeeAll.setTitle(getRoot().getResources().getString(R.string.savings_header_text));
            float rdrecyclerViewTopMargin = UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled() ? rvSavingsItemList.getResources().getDimension(R.dimen.dimen_0_dp) : rvSavingsItemList.getResources().getDimension(R.dimen.savings_recycler_view_top_margin);
            CustomBindingAdapters.setTopMargin(this.rvSavingsItemList, rdrecyclerViewTopMargin);
            DataBindingAdapter.setConditionalConstraintOnCategoriesSubTablayout(this.rvSavingsItemList, (UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()));
            CustomBindingAdaptersKt.setVisibility(this.savingsSectionHeaderComposeView, (UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()));
            CustomBindingAdaptersKt.setVisibility(this.tvSeeAllContainer, (!UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()));
        }
        // Runs the included binding's pending work after the setters above have queued it.
        executeBindingsOn(layoutSeeAll);
    }
}
