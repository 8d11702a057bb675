/*
 * Keeps the drive-tip checkout views in step with a CheckoutDriveTipViewModel. Changes reach this
 * class through setViewModel or through observers on the view model, its save-button event and its
 * progress flag. Each of these only sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and reads only the view model values whose
 * bits are set. It then pushes those values into the tip list, save button, disclaimer text and
 * progress dialog, while the announcements on the close icon and title are applied only on a full
 * invalidation.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentCheckoutDriveTipBindingImpl extends FragmentCheckoutDriveTipBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry ids but no binding expressions get slots 7 and 8 of the bindings array;
        // slots 0 to 6 come from views tagged in the layout, so mapBindings needs nine slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 7);
        sViewsWithIds.put(R.id.coordinator_snackbar_container, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCheckoutDriveTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutDriveTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching registration slots 0 to 2 handled
        // in onFieldChange; each array slot is cast to the view type the base constructor expects.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[6]
            );
        // The tags used to locate bound views are cleared once the references are held.
        this.bottomSheetClose.setTag(null);
        this.customTipMessageTextView.setTag(null);
        this.customTipRecyclerView.setTag(null);
        this.customTipToolbarTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveCustomTipButton.setTag(null);
        this.umaProgressDialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x20 is in every mask executeBindings tests, so the
                // next pass refreshes every view, and the all-ones starting value is overwritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and change handlers use, so a bit set on another
        // thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave this false so the caller can tell this binding has no such variable.
        boolean variableSet = true;
        // 1888: viewModel variable id
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutDriveTipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.CheckoutDriveTipViewModel ViewModel) {
        // Slot 2 moves the property-change listener from any previous view model to this one;
        // passing null just drops it.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every data mask (0x25, 0x34, 0x26, 0x2c), so a new view model
            // refreshes all data-driven views but not the 0x20-only announcement setup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 the save-button event, 1 the progress flag, 2
        // the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSaveButtonVisible((com.dornerel.mcommerce.android.util.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgressView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutDriveTipViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSaveButtonVisible(com.dornerel.mcommerce.android.util.SingleLiveEvent<java.lang.Boolean> ViewModelIsSaveButtonVisible, int fieldId) {
        // Field id 0 means the observed object as a whole changed; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgressView(androidx.databinding.ObservableBoolean ViewModelShowProgressView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.checkout.viewmodel.CheckoutDriveTipViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 470) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 472) {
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
        // Bits are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowProgressViewViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowProgressView = null;
        boolean viewModelShowProgressViewGet = false;
        com.gg.uma.feature.checkout.viewmodel.CheckoutDriveTipViewModel viewModel = mViewModel;
        boolean viewModelIsSaveButtonVisibleGetValue = false;
        com.dornerel.mcommerce.android.util.SingleLiveEvent<java.lang.Boolean> viewModelIsSaveButtonVisible = null;
        java.util.List viewModelDriverTipList = null;
        java.lang.Boolean viewModelIsSaveButtonVisibleGetValue1 = null;
        java.lang.String viewModelDriverTipDisclaimer = null;

        // 0x3f covers bits 0 to 5; with none of them set, no view model value is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                    // With no view model the event stays null, and registering null drops the
                    // observer in slot 0.
                    if (viewModel != null) {
                        // read viewModel.isSaveButtonVisible
                        viewModelIsSaveButtonVisible = viewModel.isSaveButtonVisible();
                    }
                    updateLiveDataRegistration(0, viewModelIsSaveButtonVisible);


                    // safeUnbox turns a null value into false, so a missing view model or an event
                    // with no value leaves the button disabled.
                    if (viewModelIsSaveButtonVisible != null) {
                        // read viewModel.isSaveButtonVisible.getValue()
                        viewModelIsSaveButtonVisibleGetValue1 = viewModelIsSaveButtonVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSaveButtonVisible.getValue())
                    viewModelIsSaveButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSaveButtonVisibleGetValue1);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.driverTipList
                        viewModelDriverTipList = viewModel.getDriverTipList();
                    }
            }
            if ((dirtyFlags & 0x26L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showProgressView
                        viewModelShowProgressView = viewModel.getShowProgressView();
                    }
                    // Registering the current flag, or null, ties later changes of that flag to
                    // bit 0x2.
                    updateRegistration(1, viewModelShowProgressView);


                    // A missing view model or flag reads as false, which makes the progress dialog
                    // GONE, so it takes no layout space.
                    if (viewModelShowProgressView != null) {
                        // read viewModel.showProgressView.get()
                        viewModelShowProgressViewGet = viewModelShowProgressView.get();
                    }
                if((dirtyFlags & 0x26L) != 0) {
                    if(viewModelShowProgressViewGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.showProgressView.get() ? View.VISIBLE : View.GONE
                    viewModelShowProgressViewViewVISIBLEViewGONE = ((viewModelShowProgressViewGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.driverTipDisclaimer
                        viewModelDriverTipDisclaimer = viewModel.getDriverTipDisclaimer();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The adapter gets both the list and the view model, and is called with nulls when no
            // view model is set.
            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewAdapterForDriverTip(this.customTipRecyclerView, viewModelDriverTipList, viewModel);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The event's value enables or disables the button; it does not change its visibility.
            this.saveCustomTipButton.setEnabled(viewModelIsSaveButtonVisibleGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The content description is set only when the build SDK level is at least 4; the same
            // disclaimer string, possibly null, is then applied as the text.
            if (getBuildSdkInt() >= 4) {
                this.customTipMessageTextView.setContentDescription(viewModelDriverTipDisclaimer);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customTipMessageTextView, viewModelDriverTipDisclaimer);
            this.customTipMessageTextView.setText(viewModelDriverTipDisclaimer);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Depends only on bit 0x20, so this runs after construction or an explicit
            // invalidateAll, never on view model changes alone.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.bottomSheetClose, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.customTipToolbarTitle, true);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.umaProgressDialog.setVisibility(viewModelShowProgressViewViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSaveButtonVisible
        flag 1 (0x2L): viewModel.showProgressView
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.driverTipDisclaimer
        flag 4 (0x10L): viewModel.driverTipList
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.showProgressView.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.showProgressView.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
