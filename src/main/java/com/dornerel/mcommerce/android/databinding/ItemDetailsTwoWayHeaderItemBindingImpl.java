/*
 * Binds the two-way header. The UI model drives the subtitle text and the visibility of the title,
 * subtitle and divider, while the view model turns that UI model into the title string. Bits in
 * mDirtyFlags are 0x1 for the view model, 0x2 for the UI model and 0x4 for a full invalidation.
 * executeBindings takes and clears them under the lock, then uses mask 0x7 for the title, 0x6 for
 * UI-model-only work and 0x4 for the one-time header announcement. Only the view model is
 * registered as an observable, in slot 0, so its whole-object change notices also mark bit 0x1 and
 * trigger a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDetailsTwoWayHeaderItemBindingImpl extends ItemDetailsTwoWayHeaderItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemDetailsTwoWayHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the divider, 2 the title and 3 the subtitle,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDetailsTwoWayHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the view model in setViewModel.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.headerTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewSubTitle.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (975 == variableId) {
            setModel((com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Moves the slot-0 listener to the new view model before storing it, so change notices
        // from the old one no longer mark it dirty.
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
        // Only slot 0 exists, so any other id falls through to false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel object, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single named property is ignored here; the title is recomputed only after
        // a whole-object notice or a setter call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel model = mModel;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        int intModelGetSubTitleText = 0;
        boolean boolModelShowHeaderViewVISIBLEViewGONE = false;
        boolean boolModelHideTopDividerViewVISIBLEViewGONE = false;
        boolean boolModelShowSubTitleViewVISIBLEViewGONE = false;
        java.lang.String viewModelGetTwoWayOrderDetailsTitleModel = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The UI model's own fields are reread only when it changed or everything is invalid.
            // A view-model-only change skips them and leaves the 0x6 block below unused.
            if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model.subTitleText
                    intModelGetSubTitleText = model.getSubTitleText();
                    // read model.showHeader()
                    boolModelShowHeaderViewVISIBLEViewGONE = model.showHeader();
                    // read model.hideTopDivider
                    boolModelHideTopDividerViewVISIBLEViewGONE = model.getHideTopDivider();
                    // read model.showSubTitle()
                    boolModelShowSubTitleViewVISIBLEViewGONE = model.showSubTitle();
                }
            }

                // Reached for any dirty bit because the title depends on both variables. With no
                // view model the title becomes null and setText clears it.
                if (viewModel != null) {
                    // read viewModel.getTwoWayOrderDetailsTitle(model)
                    viewModelGetTwoWayOrderDetailsTitleModel = viewModel.getTwoWayOrderDetailsTitle(model);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, viewModelGetTwoWayOrderDetailsTitleModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.headerTitle, boolModelShowHeaderViewVISIBLEViewGONE);
            this.textViewSubTitle.setText(intModelGetSubTitleText);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textViewSubTitle, boolModelShowSubTitleViewVISIBLEViewGONE);
            // The flag is negated: hideTopDivider false shows the divider, and true hides it. With
            // a null model all four values keep their defaults, so the title and subtitle are
            // hidden and the divider is shown.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewDivider, !boolModelHideTopDividerViewVISIBLEViewGONE);
        }
        // Applied only on the first pass or after invalidateAll, since the announcement never
        // varies.
        if ((dirtyFlags & 0x4L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.headerTitle, true);
        }
    }
}
