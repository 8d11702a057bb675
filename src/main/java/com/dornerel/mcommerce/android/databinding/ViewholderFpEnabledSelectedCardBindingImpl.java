/*
 * Binds one selected payment card row. An FPSelectedCardUiModel supplies the card number, card
 * type, error status, image resource and whether the payment-method label shows; the position and
 * the OnClick listener are kept only for clicks. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. A click on clLayoutNew reaches _internalCallbackOnClick,
 * which passes the current model and position to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderFpEnabledSelectedCardBindingImpl extends ViewholderFpEnabledSelectedCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression are found by id, here into slots 6 and 7
        // of the bindings array. The constructor hands those slots to the base class as the
        // accepted-cards message and the arrow icon.
        sViewsWithIds.put(R.id.tv_fp_accepted_cards_msg, 6);
        sViewsWithIds.put(R.id.ic_arrow, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback265;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderFpEnabledSelectedCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers slots 0 through 7, the highest index the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderFpEnabledSelectedCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.dornerel.coreui.customviews.UmaCardTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // mapBindings located these views by their tags; once the views are held in fields the
        // tags are cleared.
        this.clLayoutNew.setTag(null);
        this.ivCardDigits.setTag(null);
        this.ivCardErrorStatus.setTag(null);
        this.ivCardImageNew.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPaymentMethodNew.setTag(null);
        setRootTag(root);
        // listeners
        mCallback265 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x8. Because 0x8 & 0x9 is nonzero, the first executeBindings both attaches
        // the click listener and applies the model, reading defaults if no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 alone also drops any pending bits. It reruns the one-time block
                // and, since 0x8 & 0x9 = 0x8, the model block too.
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
        // Each id selects one setter, and the cast throws ClassCastException if the value has the
        // wrong type. An unmatched id returns false and changes no field.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * The position bit 0x2 and listener bit 0x4 match neither the 0x8 nor the 0x9 mask in
     * executeBindings, so setting them changes no view. Both are read only when a click arrives.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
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
            // Copying and clearing the bits under the lock means a setter running during binding
            // sets a fresh bit and causes another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;

        java.lang.Boolean modelPaymentMethodTxtVisibility = null;
        boolean modelCardErrorStatusIsEmpty = false;
        java.lang.String modelCardErrorStatus = null;
        int modelImageResId = 0;
        java.lang.String modelCardNumber = null;
        boolean safeUnboxModelPaymentMethodTxtVisibility = false;
        int booleanUnboxModelVisibilityViewGone = 0;
        java.lang.String modelCardType = null;

        // 0x9 means the model changed or a full rebind was requested. With a null model every read
        // keeps its default: null strings, image id 0 and a false label visibility.
        if ((dirtyFlags & 0x9L) != 0) {
                    if (model != null) {
                        // read model.paymentMethodTxtVisibility
                        modelPaymentMethodTxtVisibility = model.getPaymentMethodTxtVisibility();
                        // read model.imageResId
                        modelImageResId = model.getImageResId();
                        // read model.cardErrorStatus
                        modelCardErrorStatus = model.getCardErrorStatus();
                        // read model.cardNumber
                        modelCardNumber = model.getCardNumber();
                        // read model.cardType
                        modelCardType = model.getCardType();
                    }


                    // read safeUnbox(model.paymentMethodTxtVisibility)
                    safeUnboxModelPaymentMethodTxtVisibility = androidx.databinding.ViewDataBinding.safeUnbox(modelPaymentMethodTxtVisibility);
                    // read TextUtils.isEmpty(model.cardErrorStatus)
                    modelCardErrorStatusIsEmpty = android.text.TextUtils.isEmpty(modelCardErrorStatus);
                if((dirtyFlags & 0x9L) != 0) {
                    if(safeUnboxModelPaymentMethodTxtVisibility) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // True shows the label. False, or a null Boolean that safeUnbox turns into
                    // false, hides it with GONE so it takes no space.
                    if(safeUnboxModelPaymentMethodTxtVisibility) {
                        booleanUnboxModelVisibilityViewGone = android.view.View.VISIBLE;
                    }
                    else {
                        booleanUnboxModelVisibilityViewGone = android.view.View.GONE;
                    }

            modelCardErrorStatusIsEmpty = !modelCardErrorStatusIsEmpty;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.clLayoutNew, mCallback265);
            // Neither the click listener just above nor this header flag depends on a variable, so
            // both are set only on the full-rebind pass.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvPaymentMethodNew, true);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivCardDigits, modelCardNumber);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.formatUmaCardText(this.ivCardDigits, modelCardType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivCardErrorStatus, modelCardErrorStatus);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.ivCardErrorStatus, modelCardErrorStatusIsEmpty);
            // When the model is null, image id 0 is passed here unchanged, as are the null number
            // and status strings set just above.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.ivCardImageNew, modelImageResId);
            this.tvPaymentMethodNew.setVisibility(booleanUnboxModelVisibilityViewGone);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // model
        com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;



        // The fields are read at click time, so a listener set after the last bind still receives
        // clicks. With a null listener the click is dropped. "WALLET_SELECTED_CARD" is passed as
        // the source name.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onClick(model, position, "WALLET_SELECTED_CARD", callbackArg_0);
        }
    }
}
