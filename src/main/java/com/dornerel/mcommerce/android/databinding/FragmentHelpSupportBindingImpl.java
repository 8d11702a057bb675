/*
 * Feeds a HelpAndSupportViewModel into the help-and-support layout by watching both the model and
 * its helpSupportLiveData list. A new model or a change event sets bits in mDirtyFlags.
 * executeBindings then gets the LiveData again and registers it as local field 1, so later list
 * updates come back here. It then passes the LiveData and the model to a shared adapter method
 * that configures the RecyclerView. A full invalidation also sets the title's content description.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentHelpSupportBindingImpl extends FragmentHelpSupportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar (slot 3) and back button (slot 4) have only ids. The title is slot 1 and the
        // list slot 2, which matches the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_help_and_support, 3);
        sViewsWithIds.put(R.id.backBtn, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHelpSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHelpSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: the model (0) and its LiveData (1).
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.helpAndSupportTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerviewHelpAndSupport.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so the list is bound again. It is also the only
                // bit that reaches the title content-description branch.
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
        // Only id 1888 is recognised. Any other id returns false and changes nothing.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.helpandsupport.viewmodel.HelpAndSupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.helpandsupport.viewmodel.HelpAndSupportViewModel ViewModel) {
        // Registers the model as local field 0, so its change events reach onChangeViewModel.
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
                return onChangeViewModel((com.gg.uma.feature.helpandsupport.viewmodel.HelpAndSupportViewModel) object, fieldId);
            case 1 :
                // Field 1 is the LiveData. It is registered in executeBindings, not in a setter,
                // because it is taken from the current model.
                return onChangeViewModelHelpSupportLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.helpandsupport.viewmodel.HelpAndSupportViewModel ViewModel, int fieldId) {
        // Only a whole-model change (field id 0) is handled; specific property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHelpSupportLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewModelHelpSupportLiveData, int fieldId) {
        // A change with field id 0 sets 0x2, so the next pass reads the LiveData again.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.helpandsupport.viewmodel.HelpAndSupportViewModel viewModel = mViewModel;
        java.util.List<com.gg.uma.base.BaseUiModel> viewModelHelpSupportLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewModelHelpSupportLiveData = null;

        // Any bit causes the LiveData to be read again. For example, a list change alone (0x2)
        // still passes the 0x7 mask.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.helpSupportLiveData
                    viewModelHelpSupportLiveData = viewModel.getHelpSupportLiveData();
                }
                // Registering again on every pass keeps the observer on whichever LiveData the
                // current model returns.
                updateLiveDataRegistration(1, viewModelHelpSupportLiveData);


                if (viewModelHelpSupportLiveData != null) {
                    // read viewModel.helpSupportLiveData.getValue()
                    viewModelHelpSupportLiveDataGetValue = viewModelHelpSupportLiveData.getValue();
                }
        }
        // Runs only on a full invalidation and when getBuildSdkInt() is at least 4, because the
        // two strings do not depend on the model.
        if ((dirtyFlags & 0x4L) != 0 && getBuildSdkInt() >= 4) {
            // header title is announced with the header suffix
            this.helpAndSupportTitle.setContentDescription(helpAndSupportTitle.getResources().getString(R.string.help_and_support_title).concat(helpAndSupportTitle.getResources().getString(R.string.content_desc_header)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter receives the LiveData holder and the model, not the value read above. It
            // is called even when both are null.
            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForHelpAndSupport(this.recyclerviewHelpAndSupport, viewModelHelpSupportLiveData, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.helpSupportLiveData
        flag 2 (0x4L): null
    flag mapping end*/
}
