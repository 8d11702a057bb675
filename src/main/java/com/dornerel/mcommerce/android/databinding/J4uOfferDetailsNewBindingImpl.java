/*
 * Binds an offer-details layout to an OffersDetailsViewModel, an OfferObject and an OnClick
 * listener; the layout has a root ConstraintLayout, an included header binding, text views, a
 * barrier and dividers. Setters and view-model property callbacks OR bits into mDirtyFlags under a
 * lock and request a rebind. executeBindings then copies and clears those bits, reads only the
 * view-model values whose bits are set, and pushes text, colour, drawable and visibility into the
 * views. The included header gets the same listener, model data, view model and lifecycle owner,
 * and its own bindings run at the end of each pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class J4uOfferDetailsNewBindingImpl extends J4uOfferDetailsNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The header layout is included inside the root view (slot 0), and its binding lands in
        // slot 6 of the nine-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"new_offer_details_header"},
            new int[] {6},
            new int[] {com.dornerel.mcommerce.android.R.layout.new_offer_details_header});
        // The barrier and the first divider are not written by any expression, so they get fixed
        // slots by id: slot 7 and slot 8, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.header_barrier, 7);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.divider1, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public J4uOfferDetailsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a nine-element array using the include and id
        // tables above, and the private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private J4uOfferDetailsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is the included header binding and
        // field 1 is the view model, the ids onFieldChange switches on. Each bindings index here
        // must match the slot the view was mapped into.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (com.dornerel.mcommerce.android.databinding.NewOfferDetailsHeaderBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.dealDetailContainer.setTag(null);
        this.divider2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The header is registered as a contained binding so it stays attached to this binding's
        // rebinds.
        setContainedBinding(this.newOfferDetailsHeader);
        this.offerDetailConstraintLayout.setTag(null);
        this.offerQualifyingProducts.setTag(null);
        this.offerTermsText.setTag(null);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with the single
        // full-refresh bit, so the first pass writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20000 is the full-refresh bit. Every mask in executeBindings that writes to a
                // view includes it, so one pass rewrites every view whichever inputs changed.
                mDirtyFlags = 0x20000L;
        }
        // The header is invalidated too; it is rebound through executeBindingsOn at the end of
        // executeBindings.
        newOfferDetailsHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if any of its own dirty bits is set or if the included header has
        // pending work; the header is checked after the lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (newOfferDetailsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id to the matching typed setter. An unknown id stores
     * nothing and returns false, and a value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (802 == variableId) {
            setIsFromOfferDetails((Boolean) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (976 == variableId) {
            setModelData((com.dornerel.mcommerce.android.model.OfferObject) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Position and the from-offer-details flag are only stored: no dirty bit is set and no rebind
     * is requested.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setIsFromOfferDetails(@Nullable Boolean IsFromOfferDetails) {
        this.mIsFromOfferDetails = IsFromOfferDetails;
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // The listener marks bit 0x10 and model data marks 0x20. Each bit drives only the matching
        // forward to the header in executeBindings.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setModelData(@Nullable com.dornerel.mcommerce.android.model.OfferObject ModelData) {
        this.mModelData = ModelData;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(976);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel ViewModel) {
        // updateRegistration(1, ...) moves observation to the new view model as local field 1, so
        // its property changes reach onChangeViewModel. Bit 0x2 is in every view-model mask, so a
        // new view model causes all of its values to be re-read.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed down so the included header observes with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        newOfferDetailsHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true means a dirty bit was set and a rebind is needed; any other local field
        // or property id returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeNewOfferDetailsHeader((com.dornerel.mcommerce.android.databinding.NewOfferDetailsHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewOfferDetailsHeader(com.dornerel.mcommerce.android.databinding.NewOfferDetailsHeaderBinding NewOfferDetailsHeader, int fieldId) {
        // Only a whole-object change (field id 0) of the header counts, and it marks 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel ViewModel, int fieldId) {
        // Each view-model property id maps to its own dirty bit. Id 0, a whole-object change,
        // marks 0x2, the same bit as replacing the view model, so every value is re-read. For
        // example, property id 259 sets 0x40, which reaches only the masks containing 0x40: the
        // isClippable read and the offerDetailConstraintLayout visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 375) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1046) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1054) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 265) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 630) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 572) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 741) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 499) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1815) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // the pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.dornerel.mcommerce.android.model.OfferObject modelData = mModelData;
        // Each local starts at 0, false or null. When viewModel is null no getter runs, and the
        // views receive these defaults.
        int arrowDrawableViewModelGetArrowDrawable = 0;
        int offerDetailsTextColorViewModelGetOfferDetailsTextColor = 0;
        boolean viewModelIsClippableDealsDetailTextIsEmpty = false;
        java.lang.String offerTCContentDescriptionViewModelGetOfferTCContentDescription = null;
        com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel viewModel = mViewModel;
        java.lang.String eligibleProductsTextViewModelGetEligibleProductsText = null;
        int posCmpTotalPodsCount = 0;
        boolean viewModelTotalPodsCountGreaterThanZero = false;
        java.lang.String viewModelDealsDetailText = null;
        android.text.Spanned viewModelDealsDetailTextViewModelGetDealsDetailTextHtml = null;
        boolean viewModelCmsBogo = false;
        boolean posExpandDealsContainerCmsBogo = false;
        boolean viewModelIsClippable = false;
        boolean posExpandDealsContainer = false;
        boolean posExpandDealsContainerCmsBogoViewModelIsFenrolorWS = false;
        boolean posExpandDealsContainerCmsBogoIsFenrolorWSViewModelGetHideShowTermsConditions = false;

        // 0x3ffc2 is the full-refresh bit, the view-model bit and the property bits 0x40 through
        // 0x10000 together; when none is set, no view-model value is read at all.
        if ((dirtyFlags & 0x3ffc2L) != 0) {


            // 0x20082 reacts to a full refresh, a new view model or property id 375 (bit 0x80);
            // the parsed HTML feeds offerTermsText.
            if ((dirtyFlags & 0x20082L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dealsDetailText
                        viewModelDealsDetailText = viewModel.getDealsDetailText();
                    }
                    // read Html.fromHtml(viewModel.dealsDetailText)
                    viewModelDealsDetailTextViewModelGetDealsDetailTextHtml = android.text.Html.fromHtml(viewModelDealsDetailText);
            }
            if ((dirtyFlags & 0x200c2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isClippable
                        viewModelIsClippable = viewModel.isClippable();
                    }
                // Bits above 0x20000 are never stored in mDirtyFlags; they are set only on the
                // local copy to record which branch a later step needs. Here 0x800000 means
                // isClippable was true, so the deals-detail text must also be read to decide the
                // layout's visibility.
                if((dirtyFlags & 0x200c2L) != 0) {
                    if(viewModelIsClippable) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            if ((dirtyFlags & 0x28002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eligibleProductsText
                        eligibleProductsTextViewModelGetEligibleProductsText = viewModel.getEligibleProductsText();
                    }
            }
            if ((dirtyFlags & 0x20102L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.offerDetailsTextColor
                        offerDetailsTextColorViewModelGetOfferDetailsTextColor = viewModel.getOfferDetailsTextColor();
                    }
            }
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTotalPodsCount()
                        posCmpTotalPodsCount = viewModel.getTotalPodsCount();
                    }
                    // read viewModel.getTotalPodsCount() > 0
                    viewModelTotalPodsCountGreaterThanZero = (posCmpTotalPodsCount) > (0);
            }
            if ((dirtyFlags & 0x26402L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expandDealsContainer
                        posExpandDealsContainer = viewModel.getExpandDealsContainer();
                    }
                // 0x80000 marks expandDealsContainer as true, so the pass needs cmsBogo even when
                // the cmsBogo block below does not run for its own bits.
                if((dirtyFlags & 0x26402L) != 0) {
                    if(posExpandDealsContainer) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0x20c02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cmsBogo
                        viewModelCmsBogo = viewModel.getCmsBogo();
                    }
                    // read !viewModel.cmsBogo
                    posExpandDealsContainerCmsBogo = !viewModelCmsBogo;
                if((dirtyFlags & 0x20c02L) != 0) {
                    if(posExpandDealsContainerCmsBogo) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0x20202L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.offerTCContentDescription
                        offerTCContentDescriptionViewModelGetOfferTCContentDescription = viewModel.getOfferTCContentDescription();
                    }
            }
            if ((dirtyFlags & 0x21002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.arrowDrawable
                        arrowDrawableViewModelGetArrowDrawable = viewModel.getArrowDrawable();
                    }
            }
        }

        // When isClippable is true, the layout shows unless the text is an empty string, and null
        // text counts as not empty. Example: "" gives isEmpty true, negated to false, so the
        // layout is hidden; null gives false, negated to true, so it is shown.
        if ((dirtyFlags & 0x800000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dealsDetailText
                    viewModelDealsDetailText = viewModel.getDealsDetailText();
                }
            // read viewModel.dealsDetailText.isEmpty()
            viewModelIsClippableDealsDetailTextIsEmpty = viewModelDealsDetailText != null && viewModelDealsDetailText.isEmpty();
            // read !viewModel.dealsDetailText.isEmpty()
            viewModelIsClippableDealsDetailTextIsEmpty = !viewModelIsClippableDealsDetailTextIsEmpty;
        }
        // cmsBogo is re-read here because the expand result below needs !cmsBogo even when the
        // cmsBogo block above did not run.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cmsBogo
                    viewModelCmsBogo = viewModel.getCmsBogo();
                }
            // read !viewModel.cmsBogo
            posExpandDealsContainerCmsBogo = !viewModelCmsBogo;
            if((dirtyFlags & 0x20c02L) != 0) {
                if(posExpandDealsContainerCmsBogo) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // Reduces the expand flag to expandDealsContainer && !cmsBogo. This must run before the
        // step below widens posExpandDealsContainerCmsBogo with isFenrolorWS; otherwise the terms
        // text would depend on that flag as well. 0x2000000 then records that
        // HideShowTermsConditions is still needed.
        if ((dirtyFlags & 0x26402L) != 0) {

            if(posExpandDealsContainer) {
                posExpandDealsContainer = posExpandDealsContainerCmsBogo;
            }
            else {
                posExpandDealsContainer = false;
            }
            if((dirtyFlags & 0x26402L) != 0) {
                if(posExpandDealsContainer) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // The layout's final visibility is isClippable && the deals-detail text is not empty.
        if ((dirtyFlags & 0x200c2L) != 0) {

            if(viewModelIsClippable) {
                viewModelIsClippable = viewModelIsClippableDealsDetailTextIsEmpty;
            }
            else {
                viewModelIsClippable = false;
            }
        }
        // isFenrolorWS is read only when cmsBogo is true, since otherwise it cannot change the
        // result.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFenrolorWS
                    posExpandDealsContainerCmsBogoViewModelIsFenrolorWS = viewModel.isFenrolorWS();
                }
        }
        // HideShowTermsConditions is read only when expandDealsContainer && !cmsBogo already
        // holds, since otherwise the result is false anyway.
        if ((dirtyFlags & 0x2000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.HideShowTermsConditions
                    posExpandDealsContainerCmsBogoIsFenrolorWSViewModelGetHideShowTermsConditions = viewModel.getHideShowTermsConditions();
                }
        }
        // dealDetailContainer and divider2 are visible when !cmsBogo or isFenrolorWS holds.
        if ((dirtyFlags & 0x20c02L) != 0) {

            if(posExpandDealsContainerCmsBogo) {
                posExpandDealsContainerCmsBogo = true;
            }
            else {
                posExpandDealsContainerCmsBogo = posExpandDealsContainerCmsBogoViewModelIsFenrolorWS;
            }
        }
        // The terms text is visible only when expandDealsContainer, !cmsBogo and
        // HideShowTermsConditions all hold. Example: expand true, cmsBogo false and hide-show
        // false give false, so the text is hidden.
        if ((dirtyFlags & 0x26402L) != 0) {

            if(posExpandDealsContainer) {
                posExpandDealsContainer = posExpandDealsContainerCmsBogoIsFenrolorWSViewModelGetHideShowTermsConditions;
            }
            else {
                posExpandDealsContainer = false;
            }
        }
        // Fixed setup that runs only on a full refresh: the label text from resources, the button
        // announcement, the ripple, the header's from-offer-details flag and the header
        // announcement on the qualifying-products text.
        if ((dirtyFlags & 0x20000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealDetailContainer, this.dealDetailContainer.getResources().getString(R.string.offer_details));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.dealDetailContainer, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.dealDetailContainer, true);
            this.newOfferDetailsHeader.setIsFromOfferDetails(true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.offerQualifyingProducts, true);
        }
        if ((dirtyFlags & 0x20102L) != 0) {

            this.dealDetailContainer.setTextColor(offerDetailsTextColorViewModelGetOfferDetailsTextColor);
            this.offerQualifyingProducts.setTextColor(offerDetailsTextColorViewModelGetOfferDetailsTextColor);
        }
        if ((dirtyFlags & 0x20202L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.dealDetailContainer.setContentDescription(offerTCContentDescriptionViewModelGetOfferTCContentDescription);
            }
        }
        if ((dirtyFlags & 0x20c02L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.dealDetailContainer, posExpandDealsContainerCmsBogo);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.divider2, posExpandDealsContainerCmsBogo);
        }
        if ((dirtyFlags & 0x21002L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setDrawableRight(this.dealDetailContainer, arrowDrawableViewModelGetArrowDrawable);
        }
        if ((dirtyFlags & 0x20010L) != 0) {

            // The header receives the listener, model data and view model only when the matching
            // bit changed or on a full refresh.
            this.newOfferDetailsHeader.setListener(listener);
        }
        if ((dirtyFlags & 0x20020L) != 0) {

            this.newOfferDetailsHeader.setModelData(modelData);
        }
        if ((dirtyFlags & 0x20002L) != 0) {

            this.newOfferDetailsHeader.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x200c2L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.offerDetailConstraintLayout, viewModelIsClippable);
        }
        if ((dirtyFlags & 0x28002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerQualifyingProducts, eligibleProductsTextViewModelGetEligibleProductsText);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            // Qualifying products are shown only when the total pods count is greater than 0.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.offerQualifyingProducts, viewModelTotalPodsCountGreaterThanZero);
        }
        if ((dirtyFlags & 0x20082L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerTermsText, viewModelDealsDetailTextViewModelGetDealsDetailTextHtml);
        }
        if ((dirtyFlags & 0x26402L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.offerTermsText, posExpandDealsContainer);
        }
        // The header's own bindings run last, after it has received this pass's listener, model
        // data and view model.
        executeBindingsOn(newOfferDetailsHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
