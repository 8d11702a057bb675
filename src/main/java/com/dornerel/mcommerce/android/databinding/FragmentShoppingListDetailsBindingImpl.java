/*
 * Binds the shopping list details screen, turning a click listener, a deals member code model and
 * a shopping list view model into view visibility and banner state. Setters and observed changes
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the object lock and updates only the views whose mask overlaps them. Bit 0x20 means a full
 * refresh and is part of every mask, so invalidateAll, which the constructor calls, makes the
 * first pass apply everything. The included banner binding is kept in step: it receives the
 * lifecycle owner and invalidation, its pending state is checked, and its bindings run at the end
 * of each pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils;

public class FragmentShoppingListDetailsBindingImpl extends FragmentShoppingListDetailsBinding  {

    /**
     * Include table for the ten-slot binding array: slot 0, the root, contains the
     * deals_member_code_banner layout, whose binding goes into slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"deals_member_code_banner"},
            new int[] {4},
            new int[] {com.dornerel.mcommerce.android.R.layout.deals_member_code_banner});
        // Views found by resource id rather than by tag, each given a fixed slot from 5 to 9 in
        // the same array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.header_content, 5);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tool_bar, 6);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.swipe_refresh_my_list, 7);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.rv_shopping_list, 8);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.add_item_fab, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentShoppingListDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-element array from the include and
        // id tables above; the private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentShoppingListDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the included banner binding and 1 is
        // the view model registered in setViewmodel, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            );
        // Tags that identified these views while mapping are cleared from the views.
        this.clProductDetailsContent.setTag(null);
        this.composeView.setTag(null);
        // Links the included banner binding to this binding as its container.
        setContainedBinding(this.dealsMemberBannerLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sortLayoutContent.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first executeBindings pass sets every view state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x20 is inside every mask executeBindings tests
                // and so covers any bits already pending.
                mDirtyFlags = 0x20L;
        }
        // The banner is invalidated as well so its next pass also rebinds everything.
        dealsMemberBannerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included banner counts as pending for this binding too.
        if (dealsMemberBannerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter: 905 to the listener, 377 to the deals member
        // model, 1892 to the view model; any other id returns false to show it was not handled,
        // and a value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (377 == variableId) {
            setDealsMemberUiModel((com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Each setter stores the value, sets its dirty bit under the lock, notifies the property
        // id and requests a rebind; the listener's bit 0x4 is read only by the 0x24 mask, so a new
        // listener only reaches the banner.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setDealsMemberUiModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel DealsMemberUiModel) {
        // Bit 0x8 is read by the 0x28 mask, which drives banner visibility and the banner's model.
        this.mDealsMemberUiModel = DealsMemberUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel Viewmodel) {
        // Registering the view model as local field 1 before storing it makes its later changes
        // arrive through onFieldChange.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included banner observes with the same lifecycle.
        this.dealsMemberBannerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index of the changed object; returning true tells the
        // caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDealsMemberBannerLayout((com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDealsMemberBannerLayout(com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding DealsMemberBannerLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel Viewmodel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole view model changed and sets 0x2, while 1626 sets only
            // 0x10; both fall under the 0x32 mask, so either re-reads showSortlayout, and other
            // ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 1626: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter on another thread after this point leaves
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so the whole pass works on one consistent set of
        // values.
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel dealsMemberUiModel = mDealsMemberUiModel;
        com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel viewmodel = mViewmodel;
        boolean viewmodelShowSortlayout = false;

        if ((dirtyFlags & 0x20L) != 0) {

                if (MyListFeatureFlagUtils.isListPdsComponentEnabled()) {
                    // read MyListFeatureFlagUtils.isListPdsComponentEnabled()
                    dirtyFlags |= 0x880L;
                }
                else {
                    // read MyListFeatureFlagUtils.isListPdsComponentEnabled()
                    dirtyFlags |= 0x440L;
                }
        }
        boolean dealsMemberUiModelShowDealsMemberCode = false;
        int dealsMemberUiModelShowDealsMemberCodeViewGONEViewVISIBLE = 0;
        // Example: after only setDealsMemberUiModel, the flags are 0x8, so 0x28 matches here while
        // 0x24 and 0x32 do not, and only banner visibility and model are updated.
        if ((dirtyFlags & 0x28L) != 0) {



                // A null model leaves the flag false, which hides the banner with GONE.
                if (dealsMemberUiModel != null) {
                    // read dealsMemberUiModel.showDealsMemberCode
                    dealsMemberUiModelShowDealsMemberCode = dealsMemberUiModel.getShowDealsMemberCode();
                }
            if((dirtyFlags & 0x28L) != 0) {
                if(dealsMemberUiModelShowDealsMemberCode) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                dealsMemberUiModelShowDealsMemberCodeViewGONEViewVISIBLE = ((dealsMemberUiModelShowDealsMemberCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x32L) != 0) {



                // A null view model leaves showSortlayout false for the sort layout call below.
                if (viewmodel != null) {
                    // read viewmodel.showSortlayout
                    viewmodelShowSortlayout = viewmodel.getShowSortlayout();
                }
        }
        // The feature flag is read only on a full refresh, so a later change to it shows only
        // after invalidateAll; when enabled the compose view is shown and the product details
        // content hidden, and the reverse when disabled.
        if ((dirtyFlags & 0x20L) != 0) {

            this.clProductDetailsContent.setVisibility(MyListFeatureFlagUtils.isListPdsComponentEnabled() ? android.view.View.GONE : android.view.View.VISIBLE);
            this.composeView.setVisibility(MyListFeatureFlagUtils.isListPdsComponentEnabled() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.dealsMemberBannerLayout.getRoot().setVisibility(dealsMemberUiModelShowDealsMemberCodeViewGONEViewVISIBLE);
            this.dealsMemberBannerLayout.setDealsMemberUiModel(dealsMemberUiModel);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.dealsMemberBannerLayout.setListener(listener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.sortLayoutContent, viewmodelShowSortlayout);
        }
        // Runs the banner's own pending bindings last, after this pass has handed it its model and
        // listener.
        executeBindingsOn(dealsMemberBannerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
