/*
 * Binds the deals tab of a list screen to a MyListViewModel and an OnClick listener, and keeps its
 * views and three included layout bindings in step as the view model's observables and LiveData
 * change. Setters and change callbacks only set bits in mDirtyFlags under the object lock and ask
 * for a rebind. executeBindings later takes and clears those bits, recomputes only the values
 * whose masks are hit, and writes them to the views. Registration slots 0–6 each tie one observed
 * source to one bit, so onFieldChange can mark exactly what changed. The included bindings are
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.base.BaseUiModel;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.mylist.model.DismissibleBannerUiModel;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

import java.util.List;

public class FragmentMyListTabDealsBindingImpl extends FragmentMyListTabDealsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 14 matches the slot count handed to mapBindings; the three included layouts sit
        // under the view in slot 1 and land in slots 8, 9 and 10, in the same order as the layout
        // names and resource ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"my_list_filter_layout", "layout_my_list_deals_dismissible_banner", "my_list_tab_empty_state_layout"},
            new int[] {8, 9, 10},
            new int[] {R.layout.my_list_filter_layout,
                R.layout.layout_my_list_deals_dismissible_banner,
                R.layout.my_list_tab_empty_state_layout});
        // Views that are located only by id and drive no expression take the last slots, 11 to 13,
        // after every tagged view and include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.ll_most_recent, 12);
        sViewsWithIds.put(R.id.rv_my_list_deals, 13);
    }
    /**
     * Host of the three includes registered under slot 1 in the static block.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * The empty-state include is not among the superclass fields, so this class keeps it to push
     * visibility and the view model into it.
     */
    @NonNull
    private final MyListTabEmptyStateLayoutBinding mboundView10;
    /**
     * Container whose bottom padding switches between two dimensions as the empty state shows or
     * hides.
     */
    @NonNull
    private final LinearLayout mboundView5;

    public FragmentMyListTabDealsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 14-entry array indexed by the slot
        // numbers set in the static block and the layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMyListTabDealsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable registration slots, 0 to 6, which onFieldChange
        // dispatches on; each cast relies on its slot index matching the layout.
        super(bindingComponent, root, 7
            , (Barrier) bindings[11]
            , (LayoutMyListDealsDismissibleBannerBinding) bindings[9]
            , (LinearLayout) bindings[12]
            , (NestedScrollView) bindings[4]
            , (UMAProgressDialog) bindings[2]
            , (MyListFilterLayoutBinding) bindings[8]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[13]
            , (SwipeRefreshLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (UMAProgressDialog) bindings[7]
            );
        // Makes this binding the container of each include, so the includes are driven from this
        // binding's passes.
        setContainedBinding(this.dismissibleBanner);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        // Clears the tag mapBindings used to find the view, so the tag no longer carries binding
        // data.
        this.mboundView1.setTag(null);
        this.mboundView10 = (MyListTabEmptyStateLayoutBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.nestedScrollView.setTag(null);
        this.progressSpinner.setTag(null);
        setContainedBinding(this.refineToolbar);
        this.rvInspireBuildList.setTag(null);
        this.swipeRefreshMyList.setTag(null);
        this.tvMostRecent.setTag(null);
        this.umaProgressDialog.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to write every view, since nothing is dirty from a
        // setter yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 alone is enough for a full refresh: every mask that guards a write
                // below (0x440, 0x444, 0x448, 0x460, 0x461, 0x468, 0x480, 0x540, 0x640) includes
                // it.
                mDirtyFlags = 0x400L;
        }
        refineToolbar.invalidateAll();
        dismissibleBanner.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (refineToolbar.hasPendingBindings()) {
            return true;
        }
        if (dismissibleBanner.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller can tell the variable
        // was not taken.
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OnClick Listener) {
        // The listener is stored but not observed; its bit 0x80 only reaches the banner's click
        // listener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable MyListViewModel Viewmodel) {
        // Registers the view model as the observable in slot 6, replacing any earlier one, so its
        // property changes reach onChangeViewmodel.
        updateRegistration(6, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, since LiveData sources bound here and in them are
        // observed through it.
        super.setLifecycleOwner(lifecycleOwner);
        refineToolbar.setLifecycleOwner(lifecycleOwner);
        dismissibleBanner.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowRefineCountLd((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeDismissibleBanner((LayoutMyListDealsDismissibleBannerBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelIsApiLoading((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelShouldShowDismissibleBanner((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeRefineToolbar((MyListFilterLayoutBinding) object, fieldId);
            case 5 :
                return onChangeViewmodelEmptyShoppingListVisibility((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodel((MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowRefineCountLd(MutableLiveData<Integer> ViewmodelShowRefineCountLd, int fieldId) {
        // Only a whole-value change, reported as field id 0, marks the bit; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDismissibleBanner(LayoutMyListDealsDismissibleBannerBinding DismissibleBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsApiLoading(LiveData<Boolean> ViewmodelIsApiLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShouldShowDismissibleBanner(ObservableBoolean ViewmodelShouldShowDismissibleBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefineToolbar(MyListFilterLayoutBinding RefineToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmptyShoppingListVisibility(ObservableBoolean ViewmodelEmptyShoppingListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(MyListViewModel Viewmodel, int fieldId) {
        // A whole-object change marks 0x40, which reaches every view model read in
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 364) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 917) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClick listener = mListener;
        MyListViewModel viewmodel = mViewmodel;
        float emptyStatePaddingBottom = 0f;
        DismissibleBannerUiModel viewmodelDealsDismissibleBannerData;
        boolean viewmodelIsApiLoading;
        boolean viewmodelEmptyShoppingListVisibility;
        boolean viewmodelEmptyShoppingListVisibilityInv;
        int rvInspireBuildListVisibility;
        List<BaseUiModel> viewmodelMInspireBuildList;
        float nestedScrollViewPaddingBottom;
        boolean viewDataLoading;
        ObservableBoolean shouldShowDismissibleBanner;
        boolean viewmodelShouldShowDismissibleBanner;

        // 0x76d is the union of 0x1, 0x4, 0x8, 0x20, 0x40, 0x100, 0x200 and 0x400, every bit that
        // needs a view model read; when only the listener changed (0x80), all locals take their
        // defaults and only the banner's click listener is written.
        if ((dirtyFlags & 0x76dL) != 0) {
                viewDataLoading = false;
                viewmodelDealsDismissibleBannerData = (dirtyFlags & 0x440L) != 0 && viewmodel != null
                        ? viewmodel.getDealsDismissibleBannerData() : null;
                viewDataLoading = (dirtyFlags & 0x540L) != 0 && viewmodel != null ? viewmodel.getDataLoadingState() : false;

                if ((dirtyFlags & 0x444L) != 0) {
                        LiveData<Boolean> apiLoading;
                        if (viewmodel != null) {
                            apiLoading = viewmodel.isApiLoading();
                        } else {
                            apiLoading = null;
                        }
                        // Re-registering slot 2 on each read moves observation to the LiveData of
                        // the current view model; safeUnbox turns a null value into false.
                        updateLiveDataRegistration(2, apiLoading);
                        viewmodelIsApiLoading = ViewDataBinding.safeUnbox(apiLoading != null ? apiLoading.getValue() : null);
                } else {
                        viewmodelIsApiLoading = false;
                }

                if ((dirtyFlags & 0x448L) != 0) {
                        if (viewmodel != null) {
                            shouldShowDismissibleBanner = viewmodel.getShouldShowDismissibleBanner();
                        } else {
                            shouldShowDismissibleBanner = null;
                        }
                        // Slot 3 is re-registered the same way for the banner flag, and a null
                        // view model leaves the flag false.
                        updateRegistration(3, shouldShowDismissibleBanner);
                        if (shouldShowDismissibleBanner != null) {
                            viewmodelShouldShowDismissibleBanner = shouldShowDismissibleBanner.get();
                        } else {
                            viewmodelShouldShowDismissibleBanner = false;
                        }

                        if (viewmodelShouldShowDismissibleBanner) {
                                // Bits above 0x400 live only in this local copy for the current
                                // pass and record which side of a condition was taken.
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }

                        // read viewmodelShouldShowDismissibleBanner ? @dimen/margin_50 : @dimen/margin_0
                        if (viewmodelShouldShowDismissibleBanner) {
                            nestedScrollViewPaddingBottom = nestedScrollView.getResources().getDimension(R.dimen.margin_50);
                        } else {
                            nestedScrollViewPaddingBottom = nestedScrollView.getResources().getDimension(R.dimen.margin_0);
                        }
                } else {
                        nestedScrollViewPaddingBottom = 0f;
                        shouldShowDismissibleBanner = null;
                        viewmodelShouldShowDismissibleBanner = false;
                }

                // 0x469 covers the refine count, banner flag and empty-state bits as well as the
                // view model and full refresh, because toolbar and banner visibility both depend
                // on the inverse of the empty-state flag.
                if ((dirtyFlags & 0x469L) != 0) {
                        ObservableBoolean emptyShoppingListVisibility;
                        if (viewmodel != null) {
                            emptyShoppingListVisibility = viewmodel.getEmptyShoppingListVisibility();
                        } else {
                            emptyShoppingListVisibility = null;
                        }
                        updateRegistration(5, emptyShoppingListVisibility);
                        if (emptyShoppingListVisibility != null) {
                            viewmodelEmptyShoppingListVisibility = emptyShoppingListVisibility.get();
                        } else {
                            viewmodelEmptyShoppingListVisibility = false;
                        }

                        if ((dirtyFlags & 0x460L) != 0) {
                                dirtyFlags |= viewmodelEmptyShoppingListVisibility ? 0x10000L : 0x8000L;
                        }

                        // read viewmodelEmptyShoppingListVisibility ? @dimen/margin_0 : @dimen/margin_72
                        if ((dirtyFlags & 0x460L) != 0) {
                                Resources resources = mboundView5.getResources();
                                // For example, empty state shown gives the container margin_0
                                // bottom padding, hidden gives margin_72.
                                emptyStatePaddingBottom = viewmodelEmptyShoppingListVisibility
                                        ? resources.getDimension(R.dimen.margin_0) : resources.getDimension(R.dimen.margin_72);
                        }

                        viewmodelEmptyShoppingListVisibilityInv = !viewmodelEmptyShoppingListVisibility;

                        if ((dirtyFlags & 0x460L) != 0) {
                                dirtyFlags |= viewmodelEmptyShoppingListVisibilityInv ? 0x1000L : 0x800L;
                        }

                        if ((dirtyFlags & 0x461L) != 0) {
                                // Bit 0x2000 is chosen only when the empty state is shown, which
                                // is the only case where the refine count is read below.
                                if (viewmodelEmptyShoppingListVisibilityInv) {
                                        dirtyFlags |= 0x4000L;
                                }
                                else {
                                        dirtyFlags |= 0x2000L;
                                }
                        }

                        if ((dirtyFlags & 0x468L) != 0) {
                                // Bit 0x40000 is chosen only when the empty state is hidden, which
                                // triggers the later re-read of the banner flag.
                                if (viewmodelEmptyShoppingListVisibilityInv) {
                                        dirtyFlags |= 0x40000L;
                                }
                                else {
                                        dirtyFlags |= 0x20000L;
                                }
                        }

                        // The inspire list mirrors the empty state: empty state shown gives GONE,
                        // hidden gives VISIBLE.
                        rvInspireBuildListVisibility = (dirtyFlags & 0x460L) != 0 && !viewmodelEmptyShoppingListVisibilityInv
                                ? View.GONE : View.VISIBLE;
                } else {
                        viewmodelEmptyShoppingListVisibilityInv = false;
                        rvInspireBuildListVisibility = 0;
                        viewmodelEmptyShoppingListVisibility = false;
                }

                // 0x640 is the view model, the inspire-list property and the full-refresh bit.
                if ((dirtyFlags & 0x640L) != 0 && viewmodel != null) {
                        viewmodelMInspireBuildList = viewmodel.getMInspireBuildList();
                } else {
                        viewmodelMInspireBuildList = null;
                }
        } else {
                emptyStatePaddingBottom = 0f;
                nestedScrollViewPaddingBottom = 0f;
                shouldShowDismissibleBanner = null;
                viewmodelDealsDismissibleBannerData = null;
                viewmodelMInspireBuildList = null;
                viewmodelShouldShowDismissibleBanner = false;
                viewmodelIsApiLoading = false;
                viewmodelEmptyShoppingListVisibilityInv = false;
                rvInspireBuildListVisibility = 0;
                viewmodelEmptyShoppingListVisibility = false;
                viewDataLoading = false;
        }

        boolean refineToolbarVisible = true;
        boolean viewmodelShowRefineCountLdGetValueGtInt0;
        if ((dirtyFlags & 0x2000L) != 0) {
                MutableLiveData<Integer> showRefineCountLd;
                if (viewmodel != null) {
                    showRefineCountLd = viewmodel.getShowRefineCountLd();
                } else {
                    showRefineCountLd = null;
                }
                // A null LiveData or null value unboxes to 0, so the comparison with 0 is false.
                updateLiveDataRegistration(0, showRefineCountLd);

                // read (viewmodel.getShowRefineCountLd().getValue()) > 0
                viewmodelShowRefineCountLdGetValueGtInt0 = ViewDataBinding.safeUnbox(
                        showRefineCountLd != null ? showRefineCountLd.getValue() : null) > 0;
        } else {
                viewmodelShowRefineCountLdGetValueGtInt0 = false;
        }

        // When the banner bit was not dirty, the banner flag local is still unset here, so it is
        // fetched and slot 3 registered again.
        if ((dirtyFlags & 0x40000L) != 0) {
                if (viewmodel != null) {
                    shouldShowDismissibleBanner = viewmodel.getShouldShowDismissibleBanner();
                }
                updateRegistration(3, shouldShowDismissibleBanner);
                if (shouldShowDismissibleBanner != null) {
                    viewmodelShouldShowDismissibleBanner = shouldShowDismissibleBanner.get();
                }
                if ((dirtyFlags & 0x448L) != 0) {
                        dirtyFlags |= viewmodelShouldShowDismissibleBanner ? 0x100000L : 0x80000L;
                }
        }

        // the filter toolbar stays visible for a non-empty list, otherwise only while a refine count is shown
        int refineToolbarVisibility;
        // Worked case: empty state shown with a refine count of 3 gives VISIBLE, and a count of 0
        // or null gives GONE; with the empty state hidden the default true keeps the toolbar
        // VISIBLE.
        if ((dirtyFlags & 0x461L) != 0) {
                if (!viewmodelEmptyShoppingListVisibilityInv) {
                        refineToolbarVisible = viewmodelShowRefineCountLdGetValueGtInt0;
                }
                dirtyFlags |= refineToolbarVisible ? 0x400000L : 0x200000L;
                refineToolbarVisibility = refineToolbarVisible ? View.VISIBLE : View.GONE;
        } else {
                refineToolbarVisibility = 0;
        }

        // The banner shows only when its flag is true and the empty state is hidden; when 0x468 is
        // untouched the local is cleared, but the write below is then skipped.
        if ((dirtyFlags & 0x468L) == 0 || !viewmodelEmptyShoppingListVisibilityInv) {
                viewmodelShouldShowDismissibleBanner = false;
        }

        if ((dirtyFlags & 0x468L) != 0) {
                DataBindingAdapter.isVisible(this.dismissibleBanner.getRoot(), viewmodelShouldShowDismissibleBanner);
        }
        if ((dirtyFlags & 0x440L) != 0) {
                // A new view model also goes to both includes that use it, in the same pass as the
                // banner data.
                this.dismissibleBanner.setData(viewmodelDealsDismissibleBannerData);
                this.mboundView10.setViewModel(viewmodel);
                this.refineToolbar.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x480L) != 0) {
                this.dismissibleBanner.setClickListener(listener);
        }
        if ((dirtyFlags & 0x460L) != 0) {
                // All three writes share mask 0x460 because they all follow the empty-state flag.
                this.mboundView10.setIsVisible(viewmodelEmptyShoppingListVisibility);
                ViewBindingAdapter.setPaddingBottom(this.mboundView5, emptyStatePaddingBottom);
                this.rvInspireBuildList.setVisibility(rvInspireBuildListVisibility);
        }
        if ((dirtyFlags & 0x448L) != 0) {
                ViewBindingAdapter.setPaddingBottom(this.nestedScrollView, nestedScrollViewPaddingBottom);
        }
        if ((dirtyFlags & 0x540L) != 0) {
                DataBindingAdapter.isVisible(this.progressSpinner, viewDataLoading);
        }
        if ((dirtyFlags & 0x461L) != 0) {
                this.refineToolbar.getRoot().setVisibility(refineToolbarVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0) {
                DataBindingAdapter.setRecyclerViewForInspireBuildList(this.rvInspireBuildList, viewmodelMInspireBuildList, viewmodel);
        }
        // The content description depends only on string resources, so it is written only on a
        // full refresh; the header template is formatted with the text for the most recent
        // section.
        if ((dirtyFlags & 0x400L) != 0 && getBuildSdkInt() >= 4) {
                this.tvMostRecent.setContentDescription(String.format(this.tvMostRecent.getResources()
                        .getString(R.string.append_header_for_talkback),
                        this.tvMostRecent.getResources().getString(R.string.most_recent_redesign_text)));
        }
        if ((dirtyFlags & 0x444L) != 0) {
                DataBindingAdapter.isVisible(this.umaProgressDialog, viewmodelIsApiLoading);
        }
        // Includes run after this binding's writes, so the data, view model and listener just set
        // on them take effect in this same pass.
        executeBindingsOn(refineToolbar);
        executeBindingsOn(dismissibleBanner);
        executeBindingsOn(mboundView10);
    }
    /**
     * Read and written only under the object lock; the all-ones start value is replaced by 0x400
     * when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.showRefineCountLd
        flag 1 (0x2L): dismissibleBanner
        flag 2 (0x4L): viewmodel.isApiLoading
        flag 3 (0x8L): viewmodel.shouldShowDismissibleBanner
        flag 4 (0x10L): refineToolbar
        flag 5 (0x20L): viewmodel.emptyShoppingListVisibility
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): listener
        flag 8 (0x100L): viewmodel.dataLoadingState
        flag 9 (0x200L): viewmodel.mInspireBuildList
        flag 10 (0x400L): null
    flag mapping end*/
}
