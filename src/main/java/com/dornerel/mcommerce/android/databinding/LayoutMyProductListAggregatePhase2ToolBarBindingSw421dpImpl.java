/*
 * Binds a toolbar layout to a MyListViewModel. The toolbar holds a sort-type button, a manage-list
 * image button and a row of filter chips. The constructor resolves nine views, hands them to the
 * parent constructor and marks everything dirty with invalidateAll. setViewmodel, onFieldChange
 * and onChangeViewmodel only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits and updates only the views whose inputs changed. Bit 0x1 means a new view
 * model, 0x2 and 0x4 mean one of two observed properties changed, and 0x8 means a full refresh.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutMyProductListAggregatePhase2ToolBarBindingSw421dpImpl extends LayoutMyProductListAggregatePhase2ToolBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 3 to 8 are found by id, while slots
        // 0 to 2 are found through binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.show_only_layout, 3);
        sViewsWithIds.put(R.id.cg_show_only, 4);
        sViewsWithIds.put(R.id.chip_all, 5);
        sViewsWithIds.put(R.id.chip_items, 6);
        sViewsWithIds.put(R.id.chip_deals, 7);
        sViewsWithIds.put(R.id.group_by_layout_new, 8);
    }
    /**
     * Root ConstraintLayout at slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutMyProductListAggregatePhase2ToolBarBindingSw421dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has nine entries, one per view, indexed 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutMyProductListAggregatePhase2ToolBarBindingSw421dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 holds the view model. The view
        // arguments are not in slot order (slot 7 comes before slot 6), so they must stay matched
        // to the parent constructor's parameter order.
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
        // Tags on the tagged views in slots 0, 1 and 2 are cleared once those views are resolved.
        this.ivManageListNew.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sortType.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings applies the fixed attributes and
        // every view model value.
        invalidateAll();
    }

    /**
     * Assigns 0x8 instead of OR-ing it in. That bit alone passes every mask tested in
     * executeBindings (0xf, 0xb, 0xd and 0x8), so every view is rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the all-ones start value before the constructor
     * calls invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1892, the id that setViewmodel also notifies, is accepted. Any other id
     * returns false, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Moves observation in slot 0 to the new view model, so its property changes reach
        // onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 is in both masks 0xb and 0xd, so a new view model refreshes both the sort
            // styling and the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed and sets 0x1. Id 545 sets 0x2, which triggers only
     * the sort-type styling block, and id 1419 sets 0x4, which triggers only the text block. Any
     * other id is ignored and returns false.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 545) {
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
        // The flags are copied and cleared under the lock. Changes that arrive while views are
        // being updated then set fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel = mViewmodel;
        boolean viewmodelShopTabInterface = false;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableSortTypeGetContextViewmodelShopTabInterfaceIcIdProjectRjumaRjumaRdrawableIcMyListAggregateDownArrowRjumaRjumaRdrawableIcMyListAggregateDownArrowWhite = null;
        int viewmodelShopTabInterfaceColorColorPrimaryColorWhite = 0;
        java.lang.String viewmodelSelectedMyListTypeTextNewToStringSafewayCommonsGetContentDescription = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableSortTypeGetContextViewmodelShopTabInterfaceIcIdProjectRjumaRjumaRdrawableCornerBackgroundAggregateTabRjumaRjumaRdrawableCornerBackgroundAggregateTabDisabled = null;
        java.lang.String viewmodelSelectedMyListTypeTextNew = null;

        // 0xf covers every input bit, so nothing is read when none of them is set.
        if ((dirtyFlags & 0xfL) != 0) {
                // With a null view model the flag stays false. That gives white text, the white
                // arrow, the disabled background and a disabled button.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.enableSortType
                        viewmodelShopTabInterface = viewmodel.getEnableSortType();
                    }
                    if(viewmodelShopTabInterface) {
                            dirtyFlags |= 0x2a0L;
                    }
                    else {
                            dirtyFlags |= 0x150L;
                    }
                    // read viewmodel.enableSortType ? R.color.colorPrimary : R.color.white
                    viewmodelShopTabInterfaceColorColorPrimaryColorWhite = viewmodelShopTabInterface ? getColorFromResource(sortType, R.color.colorPrimary) : getColorFromResource(sortType, R.color.white);
                    // read AppCompatResources.getDrawable(sortType.getContext(), viewmodel.enableSortType ? R.drawable.ic_my_list_aggregate_down_arrow : R.drawable.ic_my_list_aggregate_down_arrow_white)
                    androidxAppcompatResourcesGetDrawableSortTypeGetContextViewmodelShopTabInterfaceIcIdProjectRjumaRjumaRdrawableIcMyListAggregateDownArrowRjumaRjumaRdrawableIcMyListAggregateDownArrowWhite = androidx.appcompat.content.res.AppCompatResources.getDrawable(sortType.getContext(), viewmodelShopTabInterface ? R.drawable.ic_my_list_aggregate_down_arrow : R.drawable.ic_my_list_aggregate_down_arrow_white);
                    // read AppCompatResources.getDrawable(sortType.getContext(), viewmodel.enableSortType ? R.drawable.corner_background_aggregate_tab : R.drawable.corner_background_aggregate_tab_disabled)
                    androidxAppcompatResourcesGetDrawableSortTypeGetContextViewmodelShopTabInterfaceIcIdProjectRjumaRjumaRdrawableCornerBackgroundAggregateTabRjumaRjumaRdrawableCornerBackgroundAggregateTabDisabled = androidx.appcompat.content.res.AppCompatResources.getDrawable(sortType.getContext(), viewmodelShopTabInterface ? R.drawable.corner_background_aggregate_tab : R.drawable.corner_background_aggregate_tab_disabled);
                }
            // Example: if only field 1419 changed, dirty is 0x4. Since 0x4 & 0xb is 0 the styling
            // reads are skipped, while 0x4 & 0xd is nonzero so only the text is read.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.selectedMyListTypeTextNew
                    viewmodelSelectedMyListTypeTextNew = viewmodel.getSelectedMyListTypeTextNew();
                }
                // read viewmodel.selectedMyListTypeTextNew + " button"
                viewmodelSelectedMyListTypeTextNewToStringSafewayCommonsGetContentDescription = ((viewmodelSelectedMyListTypeTextNew)) + (" button");
            }
        }
        // Focusability and the button announcement come from the layout and are applied only on a
        // full refresh, never on view model changes.
        if ((0x8L & dirtyFlags) != 0) {
                this.ivManageListNew.setFocusable(true);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivManageListNew, true);
                this.sortType.setFocusable(true);
        }
        // Background, end drawable, text colour and enabled state all come from the single flag
        // read above, so they always agree with each other.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sortType, androidxAppcompatResourcesGetDrawableSortTypeGetContextViewmodelShopTabInterfaceIcIdProjectRjumaRjumaRdrawableCornerBackgroundAggregateTabRjumaRjumaRdrawableCornerBackgroundAggregateTabDisabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.sortType, androidxAppcompatResourcesGetDrawableSortTypeGetContextViewmodelShopTabInterfaceIcIdProjectRjumaRjumaRdrawableIcMyListAggregateDownArrowRjumaRjumaRdrawableIcMyListAggregateDownArrowWhite);
            this.sortType.setTextColor(viewmodelShopTabInterfaceColorColorPrimaryColorWhite);
            this.sortType.setEnabled(viewmodelShopTabInterface);
        }
        // The content description is the text followed by " button". Java string concatenation
        // turns a null text into "null button".
        if ((dirtyFlags & 0xdL) != 0) {
            // setContentDescription exists from API level 4, so older builds skip it but still get
            // the text.
            if (getBuildSdkInt() >= 4) {
                this.sortType.setContentDescription(viewmodelSelectedMyListTypeTextNewToStringSafewayCommonsGetContentDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortType, viewmodelSelectedMyListTypeTextNew);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
