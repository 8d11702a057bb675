/*
 * Implements the browse binding: it maps the inflated tree into its view fields, records which
 * bound variables changed in a bit mask, and applies those changes to the views in
 * executeBindings. Setters and observable callbacks only set bits and request a rebind.
 * executeBindings later reads and clears the mask under a lock and runs each view update whose
 * mask test matches. Changes to the main activity model and the counter text are forwarded to the
 * included header binding, whose own pending work runs at the end of each pass. BrowseViewModel
 * drives the shimmer-versus-content visibility and the list data.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentBrowseV2BindingImpl extends FragmentBrowseV2Binding {

    /**
     * Tells mapBindings that the root view (slot 0) holds one include of
     * browse_fragment_v2_header_content, whose binding goes in slot 3; 5 is the total number of
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"browse_fragment_v2_header_content"},
            new int[] {3},
            new int[] {R.layout.browse_fragment_v2_header_content});
        // Views without a binding expression are found by id; the Compose view lands in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bottom_sheet_compose, 4);
    }

    public FragmentBrowseV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-element array indexed by the slots above, and the private
        // constructor then casts each entry into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order matters: 0 is the coordinator root, 1 the list, 2 the shimmer, 3 the header
     * binding and 4 the Compose view. The 3 passed to super is the number of observed-object
     * slots, used by updateRegistration and onFieldChange as 0, 1 and 2.
     */
    private FragmentBrowseV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.dornerel.mcommerce.android.databinding.BrowseFragmentV2HeaderContentBinding) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[2]
            );
        // Registers the header binding as contained in this one, so the header's rebind requests
        // go through this binding.
        setContainedBinding(this.incBrowseHeader);
        // Clears the tags that marked these views for mapping. The Compose view was found by id
        // instead, so it is not cleared here.
        this.incBrowseHeaderLayoutContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.shimmerView.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x100 is part of every mask tested in
                // executeBindings (0x140, 0x101, 0x184, 0x104), so this one bit forces all
                // updates. It also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x100L;
        }
        incBrowseHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or if the included header still has pending work
     * of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incBrowseHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (924 == variableId) {
            setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (913 == variableId) {
            setLoginPreferences((com.dornerel.mcommerce.android.preferences.LoginPreferences) variable);
        }
        else if (1062 == variableId) {
            setOnClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.browse.viewmodel.BrowseViewModel) variable);
        }
        else if (1871 == variableId) {
            setUtils((com.gg.uma.api.util.Utils) variable);
        }
        else if (328 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel) {
        // The slot 0 registration makes property changes on this model reach onFieldChange with
        // localFieldId 0, and passing a new object moves the registration to it.
        updateRegistration(0, MainActivityViewModel);
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            // Bit 0x1 selects the header's main activity model update through mask 0x101.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(924);
        super.requestRebind();
    }
    @Override
    public void setLoginPreferences(@Nullable com.dornerel.mcommerce.android.preferences.LoginPreferences LoginPreferences) {
        // Like setOnClickListener and setUtils, this only stores the value: executeBindings does
        // not read it, so it sets no bit and requests no rebind.
        this.mLoginPreferences = LoginPreferences;
    }
    @Override
    public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.browse.viewmodel.BrowseViewModel ViewModel) {
        // The slot 2 registration routes this model's change notifications to onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 passes both the visibility mask 0x184 and the list mask 0x104, so a new
            // model refreshes both the shimmer state and the list data.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }
    @Override
    public void setUtils(@Nullable com.gg.uma.api.util.Utils Utils) {
        this.mUtils = Utils;
    }
    @Override
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            // Only mask 0x140 matches bit 0x40, and that mask covers the header's content
            // description update.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the header binding uses the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        incBrowseHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeIncBrowseHeader((com.dornerel.mcommerce.android.databinding.BrowseFragmentV2HeaderContentBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.browse.viewmodel.BrowseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncBrowseHeader(com.dornerel.mcommerce.android.databinding.BrowseFragmentV2HeaderContentBinding IncBrowseHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.browse.viewmodel.BrowseViewModel ViewModel, int fieldId) {
        // fieldId 0 is the whole-object notification and sets the same bit as replacing the model.
        // 1623 sets only 0x80, which matches the visibility mask 0x184 but not the list mask
        // 0x104, so that change re-reads getShowShimmerView without resetting the list data.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1623) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask in one locked step keeps any bit a setter sets during this
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        com.gg.uma.feature.browse.viewmodel.BrowseViewModel viewModel = mViewModel;
        java.lang.String counterContentDescription = mCounterContentDescription;
        // Defaults to false, so a null view model shows the header and list and hides the shimmer.
        boolean viewModelShowShimmerView = false;
        // Example: after setCounterContentDescription alone the mask is 0x40. 0x40 & 0x140 is
        // nonzero while 0x40 & 0x101, 0x40 & 0x184 and 0x40 & 0x104 are zero, so only this block
        // runs.
        if ((dirtyFlags & 0x140L) != 0) {
            this.incBrowseHeader.setCounterContentDescription(counterContentDescription);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.incBrowseHeader.setMainActivityViewModel(mainActivityViewModel);
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    viewModelShowShimmerView = viewModel.getShowShimmerView();
                }

            // header and list are shown only while the shimmer is hidden
            com.gg.uma.databinding.DataBindingAdapter.isVisible((android.view.View) this.incBrowseHeader.getRoot(), !viewModelShowShimmerView);
            com.gg.uma.databinding.DataBindingAdapter.isVisible((android.view.View) this.recyclerView, !viewModelShowShimmerView);
            com.gg.uma.databinding.DataBindingAdapter.isVisible((android.view.View) this.shimmerView, viewModelShowShimmerView);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // A null model passes a null list instead of skipping the call.
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.recyclerView, viewModel != null ? viewModel.getDataList() : null);
        }
        // Runs after the header has received its new values above, so the header applies them in
        // this same pass.
        executeBindingsOn(incBrowseHeader);
    }
    /**
     * This value only holds until the constructor's invalidateAll; every later state comes from
     * the bits set by the methods above.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
