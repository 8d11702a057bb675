/*
 * Binds a bottom-sheet layout to a listener and a WalledGardenCategoriesBottomSheetUiModel. Each
 * setter stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * copies and clears those bits under the instance lock and pushes only the affected values into
 * the views. The title text and content description come from the view model's title, the
 * RecyclerView receives the view model's data together with the listener, and addHeaderAnnounce is
 * applied only on a full invalidation. No observable fields are registered, so changes inside the
 * view model reach the views only when setViewModel is called again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentDialogWalledCategoriesSeeAllBindingImpl extends FragmentDialogWalledCategoriesSeeAllBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to slots 3, 4 and 5 of the bindings array; the super call reads the
        // root and the two bound views from slots 0, 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.design_bottom_sheet, 3);
        sViewsWithIds.put(R.id.bottom_sheet_close, 4);
        sViewsWithIds.put(R.id.bottom_sheet_head, 5);
    }

    public FragmentDialogWalledCategoriesSeeAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, matching the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDialogWalledCategoriesSeeAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Clears the tags on the mapped views that carry bindings, and setRootTag then associates
        // this binding with the root view.
        this.aemList.setTag(null);
        this.bottomSheetCoordinator.setTag(null);
        this.bottomSheetTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. Field initializers run before this constructor body, so
        // the all-ones initial value of mDirtyFlags is replaced here by 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, yet executeBindings treats it as a full refresh: every mask
                // it tests (0x7, 0x6, 0x4) contains 0x4, so all views update and addHeaderAnnounce
                // runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidation has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type for a known id fails the cast with ClassCastException.
        if (905 == variableId) {
            setListener((com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView.WalledGardenAisleClickListener) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.common.walledgarden.uimodel.WalledGardenCategoriesBottomSheetUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView.WalledGardenAisleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is inside 0x7 but not 0x6, so a listener change re-runs the RecyclerView
            // step but not the title step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.common.walledgarden.uimodel.WalledGardenCategoriesBottomSheetUiModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing inside the lock means a setter that runs during this bind sets fresh
        // bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView.WalledGardenAisleClickListener listener = mListener;
        com.gg.uma.common.walledgarden.uimodel.WalledGardenCategoriesBottomSheetUiModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        java.util.List<com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleUiData> viewModelData = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Example: after setListener alone, dirtyFlags is 0x1; 0x1 & 0x6 is 0, so the title is
            // neither read nor applied, while the data read below still runs.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
            }

                // Data is read whenever any of the three bits is set, because the RecyclerView
                // step needs it even when only the listener changed; a null view model leaves it
                // null.
                if (viewModel != null) {
                    // read viewModel.getData()
                    viewModelData = viewModel.getData();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setAemCategoriesBottomSheetRecyclerViewProperties(this.aemList, viewModelData, listener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.bottomSheetTitle.setContentDescription(viewModelTitle);
            }
            // With a null view model, null is passed as both the content description and the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Reached only on a full invalidation, once after construction and after any later
            // invalidateAll, not on ordinary setter calls.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.bottomSheetTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
