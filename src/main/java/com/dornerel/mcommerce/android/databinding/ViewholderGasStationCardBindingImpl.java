/*
 * Concrete binding for the gas station card: it resolves the card's views, keeps dirty bits for
 * its three variables, and wires one click callback on the inner ConstraintLayout. Setting the
 * model, position or listener only records the value and schedules a rebind, because no text or
 * image depends on them. executeBindings acts only on the bit set by invalidateAll, which attaches
 * the callback. On a tap, _internalCallbackOnClick reads the current variables and forwards them
 * to the listener, so values set after binding are the ones delivered.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderGasStationCardBindingImpl extends ViewholderGasStationCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_icon_gas, 2);
        sViewsWithIds.put(R.id.tv_fuel_rewards, 3);
        sViewsWithIds.put(R.id.iv_fuel_rewards_arrow, 4);
        sViewsWithIds.put(R.id.gas_station_card_guideline, 5);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback296;

    public ViewholderGasStationCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderGasStationCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags mapBindings used to locate these views, then tags the root so the
        // binding can later be found from it.
        this.clGasStationCardBg.setTag(null);
        this.clGasStationCardRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback296 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, leaving only bit 0x8, the one
                // executeBindings uses to attach the click callback; this also overwrites the
                // all-ones initial value of mDirtyFlags.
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
        if (975 == variableId) {
            setModel((com.gg.uma.feature.reward.uimodel.GasStationCardUiModel) variable);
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

    public void setModel(@Nullable com.gg.uma.feature.reward.uimodel.GasStationCardUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings reads none of the per-variable bits, so
            // this rebind leaves the views unchanged; the same holds for the other two setters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.reward.uimodel.GasStationCardUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // Only the invalidation bit leads here, so the root's click handler is set once per full
        // invalidation rather than on every variable change.
        if ((dirtyFlags & 0x8L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.clGasStationCardRoot, mCallback296);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.reward.uimodel.GasStationCardUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;

        if (listener != null) {
            // Passes the model and the unboxed position as they stand at tap time, the fixed tag
            // GAS_STATION_ROOT_CARD and the clicked view.
            listener.onClick(model, ((int) (position)), "GAS_STATION_ROOT_CARD", callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): Listener
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so every call returns false
        // and no field change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
