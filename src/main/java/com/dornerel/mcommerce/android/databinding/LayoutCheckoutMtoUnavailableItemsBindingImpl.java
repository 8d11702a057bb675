/*
 * Implements the unavailable-items binding by observing the UnavailableItemsViewModel and copying
 * its button text, description, item list and all-items-unavailable state onto the views. Each
 * observed property owns one bit in mDirtyFlags. setViewModel and the property callbacks set bits
 * and request a rebind. executeBindings then takes and clears the mask, reads only the values
 * whose bits are set, and updates only the views that depend on them. Bit 0x10, set by
 * invalidateAll, is in every mask, so the first pass sets every view, including the announcements
 * and drawable tint that are applied only then.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutCheckoutMtoUnavailableItemsBindingImpl extends LayoutCheckoutMtoUnavailableItemsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // viewBsHandle is the only view located by id, in slot 6; slots 0 to 5 come from layout
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewBsHandle, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCheckoutMtoUnavailableItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 header, 2 description, 3 list, 4 button, 5 dismiss text and 6
        // handle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutCheckoutMtoUnavailableItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the view model observed in slot 0 is the only
        // observable.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Clears the tags used to locate the views.
        this.btnReviewOrder.setTag(null);
        this.dismissDialog.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvUnavailableItems.setTag(null);
        this.tvBasketDescription.setTag(null);
        this.tvBottomSheetHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; any pending bits are still covered, because 0x10 is in
                // every mask tested in executeBindings.
                mDirtyFlags = 0x10l;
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
        // Only id 1888, the one setViewModel notifies, is accepted; any other id returns false and
        // changes nothing.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.checkout.viewmodel.UnavailableItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.UnavailableItemsViewModel ViewModel) {
        // Switches the slot 0 observation to the new view model; passing null stops observing the
        // previous one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.checkout.viewmodel.UnavailableItemsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.checkout.viewmodel.UnavailableItemsViewModel ViewModel, int fieldId) {
        // Property ids map to bits: 0 (all properties) to 0x1, 417 to 0x2, 1836 to 0x4 and 144 to
        // 0x8. Example: a 1836 change sets 0x4, which matches only masks 0x1f and 0x15. The next
        // pass therefore re-reads the list and refeeds the RecyclerView without touching the texts
        // or the button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == 417) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        else if (fieldId == 1836) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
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
        java.lang.String viewModelButtonString = null;
        float viewModelAllItemsUnavailableBtnReviewOrderGetResourcesGetDimensionViewModelAllItemsUnavailableFloat8fFloat16f = 0;
        java.lang.String viewModelDescription = null;
        com.gg.uma.feature.checkout.viewmodel.UnavailableItemsViewModel viewModel = mViewModel;
        boolean viewModelAllItemsUnavailable = false;
        java.util.List viewModelUnavailableItemsList = null;
        boolean viewModelAllItemsUnavailableViewModelAllItemsUnavailableViewGONEViewVIS = false;

        // The outer 0x1f gate covers every value read below, and each inner block then checks its
        // own narrower mask.
        if ((dirtyFlags & 0x1fl) != 0) {


            if ((dirtyFlags & 0x19l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getButtonString()
                        viewModelButtonString = viewModel.getButtonString();
                    }
            }
            // allItemsUnavailable has no bit of its own, so it is re-read only on a
            // whole-view-model change or a full invalidation, never on a single property change.
            if ((dirtyFlags & 0x11l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allItemsUnavailable()
                        viewModelAllItemsUnavailable = viewModel.allItemsUnavailable();
                    }
                if((dirtyFlags & 0x11l) != 0) {
                    if(viewModelAllItemsUnavailable) {
                            dirtyFlags |= 0x40l;
                    }
                    else {
                            dirtyFlags |= 0x20l;
                    }
                }


                // read viewModel.allItemsUnavailable() ? @dimen/margin_16 : @dimen/margin_8
                viewModelAllItemsUnavailableBtnReviewOrderGetResourcesGetDimensionViewModelAllItemsUnavailableFloat8fFloat16f = ((viewModelAllItemsUnavailable) ? (btnReviewOrder.getResources().getDimension(R.dimen.margin_16)) : (btnReviewOrder.getResources().getDimension(R.dimen.margin_8)));
                // read !viewModel.allItemsUnavailable()
                viewModelAllItemsUnavailableViewModelAllItemsUnavailableViewGONEViewVIS = !viewModelAllItemsUnavailable;
            }
            if ((dirtyFlags & 0x13l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDescription()
                        viewModelDescription = viewModel.getDescription();
                    }
            }
            if ((dirtyFlags & 0x15l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUnavailableItemsList()
                        viewModelUnavailableItemsList = viewModel.getUnavailableItemsList();
                    }
            }
        }
        // Example: when all items are unavailable, the button gets a bottom margin of margin_16
        // and setVisibility receives false for the dismiss text; otherwise margin_8 and true. A
        // null view model leaves the value false, which gives margin_8 and true.
        if ((dirtyFlags & 0x11l) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setBottomMargin(this.btnReviewOrder, (float) viewModelAllItemsUnavailableBtnReviewOrderGetResourcesGetDimensionViewModelAllItemsUnavailableFloat8fFloat16f);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.dismissDialog, viewModelAllItemsUnavailableViewModelAllItemsUnavailableViewGONEViewVIS);
        }
        // The button text and its content description use the same string and change together on
        // bits 0x1, 0x8 or 0x10.
        if ((dirtyFlags & 0x19l) != 0) {

            // Content descriptions need API level 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.btnReviewOrder.setContentDescription(viewModelButtonString);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnReviewOrder, viewModelButtonString);
        }
        // Applied only on a full invalidation, since none of these values depends on a variable.
        if ((dirtyFlags & 0x10l) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.dismissDialog, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setDrawableTint(this.dismissDialog, getColorFromResource(this.dismissDialog, R.color.uma_primary_1));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvBottomSheetHeader, true);
        }
        if ((dirtyFlags & 0x15l) != 0) {

            // Receives a null list when the view model is null.
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvUnavailableItems, viewModelUnavailableItemsList);
        }
        if ((dirtyFlags & 0x13l) != 0) {

            // The description text refreshes on bits 0x1, 0x2 or 0x10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBasketDescription, viewModelDescription);
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x10; every read and write of it
     * is inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): viewModel.unavailableItemsList
        flag 3 (0x8L): viewModel.buttonString
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.allItemsUnavailable() ? @dimen/margin_16 : @dimen/margin_8
        flag 6 (0x40L): viewModel.allItemsUnavailable() ? @dimen/margin_16 : @dimen/margin_8
    flag mapping end*/
}
