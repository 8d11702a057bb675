/*
 * Implements the empty-list tab binding. It maps the inflated view tree into a ten-slot array,
 * links the four included banner bindings as children, and turns changes to the visibility flag or
 * the list view model into view updates. Setters and observed view-model properties only set bits
 * in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * reads just the view-model values whose bits are set, and applies them to the scroll view, the
 * quick-basket and weekly-ad banners, and the inspiration list. Each included binding is
 * invalidated, queried for pending work, given the lifecycle owner and executed alongside this
 * one, so nested layouts update in the same pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.mcommerce.android.R;

public class MyProductListEmptyTabBindingImpl extends MyProductListEmptyTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view at slot 1 contains four included layouts, which take slots 4 to 7 of the
        // bindings array. sViewsWithIds maps the two views found by resource id to slots 8 and 9.
        // The remaining views fill slots 0 to 3, for 10 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"quick_basket_banner_layout", "clipped_deals_layout", "buy_it_again_layout", "weekly_ad_layout"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.quick_basket_banner_layout, R.layout.clipped_deals_layout, R.layout.buy_it_again_layout,
                R.layout.weekly_ad_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_empty_list_icon, 8);
        sViewsWithIds.put(R.id.fl_container_google_ads, 9);
    }
    /**
     * The ConstraintLayout at slot 1 that hosts the included banners. It has no public field and
     * is used here only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks root once and returns the ten-slot array described by sIncludes and
     * sViewsWithIds. The private constructor then casts each slot to its field type.
     */
    public MyProductListEmptyTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MyProductListEmptyTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields: ids 0 to 3 for the banners and 4 for the
        // view model, matching the cases in onFieldChange. Casts follow the slot layout; for
        // example, slot 0 is the root NestedScrollView and slot 7 is the weekly ad binding.
        super(bindingComponent, root, 5
            , (com.dornerel.mcommerce.android.databinding.BuyItAgainLayoutBinding) bindings[6]
            , (com.dornerel.mcommerce.android.databinding.ClippedDealsLayoutBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.WeeklyAdLayoutBinding) bindings[7]
            );
        // Registers each included binding as a child of this binding.
        setContainedBinding(this.buyItAgainBanner);
        setContainedBinding(this.clippedDealsBanner);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the view tags that mapBindings used to locate these views.
        this.mboundView1.setTag(null);
        this.nsvEmptyLayout.setTag(null);
        setContainedBinding(this.quickBasketProductBanner);
        this.rvInspireBuildList.setTag(null);
        this.scanOcrEntryBanner.setTag(null);
        setContainedBinding(this.weeklyAdBanner);
        // setRootTag associates the root view with this binding. invalidateAll then marks
        // everything dirty so the first executeBindings applies every value.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x200 alone. Every block in executeBindings tests a mask containing
     * it (0x220, 0x250, 0x290, 0x310, 0x200), so one pass rebinds every view. The included
     * bindings are invalidated as well before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        quickBasketProductBanner.invalidateAll();
        clippedDealsBanner.invalidateAll();
        buyItAgainBanner.invalidateAll();
        weeklyAdBanner.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or any included binding still has work. The lock
     * guards only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (quickBasketProductBanner.hasPendingBindings()) {
            return true;
        }
        if (clippedDealsBanner.hasPendingBindings()) {
            return true;
        }
        if (buyItAgainBanner.hasPendingBindings()) {
            return true;
        }
        if (weeklyAdBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (843 == variableId) {
            setIsVisible((Boolean) variable);
        }
        else if (1888 == variableId) {
            setViewModel((MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVisible(@Nullable Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(843);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MyListViewModel ViewModel) {
        // Moves observation under local field 4 to the new view model before storing it, so its
        // property changes reach onFieldChange case 4. Bit 0x10 is in masks 0x250, 0x290 and
        // 0x310, so all three view-model driven views rebind.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        quickBasketProductBanner.setLifecycleOwner(lifecycleOwner);
        clippedDealsBanner.setLifecycleOwner(lifecycleOwner);
        buyItAgainBanner.setLifecycleOwner(lifecycleOwner);
        weeklyAdBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWeeklyAdBanner((com.dornerel.mcommerce.android.databinding.WeeklyAdLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBuyItAgainBanner((com.dornerel.mcommerce.android.databinding.BuyItAgainLayoutBinding) object, fieldId);
            case 2 :
                return onChangeQuickBasketProductBanner((com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding) object, fieldId);
            case 3 :
                return onChangeClippedDealsBanner((com.dornerel.mcommerce.android.databinding.ClippedDealsLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole included binding changed and sets bit 0x1. No mask in
     * executeBindings tests 0x1, so no view of this layout is set from it; the pass still runs the
     * child bindings. The next three methods follow the same pattern with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeWeeklyAdBanner(com.dornerel.mcommerce.android.databinding.WeeklyAdLayoutBinding WeeklyAdBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBuyItAgainBanner(com.dornerel.mcommerce.android.databinding.BuyItAgainLayoutBinding BuyItAgainBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickBasketProductBanner(com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding QuickBasketProductBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClippedDealsBanner(com.dornerel.mcommerce.android.databinding.ClippedDealsLayoutBinding ClippedDealsBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 marks the whole view model (0x10). Ids 1600, 547 and 921 set the bits the flag mapping
     * assigns to showQuickBasketBanner (0x40), enableWeeklyAdDwellUnit (0x80) and
     * mProductBuildList (0x100). For example, id 547 sets 0x80, so only the 0x290 block reruns and
     * only the weekly ad banner visibility is reapplied.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1600) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 547) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 921) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits under the lock. Changes arriving during binding then
        // set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVisible = mIsVisible;
        boolean isVisibleNull = false;
        boolean viewModelShowQuickBasketBanner = false;
        com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewModel = mViewModel;
        boolean viewModelEnableWeeklyAdDwellUnit = false;
        int viewModelEnableWeeklyAdDwellUnitViewGONEViewVISIBLE = 0;
        int viewModelShowQuickBasketBannerViewGONEViewVISIBLE = 0;
        java.util.List viewModelMProductBuildList = null;
        boolean isVisibleBoolean = false;

        // Mask 0x220 means isVisible changed or invalidateAll ran. A null isVisible leaves
        // isVisibleBoolean false, so setVisibility below receives false.
        if ((dirtyFlags & 0x220L) != 0) {
            if (isVisible == null) {
                isVisibleNull = true;
            } else {
                // read isVisible
                isVisibleBoolean = isVisible;
            }
            if((dirtyFlags & 0x220L) != 0) {
                if(isVisibleNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }

        // 0x3D0 is the union of the three view-model masks below (0x290, 0x250, 0x310) and only
        // gates whether any of them needs checking.
        if ((dirtyFlags & 0x3D0L) != 0) {



                // 0x290 means invalidateAll, the view model, or its enableWeeklyAdDwellUnit
                // property changed. With no view model the value stays false and the weekly ad
                // banner gets View.GONE.
                if ((dirtyFlags & 0x290L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.enableWeeklyAdDwellUnit
                            viewModelEnableWeeklyAdDwellUnit = viewModel.getEnableWeeklyAdDwellUnit();
                        }
                        if((dirtyFlags & 0x290L) != 0) {
                            if(viewModelEnableWeeklyAdDwellUnit) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        // read viewModel.enableWeeklyAdDwellUnit ? View.VISIBLE : View.GONE
                        viewModelEnableWeeklyAdDwellUnitViewGONEViewVISIBLE = ((viewModelEnableWeeklyAdDwellUnit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x250 means invalidateAll, the view model, or showQuickBasketBanner changed. A
                // null view model leaves the flag false and the quick-basket banner gets
                // View.GONE.
                if ((dirtyFlags & 0x250L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showQuickBasketBanner
                            viewModelShowQuickBasketBanner = viewModel.getShowQuickBasketBanner();
                        }
                        if((dirtyFlags & 0x250L) != 0) {
                            if(viewModelShowQuickBasketBanner) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read viewModel.showQuickBasketBanner ? View.VISIBLE : View.GONE
                        viewModelShowQuickBasketBannerViewGONEViewVISIBLE = ((viewModelShowQuickBasketBanner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x310 means invalidateAll, the view model, or mProductBuildList changed. With a
                // null view model the list stays null and is passed on as is, together with the
                // null view model.
                if ((dirtyFlags & 0x310L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mProductBuildList
                            viewModelMProductBuildList = viewModel.getMProductBuildList();
                        }
                }
        }
        // Each view is set only when its inputs changed; after setIsVisible alone (0x20), only
        // this first call runs.
        if ((dirtyFlags & 0x220L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.nsvEmptyLayout, isVisibleBoolean);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            this.quickBasketProductBanner.getRoot().setVisibility(viewModelShowQuickBasketBannerViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewForInspireBuildList(this.rvInspireBuildList, viewModelMProductBuildList, viewModel);
        }
        // Bit 0x200 comes only from invalidateAll or the all-ones start value, so the scan
        // banner's button announcement is applied with the constant true on full invalidations
        // only.
        if ((dirtyFlags & 0x200L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.scanOcrEntryBanner, true);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            this.weeklyAdBanner.getRoot().setVisibility(viewModelEnableWeeklyAdDwellUnitViewGONEViewVISIBLE);
        }
        // Runs the included layouts' pending bindings after this layout's own views, in the same
        // pass.
        executeBindingsOn(quickBasketProductBanner);
        executeBindingsOn(clippedDealsBanner);
        executeBindingsOn(buyItAgainBanner);
        executeBindingsOn(weeklyAdBanner);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x200 at once. Bits
     * 0 to 9 are inputs. Bits 10 to 15 are set only on the local copy inside executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weeklyAdBanner
        flag 1 (0x2L): buyItAgainBanner
        flag 2 (0x4L): quickBasketProductBanner
        flag 3 (0x8L): clippedDealsBanner
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): isVisible
        flag 6 (0x40L): viewModel.showQuickBasketBanner
        flag 7 (0x80L): viewModel.enableWeeklyAdDwellUnit
        flag 8 (0x100L): viewModel.mProductBuildList
        flag 9 (0x200L): invalidateAll
        flag 10 (0x400L): viewModel.showQuickBasketBanner ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.showQuickBasketBanner ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.enableWeeklyAdDwellUnit ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.enableWeeklyAdDwellUnit ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): isVisible == null
        flag 15 (0x8000L): isVisible == null
    flag mapping end*/
}
