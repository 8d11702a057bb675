/*
 * Binds the add-new-card payment row: it finds the row's views, attaches one click callback to the
 * payment layout, and applies a header announcement setting to the new-method text. The setters
 * store model, position and listener and flag them in mDirtyFlags, but executeBindings acts only
 * on the full-invalidation bit 0x8, so the click wiring is applied once. Clicks reach
 * _internalCallbackOnClick, which reads the current fields at click time and passes them to the
 * listener with the action "add_payment_method".
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderFpEnabledAddNewCardBindingImpl extends ViewholderFpEnabledAddNewCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the three views that have only ids take slots 3 to 5.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_fp_accepted_cards_msg, 3);
        sViewsWithIds.put(R.id.iv_add_payment_method_tv, 4);
        sViewsWithIds.put(R.id.ic_arrow, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback170;

    public ViewholderFpEnabledAddNewCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the bound views in slots 1 and 2, and the three views that have
        // only ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderFpEnabledAddNewCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing is observed, so onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentLayout.setTag(null);
        this.tvPaymentMethodNew.setTag(null);
        setRootTag(root);
        // listeners
        mCallback170 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // This runs after mCallback170 is built, because the first pass hands that callback to
        // paymentLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Until this call, mDirtyFlags has every bit set. 0x8 is the full-invalidation
                // bit; the setters use 0x1, 0x2 and 0x4.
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
        // Example: id 1201 casts the value to Integer and calls setPosition; an unrecognised id
        // returns false.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // Example: after only setModel, the bits are 0x1, and 0x1 & 0x8 is 0, so nothing is
        // rebound; the new model still reaches the listener, because the click handler reads
        // mModel when the row is clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            // This is the only place mCallback170 is passed to a view.
            InstrumentationCallbacks.setOnClickListenerCalled(this.paymentLayout, mCallback170);
            // Like the click wiring, this announcement setting is applied only on a full
            // invalidation.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvPaymentMethodNew, true);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View view) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;

        // A null listener turns the click into a no-op; otherwise the model, the position, the
        // action string and the clicked view go to onClick.
        if (listener != null) {
            // listener.onClick(model, position, "add_payment_method", view)
            listener.onClick(model, position.intValue(), "add_payment_method", view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change ever triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
