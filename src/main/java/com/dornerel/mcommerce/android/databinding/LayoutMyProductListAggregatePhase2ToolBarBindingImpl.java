/*
 * Drives a list toolbar from a MyListViewModel. Whether sorting is enabled sets the sort label's
 * background, end arrow, text color and enabled state, and the selected list type sets the label's
 * text and spoken description. The model is registered as an observable, so onChangeViewmodel
 * turns property changes into dirty bits, and executeBindings reads only the properties whose bits
 * are set before writing the matching views. A full bind also makes the sort label and the manage
 * button focusable and adds a button announcement to the manage button. The chips and show-only
 * containers carry no expressions here.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutMyProductListAggregatePhase2ToolBarBindingImpl extends LayoutMyProductListAggregatePhase2ToolBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The six views with ids fill only slots 3 to 8. Slot 0 is the root, slot 1 the sort label
        // and slot 2 the manage button, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.show_only_layout, 3);
        sViewsWithIds.put(R.id.cg_show_only, 4);
        sViewsWithIds.put(R.id.chip_all, 5);
        sViewsWithIds.put(R.id.chip_items, 6);
        sViewsWithIds.put(R.id.chip_deals, 7);
        sViewsWithIds.put(R.id.group_by_layout_new, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutMyProductListAggregatePhase2ToolBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutMyProductListAggregatePhase2ToolBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is declared, and the view model uses it at local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.chip.ChipGroup) bindings[4]
            , (com.dornerel.coreui.customviews.UMAChip) bindings[5]
            , (com.dornerel.coreui.customviews.UMAChip) bindings[7]
            , (com.dornerel.coreui.customviews.UMAChip) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.ivManageListNew.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sortType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone makes both the 0xb and 0xd masks match, so one full bind sets every
                // view.
                mDirtyFlags = 0x8L;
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
        // Only variable id 1892 is accepted; any other id returns false and changes nothing.
        if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        // Registering at local id 0 routes the model's property callbacks through onFieldChange to
        // onChangeViewmodel.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0, which stands for all properties, sets the same bit as replacing the model, so
     * every view is refreshed. Unknown ids return false.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 545) {
            // Example: a change to field 545 sets 0x2. Since 0x2 & 0xb is nonzero and 0x2 & 0xd is
            // zero, only the sort styling block runs and the label text stays as it is.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1419) {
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
            // Snapshot and clear under the lock, so changes that arrive during the pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        boolean viewmodelEnableSortType = false;
        com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelSelectedMyListTypeTextNew = null;
        android.graphics.drawable.Drawable viewmodelEnableSortTypeSortTypeAndroidxAppcompatContentResAppCompatResourcescom_safeway_mcommerceandroidDrawableIcMyListAggregateDownArrowSortTypeAndroidxAppcompatContentResAppCompatResourcescom_safeway_mcommerceandroidDrawableIcMyListAggregateDownArrowWhite = null;
        android.graphics.drawable.Drawable viewmodelEnableSortTypeBackground = null;
        java.lang.String viewmodelSelectedMyListTypeTextNewButton = null;
        int viewmodelEnableSortTypeSortTypeAndroidColorColorPrimarySortTypeAndroidColorWhite = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xbL) != 0) {

                // A null model leaves enableSortType false, which selects white text and arrow,
                // the _disabled background drawable and a disabled label. The colors and drawables
                // are looked up from sortType's context each time this block runs.
                if (viewmodel != null) {
                    // read viewmodel.enableSortType
                    viewmodelEnableSortType = viewmodel.getEnableSortType();
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewmodelEnableSortType) {
                            dirtyFlags |= 0x2a0L;
                    }
                    else {
                            dirtyFlags |= 0x150L;
                    }
                }

                // read (viewmodel.enableSortType) ? (@color/colorPrimary) : (@color/white)
                viewmodelEnableSortTypeSortTypeAndroidColorColorPrimarySortTypeAndroidColorWhite = ((viewmodelEnableSortType) ? (getColorFromResource(sortType, R.color.colorPrimary)) : (getColorFromResource(sortType, R.color.white)));
                // read (viewmodel.enableSortType) ? (@drawable/ic_my_list_aggregate_down_arrow) : (@drawable/ic_my_list_aggregate_down_arrow_white)
                viewmodelEnableSortTypeSortTypeAndroidxAppcompatContentResAppCompatResourcescom_safeway_mcommerceandroidDrawableIcMyListAggregateDownArrowSortTypeAndroidxAppcompatContentResAppCompatResourcescom_safeway_mcommerceandroidDrawableIcMyListAggregateDownArrowWhite = ((viewmodelEnableSortType) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(sortType.getContext(), R.drawable.ic_my_list_aggregate_down_arrow)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(sortType.getContext(), R.drawable.ic_my_list_aggregate_down_arrow_white)));
                // read (viewmodel.enableSortType) ? (@drawable/corner_background_aggregate_tab) : (@drawable/corner_background_aggregate_tab_disabled)
                viewmodelEnableSortTypeBackground = ((viewmodelEnableSortType) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(sortType.getContext(), R.drawable.corner_background_aggregate_tab)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(sortType.getContext(), R.drawable.corner_background_aggregate_tab_disabled)));
            }
            if ((dirtyFlags & 0xdL) != 0) {

                // The text and its description come from one read. For example, a text of "Recent"
                // gives the content description "Recent button".
                if (viewmodel != null) {
                    // read viewmodel.selectedMyListTypeTextNew
                    viewmodelSelectedMyListTypeTextNew = viewmodel.getSelectedMyListTypeTextNew();
                }
                // read viewmodel.selectedMyListTypeTextNew + ' button'
                viewmodelSelectedMyListTypeTextNewButton = viewmodelSelectedMyListTypeTextNew + " button";
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on full binds, because no property bit falls inside the 0x8 mask.
            this.ivManageListNew.setFocusable(true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivManageListNew, true);
            this.sortType.setFocusable(true);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // All four sort-label properties follow the one boolean, so a single change to
            // enableSortType restyles the label and enables or disables it in the same pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sortType, viewmodelEnableSortTypeBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.sortType, viewmodelEnableSortTypeSortTypeAndroidxAppcompatContentResAppCompatResourcescom_safeway_mcommerceandroidDrawableIcMyListAggregateDownArrowSortTypeAndroidxAppcompatContentResAppCompatResourcescom_safeway_mcommerceandroidDrawableIcMyListAggregateDownArrowWhite);
            this.sortType.setTextColor(viewmodelEnableSortTypeSortTypeAndroidColorColorPrimarySortTypeAndroidColorWhite);
            this.sortType.setEnabled(viewmodelEnableSortType);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The description is applied only for SDK level 4 and up, while the label text below
            // is set on every level.
            if(getBuildSdkInt() >= 4) {
                this.sortType.setContentDescription(viewmodelSelectedMyListTypeTextNewButton);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortType, viewmodelSelectedMyListTypeTextNew);
        }
    }
    /**
     * The constructor's invalidateAll replaces this value with 0x8 before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): viewmodel.enableSortType
        flag 2 (0x4L): viewmodel.selectedMyListTypeTextNew
        flag 3 (0x8L): null
    flag mapping end*/
}
