/*
 * Binds the all-list details fragment layout to a click listener, a deals-member UI model and a
 * shopping-list view model, and drives two included layouts: a member-code banner and a list
 * toolbar. Each setter or observed change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes those bits, clears them and updates only the views whose masks
 * match. Bit 0x40 means a full refresh; the constructor sets it through invalidateAll. The
 * included bindings share this binding's lifecycle owner, invalidation and pending checks, and run
 * after it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentAllListDetailsBindingImpl extends FragmentAllListDetailsBinding {

    /**
     * Maps layout indices to included layouts. Index 0 holds the banner in slot 5, and index 2
     * holds the toolbar in slot 4, of the 11-entry bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no bound expressions to slots 6 through 10 of the same array, so
     * mapBindings can place them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"deals_member_code_banner"}, new int[]{5}, new int[]{R.layout.deals_member_code_banner});
        sIncludes.setIncludes(2, new String[]{"layout_all_list_tool_bar"}, new int[]{4}, new int[]{R.layout.layout_all_list_tool_bar});
    }

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_content, 6);
        sViewsWithIds.put(R.id.tool_bar, 7);
        sViewsWithIds.put(R.id.swipe_refresh_my_list, 8);
        sViewsWithIds.put(R.id.rv_shopping_list, 9);
        sViewsWithIds.put(R.id.add_item_fab, 10);
    }

    /**
     * Pending-work bits: 0x1 banner binding changed, 0x2 toolbar binding changed, 0x4 view model
     * set or changed, 0x8 listener, 0x10 deals-member model, 0x20 view-model field 1626, and 0x40
     * full refresh. The value starts at -1 and is reset to 0x40 by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentAllListDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 11-entry array indexed by the slots
        // declared in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentAllListDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, which matches cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (androidx.compose.ui.platform.ComposeView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.compose.ui.platform.ComposeView) bindings[1]
                , (com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding) bindings[5]
                , (androidx.compose.ui.platform.ComposeView) bindings[6]
                , (androidx.compose.ui.platform.ComposeView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.dornerel.mcommerce.android.databinding.LayoutAllListToolBarBinding) bindings[4]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
                , (androidx.constraintlayout.widget.Barrier) bindings[7]
        );
        // Clears the view tags that mapBindings used to locate these views.
        this.clProductDetailsContent.setTag(null);
        this.composeView.setTag(null);
        // Registers the included banner as a contained binding of this one. The toolbar gets the
        // same treatment below.
        setContainedBinding(this.dealsMemberBannerLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageBanner.setTag(null);
        setContainedBinding(this.sortLayoutContent);
        setRootTag(root);
        // Schedules the first full bind. Without it, no view would receive values until a setter
        // ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: earlier bits are replaced by 0x40. Every mask in
            // executeBindings includes 0x40, so the next pass refreshes everything.
            mDirtyFlags = 0x40L;
        }
        // Included layouts keep their own dirty state, so each is invalidated separately.
        sortLayoutContent.invalidateAll();
        dealsMemberBannerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked first. The included bindings are asked only when
            // nothing is pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sortLayoutContent.hasPendingBindings()) {
            return true;
        }
        if (dealsMemberBannerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        } else if (377 == variableId) {
            setDealsMemberUiModel((com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel) variable);
        } else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // 0x8 lies only in mask 0x48, so a new listener just reaches the banner's setListener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void setDealsMemberUiModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel DealsMemberUiModel) {
        this.mDealsMemberUiModel = DealsMemberUiModel;
        synchronized (this) {
            // 0x10 selects the 0x50 blocks, which recompute the banner's visibility and hand it
            // the model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel Viewmodel) {
        // Observes the new view model on local field 2, so its property changes reach
        // onChangeViewmodel.
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner as this binding.
        sortLayoutContent.setLifecycleOwner(lifecycleOwner);
        dealsMemberBannerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which observed object changed. Any other id returns false and sets no
        // bit.
        switch (localFieldId) {
            case 0:
                return onChangeDealsMemberBannerLayout((com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding) object, fieldId);
            case 1:
                return onChangeSortLayoutContent((com.dornerel.mcommerce.android.databinding.LayoutAllListToolBarBinding) object, fieldId);
            case 2:
                return onChangeViewmodel((com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDealsMemberBannerLayout(com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding DealsMemberBannerLayout, int fieldId) {
        // Only fieldId 0 marks the banner binding dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSortLayoutContent(com.dornerel.mcommerce.android.databinding.LayoutAllListToolBarBinding SortLayoutContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodel(com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 1626) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change made during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once, so every step of this pass uses the same objects.
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel dealsMemberUiModel = mDealsMemberUiModel;
        com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel viewmodel = mViewmodel;
        boolean viewmodelShowSortlayout = false;
        boolean dealsMemberUiModelShowDealsMemberCode = false;
        int dealsMemberUiModelGetShowDealsMemberCodeViewVISIBLEViewGONE = 0;

        // The feature-flag check runs only on a full refresh; setters and observed changes never
        // re-read it.
        if ((dirtyFlags & 0x40L) != 0) {
            // read MyListFeatureFlagUtils.isListPdsComponentEnabled()
            if ((dirtyFlags & 0x40L) != 0) {
                if (com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils.isListPdsComponentEnabled()) {
                    dirtyFlags |= 0x1100L;
                } else {
                    dirtyFlags |= 0x880L;
                }
            }
        }
        // 0x50 matches a full refresh or a new deals-member model.
        if ((dirtyFlags & 0x50L) != 0) {
            // read dealsMemberUiModel.getShowDealsMemberCode()
            if (dealsMemberUiModel != null) {
                dealsMemberUiModelShowDealsMemberCode = dealsMemberUiModel.getShowDealsMemberCode();
            } else {
                // A null model counts as not showing the code, so the banner ends up GONE.
                dealsMemberUiModelShowDealsMemberCode = false;
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if (dealsMemberUiModelShowDealsMemberCode) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            dealsMemberUiModelGetShowDealsMemberCodeViewVISIBLEViewGONE = dealsMemberUiModelShowDealsMemberCode ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // read viewmodel.getShowSortlayout()
        if ((dirtyFlags & 0x64L) != 0) {
            // Mask 0x64 matches a full refresh, view-model field 1626, or a set or changed view
            // model. A null view model leaves the value false.
            if (viewmodel != null) {
                viewmodelShowSortlayout = viewmodel.getShowSortlayout();
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The two containers are exclusive. With the flag on, the compose view shows and the
            // constraint layout is GONE; with it off, the reverse.
            this.clProductDetailsContent.setVisibility((com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils.isListPdsComponentEnabled()) ? android.view.View.GONE : android.view.View.VISIBLE);
            this.composeView.setVisibility((com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils.isListPdsComponentEnabled()) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // For example, getShowDealsMemberCode() returning false gives View.GONE here before
            // the model is passed to the banner.
            this.dealsMemberBannerLayout.getRoot().setVisibility(dealsMemberUiModelGetShowDealsMemberCodeViewVISIBLEViewGONE);
            this.dealsMemberBannerLayout.setDealsMemberUiModel(dealsMemberUiModel);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.dealsMemberBannerLayout.setListener(listener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The message banner and the toolbar root share one value, so both take the hidden
            // state when the view model is null.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.messageBanner, viewmodelShowSortlayout);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.sortLayoutContent.getRoot(), viewmodelShowSortlayout);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Only mask 0x44 hands the view model to the toolbar: a full refresh, or a view model
            // set or changed. Field 1626 alone does not.
            this.sortLayoutContent.setViewmodel(viewmodel);
        }
        // The included bindings run after this one has pushed their variables, so they bind with
        // current values.
        executeBindingsOn(sortLayoutContent);
        executeBindingsOn(dealsMemberBannerLayout);
    }
}
