/*
 * Binds the list aggregate toolbar to a MyListViewModel: the selected sort type text, the sort-by
 * content description, the item count, and accessibility setup on the manage-list image. Two slots
 * are observed: slot 1 is the view model, and slot 0 is the LiveData it returns for the selected
 * type text. setViewmodel and the observer callbacks only set bits in mDirtyFlags. executeBindings
 * reads the view model, re-registers the LiveData and updates only the views whose bits are set.
 * Bit 0x1 means a new LiveData value, 0x2 a new view model, 0x4 an observed property change and
 * 0x8 a full refresh.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutMyProductListAggregateToolBarBindingImpl extends LayoutMyProductListAggregateToolBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the sort label at slot 5 is found by id; slots 0 to 4 come from binding tags.
        sViewsWithIds.put(R.id.sort, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutMyProductListAggregateToolBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, one per view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutMyProductListAggregateToolBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved. The view arguments follow the parent constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.ivManageList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedSortType.setTag(null);
        this.sortByLayout.setTag(null);
        this.tvItemCount.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask used in executeBindings, so a full refresh rewrites
                // every view.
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
        // Only id 1892, the id setViewmodel notifies, is accepted; any other id returns false.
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
        // Uses slot 1 because slot 0 is kept for the LiveData read from the view model.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 is in both 0xb and 0xe, so a new view model refreshes the sort text and the item
            // count.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 receives value changes of the LiveData, and slot 1 receives changes of the view
        // model itself.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSelectedMyListTypeText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported with field id 0 sets 0x1, and only the sort text mask 0xb includes that
     * bit.
     */
    private boolean onChangeViewmodelSelectedMyListTypeText(androidx.lifecycle.LiveData<java.lang.String> ViewmodelSelectedMyListTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0, meaning the whole object changed, sets 0x2. Id 1452 sets 0x4, which only the item
     * count mask 0xe includes.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1452) {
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
        // Copies and clears the flags under the lock so changes during the pass schedule another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewmodelSelectedMyListTypeText = null;
        com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel = mViewmodel;
        java.lang.String sortByLayoutResourcesGetStringRStringAdaSortViewmodelSelectedMyListTypeTextGetValue = null;
        java.lang.String viewmodelSelectedMyListTypeTextGetValue = null;
        java.lang.String stringFormatSortByLayoutResourcesGetStringRStringAdaSortViewmodelSelectedMyListTypeTextGetValue = null;
        java.lang.String viewmodelShoppingListItemCountText = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // Example: a LiveData update gives dirty 0x1. Since 0x1 & 0xb is nonzero the text
                // is reread, while 0x1 & 0xe is 0 so the item count is left alone.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.selectedMyListTypeText
                        viewmodelSelectedMyListTypeText = viewmodel.getSelectedMyListTypeText();
                    }
                    // Registering on every pass moves observation to whichever LiveData the view
                    // model returns now. A null view model passes null here.
                    updateLiveDataRegistration(0, viewmodelSelectedMyListTypeText);

                    // If there is no LiveData or it has no value, the text stays null and
                    // String.format gets a null argument.
                    if(viewmodelSelectedMyListTypeText != null) {
                        // read viewmodel.selectedMyListTypeText.getValue()
                        viewmodelSelectedMyListTypeTextGetValue = viewmodelSelectedMyListTypeText.getValue();
                    }

                        // read R.string.ada_sort
                        sortByLayoutResourcesGetStringRStringAdaSortViewmodelSelectedMyListTypeTextGetValue = sortByLayout.getResources().getString(R.string.ada_sort);
                    // read String.format(R.string.ada_sort, viewmodel.selectedMyListTypeText.getValue())
                    stringFormatSortByLayoutResourcesGetStringRStringAdaSortViewmodelSelectedMyListTypeTextGetValue = java.lang.String.format(sortByLayoutResourcesGetStringRStringAdaSortViewmodelSelectedMyListTypeTextGetValue, viewmodelSelectedMyListTypeTextGetValue);
                }
                // Reread on a new view model, a change to field 1452 or a full refresh.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.shoppingListItemCountText
                        viewmodelShoppingListItemCountText = viewmodel.getShoppingListItemCountText();
                    }
                }
        }
        // The layout's focusability and button announcement are applied only on a full refresh.
        if ((0x8L & dirtyFlags) != 0) {
                this.ivManageList.setFocusable(true);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivManageList, true);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedSortType, viewmodelSelectedMyListTypeTextGetValue);
            // setContentDescription exists from API level 4, so older builds skip only the
            // description.
            if (getBuildSdkInt() >= 4) {
                this.sortByLayout.setContentDescription(stringFormatSortByLayoutResourcesGetStringRStringAdaSortViewmodelSelectedMyListTypeTextGetValue);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCount, viewmodelShoppingListItemCountText);
            if (getBuildSdkInt() >= 4) {
                this.tvItemCount.setContentDescription(viewmodelShoppingListItemCountText);
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
