/*
 * Binds the empty-reviews layout to a reviews view model so that the message text view shows one
 * of two strings, chosen by the model's searchCTA flag. Setting the view model registers it as
 * observed local field 0. Its change callbacks, setViewModel and invalidateAll each only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * instance lock and, when any of the three input bits is set, reads searchCTA and writes the
 * chosen string. The image and title views get no bound values here.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class LayoutReviewsNoResultsBindingImpl extends LayoutReviewsNoResultsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids take fixed slots of the bindings array: the image takes slot 2 and the
        // title slot 3. Slot 0 is the root and slot 1 the message text view, which mapBindings
        // finds through its binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.error_image, 2);
        sViewsWithIds.put(R.id.error_title, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public LayoutReviewsNoResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root, the message view and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutReviewsNoResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observed field, the view model at local id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with a full-rebind bit, so the first pass sets the message even before any view
        // model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 replaces any pending bits instead of adding to them. It falls inside the
                // 0x7 mask, so the next executeBindings rewrites the text.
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
        // 1888: viewModel variable id
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.reviews.AllReviewsViewModel) variable);
        }
        else {
            // Unknown variable ids are refused with false and leave the binding untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.reviews.AllReviewsViewModel ViewModel) {
        // Registering under local id 0 routes the model's property callbacks to onFieldChange with
        // localFieldId 0.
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
                return onChangeViewModel((com.gg.uma.feature.reviews.AllReviewsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.reviews.AllReviewsViewModel ViewModel, int fieldId) {
        // 0: any property, 1387: searchCTA
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1387) {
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
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSearchCTA = false;
        com.gg.uma.feature.reviews.AllReviewsViewModel viewModel = mViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelSearchCTAMboundView1AndroidStringNoReviewsSubErrorMboundView1AndroidStringTryAnotherSearch = null;

        // 0x7 covers the view model, its searchCTA and the full-rebind bit. For example, after
        // invalidateAll the flags are 0x4, and 0x4 & 0x7 = 4, so this branch runs.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.searchCTA
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSearchCTA = (viewModel != null) ? viewModel.getSearchCTA() : false;
            // A null view model reads as false, so with no model the view shows
            // no_reviews_sub_error.
            if((dirtyFlags & 0x7L) != 0) {
                // With searchCTA true the local flags gain 0x10 and the text becomes
                // try_another_search. With false they gain 0x8 and the text is
                // no_reviews_sub_error. These bits go only into the local copy, not into
                // mDirtyFlags.
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelSearchCTA) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                    // read viewModel.searchCTA ? @string/try_another_search : @string/no_reviews_sub_error
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSearchCTAMboundView1AndroidStringNoReviewsSubErrorMboundView1AndroidStringTryAnotherSearch = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSearchCTA) ? (mboundView1.getResources().getString(R.string.try_another_search)) : (mboundView1.getResources().getString(R.string.no_reviews_sub_error)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This uses the same mask as the computation above, so the text is written exactly
            // when it was computed and the initial null is never set on the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelSearchCTAMboundView1AndroidStringNoReviewsSubErrorMboundView1AndroidStringTryAnotherSearch);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.searchCTA
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.searchCTA ? @string/try_another_search : @string/no_reviews_sub_error == false
        flag 4 (0x10L): viewModel.searchCTA ? @string/try_another_search : @string/no_reviews_sub_error == true
    flag mapping end*/
}
