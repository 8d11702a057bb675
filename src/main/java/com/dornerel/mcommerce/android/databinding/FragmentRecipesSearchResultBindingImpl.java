/*
 * Binds the recipes search result screen, where the only view driven from data is the progress
 * dialog, shown or hidden from the recipes view model's progressBarShown value. setViewModel
 * registers the model in observable slot 2, so later property changes reach onFieldChange.
 * onFieldChange routes by slot to a handler that ORs a bit into mDirtyFlags. These updates lead to
 * executeBindings, which snapshots and clears the mask under the object lock before reading the
 * model. The main and search view models are stored by their setters without registration or a
 * rebind request.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentRecipesSearchResultBindingImpl extends FragmentRecipesSearchResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_recipes_search, 2);
        sViewsWithIds.put(R.id.cv_recipes_search_component, 3);
        sViewsWithIds.put(R.id.trendingRecipeCarouselView, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentRecipesSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are filled. Slot 0 is the root scroll view and slot 1 is the progress dialog,
        // both located without sViewsWithIds entries. Slots 2 to 4 come from the ids above, which
        // is why the super call takes the compose view from slot 3 and the list from slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRecipesSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching the three cases handled in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[4]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.umaProgressDialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies inside both masks in executeBindings, so a full refresh re-reads
                // progressBarShown and resets the dialog visibility.
                mDirtyFlags = 0x10L;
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
        // Each accepted id maps to one setter. An unknown id returns false and nothing is stored.
        if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1398 == variableId) {
            setSearchViewModel((com.gg.uma.feature.search.SearchResultsViewModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.search.RecipesSearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
    }
    @Override
    public void setSearchViewModel(@Nullable com.gg.uma.feature.search.SearchResultsViewModel SearchViewModel) {
        this.mSearchViewModel = SearchViewModel;
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.search.RecipesSearchResultViewModel ViewModel) {
        // Registers the new model in slot 2, replacing whatever was registered there, so that its
        // property changes arrive at onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeSearchViewModel((com.gg.uma.feature.search.SearchResultsViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.search.RecipesSearchResultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewModel(com.gg.uma.feature.search.SearchResultsViewModel SearchViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.search.RecipesSearchResultViewModel ViewModel, int fieldId) {
        // Field id 0 signals that the whole object changed and sets the same bit as setViewModel.
        // Id 1266 sets the bit listed for progressBarShown, and any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1266) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.search.RecipesSearchResultViewModel viewModel = mViewModel;
        int viewModelProgressBarVisible = 0;
        boolean viewModelProgressBarShown = false;

        // 0x1e covers bits 0x2 through 0x10, and the inner 0x1c drops 0x2. So a change to the
        // search view model alone passes this check but reads nothing.
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1cL) != 0) {

                        // A null model leaves viewModelProgressBarShown false, so the dialog ends
                        // up GONE.
                        if (viewModel != null) {
                            // read viewModel.progressBarShown
                            viewModelProgressBarShown = viewModel.getProgressBarShown();
                        }
                // Marks the local copy with 0x40 for a shown bar or 0x20 for a hidden one,
                // matching the last two entries of the flag mapping below.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelProgressBarShown) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                        // read viewModel.progressBarShown ? View.VISIBLE : View.GONE
                        viewModelProgressBarVisible = ((viewModelProgressBarShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: a model whose progressBarShown is true sends a change event, leaving the mask
        // at 0x8. 0x8 & 0x1c passes both checks and the dialog becomes VISIBLE. With only 0x1 set,
        // nothing here runs.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.umaProgressDialog.setVisibility(viewModelProgressBarVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): searchViewModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.progressBarShown
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.progressBarShown ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.progressBarShown ? View.VISIBLE : View.GONE
    flag mapping end*/
}
