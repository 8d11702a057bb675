/*
 * Binds the second filter-bar layout to a fragment and an observable view model. It shows the item
 * count and a divider, and it shows either the filter controls or their placeholders depending on
 * the view model's l2ApiFailed flag. Setters and view-model property events OR bits into
 * mDirtyFlags under the instance lock and request a rebind. executeBindings takes and clears those
 * bits and updates only the affected views. Taps on filterContainer go through one callback to the
 * fragment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;

public class PlFilterLayoutMvvmV2BindingImpl extends PlFilterLayoutMvvmV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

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
     * Click callback for filterContainer, created with source id 1; it calls back into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback547;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PlFilterLayoutMvvmV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves 7 view slots from the root, indices 0 to 6, for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlFilterLayoutMvvmV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 means the view model is the only observed field. Slot 0 is the
        // root layout kept here, and slots 1 to 6 fill the base class's views.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.filterContainer.setTag(null);
        this.filterSortPlaceHolder.setTag(null);
        this.imgFilterSort.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvResults.setTag(null);
        this.tvResultsPlaceHolder.setTag(null);
        this.viewDividerLine.setTag(null);
        setRootTag(root);
        // listeners
        mCallback547 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass reads every property and installs the click
        // handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every incoming-flag mask in executeBindings, so setting it
                // alone forces a full pass.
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
        // Variable id 677 goes to setFragment, 1893 to setVisibility and 1888 to setViewModel; any
        // other id returns false.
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
            // Bit 0x2 is in no mask of executeBindings; the click callback reads mFragment when it
            // fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setVisibility(int Visibility) {
        this.mVisibility = Visibility;
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel ViewModel) {
        // Registers the view model as local field 0, replacing any earlier registration, so its
        // property events reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 sits in masks 0x31, 0x21 and 0x29, so a new view model refreshes the text,
            // the divider and every visibility driven by l2ApiFailed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel ViewModel, int fieldId) {
        // Field 0 stands for the whole object. Field 869 sets 0x8, which only the l2ApiFailed
        // group (0x29) reads, and field 854 sets 0x10 for the item-count text (0x31). Other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 869) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 854) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Copies and clears the flags under the lock, so changes made during this pass set
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.BaseProductListFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel viewModel = mViewModel;
        java.lang.String viewModelItemCountText = null;
        boolean viewModelIsMemberSpecialInverted = false;
        boolean viewModelL2ApiFailedInverted = false;
        boolean viewModelL2ApiFailed = false;
        boolean viewModelIsL3ProductCategory = false;
        boolean placeHolderVisible = false;

        if ((dirtyFlags & 0x39L) != 0) {
            if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                // read viewModel.itemCountText
                viewModelItemCountText = viewModel.getItemCountText();
            }
            // With no view model, memberSpecial is taken as false, so the divider is bound with
            // true.
            if ((dirtyFlags & 0x21L) != 0) {
                // read !viewModel.memberSpecial
                viewModelIsMemberSpecialInverted = !(viewModel != null ? viewModel.isMemberSpecial() : false);
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.l2ApiFailed
                    viewModelL2ApiFailed = viewModel.getL2ApiFailed();
                }
                // Bit 0x80 is added to the local copy only when l2ApiFailed is true, and it gates
                // the isL3ProductCategory read below. That property is therefore never read while
                // l2ApiFailed is false.
                if (viewModelL2ApiFailed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                viewModelL2ApiFailedInverted = !viewModelL2ApiFailed;
            }
        }
        // Sits outside the 0x39 block because it depends on the bit added in this pass, not on an
        // incoming flag.
        if ((dirtyFlags & 0x80L) != 0 && viewModel != null) {
            // read viewModel.l3ProductCategory
            viewModelIsL3ProductCategory = viewModel.isL3ProductCategory();
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // placeholders only show when the L2 call failed on an L3 category
            placeHolderVisible = viewModelL2ApiFailed ? viewModelIsL3ProductCategory : false;
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // Installed only on a full pass (0x20); taps then reach the fragment through
            // mCallback547.
            CustomBindingAdaptersKt.setClickWithDebouncer(this.filterContainer, mCallback547);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.imgFilterSort, true);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // filterContainer and tvResults take the inverse of l2ApiFailed, and the two
            // placeholders take placeHolderVisible. With l2ApiFailed true on an L3 category the
            // first two get false and the placeholders true; with it false the pairs are reversed.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.filterContainer, viewModelL2ApiFailedInverted);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.filterSortPlaceHolder, placeHolderVisible);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvResults, viewModelL2ApiFailedInverted);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvResultsPlaceHolder, placeHolderVisible);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A count change (field 854, bit 0x10) updates the text here without re-running any of
            // the visibility calls.
            TextViewBindingAdapter.setText(this.tvResults, viewModelItemCountText);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewDividerLine, viewModelIsMemberSpecialInverted);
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



        // With no fragment set the tap is ignored; otherwise the tapped view goes to
        // showSortFilterFragment.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.showSortFilterFragment(callbackArg_0);
        }
    }
}
