/*
 * Implements the aisle L3 binding: it maps 18 view slots, records what changed in the bitmask
 * mDirtyFlags, and on each rebind pushes only the affected view model values into the views.
 * Setters and observer callbacks OR bits into the mask under the instance lock and then request a
 * rebind. executeBindings takes and clears the mask and runs each block whose mask overlaps it.
 * Bit 0x80 is in every mask, so the constructor's invalidateAll forces one full first pass. Clicks
 * on imgFilterSort come back through a callback object into _internalCallbackOnClick, which
 * forwards them to the view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentProductListAisleL3BindingImpl extends FragmentProductListAisleL3Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layout needs special mapping, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to binding slots 10 to 17 for views found by id. Slots 0 to 9 are the tagged
     * views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inc_empty_result, 10);
        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.collapsing_toolbar, 12);
        sViewsWithIds.put(R.id.header_layout, 13);
        sViewsWithIds.put(R.id.tv_backNavigation, 14);
        sViewsWithIds.put(R.id.iv_search, 15);
        sViewsWithIds.put(R.id.rv_product_list, 16);
        sViewsWithIds.put(R.id.horizontal_product_card_compose_view, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Has no public field; it is kept so executeBindings can switch it with the negated
     * progressDialogShown.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    /**
     * The only click listener here. It is created in the constructor with source id 1 and attached
     * only during a full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    /**
     * The starting value -1 sets every bit until invalidateAll replaces it with 0x80. Bits: 0x1
     * main view model field 0, 0x2 whole view model, 0x4 counter description, 0x8
     * progressDialogShown, 0x10 totalCartCount, 0x20 l3ApiFailed, 0x40 totalCount, 0x80
     * everything.
     */
    private long mDirtyFlags = -1L;

    public FragmentProductListAisleL3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 18 slots, filled from the tagged views and the ids in
        // sViewsWithIds, then passes the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentProductListAisleL3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, one slot for each observable that onFieldChange
        // handles. Each array index must match the slot that the layout tags or sViewsWithIds
        // assign.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags that located these views. setRootTag then tags the root so that
        // the view can be matched back to this binding.
        this.filterSortPlaceHolder.setTag(null);
        this.imgFilterSort.setTag(null);
        this.ivCart.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rvAisleList.setTag(null);
        this.tvAppBarTitle.setTag(null);
        this.tvCartCount.setTag(null);
        this.tvResultsPlaceHolder.setTag(null);
        this.txtResults.setTag(null);
        setRootTag(root);
        // listeners
        mCallback108 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Runs the first full pass, which gives every view its initial value and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because 0x80 alone makes every block in
                // executeBindings run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock the setters use, so a bit set on another thread is
        // seen.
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
        // Dispatches by variable id to the typed setter. An unknown id returns false so the caller
        // can tell that this layout has no such variable, and a non-null object of the wrong type
        // fails at the cast.
        if (328 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.browsebyaisle.viewmodel.AisleL3ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0x84, so only the cart content description is
            // rewritten.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding first, then schedules executeBindings.
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Only stores the reference. executeBindings never reads it, so this setter sets no dirty
        // bit and requests no rebind.
        this.mMainViewModel = MainViewModel;
    }
    public void setViewModel(@Nullable com.gg.uma.feature.browsebyaisle.viewmodel.AisleL3ViewModel ViewModel) {
        // Moves the slot 1 observer from the previous view model to this one, so that its property
        // changes reach onFieldChange. A null argument only drops the old registration.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every mask that reads the view model, so a new view model refreshes
            // every dependent view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observable slot: 0 for the main view model, 1 for the screen view
        // model. Returning true makes the base class request a rebind, and unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.browsebyaisle.viewmodel.AisleL3ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // fieldId 0 means that all properties changed, and it is the only id handled for this
        // slot.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.browsebyaisle.viewmodel.AisleL3ViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x2, which reruns every view model block. The specific ids
        // set one bit each. For example, fieldId 1807 sets only 0x10, so the next pass recomputes
        // just the cart count text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1268) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1807) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 871) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1808) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that arrives while the views are being
            // updated sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String counterContentDescription = mCounterContentDescription;
        com.gg.uma.feature.browsebyaisle.viewmodel.AisleL3ViewModel viewModel = mViewModel;
        int viewModelTotalCount = 0;
        java.lang.String txtResultsAndroidTextViewModelTotalCountInt0 = null;
        boolean safeUnbox___availableAvailableViewModelL3ApiFailed = false;
        boolean safeUnbox___failedViewModelL3ApiFailed = false;
        boolean ivCartAndroidContentDescriptionViewModelTotalCartCountInt99 = false;
        boolean safeUnbox___failedViewModelProgressDialogShown = false;
        boolean notViewModelProgressDialogShown = false;
        java.lang.String viewModelTotalCartCount = null;

        // Mask 0xa2 covers l3ApiFailed. With a null view model the flag stays false, so its
        // negation, which the filter icon and results text receive, is true.
        if ((dirtyFlags & 0xa2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.l3ApiFailed
                    safeUnbox___failedViewModelL3ApiFailed = viewModel.getL3ApiFailed();
                }


                // read !viewModel.l3ApiFailed
                safeUnbox___availableAvailableViewModelL3ApiFailed = !safeUnbox___failedViewModelL3ApiFailed;
        }
        // Mask 0x92 covers totalCartCount. If parseCartCount returns 150, the test is true and
        // tvCartCount later shows the literal 99+. If it returns 42, the count string itself is
        // shown.
        if ((dirtyFlags & 0x92L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalCartCount
                    viewModelTotalCartCount = viewModel.getTotalCartCount();
                }


                // read viewModel.totalCartCount > 99
                ivCartAndroidContentDescriptionViewModelTotalCartCountInt99 = com.gg.uma.databinding.DataBindingAdapter.parseCartCount(viewModelTotalCartCount) > 99;
            // Records the chosen branch in the local copy only: 0x200 for over 99, 0x100
            // otherwise. These bits never reach mDirtyFlags.
            if((dirtyFlags & 0x92L) != 0) {
                if(ivCartAndroidContentDescriptionViewModelTotalCartCountInt99) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Mask 0x8a covers progressDialogShown. The negated value is what mboundView5 and
        // rvAisleList receive.
        if ((dirtyFlags & 0x8aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.progressDialogShown
                    safeUnbox___failedViewModelProgressDialogShown = viewModel.getProgressDialogShown();
                }


                // read !(viewModel.progressDialogShown)
                notViewModelProgressDialogShown = !safeUnbox___failedViewModelProgressDialogShown;
        }
        // Mask 0xc2 covers totalCount. A null view model leaves the count at 0, which is still
        // formatted into l3_product_count.
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalCount
                    viewModelTotalCount = viewModel.getTotalCount();
                }


                // read @string/l3_product_count(viewModel.totalCount)
                txtResultsAndroidTextViewModelTotalCountInt0 = txtResults.getResources().getString(R.string.l3_product_count, viewModelTotalCount);
        }
        // batch finished
        if ((dirtyFlags & 0xa2L) != 0) {
            // The two placeholders receive l3ApiFailed and the filter icon and results text
            // receive its negation, so each pair always gets opposite values.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.filterSortPlaceHolder, safeUnbox___failedViewModelL3ApiFailed);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imgFilterSort, safeUnbox___availableAvailableViewModelL3ApiFailed);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvResultsPlaceHolder, safeUnbox___failedViewModelL3ApiFailed);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.txtResults, safeUnbox___availableAvailableViewModelL3ApiFailed);
        }
        // The listener and the two accessibility announcements never change, so they are applied
        // only on a full pass and not on every variable change.
        if ((dirtyFlags & 0x80L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.imgFilterSort, mCallback108);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.imgFilterSort, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvAppBarTitle, true);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // The description is applied only when the base class reports a build SDK of at least
            // 4.
            if (getBuildSdkInt() >= 4) {
                this.ivCart.setContentDescription(counterContentDescription);
            }
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // The same negated progressDialogShown drives both views, so they always get the same
            // value.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView5, notViewModelProgressDialogShown);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.rvAisleList, notViewModelProgressDialogShown);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // Uses the over-99 result computed above from the same totalCartCount, so the text and
            // the test always agree within one pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, ivCartAndroidContentDescriptionViewModelTotalCartCountInt99 ? "99+" : viewModelTotalCartCount);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Runs only when this pass recomputed the string, and the results text then gets that
            // formatted count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtResults, txtResultsAndroidTextViewModelTotalCountInt0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gg.uma.feature.browsebyaisle.viewmodel.AisleL3ViewModel viewModel = mViewModel;



        // Reads mViewModel once into a local, so the null check and the call use the same
        // reference even if setViewModel runs meanwhile. sourceId is not checked; the only
        // callback created here uses id 1. A null view model makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Forwards the clicked view with a null second argument.
            viewModel.onClick(callbackArg_0, null);
        }
    }
}
