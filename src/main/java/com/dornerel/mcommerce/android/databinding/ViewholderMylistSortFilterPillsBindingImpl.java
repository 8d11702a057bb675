/*
 * Keeps the sort pills of the My List row in step with a MyListViewModel and turns taps into view
 * model calls. The constructor wires four click callbacks with source ids 1 to 4, and
 * setMyListViewModel registers the view model as observable field 0. A notification for the whole
 * object or for selectedMyListType sets a dirty bit, and executeBindings then checks exactly the
 * pill whose type equals the selected one. Taps on the three chips store a new selected type, and
 * a tap on the image calls onMoreClick; the chips update only if the view model then notifies a
 * change.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderMylistSortFilterPillsBindingImpl extends ViewholderMylistSortFilterPillsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The chip group has an id but no binding tag, so it is mapped to index 5; indexes 0 to 4
        // come from the other views' tags.
        sViewsWithIds.put(R.id.chipgroup_mylist_filters, 5);
    }
    // views
    @NonNull
    private final android.widget.HorizontalScrollView mboundView0;
    /**
     * Callback source ids are 3 for storeAislesChip, 4 for mostRecentChip, 1 for the image and 2
     * for categoryChip, and _internalCallbackOnClick switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback308;
    @Nullable
    private final android.view.View.OnClickListener mCallback309;
    @Nullable
    private final android.view.View.OnClickListener mCallback306;
    @Nullable
    private final android.view.View.OnClickListener mCallback307;

    public ViewholderMylistSortFilterPillsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five tagged views including the root, plus the id-mapped chip group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderMylistSortFilterPillsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, which setMyListViewModel fills with the view model.
        super(bindingComponent, root, 1
            , (com.dornerel.coreui.customviews.UMAChip) bindings[2]
            , (com.google.android.material.chip.ChipGroup) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAChip) bindings[4]
            , (com.dornerel.coreui.customviews.UMAChip) bindings[3]
            );
        this.categoryChip.setTag(null);
        this.ivAllDealsTotalDealCount.setTag(null);
        // The root HorizontalScrollView is kept privately because the base class exposes no field
        // for it.
        this.mboundView0 = (android.widget.HorizontalScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mostRecentChip.setTag(null);
        this.storeAislesChip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback308 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback309 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback306 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback307 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Runs after the callbacks exist, because the first pass attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit: it passes both the 0x7 checked-state mask and the
                // 0x4 listener mask.
                mDirtyFlags = 0x4L;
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
        // Only the view model variable is accepted; any other id returns false.
        if (997 == variableId) {
            setMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyListViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel) {
        // Registration comes before the field is stored, so the old view model stops dirtying this
        // binding and the new one starts; a null value just drops the old registration.
        updateRegistration(0, MyListViewModel);
        this.mMyListViewModel = MyListViewModel;
        synchronized(this) {
            // 0x1 recomputes the checked states without reattaching click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(997);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other slot is ignored.
                return onChangeMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyListViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel, int fieldId) {
        // A whole-object change sets 0x1 so that every derived value is recomputed.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1418) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a notification arriving during
        // the pass sets fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidXDatabindingViewDataBindingSafeUnboxMyListViewModelSelectedMyListTypeMostRecentJavaLangObjectNull = false;
        com.gg.uma.feature.mylist.viewmodel.MyListViewModel myListViewModel = mMyListViewModel;
        boolean androidXDatabindingViewDataBindingSafeUnboxMyListViewModelSelectedMyListTypeCategoryJavaLangObjectNull = false;
        com.gg.uma.feature.mylist.viewmodel.MyListViewModel.MyListTypes selectedMyListType = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxMyListViewModelSelectedMyListTypeStoreAislesJavaLangObjectNull = false;

        // 0x7 covers a new view model, a selected-type change and a full refresh. After
        // invalidateAll dirtyFlags is 0x4, and 0x4 & 0x7 is nonzero, so the checks run on the
        // first pass.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the selected type stays null, so all three comparisons
                // are false and no pill is checked.
                if (myListViewModel != null) {
                    // read myListViewModel.getSelectedMyListType()
                    selectedMyListType = myListViewModel.getSelectedMyListType();
                }


                // read myListViewModel.getSelectedMyListType() == com.gg.uma.feature.mylist.viewmodel.MyListViewModel.MyListTypes.MOST_RECENT
                androidXDatabindingViewDataBindingSafeUnboxMyListViewModelSelectedMyListTypeMostRecentJavaLangObjectNull = (selectedMyListType) == (com.gg.uma.feature.mylist.viewmodel.MyListViewModel.MyListTypes.MOST_RECENT);
                // read myListViewModel.getSelectedMyListType() == com.gg.uma.feature.mylist.viewmodel.MyListViewModel.MyListTypes.CATEGORY
                androidXDatabindingViewDataBindingSafeUnboxMyListViewModelSelectedMyListTypeCategoryJavaLangObjectNull = (selectedMyListType) == (com.gg.uma.feature.mylist.viewmodel.MyListViewModel.MyListTypes.CATEGORY);
                // read myListViewModel.getSelectedMyListType() == com.gg.uma.feature.mylist.viewmodel.MyListViewModel.MyListTypes.STORE_AISLES
                androidXDatabindingViewDataBindingSafeUnboxMyListViewModelSelectedMyListTypeStoreAislesJavaLangObjectNull = (selectedMyListType) == (com.gg.uma.feature.mylist.viewmodel.MyListViewModel.MyListTypes.STORE_AISLES);
        }
        // Each pill is checked only when the selected type is its own enum constant. For example,
        // a CATEGORY selection gives categoryChip true and mostRecentChip and storeAislesChip
        // false.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.categoryChip, androidXDatabindingViewDataBindingSafeUnboxMyListViewModelSelectedMyListTypeCategoryJavaLangObjectNull);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mostRecentChip, androidXDatabindingViewDataBindingSafeUnboxMyListViewModelSelectedMyListTypeMostRecentJavaLangObjectNull);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.storeAislesChip, androidXDatabindingViewDataBindingSafeUnboxMyListViewModelSelectedMyListTypeStoreAislesJavaLangObjectNull);
        }
        // Only a full refresh reaches here, so listeners are attached once per invalidateAll and
        // not on every selection change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.categoryChip, mCallback307);
            // The image's click goes through CustomBindingAdapters.setOnClick, while the chips use
            // InstrumentationCallbacks.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setOnClick(this.ivAllDealsTotalDealCount, mCallback306);
            InstrumentationCallbacks.setOnClickListenerCalled(this.mostRecentChip, mCallback309);
            InstrumentationCallbacks.setOnClickListenerCalled(this.storeAislesChip, mCallback308);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each callback was built with in the constructor; an id outside 1 to 4
        // does nothing.
        switch(sourceId) {
            // Id 3 is the storeAislesChip callback, and a null view model makes the tap a no-op.
            case 3: {
                // localize variables for thread safety
                // myListViewModel != null
                boolean myListViewModelJavaLangObjectNull = false;
                // myListViewModel
                com.gg.uma.feature.mylist.viewmodel.MyListViewModel myListViewModel = mMyListViewModel;


                myListViewModelJavaLangObjectNull = (myListViewModel) != (null);
                if (myListViewModelJavaLangObjectNull) {




                    myListViewModel.setSelectedMyListType(com.gg.uma.feature.mylist.viewmodel.MyListViewModel.MyListTypes.STORE_AISLES);
                }
                break;
            }
            // Id 4 is the mostRecentChip callback.
            case 4: {
                // localize variables for thread safety
                // myListViewModel != null
                boolean myListViewModelJavaLangObjectNull = false;
                // myListViewModel
                com.gg.uma.feature.mylist.viewmodel.MyListViewModel myListViewModel = mMyListViewModel;


                myListViewModelJavaLangObjectNull = (myListViewModel) != (null);
                if (myListViewModelJavaLangObjectNull) {




                    myListViewModel.setSelectedMyListType(com.gg.uma.feature.mylist.viewmodel.MyListViewModel.MyListTypes.MOST_RECENT);
                }
                break;
            }
            // Id 1 is the image callback, which changes no selection and calls onMoreClick.
            case 1: {
                // localize variables for thread safety
                // myListViewModel != null
                boolean myListViewModelJavaLangObjectNull = false;
                // myListViewModel
                com.gg.uma.feature.mylist.viewmodel.MyListViewModel myListViewModel = mMyListViewModel;


                myListViewModelJavaLangObjectNull = (myListViewModel) != (null);
                if (myListViewModelJavaLangObjectNull) {



                    myListViewModel.onMoreClick();
                }
                break;
            }
            // Id 2 is the categoryChip callback; the new type reaches the chips only through a
            // later change notification and rebind.
            case 2: {
                // localize variables for thread safety
                // myListViewModel != null
                boolean myListViewModelJavaLangObjectNull = false;
                // myListViewModel
                com.gg.uma.feature.mylist.viewmodel.MyListViewModel myListViewModel = mMyListViewModel;


                myListViewModelJavaLangObjectNull = (myListViewModel) != (null);
                if (myListViewModelJavaLangObjectNull) {




                    myListViewModel.setSelectedMyListType(com.gg.uma.feature.mylist.viewmodel.MyListViewModel.MyListTypes.CATEGORY);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myListViewModel
        flag 1 (0x2L): myListViewModel.selectedMyListType
        flag 2 (0x4L): null
    flag mapping end*/
}
