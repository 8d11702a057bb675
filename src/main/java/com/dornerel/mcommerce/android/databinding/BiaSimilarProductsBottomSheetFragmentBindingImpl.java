/*
 * Applies the bottom sheet's three variables to its views. Setters and observer callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes a copy of the flags,
 * clears them, reads the view model's loading and product-list LiveData, and updates only the
 * views whose inputs changed. The progress dialog follows the loading value. The list and the
 * no-result view show only when not loading, chosen by whether the list is empty. The list setup
 * also receives the products, the main view model and the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class BiaSimilarProductsBottomSheetFragmentBindingImpl extends BiaSimilarProductsBottomSheetFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without expressions need id entries. oosList and umaProgressDialog, at slots
        // 1 and 2, are found by mapBindings through their layout tags, which are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bia_oos_no_result, 3);
        sViewsWithIds.put(R.id.top_line, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BiaSimilarProductsBottomSheetFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus slots 1 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BiaSimilarProductsBottomSheetFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: 0 is the main view model, 1 the loading LiveData, 2 the
        // product LiveData, and 3 the view model.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[4]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings used to find these two views.
        this.oosList.setTag(null);
        this.umaProgressDialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh flag. Each mask in executeBindings (0x3f, 0x2e, 0x2a,
                // 0x3d) includes it, so a full invalidation refreshes every view.
                mDirtyFlags = 0x20L;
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
        // The ids here are the same ones each setter passes to notifyPropertyChanged. An unknown
        // id returns false, telling the caller the variable is not part of this layout.
        if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.dornerel.mcommerce.android.adapters.ProductListener) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.personalization.buyitagain.viewmodel.BiaSimilarProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Moves observation of field 0 to the new object and drops the old one. Passing null only
        // unregisters.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.dornerel.mcommerce.android.adapters.ProductListener Listener) {
        // The listener is stored but not observed, so only another setListener call reruns the
        // list setup with it.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.personalization.buyitagain.viewmodel.BiaSimilarProductsViewModel ViewModel) {
        // Registers the view model as field 3. The LiveData it holds are registered later, in
        // executeBindings, as fields 1 and 2.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets the flag for the source that changed. Returning true tells the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelIsApiLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelProductListLiveData((androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gg.uma.feature.personalization.buyitagain.viewmodel.BiaSimilarProductsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // fieldId 0 is the all-properties id. Other property ids from the main view model do not
        // set the flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsApiLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsApiLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A new loading value affects the progress dialog and both visibility results,
                    // which is why masks 0x2a and 0x2e include 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductListLiveData(androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> ViewModelProductListLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A new product list affects both visibility results and the list setup,
                    // through masks 0x2e and 0x3d.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.personalization.buyitagain.viewmodel.BiaSimilarProductsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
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
        // Copies and clears the flags in one locked step. A change that arrives during this pass
        // sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        com.dornerel.mcommerce.android.adapters.ProductListener listener = mListener;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsApiLoading = null;
        java.util.List<com.dornerel.mcommerce.android.model.ProductModel> viewModelProductListLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> viewModelProductListLiveData = null;
        com.gg.uma.feature.personalization.buyitagain.viewmodel.BiaSimilarProductsViewModel viewModel = mViewModel;
        java.lang.Boolean isApiLoadingGetValue = null;
        boolean viewModelProductListLiveDataGetValueIsEmpty = false;
        boolean viewModelProductListLiveDataGetValueIsEmptyNot = false;
        boolean safeUnboxIsApiLoadingGetValue = false;
        boolean safeUnboxIsApiLoadingGetValueNot = false;
        boolean oosListVisible = false;
        boolean biaOosNoResultVisible = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x2a covers the loading LiveData, the view model and a full refresh, the only inputs
            // that can change the loading value.
            if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isApiLoading
                    viewModelIsApiLoading = viewModel.isApiLoading();
                }
                // Re-registers field 1 on every such pass, so a new view model's LiveData replaces
                // the old observer. Null unregisters it.
                updateLiveDataRegistration(1, viewModelIsApiLoading);


                // With no LiveData the value stays null, and safeUnbox then gives false, so a
                // missing view model counts as not loading.
                if (viewModelIsApiLoading != null) {
                    // read viewModel.isApiLoading.getValue()
                    isApiLoadingGetValue = viewModelIsApiLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isApiLoading.getValue())
                safeUnboxIsApiLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isApiLoadingGetValue);
            }

                // The product list is read whenever any input changed, because the list setup at
                // the end needs it even when only the main view model or listener changed.
                if (viewModel != null) {
                    // read viewModel.productListLiveData
                    viewModelProductListLiveData = viewModel.getProductListLiveData();
                }
                // Registers field 2 the same way, so a later value posted to the product LiveData
                // marks flag 0x4.
                updateLiveDataRegistration(2, viewModelProductListLiveData);


                if (viewModelProductListLiveData != null) {
                    // read viewModel.productListLiveData.getValue()
                    viewModelProductListLiveDataGetValue = viewModelProductListLiveData.getValue();
                }

            // 0x2e covers the loading value, the product list, the view model and a full refresh:
            // every input of the two visibility results.
            if ((dirtyFlags & 0x2eL) != 0) {

                // A null list leaves isEmpty false, so it is handled like a non-empty list below.
                if (viewModelProductListLiveDataGetValue != null) {
                    // read viewModel.productListLiveData.getValue().isEmpty()
                    viewModelProductListLiveDataGetValueIsEmpty = viewModelProductListLiveDataGetValue.isEmpty();
                }
            // Sets 0x80 for an empty list or 0x40 otherwise, in the local copy only. These bits
            // only steer the block after this one and never reach mDirtyFlags.
            if((dirtyFlags & 0x2eL) != 0) {
                if(viewModelProductListLiveDataGetValueIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read !viewModel.productListLiveData.getValue().isEmpty()
            viewModelProductListLiveDataGetValueIsEmptyNot = !viewModelProductListLiveDataGetValueIsEmpty;
            // Sets 0x200 for a non-empty list or 0x100 otherwise. Together with the bits above,
            // every pass sets exactly one of 0x80 and 0x200.
            if((dirtyFlags & 0x2eL) != 0) {
                if(viewModelProductListLiveDataGetValueIsEmptyNot) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            }
        }
        // 0x280 is set whenever the visibility block runs, because the list is either empty or
        // not. So the negated loading value is computed even when 0x2a was clear, for example when
        // only the product list changed.
        if ((dirtyFlags & 0x280L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isApiLoading
                    viewModelIsApiLoading = viewModel.isApiLoading();
                }
                updateLiveDataRegistration(1, viewModelIsApiLoading);


                if (viewModelIsApiLoading != null) {
                    // read viewModel.isApiLoading.getValue()
                    isApiLoadingGetValue = viewModelIsApiLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isApiLoading.getValue())
                safeUnboxIsApiLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isApiLoadingGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isApiLoading.getValue())

                safeUnboxIsApiLoadingGetValueNot = !safeUnboxIsApiLoadingGetValue;
        }
        // Example: with 3 products and loading false, oosListVisible is true and the no-result
        // view is hidden. With an empty list and loading false, it is the reverse. With loading
        // true, both are false whatever the list holds.
        if ((dirtyFlags & 0x2eL) != 0) {

                // read !viewModel.productListLiveData.getValue().isEmpty() ? !isApiLoading : false
                oosListVisible = ((viewModelProductListLiveDataGetValueIsEmptyNot) ? (safeUnboxIsApiLoadingGetValueNot) : (false));
                // read viewModel.productListLiveData.getValue().isEmpty() ? !isApiLoading : false
                biaOosNoResultVisible = ((viewModelProductListLiveDataGetValueIsEmpty) ? (safeUnboxIsApiLoadingGetValueNot) : (false));
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            // Uses the same mask as the computation above, so both views get values from this pass
            // and never from defaults.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.biaOosNoResult, biaOosNoResultVisible);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.oosList, oosListVisible);
        }
        // 0x3d leaves out 0x2, so a change in loading alone does not redo the list setup.
        if ((dirtyFlags & 0x3dL) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setAemBottomSheetRecyclerViewProperties(this.oosList, viewModelProductListLiveDataGetValue, mainViewModel, listener, null);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Gets the loading value itself, while the two content views get its negation. When
            // loading is true, only the dialog gets a true value.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.umaProgressDialog, safeUnboxIsApiLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): viewModel.isApiLoading
        flag 2 (0x4L): viewModel.productListLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.productListLiveData.getValue().isEmpty() is false
        flag 7 (0x80L): viewModel.productListLiveData.getValue().isEmpty() is true
        flag 8 (0x100L): !viewModel.productListLiveData.getValue().isEmpty() is false
        flag 9 (0x200L): !viewModel.productListLiveData.getValue().isEmpty() is true
    flag mapping end*/
}
