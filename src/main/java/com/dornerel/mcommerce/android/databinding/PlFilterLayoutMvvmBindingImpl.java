/*
 * Binds the product-list filter bar's views to a fragment, an int visibility and an observable
 * view model, and turns taps and switch toggles back into calls on them. Each setter stores its
 * variable, ORs a bit into mDirtyFlags and requests a rebind. View-model property changes reach
 * onFieldChange through the registration made in setViewModel, and they set further bits.
 * executeBindings then takes and clears the flags and updates only the views whose bits are set.
 * The two callbacks and the inverse listener carry input from the deals switch and the filter
 * container back out, and every change to mDirtyFlags after construction happens under the
 * instance lock.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class PlFilterLayoutMvvmBindingImpl extends PlFilterLayoutMvvmBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Both tables are set to null in the static block, so mapBindings gets no included layouts and
     * no extra id-mapped views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click callback for filterContainer, created with source id 2; it calls back into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback221;
    /**
     * Checked-change callback for the deals switch, created with source id 1; it calls back into
     * _internalCallbackOnCheckedChanged.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback220;
    @NonNull
    private final android.view.View mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener dealsToggleandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reverse direction of the deals switch binding: the switch's current checked state is
        // written into the view model's dealsChecked, and nothing is written while no view model
        // is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.dealsChecked
            boolean dealsToggleVale = dealsToggle.isChecked();
            // viewModel
            com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel viewModel = mViewModel;
            // viewModel.setDealsChecked((boolean) dealsToggleVale)
            if (viewModel != null) {
                    viewModel.setDealsChecked(dealsToggleVale);
            }
        }
    };
    // End Inverse Binding Event Handlers
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Resolves 7 view slots from the root, indices 0 to 6, and hands the array to the private
     * constructor.
     */
    public PlFilterLayoutMvvmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlFilterLayoutMvvmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 matches the single observed object, the view model at local field
        // 0. Slots 1 to 4 and 6 fill the base class's views, while slots 0 and 5 are kept here.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is reset to null once the view has been mapped into a field.
        this.dealsToggle.setTag(null);
        this.dealsToggleContainer.setTag(null);
        this.filterContainer.setTag(null);
        this.imgFilterSort.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.tvResults.setTag(null);
        setRootTag(root);
        // listeners
        mCallback221 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback220 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 1);
        // Marks everything dirty, so the first pass fills every view and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, because bit 0x40 is part of every
                // mask tested in executeBindings and alone forces a full pass.
                mDirtyFlags = 0x40L;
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
        // Variable id 677 goes to setFragment, 1893 to setVisibility and 1888 to setViewModel. Any
        // other id changes nothing and returns false, so the caller knows this binding did not
        // take it.
        if (677 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.BaseProductListFragment) variable);
        }
        else if (1893 == variableId) {
            // The Integer is unboxed for setVisibility(int), so a value for id 1893 must not be
            // null.
            setVisibility((java.lang.Integer) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.BaseProductListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so a new fragment changes no view; the
            // callbacks read mFragment at the moment they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setVisibility(int Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0x44, so a new visibility touches filterContainer
            // alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1893);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel ViewModel) {
        // Registers the view model as local field 0, replacing any earlier registration in that
        // slot, so its property events arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in masks 0x41, 0x49, 0x51 and 0x61, so a new view model makes the pass
            // re-read all four of its properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed slot, so any other id reports no change.
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel ViewModel, int fieldId) {
        // Field id 0 stands for the whole object and sets the same bit as setViewModel. Of the
        // other ids, 854 feeds the item-count text (mask 0x49), 380 the deals visibility (0x51)
        // and 373 the deals checked state (0x61). Unknown ids return false, so nothing is
        // scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 854) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 380) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 373) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int imgFilterSortAndroidxAppcompatResourcesColorPrimaryImgFilterSortAndroidxAppcompatResourcesColorRewardsTextGrayColor = 0;
        com.dornerel.mcommerce.android.ui.BaseProductListFragment fragment = mFragment;
        int visibility = mVisibility;
        com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel viewModel = mViewModel;
        java.lang.String viewModelItemCountText = null;
        boolean viewModelDealsVisible = false;
        boolean viewModelIsFromMtoLanding = false;
        boolean viewModelDealsChecked = false;

        // 0x79 is the union of the view-model bits (0x1, 0x8, 0x10, 0x20) and 0x40. Without any of
        // them no property is read and the locals keep their defaults.
        if ((dirtyFlags & 0x79L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fromMtoLanding
                    viewModelIsFromMtoLanding = viewModel.isFromMtoLanding();
                }
                if (viewModelIsFromMtoLanding) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // With fromMtoLanding true the icon tint comes from R.color.colorPrimary;
                // otherwise, including when no view model is set, it comes from
                // R.color.rewards_text_gray_color.
                imgFilterSortAndroidxAppcompatResourcesColorPrimaryImgFilterSortAndroidxAppcompatResourcesColorRewardsTextGrayColor = getColorFromResource(this.imgFilterSort, viewModelIsFromMtoLanding ? R.color.colorPrimary : R.color.rewards_text_gray_color);
            }
            // Each property is read only when its own bit, the view-model bit or 0x40 is set. With
            // a null view model the locals stay null or false and are bound as such.
            if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
                // read viewModel.itemCountText
                viewModelItemCountText = viewModel.getItemCountText();
            }
            if ((dirtyFlags & 0x51L) != 0 && viewModel != null) {
                // read viewModel.dealsVisible
                viewModelDealsVisible = viewModel.isDealsVisible();
            }
            if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
                // read viewModel.dealsChecked
                viewModelDealsChecked = viewModel.getDealsChecked();
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.dealsToggle, viewModelDealsChecked);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Installed only on a full pass (bit 0x40). A user toggle then fires both
            // mCallback220, which forwards to the fragment, and the inverse listener, which writes
            // the value into the view model.
            CompoundButtonBindingAdapter.setListeners(this.dealsToggle, mCallback220, dealsToggleandroidCheckedAttrChanged);
            // Taps on filterContainer go to mCallback221 and from there to the fragment's sort and
            // filter call.
            CustomBindingAdaptersKt.setClickWithDebouncer(this.filterContainer, mCallback221);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.imgFilterSort, true);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The deals switch container and the view in slot 5 both follow the same dealsVisible
            // value.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.dealsToggleContainer, viewModelDealsVisible);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView5, viewModelDealsVisible);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The int goes straight to View.setVisibility, so it has to be one of VISIBLE,
            // INVISIBLE or GONE.
            this.filterContainer.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            DataBindingAdapter.setIconTint(this.imgFilterSort, imgFilterSortAndroidxAppcompatResourcesColorPrimaryImgFilterSortAndroidxAppcompatResourcesColorRewardsTextGrayColor);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.tvResults, viewModelItemCountText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.dornerel.mcommerce.android.ui.BaseProductListFragment fragment = mFragment;



        // With no fragment set the tap is dropped; otherwise the tapped view is passed to
        // showSortFilterFragment.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.showSortFilterFragment(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // fragment
        com.dornerel.mcommerce.android.ui.BaseProductListFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // callbackArg_1 is the switch's new checked state and reaches the fragment only when one
        // is set. The write-back to the view model happens separately, in the inverse listener.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.onDealsChecked(callbackArg_1);
        }
    }
}
