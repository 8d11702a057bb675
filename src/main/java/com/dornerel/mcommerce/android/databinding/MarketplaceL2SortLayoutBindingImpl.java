/*
 * Binds a sort bar (a ConstraintLayout root, the tvResults text and the imgFilterSort image) to a
 * SellerProductCategoryViewModel. setViewModel and the view model's change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock. It copies the view model's item count text into tvResults, and it attaches the
 * click callback to the image only on a full pass. Clicks on the image reach
 * _internalCallbackOnClick, which passes them on to the view model's onClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class MarketplaceL2SortLayoutBindingImpl extends MarketplaceL2SortLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no views located by id alone, so mapBindings finds all
     * three views through their binding tags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback173;

    public MarketplaceL2SortLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: slot 0 is the root, slot 1 is tvResults and slot 2 is
        // imgFilterSort, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MarketplaceL2SortLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the view model, registered as local
        // field 0 in setViewModel, is tracked.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags that mapBindings read to find each view are cleared once the views are held in
        // fields.
        this.imgFilterSort.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvResults.setTag(null);
        setRootTag(root);
        // listeners
        mCallback173 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the field initializer's all-ones value with only the full-pass bit 0x4, so the
        // first executeBindings both sets the text and wires the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any earlier pending bits fold into the full
                // pass, since 0x4 alone passes both masks in executeBindings.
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
        // 1888 is the same id that setViewModel reports through notifyPropertyChanged; any other
        // id leaves the binding unchanged and returns false.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel ViewModel) {
        // Registering under local field 0 makes property changes on this view model arrive in
        // onFieldChange with localFieldId 0; a different or null model replaces that registration.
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
                return onChangeViewModel((com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel ViewModel, int fieldId) {
        // fieldId 0 sets the view-model bit, and 854 sets the bit the flag mapping gives to
        // itemCountText. Both fall inside the 0x7 text mask, so either one refreshes tvResults,
        // and returning true schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 854) {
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
            // Taking and zeroing the flags in one locked step means a change that lands while the
            // views are updating sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemCountText = null;
        com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel viewModel = mViewModel;

        // Example: after only field 854 changes, dirtyFlags is 0x2; 0x2 & 0x7 is nonzero so the
        // text is re-read, while 0x2 & 0x4 is zero so the click setup below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the text stays null, and tvResults is set to null.
                if (viewModel != null) {
                    // read viewModel.itemCountText
                    viewModelItemCountText = viewModel.getItemCountText();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only on a full pass, so the listener and the button announcement are
            // applied once rather than on every view model change.
            InstrumentationCallbacks.setOnClickListenerCalled(this.imgFilterSort, mCallback173);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.imgFilterSort, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResults, viewModelItemCountText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null view model makes the click do nothing; the second onClick argument is always null
        // here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0, (com.gg.uma.base.BaseUiModel) (null));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.itemCountText
        flag 2 (0x4L): null
    flag mapping end*/
}
