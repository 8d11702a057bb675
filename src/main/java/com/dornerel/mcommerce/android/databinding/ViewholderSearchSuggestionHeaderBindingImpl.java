/*
 * Binds the search suggestion header: the title text comes from the header model, and the
 * divider's visibility and the root background come from the search view model. Setters and
 * observed property changes set dirty bits 0x1 to 0x10. executeBindings turns these into view
 * updates and adds derived bits from 0x20 to 0x4000 that record which side of each condition was
 * taken. The search query is read only when the usuals layout is shown, because both the divider
 * and the white background need that layout. A full refresh also switches on the header
 * announcement for the title view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderSearchSuggestionHeaderBindingImpl extends ViewholderSearchSuggestionHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings finds all three views by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderSearchSuggestionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderSearchSuggestionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 1 feed the divider and the title. Slot 0 is the root layout, kept here
        // because the superclass has no field for it.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchHeaderItemDivider.setTag(null);
        this.tvHeaderSearchSuggestion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 marks a full refresh, and it is the only bit that runs
                // addHeaderAnnounce.
                mDirtyFlags = 0x10L;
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
        if (362 == variableId) {
            setData((com.gg.uma.feature.search.uimodel.SearchHeaderUiModel) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.search.SearchEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.gg.uma.feature.search.uimodel.SearchHeaderUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.search.SearchEntryViewModel Viewmodel) {
        // Watching the view model as local field 0 lets its property changes reach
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
                return onChangeViewmodel((com.gg.uma.feature.search.SearchEntryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.search.SearchEntryViewModel Viewmodel, int fieldId) {
        // Field 0 means all properties and sets 0x1. Ids 1643 and 1393 set 0x4 and 0x8, which fall
        // in mask 0x1d, so they rebind the divider and background but not the title text. Any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1643) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1393) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        com.gg.uma.feature.search.uimodel.SearchHeaderUiModel data = mData;
        boolean viewmodelShowYourUsualsBuyItAgainLayout = false;
        com.gg.uma.feature.search.SearchEntryViewModel viewmodel = mViewmodel;
        boolean dataTitleNotEmpty = false;
        java.lang.String dataGetTitle = null;
        int viewVISIBLEViewGONE = 0;
        boolean titleAndUsualsShown = false;
        int backgroundColorValue = 0;
        boolean viewmodelSearchQueryNotEmpty = false;
        java.lang.String viewmodelSearchQuery = null;

        // The title is read on any dirty bit because the divider depends on it even when only the
        // view model changed.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (data != null) {
                    // read data.title
                    dataGetTitle = data.getTitle();
                }

                // read data.title is not empty
                dataTitleNotEmpty = dataGetTitle != null && dataGetTitle.length() > 0;
            if((dirtyFlags & 0x1fL) != 0) {
                if(dataTitleNotEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Mask 0x1d excludes 0x2, so a data-only change skips this read.
        if ((dirtyFlags & 0x1dL) != 0) {

            if (viewmodel != null) {
                // read viewmodel.showYourUsualsBuyItAgainLayout
                viewmodelShowYourUsualsBuyItAgainLayout = viewmodel.getShowYourUsualsBuyItAgainLayout();
            }
        if((dirtyFlags & 0x1dL) != 0) {
            if(viewmodelShowYourUsualsBuyItAgainLayout) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        }
        // This covers a data-only change: when the title is non-empty (0x40), the divider still
        // needs the usuals flag, so it is read here as well.
        if ((dirtyFlags & 0x40L) != 0) {

            if (viewmodel != null) {
                // read viewmodel.showYourUsualsBuyItAgainLayout
                viewmodelShowYourUsualsBuyItAgainLayout = viewmodel.getShowYourUsualsBuyItAgainLayout();
            }
        if((dirtyFlags & 0x1dL) != 0) {
            if(viewmodelShowYourUsualsBuyItAgainLayout) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // With an empty title the combined value stays false, so the divider hides whatever
            // the view model says.
            if(dataTitleNotEmpty) {
                    // read data.title is not empty && viewmodel.showYourUsualsBuyItAgainLayout
                    titleAndUsualsShown = viewmodelShowYourUsualsBuyItAgainLayout;
            }
        if((dirtyFlags & 0x1fL) != 0) {
            if(titleAndUsualsShown) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        }
        // The query is needed only when the usuals layout is shown (0x4000, or 0x1000, which
        // implies it); otherwise it stays null and counts as empty.
        if ((dirtyFlags & 0x5000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.searchQuery
                    viewmodelSearchQuery = viewmodel.getSearchQuery();
                }

                // read viewmodel.searchQuery is not empty
                viewmodelSearchQueryNotEmpty = viewmodelSearchQuery != null && viewmodelSearchQuery.length() > 0;
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // the divider shows only with a title, the usuals layout and a search query
            boolean showDivider = titleAndUsualsShown && viewmodelSearchQueryNotEmpty;
        if((dirtyFlags & 0x1fL) != 0) {
            if(showDivider) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
            // Example: title "Recent", the usuals layout shown and query "milk" give VISIBLE. An
            // empty title with the same view model gives GONE.
            viewVISIBLEViewGONE = ((showDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // white background only with the usuals layout and a search query
            boolean whiteBackground = viewmodelShowYourUsualsBuyItAgainLayout && viewmodelSearchQueryNotEmpty;
        if((dirtyFlags & 0x1dL) != 0) {
            if(whiteBackground) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
            // The color id is resolved against the root view. With the usuals layout shown, query
            // "milk" picks white and an empty query picks recycler_view_root.
            backgroundColorValue = getColorFromResource(this.mboundView0, ((whiteBackground) ? (R.color.white) : (R.color.recycler_view_root)));
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // The background is applied only on view model bits or a full refresh, since the title
            // plays no part in it.
            com.gg.uma.databinding.DataBindingAdapter.setBackgroundColorToView(this.mboundView0, backgroundColorValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Mask 0x12 limits the text update to data changes and full refreshes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderSearchSuggestion, dataGetTitle);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            this.searchHeaderItemDivider.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // This depends on no variable, so it runs only on a full refresh such as the first
            // bind.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvHeaderSearchSuggestion, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
