/*
 * Keeps the shopping-list toolbar in step with a MyListViewModel through dirty bits. setViewmodel
 * sets bit 0x1, property changes with ids 545 and 1419 set 0x2 and 0x4, and invalidateAll sets
 * 0x8. executeBindings takes a snapshot of the bits and calls getSelectedMyListTypeTextNew and
 * getEnableSortType only when their masks match. It then writes text, content description,
 * background, end drawable, enabled state and color to the sort-type view. Bit 0x8 also triggers a
 * one-time focus and announcement setup that no view model change repeats.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class LayoutMyShoppingListToolBarBindingImpl extends LayoutMyShoppingListToolBarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    /**
     * Root layout, kept only so its tag can be cleared; the base class does not expose it.
     */
    private final ConstraintLayout mboundView0;

    public LayoutMyShoppingListToolBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Finds the 3 tagged views: index 0 is the root, index 1 is the sort text and index 2 is
        // the manage-list button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMyShoppingListToolBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatImageButton) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.ivManageListNew.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sortType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks 0xb and 0xd, and it is the only bit that runs the focus
                // and announcement setup.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1892 == variableId) {
            setViewmodel((MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(MyListViewModel Viewmodel) {
        // Registers the view model in observable slot 0 so its change callbacks reach
        // onFieldChange.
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
                return onChangeViewmodel((MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(MyListViewModel Viewmodel, int fieldId) {
        // Id 0 reports that every property changed, so it marks the whole view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 545) {
            // A change under 545 sets 0x2, which only mask 0xb contains, so only the enabled
            // styling of the sort view is redone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1419) {
            // A change under 1419 sets 0x4, which only mask 0xd contains, so only the sort text
            // and its description are redone.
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
            // Takes a snapshot and clears it under the lock, so changes made during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyListViewModel viewmodel = this.mViewmodel;
        String viewmodelSelectedMyListTypeTextNew = null;
        boolean viewmodelEnableSortType = false;
        Drawable sortTypeBackground = null;
        int viewmodelEnableSortTypeTextColor = 0;
        String viewmodelSelectedMyListTypeTextNewButton = null;
        Drawable sortTypeDrawableEnd = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewmodel != null) {
                    viewmodelSelectedMyListTypeTextNew = viewmodel.getSelectedMyListTypeTextNew();
                }

                // Appends " button" so screen readers hear the control type after the selected
                // type text.
                viewmodelSelectedMyListTypeTextNewButton = (viewmodelSelectedMyListTypeTextNew) + (" button");
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewmodel != null) {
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

                // Background, text color and end arrow all switch on the same flag; when the flag
                // is set the text uses colorPrimary, and otherwise it uses white.
                sortTypeBackground = (viewmodelEnableSortType) ? AppCompatResources.getDrawable(sortType.getContext(), R.drawable.corner_background_aggregate_tab) : AppCompatResources.getDrawable(sortType.getContext(), R.drawable.corner_background_aggregate_tab_disabled);
                viewmodelEnableSortTypeTextColor = (viewmodelEnableSortType) ? getColorFromResource(sortType, R.color.colorPrimary) : getColorFromResource(sortType, R.color.white);
                sortTypeDrawableEnd = (viewmodelEnableSortType) ? AppCompatResources.getDrawable(sortType.getContext(), R.drawable.ic_my_list_aggregate_down_arrow) : AppCompatResources.getDrawable(sortType.getContext(), R.drawable.ic_my_list_aggregate_down_arrow_white);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full refresh, because focusability and the button announcement do not
            // depend on the view model.
            ivManageListNew.setFocusable(true);
            CustomBindingAdaptersKt.addButtonAnnouncement(ivManageListNew, true);
            sortType.setFocusable(true);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindingAdapter.setBackground(this.sortType, sortTypeBackground);
            TextViewBindingAdapter.setDrawableEnd(this.sortType, sortTypeDrawableEnd);
            // With a null view model the flag stays false, so the sort view is disabled and gets
            // the disabled drawables.
            this.sortType.setEnabled(viewmodelEnableSortType);
            this.sortType.setTextColor(viewmodelEnableSortTypeTextColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Content description needs API level 4, while the text itself is set on every build.
            if(getBuildSdkInt() >= 4) {
                sortType.setContentDescription(viewmodelSelectedMyListTypeTextNewButton);
            }
            TextViewBindingAdapter.setText(this.sortType, viewmodelSelectedMyListTypeTextNew);
        }
    }
}
