/*
 * Implements the cancel item binding by keeping a dirty mask, coloring the text view, setting its
 * end drawable from the model, and reporting clicks to the listener. The setters set bits 0x1
 * (model), 0x2 (position) and 0x4 (listener) and request a rebind. executeBindings only touches
 * the views when the model or the invalidate bit 0x8 is set, since position and listener matter
 * only at click time. The text view gets one click callback on the first pass, and that callback
 * reads the current model, position and listener each time it fires.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.CancelFPUiModel;
import com.dornerel.mcommerce.android.R;

public class ViewholderCancelFpBindingImpl extends ViewholderCancelFpBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // listeners
    private final View.OnClickListener mCallback160;

    public ViewholderCancelFpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: slot 0 is the root container and slot 1 the text view that
        // receives the color, the drawable and the clicks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderCancelFpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback160 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is set only here, so it marks a full invalidate: rebind everything and
                // attach the click callback.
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
        // Id 975 routes to setModel, 1201 to setPosition and 905 to setListener; any other id
        // returns false.
        if (975 == variableId) {
            setModel((CancelFPUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable CancelFPUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer Position) {
        // Bit 0x2 is outside the 0x9 mask, so a new position changes no view and is used only by
        // the next click.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setListener(@Nullable OnClick Listener) {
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
            dirtyFlags = mDirtyFlags;
            // The mask is read and cleared under the lock, so a setter running during the pass
            // sets bits for the next pass instead.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.fp.uimodel.CancelFPUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        int modelArrow = 0;
        int colorGetColorMboundView1RUmaPrimary2 = 0;
        android.graphics.drawable.Drawable modelGetRootContextGetDrawableModelArrow = null;
        java.lang.Integer modelColor = null;
        boolean modelColorIsNull = false;

        // 0x9 combines the model (0x1) and the invalidate bit (0x8). Position (0x2) and listener
        // (0x4) are left out because they change no view.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null model, modelArrow stays 0 and modelColor stays null, which then
                // selects the fallback color.
                if (model != null) {
                    // read model.color
                    modelColor = model.getColor();
                    // read model.arrow
                    modelArrow = model.getArrow();
                }

                // read model.color == null
                modelColorIsNull = (modelColor) == (null);
            // read drawable for model.arrow
            modelGetRootContextGetDrawableModelArrow = getRoot().getContext().getDrawable(modelArrow);
                // Bit 0x20 records the null-color branch and 0x10 the non-null one, per the flag
                // mapping; both are set only on this local copy.
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelColorIsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // read model.color == null ? @color/uma_primary_2 : model.color
                colorGetColorMboundView1RUmaPrimary2 = ((modelColorIsNull) ? (getColorFromResource(mboundView1, R.color.uma_primary_2)) : (modelColor.intValue()));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The drawable was resolved from the root's context using the model's arrow resource
            // id.
            TextViewBindingAdapter.setDrawableEnd(this.mboundView1, modelGetRootContextGetDrawableModelArrow);
            this.mboundView1.setTextColor(colorGetColorMboundView1RUmaPrimary2);
        }
        // Only a full invalidate reaches this, so the callback is attached once and later
        // setListener calls need no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView1, mCallback160);
        }
    }
    // callback impl methods
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.gg.uma.feature.fp.uimodel.CancelFPUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;

        // A click that arrives before any listener is set does nothing.
        if (listener != null) {

            // The listener receives the current model, the position unboxed with intValue, the
            // fixed string "FRESH_PASS_CANCEL" and the clicked view.
            listener.onClick(model, position.intValue(), "FRESH_PASS_CANCEL"
, callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): model.color != null
        flag 5 (0x20L): model.color == null
    flag mapping end*/
}
