/*
 * Binds a FpBasePlanUiModel to the FpBasePlanView inside a FrameLayout root and forwards clicks on
 * that view to an OnClick listener. Each setter records a dirty bit under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits, then pushes the model and
 * its fpStyle into the view. The click path reads mModel and mListener at the moment of the click,
 * so a new listener takes effect without any view update.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class ViewholderFpPlanContainerBindingImpl extends ViewholderFpPlanContainerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.gg.uma.feature.fp.ui.FpBasePlanView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    public ViewholderFpPlanContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's two tagged views into an array: index 0 is the root
        // FrameLayout and index 1 is the plan view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderFpPlanContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.gg.uma.feature.fp.ui.FpBasePlanView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets only the full-rebind bit 0x4, so the first pass binds everything, including the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 975 and 905 return false, which tells the caller that this layout has no
        // such variable. A value of the wrong type throws ClassCastException at the cast.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.FpBasePlanUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FpBasePlanUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is set under the lock, so a concurrent executeBindings either picks it up
            // now or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter that runs during this pass sets fresh
            // bits for the next pass to see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.fp.uimodel.FpBasePlanUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Integer modelFpStyle = null;
        int modelFpStyleUnboxed = 0;

        // Mask 0x5 means model or full rebind, so a listener-only change skips every view update.
        // For example, calling setListener after the first pass leaves dirtyFlags at 0x2, and
        // nothing is rebound.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.fpStyle
                    modelFpStyle = model.getFpStyle();
                }

                if ((dirtyFlags & 0x5L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.fpStyle)
                    modelFpStyleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelFpStyle);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the first pass or after invalidateAll, because the callback object
            // never changes.
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView1, mCallback36);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setFpPlanStyle(modelFpStyleUnboxed);
            this.mboundView1.setUiModel(model);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.fp.uimodel.FpBasePlanUiModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;



        if (listener != null) {
            // Position is always 0 here. A null listener makes the click a no-op, and a null model
            // is passed through unchanged.
            listener.onClick(model, 0, "FRESH_PASS_PROMO_PLAN", callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is never a field
        // change to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
