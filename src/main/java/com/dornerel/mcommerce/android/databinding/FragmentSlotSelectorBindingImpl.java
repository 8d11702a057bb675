package com.dornerel.mcommerce.android.databinding;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentSlotSelectorBindingImpl extends FragmentSlotSelectorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(76);
        sIncludes.setIncludes(0, 
            new String[] {"checkout_age_restricted_item", "layout_flash_unavailable_slot", "layout_checkout_fp_subscription", "layout_fp_enrolled_banner", "layout_fp_banner_prebook", "layout_fp_prebook_contextual_banner", "layout_premium_banner_small_banner", "layout_slot_chip", "layout_prebook_slot_selection"},
            new int[] {4, 19, 20, 21, 22, 24, 29, 30, 31},
            new int[] {R.layout.checkout_age_restricted_item,
                R.layout.layout_flash_unavailable_slot,
                R.layout.layout_checkout_fp_subscription,
                R.layout.layout_fp_enrolled_banner,
                R.layout.layout_fp_banner_prebook,
                R.layout.layout_fp_prebook_contextual_banner,
                R.layout.layout_premium_banner_small_banner,
                R.layout.layout_slot_chip,
                R.layout.layout_prebook_slot_selection});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.SlotScrollView, 1);
        sViewsWithIds.put(R.id.Zipcode, 2);
        sViewsWithIds.put(R.id.addressGroup, 3);
        sViewsWithIds.put(R.id.bottom_sheet_close, 5);
        sViewsWithIds.put(R.id.bottom_sheet_head, 6);
        sViewsWithIds.put(R.id.checkoutByTimeTextView, 7);
        sViewsWithIds.put(R.id.chipGroup, 8);
        sViewsWithIds.put(R.id.delivery_chip, 9);
        sViewsWithIds.put(R.id.dug_chip, 10);
        sViewsWithIds.put(R.id.cvBestSlot, 11);
        sViewsWithIds.put(R.id.cvFastestSlot, 12);
        sViewsWithIds.put(R.id.cvFlashSlot, 13);
        sViewsWithIds.put(R.id.cvMoreDeliveryTimes, 14);
        sViewsWithIds.put(R.id.cvPremiumSlot, 15);
        sViewsWithIds.put(R.id.dateWheel, 16);
        sViewsWithIds.put(R.id.empty_view, 17);
        sViewsWithIds.put(R.id.flash_slot_label_v2, 18);
        sViewsWithIds.put(R.id.fpPrebookBannerBarrier, 23);
        sViewsWithIds.put(R.id.groupClouds, 25);
        sViewsWithIds.put(R.id.imageNewBadge, 26);
        sViewsWithIds.put(R.id.img_clouds, 27);
        sViewsWithIds.put(R.id.ivBackButton, 28);
        sViewsWithIds.put(R.id.prescriptionRefillPickUpTimeNotice, 32);
        sViewsWithIds.put(R.id.progressBar, 33);
        sViewsWithIds.put(R.id.scrollView, 34);
        sViewsWithIds.put(R.id.slotRecyclerView, 35);
        sViewsWithIds.put(R.id.slotSelectionBtn, 36);
        sViewsWithIds.put(R.id.slotSelectionLayout, 37);
        sViewsWithIds.put(R.id.slotSelectionView, 38);
        sViewsWithIds.put(R.id.slotSelectorGroup, 39);
        sViewsWithIds.put(R.id.space, 40);
        sViewsWithIds.put(R.id.textViewFlashDugLegalDisclaimer, 41);
        sViewsWithIds.put(R.id.textViewFlashOneHourDugLegalDisclaimer, 42);
        sViewsWithIds.put(R.id.tvBestSlotLabel, 43);
        sViewsWithIds.put(R.id.tvBestSlotPrice, 44);
        sViewsWithIds.put(R.id.tvBestSlotStrikePrice, 45);
        sViewsWithIds.put(R.id.tvBestSlotTime, 46);
        sViewsWithIds.put(R.id.tvBestTopView, 47);
        sViewsWithIds.put(R.id.tvChangeAddressStore, 48);
        sViewsWithIds.put(R.id.tvEditSlotHeading, 49);
        sViewsWithIds.put(R.id.tvFastestSlotLabel, 50);
        sViewsWithIds.put(R.id.tvFastestSlotPrice, 51);
        sViewsWithIds.put(R.id.tvFastestSlotStrikePrice, 52);
        sViewsWithIds.put(R.id.tvFastestSlotTime, 53);
        sViewsWithIds.put(R.id.tvFastestTopView, 54);
        sViewsWithIds.put(R.id.tvFlashSlotLabel, 55);
        sViewsWithIds.put(R.id.tvFlashSlotPrice, 56);
        sViewsWithIds.put(R.id.tvFlashSlotStrikePrice, 57);
        sViewsWithIds.put(R.id.tvFlashSlotTime, 58);
        sViewsWithIds.put(R.id.tvFlashTopView, 59);
        sViewsWithIds.put(R.id.tv_legal, 60);
        sViewsWithIds.put(R.id.tvMoreDeliveryTimesCta, 61);
        sViewsWithIds.put(R.id.tvMoreDeliveryTimesEditCta, 62);
        sViewsWithIds.put(R.id.tvMoreDeliveryTimesPremiumText, 63);
        sViewsWithIds.put(R.id.tvMoreDeliveryTimesTopView, 64);
        sViewsWithIds.put(R.id.tvNoSlotsAvailable, 65);
        sViewsWithIds.put(R.id.tvPremiumInfoLabel, 66);
        sViewsWithIds.put(R.id.tvPremiumSlotLabel, 67);
        sViewsWithIds.put(R.id.tvPremiumSlotPrice, 68);
        sViewsWithIds.put(R.id.tvPremiumSlotStrikePrice, 69);
        sViewsWithIds.put(R.id.tvPremiumSlotTime, 70);
        sViewsWithIds.put(R.id.tvPremiumTopView, 71);
        sViewsWithIds.put(R.id.tvReservedSlotPrice, 72);
        sViewsWithIds.put(R.id.tvReservedSlotStrikePrice, 73);
        sViewsWithIds.put(R.id.txtCutOff, 74);
        sViewsWithIds.put(R.id.txt_zip_error, 75);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSlotSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    private FragmentSlotSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.CheckoutAgeRestrictedItemBinding) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.chip.ChipGroup) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.dornerel.mcommerce.android.customviews.dateselector.DateSelectorView) bindings[16]
            , (com.dornerel.coreui.customviews.UMAChip) bindings[9]
            , (com.dornerel.coreui.customviews.UMAChip) bindings[10]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (com.dornerel.mcommerce.android.databinding.LayoutFlashUnavailableSlotBinding) bindings[19]
            , (com.dornerel.mcommerce.android.databinding.LayoutCheckoutFpSubscriptionBinding) bindings[20]
            , (com.dornerel.mcommerce.android.databinding.LayoutFpEnrolledBannerBinding) bindings[21]
            , (com.dornerel.mcommerce.android.databinding.LayoutFpBannerPrebookBinding) bindings[22]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (com.dornerel.mcommerce.android.databinding.LayoutFpPrebookContextualBannerBinding) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (com.dornerel.mcommerce.android.databinding.LayoutPremiumBannerSmallBannerBinding) bindings[29]
            , (com.dornerel.mcommerce.android.databinding.LayoutSlotChipBinding) bindings[30]
            , (com.dornerel.mcommerce.android.databinding.LayoutPrebookSlotSelectionBinding) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ProgressBar) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.Button) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[38]
            , (android.view.View) bindings[39]
            , (android.widget.Space) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[72]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.ageRestrictedMsgLayout);
        setContainedBinding(this.flashSlotUnavailableSlot);
        setContainedBinding(this.fpCheckoutSubscription);
        setContainedBinding(this.fpEnrolledBanner);
        setContainedBinding(this.fpPrebookBanner);
        setContainedBinding(this.fpPrebookContextualBanner);
        setContainedBinding(this.layoutPremiumDeliveryInfo);
        setContainedBinding(this.moreSlotOptionLayout);
        setContainedBinding(this.prebookSlotSelection);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        ageRestrictedMsgLayout.invalidateAll();
        flashSlotUnavailableSlot.invalidateAll();
        fpCheckoutSubscription.invalidateAll();
        fpEnrolledBanner.invalidateAll();
        fpPrebookBanner.invalidateAll();
        fpPrebookContextualBanner.invalidateAll();
        layoutPremiumDeliveryInfo.invalidateAll();
        moreSlotOptionLayout.invalidateAll();
        prebookSlotSelection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ageRestrictedMsgLayout.hasPendingBindings()) {
            return true;
        }
        if (flashSlotUnavailableSlot.hasPendingBindings()) {
            return true;
        }
        if (fpCheckoutSubscription.hasPendingBindings()) {
            return true;
        }
        if (fpEnrolledBanner.hasPendingBindings()) {
            return true;
        }
        if (fpPrebookBanner.hasPendingBindings()) {
            return true;
        }
        if (fpPrebookContextualBanner.hasPendingBindings()) {
            return true;
        }
        if (layoutPremiumDeliveryInfo.hasPendingBindings()) {
            return true;
        }
        if (moreSlotOptionLayout.hasPendingBindings()) {
            return true;
        }
        if (prebookSlotSelection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.progressiveViewModel == variableId) {
            setProgressiveViewModel((com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (BR.scheduleSlotSelectorViewModel == variableId) {
            setScheduleSlotSelectorViewModel((com.gg.uma.feature.scheduleSlotSelector.viewmodel.ScheduleSlotSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgressiveViewModel(@Nullable com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel ProgressiveViewModel) {
        this.mProgressiveViewModel = ProgressiveViewModel;
    }
    public void setViewModel(@Nullable com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    public void setScheduleSlotSelectorViewModel(@Nullable com.gg.uma.feature.scheduleSlotSelector.viewmodel.ScheduleSlotSelectorViewModel ScheduleSlotSelectorViewModel) {
        this.mScheduleSlotSelectorViewModel = ScheduleSlotSelectorViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ageRestrictedMsgLayout.setLifecycleOwner(lifecycleOwner);
        flashSlotUnavailableSlot.setLifecycleOwner(lifecycleOwner);
        fpCheckoutSubscription.setLifecycleOwner(lifecycleOwner);
        fpEnrolledBanner.setLifecycleOwner(lifecycleOwner);
        fpPrebookBanner.setLifecycleOwner(lifecycleOwner);
        fpPrebookContextualBanner.setLifecycleOwner(lifecycleOwner);
        layoutPremiumDeliveryInfo.setLifecycleOwner(lifecycleOwner);
        moreSlotOptionLayout.setLifecycleOwner(lifecycleOwner);
        prebookSlotSelection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAgeRestrictedMsgLayout((com.dornerel.mcommerce.android.databinding.CheckoutAgeRestrictedItemBinding) object, fieldId);
            case 1 :
                return onChangeFlashSlotUnavailableSlot((com.dornerel.mcommerce.android.databinding.LayoutFlashUnavailableSlotBinding) object, fieldId);
            case 2 :
                return onChangeFpCheckoutSubscription((com.dornerel.mcommerce.android.databinding.LayoutCheckoutFpSubscriptionBinding) object, fieldId);
            case 3 :
                return onChangeFpEnrolledBanner((com.dornerel.mcommerce.android.databinding.LayoutFpEnrolledBannerBinding) object, fieldId);
            case 4 :
                return onChangeFpPrebookBanner((com.dornerel.mcommerce.android.databinding.LayoutFpBannerPrebookBinding) object, fieldId);
            case 5 :
                return onChangeFpPrebookContextualBanner((com.dornerel.mcommerce.android.databinding.LayoutFpPrebookContextualBannerBinding) object, fieldId);
            case 6 :
                return onChangeLayoutPremiumDeliveryInfo((com.dornerel.mcommerce.android.databinding.LayoutPremiumBannerSmallBannerBinding) object, fieldId);
            case 7 :
                return onChangeMoreSlotOptionLayout((com.dornerel.mcommerce.android.databinding.LayoutSlotChipBinding) object, fieldId);
            case 8 :
                return onChangePrebookSlotSelection((com.dornerel.mcommerce.android.databinding.LayoutPrebookSlotSelectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgeRestrictedMsgLayout(com.dornerel.mcommerce.android.databinding.CheckoutAgeRestrictedItemBinding AgeRestrictedMsgLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlashSlotUnavailableSlot(com.dornerel.mcommerce.android.databinding.LayoutFlashUnavailableSlotBinding FlashSlotUnavailableSlot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFpCheckoutSubscription(com.dornerel.mcommerce.android.databinding.LayoutCheckoutFpSubscriptionBinding FpCheckoutSubscription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFpEnrolledBanner(com.dornerel.mcommerce.android.databinding.LayoutFpEnrolledBannerBinding FpEnrolledBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFpPrebookBanner(com.dornerel.mcommerce.android.databinding.LayoutFpBannerPrebookBinding FpPrebookBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFpPrebookContextualBanner(com.dornerel.mcommerce.android.databinding.LayoutFpPrebookContextualBannerBinding FpPrebookContextualBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPremiumDeliveryInfo(com.dornerel.mcommerce.android.databinding.LayoutPremiumBannerSmallBannerBinding LayoutPremiumDeliveryInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMoreSlotOptionLayout(com.dornerel.mcommerce.android.databinding.LayoutSlotChipBinding MoreSlotOptionLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrebookSlotSelection(com.dornerel.mcommerce.android.databinding.LayoutPrebookSlotSelectionBinding PrebookSlotSelection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(ageRestrictedMsgLayout);
        executeBindingsOn(flashSlotUnavailableSlot);
        executeBindingsOn(fpCheckoutSubscription);
        executeBindingsOn(fpEnrolledBanner);
        executeBindingsOn(fpPrebookBanner);
        executeBindingsOn(fpPrebookContextualBanner);
        executeBindingsOn(layoutPremiumDeliveryInfo);
        executeBindingsOn(moreSlotOptionLayout);
        executeBindingsOn(prebookSlotSelection);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ageRestrictedMsgLayout
        flag 1 (0x2L): flashSlotUnavailableSlot
        flag 2 (0x4L): fpCheckoutSubscription
        flag 3 (0x8L): fpEnrolledBanner
        flag 4 (0x10L): fpPrebookBanner
        flag 5 (0x20L): fpPrebookContextualBanner
        flag 6 (0x40L): layoutPremiumDeliveryInfo
        flag 7 (0x80L): moreSlotOptionLayout
        flag 8 (0x100L): prebookSlotSelection
        flag 9 (0x200L): progressiveViewModel
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): listener
        flag 12 (0x1000L): null
    flag mapping end*/
    //end
}
