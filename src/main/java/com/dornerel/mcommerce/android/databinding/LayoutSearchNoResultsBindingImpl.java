/*
 * Binds the search no-results layout to a SearchResultsViewModel and fills errorTitle with a
 * localized message that embeds the view model's search query. Setting the view model registers it
 * as observed local field 0, so its property notifications reach onFieldChange and set bits in
 * mDirtyFlags. Setters and invalidateAll then request a rebind. executeBindings copies and clears
 * those bits under the object lock before it writes the text. The image, message and description
 * views are located by id for the superclass but receive no data.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.mcommerce.android.R;

public class LayoutSearchNoResultsBindingImpl extends LayoutSearchNoResultsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives each view located only by id its slot in the bindings array: error_image 2,
        // error_msg_view 3 and error_desc 4. Slot 0 is the root and slot 1 is errorTitle, which
        // makes the five slots that mapBindings is asked for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.error_image, 2);
        sViewsWithIds.put(R.id.error_msg_view, 3);
        sViewsWithIds.put(R.id.error_desc, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutSearchNoResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSearchNoResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which matches the single registration slot
        // 0 used for the view model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clearing the tags the layout used to mark bound views leaves them free once the views
        // have been located.
        this.errorTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes the title even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x4 alone is enough because the 0x7 mask in
                // executeBindings includes it.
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
        // Any other id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.search.SearchResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.gg.uma.feature.search.SearchResultsViewModel Viewmodel) {
        // Moves the observation in slot 0 to the new view model, so later property changes on it
        // reach onFieldChange.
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
                return onChangeViewmodel((com.gg.uma.feature.search.SearchResultsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.search.SearchResultsViewModel Viewmodel, int fieldId) {
        // fieldId 0 stands for a whole-object change and 1393 for the search query. Both end in
        // the same rebind, because executeBindings tests all three bits together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1393) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock, so a change that arrives during the pass sets
            // fresh bits and requests its own rebind instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelSearchQuery = null;
        com.gg.uma.feature.search.SearchResultsViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewmodel != null
                    boolean viewmodelJavaLangObjectNull = false;



                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                    if (viewmodelJavaLangObjectNull) {


                            if (viewmodel != null) {
                                // read viewmodel.getSearchQuery()
                                viewmodelSearchQuery = viewmodel.getSearchQuery();
                            }
                    }
            // The query is passed as the single format argument of search_error_title. The format
            // also runs when the view model is null, with the argument still null.
            viewmodelSearchQuery = java.lang.String.format(this.errorTitle.getResources().getString(R.string.search_error_title), viewmodelSearchQuery);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.errorTitle, viewmodelSearchQuery);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel._all
        flag 1 (0x2L): viewmodel.searchQuery
        flag 2 (0x4L): null
    flag mapping end*/
}
