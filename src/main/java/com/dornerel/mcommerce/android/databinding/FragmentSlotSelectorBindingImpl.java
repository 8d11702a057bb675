/*
 * Keeps the slot sheet's views in step with one SlotSelectorViewModel through a 64-bit dirty mask,
 * where each watched source owns a bit and bit 52 stands for a full refresh. The viewModel and
 * listener setters, property events of the registered view model (local field 9) and changes of
 * its dugCutOffTime LiveData (local field 10) set bits under this object's lock, and a rebind
 * follows. executeBindings takes and clears the mask, calls only the getters whose masks hit and
 * writes only the matching views. It then runs the nine included bindings, which invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

/**
 * The slot sheet bound to its SlotSelectorViewModel (viewModel): the address or store line and its
 * change link (handleEditAddLabelClick), the heading, the elite slot cards with their times, fees and
 * descriptions, the "More delivery times" card (handleMoreDeliveryTimesCtaClick) and the back arrow
 * of that page (handleBackClick), the cut-off and legal texts; the includes get the view model and
 * the listener (the view model as OnClick, so the FreshPass banners reach its onClick).
 * progressiveViewModel and scheduleSlotSelectorViewModel are held for the screen; no expression of
 * the layout reads them.
 */
public class FragmentSlotSelectorBindingImpl extends FragmentSlotSelectorBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Built once in the static block and shared by every instance. It tells mapBindings which
     * child views are included layouts, so those come back as bindings of their own rather than as
     * plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 76 matches the slot count used below. setIncludes(0, ...) places the nine
        // includes inside the view at slot 0, the root, and pairs each layout name with its slot
        // and layout resource in the same order. For example, checkout_age_restricted_item goes to
        // slot 4, layout_flash_unavailable_slot to 19, and so on up to
        // layout_prebook_slot_selection at 31. The casts in the private constructor depend on
        // these slots, so moving an include means changing its slot here and its cast there
        // together.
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
        // Forty-two views are found by id through this map from id to slot. Together with the root
        // at slot 0, the nine includes and the 24 views whose tags the constructor clears, they
        // fill all 76 slots, 0 to 75.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.SlotScrollView, 1);
        sViewsWithIds.put(R.id.addressGroup, 3);
        sViewsWithIds.put(R.id.bottom_sheet_close, 5);
        sViewsWithIds.put(R.id.bottom_sheet_head, 6);
        sViewsWithIds.put(R.id.chipGroup, 8);
        sViewsWithIds.put(R.id.delivery_chip, 9);
        sViewsWithIds.put(R.id.dug_chip, 10);
        // dateWheel lands in slot 16, which the constructor casts to DateSelectorView; each number
        // here must agree with the type cast at that index.
        sViewsWithIds.put(R.id.dateWheel, 16);
        sViewsWithIds.put(R.id.empty_view, 17);
        sViewsWithIds.put(R.id.flash_slot_label_v2, 18);
        sViewsWithIds.put(R.id.fpPrebookBannerBarrier, 23);
        sViewsWithIds.put(R.id.groupClouds, 25);
        sViewsWithIds.put(R.id.imageNewBadge, 26);
        sViewsWithIds.put(R.id.img_clouds, 27);
        sViewsWithIds.put(R.id.progressBar, 33);
        sViewsWithIds.put(R.id.scrollView, 34);
        sViewsWithIds.put(R.id.slotRecyclerView, 35);
        sViewsWithIds.put(R.id.slotSelectionLayout, 37);
        sViewsWithIds.put(R.id.slotSelectionView, 38);
        sViewsWithIds.put(R.id.slotSelectorGroup, 39);
        sViewsWithIds.put(R.id.space, 40);
        sViewsWithIds.put(R.id.textViewFlashOneHourDugLegalDisclaimer, 42);
        sViewsWithIds.put(R.id.tvBestSlotLabel, 43);
        sViewsWithIds.put(R.id.tvBestSlotStrikePrice, 45);
        sViewsWithIds.put(R.id.tvBestTopView, 47);
        sViewsWithIds.put(R.id.tvFastestSlotLabel, 50);
        sViewsWithIds.put(R.id.tvFastestSlotStrikePrice, 52);
        sViewsWithIds.put(R.id.tvFastestTopView, 54);
        sViewsWithIds.put(R.id.tvFlashSlotLabel, 55);
        sViewsWithIds.put(R.id.tvFlashSlotStrikePrice, 57);
        sViewsWithIds.put(R.id.tvFlashTopView, 59);
        sViewsWithIds.put(R.id.tv_legal, 60);
        sViewsWithIds.put(R.id.tvMoreDeliveryTimesEditCta, 62);
        sViewsWithIds.put(R.id.tvMoreDeliveryTimesPremiumText, 63);
        sViewsWithIds.put(R.id.tvMoreDeliveryTimesTopView, 64);
        sViewsWithIds.put(R.id.tvNoSlotsAvailable, 65);
        sViewsWithIds.put(R.id.tvPremiumInfoLabel, 66);
        sViewsWithIds.put(R.id.tvPremiumSlotLabel, 67);
        sViewsWithIds.put(R.id.tvPremiumSlotStrikePrice, 69);
        sViewsWithIds.put(R.id.tvPremiumTopView, 71);
        sViewsWithIds.put(R.id.tvReservedSlotPrice, 72);
        sViewsWithIds.put(R.id.tvReservedSlotStrikePrice, 73);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback727;
    /**
     * This listener and the two beside it are final and are built once in the constructor with
     * source ids 1, 2 and 3. This class implements the Listener type of that OnClickListener
     * class, and _internalCallbackOnClick switches on the same three ids, so the id decides which
     * view-model method a click reaches.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback728;
    @Nullable
    private final android.view.View.OnClickListener mCallback729;
    // Inverse Binding Event Handlers

    public FragmentSlotSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 76 slots: the root at 0 and the highest mapped view at 75.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    private FragmentSlotSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 local fields: 0 to 8 for the nine includes in the order of sIncludes, 9 for the view
        // model and 10 for its dugCutOffTime LiveData. These are the same numbers onFieldChange
        // switches on and that updateRegistration and updateLiveDataRegistration use. The slots
        // are not passed in strict index order: after 8 come 11 to 15, then 16, 9 and 10. The
        // parent constructor's parameter order, not the slot number, therefore decides which field
        // gets which view.
        super(bindingComponent, root, 11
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
        // None of these 24 views is in sViewsWithIds or the includes, so mapBindings found them
        // through their layout tags. The tags are cleared now that each view sits in its field.
        this.Zipcode.setTag(null);
        this.checkoutByTimeTextView.setTag(null);
        this.cvBestSlot.setTag(null);
        this.cvFastestSlot.setTag(null);
        this.cvFlashSlot.setTag(null);
        this.cvMoreDeliveryTimes.setTag(null);
        this.cvPremiumSlot.setTag(null);
        this.ivBackButton.setTag(null);
        this.prescriptionRefillPickUpTimeNotice.setTag(null);
        this.slotSelectionBtn.setTag(null);
        this.textViewFlashDugLegalDisclaimer.setTag(null);
        this.tvBestSlotPrice.setTag(null);
        this.tvBestSlotTime.setTag(null);
        this.tvChangeAddressStore.setTag(null);
        this.tvEditSlotHeading.setTag(null);
        this.tvFastestSlotPrice.setTag(null);
        this.tvFastestSlotTime.setTag(null);
        this.tvFlashSlotPrice.setTag(null);
        this.tvFlashSlotTime.setTag(null);
        this.tvMoreDeliveryTimesCta.setTag(null);
        this.tvPremiumSlotPrice.setTag(null);
        this.tvPremiumSlotTime.setTag(null);
        this.txtCutOff.setTag(null);
        this.txtZipError.setTag(null);
        // Slot 0 is not among the arguments to the parent constructor, so the root LinearLayout is
        // kept here in mboundView0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks each of the nine includes as contained in this binding. A rebind one of them
        // requests is then routed to this binding, whose pass ends by running executeBindingsOn on
        // all nine.
        setContainedBinding(this.ageRestrictedMsgLayout);
        setContainedBinding(this.flashSlotUnavailableSlot);
        setContainedBinding(this.fpCheckoutSubscription);
        setContainedBinding(this.fpEnrolledBanner);
        setContainedBinding(this.fpPrebookBanner);
        setContainedBinding(this.fpPrebookContextualBanner);
        setContainedBinding(this.layoutPremiumDeliveryInfo);
        setContainedBinding(this.moreSlotOptionLayout);
        setContainedBinding(this.prebookSlotSelection);
        // Tags the root with this binding so DataBindingUtil can return it for the view.
        setRootTag(root);
        // listeners
        mCallback727 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback728 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback729 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10000000000000 is bit 52, the full-refresh bit, and every mask tested in
                // executeBindings contains it. After this call the next pass reads every
                // view-model value and writes every view. Even the listener block 0x10000000000800
                // and the click-listener block 0x10000000000000 run, although neither the listener
                // bit 11 nor any property bit is set. This also replaces the all-ones start value,
                // whose low bits would otherwise stay set.
                mDirtyFlags = 0x10000000000000L;
        }
        // Each include is invalidated too, so its next pass redraws everything of its own and not
        // only the values this binding pushes into it.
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
            // Checks its own flags first, under the lock, then the nine includes in turn,
            // returning at the first one that still has work. The answer is false only when this
            // binding and all nine includes are clean.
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
        // variableSet starts true and becomes false only when variableId matches none of the four
        // ids handled here. A caller can therefore tell an unknown id from a known one set to
        // null.
        boolean variableSet = true;
        if (com.dornerel.mcommerce.android.BR.progressiveViewModel == variableId) {
            // Each branch casts before calling the typed setter; an object of the wrong type for a
            // known id throws ClassCastException here, while null passes any cast.
            setProgressiveViewModel((com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
            // Going through setViewModel gives the same registration, dirty bit and notification
            // as a direct call.
            setViewModel((com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.listener == variableId) {
            // The listener, typed OnClick, goes through setListener, which sets bit 0x800 rather
            // than the view-model bit.
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.scheduleSlotSelectorViewModel == variableId) {
            setScheduleSlotSelectorViewModel((com.gg.uma.feature.scheduleSlotSelector.viewmodel.ScheduleSlotSelectorViewModel) variable);
        }
        else {
            // An id not listed above falls through to false without touching any field.
            variableSet = false;
        }
                return variableSet;
    }

    public void setProgressiveViewModel(@Nullable com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel ProgressiveViewModel) {
        this.mProgressiveViewModel = ProgressiveViewModel;
    }
    public void setViewModel(@Nullable com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel ViewModel) {
        // updateRegistration(9, ...) moves the property observation on local field 9 from any
        // earlier view model to this one, so its later property events arrive in onFieldChange as
        // case 9. With null, the call only drops the old observation. The field is then assigned,
        // and the dirty bit follows.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is the view model's own bit, present in every view-model read and write mask,
            // so a new view model, or null, is read in full on the next pass. With null every
            // getter is skipped, leaving strings null and flags false, and the six includes given
            // the view model receive null as well.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its viewModel property changed; super.requestRebind
        // then schedules the pass that applies the new bit.
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // The field is stored before the bit is set. executeBindings copies mListener into a local
        // at the start of its pass, so it picks up the value stored here.
        this.mListener = Listener;
        synchronized(this) {
            // 0x800 is the listener bit, and it lies outside the read mask 0x7ffffffffff600. A new
            // listener on its own therefore skips every view-model getter and reaches only the
            // three includes that take a listener, through the block guarded by 0x10000000000800.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.listener);
        super.requestRebind();
    }
    public void setScheduleSlotSelectorViewModel(@Nullable com.gg.uma.feature.scheduleSlotSelector.viewmodel.ScheduleSlotSelectorViewModel ScheduleSlotSelectorViewModel) {
        this.mScheduleSlotSelectorViewModel = ScheduleSlotSelectorViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is applied here and then to each of the nine includes, so LiveData bound
        // inside them follows the same lifecycle. This binding needs it for dugCutOffTime, because
        // data binding observes a LiveData only while a lifecycle owner is set; without one,
        // txtCutOff is not refreshed when the LiveData changes.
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
        // localFieldId names the local field a change came from: 0 to 8 are the includes, 9 the
        // view model and 10 its cut-off LiveData. Returning true makes the parent class request a
        // rebind. The value false is returned for an unknown slot or an unhandled field id and
        // leaves the views as they are.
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
            case 9 :
                return onChangeViewModel((com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel) object, fieldId);
            case 10 :
                // The LiveData cast is unchecked; only the id BR._all is compared afterwards, so
                // the element type plays no part here.
                return onChangeViewModelDugCutOffTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDugCutOffTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelDugCutOffTime, int fieldId) {
        // A LiveData reports its changes as BR._all, so that is the only id handled. It sets bit
        // 0x400, which appears only in the outer read mask and in 0x10000000000600. A new cut-off
        // value therefore calls getDugCutOffTime, reads its value and rewrites txtCutOff, and
        // nothing else.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgeRestrictedMsgLayout(com.dornerel.mcommerce.android.databinding.CheckoutAgeRestrictedItemBinding AgeRestrictedMsgLayout, int fieldId) {
        // Only a whole-binding change of the include, BR._all, is handled, and it sets 0x1. No
        // mask in executeBindings tests bits 0 to 8, so these include bits make hasPendingBindings
        // true and cause a pass. The include's own content is then updated when executeBindingsOn
        // reaches it.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each include handler follows the same pattern, with bits 0x2 to 0x100 following the order of
     * the nine includes in sIncludes. Any field id other than BR._all returns false and marks
     * nothing.
     */
    private boolean onChangeFlashSlotUnavailableSlot(com.dornerel.mcommerce.android.databinding.LayoutFlashUnavailableSlotBinding FlashSlotUnavailableSlot, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFpCheckoutSubscription(com.dornerel.mcommerce.android.databinding.LayoutCheckoutFpSubscriptionBinding FpCheckoutSubscription, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFpEnrolledBanner(com.dornerel.mcommerce.android.databinding.LayoutFpEnrolledBannerBinding FpEnrolledBanner, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFpPrebookBanner(com.dornerel.mcommerce.android.databinding.LayoutFpBannerPrebookBinding FpPrebookBanner, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFpPrebookContextualBanner(com.dornerel.mcommerce.android.databinding.LayoutFpPrebookContextualBannerBinding FpPrebookContextualBanner, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPremiumDeliveryInfo(com.dornerel.mcommerce.android.databinding.LayoutPremiumBannerSmallBannerBinding LayoutPremiumDeliveryInfo, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMoreSlotOptionLayout(com.dornerel.mcommerce.android.databinding.LayoutSlotChipBinding MoreSlotOptionLayout, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrebookSlotSelection(com.dornerel.mcommerce.android.databinding.LayoutPrebookSlotSelectionBinding PrebookSlotSelection, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel ViewModel, int fieldId) {
        // A blanket change, BR._all, sets 0x200. Since every view-model mask contains that bit, it
        // re-reads all values, including those with no bit of their own, such as
        // addOrEditAddressString. Each named property below sets only its own bit.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.addressToDisplay) {
            synchronized(this) {
                    // For example, notifyPropertyChanged(BR.addressToDisplay) sets 0x1000. The
                    // outer mask 0x7ffffffffff600 contains it, but of the inner masks only
                    // 0x10000000001200 does. The pass therefore calls getAddressToDisplay alone
                    // and sets only the text of Zipcode, while every other view keeps what it
                    // shows.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.addressToDisplayAdaText) {
            synchronized(this) {
                    // addressToDisplayAdaText, bit 0x2000, ends up as Zipcode's content
                    // description, not as visible text.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.slotSelectorIcon) {
            synchronized(this) {
                    // slotSelectorIcon, bit 0x4000, is a Drawable set as Zipcode's start drawable.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.showEditStore) {
            synchronized(this) {
                    // showEditStore, bit 0x8000, drives only the visibility of
                    // tvChangeAddressStore; the link's text and description follow the view-model
                    // bit alone.
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.pickupOrDeliveryUnavailableForZipErrorText) {
            synchronized(this) {
                    // The zip error text, bit 0x10000, and whether it shows, bit 0x20000, are
                    // separate properties with separate bits, so either can change without the
                    // other.
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.pickupOrDeliveryUnavailableForZip) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.slotSelectorTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.showSlotHeader) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.checkoutByTimeTS) {
            synchronized(this) {
                    // checkoutByTimeTS, bit 20, is the text of checkoutByTimeTextView; the two
                    // display flags after it decide together whether that view shows.
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.showDisplayCheckoutByTimeTS) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.showDisplayCheckoutByTimeTSWithBackground) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.initialDeliveryPage) {
            synchronized(this) {
                    // initialDeliveryPage, bit 0x800000, sits in two masks. 0x10000000800200
                    // decides whether the fastest and more-times cards show, and 0x10000008800200,
                    // shared with showBestSlot, feeds the best-slot card.
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.fastestSlotDateTime) {
            synchronized(this) {
                    // The fastest slot's time, fee and description take bits 24 to 26, each
                    // written to one view: the time and price text views and the card's content
                    // description.
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.fastestSlotFee) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.contentDescriptionFastestSlot) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.showBestSlot) {
            synchronized(this) {
                    // showBestSlot, bit 0x8000000, is read under the same mask as
                    // initialDeliveryPage, so a change to either re-reads both before they are
                    // combined.
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.bestSlotDateTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.bestSlotFee) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.contentDescriptionBestSlot) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.shouldShowPremiumSlot) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.premiumSlotDateTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.premiumSlotFee) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.contentDescriptionPremiumSlot) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.shouldShowFlashSlot) {
            synchronized(this) {
                    // shouldShowFlashSlot, bit 35, and contentDescriptionFlashSlot, bit 36, go
                    // with the flash time and fee, which sit at bits 53 and 54 further down.
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.contentDescriptionFlashSlot) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.flashSlotDateTime) {
            synchronized(this) {
                    // flashSlotDateTime and flashSlotFee use bits 53 and 54, above the
                    // full-refresh bit 52. Their masks, 0x30000000000200 and 0x50000000000200,
                    // still hold the own bit plus bits 52 and 9.
                    mDirtyFlags |= 0x20000000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.flashSlotFee) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.reservedSlotDateTime) {
            synchronized(this) {
                    // reservedSlotDateTime, bit 37, becomes the text of tvMoreDeliveryTimesCta,
                    // and contentDescriptionReservedSlot, bit 38, becomes the content description
                    // of the more-times card.
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.contentDescriptionReservedSlot) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.moreDeliveryTimes) {
            synchronized(this) {
                    // moreDeliveryTimes, bit 39, controls the back arrow's visibility, not the
                    // more-times card.
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.ctaButtonVisibile) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.dugCutOffShown) {
            synchronized(this) {
                    // dugCutOffShown, bit 41, controls whether txtCutOff shows; the text itself
                    // comes from the LiveData under bit 10.
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.flashLegalText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.showFlashDugLegalDisclaimer) {
            synchronized(this) {
                    // The flash legal text and its visibility, bits 42 and 43, both go to
                    // textViewFlashDugLegalDisclaimer.
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.shouldShowNewAlcoholRestrictionMessage) {
            synchronized(this) {
                    // shouldShowNewAlcoholRestrictionMessage, bit 44, is passed into the
                    // age-restricted include through setIsNewAlcoholWarningMessageEnabled. The
                    // include's visibility itself follows restrictedItemsMessageVisibility, bit
                    // 45.
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.restrictedItemsMessageVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.fpEnrolledBannerVisibility) {
            synchronized(this) {
                    // The three banner visibilities, bits 46 to 48, are Boolean objects in the
                    // view model and are unboxed with safeUnbox before use.
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.fpContextualBannerVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.bannerVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.shouldShowFlashUnavailableSlot) {
            synchronized(this) {
                    // Bits 49 to 51 each set the visibility of one include's root:
                    // flashSlotUnavailableSlot, fpCheckoutSubscription and moreSlotOptionLayout.
                    mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.fPCheckoutShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.showSlotPills) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        // A field id matched by none of the branches returns false, so a property the layout does
        // not bind causes no pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A bit set by another thread after this
        // point stays in mDirtyFlags and triggers a later pass instead of being lost. For example,
        // if a property event sets 0x1000 while this pass is writing views, hasPendingBindings
        // turns true again and the next pass handles Zipcode.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts at null or false. These defaults are what the views get when the view
        // model is null, because each getter call below is skipped in that case.
        java.lang.String viewModelAddressToDisplay = null;
        java.lang.String viewModelAddressToDisplayAdaText = null;
        android.graphics.drawable.Drawable viewModelSlotSelectorIcon = null;
        java.lang.String viewModelAddOrEditAddressString = null;
        java.lang.String viewModelAddOrEditAddressADAString = null;
        boolean viewModelShowEditStore = false;
        java.lang.String viewModelPickupOrDeliveryUnavailableForZipErrorText = null;
        boolean viewModelPickupOrDeliveryUnavailableForZip = false;
        java.lang.String viewModelSlotSelectorTitle = null;
        boolean viewModelShowSlotHeader = false;
        java.lang.String viewModelCheckoutByTimeTS = null;
        boolean viewModelShowDisplayCheckoutByTimeTS = false;
        boolean viewModelShowDisplayCheckoutByTimeTSWithBackground = false;
        boolean viewModelShowDisplayCheckoutByTimeTSViewModelShowDisplayCheckoutByTimeTSWithBackground = false;
        boolean viewModelInitialDeliveryPage = false;
        java.lang.String viewModelFastestSlotDateTime = null;
        java.lang.String viewModelFastestSlotFee = null;
        java.lang.String viewModelContentDescriptionFastestSlot = null;
        boolean viewModelShowBestSlot = false;
        java.lang.String viewModelBestSlotDateTime = null;
        java.lang.String viewModelBestSlotFee = null;
        java.lang.String viewModelContentDescriptionBestSlot = null;
        boolean viewModelShouldShowPremiumSlot = false;
        java.lang.String viewModelPremiumSlotDateTime = null;
        java.lang.String viewModelPremiumSlotFee = null;
        java.lang.String viewModelContentDescriptionPremiumSlot = null;
        boolean viewModelShouldShowFlashSlot = false;
        java.lang.String viewModelContentDescriptionFlashSlot = null;
        java.lang.String viewModelFlashSlotDateTime = null;
        java.lang.String viewModelFlashSlotFee = null;
        java.lang.String viewModelReservedSlotDateTime = null;
        java.lang.String viewModelContentDescriptionReservedSlot = null;
        boolean viewModelMoreDeliveryTimes = false;
        boolean viewModelCtaButtonVisibile = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDugCutOffTime = null;
        java.lang.String viewModelDugCutOffTimeGetValue = null;
        boolean viewModelDugCutOffShown = false;
        java.lang.String viewModelFlashLegalText = null;
        boolean viewModelShowFlashDugLegalDisclaimer = false;
        boolean viewModelShouldShowPrescriptionRefillsDugText = false;
        java.lang.String viewModelPrescriptionRefillsDugText = null;
        boolean viewModelShouldShowNewAlcoholRestrictionMessage = false;
        java.lang.String viewModelFlashUnavaialbleSlotDateTime = null;
        java.lang.String viewModelFlashText = null;
        java.lang.String viewModelFlashUnavailableErrorMessage = null;
        boolean viewModelFlashUnavailableAfterHours = false;
        boolean viewModelShowBestSlotViewModelInitialDeliveryPage = false;
        boolean viewModelRestrictedItemsMessageVisibility = false;
        java.lang.Boolean viewModelFpEnrolledBannerVisibility = null;
        boolean viewModelFpEnrolledBannerVisibilitySafeUnbox = false;
        java.lang.Boolean viewModelFpContextualBannerVisibility = null;
        boolean viewModelFpContextualBannerVisibilitySafeUnbox = false;
        java.lang.Boolean viewModelBannerVisibility = null;
        boolean viewModelBannerVisibilitySafeUnbox = false;
        boolean viewModelShouldShowFlashUnavailableSlot = false;
        boolean viewModelFPCheckoutShown = false;
        boolean viewModelPremiumDeliveryBannerVisibility = false;
        boolean viewModelShowSlotPills = false;
        // mViewModel and mListener are copied once, so the whole pass uses one view model and one
        // listener even if a setter changes the fields while it runs.
        com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel = mViewModel;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // 0x7ffffffffff600 covers bits 9, 10 and 12 to 54, every bit whose values need a
        // view-model read. The include bits 0 to 8 and the listener bit 11 fall outside it, so a
        // pass caused by them alone skips all getters. With only 0x800 set, for example, just the
        // listener block further down runs, and with only 0x1 set, nothing but executeBindingsOn
        // runs.
        if ((dirtyFlags & 0x7ffffffffff600L) != 0) {


            if ((dirtyFlags & 0x10000000001200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressToDisplay
                        viewModelAddressToDisplay = viewModel.getAddressToDisplay();
                    }
            }

            if ((dirtyFlags & 0x10000000002200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressToDisplayAdaText
                        viewModelAddressToDisplayAdaText = viewModel.getAddressToDisplayAdaText();
                    }
            }

            if ((dirtyFlags & 0x10000000004200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.slotSelectorIcon
                        viewModelSlotSelectorIcon = viewModel.getSlotSelectorIcon();
                    }
            }

            // addOrEditAddressString has no property bit, so it is read under 0x10000000000200,
            // the view-model and full-refresh bits. The same mask guards the ADA string, the two
            // prescription values, the four flash-unavailable values and
            // premiumDeliveryBannerVisibility.
            if ((dirtyFlags & 0x10000000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addOrEditAddressString
                        viewModelAddOrEditAddressString = viewModel.getAddOrEditAddressString();
                    }
            }

            if ((dirtyFlags & 0x10000000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addOrEditAddressADAString
                        viewModelAddOrEditAddressADAString = viewModel.getAddOrEditAddressADAString();
                    }
            }

            if ((dirtyFlags & 0x10000000008200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEditStore
                        viewModelShowEditStore = viewModel.getShowEditStore();
                    }
            }

            if ((dirtyFlags & 0x10000000010200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pickupOrDeliveryUnavailableForZipErrorText
                        viewModelPickupOrDeliveryUnavailableForZipErrorText = viewModel.getPickupOrDeliveryUnavailableForZipErrorText();
                    }
            }

            if ((dirtyFlags & 0x10000000020200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pickupOrDeliveryUnavailableForZip
                        viewModelPickupOrDeliveryUnavailableForZip = viewModel.isPickupOrDeliveryUnavailableForZip();
                    }
            }

            if ((dirtyFlags & 0x10000000040200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.slotSelectorTitle
                        viewModelSlotSelectorTitle = viewModel.getSlotSelectorTitle();
                    }
            }

            if ((dirtyFlags & 0x10000000080200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSlotHeader
                        viewModelShowSlotHeader = viewModel.getShowSlotHeader();
                    }
            }

            if ((dirtyFlags & 0x10000000100200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkoutByTimeTS
                        viewModelCheckoutByTimeTS = viewModel.getCheckoutByTimeTS();
                    }
            }

            if ((dirtyFlags & 0x10000000200200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDisplayCheckoutByTimeTS
                        viewModelShowDisplayCheckoutByTimeTS = viewModel.getShowDisplayCheckoutByTimeTS();
                    }
            }

            if ((dirtyFlags & 0x10000000400200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDisplayCheckoutByTimeTSWithBackground
                        viewModelShowDisplayCheckoutByTimeTSWithBackground = viewModel.getShowDisplayCheckoutByTimeTSWithBackground();
                    }
            }

            // No getter here: the checkout-by text view gets the OR of the two flags read above.
            // For example, showDisplayCheckoutByTimeTS false with
            // showDisplayCheckoutByTimeTSWithBackground true still passes true to setVisibility.
            if ((dirtyFlags & 0x10000000600200L) != 0) {

                    // read viewModel.showDisplayCheckoutByTimeTS || viewModel.showDisplayCheckoutByTimeTSWithBackground
                    viewModelShowDisplayCheckoutByTimeTSViewModelShowDisplayCheckoutByTimeTSWithBackground = (viewModelShowDisplayCheckoutByTimeTS) || (viewModelShowDisplayCheckoutByTimeTSWithBackground);
            }

            // Read under 0x10000008800200, that is, when bit 23 or bit 27 is set, so a change to
            // showBestSlot also refreshes this value before the && further down.
            if ((dirtyFlags & 0x10000008800200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.initialDeliveryPage
                        viewModelInitialDeliveryPage = viewModel.isInitialDeliveryPage();
                    }
            }

            if ((dirtyFlags & 0x10000001000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fastestSlotDateTime
                        viewModelFastestSlotDateTime = viewModel.getFastestSlotDateTime();
                    }
            }

            if ((dirtyFlags & 0x10000002000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fastestSlotFee
                        viewModelFastestSlotFee = viewModel.getFastestSlotFee();
                    }
            }

            if ((dirtyFlags & 0x10000004000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentDescriptionFastestSlot
                        viewModelContentDescriptionFastestSlot = viewModel.getContentDescriptionFastestSlot();
                    }
            }

            if ((dirtyFlags & 0x10000008800200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBestSlot
                        viewModelShowBestSlot = viewModel.getShowBestSlot();
                    }
            }

            if ((dirtyFlags & 0x10000010000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bestSlotDateTime
                        viewModelBestSlotDateTime = viewModel.getBestSlotDateTime();
                    }
            }

            if ((dirtyFlags & 0x10000020000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bestSlotFee
                        viewModelBestSlotFee = viewModel.getBestSlotFee();
                    }
            }

            if ((dirtyFlags & 0x10000040000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentDescriptionBestSlot
                        viewModelContentDescriptionBestSlot = viewModel.getContentDescriptionBestSlot();
                    }
            }

            if ((dirtyFlags & 0x10000080000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowPremiumSlot
                        viewModelShouldShowPremiumSlot = viewModel.getShouldShowPremiumSlot();
                    }
            }

            if ((dirtyFlags & 0x10000100000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.premiumSlotDateTime
                        viewModelPremiumSlotDateTime = viewModel.getPremiumSlotDateTime();
                    }
            }

            if ((dirtyFlags & 0x10000200000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.premiumSlotFee
                        viewModelPremiumSlotFee = viewModel.getPremiumSlotFee();
                    }
            }

            if ((dirtyFlags & 0x10000400000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentDescriptionPremiumSlot
                        viewModelContentDescriptionPremiumSlot = viewModel.getContentDescriptionPremiumSlot();
                    }
            }

            if ((dirtyFlags & 0x10000800000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowFlashSlot
                        viewModelShouldShowFlashSlot = viewModel.getShouldShowFlashSlot();
                    }
            }

            if ((dirtyFlags & 0x10001000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentDescriptionFlashSlot
                        viewModelContentDescriptionFlashSlot = viewModel.getContentDescriptionFlashSlot();
                    }
            }

            if ((dirtyFlags & 0x30000000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flashSlotDateTime
                        viewModelFlashSlotDateTime = viewModel.getFlashSlotDateTime();
                    }
            }

            if ((dirtyFlags & 0x50000000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flashSlotFee
                        viewModelFlashSlotFee = viewModel.getFlashSlotFee();
                    }
            }

            if ((dirtyFlags & 0x10002000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reservedSlotDateTime
                        viewModelReservedSlotDateTime = viewModel.getReservedSlotDateTime();
                    }
            }

            if ((dirtyFlags & 0x10004000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentDescriptionReservedSlot
                        viewModelContentDescriptionReservedSlot = viewModel.getContentDescriptionReservedSlot();
                    }
            }

            if ((dirtyFlags & 0x10008000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.moreDeliveryTimes
                        viewModelMoreDeliveryTimes = viewModel.isMoreDeliveryTimes();
                    }
            }

            if ((dirtyFlags & 0x10010000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ctaButtonVisibile
                        viewModelCtaButtonVisibile = viewModel.getCtaButtonVisibile();
                    }
            }

            // Calling getDugCutOffTime whenever this block runs lets the observation on local
            // field 10 follow whichever LiveData the view model now returns. The text shown is
            // that LiveData's current value, or null when there is no view model or no LiveData.
            if ((dirtyFlags & 0x10000000000600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dugCutOffTime
                        viewModelDugCutOffTime = viewModel.getDugCutOffTime();
                    }
                    // This call sits outside the null check on viewModel, so with no view model it
                    // receives null and drops the observation of any earlier LiveData.
                    updateLiveDataRegistration(10, viewModelDugCutOffTime);

                    if (viewModelDugCutOffTime != null) {
                        // read viewModel.dugCutOffTime.getValue()
                        viewModelDugCutOffTimeGetValue = viewModelDugCutOffTime.getValue();
                    }
            }

            if ((dirtyFlags & 0x10020000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dugCutOffShown
                        viewModelDugCutOffShown = viewModel.isDugCutOffShown();
                    }
            }

            if ((dirtyFlags & 0x10040000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flashLegalText
                        viewModelFlashLegalText = viewModel.getFlashLegalText();
                    }
            }

            if ((dirtyFlags & 0x10080000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFlashDugLegalDisclaimer
                        viewModelShowFlashDugLegalDisclaimer = viewModel.getShowFlashDugLegalDisclaimer();
                    }
            }

            if ((dirtyFlags & 0x10000000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowPrescriptionRefillsDugText
                        viewModelShouldShowPrescriptionRefillsDugText = viewModel.getShouldShowPrescriptionRefillsDugText();
                    }
            }

            if ((dirtyFlags & 0x10000000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.prescriptionRefillsDugText
                        viewModelPrescriptionRefillsDugText = viewModel.getPrescriptionRefillsDugText();
                    }
            }

            if ((dirtyFlags & 0x10100000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowNewAlcoholRestrictionMessage
                        viewModelShouldShowNewAlcoholRestrictionMessage = viewModel.getShouldShowNewAlcoholRestrictionMessage();
                    }
            }

            if ((dirtyFlags & 0x10000000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flashUnavaialbleSlotDateTime
                        viewModelFlashUnavaialbleSlotDateTime = viewModel.getFlashUnavaialbleSlotDateTime();
                    }
            }

            if ((dirtyFlags & 0x10000000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flashText
                        viewModelFlashText = viewModel.getFlashText();
                    }
            }

            if ((dirtyFlags & 0x10000000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flashUnavailableErrorMessage
                        viewModelFlashUnavailableErrorMessage = viewModel.getFlashUnavailableErrorMessage();
                    }
            }

            if ((dirtyFlags & 0x10000000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flashUnavailableAfterHours
                        viewModelFlashUnavailableAfterHours = viewModel.isFlashUnavailableAfterHours();
                    }
            }

            // Combines the two reads above: the best-slot card gets true only when showBestSlot
            // and initialDeliveryPage are both true, and with a null view model both are false.
            if ((dirtyFlags & 0x10000008800200L) != 0) {

                    // read viewModel.showBestSlot && viewModel.initialDeliveryPage
                    viewModelShowBestSlotViewModelInitialDeliveryPage = (viewModelShowBestSlot) && (viewModelInitialDeliveryPage);
            }

            // restrictedItemsMessageVisibility is a plain boolean and needs no unboxing, unlike
            // the three banner values below.
            if ((dirtyFlags & 0x10200000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.restrictedItemsMessageVisibility
                        viewModelRestrictedItemsMessageVisibility = viewModel.getRestrictedItemsMessageVisibility();
                    }
            }

            if ((dirtyFlags & 0x10400000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fpEnrolledBannerVisibility
                        viewModelFpEnrolledBannerVisibility = viewModel.getFpEnrolledBannerVisibility();
                    }
            }

            // safeUnbox turns a null Boolean into false, so a view model that returns null here
            // gives the enrolled banner false instead of an unboxing NullPointerException.
            if ((dirtyFlags & 0x10400000000200L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.fpEnrolledBannerVisibility)
                    viewModelFpEnrolledBannerVisibilitySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFpEnrolledBannerVisibility);
            }

            if ((dirtyFlags & 0x10800000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fpContextualBannerVisibility
                        viewModelFpContextualBannerVisibility = viewModel.getFpContextualBannerVisibility();
                    }
            }

            if ((dirtyFlags & 0x10800000000200L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.fpContextualBannerVisibility)
                    viewModelFpContextualBannerVisibilitySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFpContextualBannerVisibility);
            }

            // bannerVisibility drives fpPrebookBanner, not a banner of the same name, and is
            // unboxed the same null-safe way.
            if ((dirtyFlags & 0x11000000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bannerVisibility
                        viewModelBannerVisibility = viewModel.getBannerVisibility();
                    }
            }

            if ((dirtyFlags & 0x11000000000200L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bannerVisibility)
                    viewModelBannerVisibilitySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBannerVisibility);
            }

            if ((dirtyFlags & 0x12000000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowFlashUnavailableSlot
                        viewModelShouldShowFlashUnavailableSlot = viewModel.getShouldShowFlashUnavailableSlot();
                    }
            }

            if ((dirtyFlags & 0x14000000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fPCheckoutShown
                        viewModelFPCheckoutShown = viewModel.isFPCheckoutShown();
                    }
            }

            // premiumDeliveryBannerVisibility has no property bit either, so the premium banner
            // include's visibility changes only when the view model is set again or everything is
            // refreshed.
            if ((dirtyFlags & 0x10000000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.premiumDeliveryBannerVisibility
                        viewModelPremiumDeliveryBannerVisibility = viewModel.getPremiumDeliveryBannerVisibility();
                    }
            }

            if ((dirtyFlags & 0x18000000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSlotPills
                        viewModelShowSlotPills = viewModel.getShowSlotPills();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10000000001200L) != 0) {
            // Writes begin here. Each block is guarded by the bits of the values it writes, so a
            // view is touched only when one of its sources is dirty. Zipcode alone has three
            // sources, its text, content description and start drawable, each under its own bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.Zipcode, viewModelAddressToDisplay);
        }
        if ((dirtyFlags & 0x10000000002200L) != 0) {
            // Content descriptions are set only when getBuildSdkInt() reports API level 4 or
            // higher.
            if(getBuildSdkInt() >= 4) {
                this.Zipcode.setContentDescription(viewModelAddressToDisplayAdaText);
            }
        }
        if ((dirtyFlags & 0x10000000004200L) != 0) {
            // Sets Zipcode's start drawable; with no view model the value is null, and no drawable
            // is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.Zipcode, viewModelSlotSelectorIcon);
        }
        // Values with no property bit are written together under the view-model and full-refresh
        // bits. These are the change link's text and description, the prescription notice and its
        // visibility, the four flash-unavailable values, the view model for six includes and the
        // premium banner's visibility.
        if ((dirtyFlags & 0x10000000000200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChangeAddressStore, viewModelAddOrEditAddressString);
            if(getBuildSdkInt() >= 4) {
                this.tvChangeAddressStore.setContentDescription(viewModelAddOrEditAddressADAString);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prescriptionRefillPickUpTimeNotice, viewModelPrescriptionRefillsDugText);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.prescriptionRefillPickUpTimeNotice, viewModelShouldShowPrescriptionRefillsDugText);
            // The four flash-unavailable values are pushed into that include as its own variables,
            // and the include applies them in its pass at the end of this method.
            this.flashSlotUnavailableSlot.setFlashSlotDateTime(viewModelFlashUnavaialbleSlotDateTime);
            this.flashSlotUnavailableSlot.setFlashText(viewModelFlashText);
            this.flashSlotUnavailableSlot.setFlashUnavailableErrorMessage(viewModelFlashUnavailableErrorMessage);
            this.flashSlotUnavailableSlot.setIsFlashWindowAfterHours(viewModelFlashUnavailableAfterHours);
            // Six includes receive the same view model object as this binding. They are handed it
            // again only when it is replaced or fully refreshed, not on a single property event.
            this.fpCheckoutSubscription.setViewModel(viewModel);
            this.fpEnrolledBanner.setViewModel(viewModel);
            this.fpPrebookBanner.setViewModel(viewModel);
            this.fpPrebookContextualBanner.setViewModel(viewModel);
            this.layoutPremiumDeliveryInfo.setViewModel(viewModel);
            this.moreSlotOptionLayout.setViewModel(viewModel);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutPremiumDeliveryInfo.getRoot(), viewModelPremiumDeliveryBannerVisibility);
        }
        if ((dirtyFlags & 0x10000000008200L) != 0) {
            // The visibility of tvChangeAddressStore follows showEditStore, bit 15, apart from its
            // text.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvChangeAddressStore, viewModelShowEditStore);
        }
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            // Only the full-refresh bit guards these, so the three final listeners are attached in
            // the pass after invalidateAll and not again on later property changes. They go
            // through InstrumentationCallbacks.setOnClickListenerCalled: mCallback727 on the
            // change link, mCallback728 on the more-times card and mCallback729 on the back arrow,
            // matching ids 1, 2 and 3.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvChangeAddressStore, mCallback727);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.cvMoreDeliveryTimes, mCallback728);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.ivBackButton, mCallback729);
        }
        if ((dirtyFlags & 0x10000000010200L) != 0) {
            // The zip error text and its visibility, bits 16 and 17, are written in separate
            // blocks, so either can change alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtZipError, viewModelPickupOrDeliveryUnavailableForZipErrorText);
        }
        if ((dirtyFlags & 0x10000000020200L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.txtZipError, viewModelPickupOrDeliveryUnavailableForZip);
        }
        if ((dirtyFlags & 0x10000000040200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEditSlotHeading, viewModelSlotSelectorTitle);
        }
        if ((dirtyFlags & 0x10000000080200L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvEditSlotHeading, viewModelShowSlotHeader);
        }
        if ((dirtyFlags & 0x10000000100200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkoutByTimeTextView, viewModelCheckoutByTimeTS);
        }
        // Guarded by both checkout bits, 21 and 22, because the value written is the OR of the
        // two.
        if ((dirtyFlags & 0x10000000600200L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.checkoutByTimeTextView, viewModelShowDisplayCheckoutByTimeTSViewModelShowDisplayCheckoutByTimeTSWithBackground);
        }
        if ((dirtyFlags & 0x10000000800200L) != 0) {
            // One flag drives two cards: the fastest card and the more-times card both follow
            // initialDeliveryPage.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.cvFastestSlot, viewModelInitialDeliveryPage);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.cvMoreDeliveryTimes, viewModelInitialDeliveryPage);
        }
        if ((dirtyFlags & 0x10000004000200L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.cvFastestSlot.setContentDescription(viewModelContentDescriptionFastestSlot);
            }
        }
        if ((dirtyFlags & 0x10000001000200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFastestSlotTime, viewModelFastestSlotDateTime);
        }
        if ((dirtyFlags & 0x10000002000200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFastestSlotPrice, viewModelFastestSlotFee);
        }
        if ((dirtyFlags & 0x10000008800200L) != 0) {
            // The best-slot card uses the combined value, under the mask of both of its bits.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.cvBestSlot, viewModelShowBestSlotViewModelInitialDeliveryPage);
        }
        if ((dirtyFlags & 0x10000040000200L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.cvBestSlot.setContentDescription(viewModelContentDescriptionBestSlot);
            }
        }
        if ((dirtyFlags & 0x10000010000200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBestSlotTime, viewModelBestSlotDateTime);
        }
        if ((dirtyFlags & 0x10000020000200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBestSlotPrice, viewModelBestSlotFee);
        }
        if ((dirtyFlags & 0x10000080000200L) != 0) {
            // The premium and flash cards each follow their own flag; their times, fees and
            // descriptions are written in blocks of their own.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.cvPremiumSlot, viewModelShouldShowPremiumSlot);
        }
        if ((dirtyFlags & 0x10000400000200L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.cvPremiumSlot.setContentDescription(viewModelContentDescriptionPremiumSlot);
            }
        }
        if ((dirtyFlags & 0x10000100000200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPremiumSlotTime, viewModelPremiumSlotDateTime);
        }
        if ((dirtyFlags & 0x10000200000200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPremiumSlotPrice, viewModelPremiumSlotFee);
        }
        if ((dirtyFlags & 0x10000800000200L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.cvFlashSlot, viewModelShouldShowFlashSlot);
        }
        if ((dirtyFlags & 0x10001000000200L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.cvFlashSlot.setContentDescription(viewModelContentDescriptionFlashSlot);
            }
        }
        if ((dirtyFlags & 0x30000000000200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlashSlotTime, viewModelFlashSlotDateTime);
        }
        if ((dirtyFlags & 0x50000000000200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlashSlotPrice, viewModelFlashSlotFee);
        }
        if ((dirtyFlags & 0x10004000000200L) != 0) {
            if(getBuildSdkInt() >= 4) {
                // The more-times card takes its description from contentDescriptionReservedSlot
                // and its CTA text from reservedSlotDateTime.
                this.cvMoreDeliveryTimes.setContentDescription(viewModelContentDescriptionReservedSlot);
            }
        }
        if ((dirtyFlags & 0x10002000000200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoreDeliveryTimesCta, viewModelReservedSlotDateTime);
        }
        if ((dirtyFlags & 0x10008000000200L) != 0) {
            // The back arrow's visibility follows moreDeliveryTimes, bit 39; its click reaches
            // handleBackClick through id 3.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivBackButton, viewModelMoreDeliveryTimes);
        }
        if ((dirtyFlags & 0x10010000000200L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.slotSelectionBtn, viewModelCtaButtonVisibile);
        }
        if ((dirtyFlags & 0x10000000000600L) != 0) {
            // Guarded by bit 10 as well as the view-model bit, so a value posted to the cut-off
            // LiveData rewrites txtCutOff without re-reading the other values; its visibility
            // follows dugCutOffShown below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCutOff, viewModelDugCutOffTimeGetValue);
        }
        if ((dirtyFlags & 0x10020000000200L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.txtCutOff, viewModelDugCutOffShown);
        }
        if ((dirtyFlags & 0x10040000000200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFlashDugLegalDisclaimer, viewModelFlashLegalText);
        }
        if ((dirtyFlags & 0x10080000000200L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textViewFlashDugLegalDisclaimer, viewModelShowFlashDugLegalDisclaimer);
        }
        if ((dirtyFlags & 0x10100000000200L) != 0) {
            // Pushes the alcohol flag into the age-restricted include, which applies it in its own
            // pass at the end of this method.
            this.ageRestrictedMsgLayout.setIsNewAlcoholWarningMessageEnabled(viewModelShouldShowNewAlcoholRestrictionMessage);
        }
        if ((dirtyFlags & 0x10000000000800L) != 0) {
            // Only three of the nine includes take the listener. It is pushed under the listener
            // bit 11 and the full-refresh bit, not when the view model changes.
            this.fpCheckoutSubscription.setListener(listener);
            this.fpPrebookBanner.setListener(listener);
            this.fpPrebookContextualBanner.setListener(listener);
        }
        if ((dirtyFlags & 0x10200000000200L) != 0) {
            // For each include, visibility is set on the include's root view from getRoot(), while
            // the include binds its own content.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ageRestrictedMsgLayout.getRoot(), viewModelRestrictedItemsMessageVisibility);
        }
        if ((dirtyFlags & 0x10400000000200L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.fpEnrolledBanner.getRoot(), viewModelFpEnrolledBannerVisibilitySafeUnbox);
        }
        if ((dirtyFlags & 0x10800000000200L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.fpPrebookContextualBanner.getRoot(), viewModelFpContextualBannerVisibilitySafeUnbox);
        }
        if ((dirtyFlags & 0x11000000000200L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.fpPrebookBanner.getRoot(), viewModelBannerVisibilitySafeUnbox);
        }
        if ((dirtyFlags & 0x12000000000200L) != 0) {
            // The flash-unavailable include shows under its own flag, bit 49, while its four
            // values are set under the view-model bits above.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.flashSlotUnavailableSlot.getRoot(), viewModelShouldShowFlashUnavailableSlot);
        }
        if ((dirtyFlags & 0x14000000000200L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.fpCheckoutSubscription.getRoot(), viewModelFPCheckoutShown);
        }
        if ((dirtyFlags & 0x18000000000200L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.moreSlotOptionLayout.getRoot(), viewModelShowSlotPills);
        }
        // The includes run their own pending passes last, after this pass has pushed new variables
        // into them, so they apply those values at once. They run in the order of sIncludes.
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
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with: 1 for the change link, 2 for the
        // more-times card and 3 for the back arrow. Each case reads mViewModel once into a local,
        // so the null check and the call use the same object even if setViewModel runs meanwhile.
        // With no view model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.handleEditAddLabelClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.handleMoreDeliveryTimesCtaClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The back arrow's click; like the other two cases, it does nothing while
                    // mViewModel is null.
                    viewModel.handleBackClick();
                }
                break;
            }
        }
    }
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
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): viewModel.dugCutOffTime
        flag 11 (0x800L): listener
        flag 12 (0x1000L): viewModel.addressToDisplay
        flag 13 (0x2000L): viewModel.addressToDisplayAdaText
        flag 14 (0x4000L): viewModel.slotSelectorIcon
        flag 15 (0x8000L): viewModel.showEditStore
        flag 16 (0x10000L): viewModel.pickupOrDeliveryUnavailableForZipErrorText
        flag 17 (0x20000L): viewModel.pickupOrDeliveryUnavailableForZip
        flag 18 (0x40000L): viewModel.slotSelectorTitle
        flag 19 (0x80000L): viewModel.showSlotHeader
        flag 20 (0x100000L): viewModel.checkoutByTimeTS
        flag 21 (0x200000L): viewModel.showDisplayCheckoutByTimeTS
        flag 22 (0x400000L): viewModel.showDisplayCheckoutByTimeTSWithBackground
        flag 23 (0x800000L): viewModel.initialDeliveryPage
        flag 24 (0x1000000L): viewModel.fastestSlotDateTime
        flag 25 (0x2000000L): viewModel.fastestSlotFee
        flag 26 (0x4000000L): viewModel.contentDescriptionFastestSlot
        flag 27 (0x8000000L): viewModel.showBestSlot
        flag 28 (0x10000000L): viewModel.bestSlotDateTime
        flag 29 (0x20000000L): viewModel.bestSlotFee
        flag 30 (0x40000000L): viewModel.contentDescriptionBestSlot
        flag 31 (0x80000000L): viewModel.shouldShowPremiumSlot
        flag 32 (0x100000000L): viewModel.premiumSlotDateTime
        flag 33 (0x200000000L): viewModel.premiumSlotFee
        flag 34 (0x400000000L): viewModel.contentDescriptionPremiumSlot
        flag 35 (0x800000000L): viewModel.shouldShowFlashSlot
        flag 36 (0x1000000000L): viewModel.contentDescriptionFlashSlot
        flag 37 (0x2000000000L): viewModel.reservedSlotDateTime
        flag 38 (0x4000000000L): viewModel.contentDescriptionReservedSlot
        flag 39 (0x8000000000L): viewModel.moreDeliveryTimes
        flag 40 (0x10000000000L): viewModel.ctaButtonVisibile
        flag 41 (0x20000000000L): viewModel.dugCutOffShown
        flag 42 (0x40000000000L): viewModel.flashLegalText
        flag 43 (0x80000000000L): viewModel.showFlashDugLegalDisclaimer
        flag 44 (0x100000000000L): viewModel.shouldShowNewAlcoholRestrictionMessage
        flag 45 (0x200000000000L): viewModel.restrictedItemsMessageVisibility
        flag 46 (0x400000000000L): viewModel.fpEnrolledBannerVisibility
        flag 47 (0x800000000000L): viewModel.fpContextualBannerVisibility
        flag 48 (0x1000000000000L): viewModel.bannerVisibility
        flag 49 (0x2000000000000L): viewModel.shouldShowFlashUnavailableSlot
        flag 50 (0x4000000000000L): viewModel.fPCheckoutShown
        flag 51 (0x8000000000000L): viewModel.showSlotPills
        flag 52 (0x10000000000000L): null
        flag 53 (0x20000000000000L): viewModel.flashSlotDateTime
        flag 54 (0x40000000000000L): viewModel.flashSlotFee
    flag mapping end*/
    //end
}
