/*
 * Binds the payments-and-more view holder layout to a PaymentsModel, a ContactlessPayModel and a
 * click listener, and tracks which of them changed in the mDirtyFlags bitmask. Each setter stores
 * its value, sets its bit and requests a rebind. executeBindings then copies and clears the mask
 * under the object lock and updates only the views whose bits are set. The 0x8 bit, set by
 * invalidateAll, drives the full setup: click listeners, margins and header visibility chosen by
 * the section-header feature flag. Clicks on the three tappable containers all arrive at
 * _internalCallbackOnClick, which forwards them to the current listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

/**
 * Implements OnClickListener.Listener so the three per-view callbacks built in the constructor
 * call back into _internalCallbackOnClick with their source id.
 */
public class ViewholderPaymentsAndMoreBindingImpl extends ViewholderPaymentsAndMoreBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_payments, 8);
        sViewsWithIds.put(R.id.deals_count_tvs, 9);
        sViewsWithIds.put(R.id.btn_clipped_deals_see_all, 10);
        sViewsWithIds.put(R.id.tv_contactless_pay, 11);
        sViewsWithIds.put(R.id.btn_clipped_rewards_see_alls, 12);
        sViewsWithIds.put(R.id.rl_receipts, 13);
        sViewsWithIds.put(R.id.tv_receipts, 14);
        sViewsWithIds.put(R.id.btn_receipts, 15);
    }
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on: 1 for the
     * saved payment method container, 2 for contactless pay and 3 for receipts.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback467;
    @Nullable
    private final android.view.View.OnClickListener mCallback468;
    @Nullable
    private final android.view.View.OnClickListener mCallback466;

    public ViewholderPaymentsAndMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, one slot for each index 0 to 15 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewholderPaymentsAndMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields because none of the variables is observed. Each slot is
        // cast to the type the base class expects, so the slot order must match the argument order
        // exactly.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the binding tags on the views this class writes to once they have been mapped.
        this.clContactlessPay.setTag(null);
        this.clReceipts.setTag(null);
        this.clRoots.setTag(null);
        this.clSavedPaymentMethod.setTag(null);
        this.paymentsSectionHeaderComposeView.setTag(null);
        this.receiptsSectionHeaderComposeView.setTag(null);
        this.tvPaymentsAndMoreHeader.setTag(null);
        this.tvRecipts.setTag(null);
        setRootTag(root);
        // listeners
        mCallback467 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback468 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback466 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces a full bind, because executeBindings tests the masks 0x9 and
                // 0xc and both include 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that the setters and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable is matched by its binding id; an unknown id leaves every field unchanged
        // and returns false.
        if (1143 == variableId) {
            setPaymentsModel((com.gg.uma.feature.wallet.model.PaymentsModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.feature.wallet.viewholder.OnGotoPaymentsAndMoreClickListener) variable);
        }
        else if (310 == variableId) {
            setContactlessPayModel((com.gg.uma.feature.wallet.model.ContactlessPayModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentsModel(@Nullable com.gg.uma.feature.wallet.model.PaymentsModel PaymentsModel) {
        // The field is assigned before its bit is set, so the bind triggered by that bit reads the
        // new value.
        this.mPaymentsModel = PaymentsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1143);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.feature.wallet.viewholder.OnGotoPaymentsAndMoreClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setContactlessPayModel(@Nullable com.gg.uma.feature.wallet.model.ContactlessPayModel ContactlessPayModel) {
        this.mContactlessPayModel = ContactlessPayModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }

    /**
     * Always returns false: nothing is observed, so a change inside a model never triggers a
     * rebind; only calling a setter again does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen together under the lock, so a setter that runs during
        // binding sets fresh bits for the next pass instead of having them cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.wallet.model.PaymentsModel paymentsModel = mPaymentsModel;
        com.gg.uma.feature.wallet.viewholder.OnGotoPaymentsAndMoreClickListener listener = mListener;
        com.gg.uma.feature.wallet.model.ContactlessPayModel contactlessPayModel = mContactlessPayModel;
        // These stay false when the matching model is null.
        boolean contactlessPayModelShowBanner = false;
        boolean paymentsModelShowPaymentBanner = false;

        // Example: after setPaymentsModel alone, dirtyFlags is 0x1. Then 0x1 & 0x9 is nonzero and
        // this read runs, while 0x1 & 0xc is zero and the contactless banner is not touched.
        if ((dirtyFlags & 0x9L) != 0) {



                if (paymentsModel != null) {
                    // read paymentsModel.showPaymentBanner
                    paymentsModelShowPaymentBanner = paymentsModel.getShowPaymentBanner();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (contactlessPayModel != null) {
                    // read contactlessPayModel.showBanner
                    contactlessPayModelShowBanner = contactlessPayModel.getShowBanner();
                }
        }
        // On a full bind, records in the local copy of the flags which branch of the
        // section-header feature flag applies.
        if ((dirtyFlags & 0x8L) != 0) {
            // branch flags for the section header feature flag
            if (UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()) {
                dirtyFlags |= 0x10L | 0x40L;
            }
            else {
                dirtyFlags |= 0x20L | 0x80L;
            }
        }
        // Runs only on a full bind. The feature flag is read afresh in each line here, so a change
        // to the flag between full binds does not show until invalidateAll runs again.
        if ((dirtyFlags & 0x8L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.clContactlessPay, mCallback467);
            // With the section-header flag on, both containers get a 0dp top margin and the
            // Compose headers show. With it off, they get 16dp and the text headers show.
            // getDimension returns the size in pixels.
            CustomBindingAdapters.setTopMargin(this.clReceipts, !UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled() ? this.clReceipts.getResources().getDimension(R.dimen.dimen_16_dp) : this.clReceipts.getResources().getDimension(R.dimen.dimen_0_dp));
            InstrumentationCallbacks.setOnClickListenerCalled(this.clReceipts, mCallback468);
            CustomBindingAdapters.setTopMargin(this.clSavedPaymentMethod, !UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled() ? this.clSavedPaymentMethod.getResources().getDimension(R.dimen.dimen_16_dp) : this.clSavedPaymentMethod.getResources().getDimension(R.dimen.dimen_0_dp));
            InstrumentationCallbacks.setOnClickListenerCalled(this.clSavedPaymentMethod, mCallback466);
            CustomBindingAdaptersKt.setVisibility(this.paymentsSectionHeaderComposeView, UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
            CustomBindingAdaptersKt.setVisibility(this.receiptsSectionHeaderComposeView, UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
            CustomBindingAdaptersKt.setVisibility(this.tvPaymentsAndMoreHeader, !UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
            CustomBindingAdaptersKt.setVisibility(this.tvRecipts, !UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
            // Each content description is the header string followed by the literal " heading".
            if(getBuildSdkInt() >= 4) {
                this.tvPaymentsAndMoreHeader.setContentDescription(this.tvPaymentsAndMoreHeader.getResources().getString(R.string.payments_and_more) + " heading");
                this.tvRecipts.setContentDescription(this.tvRecipts.getResources().getString(R.string.receipts_and_more) + " heading");
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The contactless pay container follows showBanner and receives false when
            // contactlessPayModel is null.
            CustomBindingAdaptersKt.setVisibility(this.clContactlessPay, contactlessPayModelShowBanner);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // clRoots follows showPaymentBanner and receives false when paymentsModel is null.
            CustomBindingAdaptersKt.setVisibility(this.clRoots, paymentsModelShowPaymentBanner);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // All three source ids behave the same way: the clicked view goes to listener.onClicks.
        switch (sourceId) {
            case 2:
            {
                // localize variables for thread safety
                // listener
                com.gg.uma.feature.wallet.viewholder.OnGotoPaymentsAndMoreClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                listenerJavaLangObjectNull = (listener) != (null);
                // The listener is read once into a local, so the null check and the call use the
                // same reference. A null listener turns the click into a no-op.
                if (listenerJavaLangObjectNull) {
                    listener.onClicks(callbackArg_0);
                }
                break;
            }
            case 3:
            {
                // localize variables for thread safety
                // listener
                com.gg.uma.feature.wallet.viewholder.OnGotoPaymentsAndMoreClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                listenerJavaLangObjectNull = (listener) != (null);
                // Receipts click, handled the same way as contactless pay.
                if (listenerJavaLangObjectNull) {
                    listener.onClicks(callbackArg_0);
                }
                break;
            }
            case 1:
            {
                // localize variables for thread safety
                // listener
                com.gg.uma.feature.wallet.viewholder.OnGotoPaymentsAndMoreClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                listenerJavaLangObjectNull = (listener) != (null);
                // Saved payment method click, handled the same way.
                if (listenerJavaLangObjectNull) {
                    listener.onClicks(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentsModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): contactlessPayModel
        flag 3 (0x8L): null
    flag mapping end*/
}
