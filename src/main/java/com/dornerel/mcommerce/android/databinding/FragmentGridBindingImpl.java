/*
 * Connects a GridViewModel to the grid layout and sets the progress view's visibility from the
 * model's showProgress value. Setting the model, or a change event from it, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then reads showProgress once and sets the
 * progress view to VISIBLE or GONE. The compose view is only held as a field and is not changed
 * here.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentGridBindingImpl extends FragmentGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The progress view (slot 1) and the compose view (slot 2) have ids but no expressions.
        // Slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inc_progress_bar, 1);
        sViewsWithIds.put(R.id.grid_component, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: the view model, registered as field 0.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit. It falls inside the 0x7 mask, so a full invalidation
                // recomputes the visibility.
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
        // Only id 1888 is accepted. Any other id returns false and changes nothing.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.personalization.gridcomponent.viewmodel.GridViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.personalization.gridcomponent.viewmodel.GridViewModel ViewModel) {
        // Moves the listener to the new model, so its property changes reach onChangeViewModel.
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
                return onChangeViewModel((com.gg.uma.feature.personalization.gridcomponent.viewmodel.GridViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.personalization.gridcomponent.viewmodel.GridViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole model changed and sets 0x1. Id 1588 sets 0x2, which the flag
        // table maps to showProgress. Any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1588) {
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
        com.gg.uma.feature.personalization.gridcomponent.viewmodel.GridViewModel viewModel = mViewModel;
        boolean viewModelShowProgress = false;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;

        // Any of the three bits triggers the read. For example, a showProgress change alone (0x2)
        // still passes the 0x7 mask.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model, showProgress stays false, so the progress view is hidden.
                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.getShowProgress();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowProgress) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.showProgress ? View.VISIBLE : View.GONE
                viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, showProgress true gives View.VISIBLE, while false or a null model gives
            // View.GONE.
            this.incProgressBar.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.showProgress
        flag 2 (0x4L): null
    flag mapping end*/
}
