/*
 * Concrete binding for the learn-more layout: it shows the model's title on the button and routes
 * button clicks to the OnClick listener variable. Setters record dirty bits and schedule a rebind.
 * executeBindings updates the title only when the model or a full refresh is pending, and attaches
 * the click callback only on a full refresh. Clicks arrive through OnClickListener.Listener as
 * _internalCallbackOnClick, which reads model, position and listener at click time, so changing
 * position or listener needs no rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class LoyaltyhubFpLearnMoreBindingImpl extends LoyaltyhubFpLearnMoreBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback707;

    public LoyaltyhubFpLearnMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are bound: index 0 is the ConstraintLayout root and index 1 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LoyaltyhubFpLearnMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.btnLearnMore.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback707 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit. Both masks in executeBindings (0x9 and 0x8)
                // include it, so the first pass sets both the title and the click listener.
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
            // An unknown id returns false without any change; a value of the wrong type throws
            // ClassCastException at the cast.
            if (975 == variableId) {
                setModel((com.gg.uma.feature.member.uimodel.LearnMoreUiModel) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.member.uimodel.LearnMoreUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Model is the only variable whose bit (0x1) executeBindings reads. The position (0x2)
            // and listener (0x4) bits just keep hasPendingBindings true until the next pass clears
            // them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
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
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps a setter that races with this pass
            // from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.member.uimodel.LearnMoreUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;

        java.lang.String modelTitle = null;
        // A null model leaves modelTitle null, and that null is what the button's text is set to.
        if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is installed through the instrumentation helper and only on a full
            // refresh, because mCallback707 never changes.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnLearnMore, mCallback707);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLearnMore, modelTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.gg.uma.feature.member.uimodel.LearnMoreUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        // With no listener the click does nothing. A position that was never set is passed as 0
        // to the listener.
        if (listener != null) {
            listener.onClick(model, androidx.databinding.ViewDataBinding.safeUnbox(position), "LEARN_MORE_CLICKED", callbackArg_0);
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
