/*
 * Keeps the payment section card in step with the checkout view model: its stroke color, its
 * content description and whether the section header is shown. A debounced tap on the header asks
 * the model to open wallet payments. setViewModel and model notices set bits in mDirtyFlags, and
 * executeBindings clears them, then reads and writes only what those bits select. The click
 * handler and button announcement are installed only on a full refresh, which the constructor
 * requests. A tap reaches _internalCallbackOnClick through mCallback196.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutCheckoutPaymentV2SectionBindingImpl extends LayoutCheckoutPaymentV2SectionBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound values sit at indices 3 to 5, after the bound views at
        // 0 to 2, so mapBindings can find them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideLine, 3);
        sViewsWithIds.put(R.id.imageViewCard, 4);
        sViewsWithIds.put(R.id.paymentTypes, 5);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback196;

    public LayoutCheckoutPaymentV2SectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are 0 container, 1 card, 2 header, 3 guideline, 4 image and 5 the payment
        // types list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutCheckoutPaymentV2SectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.paymentCardview.setTag(null);
        this.paymentContainer.setTag(null);
        this.paymentSectionHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback196 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // mCallback196 wraps this binding with source id 1, so header clicks come back to
        // _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the refresh bit. It is the only bit that reaches the one-time setup
                // block, and the masks 0x9, 0xb and 0xd each include it.
                mDirtyFlags = 0x8L;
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
        // Only id 1888 is known here; any other id returns false.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel ViewModel) {
        // This moves local field 0 to the new model and drops the listener on the old one; passing
        // null just removes it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel ViewModel, int fieldId) {
        // fieldId 0 marks the whole model as 0x1. Id 1129 marks 0x2, which reaches only the
        // content description mask 0xb, and 1127 marks 0x4, which reaches only the stroke color
        // mask 0xd. Header visibility (mask 0x9) is refreshed only by a new model or a full
        // refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1129) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1127) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Copying and clearing the flags under one lock keeps bits set during this pass for
            // the next pass.
            mDirtyFlags = 0;
        }
        int paymentContainerStrokeColor = 0;
        java.lang.String paymentContentDescV2 = null;
        boolean checkoutSectionHeaderEnabled = false;
        com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel viewModel = mViewModel;

        // For example, a notice for field 1127 leaves the flags at 0x4. Then 0x4 & 0xd is non-zero
        // while 0x4 & 0x9 and 0x4 & 0xb are zero, so only the stroke color is read and applied.
        // With a null model the defaults apply: stroke color 0, content description null, and
        // visibility set with false.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.checkoutSectionHeaderEnabled
                    checkoutSectionHeaderEnabled = viewModel.isCheckoutSectionHeaderEnabled();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.paymentContainerStrokeColor
                    paymentContainerStrokeColor = viewModel.getPaymentContainerStrokeColor();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.paymentContentDescV2
                    paymentContentDescV2 = viewModel.getPaymentContentDescV2();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.paymentCardview.setContentDescription(paymentContentDescV2);
            }
        }
        // This block runs only when the refresh bit is set, so the announcement and click handler
        // are installed once per invalidateAll, not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.paymentCardview, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.paymentSectionHeader, this.mCallback196);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.paymentCardview.setStrokeColor(paymentContainerStrokeColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.paymentSectionHeader, checkoutSectionHeaderEnabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read at tap time, so a tap after setViewModel(null) does nothing. sourceId
        // is not checked, because mCallback196 is the only listener.
        com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.openWalletPayments();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
