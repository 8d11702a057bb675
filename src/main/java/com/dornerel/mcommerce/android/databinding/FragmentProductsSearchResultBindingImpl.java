/*
 * Binds the product search results screen to its listener and two view models, using a no-results
 * include, a product RecyclerView and three other views that are found once at construction. Each
 * setter call or observed change sets a bit in mDirtyFlags and requests a rebind: 0x1 main view
 * model, 0x2 spinner status, 0x4 product items, 0x8 product count, 0x10 search view model, 0x20
 * listener, 0x40 full refresh. executeBindings takes and clears those bits under the lock, then
 * recomputes only the outputs whose masks meet them. The included layout's binding is kept in
 * step, because invalidation, lifecycle owner, pending checks and execution are all passed on to
 * it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.search.SearchResultsViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.ProductListener;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

import java.util.List;

public class FragmentProductsSearchResultBindingImpl extends FragmentProductsSearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots; the root in slot 0 holds the no-results include, whose binding lands
        // in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_search_no_results"}, new int[]{2}, new int[]{R.layout.layout_search_no_results});
        // Views looked up by these ids fill slots 3 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_ultra_skinny_banner_google, 3);
        sViewsWithIds.put(R.id.horizontal_product_card_compose_view, 4);
        sViewsWithIds.put(R.id.uma_progress_dialog, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LayoutSearchNoResultsBinding mboundView01;
    /**
     * Starts with every bit set, so any check made before the constructor's invalidateAll still
     * reports pending work.
     */
    private long mDirtyFlags = -1L;

    public FragmentProductsSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the six-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentProductsSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching cases 0 to 4 of onFieldChange.
        super(bindingComponent, root, 5
                , (ComposeView) bindings[3]
                , (ComposeView) bindings[4]
                , (RecyclerView) bindings[1]
                , (UMAProgressDialog) bindings[5]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutSearchNoResultsBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.searchProductsRecyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the full-refresh bit that each input mask in executeBindings includes,
            // so every output is recomputed.
            mDirtyFlags = 64L;
        }
        // The included layout keeps its own flags, so it has to be invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked first; the included binding is asked only when they
        // are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An id that matches none of the three branches changes nothing and returns false.
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((ProductListener) variable);
        } else if (926 == variableId) {
            setMainViewModel((MainActivityViewModel) variable);
        } else if (1892 == variableId) {
            setViewmodel((SearchResultsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable ProductListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // The listener is not observed, so only its dirty bit is set and no registration is
            // made.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void setMainViewModel(@Nullable MainActivityViewModel MainViewModel) {
        // Slot 0 observes the main view model, and setting a new one moves the observation to the
        // new object.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable SearchResultsViewModel Viewmodel) {
        // Slot 4 observes the search view model; its notifications reach onChangeViewmodel.
        updateRegistration(4, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included layout's LiveData observers use the same owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot id is sent to the handler for the object registered in that slot; a true
        // result tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeMainViewModel((MainActivityViewModel) object, fieldId);
            case 1:
                return onChangeViewmodelProgressProductsSpinnerStatus((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewmodelSearchProductItems((LiveData<List<ProductModel>>) object, fieldId);
            case 3:
                return onChangeViewmodelSearchProductsCountLiveData((LiveData<Integer>) object, fieldId);
            case 4:
                return onChangeViewmodel((SearchResultsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMainViewModel(MainActivityViewModel MainViewModel, int fieldId) {
        // Field id 0 signals a change to the whole object.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelProgressProductsSpinnerStatus(LiveData<Boolean> ViewmodelProgressProductsSpinnerStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelSearchProductItems(LiveData<List<ProductModel>> ViewmodelSearchProductItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelSearchProductsCountLiveData(LiveData<Integer> ViewmodelSearchProductsCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodel(SearchResultsViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 1391) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so any change that arrives during the pass
        // sets fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<ProductModel> viewmodelSearchProductItemsValue = null;
        boolean viewmodelSearchProductsCountIsZero = false;
        boolean progressProductSpinnerNotShown = false;
        boolean showNoResultsScreen = false;
        boolean viewmodelTabToggleToBeShown = false;
        int noResultsVisibility = View.VISIBLE;
        ProductListener listener = mListener;
        MainActivityViewModel mainViewModel = mMainViewModel;
        SearchResultsViewModel viewmodel = mViewmodel;

        // 0x7f covers every input bit; if none is set, the whole read block is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x75 is items, main view model, search view model, listener or full refresh, which
            // are exactly the inputs of the RecyclerView adapter call below.
            if ((dirtyFlags & 0x75L) != 0) {
                LiveData<List<ProductModel>> viewmodelSearchProductItems = null;
                if (viewmodel != null) {
                    // read viewmodel.getSearchProductItems()
                    viewmodelSearchProductItems = viewmodel.getSearchProductItems();
                }
                // Registering again on each read keeps slot 2 on whatever LiveData the view model
                // returns now.
                updateLiveDataRegistration(2, viewmodelSearchProductItems);
                if (viewmodelSearchProductItems != null) {
                    viewmodelSearchProductItemsValue = viewmodelSearchProductItems.getValue();
                }
            }
            // 0x5a is spinner status, count, search view model or full refresh, which are the
            // inputs that decide the no-results visibility.
            if ((dirtyFlags & 0x5aL) != 0) {
                LiveData<Integer> viewmodelSearchProductsCountLiveData = null;
                if (viewmodel != null) {
                    // read viewmodel.getSearchProductsCountLiveData()
                    viewmodelSearchProductsCountLiveData = viewmodel.getSearchProductsCountLiveData();
                }
                updateLiveDataRegistration(3, viewmodelSearchProductsCountLiveData);
                Integer viewmodelSearchProductsCount = null;
                if (viewmodelSearchProductsCountLiveData != null) {
                    viewmodelSearchProductsCount = viewmodelSearchProductsCountLiveData.getValue();
                }
                // safeUnbox turns a null count into 0, so a missing count is treated as an empty
                // result.
                viewmodelSearchProductsCountIsZero = ViewDataBinding.safeUnbox(viewmodelSearchProductsCount) == 0;
                if (viewmodelSearchProductsCountIsZero) {
                    // Bits from 0x80 upward live only in this local copy and choose which
                    // dependent values get computed; 0x400 means the count is zero.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // Spinner status is read and registered in slot 1 only when the count is zero, because it
        // affects the result only in that case.
        if ((dirtyFlags & 0x400L) != 0) {
            LiveData<Boolean> viewmodelProgressProductsSpinnerStatus = null;
            if (viewmodel != null) {
                // read viewmodel.getProgressProductsSpinnerStatus()
                viewmodelProgressProductsSpinnerStatus = viewmodel.getProgressProductsSpinnerStatus();
            }
            updateLiveDataRegistration(1, viewmodelProgressProductsSpinnerStatus);
            Boolean viewmodelProgressProductsSpinnerStatusValue = null;
            if (viewmodelProgressProductsSpinnerStatus != null) {
                viewmodelProgressProductsSpinnerStatusValue = viewmodelProgressProductsSpinnerStatus.getValue();
            }
            // read !viewmodel.getProgressProductsSpinnerStatus()
            progressProductSpinnerNotShown = !ViewDataBinding.safeUnbox(viewmodelProgressProductsSpinnerStatusValue);
        }
        if ((dirtyFlags & 0x5aL) != 0) {
            // no results screen needs an empty result and no running spinner
            showNoResultsScreen = viewmodelSearchProductsCountIsZero ? progressProductSpinnerNotShown : false;
            if (showNoResultsScreen) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        }
        // The tab toggle is read only when the no-results screen would show.
        if ((dirtyFlags & 0x1000L) != 0 && viewmodel != null) {
            // read viewmodel.getTabToggleToBeShown()
            viewmodelTabToggleToBeShown = viewmodel.getTabToggleToBeShown();
        }
        if ((dirtyFlags & 0x5aL) != 0) {
            // Example: count 0, spinner false and tab toggle true give VISIBLE; count 3 makes
            // showNoResultsScreen false, which gives GONE whatever the toggle is.
            viewmodelTabToggleToBeShown = showNoResultsScreen ? viewmodelTabToggleToBeShown : false;
            if (viewmodelTabToggleToBeShown) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            noResultsVisibility = viewmodelTabToggleToBeShown ? View.VISIBLE : View.GONE;
        }

        // batch finished
        if ((dirtyFlags & 0x5aL) != 0) {
            // api target 1
            this.mboundView01.getRoot().setVisibility(noResultsVisibility);
        }
        // 0x50 is search view model or full refresh; the included layout gets the same view model.
        if ((dirtyFlags & 0x50L) != 0) {
            // api target 1
            this.mboundView01.setViewmodel(viewmodel);
        }
        // Shares the 0x75 mask with the items read, so a listener change alone (0x20) sends the
        // current items again together with the new listener.
        if ((dirtyFlags & 0x75L) != 0) {
            // api target 1

            DataBindingAdapter.setSearchProductListRecyclerViewProperties(this.searchProductsRecyclerView, viewmodelSearchProductItemsValue, mainViewModel, listener, viewmodel, viewmodel);
        }
        // Runs the included layout's pending bindings in the same pass, after its view model has
        // been set.
        executeBindingsOn(mboundView01);
    }
}
