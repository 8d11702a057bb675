/*
 * Keeps the checkout screen in step with one CheckoutViewModel and six included layouts.
 * setViewModel registers the model in observed slot 6 and sets bit 0x40. The model's property
 * notifications each set one bit in onFieldChange, the includes report through slots 0 to 5, and
 * invalidateAll sets bit 45. executeBindings takes and clears these bits under the lock on this
 * object, then reads from the model only the values whose mask is hit. It writes each value to its
 * view under the same mask, hands the model to five includes, and then runs the includes' own
 * pending work.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

/**
 * The checkout screen bound to its CheckoutViewModel (viewModel): the slot and address card, the
 * contact card, the cart card, the promo code and account credit items (whose apply reaches
 * applyPromoCode and applyCoa), the place-order button, the legal and disclaimer texts; the
 * payment, tip and FreshPass includes get the same view model, and the payment sections, the tip
 * section, the FreshPass banner and the added-plan row show by the view model's flags. mainActivityViewModel and
 * progressiveFlowViewModel are held for the screen; no expression of the layout reads them.
 */
public class FragmentCheckoutBindingImpl extends FragmentCheckoutBinding implements com.dornerel.mcommerce.android.generated.callback.UMACheckoutActionViewListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // sIncludes is sized to the 87 slots of the bindings array. All six included layouts sit
        // directly in the root view, slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(87);
        // The three arrays are parallel: entry i gives an include's layout name, the slot its
        // binding takes and its layout resource. For example, layout_mto_payment_section lands in
        // slot 45 and is later cast to LayoutMtoPaymentSectionBinding. Adding or moving an include
        // means changing all three arrays and the constructor's cast for that slot together.
        sIncludes.setIncludes(0,
            new String[] {"logo_image_view", "layout_your_order_fp_banner", "layout_edit_fp_plan", "layout_mto_payment_section", "layout_checkout_payment_v2_section", "checkout_pre_selected_tipping_layout"},
            new int[] {38, 42, 43, 45, 46, 50},
            new int[] {R.layout.logo_image_view, R.layout.layout_your_order_fp_banner, R.layout.layout_edit_fp_plan, R.layout.layout_mto_payment_section, R.layout.layout_checkout_payment_v2_section, R.layout.checkout_pre_selected_tipping_layout});
        // Lists views that have an id but no binding expression, mapped to their slots, e.g.
        // scroller to 57 and uma_progress_dialog to 86. The views this class writes in
        // executeBindings are not in the table; mapBindings finds them by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 1);
        sViewsWithIds.put(R.id.barrierBYOBLayout, 2);
        sViewsWithIds.put(R.id.barrier_footers, 3);
        sViewsWithIds.put(R.id.cartPreviewSectionBarrier, 6);
        sViewsWithIds.put(R.id.cartPreviewSectionBottomBarrier, 7);
        sViewsWithIds.put(R.id.checkout_container, 10);
        sViewsWithIds.put(R.id.checkoutHost, 11);
        sViewsWithIds.put(R.id.cl_order_summary_container, 12);
        sViewsWithIds.put(R.id.contactInfoSectionBarrier, 15);
        sViewsWithIds.put(R.id.dividerCartItemsWarnings, 20);
        sViewsWithIds.put(R.id.dividerLine3, 21);
        sViewsWithIds.put(R.id.dividerLine4, 22);
        sViewsWithIds.put(R.id.dividerLine5, 23);
        sViewsWithIds.put(R.id.dividerSlotAddress, 24);
        sViewsWithIds.put(R.id.dividerSlotCdp, 25);
        sViewsWithIds.put(R.id.estimatedTotalGroup, 26);
        sViewsWithIds.put(R.id.estimatedTotalList, 27);
        sViewsWithIds.put(R.id.estimated_total_text, 29);
        sViewsWithIds.put(R.id.estimatedTotalValue, 30);
        sViewsWithIds.put(R.id.footerWysiwyg, 31);
        sViewsWithIds.put(R.id.gl_checkout_cards, 34);
        sViewsWithIds.put(R.id.ivCartPreview, 35);
        sViewsWithIds.put(R.id.ivContactPreview, 36);
        sViewsWithIds.put(R.id.layoutBYOB, 39);
        sViewsWithIds.put(R.id.layoutGiftingSectionCompose, 44);
        sViewsWithIds.put(R.id.layoutPaymentV2SectionBarrier, 47);
        sViewsWithIds.put(R.id.messageExperience, 51);
        sViewsWithIds.put(R.id.newPaymentsList, 53);
        sViewsWithIds.put(R.id.scroller, 57);
        sViewsWithIds.put(R.id.subscriptionSaving, 59);
        sViewsWithIds.put(R.id.tbCheckout, 60);
        sViewsWithIds.put(R.id.tvCartRightArrow, 64);
        sViewsWithIds.put(R.id.tvCartRightArrowNew, 65);
        sViewsWithIds.put(R.id.tvCdpTypeRightArrow, 68);
        sViewsWithIds.put(R.id.tvContactInfoHeader, 71);
        sViewsWithIds.put(R.id.tvContactRightArrow, 73);
        sViewsWithIds.put(R.id.tvContactRightArrowNew, 74);
        sViewsWithIds.put(R.id.tvEstimatedTotal, 76);
        sViewsWithIds.put(R.id.tvOrderSummaryHeader, 78);
        sViewsWithIds.put(R.id.tv_rewards_title, 80);
        sViewsWithIds.put(R.id.txtTotalAmount, 85);
        sViewsWithIds.put(R.id.uma_progress_dialog, 86);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private final com.dornerel.mcommerce.android.generated.callback.UMACheckoutActionViewListener mCallback727;
    /**
     * Both callbacks are final and built once in the constructor: mCallback727 with source id 1
     * for promoCodeItem, and mCallback728 with id 2 for coaItem. executeBindings hands them to the
     * rows, and they answer through _internalCallbackDoAction.
     */
    @Nullable
    private final com.dornerel.mcommerce.android.generated.callback.UMACheckoutActionViewListener mCallback728;
    // Inverse Binding Event Handlers

    public FragmentCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 87 is the bindings array size, one more than the highest slot used, 86.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 87, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 7: slots 0 to 5 observe the six includes and slot 6 observes the view
        // model, the same numbers onFieldChange switches on. The 86 views follow slot order from
        // 1, and each is matched to a parent constructor parameter by position, so inserting a
        // view shifts every later field.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (android.widget.Button) bindings[4]
            , (com.dornerel.mcommerce.android.customviews.UMAProgressButton) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (com.gg.uma.feature.checkout.UMACheckoutActionView) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.compose.ui.platform.ComposeView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (com.dornerel.mcommerce.android.databinding.LogoImageViewBinding) bindings[38]
            , (androidx.compose.ui.platform.ComposeView) bindings[39]
            , (androidx.compose.ui.platform.ComposeView) bindings[40]
            , (androidx.compose.ui.platform.ComposeView) bindings[41]
            , (com.dornerel.mcommerce.android.databinding.LayoutYourOrderFpBannerBinding) bindings[42]
            , (com.dornerel.mcommerce.android.databinding.LayoutEditFpPlanBinding) bindings[43]
            , (androidx.compose.ui.platform.ComposeView) bindings[44]
            , (com.dornerel.mcommerce.android.databinding.LayoutMtoPaymentSectionBinding) bindings[45]
            , (com.dornerel.mcommerce.android.databinding.LayoutCheckoutPaymentV2SectionBinding) bindings[46]
            , (androidx.constraintlayout.widget.Barrier) bindings[47]
            , (androidx.compose.ui.platform.ComposeView) bindings[48]
            , (androidx.compose.ui.platform.ComposeView) bindings[49]
            , (com.dornerel.mcommerce.android.databinding.CheckoutPreSelectedTippingLayoutBinding) bindings[50]
            , (com.dornerel.coreui.customviews.MessageExperience) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (androidx.constraintlayout.widget.Group) bindings[54]
            , (com.gg.uma.feature.checkout.UMACheckoutActionView) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (android.widget.ScrollView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.Toolbar) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[80]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[85]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[86]
            );
        // The tags on views found by tag are cleared once the views are held. Includes and
        // id-table views are left alone.
        this.btnCheckout.setTag(null);
        this.btnCheckoutNew.setTag(null);
        this.cdpGroup.setTag(null);
        this.cdpInstructionsClick.setTag(null);
        this.coaGroup.setTag(null);
        this.coaItem.setTag(null);
        this.contactPreviewSmsAlert.setTag(null);
        this.cvCartPreview.setTag(null);
        this.cvContactPreview.setTag(null);
        this.cvSlotAddressPreview.setTag(null);
        this.estimatedTotalListCompose.setTag(null);
        this.fpSubscriberDisclaimerMessage.setTag(null);
        this.fullAuthMessage.setTag(null);
        this.ivRestrictedItem.setTag(null);
        this.layoutCartSectionCompose.setTag(null);
        this.layoutContactInfoCompose.setTag(null);
        this.layoutPaymentV2SectionComposeRedesign.setTag(null);
        this.layoutSlotSectionComposeRedesign.setTag(null);
        this.mtoLegalContent.setTag(null);
        this.promoCodeGroup.setTag(null);
        this.promoCodeItem.setTag(null);
        this.rvCartPreviewIcons.setTag(null);
        this.slotErrorTextView.setTag(null);
        this.termsUse.setTag(null);
        this.tvAddressSubheader.setTag(null);
        this.tvCartPreviewHeader.setTag(null);
        this.tvCdpDesc.setTag(null);
        this.tvCdpType.setTag(null);
        this.tvContactEmail.setTag(null);
        this.tvContactFirstAndLastName.setTag(null);
        this.tvContactPhone.setTag(null);
        this.tvDifference.setTag(null);
        this.tvItemsUnavailable.setTag(null);
        this.tvRestrictedItem.setTag(null);
        this.tvSlotAddressPreviewHeader.setTag(null);
        this.tvSlotAddressRightArrow.setTag(null);
        this.tvSlotTime.setTag(null);
        this.tvSlotTimeRightArrowNew.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each include as contained in this binding. Together with the forwarding in
        // invalidateAll, hasPendingBindings and setLifecycleOwner, and the executeBindingsOn
        // calls, this makes the includes part of this screen's binding.
        setContainedBinding(this.ivSlotAddress);
        setContainedBinding(this.layoutFpBanner);
        setContainedBinding(this.layoutFpEditPlan);
        setContainedBinding(this.layoutPaymentSection);
        setContainedBinding(this.layoutPaymentV2Section);
        setContainedBinding(this.layoutTippingSection);
        setRootTag(root);
        // listeners
        mCallback727 = new com.dornerel.mcommerce.android.generated.callback.UMACheckoutActionViewListener(this, 1);
        mCallback728 = new com.dornerel.mcommerce.android.generated.callback.UMACheckoutActionViewListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 45 (0x200000000000) on its own stands for a full rebind: every read and
                // write mask below contains it, so this one bit reloads every value and also
                // attaches the two row listeners. Because it is an assignment, it replaces the
                // all-ones starting value when the constructor calls it.
                mDirtyFlags = 0x200000000000L;
        }
        // The includes are invalidated too, because this binding's bits do not cover their own
        // variables. Their passes run in executeBindingsOn at the end of executeBindings.
        ivSlotAddress.invalidateAll();
        layoutFpBanner.invalidateAll();
        layoutFpEditPlan.invalidateAll();
        layoutPaymentSection.invalidateAll();
        layoutPaymentV2Section.invalidateAll();
        layoutTippingSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's bits are checked under the lock first.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are then checked in slot order. An include with its own pending work makes
        // the whole screen report pending even when this binding's bits are clear.
        if (ivSlotAddress.hasPendingBindings()) {
            return true;
        }
        if (layoutFpBanner.hasPendingBindings()) {
            return true;
        }
        if (layoutFpEditPlan.hasPendingBindings()) {
            return true;
        }
        if (layoutPaymentSection.hasPendingBindings()) {
            return true;
        }
        if (layoutPaymentV2Section.hasPendingBindings()) {
            return true;
        }
        if (layoutTippingSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Three variable ids are accepted and any other returns false. mainActivityViewModel and
        // progressiveFlowViewModel only store their fields; no bit is set and no rebind is
        // requested for them.
        if (com.dornerel.mcommerce.android.BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.progressiveFlowViewModel == variableId) {
            setProgressiveFlowViewModel((com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
            setViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
                return variableSet;
    }

    public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
    }
    public void setProgressiveFlowViewModel(@Nullable com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel ProgressiveFlowViewModel) {
        this.mProgressiveFlowViewModel = ProgressiveFlowViewModel;
    }
    public void setViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel ViewModel) {
        // updateRegistration on slot 6 removes the listener from the previous model and attaches
        // one to the new model. Notifications from a replaced model therefore stop reaching
        // onFieldChange, and passing null simply clears the slot.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 appears in every read and write mask except the listener block. A new
            // model, or null, therefore refreshes every value just as bit 45 does, but without
            // re-attaching the listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same lifecycle owner, so any LiveData bound inside them follows
        // the lifecycle of this screen.
        super.setLifecycleOwner(lifecycleOwner);
        ivSlotAddress.setLifecycleOwner(lifecycleOwner);
        layoutFpBanner.setLifecycleOwner(lifecycleOwner);
        layoutFpEditPlan.setLifecycleOwner(lifecycleOwner);
        layoutPaymentSection.setLifecycleOwner(lifecycleOwner);
        layoutPaymentV2Section.setLifecycleOwner(lifecycleOwner);
        layoutTippingSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 5 are ivSlotAddress, layoutFpBanner, layoutFpEditPlan,
        // layoutPaymentSection, layoutPaymentV2Section and layoutTippingSection, and 6 is the view
        // model. A handler that returns true asks for a rebind; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIvSlotAddress((com.dornerel.mcommerce.android.databinding.LogoImageViewBinding) object, fieldId);
            case 1 :
                return onChangeLayoutFpBanner((com.dornerel.mcommerce.android.databinding.LayoutYourOrderFpBannerBinding) object, fieldId);
            case 2 :
                return onChangeLayoutFpEditPlan((com.dornerel.mcommerce.android.databinding.LayoutEditFpPlanBinding) object, fieldId);
            case 3 :
                return onChangeLayoutPaymentSection((com.dornerel.mcommerce.android.databinding.LayoutMtoPaymentSectionBinding) object, fieldId);
            case 4 :
                return onChangeLayoutPaymentV2Section((com.dornerel.mcommerce.android.databinding.LayoutCheckoutPaymentV2SectionBinding) object, fieldId);
            case 5 :
                return onChangeLayoutTippingSection((com.dornerel.mcommerce.android.databinding.CheckoutPreSelectedTippingLayoutBinding) object, fieldId);
            case 6 :
                return onChangeViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIvSlotAddress(com.dornerel.mcommerce.android.databinding.LogoImageViewBinding IvSlotAddress, int fieldId) {
        // An include reports only BR._all. Its bit, here 0x1, lies below 0x40 and so outside both
        // the 0xffffffffffc0 gate and every write mask. The rebind it causes reads nothing from
        // the model and only lets the includes run their own pending work at the end of
        // executeBindings.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The include handlers differ only in their bit, 0x1 to 0x20, one bit for each slot 0 to 5.
     * This one is layoutFpBanner's.
     */
    private boolean onChangeLayoutFpBanner(com.dornerel.mcommerce.android.databinding.LayoutYourOrderFpBannerBinding LayoutFpBanner, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFpEditPlan(com.dornerel.mcommerce.android.databinding.LayoutEditFpPlanBinding LayoutFpEditPlan, int fieldId) {
        // layoutFpEditPlan's bit 0x4, which like the others only schedules a pass in which the
        // includes execute.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPaymentSection(com.dornerel.mcommerce.android.databinding.LayoutMtoPaymentSectionBinding LayoutPaymentSection, int fieldId) {
        // layoutPaymentSection's bit 0x8.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPaymentV2Section(com.dornerel.mcommerce.android.databinding.LayoutCheckoutPaymentV2SectionBinding LayoutPaymentV2Section, int fieldId) {
        // layoutPaymentV2Section's bit 0x10.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTippingSection(com.dornerel.mcommerce.android.databinding.CheckoutPreSelectedTippingLayoutBinding LayoutTippingSection, int fieldId) {
        // layoutTippingSection's bit 0x20, the last include bit below the view model's 0x40.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel ViewModel, int fieldId) {
        // BR._all sets the same bit as setViewModel, so a whole-object notification reads every
        // value again. Each named property below sets its own bit from 0x80 up to 0x800000000000,
        // skipping 0x200000000000, which belongs to invalidateAll. A value that executeBindings
        // reads but that has no branch here, such as orderDateAndTime, cdpText or placeOrder,
        // changes on screen only after BR._all, setViewModel or invalidateAll.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.slotAddressCardHeader) {
            // Bit 7 drives the slot card header text. Example: notifying slotAddressCardHeader
            // sets 0x80. In executeBindings, 0x80 & 0xffffffffffc0 opens the read block, and 0x80
            // & 0x2000000000c0 is nonzero while every other mask gives zero, so only
            // tvSlotAddressPreviewHeader is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.slotAddressContentDesc) {
            synchronized(this) {
                    // Read and written under 0x200000000140 as the content description of
                    // cvSlotAddressPreview.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.slotContainerStrokeColor) {
            synchronized(this) {
                    // Read and written under 0x200000000240 as the stroke colour of
                    // cvSlotAddressPreview.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.slotContainerErrorMsg) {
            synchronized(this) {
                    // Read and written under 0x200000000440 as the text of slotErrorTextView.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.streetAddress) {
            synchronized(this) {
                    // Read and written under 0x200000000840 as the text of tvAddressSubheader.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.isCheckoutMode) {
            synchronized(this) {
                    // One bit drives both slot-card arrows, tvSlotAddressRightArrow and
                    // tvSlotTimeRightArrowNew, under 0x200000001040, so their visibility changes
                    // together.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.orderTypeIcon) {
            synchronized(this) {
                    // Drives setBasketLogo on the ivSlotAddress include under 0x200000002040. The
                    // logo URL, wine flag and image description passed next to it have no bit of
                    // their own.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.marketPlaceCheckoutMode) {
            synchronized(this) {
                    // Drives setIsMPBasket on ivSlotAddress under 0x200000004040.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.contactInfoContentDesc) {
            synchronized(this) {
                    // Read and written under 0x200000008040 as the content description of
                    // cvContactPreview.
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.contactNameRedesign) {
            synchronized(this) {
                    // Read and written under 0x200000010040 as the text of
                    // tvContactFirstAndLastName.
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.contactEmailRedesign) {
            synchronized(this) {
                    // Drives only the text of tvContactEmail, under 0x200000020040; its visibility
                    // has the next bit.
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.emailFieldVisible) {
            synchronized(this) {
                    // Drives only the visibility of tvContactEmail, under 0x200000040040, so
                    // hiding it does not rewrite its text.
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.contactPhoneRedesign) {
            synchronized(this) {
                    // Read and written under 0x200000080040 as the text of tvContactPhone.
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.smsAlert) {
            synchronized(this) {
                    // contactPreviewSmsAlert takes its text, start drawable and visibility under
                    // three separate bits: this one (0x200000100040) and the next two.
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.smsAlertIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.previewSmsAlertVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.cartContentDesc) {
            synchronized(this) {
                    // Read and written under 0x200000800040 as the content description of
                    // cvCartPreview.
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.cartPreviewHeader) {
            synchronized(this) {
                    // Read and written under 0x200001000040 as the text of tvCartPreviewHeader.
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.cartItemsImageUrlList) {
            synchronized(this) {
                    // Drives rvCartPreviewIcons under 0x200002000040, passing the list to
                    // DataBindingAdapter.setImageUrlsList as read, including null when there is no
                    // model.
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.differenceText) {
            synchronized(this) {
                    // Read and written under 0x200004000040 as the text of tvDifference.
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.cartItemUnAvailableMessage) {
            synchronized(this) {
                    // Drives the text of tvItemsUnavailable under 0x200008000040. Its visibility
                    // follows itemUnAvailable, which has no bit.
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.cartItemUnAvailableDrawable) {
            synchronized(this) {
                    // Drives the start drawable of tvItemsUnavailable under 0x200010000040.
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.promoCodes) {
            synchronized(this) {
                    // Drives the text of promoCodeItem under 0x200020000040; the visibility of the
                    // promo group and row has the next bit.
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.promoCodeItemVisibility) {
            synchronized(this) {
                    // Drives the visibility of promoCodeGroup and promoCodeItem together, under
                    // 0x200040000040.
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.coaText) {
            synchronized(this) {
                    // Drives the coaItem text. The same mask, 0x200080000040, guards both reading
                    // coaText and turning it into a String.
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.coaEditTextContent) {
            synchronized(this) {
                    // Drives the edit text content of coaItem under 0x200100000040.
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.coaLinkContentDescription) {
            synchronized(this) {
                    // Drives the content description set on coaItem under 0x200200000040.
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.coaVisibility) {
            synchronized(this) {
                    // Drives the visibility of coaGroup and coaItem together, under
                    // 0x200400000040.
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.fullAuthorizationMessage) {
            synchronized(this) {
                    // Read and written under 0x200800000040 as the text of fullAuthMessage.
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.updatedTermsOfUse) {
            synchronized(this) {
                    // Read and written under 0x201000000040 as the text of termsUse.
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.mtoLegalContent) {
            synchronized(this) {
                    // Drives the text of mtoLegalContent under 0x202000000040; its visibility has
                    // the next bit.
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.mtoCheckoutMode) {
            synchronized(this) {
                    // Drives the visibility of mtoLegalContent under 0x204000000040.
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.fpSubscriberDisclaimerVisibility) {
            synchronized(this) {
                    // Drives the visibility of fpSubscriberDisclaimerMessage under 0x208000000040.
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.placeOrderButtonContentDescription) {
            synchronized(this) {
                    // Drives the content description of both btnCheckout and btnCheckoutNew under
                    // 0x210000000040.
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.progressShowing) {
            synchronized(this) {
                    // Drives the loading state of btnCheckoutNew only, under 0x220000000040;
                    // btnCheckout has no binding to progress.
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.checkoutPaymentComposeRedesignEnabled) {
            synchronized(this) {
                    // Drives the visibility of layoutPaymentV2SectionComposeRedesign under
                    // 0x240000000040.
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.layoutPaymentV2SectionVisible) {
            synchronized(this) {
                    // Drives the root visibility of the layoutPaymentV2Section include under
                    // 0x280000000040.
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.layoutPaymentSectionVisible) {
            synchronized(this) {
                    // Drives the root visibility of the layoutPaymentSection include under
                    // 0x300000000040, which is bit 44 plus bit 45 plus bit 6.
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.showDriverTipSection) {
            synchronized(this) {
                    // Bit 46 lies above the invalidate bit 45, which is why its mask is
                    // 0x600000000040. It drives the root visibility of the layoutTippingSection
                    // include.
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.showFpBanner) {
            synchronized(this) {
                    // Bit 47, masked as 0xa00000000040 (bits 47, 45 and 6), drives the root
                    // visibility of the layoutFpBanner include.
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        // Any other property id is ignored, so no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one locked step. A notification that arrives while the views are
            // being written sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, 0 or false. Each value is read and written under the same
        // mask, so a default reaches a view only when the model itself is null, and in that case
        // every bound view gets its default.
        java.lang.String viewModelSlotAddressCardHeader = null;
        java.lang.String viewModelSlotAddressContentDesc = null;
        int viewModelSlotContainerStrokeColor = 0;
        java.lang.String viewModelSlotContainerErrorMsg = null;
        java.lang.String viewModelOrderDateAndTime = null;
        java.lang.String viewModelStreetAddress = null;
        boolean viewModelIsCheckoutMode = false;
        java.lang.String viewModelEditArrowCTAText = null;
        java.lang.Integer viewModelOrderTypeIcon = null;
        java.lang.String viewModelOrderTypeIconUrl = null;
        boolean viewModelMarketPlaceCheckoutMode = false;
        boolean viewModelIsWineCart = false;
        boolean viewModelCdpSectionEnabled = false;
        java.lang.String viewModelCdpText = null;
        java.lang.String viewModelCdpDescription = null;
        java.lang.String viewModelCdpContentDescription = null;
        java.lang.String viewModelContactInfoContentDesc = null;
        java.lang.String viewModelContactNameRedesign = null;
        java.lang.String viewModelContactEmailRedesign = null;
        boolean viewModelEmailFieldVisible = false;
        java.lang.String viewModelContactPhoneRedesign = null;
        java.lang.String viewModelSmsAlert = null;
        android.graphics.drawable.Drawable viewModelSmsAlertIcon = null;
        boolean viewModelPreviewSmsAlertVisibility = false;
        java.lang.String viewModelCartContentDesc = null;
        java.lang.String viewModelCartPreviewHeader = null;
        java.util.List<java.lang.String> viewModelCartItemsImageUrlList = null;
        java.lang.String viewModelDifferenceText = null;
        java.lang.String viewModelCartItemUnAvailableMessage = null;
        android.graphics.drawable.Drawable viewModelCartItemUnAvailableDrawable = null;
        boolean viewModelItemUnAvailable = false;
        boolean viewModelHasRestrictedItems = false;
        java.lang.String viewModelRestrictedItemsText = null;
        java.lang.String viewModelPromoCodes = null;
        boolean viewModelPromoCodeItemVisibility = false;
        android.text.SpannableString viewModelCoaText = null;
        java.lang.String viewModelCoaTextToString = null;
        java.lang.String viewModelCoaEditTextContent = null;
        java.lang.String viewModelCoaLinkContentDescription = null;
        boolean viewModelCoaVisibility = false;
        java.lang.String viewModelFullAuthorizationMessage = null;
        java.lang.String viewModelUpdatedTermsOfUse = null;
        java.lang.String viewModelMtoLegalContent = null;
        boolean viewModelMtoCheckoutMode = false;
        boolean viewModelFpSubscriberDisclaimerVisibility = false;
        java.lang.String viewModelPlaceOrder = null;
        java.lang.String viewModelPlaceOrderButtonContentDescription = null;
        boolean viewModelProgressShowing = false;
        boolean viewModelCheckoutPaymentComposeRedesignEnabled = false;
        boolean viewModelCheckoutSlotAndAddressCardComposeEnabled = false;
        boolean viewModelCheckoutContactInfoComposeEnabled = false;
        boolean viewModelCheckoutCartComposeEnabled = false;
        boolean viewModelSummaryComposeEnabled = false;
        boolean viewModelLayoutPaymentV2SectionVisible = false;
        boolean viewModelLayoutPaymentSectionVisible = false;
        boolean viewModelShowDriverTipSection = false;
        boolean viewModelShowFpBanner = false;
        boolean viewModelShowEditPlanLayout = false;
        // mViewModel is read once into a local so the whole pass works against a single model.
        com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel viewModel = mViewModel;

        // 0xffffffffffc0 covers bits 6 to 47. When only include bits 0 to 5 are set, nothing is
        // read, and because every write mask also needs a bit from 6 upward, none of this
        // binding's own views is touched.
        if ((dirtyFlags & 0xffffffffffc0L) != 0) {


            // Each read mask is bit 45 plus bit 6 plus, where the property has one, its own bit:
            // 0x2000000000c0 = 0x200000000000 + 0x80 + 0x40. The matching write uses the identical
            // mask.
            if ((dirtyFlags & 0x2000000000c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.slotAddressCardHeader
                        viewModelSlotAddressCardHeader = viewModel.getSlotAddressCardHeader();
                    }
            }

            if ((dirtyFlags & 0x200000000140L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.slotAddressContentDesc
                        viewModelSlotAddressContentDesc = viewModel.getSlotAddressContentDesc();
                    }
            }

            if ((dirtyFlags & 0x200000000240L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.slotContainerStrokeColor
                        viewModelSlotContainerStrokeColor = viewModel.getSlotContainerStrokeColor();
                    }
            }

            if ((dirtyFlags & 0x200000000440L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.slotContainerErrorMsg
                        viewModelSlotContainerErrorMsg = viewModel.getSlotContainerErrorMsg();
                    }
            }

            // Mask 0x200000000040 carries no property bit. orderDateAndTime, and every other value
            // read under this mask, refreshes only on invalidateAll, setViewModel or a BR._all
            // notification.
            if ((dirtyFlags & 0x200000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderDateAndTime
                        viewModelOrderDateAndTime = viewModel.getOrderDateAndTime();
                    }
            }

            if ((dirtyFlags & 0x200000000840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.streetAddress
                        viewModelStreetAddress = viewModel.getStreetAddress();
                    }
            }

            if ((dirtyFlags & 0x200000001040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkoutMode
                        viewModelIsCheckoutMode = viewModel.isCheckoutMode();
                    }
            }

            if ((dirtyFlags & 0x200000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editArrowCTAText
                        viewModelEditArrowCTAText = viewModel.getEditArrowCTAText();
                    }
            }

            if ((dirtyFlags & 0x200000002040L) != 0) {

                    // orderTypeIcon is an Integer and stays null when the model is null; it
                    // reaches setBasketLogo unchanged.
                    if (viewModel != null) {
                        // read viewModel.orderTypeIcon
                        viewModelOrderTypeIcon = viewModel.getOrderTypeIcon();
                    }
            }

            if ((dirtyFlags & 0x200000000040L) != 0) {

                    // orderTypeIconUrl() is a method call with no notification of its own, so it
                    // is read only on a full or whole-model pass.
                    if (viewModel != null) {
                        // read viewModel.orderTypeIconUrl()
                        viewModelOrderTypeIconUrl = viewModel.orderTypeIconUrl();
                    }
            }

            if ((dirtyFlags & 0x200000004040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.marketPlaceCheckoutMode
                        viewModelMarketPlaceCheckoutMode = viewModel.getMarketPlaceCheckoutMode();
                    }
            }

            if ((dirtyFlags & 0x200000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wineCart
                        viewModelIsWineCart = viewModel.isWineCart();
                    }
            }

            if ((dirtyFlags & 0x200000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cdpSectionEnabled
                        viewModelCdpSectionEnabled = viewModel.isCdpSectionEnabled();
                    }
            }

            if ((dirtyFlags & 0x200000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cdpText
                        viewModelCdpText = viewModel.getCdpText();
                    }
            }

            if ((dirtyFlags & 0x200000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cdpDescription
                        viewModelCdpDescription = viewModel.getCdpDescription();
                    }
            }

            if ((dirtyFlags & 0x200000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cdpContentDescription
                        viewModelCdpContentDescription = viewModel.getCdpContentDescription();
                    }
            }

            if ((dirtyFlags & 0x200000008040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contactInfoContentDesc
                        viewModelContactInfoContentDesc = viewModel.getContactInfoContentDesc();
                    }
            }

            if ((dirtyFlags & 0x200000010040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contactNameRedesign
                        viewModelContactNameRedesign = viewModel.getContactNameRedesign();
                    }
            }

            if ((dirtyFlags & 0x200000020040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contactEmailRedesign
                        viewModelContactEmailRedesign = viewModel.getContactEmailRedesign();
                    }
            }

            if ((dirtyFlags & 0x200000040040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailFieldVisible
                        viewModelEmailFieldVisible = viewModel.getEmailFieldVisible();
                    }
            }

            if ((dirtyFlags & 0x200000080040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contactPhoneRedesign
                        viewModelContactPhoneRedesign = viewModel.getContactPhoneRedesign();
                    }
            }

            if ((dirtyFlags & 0x200000100040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsAlert
                        viewModelSmsAlert = viewModel.getSmsAlert();
                    }
            }

            if ((dirtyFlags & 0x200000200040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsAlertIcon
                        viewModelSmsAlertIcon = viewModel.getSmsAlertIcon();
                    }
            }

            if ((dirtyFlags & 0x200000400040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.previewSmsAlertVisibility
                        viewModelPreviewSmsAlertVisibility = viewModel.getPreviewSmsAlertVisibility();
                    }
            }

            if ((dirtyFlags & 0x200000800040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cartContentDesc
                        viewModelCartContentDesc = viewModel.getCartContentDesc();
                    }
            }

            if ((dirtyFlags & 0x200001000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cartPreviewHeader
                        viewModelCartPreviewHeader = viewModel.getCartPreviewHeader();
                    }
            }

            if ((dirtyFlags & 0x200002000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cartItemsImageUrlList
                        viewModelCartItemsImageUrlList = viewModel.getCartItemsImageUrlList();
                    }
            }

            if ((dirtyFlags & 0x200004000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.differenceText
                        viewModelDifferenceText = viewModel.getDifferenceText();
                    }
            }

            if ((dirtyFlags & 0x200008000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cartItemUnAvailableMessage
                        viewModelCartItemUnAvailableMessage = viewModel.getCartItemUnAvailableMessage();
                    }
            }

            if ((dirtyFlags & 0x200010000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cartItemUnAvailableDrawable
                        viewModelCartItemUnAvailableDrawable = viewModel.getCartItemUnAvailableDrawable();
                    }
            }

            if ((dirtyFlags & 0x200000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemUnAvailable
                        viewModelItemUnAvailable = viewModel.isItemUnAvailable();
                    }
            }

            if ((dirtyFlags & 0x200000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasRestrictedItems
                        viewModelHasRestrictedItems = viewModel.getHasRestrictedItems();
                    }
            }

            if ((dirtyFlags & 0x200000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.restrictedItemsText
                        viewModelRestrictedItemsText = viewModel.getRestrictedItemsText();
                    }
            }

            if ((dirtyFlags & 0x200020000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.promoCodes
                        viewModelPromoCodes = viewModel.getPromoCodes();
                    }
            }

            if ((dirtyFlags & 0x200040000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.promoCodeItemVisibility
                        viewModelPromoCodeItemVisibility = viewModel.getPromoCodeItemVisibility();
                    }
            }

            if ((dirtyFlags & 0x200080000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coaText
                        viewModelCoaText = viewModel.getCoaText();
                    }
            }

            if ((dirtyFlags & 0x200080000040L) != 0) {

                    // read viewModel.coaText.toString()
                    if (viewModelCoaText != null) {
                        viewModelCoaTextToString = viewModelCoaText.toString();
                    }
            }

            if ((dirtyFlags & 0x200100000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coaEditTextContent
                        viewModelCoaEditTextContent = viewModel.getCoaEditTextContent();
                    }
            }

            if ((dirtyFlags & 0x200200000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coaLinkContentDescription
                        viewModelCoaLinkContentDescription = viewModel.getCoaLinkContentDescription();
                    }
            }

            if ((dirtyFlags & 0x200400000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coaVisibility
                        viewModelCoaVisibility = viewModel.getCoaVisibility();
                    }
            }

            if ((dirtyFlags & 0x200800000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fullAuthorizationMessage
                        viewModelFullAuthorizationMessage = viewModel.getFullAuthorizationMessage();
                    }
            }

            if ((dirtyFlags & 0x201000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updatedTermsOfUse
                        viewModelUpdatedTermsOfUse = viewModel.getUpdatedTermsOfUse();
                    }
            }

            if ((dirtyFlags & 0x202000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mtoLegalContent
                        viewModelMtoLegalContent = viewModel.getMtoLegalContent();
                    }
            }

            if ((dirtyFlags & 0x204000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mtoCheckoutMode
                        viewModelMtoCheckoutMode = viewModel.getMtoCheckoutMode();
                    }
            }

            if ((dirtyFlags & 0x208000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fpSubscriberDisclaimerVisibility
                        viewModelFpSubscriberDisclaimerVisibility = viewModel.getFpSubscriberDisclaimerVisibility();
                    }
            }

            if ((dirtyFlags & 0x200000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.placeOrder
                        viewModelPlaceOrder = viewModel.getPlaceOrder();
                    }
            }

            if ((dirtyFlags & 0x210000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.placeOrderButtonContentDescription
                        viewModelPlaceOrderButtonContentDescription = viewModel.getPlaceOrderButtonContentDescription();
                    }
            }

            if ((dirtyFlags & 0x220000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressShowing
                        viewModelProgressShowing = viewModel.isProgressShowing();
                    }
            }

            if ((dirtyFlags & 0x240000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkoutPaymentComposeRedesignEnabled
                        viewModelCheckoutPaymentComposeRedesignEnabled = viewModel.isCheckoutPaymentComposeRedesignEnabled();
                    }
            }

            if ((dirtyFlags & 0x200000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkoutSlotAndAddressCardComposeEnabled
                        viewModelCheckoutSlotAndAddressCardComposeEnabled = viewModel.isCheckoutSlotAndAddressCardComposeEnabled();
                    }
            }

            if ((dirtyFlags & 0x200000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkoutContactInfoComposeEnabled
                        viewModelCheckoutContactInfoComposeEnabled = viewModel.isCheckoutContactInfoComposeEnabled();
                    }
            }

            if ((dirtyFlags & 0x200000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkoutCartComposeEnabled
                        viewModelCheckoutCartComposeEnabled = viewModel.isCheckoutCartComposeEnabled();
                    }
            }

            if ((dirtyFlags & 0x200000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.summaryComposeEnabled
                        viewModelSummaryComposeEnabled = viewModel.isSummaryComposeEnabled();
                    }
            }

            if ((dirtyFlags & 0x280000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutPaymentV2SectionVisible
                        viewModelLayoutPaymentV2SectionVisible = viewModel.isLayoutPaymentV2SectionVisible();
                    }
            }

            if ((dirtyFlags & 0x300000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutPaymentSectionVisible
                        viewModelLayoutPaymentSectionVisible = viewModel.isLayoutPaymentSectionVisible();
                    }
            }

            if ((dirtyFlags & 0x600000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDriverTipSection
                        viewModelShowDriverTipSection = viewModel.getShowDriverTipSection();
                    }
            }

            if ((dirtyFlags & 0xa00000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFpBanner
                        viewModelShowFpBanner = viewModel.getShowFpBanner();
                    }
            }
            // showEditPlanLayout has no bit, so the edit-plan include's visibility changes only
            // with a full or whole-model pass.
            if ((dirtyFlags & 0x200000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEditPlanLayout
                        viewModelShowEditPlanLayout = viewModel.getShowEditPlanLayout();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200000000140L) != 0) {
            // Content descriptions are set only when getBuildSdkInt() reports 4 or higher. On
            // lower levels the call is skipped and the view keeps its old description.
            if(getBuildSdkInt() >= 4) {
                this.cvSlotAddressPreview.setContentDescription(viewModelSlotAddressContentDesc);
            }
        }
        if ((dirtyFlags & 0x200000000240L) != 0) {
            // With a null model the colour stays 0, and that 0 is still written as the stroke
            // colour.
            this.cvSlotAddressPreview.setStrokeColor(viewModelSlotContainerStrokeColor);
        }
        if ((dirtyFlags & 0x2000000000c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSlotAddressPreviewHeader, viewModelSlotAddressCardHeader);
        }
        // The values without a bit of their own are all written here together, and five includes
        // receive the model. ivSlotAddress is given single values instead of the model.
        if ((dirtyFlags & 0x200000000040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSlotTime, viewModelOrderDateAndTime);
            // ivSlotAddress receives four values here; setBasketLogo and setIsMPBasket follow
            // further down under their own bits.
            this.ivSlotAddress.setBasketLogoUrl(viewModelOrderTypeIconUrl);
            this.ivSlotAddress.setIsWineOrder(viewModelIsWineCart);
            this.ivSlotAddress.setImageDescription(viewModelEditArrowCTAText);
            // cdpGroup's visibility, the texts of tvCdpType and tvCdpDesc, and
            // cdpInstructionsClick's description have no bits, so they refresh only together, on a
            // full or whole-model pass.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.cdpGroup, viewModelCdpSectionEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCdpType, viewModelCdpText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCdpDesc, viewModelCdpDescription);
            if(getBuildSdkInt() >= 4) {
                this.cdpInstructionsClick.setContentDescription(viewModelCdpContentDescription);
            }
            // The visibility of tvItemsUnavailable is written here with the values that have no
            // bit, while its text and drawable are written further down under bits 27 and 28.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvItemsUnavailable, viewModelItemUnAvailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRestrictedItem, viewModelRestrictedItemsText);
            // tvRestrictedItem and ivRestrictedItem share hasRestrictedItems, so the text and its
            // icon show or hide together.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvRestrictedItem, viewModelHasRestrictedItems);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivRestrictedItem, viewModelHasRestrictedItems);
            // Both checkout buttons show placeOrder: btnCheckout through setText and
            // btnCheckoutNew through setProgressButtonText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCheckout, viewModelPlaceOrder);
            com.dornerel.mcommerce.android.customviews.UMAProgressButtonKt.setProgressButtonText(this.btnCheckoutNew, viewModelPlaceOrder);
            // The visibilities of layoutSlotSectionComposeRedesign, layoutContactInfoCompose,
            // layoutCartSectionCompose and estimatedTotalListCompose come from values without
            // bits, so changing them needs a full or whole-model pass.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutSlotSectionComposeRedesign, viewModelCheckoutSlotAndAddressCardComposeEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutContactInfoCompose, viewModelCheckoutContactInfoComposeEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutCartSectionCompose, viewModelCheckoutCartComposeEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.estimatedTotalListCompose, viewModelSummaryComposeEnabled);
            // Handing over the model here, before the executeBindingsOn calls at the end, lets
            // each include bind against it within this same pass.
            this.layoutFpBanner.setViewModel(viewModel);
            this.layoutFpEditPlan.setViewModel(viewModel);
            this.layoutPaymentSection.setViewModel(viewModel);
            this.layoutPaymentV2Section.setViewModel(viewModel);
            this.layoutTippingSection.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x200000000840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressSubheader, viewModelStreetAddress);
        }
        if ((dirtyFlags & 0x200000000440L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slotErrorTextView, viewModelSlotContainerErrorMsg);
        }
        if ((dirtyFlags & 0x200000001040L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvSlotAddressRightArrow, viewModelIsCheckoutMode);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvSlotTimeRightArrowNew, viewModelIsCheckoutMode);
        }
        if ((dirtyFlags & 0x200000002040L) != 0) {
            this.ivSlotAddress.setBasketLogo(viewModelOrderTypeIcon);
        }
        if ((dirtyFlags & 0x200000004040L) != 0) {
            this.ivSlotAddress.setIsMPBasket(viewModelMarketPlaceCheckoutMode);
        }
        if ((dirtyFlags & 0x200000008040L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.cvContactPreview.setContentDescription(viewModelContactInfoContentDesc);
            }
        }
        if ((dirtyFlags & 0x200000010040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactFirstAndLastName, viewModelContactNameRedesign);
        }
        if ((dirtyFlags & 0x200000020040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactEmail, viewModelContactEmailRedesign);
        }
        if ((dirtyFlags & 0x200000040040L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvContactEmail, viewModelEmailFieldVisible);
        }
        if ((dirtyFlags & 0x200000080040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactPhone, viewModelContactPhoneRedesign);
        }
        if ((dirtyFlags & 0x200000100040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactPreviewSmsAlert, viewModelSmsAlert);
        }
        if ((dirtyFlags & 0x200000200040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.contactPreviewSmsAlert, viewModelSmsAlertIcon);
        }
        if ((dirtyFlags & 0x200000400040L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.contactPreviewSmsAlert, viewModelPreviewSmsAlertVisibility);
        }
        if ((dirtyFlags & 0x200000800040L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.cvCartPreview.setContentDescription(viewModelCartContentDesc);
            }
        }
        if ((dirtyFlags & 0x200001000040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartPreviewHeader, viewModelCartPreviewHeader);
        }
        if ((dirtyFlags & 0x200002000040L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setImageUrlsList(this.rvCartPreviewIcons, viewModelCartItemsImageUrlList);
        }
        if ((dirtyFlags & 0x200004000040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDifference, viewModelDifferenceText);
        }
        if ((dirtyFlags & 0x200008000040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemsUnavailable, viewModelCartItemUnAvailableMessage);
        }
        if ((dirtyFlags & 0x200010000040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvItemsUnavailable, viewModelCartItemUnAvailableDrawable);
        }
        if ((dirtyFlags & 0x200040000040L) != 0) {
            // promoCodeGroup and promoCodeItem always get the same value, as do coaGroup and
            // coaItem below.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.promoCodeGroup, viewModelPromoCodeItemVisibility);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.promoCodeItem, viewModelPromoCodeItemVisibility);
        }
        if ((dirtyFlags & 0x200020000040L) != 0) {
            com.gg.uma.feature.checkout.UMACheckoutActionViewKt.setItemText(this.promoCodeItem, viewModelPromoCodes);
        }
        if ((dirtyFlags & 0x200400000040L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.coaGroup, viewModelCoaVisibility);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.coaItem, viewModelCoaVisibility);
        }
        if ((dirtyFlags & 0x200080000040L) != 0) {
            // The row receives the plain String form of coaText; any spans on the SpannableString
            // are not passed on.
            com.gg.uma.feature.checkout.UMACheckoutActionViewKt.setItemText(this.coaItem, viewModelCoaTextToString);
        }
        if ((dirtyFlags & 0x200100000040L) != 0) {
            com.gg.uma.feature.checkout.UMACheckoutActionViewKt.setItemEditText(this.coaItem, viewModelCoaEditTextContent);
        }
        if ((dirtyFlags & 0x200200000040L) != 0) {
            com.gg.uma.feature.checkout.UMACheckoutActionViewKt.setContentDescription(this.coaItem, viewModelCoaLinkContentDescription);
        }
        if ((dirtyFlags & 0x200000000000L) != 0) {
            // The listeners are attached only when bit 45 is set, that is, on the constructor's
            // pass and after invalidateAll. A new model needs no new listener, because the
            // callback reads mViewModel at the moment the row fires.
            this.promoCodeItem.setListener(mCallback727);
            this.coaItem.setListener(mCallback728);
        }
        if ((dirtyFlags & 0x200800000040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullAuthMessage, viewModelFullAuthorizationMessage);
        }
        if ((dirtyFlags & 0x201000000040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsUse, viewModelUpdatedTermsOfUse);
        }
        if ((dirtyFlags & 0x202000000040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtoLegalContent, viewModelMtoLegalContent);
        }
        if ((dirtyFlags & 0x204000000040L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mtoLegalContent, viewModelMtoCheckoutMode);
        }
        if ((dirtyFlags & 0x208000000040L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.fpSubscriberDisclaimerMessage, viewModelFpSubscriberDisclaimerVisibility);
        }
        if ((dirtyFlags & 0x210000000040L) != 0) {
            // Each button's description sits behind its own SDK check with the same condition.
            if(getBuildSdkInt() >= 4) {
                this.btnCheckout.setContentDescription(viewModelPlaceOrderButtonContentDescription);
            }
            if(getBuildSdkInt() >= 4) {
                this.btnCheckoutNew.setContentDescription(viewModelPlaceOrderButtonContentDescription);
            }
        }
        if ((dirtyFlags & 0x220000000040L) != 0) {
            com.dornerel.mcommerce.android.customviews.UMAProgressButtonKt.setProgressButtonLoading(this.btnCheckoutNew, viewModelProgressShowing);
        }
        if ((dirtyFlags & 0x240000000040L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutPaymentV2SectionComposeRedesign, viewModelCheckoutPaymentComposeRedesignEnabled);
        }
        // Worked mask: 0x280000000040 is bit 43 (layoutPaymentV2SectionVisible) plus bit 45 plus
        // bit 6. An include is a binding rather than a view, so its visibility is set on
        // getRoot().
        if ((dirtyFlags & 0x280000000040L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutPaymentV2Section.getRoot(), viewModelLayoutPaymentV2SectionVisible);
        }
        if ((dirtyFlags & 0x300000000040L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutPaymentSection.getRoot(), viewModelLayoutPaymentSectionVisible);
        }
        if ((dirtyFlags & 0x600000000040L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutTippingSection.getRoot(), viewModelShowDriverTipSection);
        }
        if ((dirtyFlags & 0xa00000000040L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutFpBanner.getRoot(), viewModelShowFpBanner);
        }
        if ((dirtyFlags & 0x200000000040L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutFpEditPlan.getRoot(), viewModelShowEditPlanLayout);
        }
        // Runs last, after the includes have been handed the model, so their own pending work,
        // including that model, is applied in this same pass.
        executeBindingsOn(ivSlotAddress);
        executeBindingsOn(layoutFpBanner);
        executeBindingsOn(layoutFpEditPlan);
        executeBindingsOn(layoutPaymentSection);
        executeBindingsOn(layoutPaymentV2Section);
        executeBindingsOn(layoutTippingSection);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackDoAction(int sourceId , java.lang.String callbackArg_0) {
        // sourceId is the number each listener was built with: 1 for promoCodeItem's and 2 for
        // coaItem's. callbackArg_0 is the String that the row hands to its listener.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // mViewModel is copied to a local and checked once, so a model swapped during the
                // call cannot change partway through the branch. With no model set, the input is
                // dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.applyPromoCode(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The coa branch follows the same read-once, null-checked path as the promo branch
                // and passes false as the second argument of applyCoa.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.applyCoa(callbackArg_0, false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ivSlotAddress
        flag 1 (0x2L): layoutFpBanner
        flag 2 (0x4L): layoutFpEditPlan
        flag 3 (0x8L): layoutPaymentSection
        flag 4 (0x10L): layoutPaymentV2Section
        flag 5 (0x20L): layoutTippingSection
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): viewModel.slotAddressCardHeader
        flag 8 (0x100L): viewModel.slotAddressContentDesc
        flag 9 (0x200L): viewModel.slotContainerStrokeColor
        flag 10 (0x400L): viewModel.slotContainerErrorMsg
        flag 11 (0x800L): viewModel.streetAddress
        flag 12 (0x1000L): viewModel.isCheckoutMode
        flag 13 (0x2000L): viewModel.orderTypeIcon
        flag 14 (0x4000L): viewModel.marketPlaceCheckoutMode
        flag 15 (0x8000L): viewModel.contactInfoContentDesc
        flag 16 (0x10000L): viewModel.contactNameRedesign
        flag 17 (0x20000L): viewModel.contactEmailRedesign
        flag 18 (0x40000L): viewModel.emailFieldVisible
        flag 19 (0x80000L): viewModel.contactPhoneRedesign
        flag 20 (0x100000L): viewModel.smsAlert
        flag 21 (0x200000L): viewModel.smsAlertIcon
        flag 22 (0x400000L): viewModel.previewSmsAlertVisibility
        flag 23 (0x800000L): viewModel.cartContentDesc
        flag 24 (0x1000000L): viewModel.cartPreviewHeader
        flag 25 (0x2000000L): viewModel.cartItemsImageUrlList
        flag 26 (0x4000000L): viewModel.differenceText
        flag 27 (0x8000000L): viewModel.cartItemUnAvailableMessage
        flag 28 (0x10000000L): viewModel.cartItemUnAvailableDrawable
        flag 29 (0x20000000L): viewModel.promoCodes
        flag 30 (0x40000000L): viewModel.promoCodeItemVisibility
        flag 31 (0x80000000L): viewModel.coaText
        flag 32 (0x100000000L): viewModel.coaEditTextContent
        flag 33 (0x200000000L): viewModel.coaLinkContentDescription
        flag 34 (0x400000000L): viewModel.coaVisibility
        flag 35 (0x800000000L): viewModel.fullAuthorizationMessage
        flag 36 (0x1000000000L): viewModel.updatedTermsOfUse
        flag 37 (0x2000000000L): viewModel.mtoLegalContent
        flag 38 (0x4000000000L): viewModel.mtoCheckoutMode
        flag 39 (0x8000000000L): viewModel.fpSubscriberDisclaimerVisibility
        flag 40 (0x10000000000L): viewModel.placeOrderButtonContentDescription
        flag 41 (0x20000000000L): viewModel.progressShowing
        flag 42 (0x40000000000L): viewModel.checkoutPaymentComposeRedesignEnabled
        flag 43 (0x80000000000L): viewModel.layoutPaymentV2SectionVisible
        flag 44 (0x100000000000L): viewModel.layoutPaymentSectionVisible
        flag 45 (0x200000000000L): null
        flag 46 (0x400000000000L): viewModel.showDriverTipSection
        flag 47 (0x800000000000L): viewModel.showFpBanner
    flag mapping end*/
    //end
}
