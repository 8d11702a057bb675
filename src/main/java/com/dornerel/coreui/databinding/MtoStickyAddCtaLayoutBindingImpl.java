/*
 * Binds a sticky add-to-cart card. Most setters store a value, set that value's dirty bit and ask
 * for a rebind. executeBindings then snapshots and clears the bits under the object lock and
 * pushes only the changed values into the add-to-cart button, the price text, the group, the
 * out-of-stock button and the stepper. Bit 0x400 means "everything" and every update mask includes
 * it, so invalidateAll refreshes all views. The enable flag picks both the button's text colour
 * and its tint. The unavailability message decides which of the group and the out-of-stock button
 * gets a true visibility flag.
 */
package com.dornerel.coreui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.BR;
import com.dornerel.coreui.R;

public class MtoStickyAddCtaLayoutBindingImpl extends MtoStickyAddCtaLayoutBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have IDs but no binding expressions, mapped to slots 6 to 8 of the bindings
        // array after the tagged bound views in slots 0 to 5; mapBindings finds these by ID.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.estimated_total_tv, 6);
        sViewsWithIds.put(R.id.estimated_price_bottom_barrier, 7);
        sViewsWithIds.put(R.id.bottom_view, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * The group in slot 4 has no field in the parent class, so this class keeps it in order to
     * drive its visibility from the unavailability message.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView4;

    /**
     * Finds the layout's views in one pass. The 9 is the total slot count: six bound views plus
     * three ID-only views. The filled array is handed to the private constructor.
     */
    public MtoStickyAddCtaLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MtoStickyAddCtaLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The casts follow the
        // slot numbers, e.g. slot 3 is the add-to-cart button and slot 2 is the stepper.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.view.View) bindings[8]
                , (androidx.constraintlayout.widget.Barrier) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.Button) bindings[5]
                , (com.dornerel.coreui.customviews.StepperViewV3) bindings[2]
        );
        // Clears the tags that were used to locate the bound views, so they don't stay on the
        // views.
        this.addToCartBtn.setTag(null);
        this.estimatedTotalPriceTv.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.outOfStockBtn.setTag(null);
        this.stepper.setTag(null);
        // Registers this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // The field initializer's all-ones value is replaced by the 0x400 "everything" bit and a
        // rebind is scheduled, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any pending single-value bits are dropped, because 0x400 alone
            // already matches every update mask in executeBindings.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when any bit is set; there are no included bindings to ask as well.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown ID returns false, so a caller can tell the variable is not part of this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.madeToOrderProduct == variableId) {
            setMadeToOrderProduct((java.lang.Boolean) variable);
        }
        else if (BR.estimatedPrice == variableId) {
            setEstimatedPrice((java.lang.String) variable);
        }
        else if (BR.canAddItemToMtoCart == variableId) {
            setCanAddItemToMtoCart((java.lang.Boolean) variable);
        }
        else if (BR.mtoAddToCartListener == variableId) {
            setMtoAddToCartListener((com.dornerel.coreui.customviews.MTOAddToCartListener) variable);
        }
        else if (BR.pdpStepperUpdate == variableId) {
            setPdpStepperUpdate((java.lang.Boolean) variable);
        }
        else if (BR.customizedMadeToOrderProduct == variableId) {
            setCustomizedMadeToOrderProduct((java.lang.Boolean) variable);
        }
        else if (BR.unavailabilityMessage == variableId) {
            setUnavailabilityMessage((java.lang.String) variable);
        }
        else if (BR.isFromCartPage == variableId) {
            setIsFromCartPage((java.lang.Boolean) variable);
        }
        else if (BR.enableAddUpdateCTA == variableId) {
            setEnableAddUpdateCTA((java.lang.Boolean) variable);
        }
        else if (BR.addUpdateBtnLabel == variableId) {
            setAddUpdateBtnLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMadeToOrderProduct(@Nullable java.lang.Boolean MadeToOrderProduct) {
        // The field is written before the bit is set, so a rebind that sees bit 0x1 also sees the
        // new value. notifyPropertyChanged informs listeners of this binding, and requestRebind
        // schedules executeBindings. The other flagged setters follow the same order with their
        // own bit.
        this.mMadeToOrderProduct = MadeToOrderProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.madeToOrderProduct);
        super.requestRebind();
    }

    @Override
    public void setEstimatedPrice(@Nullable java.lang.String EstimatedPrice) {
        this.mEstimatedPrice = EstimatedPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.estimatedPrice);
        super.requestRebind();
    }

    @Override
    public void setCanAddItemToMtoCart(@Nullable java.lang.Boolean CanAddItemToMtoCart) {
        this.mCanAddItemToMtoCart = CanAddItemToMtoCart;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.canAddItemToMtoCart);
        super.requestRebind();
    }

    @Override
    public void setMtoAddToCartListener(@Nullable com.dornerel.coreui.customviews.MTOAddToCartListener MtoAddToCartListener) {
        this.mMtoAddToCartListener = MtoAddToCartListener;
    }

    @Override
    public void setPdpStepperUpdate(@Nullable java.lang.Boolean PdpStepperUpdate) {
        this.mPdpStepperUpdate = PdpStepperUpdate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.pdpStepperUpdate);
        super.requestRebind();
    }

    @Override
    public void setCustomizedMadeToOrderProduct(@Nullable java.lang.Boolean CustomizedMadeToOrderProduct) {
        this.mCustomizedMadeToOrderProduct = CustomizedMadeToOrderProduct;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.customizedMadeToOrderProduct);
        super.requestRebind();
    }

    @Override
    public void setUnavailabilityMessage(@Nullable java.lang.String UnavailabilityMessage) {
        this.mUnavailabilityMessage = UnavailabilityMessage;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.unavailabilityMessage);
        super.requestRebind();
    }

    @Override
    public void setIsFromCartPage(@Nullable java.lang.Boolean IsFromCartPage) {
        this.mIsFromCartPage = IsFromCartPage;
    }

    @Override
    public void setEnableAddUpdateCTA(@Nullable java.lang.Boolean EnableAddUpdateCTA) {
        // Bit 0x100 drives the add-to-cart button's enabled state and both of its colours
        // together.
        this.mEnableAddUpdateCTA = EnableAddUpdateCTA;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.enableAddUpdateCTA);
        super.requestRebind();
    }

    @Override
    public void setAddUpdateBtnLabel(@Nullable java.lang.String AddUpdateBtnLabel) {
        this.mAddUpdateBtnLabel = AddUpdateBtnLabel;
        synchronized(this) {
            // Bit 0x200 refreshes only the button label; the enabled state and colours are left
            // untouched.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.addUpdateBtnLabel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter on another thread then either lands before
        // the snapshot or leaves its bit for the next pass. The fields are then read once into
        // locals.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean madeToOrderProduct = mMadeToOrderProduct;
        java.lang.String estimatedPrice = mEstimatedPrice;
        java.lang.Boolean canAddItemToMtoCart = mCanAddItemToMtoCart;
        java.lang.Boolean pdpStepperUpdate = mPdpStepperUpdate;
        java.lang.Boolean customizedMadeToOrderProduct = mCustomizedMadeToOrderProduct;
        java.lang.String unavailabilityMessage = mUnavailabilityMessage;
        java.lang.Boolean enableAddUpdateCTA = mEnableAddUpdateCTA;
        java.lang.String addUpdateBtnLabel = mAddUpdateBtnLabel;

        // These defaults stay in place only when the matching bit is clear, and in that case the
        // value is not written to any view.
        int enableAddUpdateCTAColorPrimary1ColorNeutralD26 = 0;
        boolean madeToOrderProductUnboxed = false;
        boolean pdpStepperUpdateUnboxed = false;
        boolean customizedMadeToOrderProductUnboxed = false;
        boolean unavailabilityMessageEqualsAddToCart = false;
        boolean notUnavailabilityMessageEqualsAddToCart = false;
        int enableAddUpdateCTAColorWhiteColorNeutralN700 = 0;
        boolean enableAddUpdateCTAUnboxed = false;

        // Each mask pairs a variable's bit with 0x400, so both a single-setter update and a full
        // invalidation pass. For example, after setEstimatedPrice only the 0x402 check matches and
        // only the price text is rewritten.
        if ((dirtyFlags & 0x401L) != 0) {
            // safeUnbox turns a null Boolean into false, so the stepper receives false instead of
            // the code throwing a NullPointerException.
            madeToOrderProductUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(madeToOrderProduct);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            pdpStepperUpdateUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(pdpStepperUpdate);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            customizedMadeToOrderProductUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(customizedMadeToOrderProduct);
        }
        // Compares the message with the localized add-to-cart string. If they are equal, the group
        // gets true and the out-of-stock button false; any other message gives the reverse. A null
        // message leaves both comparisons false, so the group gets false and the out-of-stock
        // button true, with null text.
        if ((dirtyFlags & 0x440L) != 0) {
            boolean outOfStockBtnMessageEqualsAddToCart = false;
            if (unavailabilityMessage != null) {
                outOfStockBtnMessageEqualsAddToCart = unavailabilityMessage.equals(outOfStockBtn.getResources().getString(R.string.uma_coreui_add_to_cart));
                unavailabilityMessageEqualsAddToCart = unavailabilityMessage.equals(mboundView4.getResources().getString(R.string.uma_coreui_add_to_cart));
            }
            notUnavailabilityMessageEqualsAddToCart = !outOfStockBtnMessageEqualsAddToCart;
        }
        if ((dirtyFlags & 0x500L) != 0) {
            enableAddUpdateCTAUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(enableAddUpdateCTA);
            if ((dirtyFlags & 0x500L) != 0) {
                if(enableAddUpdateCTAUnboxed) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            // Enabled gives a primary_1 tint and white text; disabled gives a neutral_d2_6 tint
            // and neutral_n700 text. Both colours are resolved through the add-to-cart button.
            enableAddUpdateCTAColorPrimary1ColorNeutralD26 = getColorFromResource(addToCartBtn, enableAddUpdateCTAUnboxed ? R.color.uma_primary_1 : R.color.uma_neutral_d2_6);
            enableAddUpdateCTAColorWhiteColorNeutralN700 = enableAddUpdateCTAUnboxed
                    ? getColorFromResource(addToCartBtn, R.color.uma_white)
                    : getColorFromResource(addToCartBtn, R.color.uma_neutral_n700);
        }

        if ((dirtyFlags & 0x500L) != 0) {
            // Enabled state, text colour and tint are applied under the same mask, so they are
            // always refreshed together.
            this.addToCartBtn.setEnabled(enableAddUpdateCTAUnboxed);
            this.addToCartBtn.setTextColor(enableAddUpdateCTAColorWhiteColorNeutralN700);
            // background tint lists need API 21
            if(getBuildSdkInt() >= 21) {
                // Wraps the single chosen colour in a ColorStateList, so the same tint applies in
                // every state.
                this.addToCartBtn.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(enableAddUpdateCTAColorPrimary1ColorNeutralD26));
            }
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The label updates on bit 0x200 alone, independent of the enable flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addToCartBtn, addUpdateBtnLabel);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimatedTotalPriceTv, estimatedPrice);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView4, unavailabilityMessageEqualsAddToCart);
            // The message becomes the out-of-stock button's text even when that button's
            // visibility flag is false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outOfStockBtn, unavailabilityMessage);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.outOfStockBtn, notUnavailabilityMessageEqualsAddToCart);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // Each stepper property has its own mask, so only the properties that changed are
            // pushed to the stepper.
            this.stepper.setMadeToOrderProduct(madeToOrderProductUnboxed);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.stepper.setCustomizedMadeToOrderProduct(customizedMadeToOrderProductUnboxed);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // Unlike the other stepper values, this one is passed boxed, so a null reaches the
            // stepper as null instead of false.
            this.stepper.setCanAddItemToMtoCart(canAddItemToMtoCart);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.stepper.setPdpStepperUpdate(pdpStepperUpdateUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): madeToOrderProduct
        flag 1 (0x2L): estimatedPrice
        flag 2 (0x4L): canAddItemToMtoCart
        flag 3 (0x8L): mtoAddToCartListener
        flag 4 (0x10L): pdpStepperUpdate
        flag 5 (0x20L): customizedMadeToOrderProduct
        flag 6 (0x40L): unavailabilityMessage
        flag 7 (0x80L): isFromCartPage
        flag 8 (0x100L): enableAddUpdateCTA
        flag 9 (0x200L): addUpdateBtnLabel
        flag 10 (0x400L): null
        flags 11-14 (0x800L-0x4000L): enableAddUpdateCTA branches
    flag mapping end*/
}
