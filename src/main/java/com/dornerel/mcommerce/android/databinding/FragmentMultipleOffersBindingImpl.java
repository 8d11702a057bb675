/*
 * Binds the multiple-offers layout to one observable view model. setViewModel registers the model
 * in observer slot 0 and marks bit 0x1. Property events from the model arrive through
 * onFieldChange and set bit 0x2 or 0x4. executeBindings rereads the title or the offers list only
 * when its own bit, the model bit or the full-invalidation bit 0x8 is set. mDirtyFlags is read and
 * written only under the object's lock.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.viewmodel.MultiOfferViewModel;

import java.util.List;

public class FragmentMultipleOffersBindingImpl extends FragmentMultipleOffersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings must locate all three views by their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMultipleOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMultipleOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the view model registered in setViewModel.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvOffers.setTag(null);
        this.tvHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in both masks tested in executeBindings, so every view is rebound.
                mDirtyFlags = 0x8L;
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
        // Any other id returns false; a value of the wrong type fails the cast.
        if (1888 == variableId) {
            setViewModel((MultiOfferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MultiOfferViewModel ViewModel) {
        // Registering in slot 0 ties this model's property events to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so other ids return false and cause no
                // rebind.
                return onChangeViewModel((MultiOfferViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MultiOfferViewModel ViewModel, int fieldId) {
        // Field id 0 sets the same bit as replacing the model, so both the title and the list are
        // reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1055) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1059) {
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
        List viewModelOffersList = null;
        com.dornerel.mcommerce.android.viewmodel.MultiOfferViewModel viewModel = mViewModel;
        java.lang.String viewModelOfferTitle = null;

        // 0xd covers the model, offersList and full-invalidation bits; 0xb covers the model,
        // offerTitle and full-invalidation bits.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                // With a null model both values stay null and are still passed to the views below.
                if (viewModel != null) {
                    // read viewModel.offersList
                    viewModelOffersList = viewModel.getOffersList();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.offerTitle
                    viewModelOfferTitle = viewModel.getOfferTitle();
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {

            // The list goes through the view model class's static adapter rather than being set on
            // the RecyclerView directly.
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvOffers, viewModelOffersList);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, viewModelOfferTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.offerTitle
        flag 2 (0x4L): viewModel.offersList
        flag 3 (0x8L): null
    flag mapping end*/
}
