/*
 * Binds one change-plan row: a ConstraintLayout root that holds a single AppCompatTextView used as
 * a button. The setters store the model, position and listener, set bits in mDirtyFlags and ask
 * for a rebind. executeBindings takes and clears those bits under a lock, but only the
 * full-invalidation bit 0x8 touches the view, where it wires the click callback and the button
 * announcement. A click arrives through mCallback86 at _internalCallbackOnClick, which reads the
 * fields as they are at that moment and passes them to the listener with a fixed source string.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderChangePlanFpBindingImpl extends ViewholderChangePlanFpBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null because this layout includes no other layouts and has no id-only
     * views, so mapBindings has no extra id-to-slot entries to apply.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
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
    @Nullable
    private final android.view.View.OnClickListener mCallback86;

    public ViewholderChangePlanFpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root layout and slot 1 is the text view, matching the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderChangePlanFpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback86 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Field initializers run before the constructor body, so this replaces the all-ones
        // initial value of mDirtyFlags with 0x8 and the first pass wires the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned, not ORed; executeBindings acts only on 0x8, so any 0x1 to 0x4
        // bits dropped here would have changed nothing.
        synchronized(this) {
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
            setModel((com.gg.uma.feature.fp.uimodel.ChangePlanFPUiModel) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.ChangePlanFPUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bits 0x1, 0x2 and 0x4 only make hasPendingBindings return true, because
            // executeBindings never reads the model, position or listener; the click handler
            // fetches them when the click happens.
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
        com.gg.uma.feature.fp.uimodel.ChangePlanFPUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // This runs only after invalidateAll: flags of 0x8 or 0x9 pass, but 0x1 alone from
        // setModel skips it.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView1, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView1, mCallback86);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.fp.uimodel.ChangePlanFPUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            // safeUnbox turns a null position into 0, so a row bound without setPosition still
            // reports position 0.
            listener.onClick(model, androidx.databinding.ViewDataBinding.safeUnbox(position), "FRESH_PASS_CHANGE_PLAN", callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
