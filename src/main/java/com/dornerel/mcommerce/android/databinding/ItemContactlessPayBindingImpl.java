/*
 * Binds the contactless-pay row by deciding whether to show contactlessPayContainer from two
 * models: a payments model and a contactless-pay UI model. Each setter stores its model, sets a
 * bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits and pushes one visibility value through DataBindingAdapter.isVisible. Bit 0x1
 * marks the payments model, 0x2 the UI model and 0x4 a full invalidation. Bits 0x8 and 0x10 exist
 * only in the local copy and record which branch of showBanner was taken.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ItemContactlessPayBindingImpl extends ItemContactlessPayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the background image id to slot 1 of the bindings array. Slot 0 is the root layout,
        // which is why mapBindings is asked for 2 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contactless_pay_bg, 1);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemContactlessPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemContactlessPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots means neither model is watched for property changes. Only the
        // setters trigger rebinds, and onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.contactlessPayContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them; 0x4 alone still matches every
                // 0x7 mask in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id this binding does not own, so callers can tell whether the
        // layout accepts a variable.
        boolean variableSet = true;
        if (1143 == variableId) {
            setPaymentsModel((com.gg.uma.feature.wallet.model.PaymentsModel) variable);
        }
        else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.wallet.model.ContactlessPayModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentsModel(@Nullable com.gg.uma.feature.wallet.model.PaymentsModel PaymentsModel) {
        this.mPaymentsModel = PaymentsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1143);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.wallet.model.ContactlessPayModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.wallet.model.PaymentsModel paymentsModel = mPaymentsModel;
        boolean uiModelShowBanner = false;
        com.gg.uma.feature.wallet.model.ContactlessPayModel uiModel = mUiModel;
        boolean boolPaymentsModelShowPaymentBannerViewVISIBLEViewGONE = false;

        // Any of the three input bits forces showBanner to be reread, so a payments-model change
        // alone still recomputes the whole expression.
        if ((dirtyFlags & 0x7L) != 0) {

                if (uiModel != null) {
                    // read uiModel.showBanner
                    uiModelShowBanner = uiModel.getShowBanner();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(uiModelShowBanner) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // The payments model is consulted only when showBanner was true. If it is null the flag
        // stays false and is negated to true, so showBanner true with no payments model shows the
        // container. ShowBanner true with showPaymentBanner true hides it.
        if ((dirtyFlags & 0x10L) != 0) {

                if (paymentsModel != null) {
                    // read paymentsModel.showPaymentBanner
                    boolPaymentsModelShowPaymentBannerViewVISIBLEViewGONE = paymentsModel.getShowPaymentBanner();
                }
                // read !paymentsModel.showPaymentBanner
                boolPaymentsModelShowPaymentBannerViewVISIBLEViewGONE = !(boolPaymentsModelShowPaymentBannerViewVISIBLEViewGONE) ;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // visible only when the banner is on and the payment banner is off
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.contactlessPayContainer,
                uiModelShowBanner ? boolPaymentsModelShowPaymentBannerViewVISIBLEViewGONE : false);
        }
    }
}
