/*
 * Binds a WalletCardsModel and a PayCardClickListener to the wallet cards layout. The setters set
 * dirty bits: 0x1 for the listener and 0x2 for the model. invalidateAll sets 0x4 for a full pass.
 * When the model or full bit is set, executeBindings derives several values from the model: bottom
 * padding, the loyalty text, its icon and padding, the content description, the QR image and the
 * pay card's visibility. Four click callbacks are attached once on a full pass and routed by
 * source id to listener methods.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.feature.wallet.model.WalletCardsModel;
import com.gg.uma.feature.wallet.viewholder.PayCardClickListener;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ItemWalletCardsBindingImpl extends ItemWalletCardsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that only need references get slots 6 to 10 in the eleven-slot bindings array;
        // slot 0 is the root and slots 1 to 5 are the tagged views bound below.
        sViewsWithIds.put(R.id.loyalty_card_bg, 6);
        sViewsWithIds.put(R.id.loyalty_card_logo, 7);
        sViewsWithIds.put(R.id.pay_card_bg, 8);
        sViewsWithIds.put(R.id.pay_card_info, 9);
        sViewsWithIds.put(R.id.pay_card_sub_info, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback194;
    @Nullable
    private final android.view.View.OnClickListener mCallback192;
    @Nullable
    private final android.view.View.OnClickListener mCallback195;
    @Nullable
    private final android.view.View.OnClickListener mCallback193;
    private long mDirtyFlags = -1L;

    public ItemWalletCardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 11 views, which the private constructor casts by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemWalletCardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (AppCompatTextView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[4]
                , (AppCompatImageView) bindings[8]
                , (AppCompatButton) bindings[5]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[10]
        );
        this.loyaltyCard.setTag(null);
        this.loyaltyCardText.setTag(null);
        this.loyaltyQrCode.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payCard.setTag(null);
        this.payCardCta.setTag(null);
        setRootTag(root);
        // listeners
        mCallback194 = new OnClickListener(this, 3);
        mCallback192 = new OnClickListener(this, 1);
        mCallback195 = new OnClickListener(this, 4);
        mCallback193 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 rather than OR-ing it still rebinds the model, because the 0x6 checks
            // include bit 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match the setters' notifyPropertyChanged calls; in this class the listener is
        // bit 0x1 and the model is bit 0x2, the reverse of the profile binding.
        if (905 == variableId) {
            setListener((PayCardClickListener) variable);
        } else if (1826 == variableId) {
            setUiModel((WalletCardsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable PayCardClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    public void setUiModel(@Nullable WalletCardsModel UiModel) {
        this.mUiModel = UiModel;
        synchronized (this) {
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
        synchronized (this) {
            // The flags are taken and cleared under the same lock the setters use, so a change
            // made while binding triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayCardClickListener listener = mListener;
        WalletCardsModel uiModel = mUiModel;

        java.lang.String loyaltyCardContentDescription = null;
        // With a null model these defaults apply: no pay card, not empty, normal text, no icon,
        // zero padding on both, and payCard visibility given false.
        boolean uiModelHasPayCard = false;
        boolean uiModelClubCardIsEmpty = false;
        java.lang.String uiModelClubCard = null;
        float mboundView0PaddingBottom = 0.0f;
        int loyaltyCardTextDrawablePadding = 0;
        java.lang.String loyaltyCardTextText = null;
        Drawable loyaltyCardTextDrawableStart = null;

        if ((dirtyFlags & 0x6L) != 0) {


            if (uiModel != null) {
                // read uiModel.loyaltyCardContentDescription
                loyaltyCardContentDescription = uiModel.getLoyaltyCardContentDescription();
                // read uiModel.hasPayCard
                uiModelHasPayCard = uiModel.getHasPayCard();
                // read uiModel.clubCard
                uiModelClubCard = uiModel.getClubCard();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (uiModelHasPayCard) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }


            // bottom padding only when a pay card is shown
            if (uiModelHasPayCard) {
                // getDimension returns the size in pixels as a float; without a pay card the
                // padding stays 0.
                mboundView0PaddingBottom = mboundView0.getResources().getDimension(R.dimen.uma_margin_extra_large);
            }
            // read uiModel.clubCard.empty
            uiModelClubCardIsEmpty = uiModelClubCard != null ? uiModelClubCard.isEmpty() : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (uiModelClubCardIsEmpty) {
                    dirtyFlags |= 0x150L;
                } else {
                    dirtyFlags |= 0xa8L;
                }
            }


            // an empty club card shows the error text with an alert icon
            if (uiModelClubCardIsEmpty) {
                // setCompoundDrawablePadding takes pixels, so dimen_8_dp (8 dp) is read as a
                // rounded pixel size; otherwise it is 0.
                loyaltyCardTextDrawablePadding = loyaltyCardText.getResources().getDimensionPixelSize(R.dimen.dimen_8_dp);
            }
            // The string is looked up again on every model pass, and the empty flag picks one of
            // two resources.
            loyaltyCardTextText = loyaltyCardText.getResources().getString(
                    uiModelClubCardIsEmpty ? R.string.loyalty_card_desc_error : R.string.loyalty_card_desc);
            // A null drawable clears any alert icon left on a recycled view by an earlier
            // empty-card model.
            loyaltyCardTextDrawableStart = uiModelClubCardIsEmpty ?
                    AppCompatResources.getDrawable(loyaltyCardText.getContext(), R.drawable.ic_alert) :
                    null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // setContentDescription needs API level 4 or later.
            if (getBuildSdkInt() >= 4) {
                this.loyaltyCard.setContentDescription(loyaltyCardContentDescription);
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.loyaltyCardText, loyaltyCardTextDrawableStart);
            // The padding is always written, so it returns to 0 when the card is no longer empty.
            this.loyaltyCardText.setCompoundDrawablePadding(loyaltyCardTextDrawablePadding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loyaltyCardText, loyaltyCardTextText);
            // The raw clubCard value, including null, is handed to the setImageBitmap adapter for
            // the QR image.
            com.gg.uma.feature.wallet.viewholder.WalletCardsViewHolderKt.setImageBitmap(this.loyaltyQrCode, uiModelClubCard);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, mboundView0PaddingBottom);
            // The pay card's visibility follows hasPayCard, so it is passed false whenever there
            // is no model.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.payCard, uiModelHasPayCard);
        }
        // The callbacks are fixed objects, so they are attached only on the full pass and never
        // when only the model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.loyaltyCard, mCallback192);
            InstrumentationCallbacks.setOnClickListenerCalled(this.loyaltyQrCode, mCallback193);
            InstrumentationCallbacks.setOnClickListenerCalled(this.payCard, mCallback194);
            InstrumentationCallbacks.setOnClickListenerCalled(this.payCardCta, mCallback195);
        }
    }
    // callback impls

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor; an unknown id does
        // nothing.
        switch (sourceId) {
            case 3: {
                // localize variables for thread safety
                // listener
                PayCardClickListener listener = mListener;


                // listener.applyCardAnimation(payCard, loyaltyCard)
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Tapping the pay card passes (payCard, loyaltyCard); tapping the loyalty card
                    // passes the same two views in the reverse order.
                    listener.applyCardAnimation(this.payCard, this.loyaltyCard);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener
                PayCardClickListener listener = mListener;


                // listener.applyCardAnimation(loyaltyCard, payCard)
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // The field is read into a local once, so a concurrent setListener cannot turn
                    // it null between the check and the call.
                    listener.applyCardAnimation(this.loyaltyCard, this.payCard);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                PayCardClickListener listener = mListener;


                // listener.onPayCardClicked()
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Only the pay card's CTA button reaches onPayCardClicked; a tap on the card
                    // body goes to applyCardAnimation.
                    listener.onPayCardClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                PayCardClickListener listener = mListener;


                // listener.onRefreshBarcode()
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Tapping the QR code image calls onRefreshBarcode, and a null listener makes
                    // the tap a no-op.
                    listener.onRefreshBarcode();
                }
                break;
            }
        }
    }
}
