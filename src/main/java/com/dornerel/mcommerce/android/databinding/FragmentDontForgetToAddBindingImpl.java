/*
 * Implements the layout binding by recording pending work as bits in mDirtyFlags and redrawing
 * only the views whose inputs changed. Setters and observer callbacks (onFieldChange, reached
 * through registrations made with updateRegistration and updateLiveDataRegistration) OR bits into
 * the mask under the object lock and request a rebind. executeBindings later takes and clears that
 * mask, reads the cart, DFTA and main view models into locals, and pushes derived values into
 * views behind bit-mask guards. A tap on the checkout button travels through a generated callback
 * into _internalCallbackOnClick, which asks the cart view model to launch checkout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Implementing the generated Listener interface is what lets mCallback23 call
 * _internalCallbackOnClick on this instance.
 */
public class FragmentDontForgetToAddBindingImpl extends FragmentDontForgetToAddBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The entries map ids of views that have an android:id but no bound expression to slots 10–14
     * of the bindings array. Slots 0–9 are filled from the layout's binding tags, and sIncludes is
     * null because no layouts are included.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 10);
        sViewsWithIds.put(R.id.btnToolbarClose, 11);
        sViewsWithIds.put(R.id.clCheckoutFlow, 12);
        sViewsWithIds.put(R.id.gl_for_coupon_code, 13);
        sViewsWithIds.put(R.id.button_layout_barrier, 14);
    }
    /**
     * This is the single listener for the checkout button, created with source id 1. It is applied
     * in executeBindings rather than once, so the button's clickability can follow the cart
     * progress state.
     */
    @Nullable
    private final View.OnClickListener mCallback23;

    /**
     * 15 is the size of the bindings array: one slot for each view that is bound or has a mapped
     * id.
     */
    public FragmentDontForgetToAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDontForgetToAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the localFieldId values 0 to 4 handled in
        // onFieldChange. Array indices are cast in the order the base constructor lists its view
        // parameters.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // mapBindings found these ten views through their binding tags. Clearing the tags
        // afterwards leaves the views with a null tag once lookup is done.
        this.checkoutButton.setTag(null);
        this.coordDftaLayout.setTag(null);
        this.placeOrderButton.setTag(null);
        this.progressBar.setTag(null);
        this.rvDfta.setTag(null);
        this.serviceFeeLabel.setTag(null);
        this.subtotalGroup.setTag(null);
        this.subtotalLabel.setTag(null);
        this.subtotalText.setTag(null);
        this.tvDftaTitle.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root can retrieve it
        // instead of building another.
        setRootTag(root);
        // listeners
        mCallback23 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings. The views therefore show
        // view-model values, or their null defaults, before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit, and every mask that guards a view update includes
                // it. Overwriting instead of OR-ing therefore loses nothing. It is also the only
                // bit that triggers the title's header announcement.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked, since there are no included child bindings to
        // ask.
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
        // The numbers are the generated BR ids for the three variables. Any other id is ignored
        // and reported as false, telling the caller this layout has no such variable.
        if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (206 == variableId) {
            setCartViewModel((com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.personalization.dfta.viewmodel.DftaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Moves the slot 0 observation from the previous object to the new one, or drops it for
        // null. Changes raised by a replaced view model then no longer mark this binding dirty.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of the binding itself that the variable changed.
        // requestRebind then schedules executeBindings rather than running it immediately.
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    public void setCartViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel CartViewModel) {
        // Re-registers slot 1. The progress LiveData in slot 2 is re-read and re-registered on the
        // next pass because bit 0x2 is part of mask 0x206.
        updateRegistration(1, CartViewModel);
        this.mCartViewModel = CartViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.personalization.dfta.viewmodel.DftaViewModel ViewModel) {
        // Uses slot 4 and bit 0x10. The landingLiveData registration in slot 3 follows in
        // executeBindings through mask 0x219.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration, and
        // returning true tells the runtime a rebind is needed. Slots 2 and 3 hold the LiveData
        // objects taken from the cart and DFTA view models.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeCartViewModel((com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel) object, fieldId);
            case 2 :
                return onChangeCartViewModelProgressBarShown((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.cartv2.viewmodel.ProgressBarData>) object, fieldId);
            case 3 :
                return onChangeViewModelLandingLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.gg.uma.feature.personalization.dfta.viewmodel.DftaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // fieldId 0 is the data-binding "all properties changed" notification. Only that
        // whole-object change marks the main view model dirty, and specific property changes are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartViewModel(com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel CartViewModel, int fieldId) {
        // Each watched property gets its own bit so executeBindings can refresh just its
        // dependants. 94 sets 0x20 (masks 0x222 and 0x2a2), 426 sets 0x40 (mask 0x242, the
        // place-order text), and 756 sets 0x80 (mask 0x2a2, the service-fee label visibility).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 426) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 756) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartViewModelProgressBarShown(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.cartv2.viewmodel.ProgressBarData> CartViewModelProgressBarShown, int fieldId) {
        // A change here sets 0x4, which among the view-update masks only 0x206 includes. That mask
        // governs the two buttons' clickability.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLandingLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewModelLandingLiveData, int fieldId) {
        // 0x8 feeds masks 0x219 and 0x218, so a new landing value re-runs the RecyclerView setup.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.personalization.dfta.viewmodel.DftaViewModel ViewModel, int fieldId) {
        // Property 1589 sets 0x100, which mask 0x310 ties to the progress bar visibility alone. A
        // whole-object change (0x10) also reaches the RecyclerView through 0x219.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1589) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means bits set by another thread while bindings run
        // are kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals. Every derived value starts at a default (null, 0 or
        // false), and that default is what the views receive when a view model or nested object is
        // null.
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel cartViewModel = mCartViewModel;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.cartv2.viewmodel.ProgressBarData> cartViewModelProgressBarShown = null;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewModelLandingLiveData = null;
        com.gg.uma.feature.personalization.dfta.viewmodel.DftaViewModel viewModel = mViewModel;
        int cartViewModelBannerCartCheckoutItemCount = 0;
        boolean progressBarShowIsProgressBarShown = false;
        com.gg.uma.base.RecyclerDataWrapper viewModelLandingLiveDataGetValue = null;
        java.lang.Double cartViewModelBannerCartCheckoutCartEstSubTotal = null;
        java.lang.String cartViewModelBannerCartCheckoutDFTAMinServiceFees = null;
        com.gg.uma.feature.cartv2.uimodel.BasketUiModel cartViewModelBannerCartCheckout = null;
        double safeUnboxCartViewModelBannerCartCheckoutCartEstSubTotal = 0;
        java.lang.Double cartViewModelBannerCartCheckoutCartStrikeThroughPrice = null;
        boolean cartViewModelBannerCartCheckoutMinimumTextViewVisible = false;
        java.lang.String cartViewModelDftaPlaceOderButtonText = null;
        boolean fracTobooleanCartViewModelBannerCartCheckoutItemCount0ViewBooleanTrueViewBooleanFalse = false;
        java.lang.String subtotalLabelContentDescription = null;
        boolean cartViewModelBannerCartCheckoutCheckoutEnabled = false;
        com.gg.uma.feature.cartv2.viewmodel.ProgressBarData cartViewModelProgressBarShownGetValue = null;
        double safeUnboxCartViewModelBannerCartCheckoutCartStrikeThroughPrice = 0;
        boolean viewModelShowProgressBar = false;
        boolean cartViewModelCartStrikeThroughPriceEnabled = false;
        boolean notCartViewModelProgressBarShown = false;
        boolean notCartViewModelInStoreSelected = false;
        boolean serviceFeeLabelVisible = false;
        java.lang.String subtotalLabelText = null;
        boolean cartViewModelBannerCartCheckoutEnableWYSIWYG1B = false;

        // 0x2e6 gathers every cart-related bit (0x2, 0x4, 0x20, 0x40, 0x80) plus 0x200, and inner
        // blocks narrow to what each value needs. Example: property 94 alone gives 0x20, which
        // passes 0x2a2 and 0x222 but fails 0x206 and 0x242. The basket values and service-fee
        // visibility are recomputed, while click state and button text are left alone.
        if ((dirtyFlags & 0x2e6L) != 0) {


            if ((dirtyFlags & 0x2a2L) != 0) {

                if (cartViewModel != null) {
                    // read cartViewModel.bannerCartCheckout
                    cartViewModelBannerCartCheckout = cartViewModel.getBannerCartCheckout();
                }

                // When only property 756 changed (0x80), the basket fields keep their defaults.
                // Their views are not touched either, because the same mask 0x222 guards those
                // updates.
                if ((dirtyFlags & 0x222L) != 0) {

                    if (cartViewModelBannerCartCheckout != null) {
                        // read cartViewModel.bannerCartCheckout.DFTAMinServiceFees
                        cartViewModelBannerCartCheckoutDFTAMinServiceFees = cartViewModelBannerCartCheckout.getDFTAMinServiceFees();
                        // read cartViewModel.bannerCartCheckout.isCheckoutEnabled()
                        cartViewModelBannerCartCheckoutCheckoutEnabled = cartViewModelBannerCartCheckout.isCheckoutEnabled();
                        // read cartViewModel.bannerCartCheckout.itemCount
                        cartViewModelBannerCartCheckoutItemCount = cartViewModelBannerCartCheckout.getItemCount();
                        // read cartViewModel.bannerCartCheckout.cartEstSubTotal
                        cartViewModelBannerCartCheckoutCartEstSubTotal = cartViewModelBannerCartCheckout.getCartEstSubTotal();
                        // read cartViewModel.bannerCartCheckout.cartStrikeThroughPrice
                        cartViewModelBannerCartCheckoutCartStrikeThroughPrice = cartViewModelBannerCartCheckout.getCartStrikeThroughPrice();
                        // read cartViewModel.bannerCartCheckout.enableWYSIWYG1B
                        cartViewModelBannerCartCheckoutEnableWYSIWYG1B = cartViewModelBannerCartCheckout.getEnableWYSIWYG1B();
                    }

                    // With enableWYSIWYG1B, the label and its content description use separate
                    // subtotal strings. Otherwise both use the total label, which also covers a
                    // missing basket because the flag then stays false.
                    if (cartViewModelBannerCartCheckoutEnableWYSIWYG1B) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400L;
                    }

                    // read (cartViewModel.bannerCartCheckout.itemCount) > (0)
                    fracTobooleanCartViewModelBannerCartCheckoutItemCount0ViewBooleanTrueViewBooleanFalse = (cartViewModelBannerCartCheckoutItemCount) > (0);
                    // safeUnbox turns a null Double into 0.0, so missing estimates format as zero.
                    // The subtotal group is visible only when itemCount is above zero; an empty or
                    // absent basket (count 0) hides it.
                    safeUnboxCartViewModelBannerCartCheckoutCartEstSubTotal = ViewDataBinding.safeUnbox(cartViewModelBannerCartCheckoutCartEstSubTotal);
                    safeUnboxCartViewModelBannerCartCheckoutCartStrikeThroughPrice = ViewDataBinding.safeUnbox(cartViewModelBannerCartCheckoutCartStrikeThroughPrice);

                    // read (cartViewModel.bannerCartCheckout.enableWYSIWYG1B) ? (subtotalLabel.getResources().getString(R.string.cartv2_subtotal_content_desc)) : (subtotalLabel.getResources().getString(R.string.cartv2_total_label))
                    subtotalLabelContentDescription = ((cartViewModelBannerCartCheckoutEnableWYSIWYG1B) ? (subtotalLabel.getResources().getString(R.string.cartv2_subtotal_content_desc)) : (subtotalLabel.getResources().getString(R.string.cartv2_total_label)));
                    // read (cartViewModel.bannerCartCheckout.enableWYSIWYG1B) ? (subtotalLabel.getResources().getString(R.string.cartv2_subtotal_label)) : (subtotalLabel.getResources().getString(R.string.cartv2_total_label))
                    subtotalLabelText = ((cartViewModelBannerCartCheckoutEnableWYSIWYG1B) ? (subtotalLabel.getResources().getString(R.string.cartv2_subtotal_label)) : (subtotalLabel.getResources().getString(R.string.cartv2_total_label)));
                }

                // This value is read under the wider mask 0x2a2 because property 756 (bit 0x80)
                // affects only the service-fee visibility, not the other basket values.
                if (cartViewModelBannerCartCheckout != null) {
                    // read cartViewModel.bannerCartCheckout.isMinimumTextViewVisible()
                    cartViewModelBannerCartCheckoutMinimumTextViewVisible = cartViewModelBannerCartCheckout.isMinimumTextViewVisible();
                }

                // 0x2000 is set only in the local copy and records that the minimum text is
                // visible. The 0x2000 block below reads isInStoreSelected only in that case.
                if(cartViewModelBannerCartCheckoutMinimumTextViewVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x222L) != 0) {

                    if (cartViewModel != null) {
                        // read cartViewModel.isCartStrikeThroughPriceEnabled()
                        cartViewModelCartStrikeThroughPriceEnabled = cartViewModel.isCartStrikeThroughPriceEnabled();
                    }
            }
            // The progress LiveData is re-fetched and re-registered in slot 2 on a new cart view
            // model, a LiveData change or a full refresh. Registering null when the cart view
            // model is null drops the old observation.
            if ((dirtyFlags & 0x206L) != 0) {

                    if (cartViewModel != null) {
                        // read cartViewModel.isProgressBarShown()
                        cartViewModelProgressBarShown = cartViewModel.isProgressBarShown();
                    }

                updateLiveDataRegistration(2, cartViewModelProgressBarShown);


                    if (cartViewModelProgressBarShown != null) {
                        // read cartViewModel.isProgressBarShown().getValue()
                        cartViewModelProgressBarShownGetValue = cartViewModelProgressBarShown.getValue();
                    }


                    // A missing LiveData value counts as "not shown": the false default negates to
                    // true, so both buttons stay clickable.
                    if (cartViewModelProgressBarShownGetValue != null) {
                        // read cartViewModel.isProgressBarShown().getValue().isProgressBarShown()
                        progressBarShowIsProgressBarShown = cartViewModelProgressBarShownGetValue.isProgressBarShown();
                    }
                // read !(cartViewModel.isProgressBarShown().getValue().isProgressBarShown())
                notCartViewModelProgressBarShown = !progressBarShowIsProgressBarShown;
            }
            // The button text refreshes on property 426, a new cart view model or a full refresh.
            if ((dirtyFlags & 0x242L) != 0) {

                    if (cartViewModel != null) {
                        // read cartViewModel.dftaPlaceOderButtonText
                        cartViewModelDftaPlaceOderButtonText = cartViewModel.getDftaPlaceOderButtonText();
                    }
            }
        }
        // 0x319 gathers the DFTA view model, its landing LiveData and the main view model. The
        // main view model (0x1) matters only because it is passed to the RecyclerView setup.
        if ((dirtyFlags & 0x319L) != 0) {


            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowProgressBar()
                        viewModelShowProgressBar = viewModel.getShowProgressBar();
                    }
            }
            // landingLiveData is re-fetched and re-registered in slot 3 on a new DFTA or main view
            // model, a LiveData change or a full refresh. A null DFTA view model registers null
            // and stops the old observation.
            if ((dirtyFlags & 0x219L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.landingLiveData
                        viewModelLandingLiveData = viewModel.getLandingLiveData();
                    }

                updateLiveDataRegistration(3, viewModelLandingLiveData);


                if ((dirtyFlags & 0x218L) != 0) {



                        if (viewModelLandingLiveData != null) {
                            // read viewModel.landingLiveData.getValue()
                            viewModelLandingLiveDataGetValue = viewModelLandingLiveData.getValue();
                        }
                }
            }
        }
        // This block runs only when this pass found the minimum text visible. Otherwise
        // notCartViewModelInStoreSelected stays false.
        if ((dirtyFlags & 0x2000L) != 0) {

                boolean cartViewModelInStoreSelected = false;
                if (cartViewModel != null) {
                    // read cartViewModel.isInStoreSelected()
                    cartViewModelInStoreSelected = cartViewModel.isInStoreSelected();
                }
            // read !(cartViewModel.isInStoreSelected())
            notCartViewModelInStoreSelected = !cartViewModelInStoreSelected;
        }
        // Cases: minimum text hidden gives false; visible and in-store gives false; visible and
        // not in-store gives true. The service-fee label therefore appears only for a visible
        // minimum outside in-store mode.
        if ((dirtyFlags & 0x2a2L) != 0) {

                // read (cartViewModel.bannerCartCheckout.isMinimumTextViewVisible()) ? !(cartViewModel.isInStoreSelected()) : false
                serviceFeeLabelVisible = ((cartViewModelBannerCartCheckoutMinimumTextViewVisible) ? (notCartViewModelInStoreSelected) : (false));
        }
        // Both buttons share the basket's checkout-enabled flag, so with no basket both are
        // disabled. setCartEstimatedSubTotal receives the unboxed subtotal, the strike-through
        // price and the flag that enables it.
        if ((dirtyFlags & 0x222L) != 0) {

            this.checkoutButton.setEnabled(cartViewModelBannerCartCheckoutCheckoutEnabled);
            this.placeOrderButton.setEnabled(cartViewModelBannerCartCheckoutCheckoutEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceFeeLabel, cartViewModelBannerCartCheckoutDFTAMinServiceFees);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.subtotalGroup, fracTobooleanCartViewModelBannerCartCheckoutItemCount0ViewBooleanTrueViewBooleanFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalLabel, subtotalLabelText);
            com.gg.uma.databinding.DataBindingAdapter.setCartEstimatedSubTotal(this.subtotalText, safeUnboxCartViewModelBannerCartCheckoutCartEstSubTotal, safeUnboxCartViewModelBannerCartCheckoutCartStrikeThroughPrice, cartViewModelCartStrikeThroughPriceEnabled);
            if(getBuildSdkInt() >= 4) {
                this.subtotalLabel.setContentDescription(subtotalLabelContentDescription);
            }
        }
        if ((dirtyFlags & 0x206L) != 0) {

            // setOnClick installs mCallback23 and sets clickable to the negated progress flag, so
            // checkout taps are blocked while the cart progress bar shows. placeOrderButton
            // receives no listener here, only the same clickability.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.checkoutButton, mCallback23, notCartViewModelProgressBarShown);
            this.placeOrderButton.setClickable(notCartViewModelProgressBarShown);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeOrderButton, cartViewModelDftaPlaceOderButtonText);
        }
        // The progress bar's visibility follows DftaViewModel.getShowProgressBar. This is
        // independent of the cart progress flag that governs the buttons.
        if ((dirtyFlags & 0x310L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.progressBar, viewModelShowProgressBar);
        }
        // The setup receives the landing LiveData object itself plus both view models, not just
        // the current value.
        if ((dirtyFlags & 0x219L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForHomeScreen(this.rvDfta, viewModelLandingLiveData, viewModel, mainViewModel);
        }
        if ((dirtyFlags & 0x2a2L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.serviceFeeLabel, serviceFeeLabelVisible);
        }
        // Only a full refresh (0x200) applies the header announcement to the title; ordinary
        // property changes never reach it.
        if ((dirtyFlags & 0x200L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvDftaTitle, true);
        }
    }
    /**
     * Reached from mCallback23 when the checkout button is tapped, and sourceId is not consulted.
     * mCartViewModel is read at tap time, so the current view model is used even if it was
     * replaced after the last bind.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel cartViewModel = mCartViewModel;
        boolean cartViewModelJavaLangObjectNull = false;



        // With no cart view model the tap does nothing. Otherwise checkout is launched with false.
        cartViewModelJavaLangObjectNull = (cartViewModel) != (null);
        if (cartViewModelJavaLangObjectNull) {


            cartViewModel.launchCheckout(false);
        }
    }
    // bits mark which bound expressions must be re-evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
