/*
 * Binds the shopping-list deals fragment layout to a listener, a deals-member UI model and a
 * shopping-list view model, and drives an included member-code banner binding. Setters store a
 * variable, set a bit in mDirtyFlags under the object lock and request a rebind. Observed changes
 * arrive through onFieldChange and set bits the same way. executeBindings takes and clears the
 * bits in one locked step, then updates only the views whose mask matches, so a view is touched
 * only when one of its inputs changed. The included banner is invalidated, given its variables and
 * executed from inside this binding's own passes.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils;

public class FragmentShoppingListMyDealsBindingImpl extends FragmentShoppingListMyDealsBinding  {

    /**
     * Declares one include under the root (slot 0): the member-code banner layout, whose binding
     * lands in slot 6 of the 13 binding slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expressions to slots 7 to 12, so mapBindings can
     * fill those positions of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"deals_member_code_banner"},
            new int[] {6},
            new int[] {R.layout.deals_member_code_banner});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_content_deals, 7);
        sViewsWithIds.put(R.id.sort_layout_content_deals, 8);
        sViewsWithIds.put(R.id.rv_categories, 9);
        sViewsWithIds.put(R.id.ll_most_recent, 10);
        sViewsWithIds.put(R.id.swipe_refresh_my_deals, 11);
        sViewsWithIds.put(R.id.rv_shopping_list_deals, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set so nothing is treated as clean before the first pass;
     * invalidateAll in the constructor then replaces it with 0x40. Bits: 0x1 banner binding, 0x2
     * view model replaced, 0x8 listener, 0x10 member UI model, 0x20 a view-model property, 0x40
     * full refresh.
     */
    private long mDirtyFlags = -1L;
    public FragmentShoppingListMyDealsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentShoppingListMyDealsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: index 0 is the banner binding and index 1
        // the view model, matching the cases in onFieldChange. Each cast takes the slot filled by
        // mapBindings, so these slot numbers must agree with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.clDealsDetails.setTag(null);
        this.composeView.setTag(null);
        // Makes this binding the banner's container, so rebind requests from the banner are routed
        // through this binding.
        setContainedBinding(this.dealsMemberBannerLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageBannerDeals.setTag(null);
        this.refine.setTag(null);
        this.tvMostRecent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone matches every mask tested in executeBindings
                // (0x40, 0x50, 0x62, 0x48), so all views are refreshed.
                mDirtyFlags = 0x40L;
        }
        // The banner is invalidated as well, or it would keep its old values after a full refresh
        // of this binding.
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
        if (dealsMemberBannerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare; each known id casts the
        // value, so a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (1864 == variableId) {
            setUserPreferences((com.dornerel.mcommerce.android.preferences.UserPreferences) variable);
        }
        else if (905 == variableId) {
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
    public void setUserPreferences(@Nullable com.dornerel.mcommerce.android.preferences.UserPreferences UserPreferences) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        mUserPreferences = UserPreferences;
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        // Example: after setListener the bits are 0x8; in executeBindings only the 0x48 mask
        // matches, so the banner gets the new listener while visibility and feature-flag work is
        // skipped.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setDealsMemberUiModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel DealsMemberUiModel) {
        this.mDealsMemberUiModel = DealsMemberUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel Viewmodel) {
        // Moves observation at local field 1 to the new view model, so its property changes reach
        // onChangeViewmodel.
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
        this.dealsMemberBannerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class a rebind is needed; an unknown local field returns
        // false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDealsMemberBannerLayout((com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDealsMemberBannerLayout(com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding DealsMemberBannerLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel Viewmodel, int fieldId) {
        // Field id 0, a change to the whole object, sets the same 0x2 bit as replacing the view
        // model; id 1626 sets 0x20; any other property returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1626) {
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
        // Copies and clears the bits under the lock, so a setter running during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel dealsMemberUiModel = mDealsMemberUiModel;
        boolean dealsMemberUiModelShowDealsMemberCode = false;
        int dealsMemberUiModelShowDealsMemberCodeViewVISIBLEViewGONE = 0;
        com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel viewmodel = mViewmodel;
        boolean viewmodelShowSortlayout = false;

        // The feature flag is read only on a full refresh, so a change in its value shows up after
        // invalidateAll, not after a setter.
        if ((dirtyFlags & 0x40L) != 0) {
            // read MyListFeatureFlagUtils.isListPdsComponentEnabled()
            if (MyListFeatureFlagUtils.isListPdsComponentEnabled()) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

                // A null UI model leaves the flag false, so the banner is set to GONE.
                if (dealsMemberUiModel != null) {
                    // read dealsMemberUiModel.showDealsMemberCode
                    dealsMemberUiModelShowDealsMemberCode = dealsMemberUiModel.getShowDealsMemberCode();
                }
            if((dirtyFlags & 0x50L) != 0) {
                if(dealsMemberUiModelShowDealsMemberCode) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                    // read dealsMemberUiModel.showDealsMemberCode ? View.VISIBLE : View.GONE
                    dealsMemberUiModelShowDealsMemberCodeViewVISIBLEViewGONE = ((dealsMemberUiModelShowDealsMemberCode) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x62 covers a new view model (0x2), a change to its property 1626 (0x20) and a full
        // refresh (0x40); a null view model yields false.
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.showSortlayout
                    viewmodelShowSortlayout = viewmodel.getShowSortlayout();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Exactly one of the two containers is visible: with the flag on, composeView shows
            // and clDealsDetails is gone; with it off, the reverse.
            this.clDealsDetails.setVisibility(MyListFeatureFlagUtils.isListPdsComponentEnabled() ? View.GONE : View.VISIBLE);
            this.composeView.setVisibility(MyListFeatureFlagUtils.isListPdsComponentEnabled() ? View.VISIBLE : View.GONE);
            this.refine.setFocusable(true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.refine, true);
            // setContentDescription exists from API level 4; the description fills the talkback
            // header template with the most-recent text.
            if (getBuildSdkInt() >= 4) {
                java.lang.String tvMostRecentAndroidStringMostRecentRedesignTextTvMostRecentContextResourcesGetStringRStringMostRecentRedesignText = "";
                tvMostRecentAndroidStringMostRecentRedesignTextTvMostRecentContextResourcesGetStringRStringMostRecentRedesignText = tvMostRecent.getResources().getString(R.string.most_recent_redesign_text);
                this.tvMostRecent.setContentDescription(java.lang.String.format(this.tvMostRecent.getResources().getString(R.string.append_header_for_talkback), tvMostRecentAndroidStringMostRecentRedesignTextTvMostRecentContextResourcesGetStringRStringMostRecentRedesignText));
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.dealsMemberBannerLayout.getRoot().setVisibility(dealsMemberUiModelShowDealsMemberCodeViewVISIBLEViewGONE);
                this.dealsMemberBannerLayout.setDealsMemberUiModel(dealsMemberUiModel);
        }
        if ((dirtyFlags & 0x48L) != 0) {

                this.dealsMemberBannerLayout.setListener(listener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                    com.gg.uma.databinding.DataBindingAdapter.isVisible(this.messageBannerDeals, viewmodelShowSortlayout);
        }
        // Runs the banner's pending bindings last, after this pass has handed it the new model and
        // listener, so it shows them in the same pass.
        executeBindingsOn(dealsMemberBannerLayout);
    }
}
