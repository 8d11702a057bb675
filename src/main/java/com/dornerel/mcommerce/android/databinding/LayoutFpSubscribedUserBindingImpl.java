/*
 * Binds the subscribed-user screen's root layout, its plain views and seven included sub-layout
 * bindings to five bindable variables, the largest being an FPViewModel whose observables and
 * getters drive a savings card, two carousels, a progress dialog and section visibility. Setters
 * and observer callbacks only OR bits into a 64-bit dirty mask under the object lock and request a
 * rebind. executeBindings later takes and clears that mask, reads only the view-model values whose
 * bits are set, and pushes them into views and child bindings. Children are then executed in a
 * fixed order, and clicks on manageMyPlan are forwarded to the current OnClick listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback Listener interface so the click listener built in the constructor can
 * call back into _internalCallbackOnClick on this binding.
 */
public class LayoutFpSubscribedUserBindingImpl extends LayoutFpSubscribedUserBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes which binding slots are filled by included layouts rather than plain views; it is
     * built once for all instances and passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen matches the slot count given to mapBindings and to super, so the included-layout
        // slots 9 to 15 fit inside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // All seven includes hang off slot 0, the root ConstraintLayout; the three parallel arrays
        // pair each layout name with its slot index (9 to 15 in order) and its layout resource.
        sIncludes.setIncludes(0,
            new String[] {"layout_fp_subscription_module", "layout_fp_dialogue", "layout_fp_subscribed_user_credit_coupons", "layout_fp_subscribed_user_perks_coupons", "layout_fp_subscribed_exclusive_limited_time_offers", "viewholder_partner_promos_offer_carousel", "viewholder_fp_phone_line"},
            new int[] {9, 10, 11, 12, 13, 14, 15},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_fp_subscription_module,
                com.dornerel.mcommerce.android.R.layout.layout_fp_dialogue,
                com.dornerel.mcommerce.android.R.layout.layout_fp_subscribed_user_credit_coupons,
                com.dornerel.mcommerce.android.R.layout.layout_fp_subscribed_user_perks_coupons,
                com.dornerel.mcommerce.android.R.layout.layout_fp_subscribed_exclusive_limited_time_offers,
                com.dornerel.mcommerce.android.R.layout.viewholder_partner_promos_offer_carousel,
                com.dornerel.mcommerce.android.R.layout.viewholder_fp_phone_line});
        // No views are looked up by id alone, so mapBindings fills slots only from tagged views
        // and the includes above.
        sViewsWithIds = null;
    }
    /**
     * Single click listener for manageMyPlan, created once per binding in the constructor and
     * attached only during a full-invalidation pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback229;

    public LayoutFpSubscribedUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns a 16-entry array of views and child
        // bindings, which the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutFpSubscribedUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the slot index matching the inflated layout: for example slot 1 must
        // be the FpLifeTimeSavingsCardView and slot 9 the subscription module binding; a mismatch
        // fails here with ClassCastException.
        super(bindingComponent, root, 16
            , (com.dornerel.coreui.customviews.FpLifeTimeSavingsCardView) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserCreditCouponsBinding) bindings[11]
            , (com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedExclusiveLimitedTimeOffersBinding) bindings[13]
            , (com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserPerksCouponsBinding) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.dornerel.mcommerce.android.databinding.LayoutFpDialogueBinding) bindings[10]
            , (com.dornerel.mcommerce.android.databinding.ViewholderPartnerPromosOfferCarouselBinding) bindings[14]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.LayoutFpSubscriptionModuleBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.ViewholderFpPhoneLineBinding) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clearing the tags on bound plain views keeps the tags used for slot lookup from
        // lingering after mapping.
        this.fpLifeTimeSavingsCard.setTag(null);
        // Registering each included binding as contained lets its changes and rebinds be tied to
        // this parent; the seven setContainedBinding calls cover every slot from 9 to 15.
        setContainedBinding(this.layoutFPCredits);
        setContainedBinding(this.layoutFPExclusiveTimeOffers);
        setContainedBinding(this.layoutFPPerks);
        this.layoutSubscribedUser.setTag(null);
        // Unlike the other plain views, manageMyPlan is left tagged with a string resource instead
        // of being cleared to null.
        this.manageMyPlan.setTag(manageMyPlan.getResources().getString(
                R.string.fresh_pass_subscription_tag));
        setContainedBinding(this.noOffersDialog);
        setContainedBinding(this.partnerOffersCarousel);
        this.progressDialog.setTag(null);
        this.recyclerViewFPBenefitsCarousel.setTag(null);
        this.rvFPSaveOffer.setTag(null);
        setContainedBinding(this.subscriptionButton);
        this.textViewFPBenefits.setTag(null);
        this.textViewSaveOff.setTag(null);
        setContainedBinding(this.vipPhoneLine);
        this.vipPhoneLineTextview.setTag(null);
        // Marks the root view as owned by this binding before listeners are created and the first
        // invalidation runs.
        setRootTag(root);
        // listeners
        mCallback229 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial dirty value with the full-invalidation bit, so the first
        // executeBindings also performs the one-time static setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The dirty mask is only touched while holding this object's lock, because setters and
        // observer callbacks may run on other threads than the one executing bindings.
        synchronized(this) {
                // 0x8000000 is the full-invalidation bit; every condition in executeBindings
                // includes it, so this single bit makes every view and child binding refresh on
                // the next pass.
                mDirtyFlags = 0x8000000L;
        }
        // Children are invalidated too, so a full refresh also redoes their own bindings rather
        // than only the values this binding pushes into them.
        subscriptionButton.invalidateAll();
        noOffersDialog.invalidateAll();
        layoutFPCredits.invalidateAll();
        layoutFPPerks.invalidateAll();
        layoutFPExclusiveTimeOffers.invalidateAll();
        partnerOffersCarousel.invalidateAll();
        vipPhoneLine.invalidateAll();
        // Schedules executeBindings rather than running it immediately, so several invalidations
        // or setter calls can collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bits from child-binding changes, means work is pending; the
            // lock keeps the read consistent with concurrent setters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the seven included bindings in the same order they are executed at the end of
        // executeBindings, returning on the first one with pending work.
        if (subscriptionButton.hasPendingBindings()) {
            return true;
        }
        if (noOffersDialog.hasPendingBindings()) {
            return true;
        }
        if (layoutFPCredits.hasPendingBindings()) {
            return true;
        }
        if (layoutFPPerks.hasPendingBindings()) {
            return true;
        }
        if (layoutFPExclusiveTimeOffers.hasPendingBindings()) {
            return true;
        }
        if (partnerOffersCarousel.hasPendingBindings()) {
            return true;
        }
        if (vipPhoneLine.hasPendingBindings()) {
            return true;
        }
        // False only when this mask is zero and none of the seven children has anything pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by the integer variable id; each id matches the one the chosen setter later
        // passes to notifyPropertyChanged, for example 975 for setModel.
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1027 == variableId) {
            setNoOffersModel((com.gg.uma.feature.fp.uimodel.FPDialogueUIModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.member.viewmodel.FPViewModel) variable);
        }
        else {
            // An unknown id leaves all state untouched and reports false so the caller can tell
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10000 is the model bit; executeBindings pushes the model into vipPhoneLine only
            // when it or the full-invalidation bit is set (mask 0x8010000).
            mDirtyFlags |= 0x10000L;
        }
        // Notifies property observers of this binding under the same id used in setVariable.
        notifyPropertyChanged(975);
        // Each setter ends by requesting a rebind, so the change reaches the views on the next
        // frame rather than synchronously.
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x20000 gates handing the listener to noOffersDialog, subscriptionButton and
            // vipPhoneLine (mask 0x8020000); the click callback reads mListener directly and needs
            // no rebind.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setNoOffersModel(@Nullable com.gg.uma.feature.fp.uimodel.FPDialogueUIModel NoOffersModel) {
        this.mNoOffersModel = NoOffersModel;
        synchronized(this) {
            // 0x40000 gates passing the no-offers model into the noOffersDialog child (mask
            // 0x8040000).
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(1027);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x80000 gates copying the position into subscriptionButton and vipPhoneLine (mask
            // 0x8080000).
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.member.viewmodel.FPViewModel ViewModel) {
        // Registration under local field id 14 replaces any observer on the previous view model,
        // so property changes on the new one arrive in onFieldChange case 14; passing null
        // unregisters.
        updateRegistration(14, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4000 is the whole-view-model bit; it appears in every view-model read mask, so
            // swapping the view model rereads every property and re-registers every observable.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Besides the base behaviour, which lets the LiveData registrations observe with this
        // owner, the owner is forwarded to each of the seven children so their own LiveData
        // bindings observe with it too.
        super.setLifecycleOwner(lifecycleOwner);
        subscriptionButton.setLifecycleOwner(lifecycleOwner);
        noOffersDialog.setLifecycleOwner(lifecycleOwner);
        layoutFPCredits.setLifecycleOwner(lifecycleOwner);
        layoutFPPerks.setLifecycleOwner(lifecycleOwner);
        layoutFPExclusiveTimeOffers.setLifecycleOwner(lifecycleOwner);
        partnerOffersCarousel.setLifecycleOwner(lifecycleOwner);
        vipPhoneLine.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the registration slots used by updateRegistration and
        // updateLiveDataRegistration; ids 1, 4, 5, 9, 11, 12 and 15 are the included child
        // bindings, 14 the view model, and the rest its observables.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFPPerksUiModelAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSubscriptionButton((com.dornerel.mcommerce.android.databinding.LayoutFpSubscriptionModuleBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsFPCreditsUiModelAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelFpCarouselItemList((androidx.lifecycle.MutableLiveData<java.util.List<com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel>>) object, fieldId);
            case 4 :
                return onChangeLayoutFPCredits((com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserCreditCouponsBinding) object, fieldId);
            case 5 :
                return onChangePartnerOffersCarousel((com.dornerel.mcommerce.android.databinding.ViewholderPartnerPromosOfferCarouselBinding) object, fieldId);
            case 6 :
                return onChangeViewModelIsApiLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelHasSavings((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelHasBenefits((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeLayoutFPPerks((com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserPerksCouponsBinding) object, fieldId);
            case 10 :
                return onChangeViewModelFpSaveOffItemList((androidx.lifecycle.MutableLiveData<java.util.List<com.gg.uma.feature.member.uimodel.FPSavingOffUiModel>>) object, fieldId);
            case 11 :
                return onChangeVipPhoneLine((com.dornerel.mcommerce.android.databinding.ViewholderFpPhoneLineBinding) object, fieldId);
            case 12 :
                return onChangeLayoutFPExclusiveTimeOffers((com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedExclusiveLimitedTimeOffersBinding) object, fieldId);
            case 13 :
                return onChangeViewModelIsFPExclusiveTimeOffers((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModel((com.gg.uma.feature.member.viewmodel.FPViewModel) object, fieldId);
            case 15 :
                return onChangeNoOffersDialog((com.dornerel.mcommerce.android.databinding.LayoutFpDialogueBinding) object, fieldId);
        }
        // An unregistered slot reports no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelIsFPPerksUiModelAvailable(androidx.databinding.ObservableBoolean ViewModelIsFPPerksUiModelAvailable, int fieldId) {
        // For these single-value observables only field id 0 counts; each handler sets exactly one
        // dirty bit equal to 1 shifted by its local field id, here 0x1 for slot 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Child-binding handlers only mark this binding dirty; no condition in executeBindings reads
     * these bits, but they keep hasPendingBindings true until the next pass, which then runs the
     * children.
     */
    private boolean onChangeSubscriptionButton(com.dornerel.mcommerce.android.databinding.LayoutFpSubscriptionModuleBinding SubscriptionButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFPCreditsUiModelAvailable(androidx.databinding.ObservableBoolean ViewModelIsFPCreditsUiModelAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFpCarouselItemList(androidx.lifecycle.MutableLiveData<java.util.List<com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel>> ViewModelFpCarouselItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFPCredits(com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserCreditCouponsBinding LayoutFPCredits, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePartnerOffersCarousel(com.dornerel.mcommerce.android.databinding.ViewholderPartnerPromosOfferCarouselBinding PartnerOffersCarousel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsApiLoading(androidx.databinding.ObservableBoolean ViewModelIsApiLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSavings(androidx.databinding.ObservableBoolean ViewModelHasSavings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasBenefits(androidx.databinding.ObservableBoolean ViewModelHasBenefits, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFPPerks(com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserPerksCouponsBinding LayoutFPPerks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFpSaveOffItemList(androidx.lifecycle.MutableLiveData<java.util.List<com.gg.uma.feature.member.uimodel.FPSavingOffUiModel>> ViewModelFpSaveOffItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipPhoneLine(com.dornerel.mcommerce.android.databinding.ViewholderFpPhoneLineBinding VipPhoneLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFPExclusiveTimeOffers(com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedExclusiveLimitedTimeOffersBinding LayoutFPExclusiveTimeOffers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFPExclusiveTimeOffers(androidx.databinding.ObservableBoolean ViewModelIsFPExclusiveTimeOffers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.member.viewmodel.FPViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole view model reported a change, which sets the same bit as
        // replacing it and so rereads everything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 658) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 659) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 657) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 655) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 654) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 660) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 656) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        // Other property ids of the view model are not bound in this layout and are ignored.
        return false;
    }
    private boolean onChangeNoOffersDialog(com.dornerel.mcommerce.android.databinding.LayoutFpDialogueBinding NoOffersDialog, int fieldId) {
        // 0x8000 marks the noOffersDialog child as changed; like the other child bits it only
        // keeps a rebind pending.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and zeroing the field under the lock means any bit set during this
        // pass is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so the whole pass sees one consistent set of values
        // even if a setter runs concurrently.
        com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.fp.uimodel.FPDialogueUIModel noOffersModel = mNoOffersModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.feature.member.viewmodel.FPViewModel viewModel = mViewModel;
        // Defaults stand in when the view model or an observable is null: zero padding, null
        // strings, and false flags that become View.GONE.
        float viewModelSetMarginTopToFpLifeTimeSavingsCard = 0f;
        java.lang.String viewModelFpHoursSavedValue = null;
        java.lang.String viewModelFpHoursSavedValueContentDesc = null;
        java.lang.String viewModelFpHoursSavedDesc = null;
        java.lang.String viewModelFpLifeTimeSavingsTitle = null;
        java.lang.String viewModelFpLifeTimeSavingsValue = null;
        java.lang.String viewModelFpLifeTimeSavingsDesc = null;
        java.lang.String viewModelFpLifeTimeSavingsValueContentDesc = null;
        androidx.databinding.ObservableBoolean viewModelIsFPPerksUiModelAvailable = null;
        boolean viewModelIsFPPerksUiModelAvailableGet = false;
        int viewModelIsFPPerksUiModelAvailableViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsFPCreditsUiModelAvailable = null;
        boolean viewModelIsFPCreditsUiModelAvailableGet = false;
        int viewModelIsFPCreditsUiModelAvailableViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsApiLoading = null;
        boolean viewModelIsApiLoadingGet = false;
        int viewModelIsApiLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHasSavings = null;
        boolean viewModelHasSavingsGet = false;
        int viewModelHasSavingsViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHasBenefits = null;
        boolean viewModelHasBenefitsViewGONE = false;
        androidx.databinding.ObservableBoolean viewModelIsFPExclusiveTimeOffers = null;
        boolean viewModelIsFPExclusiveTimeOffersGet = false;
        int viewModelIsFPExclusiveTimeOffersViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel>> viewModelFpCarouselItemList = null;
        java.util.List<com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel> viewModelFpCarouselItemListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.gg.uma.feature.member.uimodel.FPSavingOffUiModel>> viewModelFpSaveOffItemList = null;
        java.util.List<com.gg.uma.feature.member.uimodel.FPSavingOffUiModel> viewModelFpSaveOffItemListGetValue = null;

        // 0xff065cd is the union of every bit that leads to a view-model read (0x4000, the
        // observable bits, 0x100000 to 0x4000000 and 0x8000000); a pass caused only by setModel,
        // setListener, setNoOffersModel or setPosition skips this whole block.
        if ((dirtyFlags & 0xff065cdL) != 0) {


            // Mask 0x8004001 means the perks observable changed, the view model changed, or
            // everything was invalidated.
            if ((dirtyFlags & 0x8004001L) != 0) {

                    // With a null view model the local stays null, which unregisters slot 0 below
                    // and leaves the perks section GONE.
                    if (viewModel != null) {
                        // read viewModel.isFPPerksUiModelAvailable
                        viewModelIsFPPerksUiModelAvailable = viewModel.isFPPerksUiModelAvailable();
                    }
                    // Re-registering every time this branch runs moves the observer to whatever
                    // ObservableBoolean the view model now returns.
                    updateRegistration(0, viewModelIsFPPerksUiModelAvailable);


                    if (viewModelIsFPPerksUiModelAvailable != null) {
                        // read viewModel.isFPPerksUiModelAvailable.get()
                        viewModelIsFPPerksUiModelAvailableGet = viewModelIsFPPerksUiModelAvailable.get();
                    }
                // The bits ORed into the local snapshot here never reach mDirtyFlags and do not
                // gate any later step of this pass.
                if((dirtyFlags & 0x8004001L) != 0) {
                    if(viewModelIsFPPerksUiModelAvailableGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read viewModel.isFPPerksUiModelAvailable.get() ? View.VISIBLE : View.GONE
                    viewModelIsFPPerksUiModelAvailableViewVISIBLEViewGONE = ((viewModelIsFPPerksUiModelAvailableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc004000 combines 0x4000000, set by view-model property id 656, with the
            // view-model and full-invalidation bits.
            if ((dirtyFlags & 0xc004000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getFpHoursSavedValueContentDesc()
                        viewModelFpHoursSavedValueContentDesc = viewModel.getFpHoursSavedValueContentDesc();
                    }
            }
            // Same pattern as perks, on slot 2 with bit 0x4, feeding the visibility of the
            // layoutFPCredits root.
            if ((dirtyFlags & 0x8004004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFPCreditsUiModelAvailable
                        viewModelIsFPCreditsUiModelAvailable = viewModel.isFPCreditsUiModelAvailable();
                    }
                    updateRegistration(2, viewModelIsFPCreditsUiModelAvailable);


                    if (viewModelIsFPCreditsUiModelAvailable != null) {
                        // read viewModel.isFPCreditsUiModelAvailable.get()
                        viewModelIsFPCreditsUiModelAvailableGet = viewModelIsFPCreditsUiModelAvailable.get();
                    }
                if((dirtyFlags & 0x8004004L) != 0) {
                    if(viewModelIsFPCreditsUiModelAvailableGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read viewModel.isFPCreditsUiModelAvailable.get() ? View.VISIBLE : View.GONE
                    viewModelIsFPCreditsUiModelAvailableViewVISIBLEViewGONE = ((viewModelIsFPCreditsUiModelAvailableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The carousel list is LiveData, so it uses a lifecycle-aware registration on slot 3
            // and bit 0x8 instead of an observable callback.
            if ((dirtyFlags & 0x8004008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getFpCarouselItemList()
                        viewModelFpCarouselItemList = viewModel.getFpCarouselItemList();
                    }
                    // Without a lifecycle owner set, this registration does not observe list
                    // updates, which is why setLifecycleOwner forwards the owner.
                    updateLiveDataRegistration(3, viewModelFpCarouselItemList);


                    if (viewModelFpCarouselItemList != null) {
                        // read viewModel.getFpCarouselItemList().getValue()
                        viewModelFpCarouselItemListGetValue = viewModelFpCarouselItemList.getValue();
                    }
            }
            if ((dirtyFlags & 0x8804000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getFpHoursSavedValue()
                        viewModelFpHoursSavedValue = viewModel.getFpHoursSavedValue();
                    }
            }
            // isApiLoading on slot 6, bit 0x40, decides whether the progress dialog is VISIBLE or
            // GONE.
            if ((dirtyFlags & 0x8004040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isApiLoading
                        viewModelIsApiLoading = viewModel.isApiLoading();
                    }
                    updateRegistration(6, viewModelIsApiLoading);


                    if (viewModelIsApiLoading != null) {
                        // read viewModel.isApiLoading.get()
                        viewModelIsApiLoadingGet = viewModelIsApiLoading.get();
                    }
                if((dirtyFlags & 0x8004040L) != 0) {
                    if(viewModelIsApiLoadingGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read viewModel.isApiLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsApiLoadingViewVISIBLEViewGONE = ((viewModelIsApiLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // getHasSavings on slot 7, bit 0x80, drives the visibility of both the savings-off
            // RecyclerView and its heading.
            if ((dirtyFlags & 0x8004080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasSavings
                        viewModelHasSavings = viewModel.getHasSavings();
                    }
                    updateRegistration(7, viewModelHasSavings);


                    if (viewModelHasSavings != null) {
                        // read viewModel.getHasSavings.get()
                        viewModelHasSavingsGet = viewModelHasSavings.get();
                    }
                if((dirtyFlags & 0x8004080L) != 0) {
                    if(viewModelHasSavingsGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read viewModel.getHasSavings.get() ? View.VISIBLE : View.GONE
                    viewModelHasSavingsViewVISIBLEViewGONE = ((viewModelHasSavingsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Unlike the other flags, hasBenefits is stored negated, and a null observable counts
            // as false, so it yields true.
            if ((dirtyFlags & 0x8004100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasBenefits
                        viewModelHasBenefits = viewModel.getHasBenefits();
                    }
                    updateRegistration(8, viewModelHasBenefits);


                    // read !(viewModel.getHasBenefits.get())
                    viewModelHasBenefitsViewGONE = !((viewModelHasBenefits != null) ? viewModelHasBenefits.get() : false);
            }
            // Mask 0xa004000 uses bit 0x2000000, which view-model property id 660 sets.
            if ((dirtyFlags & 0xa004000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getFpLifeTimeSavingsValueContentDesc()
                        viewModelFpLifeTimeSavingsValueContentDesc = viewModel.getFpLifeTimeSavingsValueContentDesc();
                    }
            }
            if ((dirtyFlags & 0x8404000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getFpLifeTimeSavingsDesc()
                        viewModelFpLifeTimeSavingsDesc = viewModel.getFpLifeTimeSavingsDesc();
                    }
            }
            if ((dirtyFlags & 0x8004400L) != 0) {


                    // The savings-off list uses LiveData slot 10 and bit 0x400, mirroring the
                    // carousel list.
                    if (viewModel != null) {
                        // read viewModel.getFpSaveOffItemList()
                        viewModelFpSaveOffItemList = viewModel.getFpSaveOffItemList();
                    }
                    updateLiveDataRegistration(10, viewModelFpSaveOffItemList);


                    if (viewModelFpSaveOffItemList != null) {
                        // read viewModel.getFpSaveOffItemList().getValue()
                        viewModelFpSaveOffItemListGetValue = viewModelFpSaveOffItemList.getValue();
                    }
            }
            if ((dirtyFlags & 0x8104000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getFpLifeTimeSavingsTitle()
                        viewModelFpLifeTimeSavingsTitle = viewModel.getFpLifeTimeSavingsTitle();
                    }
            }
            if ((dirtyFlags & 0x8204000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getFpLifeTimeSavingsValue()
                        viewModelFpLifeTimeSavingsValue = viewModel.getFpLifeTimeSavingsValue();
                    }
            }
            // The top-spacing value has no property bit of its own, so it is reread only when the
            // whole view model changes or everything is invalidated.
            if ((dirtyFlags & 0x8004000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getSetMarginTopToFpLifeTimeSavingsCard()
                        viewModelSetMarginTopToFpLifeTimeSavingsCard = viewModel.getSetMarginTopToFpLifeTimeSavingsCard();
                    }
            }
            // isFPExclusiveTimeOffers on slot 13, bit 0x2000, shows or hides the exclusive-offers
            // section.
            if ((dirtyFlags & 0x8006000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFPExclusiveTimeOffers
                        viewModelIsFPExclusiveTimeOffers = viewModel.isFPExclusiveTimeOffers();
                    }
                    updateRegistration(13, viewModelIsFPExclusiveTimeOffers);


                    if (viewModelIsFPExclusiveTimeOffers != null) {
                        // read viewModel.isFPExclusiveTimeOffers.get()
                        viewModelIsFPExclusiveTimeOffersGet = viewModelIsFPExclusiveTimeOffers.get();
                    }
                if((dirtyFlags & 0x8006000L) != 0) {
                    if(viewModelIsFPExclusiveTimeOffersGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read viewModel.isFPExclusiveTimeOffers.get() ? View.VISIBLE : View.GONE
                    viewModelIsFPExclusiveTimeOffersViewVISIBLEViewGONE = ((viewModelIsFPExclusiveTimeOffersGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x9004000 uses bit 0x1000000, which view-model property id 654 sets.
            if ((dirtyFlags & 0x9004000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getFpHoursSavedDesc()
                        viewModelFpHoursSavedDesc = viewModel.getFpHoursSavedDesc();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8104000L) != 0) {
            // Each savings-card setter runs under the same mask as its read above, so a view is
            // only written when its value was actually recomputed.
            this.fpLifeTimeSavingsCard.setTitleText(viewModelFpLifeTimeSavingsTitle);
        }
        if ((dirtyFlags & 0x8204000L) != 0) {
            this.fpLifeTimeSavingsCard.setLifeSavingsValue(viewModelFpLifeTimeSavingsValue);
        }
        if ((dirtyFlags & 0x8404000L) != 0) {
            this.fpLifeTimeSavingsCard.setLifeSavingsDesc(viewModelFpLifeTimeSavingsDesc);
        }
        if ((dirtyFlags & 0x8804000L) != 0) {
            this.fpLifeTimeSavingsCard.setTimeSavingsValue(viewModelFpHoursSavedValue);
        }
        if ((dirtyFlags & 0x9004000L) != 0) {
            this.fpLifeTimeSavingsCard.setTimeSavingsDesc(viewModelFpHoursSavedDesc);
        }
        if ((dirtyFlags & 0xa004000L) != 0) {
            this.fpLifeTimeSavingsCard.setLifeSavingsValueContentDesc(viewModelFpLifeTimeSavingsValueContentDesc);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {
            this.fpLifeTimeSavingsCard.setTimeSavingsValueContentDesc(viewModelFpHoursSavedValueContentDesc);
        }
        if ((dirtyFlags & 0x8004000L) != 0) {
            // The float from getSetMarginTopToFpLifeTimeSavingsCard is applied as the card's top
            // padding.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.fpLifeTimeSavingsCard, viewModelSetMarginTopToFpLifeTimeSavingsCard);
            // Four children share this view model and receive it only when it is replaced or
            // everything is invalidated; they track its properties through their own bindings.
            this.layoutFPCredits.setViewModel(viewModel);
            this.layoutFPExclusiveTimeOffers.setViewModel(viewModel);
            this.layoutFPPerks.setViewModel(viewModel);
            this.subscriptionButton.setViewModel(viewModel);
        }
        // Visibility is set on each child's root view, so a hidden section collapses entirely
        // under View.GONE.
        if ((dirtyFlags & 0x8004004L) != 0) {
            this.layoutFPCredits.getRoot().setVisibility(viewModelIsFPCreditsUiModelAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8006000L) != 0) {
            this.layoutFPExclusiveTimeOffers.getRoot().setVisibility(viewModelIsFPExclusiveTimeOffersViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8004001L) != 0) {
            this.layoutFPPerks.getRoot().setVisibility(viewModelIsFPPerksUiModelAvailableViewVISIBLEViewGONE);
        }
        // Setup that depends on no variable runs only on a full invalidation, normally once after
        // construction.
        if ((dirtyFlags & 0x8000000L) != 0) {
            // Attaches mCallback229 to manageMyPlan through InstrumentationCallbacks rather than a
            // direct setOnClickListener call.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.manageMyPlan, mCallback229);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.manageMyPlan, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.manageMyPlan, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewSaveOff, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.vipPhoneLineTextview, true);
            // The content description is the benefits title string with the header string appended
            // directly, with no separator between them.
            if(getBuildSdkInt() >= 4) {
                // benefits title followed by the header announcement text
                this.textViewFPBenefits.setContentDescription(this.textViewFPBenefits.getResources().getString(R.string.fresh_pass_benefits_carousel_title)
                        + this.textViewFPBenefits.getResources().getString(R.string.content_desc_header));
            }
        }
        // Each setter-driven block checks its own bit plus 0x8000000, so a full invalidation
        // pushes the current value even if the setter was never called.
        if ((dirtyFlags & 0x8040000L) != 0) {
            this.noOffersDialog.setModel(noOffersModel);
        }
        // One listener instance is shared by three children and by the manageMyPlan click
        // callback.
        if ((dirtyFlags & 0x8020000L) != 0) {
            this.noOffersDialog.setOnClick(listener);
            this.subscriptionButton.setListener(listener);
            this.vipPhoneLine.setListener(listener);
        }
        // Receives the negated hasBenefits value computed above, for example true when the view
        // model or its observable is null.
        if ((dirtyFlags & 0x8004100L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.noOffersDialog.getRoot(), viewModelHasBenefitsViewGONE);
        }
        // The progress dialog is a plain view, so its visibility is set directly rather than
        // through a child's root.
        if ((dirtyFlags & 0x8004040L) != 0) {
            this.progressDialog.setVisibility(viewModelIsApiLoadingViewVISIBLEViewGONE);
        }
        // The adapter helper receives the LiveData itself, not the list read from it.
        if ((dirtyFlags & 0x8004008L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewAdapterForFPBenefitsCarousel(this.recyclerViewFPBenefitsCarousel, viewModelFpCarouselItemList);
        }
        if ((dirtyFlags & 0x8004400L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewAdapterForFPSavingsOffCarousel(this.rvFPSaveOffer, viewModelFpSaveOffItemList);
        }
        // One computed visibility drives two views, keeping the savings-off list and its heading
        // shown or hidden together.
        if ((dirtyFlags & 0x8004080L) != 0) {
            this.rvFPSaveOffer.setVisibility(viewModelHasSavingsViewVISIBLEViewGONE);
            this.textViewSaveOff.setVisibility(viewModelHasSavingsViewVISIBLEViewGONE);
        }
        // Position is forwarded to subscriptionButton and vipPhoneLine, but not to noOffersDialog.
        if ((dirtyFlags & 0x8080000L) != 0) {
            this.subscriptionButton.setPosition(position);
            this.vipPhoneLine.setPosition(position);
        }
        // Only vipPhoneLine takes the phone-line model.
        if ((dirtyFlags & 0x8010000L) != 0) {
            this.vipPhoneLine.setModel(model);
        }
        // Children run after all values have been pushed into them, so each child binds with this
        // pass's view model, listener, model and position; the call order matches
        // hasPendingBindings.
        executeBindingsOn(subscriptionButton);
        executeBindingsOn(noOffersDialog);
        executeBindingsOn(layoutFPCredits);
        executeBindingsOn(layoutFPPerks);
        executeBindingsOn(layoutFPExclusiveTimeOffers);
        executeBindingsOn(partnerOffersCarousel);
        executeBindingsOn(vipPhoneLine);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.base.listener.OnClick listener = mListener;
        // mListener was copied into a local above so the null check and the call use the same
        // reference even if setListener runs concurrently.
        boolean listenerJavaLangObjectNull = false;

        // With no listener set, a click is silently ignored.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            // The source id is not checked, since mCallback229 is the only callback built with
            // this binding; the clicked view is passed on with null as the second argument.
            listener.onClick(callbackArg_0, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
