/*
 * Implements the refine-reviews binding: it locates the layout's 25 views once, tracks pending
 * work as bits in mDirtyFlags, and on each executeBindings pass updates only the views whose bits
 * are set. The listener and view model setters, and property changes reported by the observed view
 * model, OR a bit into the flags and request a rebind; executeBindings then copies and clears the
 * flags under the object's lock. The view model's sort flag switches the screen between the refine
 * controls and the sort choices, and its title and selected sort option fill two text views. Five
 * click callbacks all lead through _internalCallbackOnClick to the listener's onClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentRefineReviewsBindingImpl extends FragmentRefineReviewsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views with no expression to their slots 10 to 24 in the bindings array.
     * Slots 0 to 9 come from the bound views of the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sort_by_refine_review_title_layout, 10);
        sViewsWithIds.put(R.id.refine_reviews_sort_by_parent_layout, 11);
        sViewsWithIds.put(R.id.view_div_refile_reviews, 12);
        sViewsWithIds.put(R.id.rg_refine_reviews_ratings, 13);
        sViewsWithIds.put(R.id.rb_refine_reviews_all_ratings, 14);
        sViewsWithIds.put(R.id.rb_refine_five_star, 15);
        sViewsWithIds.put(R.id.rb_refine_four_star, 16);
        sViewsWithIds.put(R.id.rb_refine_three_star, 17);
        sViewsWithIds.put(R.id.rb_refine_two_star, 18);
        sViewsWithIds.put(R.id.rb_refine_one_star, 19);
        sViewsWithIds.put(R.id.rb_sort_by_newest, 20);
        sViewsWithIds.put(R.id.rb_sort_by_most_helpful, 21);
        sViewsWithIds.put(R.id.rb_sort_by_highest_rated, 22);
        sViewsWithIds.put(R.id.rb_sort_by_lowest_rated, 23);
        sViewsWithIds.put(R.id.rb_sort_by_oldest, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback237;
    @Nullable
    private final android.view.View.OnClickListener mCallback235;
    @Nullable
    private final android.view.View.OnClickListener mCallback233;
    @Nullable
    private final android.view.View.OnClickListener mCallback236;
    @Nullable
    private final android.view.View.OnClickListener mCallback234;

    /**
     * mapBindings walks the inflated root and fills a 25-slot array, one slot for each index from
     * 0 to 24.
     */
    public FragmentRefineReviewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the observable slot count; slot 0 holds the view model. Each cast
     * takes the slot assigned to that view, e.g. rbRefineFiveStar comes from index 15, which
     * sViewsWithIds maps from R.id.rb_refine_five_star.
     */
    private FragmentRefineReviewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[15]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[16]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[19]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[14]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[17]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[18]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[22]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[23]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[21]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[20]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.RadioGroup) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[12]
            );
        // Clears the tags that mapBindings used to find the bound views, now that the array
        // already holds them.
        this.backBtn.setTag(null);
        this.btnRefineReviewsApply.setTag(null);
        this.groupRefineReviewLayout.setTag(null);
        // The root ConstraintLayout at slot 0 is kept only in this class because the base class
        // exposes no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rgRefineSortBy.setTag(null);
        this.tvRefineFilterBy.setTag(null);
        this.tvRefineReviewsClearAll.setTag(null);
        this.tvRefineReviewsSortBy.setTag(null);
        this.tvRefineReviewsSortSelected.setTag(null);
        this.tvRefineReviewsTitle.setTag(null);
        // Registers this binding on the root view so that later lookups on the same view find it.
        setRootTag(root);
        // listeners
        mCallback237 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback235 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback233 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback236 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback234 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Runs last so that the first binding pass sees every view and callback already assigned.
        invalidateAll();
    }

    /**
     * Assigns 0x20 rather than ORing it in. 0x20 is in every mask executeBindings tests (0x3d,
     * 0x25, 0x31, 0x29 and the 0x20-only block), so the next pass recomputes every value and
     * reattaches all listeners and adapters.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true for any set bit, including the listener bit 0x2, although executeBindings reads
     * no value from it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not use, so the caller can tell whether
        // the value was accepted. A value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((com.gg.uma.feature.reviews.RefineReviewsBottomSheetFragment) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.reviews.RefineReviewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which no mask in executeBindings includes. Clicks read mListener only when
     * they fire, so a new listener takes effect without any view update.
     */
    public void setListener(@Nullable com.gg.uma.feature.reviews.RefineReviewsBottomSheetFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.reviews.RefineReviewsViewModel ViewModel) {
        // Moves observable slot 0 to the new view model, so that its property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every value mask (0x25, 0x31 and 0x29), so a new view model recomputes
            // the sort flag, the selected option and the title. A null view model leaves them
            // false, null and null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered. Returning true tells ViewDataBinding that a rebind is needed,
        // and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.reviews.RefineReviewsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.reviews.RefineReviewsViewModel ViewModel, int fieldId) {
        // Maps each reported property to one dirty bit. _all sets 0x1, which refreshes every
        // group. 1690 sets 0x4, read by the visibility block (mask 0x25), 1792 sets 0x8, read by
        // the title (0x29), and 1423 sets 0x10, read by the sort text (0x31). Any other id returns
        // false and causes no rebind.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1690) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1792) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1423) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change made during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedSortOption = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelSortCTA = false;
        int backBtnVisibility = 0;
        int sortByVisibility = 0;
        int refineControlsVisibility = 0;
        java.lang.String sortSelectedContentDescription = null;
        com.gg.uma.feature.reviews.RefineReviewsViewModel viewModel = mViewModel;

        // 0x3d is the union of the three value masks; the view model is not read when only the
        // listener bit 0x2 is pending.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    viewModelSortCTA = viewModel.getSortCTA();
                }
                // while the sort options are shown, the back button and sort group appear and the refine controls hide
                backBtnVisibility = viewModelSortCTA ? android.view.View.VISIBLE : android.view.View.GONE;
                // Example: with a null view model or a false sort flag, the back button becomes
                // GONE, the sort group INVISIBLE and the refine controls VISIBLE. INVISIBLE keeps
                // the space the view occupies in the layout, while GONE gives it up.
                sortByVisibility = viewModelSortCTA ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                refineControlsVisibility = viewModelSortCTA ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelSelectedSortOption = viewModel.getSelectedSortOption();
                }
                // Built in the same flag group as the text, so the spoken description always
                // changes together with the shown option.
                sortSelectedContentDescription = tvRefineReviewsSortSelected.getResources().getString(R.string.refine_sort_by_selection_talkback_txt, viewModelSelectedSortOption);
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {
            this.backBtn.setVisibility(backBtnVisibility);
            this.btnRefineReviewsApply.setVisibility(refineControlsVisibility);
            this.groupRefineReviewLayout.setVisibility(refineControlsVisibility);
            this.rgRefineSortBy.setVisibility(sortByVisibility);
            this.tvRefineReviewsClearAll.setVisibility(refineControlsVisibility);
        }
        // 0x20 is set only by invalidateAll, so click listeners and the fixed underline and
        // announcement adapters are applied on a full invalidation and not on ordinary property
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.backBtn, mCallback233);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnRefineReviewsApply, mCallback237);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvRefineFilterBy, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvRefineReviewsClearAll, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRefineReviewsClearAll, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvRefineReviewsClearAll, mCallback234);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvRefineReviewsSortBy, mCallback235);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRefineReviewsSortBy, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvRefineReviewsSortSelected, mCallback236);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvRefineReviewsTitle, true);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefineReviewsSortSelected, viewModelSelectedSortOption);
            // The content description is written only when getBuildSdkInt() is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.tvRefineReviewsSortSelected.setContentDescription(sortSelectedContentDescription);
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefineReviewsTitle, viewModelTitle);
        }
    }
    /**
     * The five cases behave the same: each forwards the clicked view to the listener's onClick,
     * because sourceId is not passed on, so the fragment tells the sources apart by that view. An
     * unknown sourceId or a null listener does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gg.uma.feature.reviews.RefineReviewsBottomSheetFragment listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gg.uma.feature.reviews.RefineReviewsBottomSheetFragment listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.gg.uma.feature.reviews.RefineReviewsBottomSheetFragment listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.gg.uma.feature.reviews.RefineReviewsBottomSheetFragment listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.gg.uma.feature.reviews.RefineReviewsBottomSheetFragment listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
