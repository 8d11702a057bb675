/*
 * Binds an OffersDetailsViewModel to the offer header's views and keeps them current as the view
 * model reports changes. setViewModel registers the view model in observation slot 0. Each
 * property notification then arrives at onFieldChange and onChangeViewModel, which turn the
 * property id into one bit of mDirtyFlags. executeBindings takes and clears those bits. It calls
 * only the getters whose own bit, the whole-view-model bit 0x1 or the full-refresh bit 0x1000 is
 * set, and then writes texts, visibilities and the image for the same bits.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

/**
 * The head of an offer's details: its title, description, price, expiry, type and image, the aisle,
 * the clipped and added states and the completed text, all from the offer details view model. The
 * screen (OfferDetailsFrag) sets the buttons' clicks; the other variables are held.
 */
public class NewOfferDetailsHeaderBindingImpl extends NewOfferDetailsHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids map to fixed slots; slots 9 to 14, 16 to 19 and 26 are absent from this
        // map, so those views come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addedTo, 1);
        sViewsWithIds.put(R.id.barrier, 2);
        sViewsWithIds.put(R.id.btnAddToList, 3);
        sViewsWithIds.put(R.id.btn_add_to_list_barrier, 4);
        sViewsWithIds.put(R.id.btn_clip_challenge, 5);
        sViewsWithIds.put(R.id.clAisleNumber, 6);
        sViewsWithIds.put(R.id.clippedBarrier, 7);
        sViewsWithIds.put(R.id.myList, 8);
        sViewsWithIds.put(R.id.stateBarrier, 15);
        sViewsWithIds.put(R.id.tvRedeemFreshPassOffer, 20);
        sViewsWithIds.put(R.id.tvRemoveFromList, 21);
        sViewsWithIds.put(R.id.tvStartShoppingFreshPassOffer, 22);
        sViewsWithIds.put(R.id.tvState, 23);
        sViewsWithIds.put(R.id.tvValid, 24);
        sViewsWithIds.put(R.id.tv_view_list, 25);
        sViewsWithIds.put(R.id.tvWeeklyAddedDivider, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NewOfferDetailsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots, 0 to 27: the root LinearLayout at 0 and one slot for each view passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private NewOfferDetailsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; its only slot, 0, holds the view model
        // registered in setViewModel.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (com.dornerel.coreui.customviews.BonusPathActivateButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            );
        // Clears the lookup tags of the eleven views that executeBindings writes to.
        this.offerDesc.setTag(null);
        this.offerExpiryDate.setTag(null);
        this.offerImg.setTag(null);
        this.offerPrice.setTag(null);
        this.offerTitle.setTag(null);
        this.offerTypeTxt.setTag(null);
        this.tvAisle.setTag(null);
        this.tvClipped.setTag(null);
        this.tvClippedAdded.setTag(null);
        this.tvOfferCompletedNdoOffers.setTag(null);
        this.tvWeeklyAdded.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is flag 12, the full-refresh bit, and it is part of every mask in
                // executeBindings, so the first pass reads and writes every bound view.
                mDirtyFlags = 0x1000L;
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
        if (com.dornerel.mcommerce.android.BR.isFromOfferDetails == variableId) {
            // Each cast throws ClassCastException for a value of the wrong type; every branch
            // accepts null.
            setIsFromOfferDetails((java.lang.Boolean) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.listener == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.modelData == variableId) {
            setModelData((com.dornerel.mcommerce.android.model.OfferObject) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.utilsApi == variableId) {
            setUtilsApi((com.gg.uma.api.util.Utils) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.utilsFeature == variableId) {
            setUtilsFeature((com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel) variable);
        }
        else {
            // False means this layout has no variable with that id.
            variableSet = false;
        }
                return variableSet;
    }

    /**
     * This setter and the five after it only store the value: they set no dirty bit and request no
     * pass, so a change does not redraw anything by itself.
     */
    public void setIsFromOfferDetails(@Nullable java.lang.Boolean IsFromOfferDetails) {
        this.mIsFromOfferDetails = IsFromOfferDetails;
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    public void setModelData(@Nullable com.dornerel.mcommerce.android.model.OfferObject ModelData) {
        this.mModelData = ModelData;
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    public void setUtilsApi(@Nullable com.gg.uma.api.util.Utils UtilsApi) {
        this.mUtilsApi = UtilsApi;
    }
    public void setUtilsFeature(@Nullable com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever UtilsFeature) {
        this.mUtilsFeature = UtilsFeature;
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel ViewModel) {
        // Registration comes first, so the previous view model stops reporting to this binding and
        // the new one starts; passing null only drops the previous registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every per-view mask, so replacing the view model refreshes all
            // views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
        // Setting the same instance again still marks 0x1 and triggers a full pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so this marks 0x1, the bit that refreshes
        // every view.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.offerTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.offerDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.offerPrice) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.expiryDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.offerTypeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.offerAisleInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.offerCompleteText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.offerApplied) {
            // Shares 0x80 with offerCompleteText because both values feed
            // tvOfferCompletedNdoOffers, one as its text and the other as its visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.offerImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.showClippedText) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.showClippedAndAddedText) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.showWeeklyAdAddedAndRemoveText) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // An unknown property id leaves the flags unchanged and reports no change, so the library
        // requests no pass for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits in one locked step lets a notification that arrives
            // during the pass schedule a new pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOfferTitle = null;
        java.lang.String viewModelOfferDesc = null;
        java.lang.String viewModelOfferPrice = null;
        java.lang.String viewModelExpiryDate = null;
        java.lang.String viewModelOfferTypeText = null;
        java.lang.String viewModelOfferAisleInfo = null;
        java.lang.String viewModelOfferCompleteText = null;
        boolean viewModelOfferApplied = false;
        java.lang.String viewModelOfferImage = null;
        boolean viewModelShowClippedText = false;
        boolean viewModelShowClippedAndAddedText = false;
        boolean viewModelShowWeeklyAdAddedAndRemoveText = false;
        // Read once, so every getter below uses the same instance even if setViewModel runs in the
        // meantime.
        com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel viewModel = mViewModel;

        // 0x1fff covers all thirteen flags; when none of them is set, no getter runs.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Example: a notification for offerTitle sets 0x2; 0x2 & 0x1003 is nonzero, so the
            // title is read, while 0x2 & 0x1005 is zero, so the description is skipped.
            if ((dirtyFlags & 0x1003L) != 0) {

                    // With a null view model the locals keep their defaults, so the title text is
                    // later set to null.
                    if (viewModel != null) {
                        // read viewModel.offerTitle
                        viewModelOfferTitle = viewModel.getOfferTitle();
                    }
            }

            if ((dirtyFlags & 0x1005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.offerDesc
                        viewModelOfferDesc = viewModel.getOfferDesc();
                    }
            }

            if ((dirtyFlags & 0x1009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.offerPrice
                        viewModelOfferPrice = viewModel.getOfferPrice();
                    }
            }

            if ((dirtyFlags & 0x1011L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expiryDate
                        viewModelExpiryDate = viewModel.getExpiryDate();
                    }
            }

            if ((dirtyFlags & 0x1021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.offerTypeText
                        viewModelOfferTypeText = viewModel.getOfferTypeText();
                    }
            }

            // Example: an offerAisleInfo notification sets 0x40, which matches only 0x1041, so
            // only the aisle text is read and written.
            if ((dirtyFlags & 0x1041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.offerAisleInfo
                        viewModelOfferAisleInfo = viewModel.getOfferAisleInfo();
                    }
            }

            if ((dirtyFlags & 0x1081L) != 0) {

                    // Both values are read under one bit because one view shows them.
                    if (viewModel != null) {
                        // read viewModel.offerCompleteText
                        viewModelOfferCompleteText = viewModel.getOfferCompleteText();
                        // read viewModel.offerApplied
                        viewModelOfferApplied = viewModel.getOfferApplied();
                    }
            }

            if ((dirtyFlags & 0x1101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.offerImage
                        viewModelOfferImage = viewModel.getOfferImage();
                    }
            }

            if ((dirtyFlags & 0x1201L) != 0) {

                    // Each boolean defaults to false, and that value is used when the view model
                    // is null.
                    if (viewModel != null) {
                        // read viewModel.showClippedText
                        viewModelShowClippedText = viewModel.getShowClippedText();
                    }
            }

            if ((dirtyFlags & 0x1401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showClippedAndAddedText
                        viewModelShowClippedAndAddedText = viewModel.getShowClippedAndAddedText();
                    }
            }

            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showWeeklyAdAddedAndRemoveText
                        viewModelShowWeeklyAdAddedAndRemoveText = viewModel.getShowWeeklyAdAddedAndRemoveText();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1003L) != 0) {
            // All writes come after all reads, and each write is guarded by the same mask as its
            // read, so a view is touched only when the value it shows was read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerTitle, viewModelOfferTitle);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerDesc, viewModelOfferDesc);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerPrice, viewModelOfferPrice);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerExpiryDate, viewModelExpiryDate);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerTypeTxt, viewModelOfferTypeText);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAisle, viewModelOfferAisleInfo);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOfferCompletedNdoOffers, viewModelOfferCompleteText);
            // The visibility follows offerApplied, passed as a boolean; when there is no view
            // model it is false.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvOfferCompletedNdoOffers, viewModelOfferApplied);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            // Passes the image string to the image adapter; the string is null when the view model
            // is null.
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.offerImg, viewModelOfferImage);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvClipped, viewModelShowClippedText);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvClippedAdded, viewModelShowClippedAndAddedText);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvWeeklyAdded, viewModelShowWeeklyAdAddedAndRemoveText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.offerTitle
        flag 2 (0x4L): viewModel.offerDesc
        flag 3 (0x8L): viewModel.offerPrice
        flag 4 (0x10L): viewModel.expiryDate
        flag 5 (0x20L): viewModel.offerTypeText
        flag 6 (0x40L): viewModel.offerAisleInfo
        flag 7 (0x80L): viewModel.offerCompleteText, viewModel.offerApplied
        flag 8 (0x100L): viewModel.offerImage
        flag 9 (0x200L): viewModel.showClippedText
        flag 10 (0x400L): viewModel.showClippedAndAddedText
        flag 11 (0x800L): viewModel.showWeeklyAdAddedAndRemoveText
        flag 12 (0x1000L): null
    flag mapping end*/
    //end
}
