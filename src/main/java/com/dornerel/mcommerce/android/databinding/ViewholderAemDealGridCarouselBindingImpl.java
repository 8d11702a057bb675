/*
 * Implements the deal grid carousel binding: the model's title and subtitle fill the two headers,
 * and the view model's deals LiveData drives the recycler adapter and a flag passed to both
 * headers. Three observable slots are kept: 0 for the activity view model, 1 for the deals
 * LiveData and 2 for the view model. Each slot sets its own dirty bit when it reports a
 * whole-object change. Setters and observer callbacks only set bits; executeBindings snapshots
 * them and runs the title block, the list block or both, depending on which bits are set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.BR;

public class ViewholderAemDealGridCarouselBindingImpl extends ViewholderAemDealGridCarouselBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All four views carry binding tags, so no id lookup is needed and the constructor clears
        // every tag.
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderAemDealGridCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderAemDealGridCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots that onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.clCarouselLayout.setTag(null);
        this.rvWeeklyAdGrid.setTag(null);
        this.weeklyAdSubTitle.setTag(null);
        this.weeklyAdTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit; it falls inside both masks (0x28 and 0x26),
                // so every view is rebound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.fenrolor.uimodel.DealWeeklySavingGridUIModel) variable);
        }
        else if (24 == variableId) {
            setActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.fenrolor.viewmodel.WeeklyAdDealsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.fenrolor.uimodel.DealWeeklySavingGridUIModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit layout: 0x1 activity view model, 0x2 deals LiveData, 0x4 view model, 0x8 model,
            // 0x20 full invalidation.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    public void setViewModel(@Nullable com.gg.uma.feature.fenrolor.viewmodel.WeeklyAdDealsViewModel ViewModel) {
        // Moves slot 2's observation from any previous view model to this one, so later
        // whole-object changes reach onChangeViewModel.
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
        // Returning true tells the base class the change needs a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelDealsGridListLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.fenrolor.viewmodel.WeeklyAdDealsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ActivityViewModel, int fieldId) {
        // Only whole-object notifications (BR._all) mark the bit; a change to a single property
        // returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDealsGridListLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewModelDealsGridListLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.fenrolor.viewmodel.WeeklyAdDealsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.fenrolor.uimodel.DealWeeklySavingGridUIModel model = mModel;
        com.gg.uma.feature.fenrolor.viewmodel.WeeklyAdDealsViewModel viewModel = mViewModel;
        java.lang.String modelSubTitle = null;
        java.lang.String modelTitle = null;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewModelDealsGridListLiveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDealsGridListLiveDataGetValueDataListNullify = false;

        // 0x28 means model changed or full invalidation; a null model leaves both strings null,
        // which clears both header texts.
        if ((dirtyFlags & 0x28L) != 0) {



                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.subTitle
                    modelSubTitle = model.getSubTitle();
                }
        }

        // 0x26 means the LiveData value changed, the view model was replaced, or full
        // invalidation.
        if ((dirtyFlags & 0x26L) != 0) {



                viewModelDealsGridListLiveData = null;
                if (viewModel != null) {
                    // read ViewModel.dealsGridListLiveData
                    viewModelDealsGridListLiveData = viewModel.getDealsGridListLiveData();
                }
                // Re-points slot 1 at the current view model's LiveData, or drops it when that is
                // null, so a newly posted value sets bit 0x2 and runs this block again.
                updateLiveDataRegistration(1, viewModelDealsGridListLiveData);

                com.gg.uma.base.RecyclerDataWrapper viewModelDealsGridListLiveDataGetValue = null;
                if (viewModelDealsGridListLiveData != null) {
                    // read ViewModel.dealsGridListLiveData.getValue()
                    viewModelDealsGridListLiveDataGetValue = viewModelDealsGridListLiveData.getValue();
                }
                java.util.List<com.gg.uma.base.BaseUiModel> viewModelDealsGridListLiveDataGetValueDataList = null;
                if (viewModelDealsGridListLiveDataGetValue != null) {
                    // read ViewModel.dealsGridListLiveData.getValue().dataList
                    viewModelDealsGridListLiveDataGetValueDataList = viewModelDealsGridListLiveDataGetValue.getDataList();
                }
                // Holds isEmpty() at this point and is negated below; if the LiveData, its value
                // or its list is null, it stays false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelDealsGridListLiveDataGetValueDataListNullify = false;
                if (viewModelDealsGridListLiveDataGetValueDataList != null) {
                    // read ViewModel.dealsGridListLiveData.getValue().dataList.isEmpty()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDealsGridListLiveDataGetValueDataListNullify = viewModelDealsGridListLiveDataGetValueDataList.isEmpty();
                }
        }
        // After negation, a list of 3 deals gives isEmpty false and so true, an empty list gives
        // false, and a missing value or list gives true.
        if ((dirtyFlags & 0x26L) != 0) {

            // The adapter receives the LiveData and view model as they are, and either may be
            // null.
            com.gg.uma.databinding.DataBindingAdapter.setWeeklyDealGridAdapterToRecyclerView(this.rvWeeklyAdGrid, viewModelDealsGridListLiveData, viewModel);


                // read !ViewModel.dealsGridListLiveData.getValue().dataList.isEmpty()
                androidxDatabindingViewDataBindingSafeUnboxViewModelDealsGridListLiveDataGetValueDataListNullify = !androidxDatabindingViewDataBindingSafeUnboxViewModelDealsGridListLiveDataGetValueDataListNullify;
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // The same flag goes to both headers, so title and subtitle always receive the same
            // value.
            CustomBindingAdaptersKt.setVisibility(this.weeklyAdSubTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelDealsGridListLiveDataGetValueDataListNullify);
            CustomBindingAdaptersKt.setVisibility(this.weeklyAdTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelDealsGridListLiveDataGetValueDataListNullify);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weeklyAdSubTitle, modelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weeklyAdTitle, modelTitle);
        }
    }
}
