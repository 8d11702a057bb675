/*
 * Binds a learn-more button: the model's title becomes the button text, and a click reports the
 * model, the position and a fixed LEARN_MORE_CLICKED action to the listener. Setters mark dirty
 * bits and request a rebind. executeBindings writes the text when the model bit or the
 * full-refresh bit is set, and installs the click callback only on a full refresh. The callback
 * reads the current fields when a click happens, so later setter calls apply to the next click
 * without rebinding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ViewholderLearnMoreBindingImpl extends ViewholderLearnMoreBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click adapter built with source id 1; it routes clicks back to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback198;

    public ViewholderLearnMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderLearnMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.btnLearnMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the callback exists when the first pass attaches it to
        // the button.
        mCallback198 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 selects the one-time click setup and, through mask 0x9, the title as well.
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
        // Any id other than the three known ones returns false.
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

    public void setModel(@Nullable com.gg.uma.feature.member.uimodel.LearnMoreUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position is read only at click time, so this bit leads to a pass that changes no
            // view.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.member.uimodel.LearnMoreUiModel model = mModel;
        java.lang.Integer position = mPosition;
        java.lang.String modelTitle = null;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // Example: setModel sets only 0x1; 0x1 & 0x9 is nonzero, so the title is rewritten, while
        // 0x1 & 0x8 is zero, so the click callback is not attached again.
        if ((dirtyFlags & 0x9L) != 0) {


                // A null model leaves the title null, and that null is still passed to the
                // button's text.
                if (model != null) {
                    // read model.getTitle()
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Done only on a full refresh because mCallback198 never changes;
            // InstrumentationCallbacks receives the button and that callback.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnLearnMore, mCallback198);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLearnMore, modelTitle);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.member.uimodel.LearnMoreUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        // With no listener set, the click does nothing.
        boolean callbackArg_0_1 = (listener != null);
        if (callbackArg_0_1) {
            // listener.onClick(model, position, "LEARN_MORE_CLICKED", callbackArg_0)
            listener.onClick((model), (position), ("LEARN_MORE_CLICKED"), callbackArg_0);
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
