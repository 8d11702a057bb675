/*
 * Implements the refine-coupons binding: it maps the inflated views into a 17-slot array, watches
 * the view model and its filteredDealsCount LiveData, and pushes their values into the views.
 * Changes arrive through setViewModel or onFieldChange, set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and refreshes only the matching views.
 * The show-result button's text, enabled state, focusability and alpha follow the count, and the
 * two sort radio buttons follow sortByExpirySelected. Header accessibility announcements are
 * applied only on a full invalidation. mDirtyFlags is read and written only under the instance
 * lock.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentRefineCouponsBindingImpl extends FragmentRefineCouponsBinding  {

    /**
     * Always null because the layout has no include tags to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 16 hold views that have ids but no binding expressions; slots 0 to 6 are the
        // tagged views the bindings write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_refine_coupon_close, 7);
        sViewsWithIds.put(R.id.view8, 8);
        sViewsWithIds.put(R.id.rg_refine_coupons_sort_by, 9);
        sViewsWithIds.put(R.id.view_div_refile_coupon, 10);
        sViewsWithIds.put(R.id.rg_refine_coupons_deals_type, 11);
        sViewsWithIds.put(R.id.rb_refine_coupons_all_deals, 12);
        sViewsWithIds.put(R.id.rb_refine_coupons_personalized_offers, 13);
        sViewsWithIds.put(R.id.rb_refine_coupons_center, 14);
        sViewsWithIds.put(R.id.tv_refine_coupon_reset_btn, 15);
        sViewsWithIds.put(R.id.iv_see_all, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRefineCouponsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the view array, covering slots 0 through 16 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentRefineCouponsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 of the observed fields is the filteredDealsCount LiveData and slot 1 is the view
        // model, matching the ids used in onFieldChange and in the registration calls.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[12]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[14]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[3]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioGroup) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            );
        // Clears the layout tags on the bound views once mapBindings has used them to find the
        // views; the root view is then tagged with this binding by setRootTag.
        this.btnRefineCouponShowResult.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbRefineCouponsExpiring.setTag(null);
        this.rbRefineCouponsNewest.setTag(null);
        this.tvRefineCouponSortBy.setTag(null);
        this.tvRefineCouponTitle.setTag(null);
        this.tvRefineCouponsLabelDealsType.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the views show the initial state before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x10, the full-invalidation flag. Each block in
                // executeBindings tests a mask that includes 0x10 (0x13, 0x12, 0x10), so every
                // view is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a setter, an observed change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the three variable ids this layout declares; any other id leaves the binding
        // unchanged and returns false so the caller knows it was not accepted.
        if (900 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (334 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (1874 == variableId) {
            setViewModel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
    }
    public void setViewModel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsAllViewModel ViewModel) {
        // Moves observation from any previous view model to the new one in slot 1 before the field
        // is replaced; passing null just stops observing.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next pass re-read both the count LiveData and
            // sortByExpirySelected from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1874);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change reported by an observed object to its slot's handler; a true return
        // tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilteredDealsCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilteredDealsCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelFilteredDealsCount, int fieldId) {
        // Only field id 0 marks the count dirty; other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.deals.viewmodel.DealsAllViewModel ViewModel, int fieldId) {
        // Any change notification from the view model with field id 0 is treated as a change to
        // the whole view model, so both of its binding blocks run again.
        if (fieldId == 0) {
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
        // Takes a snapshot of the flags and clears them under the lock, so a change during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int countUnBoxed = 0;
        boolean viewModelSortByExpirySelected = false;
        java.lang.Integer countValue = null;
        com.gg.uma.feature.deals.viewmodel.DealsAllViewModel viewModel = mViewModel;
        java.lang.String showResultText = null;
        java.lang.String stringValue = null;
        boolean showResultEnabled = false;
        boolean sortByNewestSelected = false;
        boolean count = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelFilteredDealsCount = null;
        float showResultAlpha = 0;

        // Runs when the count changed (0x1), the view model changed (0x2) or everything was
        // invalidated (0x10).
        if ((dirtyFlags & 0x13L) != 0) {



                if (viewModel != null) {
                    // read viewModel.filteredDealsCount
                    viewModelFilteredDealsCount = viewModel.getFilteredDealsCount();
                }
                // Observes whichever LiveData the current view model returns, replacing the
                // previous one in slot 0; with no view model, null is passed and slot 0 stops
                // observing.
                updateLiveDataRegistration(0, viewModelFilteredDealsCount);


                if (viewModelFilteredDealsCount != null) {
                    // read viewModel.filteredDealsCount.getValue()
                    countValue = viewModelFilteredDealsCount.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filteredDealsCount.getValue())
                countUnBoxed = androidx.databinding.ViewDataBinding.safeUnbox(countValue);
            // read btnRefineCouponShowResult.getResources().getString(R.string.refine_coupon_show_result)
            stringValue = btnRefineCouponShowResult.getResources().getString(R.string.refine_coupon_show_result);


            // read String.format(btnRefineCouponShowResult.getResources().getString(R.string.refine_coupon_show_result), viewModel.filteredDealsCount.getValue())
            showResultText = String.format(stringValue, countValue);


            // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filteredDealsCount.getValue())) > (0)
            count = (countUnBoxed) > (0);
            if((dirtyFlags & 0x13L) != 0) {
                if(count) {
                        // These bits go only into the local copy and are not read later in this
                        // pass.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox((androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filteredDealsCount.getValue())) > (0))
            showResultEnabled = androidx.databinding.ViewDataBinding.safeUnbox(count);
            // read androidx.databinding.ViewDataBinding.safeUnbox((androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filteredDealsCount.getValue())) > (0)) ? 1.0f : 0.5f
            showResultAlpha = ((showResultEnabled) ? (1.0f) : (0.5f));
        }
        // Runs when the view model changed or everything was invalidated. The count bit alone is
        // not included, so a change in the count does not touch the sort buttons.
        if ((dirtyFlags & 0x12L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sortByExpirySelected
                    viewModelSortByExpirySelected = viewModel.getSortByExpirySelected();
                }


                // read !(viewModel.sortByExpirySelected)
                sortByNewestSelected = !(viewModelSortByExpirySelected);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Guards setAlpha by build SDK level; the button's enabled state and text are set
            // regardless.
            if (getBuildSdkInt() >= 11) {
                this.btnRefineCouponShowResult.setAlpha(showResultAlpha);
            }
            this.btnRefineCouponShowResult.setEnabled(showResultEnabled);
            this.btnRefineCouponShowResult.setFocusable(count);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRefineCouponShowResult, showResultText);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbRefineCouponsExpiring, viewModelSortByExpirySelected);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbRefineCouponsNewest, sortByNewestSelected);
        }
        // Set only by invalidateAll, so the header announcements are applied on the first pass and
        // after full invalidations, not on ordinary variable changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvRefineCouponSortBy, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvRefineCouponTitle, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvRefineCouponsLabelDealsType, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filteredDealsCount
        flag 1 (0x2L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): filtered deals count > 0 is false
        flag 6 (0x40L): filtered deals count > 0 is true
       flag mapping end*/
}
