/*
 * Binds the wallet payment-information screen to a PaymentInformationViewModel and to an included
 * OTP-validation layout. The public constructor collects 97 views into one array and hands them to
 * the superclass, clears their tags, and builds six numbered click listeners. A 64-bit dirty mask,
 * guarded by synchronizing on this object, records what must be rebound; setters and change
 * callbacks set bits and ask for a rebind, and executeBindings later clears the mask and applies
 * the work. Clicks come back through _internalCallbackOnClick, which reads the current view model
 * at click time and calls one of its flow methods.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.safeway.andwallet.BR;

public class WalletPaymentInformationFragmentBindingImpl extends WalletPaymentInformationFragmentBinding implements com.android.safeway.andwallet.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layouts: the binding array has 97 slots, and slot 1 holds an included
     * layout whose own binding goes into slot 21.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots in the binding array, so that mapBindings can place each of
     * these views at a known index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 97 here must match the 97 passed to mapBindings and the highest index read in the
        // constructor, which is 96.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(97);
        // For container slot 1, includes fragment_otp_validation and stores its binding at slot
        // 21, which the constructor passes on as FragmentOtpValidationBinding.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_otp_validation"},
            new int[] {21},
            new int[] {com.android.safeway.andwallet.R.layout.fragment_otp_validation});
        // Slots 19 to 96, except 21, are filled through these id entries; slots 0 to 18 are not
        // set up here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.banner_cash_toggle, 19);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.banner_cash_wallet, 20);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.savedPaymentsParentLayout, 22);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.mainWebViewLayout, 23);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.freshPassWebView, 24);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.webViewclose, 25);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.mainWalletFragment, 26);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.header_layout, 27);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.back_arrow, 28);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.toolbar_title, 29);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.btn_cross, 30);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.titleBarView, 31);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.estimated_total_layout, 32);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.text_estimated_total, 33);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.text_estimated_amount, 34);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.error_layout_outer, 35);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.errorLayout, 36);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.errorBoxIcon, 37);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.showErrorText, 38);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.banner_cash_outer_layout, 39);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.view_add_gift_card_layout, 40);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.gift_card_forward_stroke, 41);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.view_gift_card_layout, 42);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.view_gift_card, 43);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.infoIcon, 44);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.limit_text, 45);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.divider_add_gift_card, 46);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.view_balance_history_layout, 47);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.banner_cash_forward_stroke, 48);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.view_balance_history_description_layout, 49);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.view_balance_history_description, 50);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.savedPaymentsLayout, 51);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.saved_payments_header, 52);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.recyclerView, 53);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.allocateFundsText, 54);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.addPaymentMethodLayout, 55);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.add_payment_method_header, 56);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.cardLimitText, 57);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.credit_or_debit_limit, 58);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.credit_visa, 59);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.creditimage, 60);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.credit_amxe, 61);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.credit_discover, 62);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.credit_forward_stroke, 63);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.paypalimage, 64);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.paypal_forward_stroke, 65);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.ebtimage, 66);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.ebt_forward_stroke, 67);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.dsLimit, 68);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.llDsCards, 69);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.ivDirectSpend, 70);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.ivOtcNetwork, 71);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.ivDirectSpendForwardStroke, 72);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.fsahsaimage, 73);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.fsahsaLimit, 74);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.fsahsa_forward_stroke, 75);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.gift_card_limit_reached_text_view, 76);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.add_gift_card_limit, 77);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.ivGiftCardForwardStroke, 78);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.paymentContinueLayoutCardView, 79);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.paymentContinueLayout, 80);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.tvTermsUpdateFragment, 81);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.tvApply, 82);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.encryptedText, 83);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.paymentContinue, 84);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.overlayLayout, 85);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.bottomDrawer, 86);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.ivHandle, 87);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.imageBottomSheetHeader, 88);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.tvHeading, 89);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.btnCloseBottomDrawer, 90);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.tvDrawerText, 91);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.savedPaymentsBottomSheetLayout, 92);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.paymentCardIcon, 93);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.savedPaymentType, 94);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.toggleSwitch, 95);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.overlayGuideline, 96);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback39;
    /**
     * Each listener carries a source id from 1 to 6, which _internalCallbackOnClick uses to choose
     * the view-model method: 1 credit, 2 PayPal, 3 EBT, 4 direct spend, 5 FSA/HSA, 6 gift card.
     */
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback40;
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback41;
    private final View.OnClickListener mCallback36;

    /**
     * Entry point used when inflating or binding the layout: it scans the root once and passes the
     * filled array to the private constructor.
     */
    public WalletPaymentInformationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an Object array of length 97,
        // indexed by the slots above and by slots 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 97, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled binding array; every cast below assumes the view in each slot has the
     * stated type, and a mismatch throws ClassCastException.
     */
    private WalletPaymentInformationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: field 0 is the included OTP binding and
        // field 1 is the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[56]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[39]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[86]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageButton) bindings[90]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[58]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[46]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.TextView) bindings[83]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.webkit.WebView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[75]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[74]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.TextView) bindings[45]
            , (android.widget.LinearLayout) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.android.safeway.andwallet.databinding.FragmentOtpValidationBinding) bindings[21]
            , (androidx.constraintlayout.widget.Barrier) bindings[96]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[85]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.TextView) bindings[84]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
            , (androidx.cardview.widget.CardView) bindings[79]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[64]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (android.widget.TextView) bindings[94]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[92]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[31]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[95]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[50]
            , (android.view.View) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.TextView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.ImageView) bindings[25]
            );
        // Clears the tag on each view that this class binds or wires listeners to, before
        // setRootTag marks the root.
        this.addGiftCardLayout.setTag(null);
        this.addGiftCardText.setTag(null);
        this.bannerCashLayout.setTag(null);
        this.btnCancel.setTag(null);
        this.btnContinueDrawer.setTag(null);
        this.credit.setTag(null);
        this.creditOrDebit.setTag(null);
        this.directSpendLayout.setTag(null);
        this.ebt.setTag(null);
        this.ebtLayout.setTag(null);
        this.fsahsa.setTag(null);
        this.fsahsaLayout.setTag(null);
        // Slot 0 is the root ConstraintLayout; it is kept here because the superclass constructor
        // does not take it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included OTP binding as a child of this binding.
        setContainedBinding(this.otpValidationLayout);
        this.payPalLayout.setTag(null);
        this.paypal.setTag(null);
        this.signInAndOtpLayout.setTag(null);
        this.tvDirectSpend.setTag(null);
        this.viewAddGiftCard.setTag(null);
        this.viewBalanceHistory.setTag(null);
        // Tags the root with this binding, so that a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback39 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 4);
        // The second argument is the source id sent back to _internalCallbackOnClick, so the
        // numbers must stay in step with its switch cases.
        mCallback37 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 5);
        mCallback38 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 3);
        mCallback41 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 6);
        mCallback36 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 1);
        // Runs last so the first bind sees every view and listener in place; it replaces the
        // all-ones start value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    /**
     * Forces a full rebind: it sets only flag 2 (0x4), the bit that executeBindings checks before
     * wiring listeners and content descriptions.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending flags instead of OR-ing into them; bits 0x1
                // and 0x2 are dropped, but flag 2 alone already triggers all work in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Passes the invalidation to the included OTP binding, so it also rebinds fully.
        otpValidationLayout.invalidateAll();
        // Schedules executeBindings.
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit set or the included OTP binding has
     * pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of mDirtyFlags; the child check runs outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (otpValidationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by name-based binding: it handles only BR.viewModel and returns false
     * for any other id, so callers can tell the variable is not declared here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value that is not a PaymentInformationViewModel fails the cast with
            // ClassCastException; null passes through to setViewModel.
            setViewModel((com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and marks flag 1 (0x2). Click handlers read mViewModel when the click
     * happens, so a new model, or null, takes effect on the next click.
     */
    @Override
    public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel ViewModel) {
        // Observes the new model as local field 1, so that onFieldChange receives its property
        // changes with localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the viewModel property changed, before the
        // rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to the included OTP binding, so both bindings follow the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        otpValidationLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed field changes; localFieldId is the index given to
     * updateRegistration. A true return means the change marked this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOtpValidationLayout((com.android.safeway.andwallet.databinding.FragmentOtpValidationBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel) object, fieldId);
        }
        // Any local field id other than 0 or 1 is ignored.
        return false;
    }
    /**
     * Only a change to all properties (BR._all) marks flag 0 (0x1); changes to single properties
     * of the OTP binding return false and cause no rebind here.
     */
    private boolean onChangeOtpValidationLayout(com.android.safeway.andwallet.databinding.FragmentOtpValidationBinding OtpValidationLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the OTP handler: only BR._all sets flag 1 (0x2). Other property ids of the view model
     * are ignored.
     */
    private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending work. The mask is copied and zeroed under the lock, so bits set by other
     * threads during the rest of the method are kept for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel viewModel = mViewModel;
        // All listener and content-description work happens only when flag 2 is set, which after
        // construction means the first bind or a call to invalidateAll; view-model changes alone
        // do not repeat it.
        if ((dirtyFlags & 0x4L) != 0) {

            // Each view is handed to the instrumentation callback together with its numbered
            // listener; the view-to-id pairs here decide which view-model method a tap on that
            // view reaches.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.addGiftCardLayout, this.mCallback41);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.credit, this.mCallback36);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.directSpendLayout, this.mCallback39);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.ebtLayout, this.mCallback38);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.fsahsaLayout, this.mCallback40);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.payPalLayout, this.mCallback37);

            // Content descriptions are set only on SDK level 4 or higher.
            if(getBuildSdkInt() >= 4) {
                // Each description joins two string resources with no separator: the control's
                // label, then button_label. For example, labels "A" and "B" give "AB".
                this.addGiftCardText.setContentDescription(addGiftCardText.getResources().getString(com.android.safeway.andwallet.R.string.add_gift_card) + addGiftCardText.getResources().getString(com.android.safeway.andwallet.R.string.button_label));
                this.btnCancel.setContentDescription(btnCancel.getResources().getString(com.android.safeway.andwallet.R.string.cancel_bottomsheet) + btnCancel.getResources().getString(com.android.safeway.andwallet.R.string.button_label));
                this.btnContinueDrawer.setContentDescription(btnContinueDrawer.getResources().getString(com.android.safeway.andwallet.R.string.add_ebt) + btnContinueDrawer.getResources().getString(com.android.safeway.andwallet.R.string.button_label));
                this.creditOrDebit.setContentDescription(creditOrDebit.getResources().getString(com.android.safeway.andwallet.R.string.credit_or_debit) + creditOrDebit.getResources().getString(com.android.safeway.andwallet.R.string.button_label));
                this.ebt.setContentDescription(ebt.getResources().getString(com.android.safeway.andwallet.R.string.ebt_btn) + ebt.getResources().getString(com.android.safeway.andwallet.R.string.button_label));
                this.fsahsa.setContentDescription(fsahsa.getResources().getString(com.android.safeway.andwallet.R.string.fsa_hsa_talkback) + fsahsa.getResources().getString(com.android.safeway.andwallet.R.string.button_label));
                this.paypal.setContentDescription(paypal.getResources().getString(com.android.safeway.andwallet.R.string.paypal) + paypal.getResources().getString(com.android.safeway.andwallet.R.string.button_label));
                this.tvDirectSpend.setContentDescription(tvDirectSpend.getResources().getString(com.android.safeway.andwallet.R.string.directspend) + tvDirectSpend.getResources().getString(com.android.safeway.andwallet.R.string.button_label));
                this.viewAddGiftCard.setContentDescription(viewAddGiftCard.getResources().getString(com.android.safeway.andwallet.R.string.add_gift_card) + viewAddGiftCard.getResources().getString(com.android.safeway.andwallet.R.string.button_label));
                this.viewBalanceHistory.setContentDescription(viewBalanceHistory.getResources().getString(com.android.safeway.andwallet.R.string.view_balance_history) + viewBalanceHistory.getResources().getString(com.android.safeway.andwallet.R.string.button_label));
            }
        }
        // Runs on every pass, whatever the flags, so the included OTP layout applies its own
        // pending bindings here.
        executeBindingsOn(otpValidationLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the listener's source id; an id outside 1 to 6 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the tap is ignored.
                if (viewModelJavaLangObjectNull) {


                    // Source id 1 comes from the credit view.
                    viewModel.creditNdebitFlowClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 2 comes from payPalLayout.
                    viewModel.loadPaypal();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 3 comes from ebtLayout.
                    viewModel.ebtFlowClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 4 comes from directSpendLayout.
                    viewModel.directSpendFlow();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 5 comes from fsahsaLayout.
                    viewModel.loadFsaHsaCard();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 6 comes from addGiftCardLayout.
                    viewModel.addGiftCard();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otpValidationLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
