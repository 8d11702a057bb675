/*
 * Binds the seller-list dialog layout to a main-screen view model, a seller-list view model and a
 * click listener, and keeps the recycler view and the accessibility settings in sync with them.
 * Each setter and each change callback sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under a lock and re-runs only the adapters
 * whose bits are set. Observers sit in three numbered slots: 0 for the main view model, 1 for the
 * seller-list LiveData and 2 for the seller-list view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class DialogFragmentSellerListBindingImpl extends DialogFragmentSellerListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expressions to their fixed slots (4, 5, 6) in the
     * bindings array, so mapBindings can place them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mkp_seller_list_header_view, 4);
        sViewsWithIds.put(R.id.mkp_seller_list_view_slider, 5);
        sViewsWithIds.put(R.id.mkp_seller_list_img_close, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root into an array of 7 slots; slots 0–3 come from the layout's own
     * binding tags and slots 4–6 from sViewsWithIds.
     */
    public DialogFragmentSellerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogFragmentSellerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 reserves the observer slots 0–2 that updateRegistration,
        // updateLiveDataRegistration and onFieldChange use below.
        super(bindingComponent, root, 3
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags only served to locate these views during mapBindings, so they are cleared once
        // the views are captured.
        this.mboundView0.setTag(null);
        this.mkpSellerListTxtGoToHome.setTag(null);
        this.mkpSellerListTxtTitle.setTag(null);
        this.rvSellerList.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first binding pass finds no null
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x10 remains; it still falls inside the
                // 0x17 mask, so the list adapter runs as well as the accessibility adapters.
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
        if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1062 == variableId) {
            setOnClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.marketplace.viewmodel.SellersListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Observes the model in slot 0, so its later changes come back through onFieldChange case
        // 0.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick OnClickListener) {
        // Only stores the listener: it sets no dirty bit and requests no rebind, and
        // executeBindings does not read it.
        this.mOnClickListener = OnClickListener;
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.marketplace.viewmodel.SellersListViewModel ViewModel) {
        // Slot 2 here matches case 2 in onFieldChange and dirty bit 0x4.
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
        // The case numbers are the slot numbers given at registration; a true result tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelSellerListLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.marketplace.viewmodel.SellersListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Only fieldId 0 is handled; any other property id returns false and marks nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSellerListLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewModelSellerListLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.marketplace.viewmodel.SellersListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // this pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        com.gg.uma.feature.marketplace.viewmodel.SellersListViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> androidXLifecycleLiveDataComGgUmaBaseRecyclerDataWrapperSellerListLiveData = null;
        com.gg.uma.base.RecyclerDataWrapper viewModelSellerListLiveDataGetValue = null;

        // 0x17 is 0x1 | 0x2 | 0x4 | 0x10, so a change to the main view model, the LiveData, the
        // view model, or a full invalidation all enter here.
        if ((dirtyFlags & 0x17L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sellerListLiveData
                        androidXLifecycleLiveDataComGgUmaBaseRecyclerDataWrapperSellerListLiveData = viewModel.getSellerListLiveData();
                    }
            // Re-registered on each pass in slot 1, so a new LiveData instance from the view model
            // replaces the old observation; it is null when viewModel is null.
            updateLiveDataRegistration(1, androidXLifecycleLiveDataComGgUmaBaseRecyclerDataWrapperSellerListLiveData);


                // 0x16 leaves out 0x1, so a change to mainViewModel alone does not read the
                // LiveData's current value.
                if ((dirtyFlags & 0x16L) != 0) {
                        if (androidXLifecycleLiveDataComGgUmaBaseRecyclerDataWrapperSellerListLiveData != null) {
                            // read viewModel.sellerListLiveData.getValue()
                            viewModelSellerListLiveDataGetValue = androidXLifecycleLiveDataComGgUmaBaseRecyclerDataWrapperSellerListLiveData.getValue();
                        }
                }
        }
        // Bit 0x10 is set only by invalidateAll, so these accessibility adapters run only on a
        // full invalidation and not on model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mkpSellerListTxtGoToHome, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.mkpSellerListTxtTitle, true);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Receives the LiveData object itself rather than its value, along with both view
            // models, any of which may be null.
            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForSellerListScreen(this.rvSellerList, androidXLifecycleLiveDataComGgUmaBaseRecyclerDataWrapperSellerListLiveData, viewModel, mainViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): viewModel.sellerListLiveData
        flag 2 (0x4L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
