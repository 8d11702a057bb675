/*
 * Binds the deals-categories layout to a DealsCategoriesViewModel and a DealsCategoriesFragment,
 * and also stores a listener. The setters and the change callbacks from the view model and its two
 * LiveData fields set bits in mDirtyFlags and request a rebind. executeBindings then takes a
 * snapshot of those bits, clears them and handles each group of bits in turn, reading only the
 * values that group affects and pushing them into view visibility, texts and the RecyclerView
 * adapter. Bit 0x400 means a full refresh, and the constructor calls invalidateAll to set it, so
 * the first pass updates every view. All reads and writes of the flags are synchronized on this
 * instance.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.base.RecyclerDataWrapper;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsCategoriesFragment;
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.DealsCategoriesViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class FragmentDealsCategoriesBindingImpl extends FragmentDealsCategoriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; their slots 9 and 10 come after the
        // nine bound views in slots 0 to 8, which gives the 11 slots that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.swipe_refresh_category_list, 10);
    }

    public FragmentDealsCategoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDealsCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 for the deals LiveData, 1 for the loading
        // LiveData and 2 for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (AppCompatImageView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (UMAProgressDialog) bindings[8]
            , (UMAProgressDialog) bindings[6]
            , (RecyclerView) bindings[7]
            , (View) bindings[9]
            , (SwipeRefreshLayout) bindings[10]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.imgClippedDealsCategoryArrow.setTag(null);
        this.lytAppBar.setTag(null);
        this.lytContainer.setTag(null);
        this.progressBar.setTag(null);
        this.progressSpinner.setTag(null);
        this.rvCategories.setTag(null);
        this.tvDealsToolbarAd.setTag(null);
        this.tvExpandAll.setTag(null);
        this.tvTotalDeals.setTag(null);
        setRootTag(root);
        // The field initializer value of -1 has already been replaced at this point; only 0x400 is
        // set, so the first pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every group mask tested in executeBindings, except the 0x800
                // and 0x1000 branch bits that the pass sets itself, so this forces every value to
                // be re-read.
                mDirtyFlags = 0x400L;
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

    /**
     * Routes a variable by its numeric id and returns false for any other id, so callers can tell
     * that the variable was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.loyaltyhub.deals.ui.DealsCategoriesFragment) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.loyaltyhub.deals.viewmodel.DealsCategoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.gg.uma.feature.loyaltyhub.deals.ui.DealsCategoriesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x8 belongs only to the 0x40d group and the outer 0x7ef check, so a new fragment
            // re-runs only the RecyclerView adapter setup.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    /**
     * Only stores the reference; it sets no dirty bit and requests no rebind.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    public void setViewmodel(@Nullable com.gg.uma.feature.loyaltyhub.deals.viewmodel.DealsCategoriesViewModel Viewmodel) {
        // Registers the view model in slot 2 so that its property callbacks reach
        // onChangeViewmodel.
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 is part of every group mask, so a new view model causes all of its values to be
            // re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration;
        // fieldId identifies the property that changed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDealsLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsAPILoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodel((com.gg.uma.feature.loyaltyhub.deals.viewmodel.DealsCategoriesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDealsLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewmodelDealsLiveData, int fieldId) {
        // A LiveData emission arrives as fieldId 0; setting 0x1 re-reads the value and re-runs the
        // adapter setup through the 0x40d group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsAPILoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsAPILoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 belongs only to the 0x406 group, which re-reads the loading flag and
                    // toggles progressBar.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.loyaltyhub.deals.viewmodel.DealsCategoriesViewModel Viewmodel, int fieldId) {
        // fieldId 0 means the whole view model changed and is handled like a new view model. Each
        // other property id maps to one bit. For example, 574 sets 0x40, which is in both 0x4c4
        // and 0x444, so the mode, the total-deals text, the arrow and the expand-all visibility
        // are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1633) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 574) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 339) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Any other property id returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a change that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showCategoryArrow = false;
        String totalDealsText = null;
        boolean categoryDealsLoadingStateViewModel = false;
        String tvExpandAllText = null;
        DealsCategoriesFragment fragment = mFragment;
        boolean isAPILoading = false;
        RecyclerDataWrapper viewModelDealsLiveDataValue = null;
        boolean showToolbarViewModel = false;
        LiveData<Boolean> viewmodelIsAPILoading = null;
        String currentCategoryName = null;
        String tvTotalDealsText = null;
        boolean viewModelIsAllCollapsed = false;
        DealsCategoriesViewModel viewmodel = mViewmodel;
        LiveData<RecyclerDataWrapper> dealsLiveData = null;
        boolean expandOrCollapseMode = false;

        // 0x7ef combines all source bits from 0x1 to 0x400, so any tracked change enters this
        // block; each block below runs on its own, keyed to the bits that affect its value.
        if ((dirtyFlags & 0x7efL) != 0) {

                if ((dirtyFlags & 0x40dL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.getDealsLiveData()
                            dealsLiveData = viewmodel.getDealsLiveData();
                        }
                        // Called whenever this group is dirty, so replacing the view model moves
                        // slot 0's observer to the new LiveData.
                        updateLiveDataRegistration(0, dealsLiveData);
                    // 0x405 leaves out the fragment bit 0x8, because a fragment change alone does
                    // not need the current value.
                    if ((dirtyFlags & 0x405L) != 0) {
                        if (dealsLiveData != null) {
                            // read dealsLiveData.getValue()
                            viewModelDealsLiveDataValue = dealsLiveData.getValue();
                        }
                    }
                }
                // Besides a full refresh or a new view model, only property 208 (bit 0x200) brings
                // the spinner state back here.
                if ((dirtyFlags & 0x604L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.categoryDealsLoadingState
                            categoryDealsLoadingStateViewModel = viewmodel.getCategoryDealsLoadingState();
                        }
                }
                if ((dirtyFlags & 0x504L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.isAllCollapsed()
                            viewModelIsAllCollapsed = viewmodel.isAllCollapsed();
                        }
                    if((dirtyFlags & 0x504L) != 0) {
                        if(viewModelIsAllCollapsed) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                        // read viewModelIsAllCollapsed ? @string/expand_all : @string/collapse_all
                        tvExpandAllText = viewModelIsAllCollapsed ? tvExpandAll.getResources().getString(R.string.expand_all) : tvExpandAll.getResources().getString(R.string.collapse_all);
                }
                if ((dirtyFlags & 0x406L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.isAPILoading()
                            viewmodelIsAPILoading = viewmodel.isAPILoading();
                        }
                        updateLiveDataRegistration(1, viewmodelIsAPILoading);
                        Boolean viewmodelIsAPILoadingValue = null;
                        if (viewmodelIsAPILoading != null) {
                            viewmodelIsAPILoadingValue = viewmodelIsAPILoading.getValue();
                        }
                        // safeUnbox turns a missing LiveData or a null value into false, so
                        // progressBar stays hidden until a true value is posted.
                        isAPILoading = ViewDataBinding.safeUnbox(viewmodelIsAPILoadingValue);
                }
                if ((dirtyFlags & 0x4c4L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.isExpandOrCollapseMode()
                            expandOrCollapseMode = viewmodel.isExpandOrCollapseMode();
                        }
                    if((dirtyFlags & 0x4c4L) != 0) {
                        // Marks which branch of the later ternary is used: 0x1000 for
                        // totalDealsText and 0x800 for currentCategoryName, so only the chosen
                        // getter is called.
                        if(expandOrCollapseMode) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if ((dirtyFlags & 0x444L) != 0) {
                        // read !expandOrCollapseMode
                        showCategoryArrow = (!expandOrCollapseMode);
                    }
                }
                if ((dirtyFlags & 0x424L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.getShowToolbar()
                            showToolbarViewModel = viewmodel.getShowToolbar();
                        }
                }
        }
        // This bit is only set earlier in the same pass and is never stored in mDirtyFlags.
        if ((dirtyFlags & 0x800L) != 0) {
                if (viewmodel != null) {
                    currentCategoryName = viewmodel.getCurrentCategoryName();
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                if (viewmodel != null) {
                    totalDealsText = viewmodel.getTotalDealsText();
                }
        }
        // Example: when the mode is true, 0x1000 is set, totalDealsText is read,
        // currentCategoryName stays null, and tvTotalDeals shows the total-deals text.
        if ((dirtyFlags & 0x4c4L) != 0) {
                // expandOrCollapseMode ? totalDealsText : currentCategoryName
                tvTotalDealsText = expandOrCollapseMode ? totalDealsText : currentCategoryName;
        }
        // Runs only on a full invalidate, because these calls use constant arguments and depend on
        // no variable.
        if ((dirtyFlags & 0x400L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(this.imgClippedDealsCategoryArrow, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvExpandAll, true);
            CustomBindingAdapters.setUnderline(this.tvExpandAll, true);
        }
        if ((dirtyFlags & 0x444L) != 0) {
            DataBindingAdapter.isVisible(this.imgClippedDealsCategoryArrow, showCategoryArrow);
            // The toolbar ad and the expand-all text both follow the mode flag, while the arrow is
            // visible in the opposite state.
            DataBindingAdapter.isVisible(this.tvDealsToolbarAd, expandOrCollapseMode);
            DataBindingAdapter.isVisible(this.tvExpandAll, expandOrCollapseMode);
        }
        if ((dirtyFlags & 0x424L) != 0) {
            DataBindingAdapter.isVisible(this.lytAppBar, showToolbarViewModel);
        }
        if ((dirtyFlags & 0x406L) != 0) {
            DataBindingAdapter.isVisible(this.progressBar, isAPILoading);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            DataBindingAdapter.isVisible(this.progressSpinner, categoryDealsLoadingStateViewModel);
        }
        if ((dirtyFlags & 0x40dL) != 0) {
            // Passes the LiveData itself rather than its value, together with the fragment and the
            // view model; it runs again when any of the three changes or on a full refresh.
            DataBindingAdapter.setCategoryAdapterToRecyclerViewV2(this.rvCategories, dealsLiveData, fragment, viewmodel);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            TextViewBindingAdapter.setText(this.tvExpandAll, tvExpandAllText);
        }
        if ((dirtyFlags & 0x4c4L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalDeals, tvTotalDealsText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
