/*
 * Fills the offers RecyclerView from an FPViewModel and marks the title as a header for
 * accessibility. Two objects are observed: the view model at local field 1 and its
 * fpExclusiveLTOUiModel LiveData at local field 0. A change to the view model sets bit 0x2, a
 * change to the LiveData sets 0x1, and invalidateAll sets 0x10. executeBindings re-reads and
 * re-registers the LiveData and passes both objects to
 * DataBindingAdapter.setFPExclusiveLTOCouponsAdapter whenever any of these three bits is set. The
 * header announcement runs only on a full refresh.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutFpSubscribedExclusiveLimitedTimeOffersBindingImpl extends LayoutFpSubscribedExclusiveLimitedTimeOffersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id; all three are found through layout tags.
        sViewsWithIds = null;
    }
    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public LayoutFpSubscribedExclusiveLimitedTimeOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutFpSubscribedExclusiveLimitedTimeOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed objects: slot 0 for the LiveData, slot 1 for the view model.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.layoutFPSubscribedPerksCoupons.setTag(null);
        this.rvFreshPassSubscribedExclusiveLimitedTimeOffers.setTag(null);
        this.tvFreshPassSubscribedExclusiveLimitedTimeOffersTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not applied.
        boolean variableSet = true;
        if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.member.viewmodel.FPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mPosition = Position;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Only stores the listener; no dirty bit is set and no rebind is requested.
        this.mListener = Listener;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.member.viewmodel.FPViewModel ViewModel) {
        // Uses slot 1, because slot 0 is reserved for the LiveData registered in executeBindings.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFpExclusiveLTOUiModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.member.uimodel.FPExclusiveLTOUiModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.member.viewmodel.FPViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData reports only whole-value changes (fieldId 0), which set 0x1 so the adapter is
     * rebuilt on the next pass.
     */
    private boolean onChangeViewModelFpExclusiveLTOUiModel(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.member.uimodel.FPExclusiveLTOUiModel> ViewModelFpExclusiveLTOUiModel, int fieldId) {
        // whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.member.viewmodel.FPViewModel ViewModel, int fieldId) {
        // whole view model changed
        if (fieldId == 0) {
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
        // Snapshot and clear under the lock, so a change during the pass sets a new bit for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.member.viewmodel.FPViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.member.uimodel.FPExclusiveLTOUiModel> viewModelFpExclusiveLTOUiModel = null;

        if ((dirtyFlags & 0x13L) != 0) {



                if (viewModel != null) {
                    // read viewModel.fpExclusiveLTOUiModel
                    viewModelFpExclusiveLTOUiModel = viewModel.getFpExclusiveLTOUiModel();
                }
                // Re-registering on each pass moves the observation to whatever LiveData the
                // current view model returns; with a null view model, null is registered and slot
                // 0 stops observing.
                updateLiveDataRegistration(0, viewModelFpExclusiveLTOUiModel);


                if (viewModelFpExclusiveLTOUiModel != null) {
                    // read viewModel.fpExclusiveLTOUiModel.getValue()
                    com.gg.uma.feature.member.uimodel.FPExclusiveLTOUiModel viewModelFpExclusiveLTOUiModelGetValue = viewModelFpExclusiveLTOUiModel.getValue();

                }
        }
        // Example: the LiveData gets a new value, onChangeViewModelFpExclusiveLTOUiModel sets 0x1,
        // and 0x1 & 0x13 is non-zero, so the adapter call runs again with the same LiveData and
        // view model. 0x10 is clear, so the header call is skipped.
        if ((dirtyFlags & 0x13L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setFPExclusiveLTOCouponsAdapter(this.rvFreshPassSubscribedExclusiveLimitedTimeOffers, viewModelFpExclusiveLTOUiModel, viewModel);
        }
        // Runs only on a full refresh, so the header flag is applied after construction or
        // invalidateAll and not on data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvFreshPassSubscribedExclusiveLimitedTimeOffersTitle, true);
        }
    }
}
