/*
 * Implements the unsubscribed-member layout binding. It fills the lifetime savings card from
 * FPViewModel strings, shows or hides the progress dialog from the isApiLoading flag, sets top
 * padding on the card and the benefits carousel, and hands the benefits LiveData, the view model
 * and MainActivityViewModel to a carousel adapter. Setters and observable callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings copies the bits and, before each view update,
 * tests a mask that joins the bits of the inputs it reads with 0x1000, the bit invalidateAll sets.
 * Observables taken from the view models sit in local slots 0 to 4, so their changes return
 * through onFieldChange and mark only the affected views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.viewmodel.FPViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public class LayoutNewFpUnsubscribedUserBindingImpl extends LayoutNewFpUnsubscribedUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutNewFpUnsubscribedUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so there are no id-only views; the four mapped slots are exactly
        // the views whose tags the constructor clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutNewFpUnsubscribedUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the observable slot count, matching onFieldChange cases 0 to 4. The views come from
        // slots 1 (card), 0 (root), 3 (dialog) and 2 (carousel).
        super(bindingComponent, root, 5
            , (com.dornerel.coreui.customviews.FpLifeTimeSavingsCardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.fpLifeTimeSavingsCard.setTag(null);
        this.layoutUnSubscribedUser.setTag(null);
        this.progressDialog.setTag(null);
        this.recyclerViewFPBenefitsCarousel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is part of every mask in executeBindings, so a full invalidation rewrites
                // every view. It is also the only bit that triggers showOnlyTitle(true).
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
        // Four variable ids are accepted and any other returns false. The position and listener
        // setters below only store their value.
        if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (924 == variableId) {
            setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.member.viewmodel.FPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only the field is stored; no dirty bit is set and no rebind is requested.
        this.mPosition = Position;
    }

    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
    }

    @Override
    public void setMainActivityViewModel(@Nullable MainActivityViewModel MainActivityViewModel) {
        // Slot 2 ties the MainActivityViewModel's own change notifications (field id 0) to bit 0x4
        // through onChangeMainActivityViewModel, replacing whatever object held that slot before.
        updateRegistration(2, MainActivityViewModel);
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(924);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FPViewModel ViewModel) {
        // Slot 4 follows the FPViewModel itself; its property ids are turned into the per-string
        // bits in onChangeViewModel.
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
        // Changes are routed by slot: 0 is the benefits list LiveData, 1 is isApiLoading, 2 is the
        // main view model, 3 is the campaign flag and 4 is the FP view model. Returning true tells
        // the base class that a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFreshUnsubbedBanefitsItemList((androidx.lifecycle.MutableLiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsApiLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelIsFpOnePlanCampaignAdded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((com.gg.uma.feature.member.viewmodel.FPViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFreshUnsubbedBanefitsItemList(androidx.lifecycle.MutableLiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewModelFreshUnsubbedBanefitsItemList, int fieldId) {
        // Only field id 0 marks the list dirty; any other id is ignored and returns false. The
        // same rule holds in the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsApiLoading(androidx.databinding.ObservableBoolean ViewModelIsApiLoading, int fieldId) {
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
    private boolean onChangeViewModelIsFpOnePlanCampaignAdded(androidx.databinding.ObservableBoolean ViewModelIsFpOnePlanCampaignAdded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A notification with id 658 sets 0x80, which matches only the 0x1090 mask, so just
     * setTitleText runs. For example, 659 gives 0x100 for the value, 657 gives 0x200 for the
     * description, 655 gives 0x400 and 654 gives 0x800 for the hours texts. Field id 0 sets 0x10,
     * which is in every view-model mask and refreshes all of them.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.member.viewmodel.FPViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 658) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 659) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 657) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 655) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 654) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes during this pass set bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewModelFreshUnsubbedBanefitsItemList = null;
        int viewModelIsApiLoadingViewVISIBLEViewVISIBLEGONE = 0;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        java.lang.String viewModelFpLifeTimeSavingsValue = null;
        java.lang.String viewModelFpHoursSavedValue = null;
        java.lang.String viewModelFpHoursSavedDesc = null;
        float viewModelGetSetMarginTopToFpLifeTimeSavingsCardFromDimenMarginTop20ViewModelGetSetMarginTopToFpLifeTimeSavingsCardDimenMarginTop20 = 0f;
        boolean viewModelIsApiLoadingGet = false;
        boolean viewModelIsFpOnePlanCampaignAddedGet = false;
        float recyclerViewFPBenefitsCarouselViewGetResourcesGetDimensionRecyclerViewFPBenefitsCarouselViewIsFpOnePlanCampaignAddedGetR0 = 0f;
        java.util.List<com.gg.uma.base.BaseUiModel> viewModelFreshUnsubbedBanefitsItemListGetValue = null;
        java.lang.String viewModelFpLifeTimeSavingsDesc = null;
        com.gg.uma.feature.member.viewmodel.FPViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsApiLoading = null;
        androidx.databinding.ObservableBoolean viewModelIsFpOnePlanCampaignAdded = null;
        java.lang.String viewModelFpLifeTimeSavingsTitle = null;

        // 0x1f9f is the union of the bits tested by the inner blocks; when none are set, no
        // view-model getter runs.
        if ((dirtyFlags & 0x1f9fL) != 0) {


            // 0x1015 is the same mask as the final adapter call. The LiveData is fetched again and
            // re-registered in slot 0 whenever the list, either view model or the full-rebind bit
            // changes.
            if ((dirtyFlags & 0x1015L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.freshUnsubbedBanefitsItemList
                        viewModelFreshUnsubbedBanefitsItemList = viewModel.getFreshUnsubbedBanefitsItemList();
                    }
                    // Registration runs even with a null value, which keeps slot 0 in step with
                    // the current view model.
                    updateLiveDataRegistration(0, viewModelFreshUnsubbedBanefitsItemList);


                    if ((dirtyFlags & 0x1011L) != 0) {

                            if (viewModelFreshUnsubbedBanefitsItemList != null) {
                                // read viewModel.freshUnsubbedBanefitsItemList.getValue()
                                viewModelFreshUnsubbedBanefitsItemListGetValue = viewModelFreshUnsubbedBanefitsItemList.getValue();
                            }
                    }
            }
                if ((dirtyFlags & 0x1210L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fpLifeTimeSavingsDesc
                            viewModelFpLifeTimeSavingsDesc = viewModel.getFpLifeTimeSavingsDesc();
                        }
                }
                if ((dirtyFlags & 0x1090L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fpLifeTimeSavingsTitle
                            viewModelFpLifeTimeSavingsTitle = viewModel.getFpLifeTimeSavingsTitle();
                        }
                }
                if ((dirtyFlags & 0x1110L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fpLifeTimeSavingsValue
                            viewModelFpLifeTimeSavingsValue = viewModel.getFpLifeTimeSavingsValue();
                        }
                }
                if ((dirtyFlags & 0x1410L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fpHoursSavedValue
                            viewModelFpHoursSavedValue = viewModel.getFpHoursSavedValue();
                        }
                }
                // No property id maps to this padding value, so it is read again only when the
                // view model changes (0x10) or on a full rebind.
                if ((dirtyFlags & 0x1010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getSetMarginTopToFpLifeTimeSavingsCard()
                            viewModelGetSetMarginTopToFpLifeTimeSavingsCardFromDimenMarginTop20ViewModelGetSetMarginTopToFpLifeTimeSavingsCardDimenMarginTop20 = viewModel.getSetMarginTopToFpLifeTimeSavingsCard();
                        }
                }
                // For example, isApiLoading.set(true) reports slot 1 with field 0 and sets 0x2,
                // which matches 0x1012, so the dialog becomes VISIBLE; false gives GONE. A null
                // view model or a null observable leaves the flag false, so the dialog is GONE.
                if ((dirtyFlags & 0x1012L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isApiLoading
                            viewModelIsApiLoading = viewModel.isApiLoading();
                        }
                        updateRegistration(1, viewModelIsApiLoading);


                        if (viewModelIsApiLoading != null) {
                            // read viewModel.isApiLoading.get()
                            viewModelIsApiLoadingGet = viewModelIsApiLoading.get();
                        }
                    if((dirtyFlags & 0x1012L) != 0) {
                        if(viewModelIsApiLoadingGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read viewModel.isApiLoading.get() ? View.VISIBLE : View.GONE
                        viewModelIsApiLoadingViewVISIBLEViewVISIBLEGONE = ((viewModelIsApiLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x1810L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fpHoursSavedDesc
                            viewModelFpHoursSavedDesc = viewModel.getFpHoursSavedDesc();
                        }
                }
                // A true campaign flag gives the carousel margin_0 as top padding and false gives
                // margin_30, both read in pixels from the carousel's resources. A null view model
                // or observable gives margin_30.
                if ((dirtyFlags & 0x1018L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isFpOnePlanCampaignAdded
                            viewModelIsFpOnePlanCampaignAdded = viewModel.isFpOnePlanCampaignAdded();
                        }
                        updateRegistration(3, viewModelIsFpOnePlanCampaignAdded);


                        if (viewModelIsFpOnePlanCampaignAdded != null) {
                            // read viewModel.isFpOnePlanCampaignAdded.get()
                            viewModelIsFpOnePlanCampaignAddedGet = viewModelIsFpOnePlanCampaignAdded.get();
                        }
                    if((dirtyFlags & 0x1018L) != 0) {
                        if(viewModelIsFpOnePlanCampaignAddedGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read viewModel.isFpOnePlanCampaignAdded.get() ? @dimen/margin_0 : @dimen/margin_30
                        recyclerViewFPBenefitsCarouselViewGetResourcesGetDimensionRecyclerViewFPBenefitsCarouselViewIsFpOnePlanCampaignAddedGetR0 = ((viewModelIsFpOnePlanCampaignAddedGet) ? (recyclerViewFPBenefitsCarousel.getResources().getDimension(R.dimen.margin_0)) : (recyclerViewFPBenefitsCarousel.getResources().getDimension(R.dimen.margin_30)));
                }
        }
        // Each write uses the same mask as the read that filled its local, because the locals
        // start as null or 0 and a wider mask would push those defaults into the views.
        if ((dirtyFlags & 0x1090L) != 0) {

            this.fpLifeTimeSavingsCard.setTitleText(viewModelFpLifeTimeSavingsTitle);
        }
        if ((dirtyFlags & 0x1110L) != 0) {

            this.fpLifeTimeSavingsCard.setLifeSavingsValue(viewModelFpLifeTimeSavingsValue);
        }
        if ((dirtyFlags & 0x1210L) != 0) {

            this.fpLifeTimeSavingsCard.setLifeSavingsDesc(viewModelFpLifeTimeSavingsDesc);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

            this.fpLifeTimeSavingsCard.setTimeSavingsValue(viewModelFpHoursSavedValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.fpLifeTimeSavingsCard.setTimeSavingsDesc(viewModelFpHoursSavedDesc);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // showOnlyTitle(true) runs only on a full rebind; no other bit calls it again.
            this.fpLifeTimeSavingsCard.showOnlyTitle(true);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.fpLifeTimeSavingsCard, viewModelGetSetMarginTopToFpLifeTimeSavingsCardFromDimenMarginTop20ViewModelGetSetMarginTopToFpLifeTimeSavingsCardDimenMarginTop20);
        }
        if ((dirtyFlags & 0x1012L) != 0) {

            this.progressDialog.setVisibility(viewModelIsApiLoadingViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1018L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.recyclerViewFPBenefitsCarousel, recyclerViewFPBenefitsCarouselViewGetResourcesGetDimensionRecyclerViewFPBenefitsCarouselViewIsFpOnePlanCampaignAddedGetR0);
        }
        // The adapter receives the LiveData object itself rather than its current value, along
        // with both view models.
        if ((dirtyFlags & 0x1015L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setMemberFpUnsubbedRecyclerView(this.recyclerViewFPBenefitsCarousel, viewModelFreshUnsubbedBanefitsItemList, viewModel, mainActivityViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
