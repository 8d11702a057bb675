/*
 * Keeps the product details views in step with their variables by recording each change as bits in
 * one dirty mask and, on each pass, recomputing only the values those bits cover. Setters and the
 * observer callbacks (onFieldChange and its helpers) OR bits into mDirtyFlags and request a
 * rebind, and executeBindings then takes and clears the mask, reads the view models and sets text,
 * visibility, content descriptions and the RecyclerView. Bit 0x800 is set by invalidateAll and is
 * part of every mask tested in executeBindings, so a full invalidation refreshes every view. The
 * included dismissible banner keeps its own binding, which this class invalidates, checks, gives a
 * lifecycle owner and executes together with its own.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentProductDetailsBindingImpl extends FragmentProductDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 12 slots; the banner layout included under the root (slot 0) is
        // placed in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"mto_dismissible_banner_layout"},
            new int[] {8},
            new int[] {R.layout.mto_dismissible_banner_layout});
        // Views that have ids but no bound values are mapped to slots 9 to 11, so the toolbar,
        // search icon and progress dialog can still be handed to the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb_pdp_details, 9);
        sViewsWithIds.put(R.id.iv_search, 10);
        sViewsWithIds.put(R.id.uma_progress_dialog, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and fills the 12-slot array, which the private
     * constructor then unpacks by index.
     */
    public FragmentProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observer slots, matching cases 0 to 4 in onFieldChange. Slot
        // indices must line up with the layout: for example slot 7 is the CTA compose view and
        // slot 1 the deli header.
        super(bindingComponent, root, 5
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (MtoDismissibleBannerLayoutBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[11]
            );
        // Tags that were used to find the bound views are cleared once they have been mapped.
        this.addCtaCardComposeView.setTag(null);
        this.deliHeaderComposeView.setTag(null);
        // Links the included banner binding to this one so that it takes part in this binding's
        // updates.
        setContainedBinding(this.dismisableBanner);
        this.ivCart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productDetailsRecyclerView.setTag(null);
        this.tvCartCount.setTag(null);
        this.tvPdpSubTitle.setTag(null);
        this.tvPdpTitle.setTag(null);
        // Tags the root so that the binding can later be looked up from the root view.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x800 and schedules the first pass, so every
        // view gets a value before it is first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written under this object's lock, because setters and
        // observer callbacks can arrive while a pass is running.
        synchronized(this) {
                // Plain assignment rather than OR: finer bits become redundant because 0x800 alone
                // selects every step.
                mDirtyFlags = 0x800L;
        }
        // The banner is invalidated as well, so a full refresh also covers the included layout.
        dismisableBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included banner counts as pending here, so callers waiting on this
        // method also wait for the banner.
        if (dismisableBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes numeric variable ids to the typed setters, for example 1892 to setViewmodel. An
     * unknown id returns false so the caller knows the variable does not belong to this layout,
     * and an object of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (983 == variableId) {
            setMtoAddToCartListener((com.dornerel.coreui.listener.MTOAddToCartListener) variable);
        }
        else if (825 == variableId) {
            setIsRequiredOptionSelectedListener((com.gg.uma.feature.productdetail.adapter.ProductDetailsAdapter.RequiredOptionSelectedListener) variable);
        }
        else if (924 == variableId) {
            setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1710 == variableId) {
            setStoreDetailsHelper((com.gg.uma.feature.storedetails.model.StoreDetailsHelper) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set, no change is notified and executeBindings
     * never reads this field, so setting it alone changes no view.
     */
    public void setMtoAddToCartListener(@Nullable com.dornerel.coreui.listener.MTOAddToCartListener MtoAddToCartListener) {
        this.mMtoAddToCartListener = MtoAddToCartListener;
    }
    /**
     * Bit 0x40 is part of mask 0x85c, so a new listener re-runs setProductDetailsRecyclerView with
     * it on the next pass.
     */
    public void setIsRequiredOptionSelectedListener(@Nullable com.gg.uma.feature.productdetail.adapter.ProductDetailsAdapter.RequiredOptionSelectedListener IsRequiredOptionSelectedListener) {
        this.mIsRequiredOptionSelectedListener = IsRequiredOptionSelectedListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }
    public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel) {
        // Moves observer slot 2 to the new view model and drops the old one before the field is
        // assigned; later property changes of that object come back through onFieldChange case 2
        // and set 0x4.
        updateRegistration(2, MainActivityViewModel);
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(924);
        super.requestRebind();
    }
    public void setStoreDetailsHelper(@Nullable com.gg.uma.feature.storedetails.model.StoreDetailsHelper StoreDetailsHelper) {
        // Bit 0x80 is covered by masks 0x880 (isEcomm1PEnabled, deli header, title visibility) and
        // 0xa90 (subtitle visibility).
        this.mStoreDetailsHelper = StoreDetailsHelper;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1710);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 Viewmodel) {
        // Observer slot 4. Bit 0x10 is in every mask that reads the view model, so a new view
        // model refreshes the title, subtitle, sticky CTA and list.
        updateRegistration(4, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to the banner binding as well, so any LiveData it observes follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        dismisableBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration and updateLiveDataRegistration calls; an
        // unknown slot returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDismisableBanner((MtoDismissibleBannerLayoutBinding) object, fieldId);
            case 1 :
                return onChangeMainActivityViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 3 :
                return onChangeViewmodelPdpLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 4 :
                return onChangeViewmodel((com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2) object, fieldId);
        }
        return false;
    }
    /**
     * Each helper returns true only when it marked a bit, which is what asks for a rebind; for the
     * banner only field id 0 counts.
     */
    private boolean onChangeDismisableBanner(MtoDismissibleBannerLayoutBinding DismisableBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Cart count LiveData in slot 1 maps to bit 0x2, which drives only the cart badge text (mask
     * 0x806).
     */
    private boolean onChangeMainActivityViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainActivityViewModelCartCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPdpLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewmodelPdpLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides id 0, only three property ids mark bits: 0x100 feeds the title (mask 0x910), 0x200
     * the subtitle (masks 0xa90 and 0xa10) and 0x400 the sticky CTA (mask 0xc10). Any other
     * property id is ignored.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1148) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1703) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0, so a missing view model yields null text and false
        // flags rather than an exception.
        java.lang.String mainActivityViewModelCartItemsCountTextGetValueViewContentDescription = null;
        com.gg.uma.feature.productdetail.adapter.ProductDetailsAdapter.RequiredOptionSelectedListener isRequiredOptionSelectedListener = mIsRequiredOptionSelectedListener;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        java.lang.String mainActivityViewModelCartCountLiveDataGetValue = null;
        com.gg.uma.feature.storedetails.model.StoreDetailsHelper storeDetailsHelper = mStoreDetailsHelper;
        java.lang.String mainActivityViewModelCartItemsCountTextJavaLangStringTrueValueSafeUnbox99CountText99CountTextCustomBindingAdaptershowCountDatabindingStringCountText = null;
        int viewDataBindingSafeUnboxIntegerValueOfMainActivityViewModelCartCountLiveDataGetValue = 0;
        boolean viewDataBindingSafeUnboxIntegerValueOfMainActivityViewModelCartCountLiveDataGetValueInt99 = false;
        com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 viewmodel = mViewmodel;
        boolean isEcomm1PEnabled = false;
        int viewIsEcomm1PEnabledViewGONEViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelAisleLocation = null;
        boolean textUtilsIsEmptyViewmodelAisleLocation = false;
        boolean stickyCtaVisibility = false;
        int viewIsEcomm1PEnabledViewGONEViewVISIBLEViewVISIBLE = 0;
        java.lang.String viewmodelPdpTitle = null;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewmodelPdpLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainActivityViewModelCartCountLiveData = null;

        // 0x85e is the union of every step that reads the main activity view model or its cart
        // count LiveData.
        if ((dirtyFlags & 0x85eL) != 0) {


                if ((dirtyFlags & 0x806L) != 0) {

                        if (mainActivityViewModel != null) {
                            // read mainActivityViewModel.cartCountLiveData
                            mainActivityViewModelCartCountLiveData = mainActivityViewModel.getCartCountLiveData();
                        }
                        // The observation follows whichever LiveData the current view model
                        // returns, and null is passed when there is no view model.
                        updateLiveDataRegistration(1, mainActivityViewModelCartCountLiveData);


                        if (mainActivityViewModelCartCountLiveData != null) {
                            // read mainActivityViewModel.cartCountLiveData.getValue()
                            mainActivityViewModelCartCountLiveDataGetValue = mainActivityViewModelCartCountLiveData.getValue();
                        }


                        // read safeUnbox(Integer.valueOf(mainActivityViewModel.cartCountLiveData.getValue()))
                        viewDataBindingSafeUnboxIntegerValueOfMainActivityViewModelCartCountLiveDataGetValue = ViewDataBinding.safeUnbox(mainActivityViewModelCartCountLiveDataGetValue != null ? java.lang.Integer.valueOf(mainActivityViewModelCartCountLiveDataGetValue) : null);
                        // read (safeUnbox(Integer.valueOf(mainActivityViewModel.cartCountLiveData.getValue()))) > (99)
                        viewDataBindingSafeUnboxIntegerValueOfMainActivityViewModelCartCountLiveDataGetValueInt99 = (viewDataBindingSafeUnboxIntegerValueOfMainActivityViewModelCartCountLiveDataGetValue) > (99);


                        // Example: "150" gives 150 > 99 and so shows "99+", "7" shows "7", and
                        // null gives 0, which is not above 99, so the null string is set as the
                        // text.
                        if((dirtyFlags & 0x806L) != 0) {
                            if(viewDataBindingSafeUnboxIntegerValueOfMainActivityViewModelCartCountLiveDataGetValueInt99) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }

                    // counts above 99 are shown as "99+"
                    mainActivityViewModelCartItemsCountTextJavaLangStringTrueValueSafeUnbox99CountText99CountTextCustomBindingAdaptershowCountDatabindingStringCountText = (viewDataBindingSafeUnboxIntegerValueOfMainActivityViewModelCartCountLiveDataGetValueInt99) ? "99+" : mainActivityViewModelCartCountLiveDataGetValue;
                }


                if ((dirtyFlags & 0x804L) != 0) {



                        // The content description depends only on the view model (mask 0x804), not
                        // on the LiveData, so a cart count change alone does not refresh it.
                        if (mainActivityViewModel != null) {
                            // read mainActivityViewModel.cartItemContentDescription()
                            mainActivityViewModelCartItemsCountTextGetValueViewContentDescription = mainActivityViewModel.cartItemContentDescription();
                        }
                }
        }

        // With a null helper, isEcomm1PEnabled stays false and the title is VISIBLE; when it is
        // true, the title is GONE.
        if ((dirtyFlags & 0x880L) != 0) {



                    if (storeDetailsHelper != null) {
                        // read storeDetailsHelper.isEcomm1PEnabled()
                        isEcomm1PEnabled = storeDetailsHelper.isEcomm1PEnabled();
                    }
                if((dirtyFlags & 0x880L) != 0) {
                    if(isEcomm1PEnabled) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read isEcomm1PEnabled() ? View.GONE : View.VISIBLE
                viewIsEcomm1PEnabledViewGONEViewVISIBLEViewGONE = ((isEcomm1PEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xfdc is the union of all masks that read the product details view model.
        if ((dirtyFlags & 0xfdcL) != 0) {


                // TextUtils.isEmpty treats a null and an empty aisle location the same.
                if ((dirtyFlags & 0xa90L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.aisleLocation
                        viewmodelAisleLocation = viewmodel.getAisleLocation();
                    }


                    // read android.text.TextUtils.isEmpty(viewmodel.aisleLocation)
                    textUtilsIsEmptyViewmodelAisleLocation = android.text.TextUtils.isEmpty(viewmodelAisleLocation);
                    if((dirtyFlags & 0xa90L) != 0) {
                        if(textUtilsIsEmptyViewmodelAisleLocation) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x910L) != 0) {



                        if (viewmodel != null) {
                            // read viewmodel.pdpTitle
                            viewmodelPdpTitle = viewmodel.getPdpTitle();
                        }
                }
                if ((dirtyFlags & 0xc10L) != 0) {



                        if (viewmodel != null) {
                            // read viewmodel.stickyCtaVisibility
                            stickyCtaVisibility = viewmodel.getStickyCtaVisibility();
                        }
                }
                // pdpLiveData is observed again in slot 3, so new list data sets 0x8 and re-runs
                // setProductDetailsRecyclerView.
                if ((dirtyFlags & 0x85cL) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.pdpLiveData
                            viewmodelPdpLiveData = viewmodel.getPdpLiveData();
                        }
                        updateLiveDataRegistration(3, viewmodelPdpLiveData);


                        if ((dirtyFlags & 0x818L) != 0) {


                            if (viewmodelPdpLiveData != null) {
                                // read viewmodel.pdpLiveData.getValue()
                                java.lang.Object viewmodelPdpLiveDataGetValue = viewmodelPdpLiveData.getValue();
                            }
                        }
                }
        }
        // The badge text is pushed when the cart LiveData (0x2) or the main view model (0x4)
        // changes, or on a full pass.
        if ((dirtyFlags & 0x806L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount,mainActivityViewModelCartItemsCountTextJavaLangStringTrueValueSafeUnbox99CountText99CountTextCustomBindingAdaptershowCountDatabindingStringCountText);
        }
        // Bit 0x10000 is set above when the aisle location is non-empty. isEcomm1PEnabled is read
        // here as well because, when only view model bits changed, the 0x880 block was skipped and
        // the local would still hold its default false.
        if ((dirtyFlags & 0x10000L) != 0) {


                if (storeDetailsHelper != null) {
                    // read storeDetailsHelper.isEcomm1PEnabled()
                    isEcomm1PEnabled = storeDetailsHelper.isEcomm1PEnabled();
                }
            if((dirtyFlags & 0x880L) != 0) {
                if(isEcomm1PEnabled) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Example: an empty aisle gives GONE; "Aisle 5" with 1P enabled gives GONE; "Aisle 5" with
        // 1P disabled gives VISIBLE.
        if ((dirtyFlags & 0xa90L) != 0) {

                // read android.text.TextUtils.isEmpty(viewmodel.aisleLocation) ? true : isEcomm1PEnabled()
                boolean textUtilsIsEmptyViewmodelAisleLocationBooleanTrueIsEcomm1PEnabled = (textUtilsIsEmptyViewmodelAisleLocation) ? (true) : (isEcomm1PEnabled);

                if((dirtyFlags & 0xa90L) != 0) {
                    if(textUtilsIsEmptyViewmodelAisleLocationBooleanTrueIsEcomm1PEnabled) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // subtitle is hidden when there is no aisle location or 1P e-commerce is enabled
                viewIsEcomm1PEnabledViewGONEViewVISIBLEViewVISIBLE = ((textUtilsIsEmptyViewmodelAisleLocationBooleanTrueIsEcomm1PEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // The sticky CTA follows the view model (0x10), its own property bit (0x400) or a full
            // pass.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.addCtaCardComposeView, stickyCtaVisibility);
        }
        // The deli header and the title follow the same isEcomm1PEnabled value, so they are always
        // updated together.
        if ((dirtyFlags & 0x880L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.deliHeaderComposeView, isEcomm1PEnabled);
            this.tvPdpTitle.setVisibility(viewIsEcomm1PEnabledViewGONEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            // setContentDescription exists only from API level 4, hence the SDK check.
            if (getBuildSdkInt() >= 4) {
                this.ivCart.setContentDescription(mainActivityViewModelCartItemsCountTextGetValueViewContentDescription);
            }
        }
        if ((dirtyFlags & 0x85cL) != 0) {
            // Any of the four arguments may be null here, so the adapter receives them exactly as
            // read.
            com.gg.uma.databinding.DataBindingAdapter.setProductDetailsRecyclerView(this.productDetailsRecyclerView, viewmodelPdpLiveData, mainActivityViewModel, viewmodel, isRequiredOptionSelectedListener);
        }
        // Mask 0xa10 leaves out 0x80, so a store helper change alone updates only the subtitle
        // visibility at the next step, not its text.
        if ((dirtyFlags & 0xa10L) != 0) {
            this.tvPdpSubTitle.setFocusable(textUtilsIsEmptyViewmodelAisleLocation);
            if (getBuildSdkInt() >= 4) {
                this.tvPdpSubTitle.setContentDescription(viewmodelAisleLocation);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPdpSubTitle, viewmodelAisleLocation);
        }
        if ((dirtyFlags & 0xa90L) != 0) {
            this.tvPdpSubTitle.setVisibility(viewIsEcomm1PEnabledViewGONEViewVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x910L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPdpTitle, viewmodelPdpTitle);
        }
        // The header announcement is set only on a full pass (0x800), never on later partial ones.
        if ((dirtyFlags & 0x800L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvPdpTitle, true);
        }
        // Runs the banner's own pending bindings at the end of every pass.
        executeBindingsOn(dismisableBanner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
